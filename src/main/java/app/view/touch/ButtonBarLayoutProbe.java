/*
 * Resolves the framework-internal ButtonBarLayout by name once per instance; a
 * ClassNotFoundException or other Exception makes getViewClass return null.
 */
package app.view.touch;

public final class ButtonBarLayoutProbe extends ViewProbeBase {

	public final Class viewClass;

	public ButtonBarLayoutProbe() {
		Class clazz;
		try {
			clazz = Class.forName("com.android.internal.widget.ButtonBarLayout");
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
