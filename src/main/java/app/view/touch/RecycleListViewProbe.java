package app.view.touch;

import androidx.appcompat.app.AlertController;

public final class RecycleListViewProbe extends ListViewProbeBase {

	public final Class viewClass;

	public RecycleListViewProbe() {
		Class clazz;
		try {
			clazz = AlertController.RecycleListView.class;
			// Any exception in this block leaves viewClass null, so getViewClass can return null.
			int marker = AlertController.RecycleListView.c;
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
