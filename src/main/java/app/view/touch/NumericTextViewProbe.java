/*
 * Resolves the framework-internal NumericTextView by name at construction; an Exception during
 * lookup leaves getViewClass returning null.
 */
package app.view.touch;

public final class NumericTextViewProbe extends TextProbeBase {

	public final Class viewClass;

	public NumericTextViewProbe() {
		Class clazz;
		try {
			clazz = Class.forName("com.android.internal.widget.NumericTextView");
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
