/*
 * Wraps a one-argument action, casting its argument according to kind and always returning
 * VoidResult.
 */
package app.functions2

import app.core.VoidResult
import app.functions.OneArgFunction
import app.lazylist.LazyScope

class SwitchableFunction1(
    val action: OneArgFunction,
    val kind: Int,
) : OneArgFunction {
    override fun invoke(arg: Any): Any {
        // Kind 0 expects a Boolean and any other kind expects a LazyScope; a mismatched argument
        // throws ClassCastException.
        when (kind) {
            0 -> {
                action.invoke(arg as Boolean)
            }
            else -> {
                action.invoke(arg as LazyScope)
            }
        }
        return VoidResult
    }
}
