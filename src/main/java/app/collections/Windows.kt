package app.collections

import app.util3.AppUtils

/** Runs [block] on consecutive windows of at most [size] items, one after the other. */
suspend fun <T> forEachWindowSuspending(items: List<T>, size: Int, block: suspend (List<T>) -> Unit) =
    AppUtils.forEachWindowSuspending(items, size, block)
