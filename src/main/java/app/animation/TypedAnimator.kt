/*
 * Base for the indicator animators: a ValueAnimator with a fixed evaluator, a default of linear
 * 1000 ms timing, and a twin shadowAnimator cloned from it. animateTo first queues a cancel of
 * both animators on the animator thread. It then sets the targets and queues a start of either
 * this animator or the shadow, both through AnimatorAction. Each frame is handed to the main
 * thread through AnimatorUpdateDispatcher. Subclasses implement applyValue to push a value to
 * view.
 */
package app.animation

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import app.functions.OneArgFunction
import app.location.LocationIndicatorRenderer
import com.mapbox.maps.threading.AnimationThreadController
import java.util.Arrays
import kotlin.jvm.internal.Lambda

abstract class TypedAnimator(evaluator: TypeEvaluator<*>) : ValueAnimator() {
    val shadowAnimator: ValueAnimator
    var view: LocationIndicatorRenderer? = null
    var visible = false
    var valueSetter: Lambda<*>? = null

    init {
        setObjectValues(emptyArray<Any>())
        super.setEvaluator(evaluator)
        super.addUpdateListener(AnimatorUpdateDispatcher(0, this))
        duration = 1000L
        this.interpolator = DEFAULT_INTERPOLATOR
        // The clone is taken only after the evaluator, update listener, duration and interpolator
        // are set, so the shadow carries the same settings and sends its frames for this animator
        // too.
        shadowAnimator = this@TypedAnimator.clone()
        shadowAnimator.duration = duration
    }

    final override fun clone(): ValueAnimator {
        return super.clone()
    }

    abstract fun applyValue(f: Float, obj: Any?)

    // Without a configuration block the values go to this animator, otherwise to the shadow animator.
    fun animateTo(targets: Array<Any>, block: OneArgFunction?) {
        cancelPending()
        if (block == null) {
            setObjectValues(*Arrays.copyOf(targets, targets.size))
            AnimationThreadController.postOnAnimatorThread(AnimatorAction(this, 0))
            return
        }
        val sharedAnimator = shadowAnimator
        block.invoke(sharedAnimator)
        sharedAnimator.setObjectValues(*Arrays.copyOf(targets, targets.size))
        AnimationThreadController.postOnAnimatorThread(AnimatorAction(this, 1))
    }

    fun cancelPending() {
        AnimationThreadController.postOnAnimatorThread(AnimatorAction(this, 2))
    }

    final override fun setObjectValues(vararg objArr: Any?) {
        super.setObjectValues(*objArr)
    }

    companion object {
        @JvmField
        val DEFAULT_INTERPOLATOR: LinearInterpolator = LinearInterpolator()
    }
}
