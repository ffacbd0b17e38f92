package app.view.touch;

import androidx.viewpager2.widget.ViewPager2;

import skeleton.ViewGroupSkeletonizer;

public final class ViewPager2Probe extends ViewGroupSkeletonizer {

	public final Class viewClass;

	public ViewPager2Probe() {
		Class clazz;
		try {
			clazz = androidx.viewpager2.widget.ViewPager2.class;
			// An exception or linkage error in this block leaves viewClass null instead of stopping construction.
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
