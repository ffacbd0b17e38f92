/*
 * Binds one argument to a suspend function, giving the no-argument block launchWithCallbacks
 * expects.
 */
package app.coroutines2

fun <P, R> singleArgCoroutine(
    block: suspend (P) -> R,
    param: P
): suspend () -> R = {
    block(param)
}
