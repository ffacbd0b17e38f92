/*
 * Binds two arguments to a suspend function, giving the no-argument block launchWithCallbacks
 * expects.
 */
package app.coroutines2

fun <A, B, R> twoArgCoroutine(
    block: suspend (A, B) -> R,
    param1: A,
    param2: B
): suspend () -> R = {
    block(param1, param2)
}
