/*
 * Resolves AppCompatTextView via its class literal during construction; an Exception or
 * LinkageError leaves viewClass null, and getViewClass stays open for subclasses to replace.
 */
package app.view.touch;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewStyleProbe extends TextProbeBase {

	public final Class viewClass;

	public TextViewStyleProbe() {
		Class clazz;
		try {
			clazz = AppCompatTextView.class;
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
