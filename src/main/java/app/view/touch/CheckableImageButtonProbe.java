/*
 * Each instance runs two lookups, the inherited AppCompat image button one and this one, but
 * getViewClass reports only this result.
 */
package app.view.touch;

import app.support2.ClassLookup;

public final class CheckableImageButtonProbe extends AppCompatImageButtonProbe {
	public final Class checkableImageButtonClass = ClassLookup.find("com.google.android.material.internal.CheckableImageButton");

	@Override
	public final Class getViewClass() {
		return checkableImageButtonClass;
	}
}
