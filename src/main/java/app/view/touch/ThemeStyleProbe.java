/*
 * Resolves HostViewGroup at construction for ViewGroupSkeletonizer handling; getViewClass returns
 * null if that fails with an Exception.
 */
package app.view.touch;

import platform.HostViewGroup;
import skeleton.ViewGroupSkeletonizer;

public final class ThemeStyleProbe extends ViewGroupSkeletonizer {

	public final Class viewClass;

	public ThemeStyleProbe() {
		Class clazz;
		try {
			clazz = HostViewGroup.class;
			// Reading the static field forces class initialization inside the try.
			int tag = HostViewGroup.tag;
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
