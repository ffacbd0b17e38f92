/*
 * Reports ClassLookup.find's result for the material switch name, resolved per instance under
 * LayoutViewTarget.
 */
package app.view.touch;

import app.support2.ClassLookup;

public final class SwitchMaterialProbe extends LayoutViewTarget {
	public final Class viewClass = ClassLookup.find("com.google.android.material.switchmaterial.SwitchMaterial");

	@Override
	public final Class getViewClass() {
		return viewClass;
	}
}
