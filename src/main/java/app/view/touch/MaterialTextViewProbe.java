/*
 * Reports the material text view lookup instead of the AppCompatTextView that the inherited
 * constructor also resolves.
 */
package app.view.touch;

import app.support2.ClassLookup;

public final class MaterialTextViewProbe extends TextViewStyleProbe {

	public final Class viewClass3 = ClassLookup.find("com.google.android.material.textview.MaterialTextView");

	@Override
	public final Class getViewClass() {
		return viewClass3;
	}
}
