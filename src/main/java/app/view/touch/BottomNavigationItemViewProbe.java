/*
 * Looks up the material bottom navigation item view by name at construction for FrameLayoutProbe
 * handling; if the lookup throws an Exception, getViewClass returns null.
 */
package app.view.touch;

public final class BottomNavigationItemViewProbe extends FrameLayoutProbe {

	public final Class viewClass;

	public BottomNavigationItemViewProbe() {
		Class clazz;
		try {
			clazz = Class.forName("com.google.android.material.bottomnavigation.BottomNavigationItemView");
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
