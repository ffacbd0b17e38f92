/*
 * Reports the platform EditText class directly, for TextProbeBase handling.
 */
package app.view.touch;

import android.widget.EditText;

public class EditTextProbe extends TextProbeBase {
	@Override
	public Class getViewClass() {
		return EditText.class;
	}
}
