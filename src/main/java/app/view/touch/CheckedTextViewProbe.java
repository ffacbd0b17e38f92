/*
 * Reports the platform CheckedTextView class directly, with no lookup or null case.
 */
package app.view.touch;

import android.widget.CheckedTextView;

public class CheckedTextViewProbe extends TextProbeBase {
	@Override
    public Class getViewClass() {
		return CheckedTextView.class;
	}
}
