/*
 * Forwards each update of a ValueAnimator to the main thread as a GestureUpdateTask holding the
 * owner, the stored MapAnimator and the updating animator.
 */
package app.animation2

import android.animation.ValueAnimator
import app.gesture.GestureUpdateTask
import app.map.camera.MapAnimator
import com.mapbox.maps.threading.AnimationThreadController

class AnimatorUpdateForwarder(
    val owner: AnimationController,
    val animator: MapAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        AnimationThreadController.postOnMainThread(GestureUpdateTask(owner, this.animator, animator, 17))
    }
}
