/*
 * Narrows SpinnerProbe to AppCompatSpinner, resolved once in the constructor; an Exception or
 * LinkageError while resolving makes getViewClass return null.
 */
package app.view.touch;

import androidx.appcompat.widget.AppCompatSpinner;

public final class AppCompatSpinnerProbe extends SpinnerProbe {
	public final Class viewClass;

	public AppCompatSpinnerProbe() {
		Class clazz;
		try {
			clazz = AppCompatSpinner.class;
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
