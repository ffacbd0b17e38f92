/*
 * Resolves ResourceStyledView in the constructor for SurfaceViewDescriptor handling, leaving
 * getViewClass open to subclasses.
 */
package app.view.touch;

import widget.ResourceStyledView;

public class ResourceStyleProbe extends SurfaceViewDescriptor {

	public final Class viewClass;

	public ResourceStyleProbe() {
		Class clazz;
		try {
			clazz = ResourceStyledView.class;
			// Reading the static array initializes the class, so an Exception there also yields
			// null.
			int[] attrs = ResourceStyledView.attrs;
		} catch (Exception e) {
			clazz = null;
		}
		viewClass = clazz;
	}

	@Override
	public Class getViewClass() {
		return viewClass;
	}
}
