/*
 * The parent constructor still resolves AppCompatRadioButton, but getViewClass reports this
 * material lookup instead.
 */
package app.view.touch;

import app.support2.ClassLookup;

public final class MaterialRadioButtonProbe extends MaterialStyleProbe {
	public final Class viewClass2 = ClassLookup.find("com.google.android.material.radiobutton.MaterialRadioButton");

	@Override
	public final Class getViewClass() {
		return viewClass2;
	}
}
