/*
 * Finds PopupWindow's nested PopupViewContainer by binary name at construction; if the lookup
 * throws an Exception, getViewClass returns null.
 */
package app.view.touch;

public final class PopupViewContainerProbe extends FrameLayoutProbe {

	public final Class viewClass;

	public PopupViewContainerProbe() {
		Class clazz;
		try {
			clazz = Class.forName("android.widget.PopupWindow$PopupViewContainer");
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
