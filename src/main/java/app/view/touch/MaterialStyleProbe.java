/*
 * Resolves AppCompatRadioButton via its class literal during construction; an Exception or
 * LinkageError leaves viewClass null, and getViewClass stays open for subclasses to replace.
 */
package app.view.touch;

import androidx.appcompat.widget.AppCompatRadioButton;

public class MaterialStyleProbe extends ProbeRoot {

	public final Class viewClass;

	public MaterialStyleProbe() {
		Class clazz;
		try {
			clazz = AppCompatRadioButton.class;
		} catch (Exception | LinkageError e) {
			clazz = null;
		}
		viewClass = clazz;
	}

	@Override
	public Class getViewClass() {
		return viewClass;
	}
}
