/*
 * Reports the platform Spinner class to ViewGroupSkeletonizer; AppCompatSpinnerProbe narrows it.
 */
package app.view.touch;

import android.widget.Spinner;

import skeleton.ViewGroupSkeletonizer;

public class SpinnerProbe extends ViewGroupSkeletonizer {
	@Override
    public Class getViewClass() {
		return Spinner.class;
	}
}
