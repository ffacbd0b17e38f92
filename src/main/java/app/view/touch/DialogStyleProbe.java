/*
 * Resolves PopupStyledView at construction, hiding TextViewStyleProbe's own viewClass field with
 * this one.
 */
package app.view.touch;

import widget.PopupStyledView;

public final class DialogStyleProbe extends TextViewStyleProbe {

	public final Class viewClass;

	public DialogStyleProbe() {
		Class clazz;
		try {
			clazz = PopupStyledView.class;
			// Reading the static field initializes the class, so an Exception there also yields
			// null.
			int tag = PopupStyledView.tag;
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
