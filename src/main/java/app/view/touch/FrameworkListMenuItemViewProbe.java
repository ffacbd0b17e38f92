/*
 * Finds the framework-internal ListMenuItemView by name once per instance; a lookup Exception
 * makes getViewClass return null rather than failing construction.
 */
package app.view.touch;

public final class FrameworkListMenuItemViewProbe extends ViewProbeBase {

	public final Class viewClass;

	public FrameworkListMenuItemViewProbe() {
		Class clazz;
		try {
			clazz = Class.forName("com.android.internal.view.menu.ListMenuItemView");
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
