/*
 * Float modulo whose result takes the divisor's sign: -1 mod 3 gives (-1 + 3) % 3 = 2, not -1.
 */
package app.view.touch

import app.functions.TwoArgFunction

object FloatRemainderFunction : TwoArgFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val value = (p1 as Number).toFloat()
        val divisor = (p2 as Number).toFloat()
        return ((value % divisor) + divisor) % divisor
    }
}
