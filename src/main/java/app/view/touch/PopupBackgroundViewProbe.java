/*
 * Finds PopupWindow's nested PopupBackgroundView by binary name at construction; if the lookup
 * throws an Exception, getViewClass returns null.
 */
package app.view.touch;

public final class PopupBackgroundViewProbe extends FrameLayoutProbe {

	public final Class viewClass;

	public PopupBackgroundViewProbe() {
		Class clazz;
		try {
			clazz = Class.forName("android.widget.PopupWindow$PopupBackgroundView");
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
