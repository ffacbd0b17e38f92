/*
 * Scales a packed ARGB color's alpha by alpha and keeps RGB, e.g. alpha 200 times 0.5 gives 100.
 */
package app.graphics

import android.graphics.Color
import app.functions.OneArgFunction

class AlphaColorMapper(val alpha: Float) : Function1<Int, Int> {
    override fun invoke(p1: Int): Int {
        return Color.argb((Color.alpha(p1) * alpha).toInt(), Color.red(p1), Color.green(p1), Color.blue(p1))
    }

}
