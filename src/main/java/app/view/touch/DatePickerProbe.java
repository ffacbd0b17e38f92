/*
 * Reports the platform DatePicker class directly, handled as a FrameLayoutProbe.
 */
package app.view.touch;

import android.widget.DatePicker;

public final class DatePickerProbe extends FrameLayoutProbe {
	@Override
	public final Class getViewClass() {
		return DatePicker.class;
	}
}
