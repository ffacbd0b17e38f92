/*
 * Reports ClassLookup.find's result for the material TextInputEditText name, in place of
 * EditTextProbeBase's class.
 */
package app.view.touch;

import app.support2.ClassLookup;

public final class TextInputEditTextProbe extends EditTextProbeBase {
	public final Class viewClass = ClassLookup.find("com.google.android.material.textfield.TextInputEditText");

	@Override
	public final Class getViewClass() {
		return viewClass;
	}
}
