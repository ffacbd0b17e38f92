package app.animation2

import android.animation.Animator

/** Holds the animator that AnimatorActionLambda starts and cancels. */
interface AnimatorHolder {
    val animator: Animator
}
