/*
 * One listener class serves many animator owners. The kind decides both how obj is cast and which
 * callbacks react. Callbacks that a kind doesn't handle go to AnimatorListenerAdapter's empty
 * defaults. Kinds 2 and 6 react to both end and cancel, kind 4 to start and end, and kind 0 only
 * to repeat. If kind and obj don't match, the first handled callback fails with a
 * ClassCastException.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.drawable.AnimatedDrawable
import app.indicator.AnimationCallback
import app.motion.AnimatorOwner
import app.runner.DeferredTask
import app.transition.TransitionController
import app.view.ViewAnimationListener
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.textfield.j
import com.mapbox.maps.threading.AnimationThreadController
import java.util.ArrayList

class AnimatorEventAdapter : AnimatorListenerAdapter {
    val kind: Int
    val obj: Any?

    constructor(kind: Int, obj: Any?) : super() {
        this.kind = kind
        this.obj = obj
    }

    /**
     * This constructor always uses kind 2, and it does not store the view argument.
     */
    constructor(listener: ViewAnimationListener, view: View) : super() {
        this.kind = 2
        this.obj = listener
    }

    override fun onAnimationRepeat(animator: Animator) {
        when (this.kind) {
            0 -> {
                super.onAnimationRepeat(animator)
                // Restart from zero towards the current target on every repeat.
                val repeating = this.obj as RepeatingAnimator
                repeating.setObjectValues(0.0, repeating.maxValue)
            }
            else -> super.onAnimationRepeat(animator)
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (this.kind) {
            2 -> (this.obj as ViewAnimationListener).onAnimationStart()
            4 -> {
                val drawable = this.obj as AnimatedDrawable
                // The loop runs over a copy of the callback list, so callbacks that add or remove
                // entries during dispatch don't disturb it.
                val list = ArrayList<Any?>(drawable.callbacks)
                val size = list.size
                for (i in 0 until size) {
                    (list[i] as AnimationCallback).onAnimationStart(drawable)
                }
            }
            else -> super.onAnimationStart(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (this.kind) {
            1 -> (this.obj as HideBottomViewOnScrollBehavior<*>).h = null
            2 -> (this.obj as ViewAnimationListener).onAnimationEnd()
            3 -> {
                (this.obj as TransitionController).onAnimatorEnded()
                // The adapter removes itself here, so the controller hears of only one end, even
                // if the animator is started again.
                animator.removeListener(this)
            }
            4 -> {
                val drawable = this.obj as AnimatedDrawable
                val list = ArrayList<Any?>(drawable.callbacks)
                val size = list.size
                // Each callback host that has a tint list reapplies it to the drawable; when
                // several do, the last non-null one is the one left set.
                for (i in 0 until size) {
                    val tint = (list[i] as AnimationCallback).host.tintList
                    if (tint != null) {
                        drawable.setTintList(tint)
                    }
                }
            }
            5 -> {
                val delegate = this.obj as j
                delegate.q()
                delegate.r.start()
            }
            6 -> {
                val layout = this.obj as ActionBarOverlayLayout
                layout.E = null
                layout.j = false
            }
            7 -> {
                val owner = this.obj as AnimatorOwner
                // The deferred task is posted before the check below, so it is posted even when a
                // newer animation has replaced this one.
                AnimationThreadController.postOnMainThread(DeferredTask(10, owner))
                val handle = owner.currentAnimation
                // currentAnimation is cleared only while it still wraps this animator. For
                // example, if a second animation was set before this one ended, the owner keeps
                // the second one.
                if ((handle?.animator) === animator) {
                    owner.currentAnimation = null
                }
            }
            else -> super.onAnimationEnd(animator)
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        when (this.kind) {
            2 -> (this.obj as ViewAnimationListener).onAnimationCancel()
            6 -> {
                val layout = this.obj as ActionBarOverlayLayout
                layout.E = null
                layout.j = false
            }
            else -> super.onAnimationCancel(animator)
        }
    }
}
