package app.coroutines3

import app.util3.AppUtils

/** Runs [block] on consecutive windows of at most [size] items, one after the other. */
suspend fun <T> List<T>.forEachWindowSuspending(size: Int, block: suspend (List<T>) -> Unit) =
    AppUtils.forEachWindowSuspending(this, size, block)
