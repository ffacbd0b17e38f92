/*
 * Resolves the AppCompat ListMenuItemView via its class literal once per instance; an Exception or
 * LinkageError makes getViewClass return null.
 */
package app.view.touch;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class ListMenuItemViewProbe extends ViewProbeBase {

	public final Class viewClass;

	public ListMenuItemViewProbe() {
		Class clazz;
		try {
			clazz = ListMenuItemView.class;
		} catch (Exception | LinkageError e) {
			clazz = null;
		}
		viewClass = clazz;
	}

	@Override
	public final Class getViewClass() {
		return viewClass;
	}
}
