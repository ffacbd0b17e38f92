/*
 * Reports ClassLookup.find's result for the AppCompat image view name in place of
 * ImageViewTarget's class, resolved per instance.
 */
package app.view.touch;

import app.support2.ClassLookup;

public class AppCompatImageViewProbe extends ImageViewTarget {

	public final Class imageViewClass = ClassLookup.find("androidx.appcompat.widget.AppCompatImageView");

	@Override
    public Class getViewClass() {
		return imageViewClass;
	}
}
