package app.view.touch;

public final class RecycleListViewProbe extends ListViewProbeBase {

	public final Class viewClass;

	public RecycleListViewProbe() {
		Class clazz;
		try {
			// AlertController is package-private, so its list is looked up by name.
			clazz = Class.forName("androidx.appcompat.app.AlertController$RecycleListView");
			// Any exception in this block leaves viewClass null, so getViewClass can return null.
		} catch (Exception e) {
			clazz = null;
		}
		viewClass = clazz;
	}

	@Override
	public final Class getViewClass() {
		return viewClass;
	}
}
