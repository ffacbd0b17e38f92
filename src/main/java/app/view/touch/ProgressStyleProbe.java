/*
 * Resolves StyledProgressView in the constructor for ProgressBarInterop handling, leaving
 * getViewClass open to subclasses.
 */
package app.view.touch;

import widget.StyledProgressView;

public class ProgressStyleProbe extends ProgressBarInterop {

	public final Class viewClass;

	public ProgressStyleProbe() {
		Class clazz;
		try {
			clazz = StyledProgressView.class;
			// Reading the static field initializes the class, so an Exception there also yields
			// null.
			int tag = StyledProgressView.tag;
		} catch (Exception e) {
			clazz = null;
		}
		viewClass = clazz;
	}

	@Override
	public Class getViewClass() {
		return viewClass;
	}

}
