/*
 * Reports the platform ViewAnimator class directly, handled as a FrameLayoutProbe.
 */
package app.view.touch;

import android.widget.ViewAnimator;

public class ViewAnimatorProbe extends FrameLayoutProbe {
    @Override
    public Class getViewClass() {
        return ViewAnimator.class;
    }
}
