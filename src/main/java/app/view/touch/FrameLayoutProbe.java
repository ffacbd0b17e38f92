/*
 * Reports FrameLayout to ViewGroupSkeletonizer; several probes here extend it, overriding
 * getViewClass.
 */
package app.view.touch;

import android.widget.FrameLayout;

import skeleton.ViewGroupSkeletonizer;

public class FrameLayoutProbe extends ViewGroupSkeletonizer {
	@Override
    public Class getViewClass() {
		return FrameLayout.class;
	}
}
