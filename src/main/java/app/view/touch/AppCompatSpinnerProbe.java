package app.view.touch;

import widget.StyledSpinner;

public final class AppCompatSpinnerProbe extends SpinnerProbe {
	public final Class viewClass;

	public AppCompatSpinnerProbe() {
		Class clazz;
		try {
			clazz = StyledSpinner.class;
			// Reading this static array makes the class initialize here, inside the try.
			int[] attrs = StyledSpinner.attrs;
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
