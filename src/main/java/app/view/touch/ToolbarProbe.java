/*
 * Resolves the AppCompat Toolbar class literal once per instance; an Exception or LinkageError, as
 * from a missing library, makes getViewClass return null.
 */
package app.view.touch;

import androidx.appcompat.widget.Toolbar;

import skeleton.ViewGroupSkeletonizer;

public final class ToolbarProbe extends ViewGroupSkeletonizer {

	public final Class viewClass;

	public ToolbarProbe() {
		Class clazz;
		try {
			clazz = androidx.appcompat.widget.Toolbar.class;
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
