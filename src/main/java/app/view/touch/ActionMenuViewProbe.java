/*
 * Looks up the framework ActionMenuView by name once per instance; a lookup Exception leaves
 * viewClass null, and getViewClass then returns that null.
 */
package app.view.touch;

public final class ActionMenuViewProbe extends ViewProbeBase {

	public final Class viewClass;

	public ActionMenuViewProbe() {
		Class clazz;
		try {
			clazz = Class.forName("android.widget.ActionMenuView");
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
