package app.view.touch;

import widget.TextViewStyleProbeTarget;

public class TextViewStyleProbe extends TextProbeBase {

	public final Class viewClass;

	public TextViewStyleProbe() {
		Class clazz;
		try {
			clazz = TextViewStyleProbeTarget.class;
			// An exception here leaves viewClass null instead of failing construction.
			int tag = TextViewStyleProbeTarget.tag;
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
