/*
 * Resolves CustomViewGroup at construction; an Exception, including one raised while initializing
 * it, makes getViewClass return null.
 */
package app.view.touch;

import layout.CustomViewGroup;
import skeleton.ViewGroupSkeletonizer;

public class ViewStyleProbe extends ViewGroupSkeletonizer {

	public final Class viewClass;

	public ViewStyleProbe() {
		Class clazz;
		try {
			clazz = CustomViewGroup.class;
			// Reading the static field forces class initialization inside the try.
			int tag = CustomViewGroup.tag;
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
