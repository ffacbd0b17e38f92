/*
 * Reports the platform ScrollView class directly, handled as a FrameLayoutProbe.
 */
package app.view.touch;

import android.widget.ScrollView;

public final class ScrollViewProbe extends FrameLayoutProbe {
	@Override
	public final Class getViewClass() {
		return ScrollView.class;
	}
}
