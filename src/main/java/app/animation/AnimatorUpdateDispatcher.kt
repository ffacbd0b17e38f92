/*
 * Update listener that acts on each frame according to its kind. Kind 0 hands the frame and its
 * TypedAnimator to the main thread as an UpdateTask. Kind 1 redraws the parent of the popup's
 * anchor view. Every other kind casts animatedValue to Float, so the animator must produce Float
 * values.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import app.popup.PopupWindowContent
import app.tasks.UpdateTask
import app.widget.PopupHolder
import com.google.android.material.textfield.j
import com.mapbox.maps.threading.AnimationThreadController

class AnimatorUpdateDispatcher : ValueAnimator.AnimatorUpdateListener {
    val kind: Int
    val target: Any?

    constructor(kind: Int, obj: Any?) {
        this.kind = kind
        this.target = obj
    }

    /**
     * This constructor always uses kind 1, and it does not store the view.
     */
    constructor(owner: PopupHolder, view: View) {
        this.kind = 1
        this.target = owner
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (this.kind) {
            0 -> {
                val animator = this.target as TypedAnimator
                AnimationThreadController.postOnMainThread(UpdateTask(7, valueAnimator, animator))
            }
            1 -> {
                (((this.target as PopupHolder).popup as PopupWindowContent).anchorView.parent as View).invalidate()
            }
            else -> {
                (this.target as j).d.alpha = valueAnimator.animatedValue as Float
            }
        }
    }
}
