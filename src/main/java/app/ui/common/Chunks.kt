package app.ui.common

import app.util3.AppUtils

/** Runs [action] on consecutive chunks of at most [size] items, one after the other. */
suspend fun <T> forEachChunk(items: List<T>, size: Int, action: suspend (List<T>) -> Unit) =
    AppUtils.forEachWindowSuspending(items, size, action)
