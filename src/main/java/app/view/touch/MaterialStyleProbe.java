package app.view.touch;

import widget.StyledRadioButton;

public class MaterialStyleProbe extends ProbeRoot {

	public final Class viewClass;

	public MaterialStyleProbe() {
		Class clazz;
		try {
			clazz = StyledRadioButton.class;
			// If this block throws an exception, viewClass stays null rather than failing
			// construction.
			int tag = StyledRadioButton.tag;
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
