/*
 * Holds three unrelated one-argument callbacks behind one function object, chosen by id, with
 * first to fourth as the captured values. Id 0 is the read step of ChannelCopyContinuation: it
 * reads from the source into the given buffer and writes the count into the IntRef in first. Id 1
 * reacts to a chosen SaveableLocation on the map. Every other id fills a lazy list with a header
 * and one row per result.
 */
package app.parking

import R9.E_2
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
import composables.HeaderContent
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import lazylist.ItemContentType
import map.MapViewModel
import map.ShowLocationCoroutine
import mapscreen.AnimateSheetCoroutine
import app.location.SaveableLocation
import r9.C_2
import app.inbox2.ResultsListContent
import a0.*
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import androidx.compose.runtime.MutableState

class ChannelReadFunction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val id: Int
) : F9.c_2 {
    override fun invoke(argument: Any?): Any? {
        when (id) {
            0 -> {
                val channel: ReadableByteChannel = second as okio.BufferedSource
                val context = fourth as kotlin.coroutines.CoroutineContext
                val buffer = argument as ByteBuffer
                val read: Int
                // The count, including -1 at end of stream, is stored in first only after read
                // returns normally. The copy loop then reads it to decide whether to continue.
                try {
                    read = channel.read(buffer)
                } catch (cause: Throwable) {
                    var error = cause
                    // A cancelled context is reported instead of the read failure
                    val cancellation: Any? = try {
                        // context.job throws when the context has no Job. That failure, like one
                        // from a0, is passed to i6.b_2.g instead of escaping.
                        context.job.a0()
                    } catch (failure: Throwable) {
                        i6.b_2.g(failure)
                    }
                    val cancellationCause = (if (cancellation !is r9.m_2) cancellation else null) as CancellationException?
                    if (cancellationCause != null) {
                        error = cancellationCause
                    }
                    // Socket timeouts are converted through Ktor's SocketTimeoutException together with the request data.
                    // Other errors are rethrown unchanged.
                    throw if (error is SocketTimeoutException) io.ktor.client.plugins.SocketTimeoutException(third as M8.d_2, error) else error
                }
                (first as Ref.IntRef).element = read
                return C_2.a
            }
            1 -> {
                val saveableLocation = argument as SaveableLocation
                // The state is set to true first. The sheet animation is then passed to E_2.z on
                // the scope in first, and finally ShowLocationCoroutine goes to E_2.z on the view
                // model's scope with Dispatchers.IO.
                w5.a_2.i(third as MutableState<Any?>, true)
                val sheetState = fourth as PagerState
                val animation = AnimateSheetCoroutine(sheetState, null)
                E_2.z(first as CoroutineScope, null, null, animation, 3)
                val viewModel = second as MapViewModel
                val scope = viewModel.viewModelScope
                val dispatchers = Dispatchers.Default
                E_2.z(scope, kotlinx.coroutines.Dispatchers.IO, null, ShowLocationCoroutine(saveableLocation, viewModel, null), 2)
                return C_2.a
            }
            else -> {
                val scope = argument as LazyListScope
                val list = first as List<*>
                val header = HeaderContent(11, list)
                // One header item comes first, then exactly list.size rows. Rows have no keys, so
                // they are identified by position, and both their content type and their content
                // are built from the same list.
                scope.item(content = i0.c_2(113402342, header, true) as @Composable LazyItemScope.() -> Unit)
                val size = list.size
                val contentType = ItemContentType(list, 6)
                val point = third as Point
                val onClick = fourth as F9.c_2
                val s = second as String
                val content = ResultsListContent(list, list, s, point, onClick, 0)
                scope.items(size, null, contentType as (Int) -> Any?, i0.c_2(-1091073711, content, true) as @Composable LazyItemScope.(Int) -> Unit)
                return C_2.a
            }
        }
    }
}
