package app.di.executors

import Gc.FeedbackViewModel
import Rb.FeedbackItem
import Ub.SaveableLocation
import Uc.MapAnalyticsEventsViewModel
import Uc.MapViewModel
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Trace
import android.text.Layout
import android.util.Log
import android.view.View
import android.view.ViewParent
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalContext
import com.smartlook.android.core.api.extension.ModifierExtKt
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.reflect.KClass
import nl.qualadex.one.presentation.feedback.FeedbackActivity
import nl.qualadex.one.presentation.savelocation.SaveLocationActivity
import a0.*
import W0.a
import t0.b
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import m0.compose
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Leaves drag handling to subclasses: five members are abstract and must be implemented, while
 * onViewCaptured and the two drag-range getters have defaults (a no-op and 0). A subclass that
 * overrides neither range getter reports 0 for both axes.
 */
abstract class AppHelpers {
    open fun getViewHorizontalDragRange(view: View): Int {
        return 0
    }

    abstract fun onFlingFinished(target: c6.u_2, xVelocity: Float, yVelocity: Float)

    open fun onViewCaptured(view: View, activePointerId: Int) {
    }

    abstract fun onEdgeDragStarted(edgeFlags: Int)

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    abstract fun onViewReleased(releasedChild: View, xVelocity: Float, yVelocity: Float)

    abstract fun tryCaptureView(child: View, pointerId: Int): Boolean

    /**
     * Unlike getViewHorizontalDragRange, this getter takes no view, so an override cannot return a
     * different range per child.
     */
    open fun getViewVerticalDragRange(): Int {
        return 0
    }

    abstract fun clampViewPositionHorizontal(child: View, left: Int): Int

    abstract fun clampViewPositionVertical(child: View, top: Int): Int

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_FLAGS = 0

        /**
         * Reflection caches for android.os.Trace; isTraceTagEnabled fills sMethodTraceIsTagEnabled
         * and sTraceTagApp on its first call below API 29 and reuses them afterwards. They are
         * plain vars with no synchronization, so two threads making the first call at the same
         * time may both do the lookup, which stores the same results.
         */
        @JvmField
        var sMethodTraceIsTagEnabled: Method? = null

        @JvmField
        var sMethodTraceBeginSection: Method? = null

        @JvmField
        var sMethodTraceEndSection: Method? = null

        /**
         * Holds the value of Trace.TRACE_TAG_APP read by reflection; it stays 0 until that path
         * runs and is meaningful only once sMethodTraceIsTagEnabled is non-null.
         */
        @JvmField
        var sTraceTagApp: Long = 0

        /**
         * Computes how far to shift a left-to-right, ellipsized line whose content starts left of
         * 0 (negative getLineLeft) so that the ellipsis ends inside the layout width; every other
         * line gets 0. The ellipsis position is measured from the line's left edge and widened by
         * the measured width of U+2026, and the gap left to getWidth() is added to the overhang,
         * halved when the paragraph is centered.
         */
        @JvmStatic
        fun getEllipsisOffsetLeft(layout: Layout, line: Int, paint: Paint): Float {
            val lineLeft: Float = layout.getLineLeft(line)
            val rtl: Boolean = layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT
            if (layout.getEllipsisCount(line) > 0 && !rtl && lineLeft < 0f) {
                val lineStart: Int = layout.getLineStart(line)
                // Example: lineLeft = -20, getPrimaryHorizontal at the ellipsis = 150, ellipsis
                // width 10 and getWidth() = 200 give positionRtl = 170 and ellipsisOffsetStart =
                // 180, so a normally aligned line shifts by 20 + 20 = 40 and a centered one by 20
                // + 10 = 30.
                val positionRtl: Float = layout.getPrimaryHorizontal(lineStart + layout.getEllipsisStart(line)) - lineLeft
                val ellipsisWidth: Float = paint.measureText("\u2026")
                val ellipsisOffsetStart: Float = positionRtl + ellipsisWidth
                val shift: Float = if (layout.getParagraphAlignment(line) === Layout.Alignment.ALIGN_CENTER) {
                    val shiftRtl: Float = Math.abs(lineLeft)
                    val centerOffset: Float = (layout.getWidth().toFloat() - ellipsisOffsetStart) / 2f
                    shiftRtl + centerOffset
                } else {
                    Math.abs(lineLeft) + (layout.getWidth().toFloat() - ellipsisOffsetStart)
                }
                return shift
            }
            return 0f
        }

        /**
         * Counterpart of getEllipsisOffsetLeft for right-to-left lines that run past the layout on
         * the right (getLineRight greater than getWidth()). Lines with no ellipsis, left-to-right
         * lines and right-to-left lines that fit all return 0.
         */
        @JvmStatic
        fun getEllipsisOffsetRight(layout: Layout, line: Int, paint: Paint): Float {
            if (layout.getEllipsisCount(line) > 0) {
                val rtl: Boolean = layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT
                if (rtl && layout.getWidth().toFloat() < layout.getLineRight(line)) {
                    val lineStart: Int = layout.getLineStart(line)
                    val positionRtl: Float = layout.getPrimaryHorizontal(lineStart + layout.getEllipsisStart(line))
                    // Example: getWidth() = 200, getLineRight = 230, ellipsis at x = 60 and
                    // ellipsis width 10 give ellipsisOffsetEnd = 170 and ellipsisOffsetStart =
                    // 180; a normally aligned line returns -30 - 20 = -50 and a centered one -30 -
                    // 10 = -40.
                    val ellipsisOffsetEnd: Float = layout.getLineRight(line) - positionRtl
                    val ellipsisWidth: Float = paint.measureText("\u2026")
                    val ellipsisOffsetStart: Float = ellipsisOffsetEnd + ellipsisWidth
                    val shift: Float = if (layout.getParagraphAlignment(line) === Layout.Alignment.ALIGN_CENTER) {
                        val lineLayoutWidth: Float = layout.getWidth().toFloat() - layout.getLineRight(line)
                        val occupiedWidth: Float = (layout.getWidth().toFloat() - ellipsisOffsetStart) / 2f
                        lineLayoutWidth - occupiedWidth
                    } else {
                        layout.getWidth().toFloat() - layout.getLineRight(line) - (layout.getWidth().toFloat() - ellipsisOffsetStart)
                    }
                    return shift
                }
            }
            return 0f
        }

        /**
         * Blocks until the future completes. It retries get() after each InterruptedException
         * instead of giving up, then sets the thread's interrupt flag again in finally so callers
         * still see the interruption. ExecutionException and CancellationException from get()
         * propagate unchanged, and the flag is restored on those paths too.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun awaitFuture(futureToWait: Future<*>): Any? {
            var interrupted = false
            try {
                while (true) {
                    try {
                        // Returning from inside the loop is the only normal exit; there is no
                        // timeout, so a future that never completes keeps this thread blocked.
                        return futureToWait.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        /**
         * An InvocationTargetException is never logged: its cause is rethrown directly when it is
         * a RuntimeException and wrapped in a new RuntimeException otherwise, including when the
         * cause is null. Only other exceptions, such as NoSuchFieldException,
         * NoSuchMethodException or IllegalAccessException from the lookup, reach the verbose log
         * line and return normally.
         */
        @JvmStatic
        fun logReflectionError(methodName: String, e: Exception) {
            if (e is InvocationTargetException) {
                val cause: Throwable? = e.cause
                if (cause is RuntimeException) {
                    throw cause
                } else {
                    throw RuntimeException(e.cause)
                }
            }
            Log.v("Trace", "Unable to call $methodName via reflection", e)
        }

        /**
         * Returns the 5-bit field that starts at bit bitsBegin, so the result is always 0..31.
         * Example: value = 928 (binary 1110100000) and bitsBegin = 5 give 928 shr 5 = 29, and 29
         * and 0x1f = 29. Kotlin's Int shr uses only the low 5 bits of the shift count, so a
         * bitsBegin of 32 acts like 0.
         */
        @JvmStatic
        fun extractBits(value: Int, bitsBegin: Int): Int {
            return (value shr bitsBegin) and 0x1f
        }

