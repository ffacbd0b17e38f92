package app.ui.common

import androidx.compose.animation.core.tween
import android.content.Context
import android.os.RemoteException
import android.text.InputFilter
import android.util.Log
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.F_2
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.internal.maps.zzh
import io.ktor.utils.io.Q_2
import java.io.EOFException
import java.io.File
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.util.TreeMap
import a0.*
import W0.a
import t0.b
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import m0.compose
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Declares six abstract operations for subclasses to supply; none of the companion functions below
 * call them, and those functions need no instance because they are all static members of the
 * companion.
 */
abstract class CommonUtils {
    abstract fun isEnabled(): Boolean
    abstract fun setFlagA(value: Boolean)
    abstract fun setFlagB(value: Boolean)
    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>
    abstract fun readFromBuffer(s: String, buf: ByteArray, start: Int, len: Int): Int

    @Throws(androidx.datastore.preferences.protobuf.C_2::class)
    abstract fun parseFrom(data: ByteArray, offset: Int, length: Int): String

    companion object {
        /**
         * Shared, mutable flag that only initRenderer writes: it becomes true once the delegate
         * set-up succeeds, and later calls then return 0 at once. Nothing here resets it, so the
         * set-up runs at most once per process unless other code clears the flag.
         */
        @JvmField
        var rendererInitialized = false

        // 1 = legacy renderer, 2 = latest renderer
        @JvmField
        var rendererType = 1

        const val INITIAL_COUNT = 0

        @JvmField
        var storedLong = 0L

        @JvmField
        var storedInt = 0

        @JvmField
        var secondStoredLong = 0L

        @JvmField
        var secondStoredInt = 0

        @JvmField
        var thirdStoredLong = 0L

        @JvmField
        var thirdStoredInt = 0

        @JvmField
        var storedFloat = 0f

        @JvmField
        var fourthStoredInt = 0

        @JvmField
        var fifthStoredInt = 0

        const val INITIAL_INDEX = 0
        const val INITIAL_OFFSET = 0
        const val INITIAL_POSITION = 0

        /**
         * Throws NullPointerException carrying the caller's message when value is null, and
         * otherwise returns without effect; it gives no smart cast, because the parameter type
         * stays Any?.
         */
        @JvmStatic
        fun requireNonNull(value: Any?, message: String) {
            if (value == null) throw NullPointerException(message)
        }

        @JvmStatic
        fun buildResultKey(classA: Class<*>, classB: Class<*>): String {
            return "compose-destinations@" + classA.name + "@" + classB.name + "@result"
        }

        /**
         * Uses the same prefix and class order as buildResultKey and differs only in the last
         * segment, so for one pair of classes the result key and the canceled key never collide.
         */
        @JvmStatic
        fun buildCanceledKey(classA: Class<*>, classB: Class<*>): String {
            return "compose-destinations@" + classA.name + "@" + classB.name + "@canceled"
        }

        /** Draws a black square and circle of the given radius into a cached bitmap and returns it. */
        @JvmStatic
        fun createIconBitmap(density: q0.d_2, radius: Float): t0.e_2 {
            // Diameter in whole pixels: the radius is rounded up, then doubled. For example,
            // radius 4.3 gives ceil 5.0 and a size of 10.
            val size = Math.ceil(radius.toDouble()).toFloat().toInt() * 2
            var bitmap = B5.c_2.b
            var canvas = B5.c_2.c
            var drawCanvas = B5.c_2.d
            // The bitmap and its canvas are cached in B5.c_2 and replaced only when missing or too
            // small in either dimension. A larger cached bitmap is reused as is, so the result can
            // be bigger than size×size, and drawing below uses the bitmap's full width and height.
            if (bitmap == null || canvas == null || size > bitmap.a.width || size > bitmap.a.height) {
                bitmap = t0.J_2.f(size, size, 1)
                B5.c_2.b = bitmap
                canvas = t0.J_2.a(bitmap)
                B5.c_2.c = canvas
            }
            // The draw object is created once and kept in B5.c_2.d; it is shared by every call, so
            // its state is saved and restored around the drawing.
            if (drawCanvas == null) {
                drawCanvas = v0.b_2()
                B5.c_2.d = drawCanvas
            }
            val layoutDirection = density.a.getLayoutDirection()
            val image = bitmap.a
            val width = image.width.toFloat()
            val height = image.height.toFloat()
            // Packs the two float dimensions into one Long, with the width's raw bits in the upper
            // 32 bits and the height's in the lower 32. The mask on the height stops sign
            // extension from overwriting the width half.
            val bitmapSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            // Saves the four values held by drawCanvas.k() (a, b, the canvas from a() and c)
            // before they are overwritten, so the block at the end can put them back exactly.
            val previous = drawCanvas.k()
            val previousDensity = previous.a
            val previousDirection = previous.b
            val previousCanvas = previous.a()
            val previousSize = previous.c
            val target = drawCanvas.k()
            target.a = density
            target.b = layoutDirection
            target.c(canvas)
            target.c = bitmapSize
            canvas.l()
            // This call receives drawCanvas.c() as its size, so it spans the whole target just set
            // up; the two later calls use radiusSize instead.
            v0.d_2.R(drawCanvas, t0.s_2.b, 0L, drawCanvas.c(), 0.0f, 58)
            // Puts the radius bits into both halves of a Long, the same packing as bitmapSize, so
            // width and height both equal the radius. A radius of 5f gives a 5×5 size, half of the
            // 10-pixel bitmap side.
            val radiusSize = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
            v0.d_2.R(drawCanvas, t0.J_2.d(4278190080L), 0L, radiusSize, 0.0f, 120)
            v0.d_2.N(drawCanvas, t0.J_2.d(4278190080L), radius, radiusSize, 0, 120)
            canvas.j()
            // Restores the saved density, direction, canvas and size, so anyone else holding the
            // shared draw object sees it as before this call.
            val restore = drawCanvas.k()
            restore.a = previousDensity
            restore.b = previousDirection
            restore.c(previousCanvas)
            restore.c = previousSize
            // Returns the shared cached bitmap, not a copy: a later call with any radius redraws
            // into the same instance, and a call needing a larger size swaps the cache for a new
            // one.
            return bitmap
        }

        /**
         * Completes the task with value when status.a is zero or negative. Otherwise it fails the
         * task, and the exception class depends on whether status.c is set.
         */
        @JvmStatic
        fun completeWithStatus(status: Status, value: Any?, task: H5.j<Any?>) {
            if (status.a <= 0) {
                task.b(value)
                return
            }
            task.a(
                if (status.c != null) com.google.android.gms.common.api.t_2(status)
                else com.google.android.gms.common.api.j(status)
            )
        }

        /**
         * Runs the writer on Dispatchers.IO under the coroutine name "file-writer" and launches it
         * in GlobalScope, so the job is not cancelled with any caller's scope. The returned Q_2
         * pairs the channel with a wrapper around that job.
         */
        @JvmStatic
        fun openFileWriter(file: File): Q_2 {
            val context = CoroutineName("file-writer").plus(kotlinx.coroutines.Dispatchers.IO)
            val writer = a9.a_2(file, null)
            val channel = io.ktor.utils.io.m_2()
            val job = R9.E_2.z(GlobalScope, context, null, io.ktor.utils.io.F_2(writer, channel, null), 2)
            job.D0(io.ktor.utils.io.u_2(channel, 0))
            val writerJob = io.ktor.utils.io.E_2(job, null)
            return Q_2(channel, writerJob)
        }

        /**
         * Takes the indices before the string, unlike String.substring. Throws
         * StringIndexOutOfBoundsException when start > end or end exceeds the length, and trims
         * leading and trailing whitespace from the cut.
         */
        @JvmStatic
        fun trimmedSubstring(start: Int, end: Int, value: String): String {
            return value.substring(start, end).trim()
        }

        /**
         * Only the encoder's charset is used. String.toByteArray(Charset) replaces unmappable
         * characters with the charset's default replacement, so the encoder's own error settings
         * have no effect. The full-range case skips the substring copy.
         */
        @JvmStatic
        fun encodeSubstring(encoder: CharsetEncoder, value: String, start: Int, end: Int): ByteArray {
            return if (start == 0 && end == value.length) {
                value.toByteArray(encoder.charset())
            } else {
                value.substring(start, end).toByteArray(encoder.charset())
            }
        }

        /**
         * Returns the charset's canonical name, for example "UTF-8" for StandardCharsets.UTF_8.
         */
        @JvmStatic
        fun getCharsetName(charset: Charset): String = charset.name()

        /** Parses a header value into items separated by ',' with ';'-separated parameters. */
        @JvmStatic
        fun parseCookies(value: String?): List<Any> {
            // The same empty list is returned for null input, for "" (the outer loop never runs)
            // and whenever no item was produced, so callers must not try to modify it.
            val empty = emptyList<Any>()
            if (value == null) return empty
            // Lazy without synchronisation: the list is allocated on the first add only, which
            // keeps parsing with no items free of allocation. The lazy never leaves this call.
            val items = lazy(LazyThreadSafetyMode.NONE) { ArrayList<Any>() }
            var start = 0
            // Each pass yields one item. Example "a=1; q=0.5, b" (last index 12): the first pass
            // records ';' at 3 as valueEnd, reads param "q" with value "0.5", stops at ',' at 10
            // and adds item "a=1" with [q=0.5]. The second pass starts at 11, runs past the end
            // and adds "b" with no params.
            while (start <= value.lastIndex) {
                val params = lazy(LazyThreadSafetyMode.NONE) { ArrayList<Any>() }
                // Position of the first ';' in the current item; the item's own value stops there,
                // so its parameters are not part of it. '=' inside the value does not split it,
                // which is why "a=1" stays whole.
                var valueEnd: Int? = null
                var pos = start
                scan@ while (true) {
                    if (pos <= value.lastIndex) {
                        val ch = value[pos]
                        if (ch != ',') {
                            if (ch != ';') {
                                pos++
                                continue
                            }
                            // Only the first ';' is recorded; later semicolons belong to further
                            // parameters of the same item.
                            if (valueEnd == null) {
                                valueEnd = pos
                            }
                            pos++
                            var paramEnd = pos
                            // Scans a parameter name starting just after the ';'. It stops at '='
                            // (a value follows), at ',' or ';' (no value), or at the end of the
                            // string.
                            while (true) {
                                // A name running to the end of the string is added with an empty
                                // value. Afterwards pos becomes paramEnd, which is past the end,
                                // so the next scan step takes the branch that closes the item.
                                if (paramEnd > value.lastIndex) {
                                    addHeaderParam(params, value, pos, paramEnd, "")
                                    break
                                }
                                val paramChar = value[paramEnd]
                                if (paramChar != ',' && paramChar != ';') {
                                    if (paramChar != '=') {
                                        paramEnd++
                                        continue
                                    }
                                    val valueStart = paramEnd + 1
                                    val parsed: Pair<Int, String> = run parse@{
                                        // "x;k=" ends right after '=', so the parameter gets an
                                        // empty value and the scan resumes at the end.
                                        if (value.length == valueStart) {
                                            return@parse Pair(valueStart, "")
                                        }
                                        // An unquoted value runs to the next ',' or ';' and is
                                        // trimmed. The returned position is that delimiter, so the
                                        // outer scan then handles it as a new parameter or as the
                                        // end of the item.
                                        if (value[valueStart] != '"') {
                                            var end = valueStart
                                            while (end <= value.lastIndex) {
                                                val c = value[end]
                                                if (c == ',' || c == ';') {
                                                    return@parse Pair(end, trimmedSubstring(valueStart, end, value))
                                                }
                                                end++
                                            }
                                            return@parse Pair(end, trimmedSubstring(valueStart, end, value))
                                        }
                                        // A quoted value starts after the opening quote (paramEnd
                                        // + 2 is valueStart + 1) and is collected into builder
                                        // without the quotes.
                                        var index = paramEnd + 2
                                        val builder = StringBuilder()
                                        while (index <= value.lastIndex) {
                                            val c = value[index]
                                            // A quote closes the value only when it is followed by
                                            // optional spaces and then the end, ';' or ','.
                                            // Otherwise it falls through and is kept as content,
                                            // so `k="a"b"` yields a"b. The returned position is
                                            // just after the closing quote, not after the spaces.
                                            if (c == '"') {
                                                val afterQuote = index + 1
                                                var next = afterQuote
                                                while (next < value.length && value[next] == ' ') next++
                                                if (next == value.length || value[next] == ';' || value[next] == ',') {
                                                    return@parse Pair(afterQuote, builder.toString())
                                                }
                                            }
                                            // A backslash copies the next character literally, but
                                            // only while index < lastIndex - 2. In a 10-character
                                            // string (last index 9), a backslash at index 7 or
                                            // later is kept as an ordinary character.
                                            if (c == '\\' && index < value.lastIndex - 2) {
                                                builder.append(value[index + 1])
                                                index += 2
                                                continue
                                            }
                                            builder.append(c)
                                            index++
                                        }
                                        // With no closing quote the loop reaches the end, and the
                                        // value comes back with its opening quote put in front, so
                                        // callers can still see that it was unterminated.
                                        Pair(index, "\"" + builder.toString())
                                    }
                                    val nextPos = parsed.first
                                    // The parameter name is the trimmed text between the ';' and
                                    // the '='. pos still points just after the ';' here, so the
                                    // assignment to pos must come after this call.
                                    addHeaderParam(params, value, pos, paramEnd, parsed.second)
                                    pos = nextPos
                                    // Restarts the outer classification at the returned position,
                                    // so a following ';' opens another parameter and a ',' closes
                                    // the item; a quoted value followed by spaces is handled by
                                    // the plain-character path.
                                    continue@scan
                                }
                                // A parameter without '=' that ends at ',' or ';' is added with an
                                // empty value. pos then moves to that delimiter, which the next
                                // scan step handles.
                                addHeaderParam(params, value, pos, paramEnd, "")
                                break
                            }
                            pos = paramEnd
                            continue
                        }
                        // A ',' closes the item: its value is start up to the first ';' (or up to
                        // the comma when there was none), trimmed. The params list is passed only
                        // if something was added; otherwise the shared empty list is used.
                        items.value.add(
                            Q8.j(
                                trimmedSubstring(start, valueEnd ?: pos, value),
                                if (params.isInitialized()) params.value else empty
                            )
                        )
                        // Skips the comma, so the next item starts at the character after it;
                        // leading spaces are removed later by the trim.
                        pos++
                    } else {
                        items.value.add(
                            Q8.j(
                                trimmedSubstring(start, valueEnd ?: pos, value),
                                if (params.isInitialized()) params.value else empty
                            )
                        )
                    }
                    // Both branches go on to the next outer pass; after the end-of-string branch,
                    // start is past the last index and the outer loop stops.
                    start = pos
                    break
                }
            }
            return if (items.isInitialized()) items.value else empty
        }

        /**
         * Names that trim to nothing are dropped. With "a;;b" the empty name between the two
         * semicolons is skipped, and only "b" is added. The params lazy is forced only when a real
         * name is added.
         */
        @JvmStatic
        fun addHeaderParam(params: Lazy<ArrayList<Any>>, value: String, start: Int, end: Int, paramValue: String) {
            val name = trimmedSubstring(start, end, value)
            if (name.isEmpty()) return
            params.value.add(Q8.k(name, paramValue))
        }

        /** Replaces the values of the given keys (case-insensitive) in a JSON tree. */
        @JvmStatic
        fun redactJson(data: qa.n_2, sensitiveKeys: Set<String>): qa.n_2 {
            // Nodes that are neither qa.f_2 nor qa.z_2 come back as the same instance, unchanged.
            var result = data
            if (data is qa.f_2) {
                // Each element of the array-like node is redacted recursively, and a new qa.f_2 is
                // built from the results in their original order.
                return qa.f_2(data.map { redactJson(it, sensitiveKeys) })
            }
            if (data is qa.z_2) {
                // Keys are compared with each sensitive key, ignoring case, so "Token" matches
                // "token". A matching key keeps its name, but its whole value, nested objects
                // included, is replaced by a qa.t_2 holding a fixed marker. associate keeps the
                // original entry order. An empty sensitiveKeys set rebuilds the tree with no
                // values replaced.
                val redacted = data.a.entries.associate { entry ->
                    if (sensitiveKeys.any { entry.key.equals(it, ignoreCase = true) }) {
                        Pair(entry.key, qa.t_2("\u2588\u2588", true))
                    } else {
                        Pair(entry.key, redactJson(entry.value, sensitiveKeys))
                    }
                }
                result = qa.z_2(redacted)
            }
            return result
        }

        @JvmStatic
        fun resultBackNavigator(
            destination: f8.a_2,
            resultType: Class<*>,
            navController: p2.E_2,
            composer: a0.l_2
        ): d8.f_2 {
            // Both q1.X calls are matched by the two q1.p(false) calls below; keep them paired
            // when editing.
            val q1 = composer as a0.q
            q1.X(90846860)
            q1.X(-1123460808)
            var navigator = q1.L()
            // The navigator is built only when the stored slot holds the a0.k.a marker, so it
            // keeps the navController and classes from the first composition; nothing here
            // compares later arguments. Its a(q1, 0) runs on every pass.
            if (navigator === a0.k.a) {
                navigator = d8.f_2(navController, destination.javaClass, resultType)
                q1.i0(navigator)
            }
            val result = navigator as d8.f_2
            q1.p(false)
            result.a(q1, 0)
            q1.p(false)
            return result
        }

        @JvmStatic
        fun resultRecipient(
            navBackStackEntry: p2.l_2,
            destinationType: Class<*>,
            resultType: Class<*>,
            composer: a0.l_2
        ): d8.h_2 {
            val q1 = composer as a0.q
            q1.X(1532230114)
            q1.X(-1796791806)
            // Unlike resultBackNavigator, this checks the back-stack entry: when q1.g reports a
            // change, a new recipient is built for the new entry even though a value is already
            // stored.
            val entryChanged = q1.g(navBackStackEntry)
            var recipient = q1.L()
            if (entryChanged || recipient === a0.k.a) {
                recipient = d8.h_2(navBackStackEntry, destinationType, resultType)
                q1.i0(recipient)
            }
            val result = recipient as d8.h_2
            q1.p(false)
            q1.p(false)
            return result
        }

        /** Runs the migrations and then every collected clean-up, rethrowing the first clean-up failure. */
        @JvmStatic
        suspend fun runMigrations(migrations: List<*>, api: V1.l_2) {
            // V1.h_2 receives this list and adds clean-up actions to it while api.a runs; they run
            // only after api.a returns. If api.a throws, none of them run.
            val cleanUps = ArrayList<suspend () -> Unit>()
            api.a(V1.h_2(migrations, cleanUps, null))
            var failure: Throwable? = null
            // Every clean-up runs even after one fails. The first failure is thrown at the end,
            // with later ones attached as suppressed. For example, if the second and third of
            // three clean-ups throw E2 and E3, E2 is thrown carrying E3.
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val current = failure
                    if (current == null) {
                        failure = e
                    } else {
                        current.addSuppressed(e)
                    }
                }
            }
            failure?.let { throw it }
        }

        /**
         * Splits the list with chunked, so the last chunk may be shorter: 5 items with size 2 give
         * [2, 2, 1]. A chunkSize of zero or less throws IllegalArgumentException. Each action
         * finishes before the next chunk starts, and an empty list calls the action zero times.
         */
        @JvmStatic
        suspend fun forEachChunk(items: List<*>, chunkSize: Int, action: suspend (List<Any?>) -> Unit) {
            for (chunk in items.chunked(chunkSize)) {
                action(chunk)
            }
        }

        @JvmStatic
        fun isProbablyText(source: oe.h_2): Boolean {
            try {
                val buffer = oe.h_2()
                val size = source.b
                // Copies at most the first 64 bytes, or the whole source when it holds fewer, into
                // a separate buffer, and only that buffer is examined below.
                source.A(buffer, 0L, if (size <= 64L) size else 64L)
                var count = 0
                // Reads up to 16 code points through buffer.U0(). It returns true once buffer.N()
                // reports true or 16 have passed, and false at the first ISO control character
                // that is not whitespace. So 0x00 gives false, while '\n' and '\t' pass.
                while (count < 16) {
                    if (buffer.N()) return true
                    val code = buffer.U0()
                    if (Character.isISOControl(code) && !Character.isWhitespace(code)) {
                        return false
                    }
                    count++
                }
                return true
            } catch (e: EOFException) {
                return false
            }
        }

        @JvmStatic
        @Synchronized
        fun initRenderer(context: Context): Int {
            F_2.h(context, "Context is null")
            Log.d("d", "preferredRenderer: null")
            // Once initialised, further calls return 0 without repeating any work; the log line
            // above is still written each time.
            if (rendererInitialized) return 0
            val creator: B5.d_2 = try {
                c3.e_2.P(context)
            } catch (e: com.google.android.gms.common.GooglePlayServicesNotAvailableException) {
                // A missing-services exception returns e.a and leaves rendererInitialized false,
                // so a later call tries again.
                return e.a
            }
            try {
                // The delegate from creator.a() goes to the global T2.F_2.a_4. A second delegate
                // is read from a binder through transaction 5, and c3.e_2.c is filled only when
                // empty, so an existing value is never replaced.
                val mapsDelegate = creator.a()
                F_2.g(mapsDelegate)
                T2.F_2.a_4 = mapsDelegate
                val parcel = creator.zzJ(5, creator.zza())
                val delegate = zzh.zzb(parcel.readStrongBinder())
                parcel.recycle()
                if (c3.e_2.c == null) {
                    F_2.h(delegate, "delegate must not be null")
                    c3.e_2.c = delegate
                }
            } catch (e: RemoteException) {
                // A RemoteException here is wrapped in Ag.p_2 and thrown, with rendererInitialized
                // still false.
                throw Ag.p_2(e)
            }
            // Set before the optional steps below, so a failure there is only logged and the
            // renderer still counts as initialised.
            rendererInitialized = true
            try {
                val parcel = creator.zzJ(9, creator.zza())
                val readInt = parcel.readInt()
                parcel.recycle()
                // Only a reply of 2 changes rendererType. Any other reply keeps the current value,
                // which is 1 unless other code has changed it.
                if (readInt == 2) {
                    rendererType = 2
                }
                // Sends the wrapped context followed by an int 0 through transaction 10; a
                // RemoteException from this, or from the query above, is logged with hd.l_2.U and
                // not rethrown.
                val contextWrapper = com.google.android.gms.dynamic.ObjectWrapper.wrap(context)
                val data = creator.zza()
                zzc.zze(data, contextWrapper)
                data.writeInt(0)
                creator.zzc(10, data)
            } catch (e: RemoteException) {
                hd.l_2.U("d", "Failed to retrieve renderer type or log initialization.", e)
            }
            val loaded = rendererType
            // Logs "LEGACY" for 1, "LATEST" for 2 and "null" for anything else.
            Log.d("d", "loadedRenderer: " + (if (loaded != 1) (if (loaded != 2) "null" else "LATEST") else "LEGACY"))
            return 0
        }

        /**
         * value.t packs two Ints into one Long; Vertical takes the low 32 bits and any other
         * orientation the high 32. For t = 0x0000000A_00000014, Vertical gives 20 and the other
         * orientation gives 10.
         */
        @JvmStatic
        fun getOrientationSize(value: I.q, orientation: B.w0_2): Int {
            val lower = value.t and 0xFFFFFFFFL
            val upper = value.t shr 32
            return (if (orientation == B.w0_2.Vertical) lower else upper).toInt()
        }

        @JvmStatic
        fun getConfigValue(config: SemanticsConfiguration, key: SemanticsPropertyKey<*>): Any? {
            // The elvis with null changes nothing: a missing key already yields null from g.
            return config.a.g(key) ?: null
        }

        @JvmStatic
        fun getRangeValues(map: T2.i_2, start: Int, end: Int): List<Any>? {
            // The same start and end give an empty list, while any failed step gives null, so
            // callers can tell "nothing to walk" from "no path".
            if (start == end) return emptyList()
            val ascending = end > start
            val result = ArrayList<Any>()
            var index = start
            // Moves from start towards end one jump at a time. Each jump reads the TreeMap stored
            // at map.a[index] and moves to one of its keys, adding that key's value to the result.
            while (if (ascending) index < end else index > end) {
                val level = map.a
                val pair: Pair<Map<Int, Any>, Iterable<Int>>? = if (ascending) {
                    // Ascending walks take the keys from largest to smallest and stop at the first
                    // one in (index, end], so each step makes the largest jump that does not pass
                    // end. Example: start 1, end 3, map at 1 has keys {2, 3}: 3 is taken and the
                    // result has one value.
                    val floorMap = level.get(index) as TreeMap<Int, Any>?
                    if (floorMap != null) Pair(floorMap, floorMap.descendingKeySet()) else null
                } else {
                    // Descending walks take the keys from smallest to largest and stop at the
                    // first in [end, index), the largest jump down. Example: start 3, end 1, map
                    // at 3 has keys {1, 2}: key 1 is chosen.
                    val ceilMap = level.get(index) as TreeMap<Int, Any>?
                    if (ceilMap != null) Pair(ceilMap, ceilMap.keys) else null
                }
                // No TreeMap at the current index means the walk cannot go on, and the whole
                // result is null even if some values were already collected.
                if (pair == null) return null

                val map2 = pair.first
                val keys = pair.second.iterator()
                var next: Int? = null
                while (keys.hasNext()) {
                    val value = keys.next()
                    if (ascending) {
                        if (index + 1 <= value && value <= end) {
                            next = value
                            break
                        }
                    } else {
                        if (end <= value && value < index) {
                            next = value
                            break
                        }
                    }
                }

                // No key lies in the allowed window, for example an ascending step whose keys are
                // all at or below index or above end, so the walk fails with null.
                if (next == null) {
                    return null
                }

                // next came from this map's own key set, so the lookup finds the entry; the !!
                // fails only if the stored value is null.
                val item = map2[next]!!
                result.add(item)
                index = next
            }
            return result
        }

        @JvmStatic
        fun shouldSkipIndex(config: v2.g_2, index: Int, itemCount: Int): Boolean {
            // An index past itemCount returns false at once when config.l is set, whatever
            // config.k and config.m hold.
            if (index > itemCount && config.l) return false
            // Otherwise the result is true only when config.k is set and index is not in config.m;
            // a null config.m counts as not containing it. Example: k true, m = {2}: index 2 gives
            // false and index 3 gives true.
            return config.k && (config.m?.contains(index) != true)
        }

        /** Parses the Cache-Control and Pragma headers. */
        @JvmStatic
        fun parseCacheControl(headers: okhttp3.Headers): Zd.c_2 {
            val size = headers.size()
            var canUseHeaderValue = true
            var headerValue: String? = null
            var noCache = false
            var noStore = false
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            // Headers are read in order, so when a numeric directive such as max-age appears more
            // than once, the last one read wins.
            for (i in 0 until size) {
                val name = headers.c(i)
                val value = headers.i(i)
                if (name.equals("Cache-Control", ignoreCase = true)) {
                    if (headerValue == null) {
                        headerValue = value
                    } else {
                        canUseHeaderValue = false
                    }
                } else {
                    if (!name.equals("Pragma", ignoreCase = true)) {
                        continue
                    }
                    canUseHeaderValue = false
                }
                var pos = 0
                while (pos < value.length) {
                    val length = value.length
                    // A directive name runs until '=', ',', ';' or the end, and is trimmed before
                    // the case-insensitive match below.
                    var tokenEnd = pos
                    while (true) {
                        if (tokenEnd >= length) {
                            tokenEnd = value.length
                            break
                        }
                        if ("=,;".contains(value[tokenEnd])) {
                            break
                        }
                        tokenEnd++
                    }
                    val directive = value.substring(pos, tokenEnd).trim()
                    val parameter: String?
                    if (tokenEnd != value.length && value[tokenEnd] != ',' && value[tokenEnd] != ';') {
                        tokenEnd++
                        val length1 = value.length
                        while (true) {
                            if (tokenEnd >= length1) {
                                tokenEnd = value.length
                                break
                            }
                            val c = value[tokenEnd]
                            if (c != ' ' && c != '\t') {
                                break
                            }
                            tokenEnd++
                        }
                        // A quoted parameter runs to the next '"', or to the end when unclosed.
                        // pos lands just past the quote, often on a ',', which the next pass reads
                        // as an empty directive that matches nothing.
                        if (tokenEnd < value.length && value[tokenEnd] == '"') {
                            tokenEnd++
                            val closingQuote = value.indexOf('"', tokenEnd).let { if (it < 0) value.length else it }
                            parameter = value.substring(tokenEnd, closingQuote)
                            pos = closingQuote + 1
                        } else {
                            val length2 = value.length
                            pos = tokenEnd
                            while (true) {
                                if (pos >= length2) {
                                    pos = value.length
                                    break
                                }
                                if (",;".contains(value[pos])) {
                                    break
                                }
                                pos++
                            }
                            parameter = value.substring(tokenEnd, pos).trim()
                        }
                    } else {
                        tokenEnd++
                        pos = tokenEnd
                        parameter = null
                    }
                    if ("no-cache".equals(directive, ignoreCase = true)) {
                        noCache = true
                    } else if ("no-store".equals(directive, ignoreCase = true)) {
                        noStore = true
                    } else if ("max-age".equals(directive, ignoreCase = true)) {
                        // Each numeric directive hands ae.b_2.y its fallback first: -1 for most,
                        // and Int.MAX_VALUE for max-stale below.
                        maxAgeSeconds = ae.b_2.y(-1, parameter)
                    } else if ("s-maxage".equals(directive, ignoreCase = true)) {
                        sMaxAgeSeconds = ae.b_2.y(-1, parameter)
                    } else if ("private".equals(directive, ignoreCase = true)) {
                        isPrivate = true
                    } else if ("public".equals(directive, ignoreCase = true)) {
                        isPublic = true
                    } else if ("must-revalidate".equals(directive, ignoreCase = true)) {
                        mustRevalidate = true
                    } else if ("max-stale".equals(directive, ignoreCase = true)) {
                        maxStaleSeconds = ae.b_2.y(Int.MAX_VALUE, parameter)
                    } else if ("min-fresh".equals(directive, ignoreCase = true)) {
                        minFreshSeconds = ae.b_2.y(-1, parameter)
                    } else if ("only-if-cached".equals(directive, ignoreCase = true)) {
                        onlyIfCached = true
                    } else if ("no-transform".equals(directive, ignoreCase = true)) {
                        noTransform = true
                    } else if ("immutable".equals(directive, ignoreCase = true)) {
                        immutable = true
                    }
                }
            }
            val finalHeaderValue = if (!canUseHeaderValue) null else headerValue
            return Zd.c_2(
                noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
                maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, finalHeaderValue
            )
        }

        @JvmStatic
        fun cheapestLocationIndicator(showcase: k8.l_2, color: Long, onClick: () -> Unit, composer: a0.l_2, changed: Int) {
            val q1 = composer as a0.q
            q1.Z(-40020426)
            // The three parameter slots are ORed in whatever `changed` already holds: 4 or 2 in
            // bits 1–3 for showcase, 32 or 16 for color, 256 or 128 for onClick.
            val dirty = changed or (if (q1.g(showcase)) 4 else 2) or (if (q1.f(color)) 32 else 16) or
                (if (q1.i(onClick)) 256 else 128)
            // 0x93 masks bit 0 and the low bit of each of the three slots, and 146 is 0x92. The
            // body is skipped only when bit 0 is clear, every slot holds the value 2 and q1.B()
            // agrees.
            if ((dirty and 0x93) == 146 && q1.B()) {
                q1.R()
            } else {
                val emptyModifier = m0.p_2.a
                val padding = 0f
                // The masking with 0x3f0 keeps bits 4–9, so color and onClick stay in slots 1 and
                // 2 for locationPriceIndicator while slot 0 is cleared; the callee works out its
                // modifier slot itself.
                locationPriceIndicator(
                    showcase.a(emptyModifier, Uc.a_2.CHEAPEST, k8.m_2.a, F.n0_2(padding, padding, padding, padding)),
                    color, onClick, q1, dirty and 0x3f0
                )
            }
            // Restart object: the trailing 0 given to cd.k differs from the 1 and 2 passed by
            // mostExpensiveLocationIndicator and locationPriceIndicator, so the value is what
            // tells the three callers apart.
            q1.t()?.d = cd.k(showcase, color, onClick, changed, 0)
        }

        @JvmStatic
        fun loadedContent(
            state: A.r_2,
            onClick: () -> Unit,
            modifier: m0.s_2?,
            option: B.i_2?,
            composer: a0.l_2,
            changed: Int
        ) {
            val q1 = composer as a0.q
            q1.Z(645832757)
            // Slot 0 is only checked when the caller left bits 1–2 of changed clear; otherwise the
            // caller's own slot value is kept.
            val dirty = if ((changed and 6) == 0) (if (q1.g(state)) 4 else 2) or changed else changed
            // Slot 2 (modifier) is set to 0x180 outright, without checking modifier, and slot 1 is
            // checked only when the caller gave no bits for it.
            var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (q1.i(onClick)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty2 = dirty2 or (if (q1.i(option)) 2048 else 1024)
            }
            val usedModifier: m0.s_2?
            if (q1.O(dirty2 and 1, (dirty2 and 0x493) != 1170)) {
                val emptyModifier = m0.p_2.a
                val value = state.a.getValue() as A.q
                // Any state value other than A.p_2 ends the call early, and the restart stored
                // there is A.a_2, not the A.b_2 stored at the end.
                if (value !is A.p_2) {
                    q1.t()?.d = A.a_2(state, onClick, option, changed)
                    return
                }
                val valueChanged = q1.g(value)
                var remembered = q1.L()
                // The remembered A.j is built from ha.d_2.v(value.a) and rebuilt when q1.g reports
                // that the state value changed.
                if (valueChanged || remembered === a0.k.a) {
                    remembered = A.j(ha.d_2.v(value.a))
                    q1.i0(remembered)
                }
                // The masking with 0x1ff0 keeps bits 4–12 (slots 1–3: onClick, the forced modifier
                // slot and option) and passes them on unshifted.
                A.t_2.d(remembered as A.j, onClick, option, q1, dirty2 and 0x1ff0)
                usedModifier = emptyModifier
            } else {
                q1.R()
                usedModifier = modifier
            }
            q1.t()?.d = A.b_2(state, onClick, usedModifier, option, changed, 0)
        }

        @JvmStatic
        fun loadableBox(
            state: A.r_2,
            onClick: () -> Unit,
            option: B.i_2?,
            modifier: m0.p_2?,
            clickable: Boolean,
            onLongClick: () -> Unit,
            content: i0.c_2,
            composer: a0.l_2,
            changed: Int
        ) {
            val q1 = composer as a0.q
            q1.Z(1969259374)
            // Slots 0, 1 and 2 are checked only when the caller left them unset, and slot 3
            // (modifier) is forced to 0xc00 without any check.
            var dirty = if ((changed and 6) == 0) (if (q1.g(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q1.i(onClick)) 32 else 16)
            }
            var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (q1.i(option)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (q1.h(clickable)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (q1.i(onLongClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (q1.i(content)) 1048576 else 524288)
            }
            val usedModifier: m0.p_2?
            if (q1.O(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
                val emptyModifier = m0.p_2.a
                usedModifier = emptyModifier
                val boxModifier: m0.s_2
                if (clickable) {
                    q1.X(1021907653)
                    // The gesture handler is rebuilt when slot 0 (state) reads 4 or slot 5
                    // (onLongClick, bits 16–18) reads 131072, which is 4 shifted by 15.
                    val invalid = ((dirty2 and 0xe) == 4) or ((0x70000 and dirty2) == 131072)
                    var remembered = q1.L()
                    if (invalid || remembered === a0.k.a) {
                        remembered = A.d_2(0, onLongClick, state)
                        q1.i0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val gestureHandler = remembered as (Any?) -> Unit
                    // Only a clickable box gets the handler, attached through F0.F_2.c with key
                    // A.i_2.a; the other branch keeps the plain modifier.
                    boxModifier = F0.F_2.c(emptyModifier, A.i_2.a, A.g_2(gestureHandler, 0))
                    q1.p(false)
                } else {
                    q1.X(1022064513)
                    q1.p(false)
                    boxModifier = emptyModifier
                }
                val measurePolicy = F.p_2.d(m0.c_2.a, true)
                val compositeKeyHash = q1.P
                val localMap = q1.m()
                val materialized = m0.a_2.c(q1, boxModifier)
                val constructor = L0.i_2.b
                // Node set-up order: q1.b0, then q1.l(constructor) or q1.l0() depending on q1.O,
                // then the measure policy, locals, key hash and modifier writes, closed by
                // q1.p(true) below. The key-hash writer runs only when q1.O is set or the stored
                // value differs.
                q1.b0()
                if (q1.O) {
                    q1.l(constructor)
                } else {
                    q1.l0()
                }
                a0.b_2.x(L0.i_2.f, q1, measurePolicy)
                a0.b_2.x(L0.i_2.e, q1, localMap)
                val setCompositeKeyHash = L0.i_2.g
                if (q1.O || q1.L() != compositeKeyHash) {
                    te.b_2.t(compositeKeyHash, q1, compositeKeyHash, setCompositeKeyHash)
                }
                a0.b_2.x(L0.i_2.d, q1, materialized)
                // Shifting right by 18 moves content's slot 6 (bits 19–21) into slot 0, so 1048576
                // arrives as 4.
                content.invoke(q1, (dirty2 shr 18) and 0xe)
                // Builds loadedContent's flags: 0x7e keeps slots 0 and 1 (state, onClick), and
                // shifting left by 3 moves option from slot 2 to loadedContent's slot 3, so 256
                // becomes 2048. The modifier is passed as null, matching the slot that
                // loadedContent forces.
                loadedContent(state, onClick, null, option, q1, ((dirty2 shl 3) and 0x1c00) or (dirty2 and 0x7e))
                q1.p(true)
            } else {
                q1.R()
                usedModifier = modifier
            }
            q1.t()?.d = A.c_2(state, onClick, option, usedModifier, clickable, onLongClick, content, changed)
        }

        @JvmStatic
        fun zalriVanDetailsSection(
            zalriVanDetails: Nb.c_2,
            selectedTariff: Int?,
            expanded: Boolean,
            onTariffInformationButtonClick: () -> Unit,
            onTariffDropdownClick: (Int) -> Unit,
            onConnectorAvailabilityButtonClick: () -> Unit,
            composer: a0.l_2,
            changed: Int
        ) {
            val q1 = composer as a0.q
            q1.Z(-1529067469)
            // Slot 0 is always checked and ORed in, even when the caller already set bits for it;
            // slots 1–5 are checked only when their bits in changed are clear.
            var dirty = (if (q1.i(zalriVanDetails)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q1.g(selectedTariff)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (q1.h(expanded)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (q1.i(onTariffInformationButtonClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (q1.i(onTariffDropdownClick)) 16384 else 8192)
            }
            val finalDirty = if ((0x30000 and changed) == 0)
                dirty or (if (q1.i(onConnectorAvailabilityButtonClick)) 131072 else 65536)
            else dirty
            // The mask 0x12493 covers bit 0 and the low bit of slots 0–5, and 74898 is 0x12492,
            // the all-value-2 pattern that lets q1.B() skip the body.
            if ((finalDirty and 0x12493) == 74898 && q1.B()) {
                q1.R()
            } else {
                // All six arguments are captured in Vc.o_2, which i0.d_2.e wraps under a fixed
                // group key; the section's content is built there, not in this function.
                com.bumptech.glide.c_2.l(
                    null,
                    i0.d_2.e(
                        1480832841,
                        Vc.o_2(
                            zalriVanDetails, selectedTariff, expanded, onTariffInformationButtonClick,
                            onTariffDropdownClick, onConnectorAvailabilityButtonClick
                        ),
                        q1
                    ),
                    q1, 48, 1
                )
            }
            q1.t()?.d = X.I_2(
                zalriVanDetails, selectedTariff, expanded, onTariffInformationButtonClick,
                onTariffDropdownClick, onConnectorAvailabilityButtonClick, changed
            )
        }

        @JvmStatic
        fun carwashProductsSummary(
            products: List<*>,
            allSelected: Boolean,
            onClick: () -> Unit,
            composer: a0.l_2,
            changed: Int
        ) {
            val q1 = composer as a0.q
            q1.Z(-1956072570)
            val dirty = changed or (if (q1.i(products)) 4 else 2) or (if (q1.h(allSelected)) 32 else 16) or
                (if (q1.i(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && q1.B()) {
                q1.R()
            } else {
                // The context is read from LocalContext, and the product-name transform below is
                // rebuilt whenever it changes.
                val context = q1.k(LocalContext) as Context
                val emptyModifier = m0.p_2.a
                val measurePolicy = F.w_2.a(F.k.c, m0.c_2.u, q1, 0)
                val compositeKeyHash = q1.P
                val localMap = q1.m()
                val materialized = m0.a_2.c(q1, emptyModifier)
                val constructor = L0.i_2.b
                q1.b0()
                if (q1.O) {
                    q1.l(constructor)
                } else {
                    q1.l0()
                }
                a0.b_2.x(L0.i_2.f, q1, measurePolicy)
                a0.b_2.x(L0.i_2.e, q1, localMap)
                val setCompositeKeyHash = L0.i_2.g
                if (q1.O || q1.L() != compositeKeyHash) {
                    te.b_2.t(compositeKeyHash, q1, compositeKeyHash, setCompositeKeyHash)
                }
                a0.b_2.x(L0.i_2.d, q1, materialized)
                val summary: String
                // When everything is selected a single resource string is shown. Otherwise the
                // products are joined with ", " using the transform from Jc.b_2(context, 0), so
                // [p1, p2] gives "t(p1), t(p2)" and an empty list gives an empty summary.
                if (allSelected) {
                    summary = A5.c_2.h(q1, -1142147642, 2131952063, q1, false)
                } else {
                    q1.X(-1142045714)
                    q1.X(5004770)
                    val contextChanged = q1.i(context)
                    var remembered = q1.L()
                    if (contextChanged || remembered === a0.k.a) {
                        remembered = Jc.b_2(context, 0)
                        q1.i0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val transform = remembered as (Any?) -> CharSequence
                    q1.p(false)
                    summary = products.joinToString(", ", transform = transform)
                    q1.p(false)
                }
                // Shifting left by 3 and masking with 0x1c00 moves onClick from slot 2 (bits 7–9)
                // to slot 3, where the callee i6.k.d takes it.
                i6.k.d(2131952064, summary, false, onClick, q1, (dirty shl 3) and 0x1c00, 4)
                F.c_2.d(q1, androidx.compose.foundation.layout.c_2.f(emptyModifier, 32f))
                q1.p(true)
            }
            // The restart takes its arguments in the order changed, 0, products, onClick,
            // allSelected, which differs from this function's parameter order; keep that order
            // when adding parameters.
            q1.t()?.d = Jc.c_2(changed, 0, products, onClick, allSelected)
        }

        @JvmStatic
        fun mapFilterOptions(
            firstToggleChecked: Boolean,
            secondToggleChecked: Boolean,
            thirdToggleChecked: Boolean,
            firstSwitchChecked: Boolean,
            secondSwitchChecked: Boolean,
            thirdSwitchChecked: Boolean,
            onFirstToggleChange: (Boolean) -> Unit,
            onSecondToggleChange: (Boolean) -> Unit,
            onThirdToggleChange: (Boolean) -> Unit,
            onFirstSwitchChange: (Boolean) -> Unit,
            onSecondSwitchChange: (Boolean) -> Unit,
            onThirdSwitchChange: (Boolean) -> Unit,
            composer: a0.l_2,
            changed: Int
        ) {
            val q1 = composer as a0.q
            q1.Z(590614436)
            // Ten parameters fill slots 0–9 of dirty, up to bit 30, so the two remaining callbacks
            // go into a second mask, dirty2.
            val dirty = changed or (if (q1.h(firstToggleChecked)) 4 else 2) or
                (if (q1.h(secondToggleChecked)) 32 else 16) or
                (if (q1.h(thirdToggleChecked)) 256 else 128) or
                (if (q1.h(firstSwitchChecked)) 2048 else 1024) or
                (if (q1.h(secondSwitchChecked)) 16384 else 8192) or
                (if (q1.h(thirdSwitchChecked)) 131072 else 65536) or
                (if (q1.i(onFirstToggleChange)) 1048576 else 524288) or
                (if (q1.i(onSecondToggleChange)) 8388608 else 4194304) or
                (if (q1.i(onThirdToggleChange)) 67108864 else 33554432) or
                (if (q1.i(onFirstSwitchChange)) 536870912 else 268435456)
            val dirty2 = (if (q1.i(onSecondSwitchChange)) 4 else 2) or (if (q1.i(onThirdSwitchChange)) 32 else 16)
            // Skips only when both masks show value 2 in every slot: 0x12492493 against 306783378
            // (0x12492492) for dirty, and 0x13 against 18 for dirty2's two slots.
            if ((dirty and 0x12492493) == 306783378 && (dirty2 and 0x13) == 18 && q1.B()) {
                q1.R()
            } else {
                val emptyModifier = m0.p_2.a
                val columnModifier = androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0f)
                val columnPolicy = F.w_2.a(F.k.c, m0.c_2.u, q1, 0)
                val columnKeyHash = q1.P
                val columnLocals = q1.m()
                val columnMaterialized = m0.a_2.c(q1, columnModifier)
                val constructor = L0.i_2.b
                q1.b0()
                if (q1.O) {
                    q1.l(constructor)
                } else {
                    q1.l0()
                }
                val setMeasurePolicy = L0.i_2.f
                a0.b_2.x(setMeasurePolicy, q1, columnPolicy)
                val setLocals = L0.i_2.e
                a0.b_2.x(setLocals, q1, columnLocals)
                val setCompositeKeyHash = L0.i_2.g
                if (q1.O || q1.L() != columnKeyHash) {
                    te.b_2.t(columnKeyHash, q1, columnKeyHash, setCompositeKeyHash)
                }
                val setModifier = L0.i_2.d
                a0.b_2.x(setModifier, q1, columnMaterialized)
                X.D3_2.b(
                    io.sentry.config.a_2.L(q1, 2131952078), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    W0.M_2.a(Ed.b_2.d, Ed.a_2.t, 0L, null, null, 0L, 0L, null, null, 16777214), q1, 0, 0, 131070
                )
                val spacing = 8f
                F.c_2.d(q1, androidx.compose.foundation.layout.c_2.f(emptyModifier, spacing))
                val rowArrangement = F.k.g
                val rowModifier = androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0f)
                val rowPolicy = F.r0_2.a(rowArrangement, m0.c_2.j, q1, 6)
                val rowKeyHash = q1.P
                val rowLocals = q1.m()
                val rowMaterialized = m0.a_2.c(q1, rowModifier)
                q1.b0()
                if (q1.O) {
                    q1.l(constructor)
                } else {
                    q1.l0()
                }
                a0.b_2.x(setMeasurePolicy, q1, rowPolicy)
                a0.b_2.x(setLocals, q1, rowLocals)
                if (q1.O || q1.L() != rowKeyHash) {
                    te.b_2.t(rowKeyHash, q1, rowKeyHash, setCompositeKeyHash)
                }
                a0.b_2.x(setModifier, q1, rowMaterialized)
                val rowScope = F.v0_2.a
                q1.X(5004770)
                // Each callback is rebuilt only when its own slot reads 4. Here that is slot 6
                // (0x380000) equal to 1048576, which is 4 shifted by 18. The number passed to
                // Bd.c_2 (5 to 10) differs for each handler.
                val firstToggleInvalid = (0x380000 and dirty) == 1048576
                var firstToggleCallback = q1.L()
                val empty = a0.k.a
                if (firstToggleInvalid || firstToggleCallback === empty) {
                    firstToggleCallback = Bd.c_2(onFirstToggleChange, 5)
                    q1.i0(firstToggleCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val firstToggleHandler = firstToggleCallback as (Boolean) -> Unit
                q1.p(false)
                // Each checked flag reaches its callee in slot 3 (bits 10–12): the first toggle is
                // shifted left by 9, the second by 6, the third by 3, the first switch stays put
                // and the other switches shift right by 3 and 6.
                B5.c_2.f(
                    2131231004, 2131952377, 2131952079, firstToggleChecked, firstToggleHandler,
                    rowScope.a(emptyModifier, 1.0f, false), q1, (dirty shl 9) and 0x1c00
                )
                F.c_2.d(q1, androidx.compose.foundation.layout.c_2.s(emptyModifier, spacing))
                q1.X(5004770)
                val secondToggleInvalid = (0x1c00000 and dirty) == 8388608
                var secondToggleCallback = q1.L()
                if (secondToggleInvalid || secondToggleCallback === empty) {
                    secondToggleCallback = Bd.c_2(onSecondToggleChange, 6)
                    q1.i0(secondToggleCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val secondToggleHandler = secondToggleCallback as (Boolean) -> Unit
                q1.p(false)
                B5.c_2.f(
                    2131231002, 2131952375, 2131952076, secondToggleChecked, secondToggleHandler,
                    rowScope.a(emptyModifier, 1.0f, false), q1, (dirty shl 6) and 0x1c00
                )
                F.c_2.d(q1, androidx.compose.foundation.layout.c_2.s(emptyModifier, spacing))
                q1.X(5004770)
                val thirdToggleInvalid = (0xe000000 and dirty) == 67108864
                var thirdToggleCallback = q1.L()
                if (thirdToggleInvalid || thirdToggleCallback === empty) {
                    thirdToggleCallback = Bd.c_2(onThirdToggleChange, 7)
                    q1.i0(thirdToggleCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val thirdToggleHandler = thirdToggleCallback as (Boolean) -> Unit
                q1.p(false)
                B5.c_2.f(
                    2131231003, 2131952376, 2131952077, thirdToggleChecked, thirdToggleHandler,
                    rowScope.a(emptyModifier, 1.0f, false), q1, (dirty shl 3) and 0x1c00
                )
                // Closes the row that holds the three toggles; the q1.p(true) near the end closes
                // the outer column.
                q1.p(true)
                F.c_2.d(q1, androidx.compose.foundation.layout.c_2.f(emptyModifier, 24f))
                q1.X(5004770)
                val firstSwitchInvalid = (0x70000000 and dirty) == 536870912
                var firstSwitchCallback = q1.L()
                if (firstSwitchInvalid || firstSwitchCallback === empty) {
                    firstSwitchCallback = Bd.c_2(onFirstSwitchChange, 8)
                    q1.i0(firstSwitchCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val firstSwitchHandler = firstSwitchCallback as (Boolean) -> Unit
                q1.p(false)
                U2.u_2.l(null, 2131952062, null, firstSwitchChecked, firstSwitchHandler, false, q1, dirty and 0x1c00, 37)
                val sectionSpacing = 16f
                F.c_2.d(q1, androidx.compose.foundation.layout.c_2.f(emptyModifier, sectionSpacing))
                q1.X(5004770)
                val secondSwitchInvalid = (dirty2 and 0xe) == 4
                var secondSwitchCallback = q1.L()
                if (secondSwitchInvalid || secondSwitchCallback === empty) {
                    secondSwitchCallback = Bd.c_2(onSecondSwitchChange, 9)
                    q1.i0(secondSwitchCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val secondSwitchHandler = secondSwitchCallback as (Boolean) -> Unit
                q1.p(false)
                U2.u_2.l(
                    null, 2131952080, null, secondSwitchChecked, secondSwitchHandler, false, q1,
                    (dirty shr 3) and 0x1c00, 37
                )
                F.c_2.d(q1, androidx.compose.foundation.layout.c_2.f(emptyModifier, sectionSpacing))
                q1.X(5004770)
                val thirdSwitchInvalid = (dirty2 and 0x70) == 32
                var thirdSwitchCallback = q1.L()
                if (thirdSwitchInvalid || thirdSwitchCallback === empty) {
                    thirdSwitchCallback = Bd.c_2(onThirdSwitchChange, 10)
                    q1.i0(thirdSwitchCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val thirdSwitchHandler = thirdSwitchCallback as (Boolean) -> Unit
                q1.p(false)
                U2.u_2.l(
                    null, 2131952081, null, thirdSwitchChecked, thirdSwitchHandler, false, q1,
                    (dirty shr 6) and 0x1c00, 37
                )
                F.c_2.d(q1, androidx.compose.foundation.layout.c_2.f(emptyModifier, 32f))
                q1.p(true)
            }
            q1.t()?.d = Kc.b_2(
                firstToggleChecked, secondToggleChecked, thirdToggleChecked, firstSwitchChecked,
                secondSwitchChecked, thirdSwitchChecked, onFirstToggleChange, onSecondToggleChange,
                onThirdToggleChange, onFirstSwitchChange, onSecondSwitchChange, onThirdSwitchChange, changed
            )
        }

        @JvmStatic
        fun priceBadge(
            modifier: m0.p_2?,
            price: Double?,
            priceLevel: Tb.h_2?,
            showPrice: Boolean,
            market: Tb.a_2,
            showIcon: Boolean,
            composer: a0.l_2,
            changed: Int,
            defaults: Int
        ) {
            val q1 = composer as a0.q
            q1.Z(-755392863)
            // Slot 0 (modifier) is set to 6 outright. The price level is checked through its
            // ordinal, with -1 standing for null, so a change between null and a level shows up.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q1.g(price)) 32 else 16)
            }
            var levelIndex = -1
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (q1.e(priceLevel?.ordinal ?: -1)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (q1.h(showPrice)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (q1.e(market.ordinal)) 16384 else 8192)
            }
            val iconDefault = defaults and 0x20
            var showIconValue = showIcon
            // Bit 0x20 of defaults means showIcon was not passed. Its slot is then set to 0x30000,
            // and the value is replaced by true inside the body.
            if (iconDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (q1.h(showIcon)) 131072 else 65536)
            }
            val usedModifier: m0.p_2?
            if ((0x12493 and dirty) == 74898 && q1.B()) {
                q1.R()
                usedModifier = modifier
            } else {
                val emptyModifier = m0.p_2.a
                usedModifier = emptyModifier
                if (iconDefault != 0) {
                    showIconValue = true
                }
                // Background colour by priority: Ed.a_2.B when no price is shown, Ed.a_2.C outside
                // BENELUX, otherwise the level's own colour, or UNKNOWN's colour when the level is
                // null.
                val backgroundColor: Long = if (!showPrice) {
                    Ed.a_2.B
                } else if (market != Tb.a_2.BENELUX) {
                    Ed.a_2.C
                } else if (priceLevel != null) {
                    priceLevel.b
                } else {
                    Tb.h_2.UNKNOWN.b
                }
                if (priceLevel != null) {
                    // The switch map turns the level's ordinal into a case number; cases 1 and 2
                    // use text colour Ed.a_2.h and every other case, including a null level (-1),
                    // uses Ed.a_2.m.
                    levelIndex = Yc.m_2.`$SwitchMap$Tb$h_2`[priceLevel.ordinal]
                }
                val textColor = if (levelIndex != 1 && levelIndex != 2) Ed.a_2.m else Ed.a_2.h
                // The price badge needs both showPrice and a non-null price; showPrice with a null
                // price falls through to the icon-only branch below.
                if (showPrice && price != null) {
                    q1.X(1720513243)
                    val shape = N.e_2.a(8)
                    val alignment = m0.c_2.v
                    // The badge size helper gets 48f alone when the icon shows, or 48f and 19f
                    // without it. It is clipped to a corner shape of 8 and then given the
                    // background Ed.a_2.n.
                    val badgeModifier = androidx.compose.foundation.a_2.b(
                        (if (showIconValue) androidx.compose.foundation.layout.c_2.o(emptyModifier, 48f)
                            else androidx.compose.foundation.layout.c_2.p(emptyModifier, 48f, 19f)).clip(shape),
                        Ed.a_2.n, shape
                    )
                    val borderModifier: m0.s_2
                    if (showIconValue) {
                        val border = i6.l_2.b(1f, Ed.a_2.o)
                        val brush = border.brush
                        borderModifier = i6.k.h(emptyModifier, border.width.value, brush, shape)
                    } else {
                        borderModifier = emptyModifier
                    }
                    // The border is added only with the icon; without it, the badge keeps just its
                    // clipped background.
                    val columnModifier = badgeModifier.f(borderModifier)
                    val columnPolicy = F.w_2.a(F.k.c, alignment, q1, 48)
                    val columnKeyHash = q1.P
                    val columnLocals = q1.m()
                    val columnMaterialized = m0.a_2.c(q1, columnModifier)
                    val constructor = L0.i_2.b
                    q1.b0()
                    if (q1.O) {
                        q1.l(constructor)
                    } else {
                        q1.l0()
                    }
                    val setMeasurePolicy = L0.i_2.f
                    a0.b_2.x(setMeasurePolicy, q1, columnPolicy)
                    val setLocals = L0.i_2.e
                    a0.b_2.x(setLocals, q1, columnLocals)
                    val setCompositeKeyHash = L0.i_2.g
                    if (q1.O || q1.L() != columnKeyHash) {
                        te.b_2.t(columnKeyHash, q1, columnKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = L0.i_2.d
                    a0.b_2.x(setModifier, q1, columnMaterialized)
                    // The coloured inner box is set by c_2.c to a 0.4 fraction when the icon
                    // shows, or 1.0 without it, after the full-width step from c_2.e.
                    val boxModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0f),
                            if (showIconValue) 0.4f else 1.0f
                        ),
                        backgroundColor, t0.J_2.a
                    )
                    val boxPolicy = F.p_2.d(m0.c_2.a, false)
                    val boxKeyHash = q1.P
                    val boxLocals = q1.m()
                    val boxMaterialized = m0.a_2.c(q1, boxModifier)
                    q1.b0()
                    if (q1.O) {
                        q1.l(constructor)
                    } else {
                        q1.l0()
                    }
                    a0.b_2.x(setMeasurePolicy, q1, boxPolicy)
                    a0.b_2.x(setLocals, q1, boxLocals)
                    if (q1.O || q1.L() != boxKeyHash) {
                        te.b_2.t(boxKeyHash, q1, boxKeyHash, setCompositeKeyHash)
                    }
                    a0.b_2.x(setModifier, q1, boxMaterialized)
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
                    // The price text keeps the price slot as given (bits 4–6, through the 0x70
                    // mask) and adds fixed bits 0x36c00 for the constant size, weight and flag
                    // arguments.
                    yf.c_2.j(
                        boxScope.a(
                            androidx.compose.foundation.layout.b_2.l(emptyModifier, 2f, 0.0f, 2).f(
                                if (!showIconValue) androidx.compose.foundation.layout.b_2.n(emptyModifier, 0.0f, 0.0f, 0.0f, 1f, 7)
                                else emptyModifier
                            ),
                            m0.c_2.e
                        ),
                        price, textColor, 12, fontWeight, false, q1, (dirty and 0x70) or 0x36c00, 0
                    )
                    q1.p(true)
                    q1.X(1886117798)
                    if (showIconValue) {
                        val icon = q1.compose { painterResource(2131230950) }
                        val tint = Ed.a_2.h
                        if (!(1.0f > 0.0)) {
                            G.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The icon gets a LayoutWeightElement with weight 1 and fill true, so it
                        // shares the column with the coloured box.
                        X.z1_2.a(icon, null, LayoutWeightElement(1.0f, true), tint, q1, 3120, 0)
                    }
                    q1.p(false)
                    q1.p(true)
                    q1.p(false)
                } else {
                    q1.X(1722380094)
                    val iconTint = Ed.a_2.m
                    val border = i6.l_2.b(1f, Ed.a_2.o)
                    val shape = N.e_2.a(8)
                    val brush = border.brush
                    B5.c_2.a(backgroundColor, 2131230950, iconTint, i6.k.h(emptyModifier, border.width.value, brush, shape), q1, 384, 0)
                    q1.p(false)
                }
            }
            // Passes showIconValue, which is already true when the icon used its default, together
            // with the unchanged defaults mask.
            q1.t()?.d = Yc.l_2(usedModifier, price, priceLevel, showPrice, market, showIconValue, changed, defaults)
        }

        @JvmStatic
        fun handlePopup(handleState: S.m_2, alignment: androidx.compose.ui.Alignment, content: i0.c_2, composer: a0.l_2, changed: Int) {
            val q1 = composer as a0.q
            q1.Z(476043083)
            // Bit 3 of changed selects which check q1 runs for handleState: q1.i when set, q1.g
            // when clear. The result fills slot 0 as 4 or 2.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) q1.g(handleState) else q1.i(handleState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q1.g(alignment)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (q1.i(content)) 256 else 128)
            }
            if (q1.O(dirty and 1, (dirty and 0x93) != 146)) {
                // Works out to: slot 0 reads 4, or bit 3 is set and q1.g(handleState) reports
                // true. Either one means the position provider must be rebuilt.
                val stateChanged = !((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !q1.g(handleState)))
                val invalid = ((dirty and 0x70) == 32) or stateChanged
                var positionProvider = q1.L()
                if (invalid || positionProvider === a0.k.a) {
                    // The provider captures both the alignment and the handle state, which is why
                    // a change in either one rebuilds it.
                    positionProvider = S.l_2(alignment, handleState)
                    q1.i0(positionProvider)
                }
                // The popup gets properties n1.w_2(false, Inherit, false). Content moves from slot
                // 2 to slot 3 by the left shift of 3, and 0x180 is a fixed slot 2.
                n1.i_2.a(
                    positionProvider as S.l_2, null, n1.w_2(false, n1.x_2.Inherit, false), content, q1,
                    ((dirty shl 3) and 0x1c00) or 0x180, 2
                )
            } else {
                q1.R()
            }
            q1.t()?.d = A.a_2(handleState, alignment, content, changed, 5)
        }

        @JvmStatic
        fun tutorialAnimatedContent(
            showcase: k8.l_2,
            visible: Boolean,
            index: Int,
            onClick: () -> Unit,
            composer: a0.l_2,
            changed: Int
        ) {
            val q1 = composer as a0.q
            q1.Z(-1265787547)
            // Four slots are always ORed in, and the mask 0x493 against 1170 (0x492) is the
            // all-value-2 pattern that lets q1.B() skip the body.
            val dirty = (if (q1.g(showcase)) 4 else 2) or changed or (if (q1.h(visible)) 32 else 16) or
                (if (q1.e(index)) 256 else 128) or (if (q1.i(onClick)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && q1.B()) {
                q1.R()
            } else {
                q1.X(1849434622)
                var transitionSpec = q1.L()
                // The transition spec is built once from X.M3_2(17) and never rebuilt, because no
                // argument feeds it.
                if (transitionSpec === a0.k.a) {
                    transitionSpec = X.M3_2(17)
                    q1.i0(transitionSpec)
                }
                @Suppress("UNCHECKED_CAST")
                val spec = transitionSpec as (Any?) -> Any?
                q1.p(false)
                // Shifting right by 3 moves visible from slot 1 down to slot 0, the callee's first
                // parameter; 0x186d80 adds fixed bits for the other arguments.
                androidx.compose.animation.a_2.a(
                    visible, null, spec, m0.c_2.e, "", null,
                    i0.d_2.e(-1568270782, cd.l_2(showcase, onClick, index), q1), q1,
                    ((dirty shr 3) and 0xe) or 0x186d80, 34
                )
            }
            q1.t()?.d = Gd.d_2(showcase, visible, index, onClick, changed)
        }

        @JvmStatic
        fun carwashLocationsFilter(
            showCarwashLocations: Boolean,
            carwashLocationProducts: List<*>,
            allProductsSelected: Boolean,
            onShowCarwashLocations: (Boolean) -> Unit,
            onNavigateToMapFiltersCarwashLocationProducts: () -> Unit,
            composer: a0.l_2,
            changed: Int
        ) {
            val q1 = composer as a0.q
            q1.Z(1144388117)
            val dirty = changed or (if (q1.h(showCarwashLocations)) 4 else 2) or
                (if (q1.i(carwashLocationProducts)) 32 else 16) or
                (if (q1.h(allProductsSelected)) 256 else 128) or
                (if (q1.i(onShowCarwashLocations)) 2048 else 1024) or
                (if (q1.i(onNavigateToMapFiltersCarwashLocationProducts)) 16384 else 8192)
            // Five slots are checked here, and 9362 is 0x2492, the all-value-2 pattern under the
            // mask 0x2493.
            if ((dirty and 0x2493) == 9362 && q1.B()) {
                q1.R()
            } else {
                val toggleType = Cc.n_2.SWITCH
                q1.X(5004770)
                // Rebuilt when slot 3 (onShowCarwashLocations, bits 10–12) reads 2048, which is 4
                // shifted by 9.
                val invalid = (dirty and 0x1c00) == 2048
                var callback = q1.L()
                if (invalid || callback === a0.k.a) {
                    callback = Bd.c_2(onShowCarwashLocations, 3)
                    q1.i0(callback)
                }
                @Suppress("UNCHECKED_CAST")
                val onCheckedChange = callback as (Boolean) -> Unit
                q1.p(false)
                // Shifting left by 12 moves showCarwashLocations from slot 0 into slot 4 (bits
                // 13–15), which is `checked` in expandableFilterSection. 0x180030 sets the toggle
                // type and content slots, and the final 1 marks the modifier as defaulted.
                expandableFilterSection(
                    null, toggleType, 2131230912, 2131952065, showCarwashLocations, onCheckedChange,
                    i0.d_2.e(
                        675612592,
                        Jc.d_2(0, carwashLocationProducts, onNavigateToMapFiltersCarwashLocationProducts, allProductsSelected),
                        q1
                    ),
                    q1, ((dirty shl 12) and 0xe000) or 0x180030, 1
                )
            }
            q1.t()?.d = Jc.a_2(
                showCarwashLocations, carwashLocationProducts, allProductsSelected, onShowCarwashLocations,
                onNavigateToMapFiltersCarwashLocationProducts, changed
            )
        }

        @JvmStatic
        fun chargingLocationsFilter(
            showChargingLocations: Boolean,
            showPlugTypeType2: Boolean,
            showPlugTypeCCS: Boolean,
            showPlugTypeChademo: Boolean,
            showAvailableChargingLocations: Boolean,
            showPublicChargingLocations: Boolean,
            showSemiPublicChargingLocations: Boolean,
            onShowChargingLocations: (Boolean) -> Unit,
            onShowPlugTypeType2: (Boolean) -> Unit,
            onShowPlugTypeCCS: (Boolean) -> Unit,
            onShowPlugTypeChademo: (Boolean) -> Unit,
            onShowAvailableChargingLocations: (Boolean) -> Unit,
            onShowPublicChargingLocations: (Boolean) -> Unit,
            onShowSemiPublicChargingLocations: (Boolean) -> Unit,
            composer: a0.l_2,
            changed: Int
        ) {
            val q1 = composer as a0.q
            q1.Z(-65842061)
            val dirtyStart = changed or (if (q1.h(showChargingLocations)) 4 else 2) or
                (if (q1.h(showPlugTypeType2)) 32 else 16) or (if (q1.h(showPlugTypeCCS)) 256 else 128)
            // Seven flags and three callbacks fill slots 0–9 of dirty; the last four callbacks go
            // into dirty2, which is checked with 0x493 against 1170.
            val dirty = dirtyStart or (if (q1.h(showPlugTypeChademo)) 2048 else 1024) or
                (if (q1.h(showAvailableChargingLocations)) 16384 else 8192) or
                (if (q1.h(showPublicChargingLocations)) 131072 else 65536) or
                (if (q1.h(showSemiPublicChargingLocations)) 1048576 else 524288) or
                (if (q1.i(onShowChargingLocations)) 8388608 else 4194304) or
                (if (q1.i(onShowPlugTypeType2)) 67108864 else 33554432) or
                (if (q1.i(onShowPlugTypeCCS)) 536870912 else 268435456)
            val dirty2 = (if (q1.i(onShowPlugTypeChademo)) 4 else 2) or
                (if (q1.i(onShowAvailableChargingLocations)) 32 else 16) or
                (if (q1.i(onShowPublicChargingLocations)) 256 else 128) or
                (if (q1.i(onShowSemiPublicChargingLocations)) 2048 else 1024)
            if ((dirty and 0x12492493) == 306783378 && (dirty2 and 0x493) == 1170 && q1.B()) {
                q1.R()
            } else {
                val toggleType = Cc.n_2.SWITCH
                q1.X(5004770)
                // Rebuilt when slot 7 (onShowChargingLocations, 0x1c00000) reads 8388608, which is
                // 4 shifted by 21.
                val invalid = (dirty and 0x1c00000) == 8388608
                var callback = q1.L()
                if (invalid || callback === a0.k.a) {
                    callback = Bd.c_2(onShowChargingLocations, 4)
                    q1.i0(callback)
                }
                @Suppress("UNCHECKED_CAST")
                val onCheckedChange = callback as (Boolean) -> Unit
                q1.p(false)
                // Same flag mapping as carwashLocationsFilter: showChargingLocations moves from
                // slot 0 to `checked` in slot 4. The other twelve arguments are captured only
                // inside Kc.c_2 for the expanded content.
                expandableFilterSection(
                    null, toggleType, 2131231001, 2131952066, showChargingLocations, onCheckedChange,
                    i0.d_2.e(
                        -405296882,
                        Kc.c_2(
                            showPlugTypeType2, showPlugTypeCCS, showPlugTypeChademo, showAvailableChargingLocations,
                            showPublicChargingLocations, showSemiPublicChargingLocations, onShowPlugTypeType2,
                            onShowPlugTypeCCS, onShowPlugTypeChademo, onShowAvailableChargingLocations,
                            onShowPublicChargingLocations, onShowSemiPublicChargingLocations
                        ),
                        q1
                    ),
                    q1, ((dirty shl 12) and 0xe000) or 0x180030, 1
                )
            }
            q1.t()?.d = Kc.a_2(
                showChargingLocations, showPlugTypeType2, showPlugTypeCCS, showPlugTypeChademo,
                showAvailableChargingLocations, showPublicChargingLocations, showSemiPublicChargingLocations,
                onShowChargingLocations, onShowPlugTypeType2, onShowPlugTypeCCS, onShowPlugTypeChademo,
                onShowAvailableChargingLocations, onShowPublicChargingLocations, onShowSemiPublicChargingLocations,
                changed
            )
        }

        @JvmStatic
        fun filterOptionRow(modifier: m0.s_2, iconRes: Int, textRes: Int, enabled: Boolean, composer: a0.l_2, changed: Int) {
            val q1 = composer as a0.q
            q1.Z(184585702)
            // Slot 0 is checked only when the caller left it unset; the same goes for slots 1–3
            // below.
            var dirty = if ((changed and 6) == 0) (if (q1.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q1.e(iconRes)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (q1.e(textRes)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (q1.h(enabled)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && q1.B()) {
                q1.R()
            } else {
                val alignment = m0.c_2.v
                // The row is drawn at 0.6 alpha when disabled, and the text below also switches
                // from Ed.a_2.m to Ed.a_2.p.
                val rowModifier = androidx.compose.foundation.layout.b_2.l(
                    androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0.0f, 8f, 1
                ).alpha(if (enabled) 1.0f else 0.6f)
                val measurePolicy = F.w_2.a(F.k.c, alignment, q1, 48)
                val compositeKeyHash = q1.P
                val localMap = q1.m()
                val materialized = m0.a_2.c(q1, rowModifier)
                val constructor = L0.i_2.b
                q1.b0()
                if (q1.O) {
                    q1.l(constructor)
                } else {
                    q1.l0()
                }
                a0.b_2.x(L0.i_2.f, q1, measurePolicy)
                a0.b_2.x(L0.i_2.e, q1, localMap)
                val setCompositeKeyHash = L0.i_2.g
                if (q1.O || q1.L() != compositeKeyHash) {
                    te.b_2.t(compositeKeyHash, q1, compositeKeyHash, setCompositeKeyHash)
                }
                a0.b_2.x(L0.i_2.d, q1, materialized)
                val icon = q1.compose { painterResource(iconRes) }
                val contentScale = ContentScale.FillHeight
                if (!(1.0f > 0.0)) {
                    G.a_2.a("invalid weight; must be greater than zero")
                }
                // The icon takes weight 1 with fill, padding from b_2.l and
                // ContentScale.FillHeight, which scales it to the available height and keeps its
                // aspect ratio.
                hd.m_2.b(
                    icon, null,
                    androidx.compose.foundation.layout.b_2.l(LayoutWeightElement(1.0f, true), 24f, 0.0f, 2), null,
                    contentScale, 0.0f, null, q1, 24624, 104
                )
                X.D3_2.b(
                    io.sentry.config.a_2.L(q1, textRes), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null,
                    W0.M_2.a(
                        Ed.b_2.i, if (enabled) Ed.a_2.m else Ed.a_2.p, U2.u_2.x(q1, 12), null, null, 0L, 0L, null,
                        null, 16777212
                    ),
                    q1, 0, 24576, 114686
                )
                q1.p(true)
            }
            q1.t()?.d = Mc.d_2(modifier, iconRes, textRes, enabled, changed)
        }

        @JvmStatic
        fun locationPriceIndicator(modifier: m0.s_2, color: Long, onClick: () -> Unit, composer: a0.l_2, changed: Int) {
            val q1 = composer as a0.q
            q1.Z(-1638782546)
            // Slots are ORed in without checking changed, so callers that pass flags for color and
            // onClick (as the two indicators do) still have them re-checked here.
            val dirty = changed or (if (q1.g(modifier)) 4 else 2) or (if (q1.f(color)) 32 else 16) or
                (if (q1.i(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && q1.B()) {
                q1.R()
            } else {
                // Reorders the flags for the callee: onClick moves from slot 2 to slot 0 (right
                // shift by 6) and modifier from slot 0 to slot 1 (left shift by 3), with fixed
                // bits 0xc00c00 added.
                X.u1_2.a(
                    onClick, modifier, N.e_2.a, Ed.a_2.m, 0L, X.T2_2.n(0.0f, 0f, 0.0f, 0.0f, 13),
                    i0.d_2.e(-981780756, Ac.e_2(color, 1), q1), q1,
                    ((dirty shr 6) and 0xe) or 0xc00c00 or ((dirty shl 3) and 0x70)
                )
            }
            q1.t()?.d = cd.k(modifier, color, onClick, changed, 2)
        }

        @JvmStatic
        fun fuelingLocationsSummary(
            fuelingLocationsSummaryList: List<*>,
            defaultProductId: String,
            onCheapestLocationClicked: (Any?) -> Unit,
            onExpensiveLocationClicked: (Any?) -> Unit,
            onListButtonClicked: () -> Unit,
            tutorialEnabled: Boolean,
            fuelingLocationsSummaryTutorialState: Uc.a_2,
            setFuelingLocationsSummaryTutorialState: (Uc.a_2) -> Unit,
            setTutorialShown: () -> Unit,
            composer: a0.l_2,
            changed: Int
        ) {
            val q1 = composer as a0.q
            q1.Z(1607828406)
            // Nine slots are always ORed in; the tutorial state counts through its ordinal, so
            // only a change of enum constant flips slot 6.
            val dirty = changed or (if (q1.i(fuelingLocationsSummaryList)) 4 else 2) or
                (if (q1.g(defaultProductId)) 32 else 16) or
                (if (q1.i(onCheapestLocationClicked)) 256 else 128) or
                (if (q1.i(onExpensiveLocationClicked)) 2048 else 1024) or
                (if (q1.i(onListButtonClicked)) 16384 else 8192) or
                (if (q1.h(tutorialEnabled)) 131072 else 65536) or
                (if (q1.e(fuelingLocationsSummaryTutorialState.ordinal)) 1048576 else 524288) or
                (if (q1.i(setFuelingLocationsSummaryTutorialState)) 8388608 else 4194304) or
                (if (q1.i(setTutorialShown)) 67108864 else 33554432)
            if ((0x2492493 and dirty) == 38347922 && q1.B()) {
                q1.R()
            } else {
                q1.X(1849434622)
                var expandedState = q1.L()
                val empty = a0.k.a
                // The expanded flag is a mutableStateOf(false) made once and kept across passes;
                // only the effects and content below change it.
                if (expandedState === empty) {
                    expandedState = mutableStateOf(false)
                    q1.i0(expandedState)
                }
                val expanded = expandedState as MutableState<Any?>
                q1.p(false)
                val showcaseState = hd.l_2.X(q1)
                var scope = q1.L()
                // The coroutine scope from a0.b_2.l is stored once and handed to the showcase
                // overlay.
                if (scope === empty) {
                    scope = a0.b_2.l(q1)
                    q1.i0(scope)
                }
                val coroutineScope = scope as CoroutineScope
                val itemHeight = 100f
                q1.X(-1746271574)
                // Rebuilt when tutorialEnabled (slot 5, 131072) or the state setter (slot 7,
                // 8388608) changes. a0.b_2.f below is given the summary list as its key.
                val summaryEffectInvalid = ((0x70000 and dirty) == 131072) or ((dirty and 0x1c00000) == 8388608)
                var summaryEffect = q1.L()
                if (summaryEffectInvalid || summaryEffect === empty) {
                    summaryEffect = cd.m_2(tutorialEnabled, setFuelingLocationsSummaryTutorialState, expanded, null)
                    q1.i0(summaryEffect)
                }
                @Suppress("UNCHECKED_CAST")
                val summaryBlock = summaryEffect as (Any?, Any?) -> Any?
                q1.p(false)
                a0.b_2.f(summaryBlock, q1, fuelingLocationsSummaryList)
                q1.X(-1633490746)
                // Rebuilt when the tutorial state slot reads 1048576 or q1.g reports a new
                // showcase state; it is then run against the tutorial state as key.
                val stateEffectInvalid = ((dirty and 0x380000) == 1048576) or q1.g(showcaseState)
                var stateEffect = q1.L()
                if (stateEffectInvalid || stateEffect === empty) {
                    stateEffect = cd.n_2(fuelingLocationsSummaryTutorialState, showcaseState, null)
                    q1.i0(stateEffect)
                }
                @Suppress("UNCHECKED_CAST")
                val stateBlock = stateEffect as (Any?, Any?) -> Any?
                q1.p(false)
                a0.b_2.f(stateBlock, q1, fuelingLocationsSummaryTutorialState)
                // The first and last summaries supply the colours of the two indicators. An empty
                // list gives UNKNOWN's colour for both, and a one-item list gives the same colour
                // twice.
                val firstSummary = fuelingLocationsSummaryList.firstOrNull() as Ja.b_2?
                val firstColor: Long = firstSummary?.a(defaultProductId)?.a()?.b ?: Tb.h_2.UNKNOWN.b
                // Colour changes are animated with tween(300), a 300-millisecond transition, so a
                // new list fades between colours rather than switching at once.
                val firstColorState = x.L_2.a(firstColor, tween(300), q1, 432, 8)
                val lastSummary = fuelingLocationsSummaryList.lastOrNull() as Ja.b_2?
                val lastColor: Long = lastSummary?.a(defaultProductId)?.a()?.b ?: Tb.h_2.UNKNOWN.b
                val lastColorState = x.L_2.a(lastColor, tween(300), q1, 432, 8)
                q1.X(1849434622)
                var onShowcaseDismiss = q1.L()
                if (onShowcaseDismiss === empty) {
                    onShowcaseDismiss = X.M3_2(15)
                    q1.i0(onShowcaseDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                val dismissHandler = onShowcaseDismiss as (Any?) -> Any?
                var onShowcaseClick = d2.a_2.f(q1, false, 1849434622)
                if (onShowcaseClick === empty) {
                    onShowcaseClick = X.M3_2(16)
                    q1.i0(onShowcaseClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickHandler = onShowcaseClick as (Any?) -> Any?
                q1.p(false)
                val scrim = G0.e_2(t0.s_2.b(0.6f, t0.s_2.b), 5)
                val showcaseOverlay = i0.d_2.e(
                    1073768353,
                    cd.p_2(setFuelingLocationsSummaryTutorialState, setTutorialShown, coroutineScope, showcaseState, 0),
                    q1
                )
                // The showcase gets the two handlers made once from X.M3_2, the showcase state, a
                // scrim built from t0.s_2.b at 0.6, the overlay, and content that captures the
                // list, the colours, expanded and the fixed item height of 100.
                ha.d_2.g(
                    dismissHandler, clickHandler, null, showcaseState, scrim, null, showcaseOverlay,
                    i0.d_2.e(
                        1891242768,
                        cd.s_2(
                            itemHeight, firstColorState, fuelingLocationsSummaryList, onCheapestLocationClicked,
                            defaultProductId, onListButtonClicked, lastColorState, onExpensiveLocationClicked, expanded
                        ),
                        q1
                    ),
                    q1, 14180406
                )
            }
            q1.t()?.d = ad.F_2(
                fuelingLocationsSummaryList, defaultProductId, onCheapestLocationClicked, onExpensiveLocationClicked,
                onListButtonClicked, tutorialEnabled, fuelingLocationsSummaryTutorialState,
                setFuelingLocationsSummaryTutorialState, setTutorialShown, changed
            )
        }

        @JvmStatic
        fun mostExpensiveLocationIndicator(
            showcase: k8.l_2,
            color: Long,
            onClick: () -> Unit,
            composer: a0.l_2,
            changed: Int
        ) {
            val q1 = composer as a0.q
            q1.Z(-591495331)
            // Same flags and delegation as cheapestLocationIndicator, with MOST_EXPENSIVE as the
            // showcase target and 1 as the cd.k value.
            val dirty = changed or (if (q1.g(showcase)) 4 else 2) or (if (q1.f(color)) 32 else 16) or
                (if (q1.i(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && q1.B()) {
                q1.R()
            } else {
                val emptyModifier = m0.p_2.a
                val padding = 0f
                locationPriceIndicator(
                    showcase.a(emptyModifier, Uc.a_2.MOST_EXPENSIVE, k8.m_2.a, F.n0_2(padding, padding, padding, padding)),
                    color, onClick, q1, dirty and 0x3f0
                )
            }
            q1.t()?.d = cd.k(showcase, color, onClick, changed, 1)
        }

        @JvmStatic
        fun tutorialTooltip(
            showcase: k8.k,
            state: Uc.a_2,
            setState: (Uc.a_2) -> Unit,
            onDismiss: () -> Unit,
            composer: a0.l_2,
            changed: Int
        ) {
            val q1 = composer as a0.q
            q1.Z(-1502781332)
            var dirty = if ((changed and 6) == 0) (if (q1.g(showcase)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q1.e(state.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (q1.i(setState)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (q1.i(onDismiss)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && q1.B()) {
                q1.R()
            } else {
                q1.X(-1746271574)
                // The next-button handler is rebuilt when any of slots 1–3 (state, setState,
                // onDismiss) reads 4: 32, 256 and 2048 respectively.
                val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)
                var onNext = q1.L()
                if (invalid || onNext === a0.k.a) {
                    onNext = Rc.c_2(state, setState, onDismiss, 14)
                    q1.i0(onNext)
                }
                @Suppress("UNCHECKED_CAST")
                val onNextClick = onNext as () -> Unit
                q1.p(false)
                // Title, description and button each come from a nullable resource number on the
                // state. Each is looked up only when present, and when missing the text becomes
                // empty instead of null.
                val titleRes = state.a
                q1.X(-1063814965)
                val title = if (titleRes == null) null else io.sentry.config.a_2.L(q1, titleRes.toInt())
                q1.p(false)
                val titleText = title ?: ""
                q1.X(-1063812533)
                val descriptionRes = state.b
                val description = if (descriptionRes == null) null else io.sentry.config.a_2.L(q1, descriptionRes.toInt())
                q1.p(false)
                val descriptionText = description ?: ""
                q1.X(-1063809653)
                val buttonRes = state.c
                val button = if (buttonRes != null) io.sentry.config.a_2.L(q1, buttonRes.toInt()) else null
                q1.p(false)
                val buttonText = button ?: ""
                hd.m_2.f(
                    hd.k.f(showcase, k8.g_2.a, 2), titleText, descriptionText, null, buttonText, onNextClick, null,
                    null, false, null, null, null, false, q1, 0, 16328
                )
            }
            q1.t()?.d = Cc.i_2(showcase, state, setState, onDismiss, changed, 3)
        }

        @JvmStatic
        fun selectionHandle(
            handleState: S.m_2,
            isStartHandle: Boolean,
            direction: ResolvedTextDirection,
            handlesCrossed: Boolean,
            size: Long,
            lineHeight: Float,
            modifier: m0.s_2,
            composer: a0.l_2,
            changed: Int
        ) {
            var sizeValue = size
            val q1 = composer as a0.q
            q1.Z(-466280168)
            // As in handlePopup, bit 3 of changed selects q1.i or q1.g for the handle state.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) q1.g(handleState) else q1.i(handleState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q1.h(isStartHandle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (q1.g(direction)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (q1.h(handlesCrossed)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // Slot 4 (size) is set to 0x2000 without checking size; lineHeight gets no slot at
                // all, so it never affects skipping.
                dirty = dirty or 0x2000
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (q1.g(modifier)) 1048576 else 524288)
            }
            val usedSize: Long
            if (q1.O(dirty and 1, (0x82493 and dirty) != 533650)) {
                q1.T()
                val dirtyAfterDefaults: Int
                // The passed size is kept only when bit 0 of changed is set and q1.z() is false;
                // in every other case it is replaced by the fixed value. In both branches the slot
                // 4 bits are cleared.
                if ((changed and 1) != 0 && !q1.z()) {
                    q1.R()
                    dirtyAfterDefaults = dirty and 0xe000.inv()
                } else {
                    dirtyAfterDefaults = dirty and 0xe000.inv()
                    sizeValue = 9205357640488583168L
                }
                q1.q()
                // Start handle: true for Ltr uncrossed or Rtl crossed. End handle: exactly the
                // opposite. So an Ltr start handle points left until the handles cross.
                val pointsLeft: Boolean = if (isStartHandle) {
                    !((direction != ResolvedTextDirection.Ltr || handlesCrossed) && (direction != ResolvedTextDirection.Rtl || !handlesCrossed))
                } else {
                    !(direction == ResolvedTextDirection.Ltr && !handlesCrossed || direction == ResolvedTextDirection.Rtl && handlesCrossed)
                }
                val alignment = if (pointsLeft) m0.a_2.b else m0.a_2.a
                val stateBits = dirtyAfterDefaults and 0xe
                // Kotlin's `or` on Booleans does not short-circuit, so q1.h(pointsLeft) runs on
                // every pass whatever the other two parts give.
                val invalid = ((dirtyAfterDefaults and 0x70) == 32) or
                    (stateBits == 4 || (dirtyAfterDefaults and 8) != 0 && q1.i(handleState)) or
                    q1.h(pointsLeft)
                var semantics = q1.L()
                if (invalid || semantics === a0.k.a) {
                    semantics = S.e_2(handleState, isStartHandle, pointsLeft)
                    q1.i0(semantics)
                }
                @Suppress("UNCHECKED_CAST")
                val semanticsBlock = semantics as (Any?) -> Unit
                // Semantics are added with mergeDescendants false, using the remembered block from
                // S.e_2.
                val handleModifier = modifier.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                val viewConfiguration = q1.k(LocalViewConfiguration) as ViewConfiguration
                usedSize = sizeValue
                // handlePopup gets only the state slot (stateBits) plus a fixed content slot
                // 0x180; its alignment slot stays 0, so handlePopup checks the alignment itself.
                handlePopup(
                    handleState, alignment,
                    i0.d_2.e(1365123137, S.c_2(viewConfiguration, usedSize, pointsLeft, handleModifier, handleState), q1),
                    q1, stateBits or 0x180
                )
            } else {
                q1.R()
                usedSize = sizeValue
            }
            q1.t()?.d = S.d_2(handleState, isStartHandle, direction, handlesCrossed, usedSize, lineHeight, modifier, changed)
        }

        @JvmStatic
        fun defaultHandle(modifier: m0.s_2, isVisible: () -> Boolean, pointsLeft: Boolean, composer: a0.l_2, changed: Int) {
            val q1 = composer as a0.q
            q1.Z(2111672474)
            // Slot 0 is checked only when unset, while slots 1 and 2 are always checked and ORed
            // in.
            val dirty = (if ((changed and 6) == 0) (if (q1.g(modifier)) 4 else 2) or changed else changed) or
                (if (q1.i(isVisible)) 32 else 16) or (if (q1.h(pointsLeft)) 256 else 128)
            if (q1.O(dirty and 1, (dirty and 0x93) != 146)) {
                // The size comes from S.B_2.a and S.B_2.b, and the drawing from S.i_2, which
                // captures isVisible and pointsLeft.
                F.c_2.d(
                    q1,
                    m0.a_2.a(
                        androidx.compose.foundation.layout.c_2.p(modifier, S.B_2.a, S.B_2.b),
                        S.i_2(isVisible, pointsLeft)
                    )
                )
            } else {
                q1.R()
            }
            q1.t()?.d = S.f_2(modifier, isVisible, pointsLeft, changed)
        }

        @JvmStatic
        fun expandableFilterSection(
            modifier: m0.s_2?,
            toggleType: Cc.n_2,
            iconRes: Int,
            titleRes: Int,
            checked: Boolean,
            onCheckedChange: (Boolean) -> Unit,
            content: i0.c_2,
            composer: a0.l_2,
            changed: Int,
            defaults: Int
        ) {
            val q1 = composer as a0.q
            q1.Z(198241989)
            val modifierDefault = defaults and 1
            var dirty: Int
            var usedModifier = modifier
            // Bit 0 of defaults means modifier was not passed: slot 0 is set to 6 and the body
            // uses m0.p_2.a instead.
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (q1.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (q1.e(toggleType.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (q1.e(iconRes)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (q1.e(titleRes)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (q1.h(checked)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (q1.i(onCheckedChange)) 131072 else 65536)
            }
            val finalDirty = if ((0x180000 and changed) == 0) dirty or (if (q1.i(content)) 1048576 else 524288) else dirty
            // The mask 0x92493 against 599186 (0x92492) covers slots 0–6. When the body is
            // skipped, usedModifier stays the passed value, which may be null.
            if ((finalDirty and 0x92493) == 599186 && q1.B()) {
                q1.R()
            } else {
                usedModifier = if (modifierDefault != 0) m0.p_2.a else usedModifier
                q1.X(1849434622)
                val remembered = q1.L()
                // The interaction source is read from the stored slot, or made by te.b_2.h(q1)
                // when the slot holds the marker.
                val interactionSource = (if (remembered === a0.k.a) te.b_2.h(q1) else remembered) as MutableInteractionSource
                q1.p(false)
                // The rotation animates to 180 when checked and to 360 when not, over tween(300).
                val rotation = y.h_2.b(if (checked) 180.0f else 360.0f, tween(300), "", null, q1, 3120, 20)
                com.bumptech.glide.c_2.l(
                    usedModifier,
                    i0.d_2.e(
                        -857371665,
                        Cc.m_2(interactionSource, onCheckedChange, checked, iconRes, titleRes, toggleType, rotation, content),
                        q1
                    ),
                    q1, (finalDirty and 0xe) or 0x30, 0
                )
            }
            // The restart gets usedModifier, already resolved to m0.p_2.a when defaulted, together
            // with the original defaults mask.
            q1.t()?.d = Cc.j(usedModifier, toggleType, iconRes, titleRes, checked, onCheckedChange, content, changed, defaults)
        }
    }

}