        /**
         * On API 29 and above the answer comes from L2.a_2.c(). Below that,
         * Trace.isTagEnabled(long) and the TRACE_TAG_APP constant are looked up once by
         * reflection, and the method is invoked with that tag.
         */
        @JvmStatic
        fun isTraceTagEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                return L2.a_2.c()
            }
            try {
                // Only the method field is tested, so both lookups run together; the tag is read
                // first, and if either lookup throws, the method stays null and the next call
                // repeats both.
                if (sMethodTraceIsTagEnabled == null) {
                    sTraceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    sMethodTraceIsTagEnabled = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                return sMethodTraceIsTagEnabled!!.invoke(null, sTraceTagApp) as Boolean
            } catch (e: Exception) {
                // logReflectionError throws for an InvocationTargetException, so the false result
                // is reached only for lookup or access failures.
                logReflectionError("isTagEnabled", e)
                return false
            }
        }

        /**
         * Reads the "http.protocol.version" entry from the parameters and returns se.q.f when it
         * is absent. A value that is present is cast to se.x_2, so a value of any other type
         * throws ClassCastException.
         */
        @JvmStatic
        fun getProtocolVersion(params: Te.c_2): se.x_2 {
            B5.c_2.E(params, "HTTP parameters")
            val version: Any? = params.b("http.protocol.version")
            if (version == null) {
                return se.q.f
            }
            return version as se.x_2
        }

        /**
         * Returns an empty string for a null price. With isCreditCard (the default) the price uses
         * the default locale's currency format for the given ISO 4217 code, EUR unless another is
         * passed; Currency.getInstance throws IllegalArgumentException for an unknown code.
         * Otherwise the price is a plain number in the default locale with exactly two decimals.
         */
        @JvmStatic
        fun formatCurrency(price: Double?, currency: String = "EUR", isCreditCard: Boolean = true): String {
            if (price != null) {
                val formatted: String
                if (isCreditCard) {
                    val nf2: NumberFormat = NumberFormat.getCurrencyInstance()
                    // HALF_UP rounds ties away from zero at the format's last fraction digit; the
                    // binary value of the double decides what counts as a tie.
                    nf2.setRoundingMode(RoundingMode.HALF_UP)
                    nf2.setCurrency(Currency.getInstance(currency))
                    formatted = nf2.format(price)
                } else {
                    val nf2: NumberFormat = NumberFormat.getInstance(Locale.getDefault())
                    nf2.setRoundingMode(RoundingMode.HALF_UP)
                    // Minimum and maximum are both 2, so every result has exactly two decimals:
                    // 12.5 becomes 12.50 and 3.456 becomes 3.46, using the default locale's
                    // separator (12,50 in a Dutch locale).
                    nf2.setMinimumFractionDigits(2)
                    nf2.setMaximumFractionDigits(2)
                    formatted = nf2.format(price)
                }
                return formatted
            }
            return ""
        }

        /**
         * Builds "user:password@host:port" from the component holder. The user-info prefix appears
         * only when a username is set, ":password" only when a password is set as well, and the
         * port only when it is non-zero and differs from urlComponents.c().b. Example: username
         * "u", no password, host "h" and port 8080 with c().b = 443 give "u@h:8080"; port 443
         * gives "u@h". Nothing is percent-encoded here.
         */
        @JvmStatic
        fun buildAuthority(urlComponents: Q8.C_2): String {
            val sb: StringBuilder = StringBuilder()
            val userInfoSB = StringBuilder()
            val username: String? = urlComponents.e
            val passwd: String? = urlComponents.f
            if (username != null) {
                userInfoSB.append(username)
                if (passwd != null) {
                    userInfoSB.append(':')
                    userInfoSB.append(passwd)
                }
                userInfoSB.append("@")
            }
            sb.append(userInfoSB.toString())
            sb.append(urlComponents.a)
            val port: Int = urlComponents.c
            if (port != 0 && port != urlComponents.c().b) {
                sb.append(":")
                sb.append(urlComponents.c.toString())
            }
            return sb.toString()
        }

        /**
         * Converts the string with the named charset. A null or empty charset name is rejected
         * with IllegalArgumentException, but an unknown charset name falls back to the platform
         * default encoding through the parameterless getBytes.
         */
        @JvmStatic
        fun encodeToBytes(urlencoded: String, charset: String?): ByteArray {
            B5.c_2.E(urlencoded, "Input")
            if (charset == null) {
                throw IllegalArgumentException("Charset may not be null")
            } else if (charset.isEmpty()) {
                throw IllegalArgumentException("Charset may not be empty")
            } else {
                return try {
                    (urlencoded as java.lang.String).getBytes(charset)
                } catch (e: UnsupportedEncodingException) {
                    (urlencoded as java.lang.String).bytes
                }
            }
        }

        /**
         * Joins the segment list in urlComponents.h with "/". An empty list gives "", a single
         * empty segment gives "/", and a leading empty segment produces a leading slash: ["", "a",
         * "b"] gives "/a/b", while ["a", "b"] gives "a/b".
         */
        @JvmStatic
        fun buildPath(urlComponents: Q8.C_2): String {
            val segments: List<String> = urlComponents.h
            if (segments.isEmpty()) {
                return ""
            }
            // A single non-empty segment comes back unchanged, the same result joinToString would
            // give; the separate branch matters for the single empty segment, which joinToString
            // would turn into "" instead of "/".
            if (segments.size == 1) {
                if (segments.first().length == 0) {
                    return "/"
                }
                return segments.first()
            }
            return segments.joinToString("/")
        }

        @JvmStatic
        fun getJavaClass(kotlinClass: KClass<*>): Class<*> {
            return kotlinClass.java
        }

        /**
         * Maps primitive Java classes to their wrapper types (int to java.lang.Integer, boolean to
         * java.lang.Boolean and so on), with void mapped to java.lang.Void. Classes that are not
         * primitive come back unchanged.
         */
        @JvmStatic
        fun getBoxedJavaClass(kotlinClass: KClass<*>): Class<*> {
            val r: Class<*> = kotlinClass.java
            return if (r.isPrimitive) {
                when (r.name) {
                    "boolean" -> Boolean::class.javaObjectType
                    "double" -> Double::class.javaObjectType
                    "byte" -> Byte::class.javaObjectType
                    "void" -> Void::class.java
                    "char" -> Char::class.javaObjectType
                    "int" -> Int::class.javaObjectType
                    "short" -> Short::class.javaObjectType
                    "long" -> Long::class.javaObjectType
                    "float" -> Float::class.javaObjectType
                    else -> r
                }
            } else {
                r
            }
        }

        @JvmStatic
        fun getKotlinClass(javaClass: Class<*>): KClass<*> {
            return javaClass.kotlin
        }

        /**
         * Returns the view's real parent when it has one. Otherwise it uses the object stored as a
         * tag under the given resource id, but only if that object implements ViewParent; with no
         * parent and no suitable tag the result is null.
         */
        @JvmStatic
        fun getViewParentOrTag(view: View): ViewParent? {
            val parent: ViewParent? = view.getParent()
            return if (parent != null) {
                parent
            } else {
                val tag: Any? = view.getTag(2131362394)
                if (tag is ViewParent) {
                    tag
                } else {
                    null
                }
            }
        }

        /**
         * Builds Headers from alternating names and values. An odd count or any null entry throws
         * IllegalArgumentException before validation. Every entry is trimmed, so (" Accept ", "
         * text/plain ") is stored as ("Accept", "text/plain"). Each pair is then checked by
         * checkHeaderName and checkHeaderValue, and the first bad character throws.
         */
        @JvmStatic
        fun headersOf(vararg namesAndValues: String?): okhttp3.Headers {
            if (namesAndValues.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            val namesAndValues2: Array<String> = Array(namesAndValues.size) { i ->
                (namesAndValues[i] ?: throw IllegalArgumentException("Headers cannot be null")).trim()
            }
            // Stepping by 2 visits each name at an even index with its value at the next index;
            // the even size checked above keeps i + 1 in range.
            for (i in namesAndValues2.indices step 2) {
                val name: String = namesAndValues2[i]
                val value: String = namesAndValues2[i + 1]
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            return okhttp3.Headers(namesAndValues2)
        }

        /**
         * Accepts only visible ASCII, from '!' (0x21) to '~' (0x7e). An empty name, a space, a
         * control character or any non-ASCII character throws IllegalArgumentException, whose
         * message comes from ae.b_2.i with the character code, its index and the name.
         */
        @JvmStatic
        fun checkHeaderName(name: String) {
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            }
            for (i in 0 until name.length step 1) {
                val c: Char = name[i]
                if ('!' > c || c >= '\u007f') {
                    throw IllegalArgumentException(
                        ae.b_2.i(
                            "Unexpected char %#04x at %d in header name: %s",
                            c.code,
                            i,
                            name
                        ).toString()
                    )
                }
            }
        }

        /**
         * Allows tab plus printable ASCII from space (0x20) to '~' (0x7e); unlike names, values
         * may be empty and may contain spaces. On the first character outside that set it throws,
         * and the value itself is appended after ": " unless ae.b_2.q(name) returns true.
         */
        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            for (i: Int in 0 until value.length step 1) {
                val c: Char = value[i]
                if (c != '\t'
                    && (' ' > c || c >= '\u007f')
                ) {
                    throw IllegalArgumentException(
                        StringBuilder().append(
                            ae.b_2.i(
                                "Unexpected char %#04x at %d in %s value",
                                c.code,
                                i,
                                name
                            )
                        ).append(if (ae.b_2.q(name)) "" else ": ".plus(value)).toString()
                    )
                }
            }
        }

        @JvmStatic
        fun mapCursorToRows(cursor: SQLiteStatement): List<B2.h_2> {
            val mapColumnCursor: Int = getColumnIndex(cursor, "id")
            val sequenceNumberColumnCursor: Int = getColumnIndex(cursor, "seq")
            val fromColumnCursor: Int = getColumnIndex(cursor, "from")
            val toColumnCursor: Int = getColumnIndex(cursor, "to")
            val fkColumns: MutableList<B2.h_2> = ArrayList()
            // The loop runs while cursor.u0() returns true. The statement is neither reset nor
            // passed to any cleanup call here, so it stays with the caller.
            while (cursor.u0()) {
                fkColumns.add(
                    B2.h_2(
                        cursor.getLong(mapColumnCursor).toInt(),
                        cursor.getLong(sequenceNumberColumnCursor).toInt(),
                        cursor.w(fromColumnCursor),
                        cursor.w(toColumnCursor)
                    )
                )
            }
            // sorted() needs B2.h_2 to be Comparable and returns a new list.
            return fkColumns.sorted()
        }

        // Wraps the content so that the composition local from S.I_2 is provided as null.
        @JvmStatic
        fun ProvideNullLocal(content: i0.c_2, composer: a0.l_2, changed: Int) {
            val composerImpl = composer as a0.q
            composerImpl.Z(336063542)
            // (changed and 3) != 2 is false only when the two low bits of changed equal 2. O
            // receives that flag together with bit 0 of changed, and R() runs in place of the body
            // when O returns false.
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                a0.b_2.a(S.I_2.a.a(null), content, composerImpl, 56)
            } else {
                composerImpl.R()
            }
            composerImpl.t()?.d = F.N_2(content, changed, 2)
        }

        @JvmStatic
        fun readIndexInfo(db: SQLiteConnection, pragmaTableName: String, isUnique: Boolean): B2.l_2? {
            val cN: SQLiteStatement = db.J0("PRAGMA index_xinfo(`$pragmaTableName`)")
            val result: B2.l_2?
            try {
                val seqnoColumnCursor: Int = getColumnIndex(cN, "seqno")
                val cidColumnCursor: Int = getColumnIndex(cN, "cid")
                val nameColumnCursor: Int = getColumnIndex(cN, "name")
                val descColumnCursor: Int = getColumnIndex(cN, "desc")
                // getColumnIndex reports a missing column as -1; one missing column is enough to
                // return null instead of reading part of the data.
                if (seqnoColumnCursor == -1 || cidColumnCursor == -1 || nameColumnCursor == -1 || descColumnCursor == -1) {
                    result = null
                } else {
                    val map: MutableMap<Int, String> = LinkedHashMap()
                    val map2: MutableMap<Int, String> = LinkedHashMap()
                    while (cN.u0()) {
                        val cid: Int = cN.getLong(cidColumnCursor).toInt()
                        // In index_xinfo output a negative cid marks the rowid (-1) or an
                        // expression (-2) rather than a table column, so those rows are skipped
                        // and never appear in the result.
                        if (cid < 0) {
                            continue
                        }
                        val seq: Int = cN.getLong(seqnoColumnCursor).toInt()
                        val name: String = cN.w(nameColumnCursor)
                        // Any desc value above zero counts as descending; SQLite reports 1 for a
                        // DESC column and 0 for ASC.
                        val order: String = if (cN.getLong(descColumnCursor) > 0L) "DESC" else "ASC"
                        // Both maps are keyed by seqno, so a repeated seqno keeps the last name
                        // and order read for it.
                        map.put(seq, name)
                        map2.put(seq, order)
                    }
                    // Names and orders are sorted separately, with the comparators B2.i_2(0) and
                    // B2.i_2(1), and only the map values are kept.
                    val columns: List<String> = map.entries.sortedWith(B2.i_2(0)).map { it.value }.toList()
                    val orders: List<String> = map2.entries.sortedWith(B2.i_2(1)).map { it.value }.toList()
                    result = B2.l_2(pragmaTableName, isUnique, columns, orders)
                }
            } catch (throwable: Throwable) {
                // com.bumptech.glide.d_2.u receives the statement on both exits: with the
                // throwable before it is rethrown, and with null after the result is built.
                com.bumptech.glide.d_2.u(cN, throwable)
                throw throwable
            }
            com.bumptech.glide.d_2.u(cN, null)
            return result
        }

        /**
         * Shows an icon for the feedback item's category. The GENERAL category always gets
         * GeneralFeedbackIcon; any other category gets CircleIcon only when its iconRes is
         * non-null, so a non-GENERAL category without an icon draws nothing. The skip test
         * combines 4 or 2 from composerImpl.i(feedbackItem) with changed: when the low two bits
         * equal 2 and B() is true, R() runs instead of the body.
         */
        @JvmStatic
        fun FeedbackCategoryIcon(feedbackItem: FeedbackItem, composer: a0.l_2, changed: Int) {
            val composerImpl = composer as a0.q
            composerImpl.Z(2137635025)
            if ((((if (composerImpl.i(feedbackItem)) 4 else 2) or changed) and 3) == 2 && composerImpl.B()) {
                composerImpl.R()
            } else {
                val category = feedbackItem.category
                if (category != Rb.FeedbackCategory.GENERAL) {
                    // Each branch starts with its own X key and ends with p(false), even when
                    // nothing is drawn inside it. The same pairing of every X with a p(false) on
                    // the same path holds throughout this class.
                    composerImpl.X(805056543)
                    val iconRes: Number? = category.iconRes
                    if (iconRes != null) {
                        B5.c_2.CircleIcon(Ed.AppColors.primary, iconRes.toInt(), Ed.AppColors.primaryBackground, null, composerImpl, 390, 8)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.X(805265421)
                    app.charging.ui3.LocationDetails.GeneralFeedbackIcon(composerImpl, 0)
                    composerImpl.p(false)
                }
            }
            composerImpl.t()?.d = B8.m_2(changed, 4, feedbackItem)
        }

        /**
         * Splits a path string into the segment list that buildPath joins back. A blank string,
         * spaces only included, clears the list; "/" alone becomes Q8.D_2.a; anything else is
         * split on every "/" and keeps empty pieces. So "/a/b" gives ["", "a", "b"] and "a//b"
         * gives ["a", "", "b"], which buildPath turns back into "/a/b" and "a//b".
         */
        @JvmStatic
        fun setPath(urlComponents: Q8.C_2, value: String) {
            val segments: List<String>
            if (value.isBlank()) {
                segments = emptyList()
            } else if (value == "/") {
                segments = Q8.D_2.a
            } else {
                segments = value.split('/').toMutableList()
            }
            urlComponents.h = segments
        }

        /**
         * Draws the feedback screen from viewModel.getUiState(): a TopBarScreen with back, action
         * and submit callbacks and a loading flag, five dialogs each chosen by its own flag, and a
         * MessageHost. Each callback lambda is taken from composerImpl.L() and is rebuilt, then
         * handed to i0, only when the change check on what it captures returns true or L() returns
         * the a0.k.a object.
         */
        @JvmStatic
        fun FeedbackScreen(
            navigator: c8.b_2,
            resultRecipient: d8.h_2,
            viewModel: FeedbackViewModel,
            composer: a0.l_2,
            changed: Int
        ) {
            val composerImpl = composer as a0.q
            composerImpl.Z(-1239290875)
            val dirty = changed or (if (composerImpl.g(navigator)) 4 else 2) or
                (if (composerImpl.i(resultRecipient)) 32 else 16) or (if (composerImpl.i(viewModel)) 256 else 128)
            // The mask 0x93 covers bit 0 plus the lower bit of each argument's pair (2, 16, 128).
            // With changed = 0 and all three checks false, dirty = 2 + 16 + 128 = 146 and the body
            // can be skipped when B() is true. If the navigator check is true instead, dirty =
            // 148, masked to 144, and the body runs.
            if ((dirty and 0x93) == 146 && composerImpl.B()) {
                composerImpl.R()
            } else {
                val context = composerImpl.k(LocalContext) as Context
                // activity is null when the local context is not a c.k; the setResult and finish
                // calls below are then skipped.
                val activity: c.k? = if (context is c.k) context else null
                val systemUiController = Z4.c_2.a(composerImpl)
                composerImpl.X(5004770)
                val viewModelChanged = composerImpl.i(viewModel)
                var onNavResult: Any? = composerImpl.L()
                val empty = a0.k.a
                if (viewModelChanged || onNavResult === empty) {
                    onNavResult = Gc.h_2(viewModel, 0)
                    composerImpl.i0(onNavResult)
                }
                composerImpl.p(false)
                resultRecipient.a((onNavResult as (Any?) -> Unit), composerImpl, dirty and 0x70)
                // This check runs every time the body runs while shouldFinish is true. The result
                // code 2224 is set before finish(), the order Android needs for the result to
                // reach the calling activity.
                if (viewModel.getUiState().shouldFinish) {
                    activity?.setResult(2224)
                    activity?.finish()
                }
                composerImpl.X(5004770)
                val controllerChanged = composerImpl.g(systemUiController)
                var systemBarsEffect: Any? = composerImpl.L()
                if (controllerChanged || systemBarsEffect === empty) {
                    systemBarsEffect = Dd.d_2(systemUiController, 2)
                    composerImpl.i0(systemBarsEffect)
                }
                composerImpl.p(false)
                a0.b_2.h((systemBarsEffect as () -> Unit), composerImpl)
                val navigationIcon: Int? = 2131230939
                composerImpl.X(5004770)
                val activityChanged = composerImpl.i(activity)
                var onBackClick: Any? = composerImpl.L()
                if (activityChanged || onBackClick === empty) {
                    onBackClick = Gc.k(activity, 0)
                    composerImpl.i0(onBackClick)
                }
                composerImpl.p(false)
                val actionText: Int? = 2131951725
                composerImpl.X(5004770)
                val actionChanged = composerImpl.i(viewModel)
                var onActionClick: Any? = composerImpl.L()
                if (actionChanged || onActionClick === empty) {
                    // Gc.i_2 is called with viewModel and a different integer at each site in this
                    // function, 0 through 11, and each result is cached on its own.
                    onActionClick = Gc.i_2(viewModel, 0)
                    composerImpl.i0(onActionClick)
                }
                composerImpl.p(false)
                val isLoading = viewModel.getUiState().isLoading
                val content = i0.d_2.e(-119861654, Gc.l_2(viewModel, 1), composerImpl)
                composerImpl.X(-1633490746)
                // The submit lambda also captures navigator. Its change is read from the navigator
                // bits of dirty ((dirty and 0xe) == 4) instead of a new composer check, and the
                // lambda is rebuilt when that test or the viewModel check is true.
                val submitChanged = ((dirty and 0xe) == 4) or composerImpl.i(viewModel)
                var onSubmitClick: Any? = composerImpl.L()
                if (submitChanged || onSubmitClick === empty) {
                    onSubmitClick = Ac.i_2(23, viewModel, navigator)
                    composerImpl.i0(onSubmitClick)
                }
                composerImpl.p(false)
                app.support2.ScreenScaffold.TopBarScreen(
                    2131951848, navigationIcon, (onBackClick as () -> Unit), null, null, 0L, actionText, null,
                    (onActionClick as () -> Unit), null, isLoading, false, null, null, null, false, null, content, null,
                    null, (onSubmitClick as (Any?) -> Unit), composerImpl, 0, 12582912, 916152
                )
                // The five dialog flags are checked independently, so more than one dialog can be
                // drawn in the same pass. Each block keeps its X key and closing p(false) even
                // when its flag is false.
                composerImpl.X(-1252520602)
                if (viewModel.getUiState().showGeneralErrorDialog) {
                    val title = io.sentry.config.a_2.L(composerImpl, 2131952459)
                    val message = io.sentry.config.a_2.L(composerImpl, 2131952457)
                    composerImpl.X(5004770)
                    val confirmChanged = composerImpl.i(viewModel)
                    var onConfirm: Any? = composerImpl.L()
                    if (confirmChanged || onConfirm === empty) {
                        onConfirm = Gc.i_2(viewModel, 1)
                        composerImpl.i0(onConfirm)
                    }
                    composerImpl.p(false)
                    val buttonText = io.sentry.config.a_2.L(composerImpl, 2131951700)
                    composerImpl.X(5004770)
                    val dismissChanged = composerImpl.i(viewModel)
                    var onDismiss: Any? = composerImpl.L()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = Gc.i_2(viewModel, 2)
                        composerImpl.i0(onDismiss)
                    }
                    composerImpl.p(false)
                    hd.m_2.AppDialog(
                        title, message, null, (onConfirm as () -> Unit), buttonText, (onDismiss as () -> Unit), null, null,
                        false, false, null, null, null, false, composerImpl, 100663296, 0, 32452
                    )
                }
                composerImpl.p(false)
                composerImpl.X(-1252504998)
                // The network and submit error dialogs use the same title and button ids as the
                // general error dialog and differ only in the message id and the Gc.i_2 integers.
                if (viewModel.getUiState().showNetworkErrorDialog) {
                    val title = io.sentry.config.a_2.L(composerImpl, 2131952459)
                    val message = io.sentry.config.a_2.L(composerImpl, 2131952458)
                    composerImpl.X(5004770)
                    val confirmChanged = composerImpl.i(viewModel)
                    var onConfirm: Any? = composerImpl.L()
                    if (confirmChanged || onConfirm === empty) {
                        onConfirm = Gc.i_2(viewModel, 3)
                        composerImpl.i0(onConfirm)
                    }
                    composerImpl.p(false)
                    val buttonText = io.sentry.config.a_2.L(composerImpl, 2131951700)
                    composerImpl.X(5004770)
                    val dismissChanged = composerImpl.i(viewModel)
                    var onDismiss: Any? = composerImpl.L()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = Gc.i_2(viewModel, 4)
                        composerImpl.i0(onDismiss)
                    }
                    composerImpl.p(false)
                    hd.m_2.AppDialog(
                        title, message, null, (onConfirm as () -> Unit), buttonText, (onDismiss as () -> Unit), null, null,
                        false, false, null, null, null, false, composerImpl, 100663296, 0, 32452
                    )
                }
                composerImpl.p(false)
                composerImpl.X(-1252488772)
                if (viewModel.getUiState().showSubmitErrorDialog) {
                    val title = io.sentry.config.a_2.L(composerImpl, 2131952459)
                    val message = io.sentry.config.a_2.L(composerImpl, 2131952456)
                    composerImpl.X(5004770)
                    val confirmChanged = composerImpl.i(viewModel)
                    var onConfirm: Any? = composerImpl.L()
                    if (confirmChanged || onConfirm === empty) {
                        onConfirm = Gc.i_2(viewModel, 5)
                        composerImpl.i0(onConfirm)
                    }
                    composerImpl.p(false)
                    val buttonText = io.sentry.config.a_2.L(composerImpl, 2131951700)
                    composerImpl.X(5004770)
                    val dismissChanged = composerImpl.i(viewModel)
                    var onDismiss: Any? = composerImpl.L()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = Gc.i_2(viewModel, 6)
                        composerImpl.i0(onDismiss)
                    }
                    composerImpl.p(false)
                    hd.m_2.AppDialog(
                        title, message, null, (onConfirm as () -> Unit), buttonText, (onDismiss as () -> Unit), null, null,
                        false, false, null, null, null, false, composerImpl, 100663296, 0, 32452
                    )
                }
                composerImpl.p(false)
                composerImpl.X(-1252472774)
                // The confirmation dialog gets only the two callbacks; no title, message or button
                // text is passed from here.
                if (viewModel.getUiState().showConfirmationDialog) {
                    composerImpl.X(5004770)
                    val confirmChanged = composerImpl.i(viewModel)
                    var onConfirm: Any? = composerImpl.L()
                    if (confirmChanged || onConfirm === empty) {
                        onConfirm = Gc.i_2(viewModel, 7)
                        composerImpl.i0(onConfirm)
                    }
                    composerImpl.p(false)
                    composerImpl.X(5004770)
                    val dismissChanged = composerImpl.i(viewModel)
                    var onDismiss: Any? = composerImpl.L()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = Gc.i_2(viewModel, 8)
                        composerImpl.i0(onDismiss)
                    }
                    composerImpl.p(false)
                    app.util.ConfirmationDialogs.ConfirmationDialog((onConfirm as () -> Unit), (onDismiss as () -> Unit), composerImpl, 0)
                }
                composerImpl.p(false)
                composerImpl.X(-1252465369)
                // The success dialog uses its own title, message and button ids, unlike the three
                // error dialogs, which share theirs.
                if (viewModel.getUiState().showSuccessDialog) {
                    val title = io.sentry.config.a_2.L(composerImpl, 2131952401)
                    val message = io.sentry.config.a_2.L(composerImpl, 2131952400)
                    composerImpl.X(5004770)
                    val confirmChanged = composerImpl.i(viewModel)
                    var onConfirm: Any? = composerImpl.L()
                    if (confirmChanged || onConfirm === empty) {
                        onConfirm = Gc.i_2(viewModel, 9)
                        composerImpl.i0(onConfirm)
                    }
                    composerImpl.p(false)
                    val buttonText = io.sentry.config.a_2.L(composerImpl, 2131951715)
                    composerImpl.X(5004770)
                    val dismissChanged = composerImpl.i(viewModel)
                    var onDismiss: Any? = composerImpl.L()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = Gc.i_2(viewModel, 10)
                        composerImpl.i0(onDismiss)
                    }
                    composerImpl.p(false)
                    hd.m_2.AppDialog(
                        title, message, null, (onConfirm as () -> Unit), buttonText, (onDismiss as () -> Unit), null, null,
                        false, false, null, null, null, false, composerImpl, 100663296, 0, 32452
                    )
                }
                composerImpl.p(false)
                composerImpl.X(5004770)
                val messageChanged = composerImpl.i(viewModel)
                var onMessageShown: Any? = composerImpl.L()
                // The MessageHost callback is built from Gc.i_2(viewModel, 11) and is cached the
                // same way as the dialog callbacks.
                if (messageChanged || onMessageShown === empty) {
                    onMessageShown = Gc.i_2(viewModel, 11)
                    composerImpl.i0(onMessageShown)
                }
                composerImpl.p(false)
                app.support2.MessageComponents.MessageHost(null, (onMessageShown as () -> Unit), composerImpl, 0)
            }
            composerImpl.t()?.d = Gc.j(navigator, resultRecipient, viewModel, changed, 0)
        }

        @JvmStatic
        fun setTint(drawable: Drawable, color: Int) {
            drawable.setTint(color)
        }

        /**
         * Lays out the feedback form as a full-width column with 24 horizontal padding: a type
         * selector, then either a price input (PRICE feedback on a FUELING_LOCATIONS item) or a
         * free-text input, then a checkbox row or a bold note, with spacers in between. Input
         * errors come from two flags in the ui state, and the empty-input message wins when both
         * are set.
         */
        @JvmStatic
        fun FeedbackContent(viewModel: FeedbackViewModel, onFeedbackTypeClick: () -> Unit, composer: a0.l_2, changed: Int) {
            val composerImpl = composer as a0.q
            composerImpl.Z(-1200151050)
            val dirty = (if (composerImpl.i(viewModel)) 4 else 2) or changed or (if (composerImpl.i(onFeedbackTypeClick)) 32 else 16)
            // 0x13 = 1 + 2 + 16. With changed = 0 and both checks false, dirty = 2 + 16 = 18 and
            // the body can be skipped when B() is true; a true viewModel check gives 20, masked to
            // 16, and the body runs.
            if ((dirty and 0x13) == 18 && composerImpl.B()) {
                composerImpl.R()
            } else {
                val modifier = m0.p_2.a
                val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                val horizontalPadding = 24f
                val paddedModifier = androidx.compose.foundation.layout.b_2.l(fillWidth, horizontalPadding, 0.0f, 2)
                val columnPolicy = F.w_2.a(F.k.c, m0.c_2.u, composerImpl, 0)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = m0.a_2.c(composerImpl, paddedModifier)
                val nodeConstructor = L0.i_2.b
                // Emits the column node: composerImpl.O chooses between l(nodeConstructor) and
                // l0(), then a0.b_2.x applies the measure policy, the local map and the
                // materialized modifier through the L0.i_2 setters. The key-hash setter runs only
                // when O is true or L() differs from the current hash. The p(true) at the end of
                // the body closes this node.
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                a0.b_2.x(L0.i_2.f, composerImpl, columnPolicy)
                a0.b_2.x(L0.i_2.e, composerImpl, localMap)
                val setCompositeKeyHash = L0.i_2.g
                if (composerImpl.O || !(composerImpl.L() == compositeKeyHash)) {
                    te.b_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                a0.b_2.x(L0.i_2.d, composerImpl, materializedModifier)
                val spacing = 16f
                F.c_2.d(composerImpl, androidx.compose.foundation.layout.c_2.f(modifier, spacing))
                // The third argument is the negation of viewModel.isTypeFixed. (dirty shl 6) and
                // 0x1c00 moves the onFeedbackTypeClick bits from 0x70 to 0x1c00, the slot of the
                // fourth argument, which is onFeedbackTypeClick in this call.
                i6.k.SelectionField(
                    2131951840, io.sentry.config.a_2.L(composerImpl, viewModel.getFeedbackItem().type.titleRes),
                    !viewModel.isTypeFixed, onFeedbackTypeClick, composerImpl, (dirty shl 6) and 0x1c00, 0
                )
                F.c_2.d(composerImpl, androidx.compose.foundation.layout.c_2.f(modifier, spacing))
                val feedbackItem = viewModel.getFeedbackItem()
                val empty = a0.k.a
                // The price input appears only for this category and type pair; every other
                // combination, including PRICE on another category, gets the free-text field.
                if (feedbackItem.category == Rb.FeedbackCategory.FUELING_LOCATIONS &&
                    viewModel.getFeedbackItem().type == Rb.FeedbackType.PRICE
                ) {
                    composerImpl.X(-1422205300)
                    X.D3_2.b(
                        io.sentry.config.a_2.L(composerImpl, 2131951839), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, W0.M_2.a(Ed.AppTypography.bodyBold, Ed.AppColors.textPrimary, 0L, null, null, 0L, 0L, null, null, 16777214),
                        composerImpl, 0, 0, 131070
                    )
                    val locationName = viewModel.getFeedbackItem().locationName
                    val subtitle = io.sentry.config.a_2.K(2131951851, arrayOf<Any>(locationName ?: ""), composerImpl)
                    val subtitleStyle = W0.M_2.a(Ed.AppTypography.bodySmall, Ed.AppColors.textSecondary, 0L, null, null, 0L, 0L, null, null, 16777214)
                    X.D3_2.b(
                        subtitle, androidx.compose.foundation.layout.b_2.n(modifier, 0.0f, spacing, 0.0f, 4f, 5), 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 0, 0, 131068
                    )
                    val inputValue = viewModel.getUiState().inputValue
                    val price: Double? = viewModel.getFeedbackItem().price
                    val priceValue: Double = price ?: 0.0
                    // Example: a stored price of 1.899 formats as "1.899", or "1,899" in a locale
                    // that uses a comma, because DecimalFormat takes the default locale's
                    // separator. lastDigit is "9" and the prefix becomes "1,89" in both cases, so
                    // R.i_2.j receives "1,89", "." and "9". A null price uses 0.0, giving "0,00",
                    // "." and "0".
                    val formattedPrice = DecimalFormat("0.000").format(priceValue)
                    val lastDigit = formattedPrice.last().toString()
                    val placeholder = R.i_2.j(formattedPrice.dropLast(1).replace(".", ","), ".", lastDigit)
                    val isError = viewModel.getUiState().hasEmptyInputError || viewModel.getUiState().hasInvalidInputError
                    // The empty-input message wins when both flags are set. errorRes is computed
                    // even when neither flag is set, and isError is false then.
                    val errorRes = if (viewModel.getUiState().hasEmptyInputError) 2131951823 else 2131951824
                    val visualTransformation = Gc.PriceVisualTransformation()
                    val smartlookModifier = ModifierExtKt.`smartlook$default`(modifier, null, java.lang.Boolean.TRUE, null, 5, null)
                    composerImpl.X(5004770)
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onValueChange: Any? = composerImpl.L()
                    if (viewModelChanged || onValueChange === empty) {
                        onValueChange = Gc.h_2(viewModel, 1)
                        composerImpl.i0(onValueChange)
                    }
                    composerImpl.p(false)
                    com.bumptech.glide.d_2.k(
                        smartlookModifier, inputValue, (onValueChange as (Any?) -> Unit), null, placeholder, false, Gc.d_2.a,
                        null, isError, visualTransformation, 3, 0, true, null, 0L, 0L, 0L, 0L, 0.0f, null, errorRes, null, 0,
                        composerImpl, 1572864, 390, 0, 7334056
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.X(-1420563633)
                    val inputValue = viewModel.getUiState().inputValue
                    val isError = viewModel.getUiState().hasEmptyInputError || viewModel.getUiState().hasInvalidInputError
                    val errorRes = if (viewModel.getUiState().hasEmptyInputError) 2131951823 else 2131951824
                    // minHeight 160 and the hint ids go only to the free-text field; the price
                    // field gets PriceVisualTransformation and Gc.d_2.a instead.
                    val minHeight = 160f
                    val smartlookModifier = ModifierExtKt.`smartlook$default`(modifier, null, java.lang.Boolean.TRUE, null, 5, null)
                    composerImpl.X(5004770)
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onValueChange: Any? = composerImpl.L()
                    if (viewModelChanged || onValueChange === empty) {
                        onValueChange = Gc.h_2(viewModel, 2)
                        composerImpl.i0(onValueChange)
                    }
                    composerImpl.p(false)
                    com.bumptech.glide.d_2.k(
                        smartlookModifier, inputValue, (onValueChange as (Any?) -> Unit), 2131951826, null, false, null, null,
                        isError, null, 0, 0, false, null, 0L, 0L, 0L, 0L, minHeight, 2131951827, errorRes, null, 0,
                        composerImpl, 0, 100663680, 0, 6549232
                    )
                    composerImpl.p(false)
                }
                // A visible checkbox is still left out for PRICE feedback, which leaves an empty
                // X/p(false) block. When the checkbox is not visible, a bold text line takes its
                // place after an 8 spacer.
                if (viewModel.getUiState().isCheckboxVisible) {
                    composerImpl.X(-1419669655)
                    val item = viewModel.getFeedbackItem()
                    if (item.type != Rb.FeedbackType.PRICE) {
                        F.c_2.d(composerImpl, androidx.compose.foundation.layout.c_2.f(modifier, horizontalPadding))
                        val checked = viewModel.getUiState().isCheckboxChecked
                        composerImpl.X(5004770)
                        val viewModelChanged = composerImpl.i(viewModel)
                        var onCheckedChange: Any? = composerImpl.L()
                        if (viewModelChanged || onCheckedChange === empty) {
                            onCheckedChange = Gc.h_2(viewModel, 3)
                            composerImpl.i0(onCheckedChange)
                        }
                        composerImpl.p(false)
                        hd.m_2.CheckboxRow(null, 2131951849, checked, (onCheckedChange as (Any?) -> Unit), composerImpl, 0, 1)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.X(-1419150870)
                    F.c_2.d(composerImpl, androidx.compose.foundation.layout.c_2.f(modifier, 8f))
                    X.D3_2.b(
                        io.sentry.config.a_2.L(composerImpl, 2131951825), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, W0.M_2.a(Ed.AppTypography.bodyBold, Ed.AppColors.textPrimary, 0L, null, null, 0L, 0L, null, null, 16777214),
                        composerImpl, 0, 0, 131070
                    )
                    composerImpl.p(false)
                }
                // The final 12 spacer comes after either branch; p(true) then closes the column
                // node opened above.
                F.c_2.d(composerImpl, androidx.compose.foundation.layout.c_2.f(modifier, 12f))
                composerImpl.p(true)
            }
            composerImpl.t()?.d = Fc.p_2(changed, 9, viewModel, onFeedbackTypeClick)
        }

        /**
         * Keeps at most the first 127 UTF-16 chars: a 200-char string returns its first 127, and
         * one of 127 or fewer comes back unchanged.
         */
        @JvmStatic
        fun truncateTo127(s: String): String {
            return if (s.length <= 127) s else s.substring(0, 127)
        }

        /**
         * Shows the detail panel for whatever is selected on the map, checked in a fixed order:
         * carwash location, ZalriVan, fueling location, cluster, parking point of sale. When none
         * applies, an empty block is emitted. Everything sits in a full-size box, and the save,
         * feedback and payment-settings callbacks all capture one launcher built from the contract
         * and the cached onActivityResult callback.
         */
        @JvmStatic
        fun MapLocationDetails(
            mapViewModel: MapViewModel,
            mapAnalyticsEventsViewModel: MapAnalyticsEventsViewModel,
            navigateToLogin: () -> Unit,
            composer: a0.l_2,
            changed: Int
        ) {
            val composerImpl = composer as a0.q
            composerImpl.Z(1096135894)
            val dirty = changed or (if (composerImpl.i(mapViewModel)) 4 else 2) or
                (if (composerImpl.i(mapAnalyticsEventsViewModel)) 32 else 16) or
                (if (composerImpl.i(navigateToLogin)) 256 else 128)
            // Same 0x93/146 test as in FeedbackScreen, with the three slots holding mapViewModel,
            // mapAnalyticsEventsViewModel and navigateToLogin.
            if ((dirty and 0x93) == 146 && composerImpl.B()) {
                composerImpl.R()
            } else {
                val context = composerImpl.k(LocalContext) as Context
                val contract = androidx.fragment.app.X_2(3)
                composerImpl.X(5004770)
                val viewModelChanged = composerImpl.i(mapViewModel)
                var onActivityResult: Any? = composerImpl.L()
                val empty = a0.k.a
                if (viewModelChanged || onActivityResult === empty) {
                    onActivityResult = Uc.m_2(mapViewModel, 1)
                    composerImpl.i0(onActivityResult)
                }
                composerImpl.p(false)
                val launcher = com.bumptech.glide.c_2.D(contract, (onActivityResult as (Any?) -> Unit), composerImpl, 0)
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                val boxPolicy = F.p_2.d(m0.c_2.a, false)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = m0.a_2.c(composerImpl, fillMaxSize)
                val nodeConstructor = L0.i_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                a0.b_2.x(L0.i_2.f, composerImpl, boxPolicy)
                a0.b_2.x(L0.i_2.e, composerImpl, localMap)
                val setCompositeKeyHash = L0.i_2.g
                if (composerImpl.O || !(composerImpl.L() == compositeKeyHash)) {
                    te.b_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                a0.b_2.x(L0.i_2.d, composerImpl, materializedModifier)
                // The else-if chain sets the priority: when a carwash location and a fueling
                // location are both set, only the carwash panel is shown.
                if (mapViewModel.getUiState().selectedCarwashLocation != null) {
                    composerImpl.X(-238558726)
                    val carwashLocation = mapViewModel.getUiState().selectedCarwashLocation
                    val userLocation = mapViewModel.userLocation
                    composerImpl.X(-1746271574)
                    // Callbacks that use the launcher capture context and launcher as well as the
                    // analytics view model, so a change in any of the three rebuilds them.
                    val saveChanged = composerImpl.i(mapAnalyticsEventsViewModel) or composerImpl.i(context) or composerImpl.i(launcher)
                    var onSaveLocationClick: Any? = composerImpl.L()
                    if (saveChanged || onSaveLocationClick === empty) {
                        // Vc.f_2 gets a trailing integer that differs at each call site in this
                        // function (0 to 5); Uc.c_2, Uc.m_2 and Vc.g_2 are used the same way with
                        // mapViewModel.
                        onSaveLocationClick = Vc.f_2(mapAnalyticsEventsViewModel, context, launcher, 0)
                        composerImpl.i0(onSaveLocationClick)
                    }
                    // The Boolean from R.i_2.u(composerImpl, false, 5004770, mapViewModel) decides
                    // whether the next cached callback is rebuilt.
                    val removeChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onRemoveSavedLocation: Any? = composerImpl.L()
                    if (removeChanged || onRemoveSavedLocation === empty) {
                        onRemoveSavedLocation = mapViewModel::onRemoveSavedLocationButtonClick
                        composerImpl.i0(onRemoveSavedLocation)
                    }
                    composerImpl.p(false)
                    composerImpl.X(-1746271574)
                    val feedbackChanged = composerImpl.i(mapAnalyticsEventsViewModel) or composerImpl.i(context) or composerImpl.i(launcher)
                    var onFeedbackClick: Any? = composerImpl.L()
                    if (feedbackChanged || onFeedbackClick === empty) {
                        onFeedbackClick = Vc.f_2(mapAnalyticsEventsViewModel, context, launcher, 2)
                        composerImpl.i0(onFeedbackClick)
                    }
                    val openingHoursChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onOpeningHoursClick: Any? = composerImpl.L()
                    if (openingHoursChanged || onOpeningHoursClick === empty) {
                        onOpeningHoursClick = mapViewModel::onCarwashLocationOpeningHoursDropdownClick
                        composerImpl.i0(onOpeningHoursClick)
                    }
                    composerImpl.p(false)
                    composerImpl.X(5004770)
                    val deselectChanged = composerImpl.i(mapViewModel)
                    var onMarkerDeselected: Any? = composerImpl.L()
                    if (deselectChanged || onMarkerDeselected === empty) {
                        onMarkerDeselected = mapViewModel::onMarkerDeselected
                        composerImpl.i0(onMarkerDeselected)
                    }
                    composerImpl.p(false)
                    composerImpl.X(5004770)
                    val navigateChanged = composerImpl.i(mapAnalyticsEventsViewModel)
                    var onNavigateClick: Any? = composerImpl.L()
                    if (navigateChanged || onNavigateClick === empty) {
                        onNavigateClick = mapAnalyticsEventsViewModel::logLocationDetailsNavigateButtonEvent
                        composerImpl.i0(onNavigateClick)
                    }
                    composerImpl.p(false)
                    app.fuel.compose.LocationViews.CarwashLocationDetails(
                        carwashLocation, userLocation, (onSaveLocationClick as (Any?) -> Unit),
                        (onRemoveSavedLocation as (Any?) -> Unit), (onFeedbackClick as (Any?) -> Unit),
                        (onOpeningHoursClick as () -> Unit), (onMarkerDeselected as () -> Unit),
                        (onNavigateClick as () -> Unit), composerImpl, 0
                    )
                    composerImpl.p(false)
                } else if (mapViewModel.getUiState().selectedZalriVan != null) {
                    composerImpl.X(-238509123)
                    val zalriVan = mapViewModel.getUiState().selectedZalriVan
                    val userLocation = mapViewModel.userLocation
                    composerImpl.X(-1746271574)
                    val saveChanged = composerImpl.i(mapAnalyticsEventsViewModel) or composerImpl.i(context) or composerImpl.i(launcher)
                    var onSaveLocationClick: Any? = composerImpl.L()
                    if (saveChanged || onSaveLocationClick === empty) {
                        onSaveLocationClick = Vc.f_2(mapAnalyticsEventsViewModel, context, launcher, 3)
                        composerImpl.i0(onSaveLocationClick)
                    }
                    val removeChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onRemoveSavedLocation: Any? = composerImpl.L()
                    if (removeChanged || onRemoveSavedLocation === empty) {
                        onRemoveSavedLocation = mapViewModel::onRemoveSavedLocationButtonClick
                        composerImpl.i0(onRemoveSavedLocation)
                    }
                    composerImpl.p(false)
                    composerImpl.X(-1746271574)
                    val feedbackChanged = composerImpl.i(mapAnalyticsEventsViewModel) or composerImpl.i(context) or composerImpl.i(launcher)
                    var onFeedbackClick: Any? = composerImpl.L()
                    if (feedbackChanged || onFeedbackClick === empty) {
                        onFeedbackClick = Vc.f_2(mapAnalyticsEventsViewModel, context, launcher, 4)
                        composerImpl.i0(onFeedbackClick)
                    }
                    val tariffInfoChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onTariffInformationClick: Any? = composerImpl.L()
                    if (tariffInfoChanged || onTariffInformationClick === empty) {
                        onTariffInformationClick = mapViewModel::onTariffInformationButtonClick
                        composerImpl.i0(onTariffInformationClick)
                    }
                    composerImpl.p(false)
                    composerImpl.X(5004770)
                    val tariffDropdownChanged = composerImpl.i(mapViewModel)
                    var onTariffDropdownClick: Any? = composerImpl.L()
                    if (tariffDropdownChanged || onTariffDropdownClick === empty) {
                        onTariffDropdownClick = mapViewModel::onTariffDropdownClick
                        composerImpl.i0(onTariffDropdownClick)
                    }
                    composerImpl.p(false)
                    composerImpl.X(5004770)
                    val startChargingChanged = composerImpl.i(mapViewModel)
                    var onStartChargingClick: Any? = composerImpl.L()
                    if (startChargingChanged || onStartChargingClick === empty) {
                        onStartChargingClick = Uc.c_2(mapViewModel, 3)
                        composerImpl.i0(onStartChargingClick)
                    }
                    val deselectChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onMarkerDeselected: Any? = composerImpl.L()
                    if (deselectChanged || onMarkerDeselected === empty) {
                        onMarkerDeselected = mapViewModel::onMarkerDeselected
                        composerImpl.i0(onMarkerDeselected)
                    }
                    composerImpl.p(false)
                    composerImpl.X(5004770)
                    val navigateChanged = composerImpl.i(mapAnalyticsEventsViewModel)
                    var onNavigateClick: Any? = composerImpl.L()
                    if (navigateChanged || onNavigateClick === empty) {
                        onNavigateClick = mapAnalyticsEventsViewModel::logLocationDetailsNavigateButtonEvent
                        composerImpl.i0(onNavigateClick)
                    }
                    composerImpl.p(false)
                    composerImpl.X(5004770)
                    val phoneChanged = composerImpl.i(mapAnalyticsEventsViewModel)
                    var onChargingPhoneClick: Any? = composerImpl.L()
                    if (phoneChanged || onChargingPhoneClick === empty) {
                        onChargingPhoneClick = mapAnalyticsEventsViewModel::logLocationDetailsChargingPhoneButtonEvent
                        composerImpl.i0(onChargingPhoneClick)
                    }
                    composerImpl.p(false)
                    composerImpl.X(5004770)
                    val connectorChanged = composerImpl.i(mapViewModel)
                    var onConnectorClick: Any? = composerImpl.L()
                    if (connectorChanged || onConnectorClick === empty) {
                        onConnectorClick = H2.a_2(1, mapViewModel)
                        composerImpl.i0(onConnectorClick)
                    }
                    composerImpl.p(false)
                    app.charging.ui3.LocationDetails.ZalriVanDetails(
                        zalriVan, userLocation, (onSaveLocationClick as (Any?) -> Unit),
                        (onRemoveSavedLocation as (Any?) -> Unit), (onFeedbackClick as (Any?) -> Unit),
                        (onTariffInformationClick as () -> Unit), (onTariffDropdownClick as (Any?) -> Unit),
                        (onStartChargingClick as () -> Unit), (onMarkerDeselected as () -> Unit),
                        (onNavigateClick as () -> Unit), (onChargingPhoneClick as () -> Unit),
                        (onConnectorClick as (Any?, Any?, Any?) -> Unit), composerImpl, 0
                    )
                    composerImpl.p(false)
                } else if (mapViewModel.getUiState().selectedFuelingLocation != null) {
                    composerImpl.X(1198560915)
                    val fuelingLocation = mapViewModel.getUiState().selectedFuelingLocation
                    val userLocation = mapViewModel.userLocation
                    composerImpl.X(5004770)
                    val removeChanged = composerImpl.i(mapViewModel)
                    var onRemoveSavedLocation: Any? = composerImpl.L()
                    if (removeChanged || onRemoveSavedLocation === empty) {
                        onRemoveSavedLocation = mapViewModel::onRemoveSavedLocationButtonClick
                        composerImpl.i0(onRemoveSavedLocation)
                    }
                    val productsChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onProductsDropdownClick: Any? = composerImpl.L()
                    if (productsChanged || onProductsDropdownClick === empty) {
                        onProductsDropdownClick = mapViewModel::onFuelingLocationProductsDropdownClick
                        composerImpl.i0(onProductsDropdownClick)
                    }
                    val openingHoursChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onOpeningHoursClick: Any? = composerImpl.L()
                    if (openingHoursChanged || onOpeningHoursClick === empty) {
                        onOpeningHoursClick = mapViewModel::onFuelingLocationOpeningHoursDropdownClick
                        composerImpl.i0(onOpeningHoursClick)
                    }
                    val deselectChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onMarkerDeselected: Any? = composerImpl.L()
                    if (deselectChanged || onMarkerDeselected === empty) {
                        onMarkerDeselected = mapViewModel::onMarkerDeselected
                        composerImpl.i0(onMarkerDeselected)
                    }
                    composerImpl.p(false)
                    composerImpl.X(5004770)
                    val navigateChanged = composerImpl.i(mapAnalyticsEventsViewModel)
                    var onNavigateClick: Any? = composerImpl.L()
                    if (navigateChanged || onNavigateClick === empty) {
                        onNavigateClick = mapAnalyticsEventsViewModel::logLocationDetailsNavigateButtonEvent
                        composerImpl.i0(onNavigateClick)
                    }
                    composerImpl.p(false)
                    composerImpl.X(-1746271574)
                    val saveChanged = composerImpl.i(mapAnalyticsEventsViewModel) or composerImpl.i(context) or composerImpl.i(launcher)
                    var onSaveLocationClick: Any? = composerImpl.L()
                    if (saveChanged || onSaveLocationClick === empty) {
                        onSaveLocationClick = Vc.f_2(mapAnalyticsEventsViewModel, context, launcher, 5)
                        composerImpl.i0(onSaveLocationClick)
                    }
                    composerImpl.p(false)
                    composerImpl.X(-1224400529)
                    // The price-feedback callback captures both view models, context and launcher,
                    // so four checks decide whether it is rebuilt.
                    val priceFeedbackChanged = composerImpl.i(mapAnalyticsEventsViewModel) or composerImpl.i(mapViewModel) or
                        composerImpl.i(context) or composerImpl.i(launcher)
                    var onPriceFeedbackClick: Any? = composerImpl.L()
                    if (priceFeedbackChanged || onPriceFeedbackClick === empty) {
                        onPriceFeedbackClick = Cc.f_2(mapAnalyticsEventsViewModel, mapViewModel, context, launcher)
                        composerImpl.i0(onPriceFeedbackClick)
                    }
                    val productChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onProductSelected: Any? = composerImpl.L()
                    if (productChanged || onProductSelected === empty) {
                        onProductSelected = Uc.m_2(mapViewModel, 3)
                        composerImpl.i0(onProductSelected)
                    }
                    composerImpl.p(false)
                    composerImpl.X(-1633490746)
                    val routeChanged = composerImpl.i(mapAnalyticsEventsViewModel) or composerImpl.i(context)
                    var onRouteClick: Any? = composerImpl.L()
                    if (routeChanged || onRouteClick === empty) {
                        onRouteClick = Vc.h_2(mapAnalyticsEventsViewModel, context, 0)
                        composerImpl.i0(onRouteClick)
                    }
                    composerImpl.p(false)
                    app.charging.ui3.LocationDetails.FuelingLocationDetails(
                        fuelingLocation, userLocation, (onSaveLocationClick as (Any?) -> Unit),
                        (onRemoveSavedLocation as (Any?) -> Unit), (onPriceFeedbackClick as (Any?, Any?) -> Unit),
                        (onProductSelected as (Any?) -> Unit), (onRouteClick as () -> Unit),
                        (onProductsDropdownClick as () -> Unit), (onOpeningHoursClick as () -> Unit),
                        (onMarkerDeselected as () -> Unit), (onNavigateClick as () -> Unit), mapViewModel,
                        navigateToLogin, composerImpl, 0, ((dirty shl 3) and 0x70) or (dirty and 0x380)
                    )
                    composerImpl.p(false)
                } else if (mapViewModel.getUiState().isClusterSelected) {
                    composerImpl.X(-238347192)
                    // clusterLocations is a pair whose first item is cast to List and second to
                    // String; a value of any other type throws ClassCastException here.
                    val clusterLocations = mapViewModel.getUiState().clusterLocations.first as List<*>
                    val clusterTitle = mapViewModel.getUiState().clusterLocations.second as String
                    val userLocation = mapViewModel.userLocation
                    composerImpl.X(-1633490746)
                    val locationChanged = composerImpl.i(mapViewModel) or composerImpl.i(mapAnalyticsEventsViewModel)
                    var onLocationClick: Any? = composerImpl.L()
                    if (locationChanged || onLocationClick === empty) {
                        onLocationClick = Vc.e_2(mapViewModel, mapAnalyticsEventsViewModel, 1)
                        composerImpl.i0(onLocationClick)
                    }
                    val dismissChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onDismiss: Any? = composerImpl.L()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = Uc.c_2(mapViewModel, 4)
                        composerImpl.i0(onDismiss)
                    }
                    composerImpl.p(false)
                    app.util3.ClusterViews.ClusterLocationList(
                        clusterLocations, clusterTitle, userLocation, (onLocationClick as (Any?) -> Unit),
                        (onDismiss as () -> Unit), composerImpl, 0
                    )
                    composerImpl.p(false)
                } else if (mapViewModel.getUiState().selectedParkingPointOfSaleLocation != null) {
                    // The parking panel takes more callbacks than any other branch. Besides
                    // mapViewModel methods it uses Rc.c_2 for payment settings and Vc.f_2(..., 1)
                    // for feedback, both of which capture context and launcher.
                    composerImpl.X(1202007774)
                    val parkingLocation = mapViewModel.getUiState().selectedParkingPointOfSaleLocation
                    val parkingOptions = mapViewModel.getUiState().parkingOptions
                    composerImpl.X(5004770)
                    val deselectChanged = composerImpl.i(mapViewModel)
                    var onMarkerDeselected: Any? = composerImpl.L()
                    if (deselectChanged || onMarkerDeselected === empty) {
                        onMarkerDeselected = mapViewModel::onMarkerDeselected
                        composerImpl.i0(onMarkerDeselected)
                    }
                    composerImpl.p(false)
                    val tutorialState = mapViewModel.getUiState().parkingTutorialState
                    composerImpl.X(5004770)
                    val tutorialChanged = composerImpl.i(mapViewModel)
                    var onTutorialStateChange: Any? = composerImpl.L()
                    if (tutorialChanged || onTutorialStateChange === empty) {
                        onTutorialStateChange = mapViewModel::updateParkingTutorialState
                        composerImpl.i0(onTutorialStateChange)
                    }
                    val tutorialShownChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onTutorialShown: Any? = composerImpl.L()
                    if (tutorialShownChanged || onTutorialShown === empty) {
                        onTutorialShown = mapViewModel::setParkingTutorialShown
                        composerImpl.i0(onTutorialShown)
                    }
                    composerImpl.p(false)
                    val hasShownEndTimeIndication = mapViewModel.getUiState().hasShownParkingEndTimeIndication
                    composerImpl.X(5004770)
                    val endTimeChanged = composerImpl.i(mapViewModel)
                    var onEndTimeIndicationShown: Any? = composerImpl.L()
                    if (endTimeChanged || onEndTimeIndicationShown === empty) {
                        onEndTimeIndicationShown = mapViewModel::updateHasShownParkingEndTimeIndication
                        composerImpl.i0(onEndTimeIndicationShown)
                    }
                    composerImpl.p(false)
                    val isParkingAvailable = mapViewModel.getUiState().isParkingAvailable
                    composerImpl.X(5004770)
                    val startChanged = composerImpl.i(mapViewModel)
                    var onStartParking: Any? = composerImpl.L()
                    if (startChanged || onStartParking === empty) {
                        onStartParking = Uc.c_2(mapViewModel, 5)
                        composerImpl.i0(onStartParking)
                    }
                    val vehicleChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onVehicleSelected: Any? = composerImpl.L()
                    if (vehicleChanged || onVehicleSelected === empty) {
                        onVehicleSelected = Uc.m_2(mapViewModel, 4)
                        composerImpl.i0(onVehicleSelected)
                    }
                    composerImpl.p(false)
                    composerImpl.X(-1746271574)
                    val paymentChanged = composerImpl.i(mapAnalyticsEventsViewModel) or composerImpl.i(context) or composerImpl.i(launcher)
                    var onOpenPaymentSettings: Any? = composerImpl.L()
                    if (paymentChanged || onOpenPaymentSettings === empty) {
                        onOpenPaymentSettings = Rc.c_2(mapAnalyticsEventsViewModel, context, launcher, 2)
                        composerImpl.i0(onOpenPaymentSettings)
                    }
                    val stopChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onStopParking: Any? = composerImpl.L()
                    if (stopChanged || onStopParking === empty) {
                        onStopParking = Uc.c_2(mapViewModel, 6)
                        composerImpl.i0(onStopParking)
                    }
                    val durationChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onDurationSelected: Any? = composerImpl.L()
                    if (durationChanged || onDurationSelected === empty) {
                        onDurationSelected = Vc.g_2(mapViewModel, 1)
                        composerImpl.i0(onDurationSelected)
                    }
                    val zoneChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onZoneSelected: Any? = composerImpl.L()
                    if (zoneChanged || onZoneSelected === empty) {
                        onZoneSelected = Uc.m_2(mapViewModel, 5)
                        composerImpl.i0(onZoneSelected)
                    }
                    // This callback captures both view models, so it uses key -1633490746 with
                    // R.i_2.u and adds the analytics view model check.
                    val parkingActionChanged = R.i_2.u(composerImpl, false, -1633490746, mapViewModel) or
                        composerImpl.i(mapAnalyticsEventsViewModel)
                    var onParkingAction: Any? = composerImpl.L()
                    if (parkingActionChanged || onParkingAction === empty) {
                        onParkingAction = Vc.e_2(mapViewModel, mapAnalyticsEventsViewModel, 0)
                        composerImpl.i0(onParkingAction)
                    }
                    val reminderChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onReminderToggle: Any? = composerImpl.L()
                    if (reminderChanged || onReminderToggle === empty) {
                        onReminderToggle = Uc.m_2(mapViewModel, 2)
                        composerImpl.i0(onReminderToggle)
                    }
                    composerImpl.p(false)
                    composerImpl.X(-1746271574)
                    val feedbackChanged = composerImpl.i(mapAnalyticsEventsViewModel) or composerImpl.i(context) or composerImpl.i(launcher)
                    var onFeedbackClick: Any? = composerImpl.L()
                    if (feedbackChanged || onFeedbackClick === empty) {
                        onFeedbackClick = Vc.f_2(mapAnalyticsEventsViewModel, context, launcher, 1)
                        composerImpl.i0(onFeedbackClick)
                    }
                    val refreshChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onRefresh: Any? = composerImpl.L()
                    if (refreshChanged || onRefresh === empty) {
                        onRefresh = Uc.c_2(mapViewModel, 2)
                        composerImpl.i0(onRefresh)
                    }
                    val timeChanged = R.i_2.u(composerImpl, false, 5004770, mapViewModel)
                    var onTimeChanged: Any? = composerImpl.L()
                    if (timeChanged || onTimeChanged === empty) {
                        onTimeChanged = Vc.g_2(mapViewModel, 0)
                        composerImpl.i0(onTimeChanged)
                    }
                    composerImpl.p(false)
                    D0.c_2.ParkingPointOfSaleDetails(
                        parkingLocation, parkingOptions, (onStartParking as () -> Unit),
                        (onVehicleSelected as (Any?) -> Unit), (onOpenPaymentSettings as () -> Unit),
                        (onStopParking as () -> Unit), (onDurationSelected as (Any?, Any?) -> Unit),
                        (onZoneSelected as (Any?) -> Unit), (onParkingAction as (Any?) -> Unit),
                        (onReminderToggle as (Any?) -> Unit), (onFeedbackClick as (Any?) -> Unit),
                        (onRefresh as () -> Unit), (onTimeChanged as (Any?, Any?) -> Unit),
                        (onMarkerDeselected as () -> Unit), tutorialState, (onTutorialStateChange as (Any?) -> Unit),
                        (onTutorialShown as () -> Unit), hasShownEndTimeIndication,
                        (onEndTimeIndicationShown as () -> Unit), isParkingAvailable, composerImpl, 0
                    )
                    composerImpl.p(false)
                } else {
                    // With nothing selected only an empty group is emitted, so the box stays in
                    // place with no children.
                    composerImpl.X(-238172076)
                    composerImpl.p(false)
                }
                // p(true) closes the full-size box whose node was emitted above.
                composerImpl.p(true)
            }
            composerImpl.t()?.d = Gc.j(mapViewModel, mapAnalyticsEventsViewModel, navigateToLogin, changed, 1)
        }

        /**
         * Draws a clickable gradient card with a badge, a countdown of the remaining parking time
         * and the vehicle's license plate. The remaining time lives in a MutableLongState seeded
         * from io.sentry.config.a_2.A(parkingTransaction); the effect built by cd.u_2 receives it
         * together with the transaction, and the text reads it through h().
         */
        @JvmStatic
        fun ParkingTransactionShortcut(
            parkingTransaction: Xb.ParkingTransaction,
            onClick: () -> Unit,
            composer: a0.l_2,
            changed: Int
        ) {
            val composerImpl = composer as a0.q
            composerImpl.Z(-1847555683)
            val dirty = (if (composerImpl.i(parkingTransaction)) 4 else 2) or changed or (if (composerImpl.i(onClick)) 32 else 16)
            if ((dirty and 0x13) == 18 && composerImpl.B()) {
                composerImpl.R()
            } else {
                composerImpl.X(1849434622)
                var remaining: Any? = composerImpl.L()
                val empty = a0.k.a
                // The state is created only when L() returns the a0.k.a object and is not
                // recreated when parkingTransaction changes; only the effect below is rebuilt for
                // a new transaction.
                if (remaining === empty) {
                    val initialValue: Long = io.sentry.config.a_2.A(parkingTransaction)
                    remaining = mutableLongStateOf(initialValue)
                    composerImpl.i0(remaining)
                }
                val remainingTime = remaining as MutableLongState
                composerImpl.p(false)
                composerImpl.X(-1633490746)
                val transactionChanged = composerImpl.i(parkingTransaction)
                var countdownEffect: Any? = composerImpl.L()
                if (transactionChanged || countdownEffect === empty) {
                    countdownEffect = cd.u_2(parkingTransaction, remainingTime, null)
                    composerImpl.i0(countdownEffect)
                }
                composerImpl.p(false)
                // The effect lambda is passed to a0.b_2.f with parkingTransaction as the extra
                // argument.
                a0.b_2.f((countdownEffect as (Any?, Any?) -> Any?), composerImpl, parkingTransaction)
                val modifier = m0.p_2.a
                val smallCorner = 6f
                val largeCorner = 10f
                val shadowModifier = app.ui.C_2.n(modifier, smallCorner, N.e_2.a(largeCorner), false, 28)
                val accent = Ed.AppColors.accent
                val accentDark = Ed.AppColors.accentDark
                // Both colors come from AppColors: accent feeds the gradient start and the badge
                // text, and accentDark feeds the gradient end and the card background.
                val gradientColors = listOf(t0.s_2(accent), t0.s_2(accentDark))
                val cardModifier = androidx.compose.foundation.a_2.b(
                    i6.k.h(shadowModifier, 1f, t0.A_2(gradientColors, 0L, 9187343241974906880L), N.e_2.a(largeCorner)),
                    accentDark, N.e_2.a(largeCorner)
                ).clip(N.e_2.a(largeCorner))
                composerImpl.X(5004770)
                // The onClick change is read from its slot in dirty: the value 32 there rebuilds
                // the click wrapper from Ad.b_2(21, onClick), and any other value reuses what L()
                // returns unless that is the a0.k.a object.
                val onClickChanged = (dirty and 0x70) == 32
                var clickHandler: Any? = composerImpl.L()
                if (onClickChanged || clickHandler === empty) {
                    clickHandler = Ad.b_2(21, onClick)
                    composerImpl.i0(clickHandler)
                }
                composerImpl.p(false)
                val clickableModifier = androidx.compose.foundation.a_2.e(cardModifier, false, null, (clickHandler as () -> Unit), 7)
                val boxPolicy = F.p_2.d(m0.c_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocalMap = composerImpl.m()
                val boxModifier = m0.a_2.c(composerImpl, clickableModifier)
                val nodeConstructor = L0.i_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy = L0.i_2.f
                a0.b_2.x(setMeasurePolicy, composerImpl, boxPolicy)
                val setLocalMap = L0.i_2.e
                a0.b_2.x(setLocalMap, composerImpl, boxLocalMap)
                val setCompositeKeyHash = L0.i_2.g
                if (composerImpl.O || !(composerImpl.L() == boxKeyHash)) {
                    te.b_2.t(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                val setModifier = L0.i_2.d
                a0.b_2.x(setModifier, composerImpl, boxModifier)
                val centerVertically = m0.c_2.k
                // The row is 32 high with 4 padding at start and end and centers its children
                // vertically.
                val rowHeightModifier = androidx.compose.foundation.layout.c_2.i(modifier, 32f)
                val smallPadding = 4f
                val rowPaddedModifier = androidx.compose.foundation.layout.b_2.n(rowHeightModifier, smallPadding, 0.0f, smallPadding, 0.0f, 10)
                val rowPolicy = F.r0_2.a(F.k.a, centerVertically, composerImpl, 48)
                val rowKeyHash = composerImpl.P
                val rowLocalMap = composerImpl.m()
                val rowModifier = m0.a_2.c(composerImpl, rowPaddedModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                a0.b_2.x(setMeasurePolicy, composerImpl, rowPolicy)
                a0.b_2.x(setLocalMap, composerImpl, rowLocalMap)
                if (composerImpl.O || !(composerImpl.L() == rowKeyHash)) {
                    te.b_2.t(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                a0.b_2.x(setModifier, composerImpl, rowModifier)
                val center = m0.c_2.e
                val badgeSizeModifier = androidx.compose.foundation.layout.c_2.o(modifier, 24f)
                val badgeBackground = Ed.AppColors.badgeBackground
                val badgeModifier = androidx.compose.foundation.a_2.b(badgeSizeModifier, badgeBackground, N.e_2.a(smallCorner))
                val badgePolicy = F.p_2.d(center, false)
                val badgeKeyHash = composerImpl.P
                val badgeLocalMap = composerImpl.m()
                val badgeMaterialized = m0.a_2.c(composerImpl, badgeModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                a0.b_2.x(setMeasurePolicy, composerImpl, badgePolicy)
                a0.b_2.x(setLocalMap, composerImpl, badgeLocalMap)
                if (composerImpl.O || !(composerImpl.L() == badgeKeyHash)) {
                    te.b_2.t(badgeKeyHash, composerImpl, badgeKeyHash, setCompositeKeyHash)
                }
                a0.b_2.x(setModifier, composerImpl, badgeMaterialized)
                X.D3_2.b(
                    io.sentry.config.a_2.L(composerImpl, 2131952320), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    W0.M_2.a(Ed.AppTypography.labelBold, accent, 0L, null, null, 0L, 0L, androidx.compose.ui.text.PlatformTextStyle(includeFontPadding = false), null, 16252926),
                    composerImpl, 0, 0, 131070
                )
                // This p(true) and the two at the end pair with the three b0 calls above,
                // innermost first: badge box, then row, then outer card.
                composerImpl.p(true)
                F.c_2.d(composerImpl, androidx.compose.foundation.layout.c_2.s(modifier, smallPadding))
                // B5.c_2.formatDuration receives the Long from remainingTime.h(); the text is 64
                // wide and centered.
                val remainingText = B5.c_2.formatDuration(remainingTime.h())
                val remainingStyle = W0.M_2.a(Ed.AppTypography.label, badgeBackground, 0L, androidx.compose.ui.text.font.FontWeight.Medium, null, 0L, 0L, androidx.compose.ui.text.PlatformTextStyle(includeFontPadding = false), null, 16252922)
                X.D3_2.b(
                    remainingText, androidx.compose.foundation.layout.c_2.s(modifier, 64f), 0L, 0L, null, 0L, androidx.compose.ui.text.style.TextAlign.Center, 0L, 3,
                    false, 1, 0, null, remainingStyle, composerImpl, 48, 24960, 109564
                )
                F.c_2.d(composerImpl, androidx.compose.foundation.layout.c_2.s(modifier, 8f))
                app.fuel.compose.LocationViews.LicensePlate(null, parkingTransaction.vehicle.licensePlate, Cc.DisplayStyle.SHORTCUT, null, composerImpl, 384, 9)
                composerImpl.p(true)
                composerImpl.p(true)
            }
            composerImpl.t()?.d = Fc.p_2(changed, 18, parkingTransaction, onClick)
        }

        /**
         * Draws a 20-high rounded badge for a parking zone: a background chosen by the parking
         * status plus a centered label. A null parkingArea counts as FREE. The label is chosen in
         * order: prohibited, zone unavailable, price from the first tariff, and otherwise a
         * default string.
         */
        @JvmStatic
        fun ParkingZoneBadge(parkingArea: Ka.ParkingArea?, zoneDetails: Wb.ParkingZoneDetails?, composer: a0.l_2, changed: Int) {
            val composerImpl = composer as a0.q
            composerImpl.Z(-316731861)
            if ((((if (composerImpl.g(parkingArea)) 4 else 2) or changed or (if (composerImpl.i(zoneDetails)) 32 else 16)) and 0x13) == 18 &&
                composerImpl.B()
            ) {
                composerImpl.R()
            } else {
                // Without a parking area the status is FREE, so the background and text colors
                // below come from FREE even when zoneDetails is set.
                val status: Wb.ParkingStatus = parkingArea?.getStatus() ?: Wb.ParkingStatus.FREE
                val prohibited = Wb.ParkingStatus.PROHIBITED
                val label: String
                if (status == prohibited) {
                    label = A5.c_2.h(composerImpl, 563373478, 2131952345, composerImpl, false)
                } else if (zoneDetails != null && zoneDetails.isUnavailable) {
                    label = A5.c_2.h(composerImpl, 563376896, 2131952344, composerImpl, false)
                } else if (zoneDetails != null && zoneDetails.hasTariffs) {
                    composerImpl.X(284927620)
                    val tariff: Wb.ParkingTariff = zoneDetails.tariffs.first()
                    val durationMinutes = tariff.durationMinutes
                    val billingInterval = zoneDetails.billingInterval
                    val price = tariff.price
                    // Short tariffs are scaled to an hourly price. Example: price 0.50 for 15
                    // minutes with billingInterval 30: 15 < 30, so formatCurrency(0.50 × 60 / 15)
                    // = formatCurrency(2.0) in euros, followed by "/" and a localized string. A
                    // 60-minute tariff with interval 30 shows formatCurrency(price) alone.
                    label = if (durationMinutes < billingInterval) {
                        R.i_2.j(formatCurrency(price * (60.0 / durationMinutes)), "/", io.sentry.config.a_2.L(composerImpl, 2131952614))
                    } else {
                        formatCurrency(price)
                    }
                    composerImpl.p(false)
                } else {
                    label = A5.c_2.h(composerImpl, 563393668, 2131952346, composerImpl, false)
                }
                val modifier = m0.p_2.a
                val heightModifier = androidx.compose.foundation.layout.c_2.f(modifier, 20f)
                val cornerRadius = 12f
                val badgeModifier = i6.k.g(heightModifier.clip(N.e_2.a(cornerRadius)), 1f, status.backgroundColor, N.e_2.a(cornerRadius))
                val boxPolicy = F.p_2.d(m0.c_2.a, false)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = m0.a_2.c(composerImpl, badgeModifier)
                val nodeConstructor = L0.i_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                a0.b_2.x(L0.i_2.f, composerImpl, boxPolicy)
                a0.b_2.x(L0.i_2.e, composerImpl, localMap)
                val setCompositeKeyHash = L0.i_2.g
                if (composerImpl.O || !(composerImpl.L() == compositeKeyHash)) {
                    te.b_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                a0.b_2.x(L0.i_2.d, composerImpl, materializedModifier)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                val ordinal = status.ordinal
                val alpha = status.alpha
                // Status ordinals 0 to 4 fill the badge with a color built by t0.s_2.b from
                // status.alpha and status.backgroundColor; ordinals 5 to 7 draw an image scaled to
                // fill the width, picking one drawable for PROHIBITED and another for the rest.
                // Any other ordinal closes its group and throws Ag.p_2().
                when (ordinal) {
                    0, 1, 2, 3, 4 -> {
                        composerImpl.X(-501309651)
                        F.p_2.a(
                            androidx.compose.foundation.a_2.b(boxScope.b(modifier), t0.s_2.b(alpha, status.backgroundColor), t0.J_2.a),
                            composerImpl, 0
                        )
                        composerImpl.p(false)
                    }
                    5, 6, 7 -> {
                        composerImpl.X(-500871094)
                        val painter = composerImpl.compose { painterResource(if (status == prohibited) 2131231036 else 2131231045) }
                        val contentScale = ContentScale.FillWidth
                        hd.m_2.b(painter, null, boxScope.b(modifier).alpha(alpha), null, contentScale, 0.0f, null, composerImpl, 24624, 104)
                        composerImpl.p(false)
                    }
                    else -> {
                        composerImpl.X(122367053)
                        composerImpl.p(false)
                        throw Ag.p_2()
                    }
                }
                val labelStyle = W0.M_2.a(Ed.AppTypography.caption, status.textColor, 0L, null, null, 0L, 0L, null, null, 16777214)
                // The label gets 8 horizontal padding, is centered in the box and uses
                // status.textColor.
                X.D3_2.b(
                    label, boxScope.a(androidx.compose.foundation.layout.b_2.l(modifier, 8f, 0.0f, 2), m0.c_2.e), 0L, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 0, 0, 131068
                )
                composerImpl.p(true)
            }
            composerImpl.t()?.d = Fc.p_2(changed, 17, parkingArea, zoneDetails)
        }

        @JvmStatic
        fun appendUri(urlComponents: Q8.C_2, builder: StringBuilder) {
            builder.append(urlComponents.c().a)
            when (urlComponents.c().a) {
                "mailto" -> {
                    val encUserinfoBuilder = StringBuilder()
                    val username: String? = urlComponents.e
                    val passwd: String? = urlComponents.f
                    if (username != null) {
                        encUserinfoBuilder.append(username)
                        if (passwd != null) {
                            encUserinfoBuilder.append(':')
                            encUserinfoBuilder.append(passwd)
                        }
                        encUserinfoBuilder.append("@")
                    }
                    val authority: String = encUserinfoBuilder.toString()
                    val host: String = urlComponents.a
                    // For mailto the user info is built like in buildAuthority, and the path,
                    // port, query and fragment are not written.
                    builder.append(":")
                    builder.append(authority)
                    builder.append(host)
                    return
                }
                "tel" -> {
                    val host: String = urlComponents.a
                    builder.append(":")
                    builder.append(host)
                    return
                }
                "file" -> {
                    val host: String = urlComponents.a
                    val path: String = buildPath(urlComponents)
                    builder.append("://")
                    builder.append(host)
                    if (!path.startsWith('/')) {
                        builder.append('/')
                    }
                    builder.append(path)
                    return
                }
                "about" -> {
                    val host: String = urlComponents.a
                    builder.append(":")
                    builder.append(host)
                    return
                }
            }
            builder.append("://")
            builder.append(buildAuthority(urlComponents))
            val originalPath: String = buildPath(urlComponents)
            val query: A3.a_2 = urlComponents.i
            val trailingQuery: Boolean = urlComponents.b
            // A path that is not blank and lacks a leading slash gets one, so segments ["p"] and
            // ["", "p"] both write "/p".
            if (!originalPath.isBlank() && !originalPath.startsWith("/")) {
                builder.append('/')
            }
            builder.append(originalPath)
            // "?" is written when query.a is not empty or urlComponents.b is true, so a bare "?"
            // can appear with no pairs after it.
            if (!query.a.isEmpty() || trailingQuery) {
                builder.append("?")
            }

            val encoded: MutableList<Pair<String, String?>> = ArrayList()

            // Each key is expanded over its values: {a: [1, 2], b: []} becomes (a, 1), (a, 2), (b,
            // null), which is written as "a=1&a=2&b".
            for ((key, values) in query.a()) {
                if (values.isEmpty()) {
                    encoded.add(Pair(key, null))
                } else {
                    for (value in values) {
                        encoded.add(Pair(key, value))
                    }
                }
            }

            // listOfNotNull drops a null value so that a key with no values is written alone. Keys
            // and values are written as stored, with no percent-encoding here.
            encoded.joinTo(builder, "&") { (key, value) ->
                listOfNotNull(key, value).joinToString("=")
            }

            if (urlComponents.g.length > 0) {
                builder.append('#')
                builder.append(urlComponents.g)
            }
        }

        /**
         * Returns a new array two slots longer with key and value at index and index + 1, shifting
         * the rest right. Example: [k1, v1] with index 0 gives [key, value, k1, v1], and index =
         * size appends. index must be within 0..size or copyInto throws; an odd index would split
         * an existing key from its value.
         */
        @JvmStatic
        fun insertPair(entries: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            val newEntries: Array<Any?> = arrayOfNulls<Any>(entries.size + 2)
            entries.copyInto(newEntries, 0, 0, index)
            entries.copyInto(newEntries, index + 2, index, entries.size)
            newEntries[index] = key
            newEntries[index + 1] = value
            return newEntries
        }

        /**
         * Returns a copy without the slots at index and index + 1: [k0, v0, k1, v1] with index 2
         * gives [k0, v0]. At least two elements must exist from index onward.
         */
        @JvmStatic
        fun removePairAt(index: Int, entries: Array<Any?>): Array<Any?> {
            val newEntries: Array<Any?> = arrayOfNulls<Any>(entries.size - 2)
            entries.copyInto(newEntries, 0, 0, index)
            entries.copyInto(newEntries, index, index + 2, entries.size)
            return newEntries
        }

        /**
         * Returns a copy one slot shorter without the element at index: [a, b, c] with index 1
         * gives [a, c].
         */
        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            val newArray: Array<Any?> = arrayOfNulls<Any>(array.size - 1)
            array.copyInto(newArray, 0, 0, index)
            array.copyInto(newArray, index, index + 1, array.size)
            return newArray
        }

        @JvmStatic
        fun resetState(state: A.r_2) {
            state.a.value = A.o_2.a
        }

        /**
         * Returns a MutableState that starts as false and is created once; when interactionSource
         * changes, the same state object is kept. The effect built by D.g_2 from the source and
         * the state is passed to a0.b_2.f with interactionSource and is rebuilt only when the
         * source counts as changed.
         */
        @JvmStatic
        fun rememberState(interactionSource: MutableInteractionSource, composer: a0.l_2, changed: Int): MutableState<Any?> {
            val composerImpl = composer as a0.q
            var remembered: Any? = composerImpl.L()
            val empty = a0.k.a
            if (remembered === empty) {
                remembered = mutableStateOf(false)
                composerImpl.i0(remembered)
            }
            val state = remembered as MutableState<Any?>
            // The source counts as changed when the bits 0xe of changed equal 4, or when
            // g(interactionSource) returns true and those bits xor 6 exceed 4. For bits 0, 0 xor 6
            // = 6 > 4, so g is asked. For 6 the xor is 0 and for 2 it is 4, so g is not asked and
            // the result is false.
            val sourceChanged = (((changed and 0xe) xor 6) > 4 && composerImpl.g(interactionSource)) || (changed and 6) == 4
            var effect: Any? = composerImpl.L()
            if (sourceChanged || effect === empty) {
                effect = D.g_2(interactionSource, state, null)
                composerImpl.i0(effect)
            }
            a0.b_2.f((effect as (Any?, Any?) -> Any?), composerImpl, interactionSource)
            return state
        }

        /**
         * Returns 0 when itemCount.v() or layoutManager.b() is zero, or when either child is null.
         * With reverseLayout false it returns the inclusive count between the two J_2.H values: 3
         * and 7 give |3 - 7| + 1 = 5 in either order. With reverseLayout true it returns
         * d(endChild) - g(startChild) capped at orientationHelper.n(): 900 - 100 = 800 with n() =
         * 600 gives 600.
         */
        @JvmStatic
        fun computeItemDistance(
            layoutManager: androidx.recyclerview.widget.U,
            orientationHelper: a2.g_2,
            startChild: View?,
            endChild: View?,
            itemCount: androidx.recyclerview.widget.J_2,
            reverseLayout: Boolean
        ): Int {
            if (itemCount.v() == 0 || layoutManager.b() == 0 || startChild == null || endChild == null) {
                return 0
            }
            if (!reverseLayout) {
                return Math.abs(androidx.recyclerview.widget.J_2.H(startChild) - androidx.recyclerview.widget.J_2.H(endChild)) + 1
            }
            val maxDistance: Int = orientationHelper.d(endChild) - orientationHelper.g(startChild)
            return Math.min(orientationHelper.n(), maxDistance)
        }

        /**
         * Returns the number of items before the visible range or, when smoothScrollbarEnabled is
         * set, a size-scaled offset. Example: b() = 20 with J_2.H values 5 and 9 gives 5 items
         * before, or 20 - 9 - 1 = 10 when reverseLayout is set. Same zero cases as
         * computeItemDistance.
         */
        @JvmStatic
        fun computeScrollOffset(
            layoutManager: androidx.recyclerview.widget.U,
            orientationHelper: a2.g_2,
            startChild: View?,
            endChild: View?,
            itemCount: androidx.recyclerview.widget.J_2,
            smoothScrollbarEnabled: Boolean,
            reverseLayout: Boolean
        ): Int {
            if (itemCount.v() == 0 || layoutManager.b() == 0 || startChild == null || endChild == null) {
                return 0
            }
            val start: Int = Math.min(androidx.recyclerview.widget.J_2.H(startChild), androidx.recyclerview.widget.J_2.H(endChild))
            val end: Int = Math.max(androidx.recyclerview.widget.J_2.H(startChild), androidx.recyclerview.widget.J_2.H(endChild))
            val itemsBefore: Int = if (reverseLayout) Math.max(0, layoutManager.b() - end - 1) else Math.max(0, start)
            if (!smoothScrollbarEnabled) {
                return itemsBefore
            } else {
                val laidOutArea: Int = Math.abs(orientationHelper.d(endChild) - orientationHelper.g(startChild))
                val itemRange: Int = Math.abs(androidx.recyclerview.widget.J_2.H(startChild) - androidx.recyclerview.widget.J_2.H(endChild)) + 1
                val avgSizePerRow: Float = laidOutArea.toFloat() / itemRange.toFloat()
                // Example: a laid-out area of 500 over an item range of 5 gives 100 per item, so 5
                // items before give 500, plus m() - g(startChild); with m() = 0 and g(startChild)
                // = -30 the result is 530.
                return Math.round(itemsBefore.toFloat() * avgSizePerRow + (orientationHelper.m() - orientationHelper.g(startChild)))
            }
        }

        /**
         * Returns layoutManager.b() when smoothScrollbarEnabled is false. Otherwise it scales that
         * value by the average size per visible item: an area of 500 over 5 items with b() = 20
         * gives 100 × 20 = 2000, truncated by toInt. Same zero cases as computeItemDistance.
         */
        @JvmStatic
        fun computeScrollRange(
            layoutManager: androidx.recyclerview.widget.U,
            orientationHelper: a2.g_2,
            startChild: View?,
            endChild: View?,
            itemCount: androidx.recyclerview.widget.J_2,
            smoothScrollbarEnabled: Boolean
        ): Int {
            if (itemCount.v() == 0 || layoutManager.b() == 0 || startChild == null || endChild == null) {
                return 0
            }
            if (!smoothScrollbarEnabled) {
                return layoutManager.b()
            }
            val laidOutArea: Int = orientationHelper.d(endChild) - orientationHelper.g(startChild)
            val itemRange: Int = Math.abs(androidx.recyclerview.widget.J_2.H(startChild) - androidx.recyclerview.widget.J_2.H(endChild)) + 1
            return (laidOutArea.toFloat() / itemRange.toFloat() * layoutManager.b().toFloat()).toInt()
        }

        // Folds the nodes from last to first, attaching each following node to the leaves of the one before it.
        @JvmStatic
        fun mergeAll(list: List<ga.q>): ga.q {
            // Example: list [A, B], where A has elements [p] and B has [r] and neither has
            // children. B joins the empty start to give ([r], []), then A's leaf takes it to give
            // ([p, r], []) before normalize. An empty list normalizes the empty node.
            var result = ga.q(emptyList(), emptyList())
            if (!list.isEmpty()) {
                val iterator = list.listIterator(list.size)
                while (iterator.hasPrevious()) {
                    result = appendToLeaves(iterator.previous(), result)
                }
            }
            return normalize(result, emptyList())
        }

        /**
         * Copies node and appends tail's elements to every leaf, a node without children, while
         * giving each leaf tail's children. Example: node ([x], [C1, C2]) with leaves C1 = ([a],
         * []) and C2 = ([b], []) and tail ([y], [T]) gives ([x], [([a, y], [T]), ([b, y], [T])]);
         * every leaf refers to the same tail.b list.
         */
        @JvmStatic
        fun appendToLeaves(node: ga.q, tail: ga.q): ga.q {
            if (node.b.isEmpty()) {
                return ga.q(node.a + tail.a, tail.b)
            }
            val children = ArrayList<ga.q>(node.b.size)
            for (child in node.b) {
                children.add(appendToLeaves(child, tail))
            }
            return ga.q(node.a, children)
        }

        // Merges adjacent ga.i_2 runs, moves ga.x_2 elements down to the leaves and flattens empty branches.
        @JvmStatic
        fun normalize(node: ga.q, inherited: List<ga.p_2>): ga.q {
            val elements = ArrayList<ga.p_2>()
            val collected = inherited.toMutableList()
            // pendingRun collects the items of consecutive ga.i_2 elements. A ga.x_2 does not end
            // a run, so i_2, x_2, i_2 still merges into one run.
            var pendingRun: MutableList<Any?>? = null
            // Example: elements [i_2(1), x_2, i_2(2), e] with no children give elements [i_2([1,
            // 2]), e] and a single leaf child holding [x_2].
            for (element in node.a) {
                if (element is ga.i_2) {
                    if (pendingRun != null) {
                        pendingRun.addAll(element.a)
                        continue
                    }
                    pendingRun = element.a.toMutableList<Any?>()
                    continue
                }
                // ga.x_2 elements are removed from this level and added to collected, which starts
                // as the inherited list and is passed to every child.
                if (element is ga.x_2) {
                    collected.add(element)
                    continue
                }
                // Any other element closes the open run first, so the merged run stays in front of
                // it in the output.
                if (pendingRun != null) {
                    elements.add(ga.i_2(pendingRun))
                    pendingRun = null
                }
                elements.add(element)
            }
            val children = ArrayList<ga.q>()
            for (child in node.b) {
                val normalized = normalize(child, collected)
                // A normalized child with no elements of its own is replaced by its children, or
                // kept when it has none, so empty intermediate levels disappear.
                val flattened: List<ga.q> = if (normalized.a.isEmpty()) {
                    normalized.b.ifEmpty { listOf(normalized) }
                } else {
                    listOf(normalized)
                }
                children.addAll(flattened)
            }
            // A node without children gets a single leaf holding everything collected, which moves
            // inherited and local ga.x_2 elements to the leaves; this leaf is added even when
            // collected is empty.
            val branches: List<ga.q> = if (children.isEmpty()) listOf(ga.q(collected, emptyList())) else children
            val run = pendingRun
            if (run == null) {
                return ga.q(elements, branches)
            }
            // A run still open at the end is pushed down when some branch starts with a ga.i_2: it
            // merges into that branch's leading run, becomes the only element of a branch with no
            // elements, or goes in front of the other branches' elements. Otherwise it stays as
            // the last element at this level.
            if (branches.any { it.a.firstOrNull() is ga.i_2 }) {
                val merged = ArrayList<ga.q>(branches.size)
                for (branch in branches) {
                    val first = branch.a.firstOrNull()
                    merged.add(
                        if (first is ga.i_2) {
                            ga.q(listOf(ga.i_2(run + first.a)) + branch.a.drop(1), branch.b)
                        } else if (first == null) {
                            ga.q(listOf(ga.i_2(run)), branch.b)
                        } else {
                            ga.q(listOf(ga.i_2(run)) + branch.a, branch.b)
                        }
                    )
                }
                return ga.q(elements, merged)
            }
            elements.add(ga.i_2(run))
            return ga.q(elements, branches)
        }

        /**
         * Wraps the array without copying and slices it, so index 0 of the buffer is
         * buffer[offset], its capacity is length, and writes through it change the array. Example:
         * offset 4 and length 8 cover buffer[4] to buffer[11]. An out-of-range offset or length
         * makes ByteBuffer.wrap throw IndexOutOfBoundsException.
         */
        @JvmStatic
        fun wrapByteBuffer(buffer: ByteArray, offset: Int, length: Int): Xe.a_2 {
            val byteBuffer = ByteBuffer.wrap(buffer, offset, length).slice()
            return Xe.a_2(byteBuffer)
        }
    }
}
