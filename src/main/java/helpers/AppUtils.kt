/*
 * Collects stand-alone static helpers: argument checks that throw IllegalArgumentException naming
 * the argument, an HTTP-style date parser, batched processing of an ArrayMap, map-state Bundle
 * copying, clipboard export of styled text, eight composer-driven UI functions, two searches
 * through a layout node's modifier chain, and small date, task, header and decoding conversions.
 * parseHttpDate depends on indexOfDelimiter and the four pattern fields, which it drives through
 * one shared Matcher. copyMapState depends on the getMapStateParcelable and putMapStateParcelable
 * pair. Every UI function casts its composer to a0.q and folds its arguments into a dirty bit
 * mask. It skips its body when that mask shows no change and composerImpl.B() agrees; otherwise it
 * emits nodes or delegates to other UI functions. Each one ends by storing a restart object built
 * from its own arguments.
 */
package helpers

import androidx.compose.animation.core.tween
import B.w0_2
import F.r0_2
import Id.r_2
import L0.G_2
import L0.i_2
import L0.x0_2
import M0.H_2
import M0.k0_2
import U2.u_2
import W0.E_2
import androidx.compose.ui.text.AnnotatedString
import X.D3_2
import X.o2_2
import X.p3_2
import X.z1_2
import Zd.n_2
import a0.*
import a0.k
import android.content.ClipData
import android.content.Context
import android.icu.text.RelativeDateTimeFormatter
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import android.view.MotionEvent
import android.widget.EditText
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.semantics.SemanticsConfiguration
import com.google.android.gms.common.internal.F_2
import com.mapbox.maps.ScreenCoordinate
import com.smartlook.android.core.api.extension.smartlook
import app.ui.B_2
import app.ui.C_2
import app.ui.w_2
import j1.o_2
import java.nio.charset.CharsetDecoder
import java.time.Clock
import java.time.DateTimeException
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.x_2
import t0.J_2
import t0.s_2
import W0.a
import t0.c
import t0.h
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import m0.compose

object AppUtils {
    const val ZERO_PRIMARY: Int = 0

    @JvmField
    var sharedLayoutCache: t0.e_2? = null

    @JvmField
    var sharedMeasureCache: t0.b_2? = null

    @JvmField
    var sharedRenderCache: v0.b_2? = null

    const val ZERO_SECONDARY: Int = 0

    /**
     * Null is rejected before u_2.z sees the value, so the two cases get separate messages; the
     * blank message is thrown whenever u_2.z returns true.
     */
    @JvmStatic
    fun requireNotBlank(value: String?, name: String) {
        if (value == null) throw IllegalArgumentException("$name may not be null")
        if (u_2.z(value)) throw IllegalArgumentException("$name may not be blank")
    }

    /**
     * Null and empty get separate messages; a collection that holds only null elements is not
     * empty and passes.
     */
    @JvmStatic
    fun requireNonEmpty(collection: Collection<Any?>?, name: String) {
        if (collection == null) throw IllegalArgumentException("$name may not be null")
        if (collection.isEmpty()) throw IllegalArgumentException("$name may not be empty")
    }

    /**
     * Zero passes; only values below zero throw, unlike requirePositive, which also rejects zero.
     */
    @JvmStatic
    fun requireNonNegative(value: Int, name: String) {
        if (value < 0) throw IllegalArgumentException("$name may not be negative")
    }

    /**
     * Zero is an accepted length; the message is fixed and does not take a name.
     */
    @JvmStatic
    fun requireNonNegativeLength(length: Long) {
        if (length < 0) throw IllegalArgumentException("Content length may not be negative")
    }

    @JvmStatic
    fun requireNonNullValue(value: Any?, name: String) {
        if (value == null) throw IllegalArgumentException("$name may not be null")
    }

    /**
     * The comparison is exact and case-sensitive: "GET" and "HEAD" return false, while "get",
     * "head", "POST" or any other spelling returns true.
     */
    @JvmStatic
    fun methodAllowsBody(method: String): Boolean{
        return !(method=="GET" || method=="HEAD")
    }

    /**
     * Zero throws as well as negatives: 0 and -3 fail, 1 passes.
     */
    @JvmStatic
    fun requirePositive(value: Int, name: String) {
        if (value <= 0) throw IllegalArgumentException("$name may not be negative or zero")
    }

    /**
     * The message comes before the condition, the reverse of Kotlin's require, and the caller
     * builds it even when the check passes.
     */
    @JvmStatic
    fun requireTrue(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }

    // Returns the first index whose "date character" status equals !ignoreLetterDigit, or endIndex.
    @JvmStatic
    fun indexOfDelimiter(
        inputString: String,
        startIndex: Int,
        endIndex: Int,
        ignoreLetterDigit: Boolean
    ): Int {
        // Date characters are control characters other than tab, everything from DEL upward, ASCII
        // letters and digits, and the colon; spaces, commas, hyphens, slashes and other
        // punctuation are delimiters. With ignoreLetterDigit false the scan stops on the first
        // date character, with true on the first delimiter. Example: scanning "Sun, 06" from 0
        // with true returns 3, the comma.
        for (i in startIndex until endIndex) {
            val c = inputString[i]
            val isDateCharacter = c < ' ' && c != '\t' || c >= '\u007f' ||
                c in '0'..'9' || c in 'a'..'z' || c in 'A'..'Z' || c == ':'
            if (isDateCharacter == !ignoreLetterDigit) return i
        }
        return endIndex
    }

    /**
     * Only dateString[0, length) is read, so a length longer than the string makes the character
     * scan throw an index exception.
     */
    @JvmStatic
    fun parseHttpDate(length: Int, dateString: String): Long {
        // Skips leading delimiters so that the first token begins on a date character.
        var offset = indexOfDelimiter(dateString, 0, length, false)
        // One matcher serves all four patterns; usePattern swaps the pattern before each matches()
        // attempt on the current token's region.
        val matcher = TIME_PATTERN.matcher(dateString)

        // -1 marks a field not yet found. Each field takes the first token its pattern accepts,
        // and later tokens that would also match that field are ignored.
        var year = -1
        var month = -1
        var dayOfMonth = -1
        var hour = -1
        var minute = -1
        var second = -1

        while (offset < length) {
            // it is the token's end, the first delimiter after offset. The region [offset, it) is
            // offered to the time, day, month and year patterns in that order, so when two
            // patterns could accept a token, the earlier unset field wins.
            offset = indexOfDelimiter(dateString, offset + 1, length, true).let {
                matcher.region(offset, it)

                if (hour == -1 && matcher.usePattern(TIME_PATTERN).matches()) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (dayOfMonth == -1 && matcher.usePattern(DAY_OF_MONTH_PATTERN).matches()) {
                    dayOfMonth = matcher.group(1).toInt()
                } else if (month == -1 && matcher.usePattern(MONTH_PATTERN).matches()) {
                    // The month number comes from where the lowercase month text sits inside
                    // MONTH_PATTERN's source, divided by 4. For example, text found at character 8
                    // gives 2, and the calendar later receives 1 because Calendar.MONTH counts
                    // from zero.
                    month = (MONTH_PATTERN.pattern().indexOf(matcher.group(1).lowercase(Locale.US)) / 4)
                } else if (year == -1 && matcher.usePattern(YEAR_PATTERN).matches()) {
                    year = matcher.group(1).toInt()
                }
                it
            }
            // offset now sits on the delimiter that ended the token, so the scan for the next
            // token's start begins one past it.
            offset = indexOfDelimiter(dateString, offset + 1, length, false)
        }

        // Two-digit years are widened: 70 to 99 become 1970 to 1999 and 0 to 69 become 2000 to
        // 2069, so 94 gives 1994 and 7 gives 2007. A year still at -1 matches neither range and
        // fails the check below.
        if (year in 70..99) {
            year += 1900
        }
        if (year in 0..69) {
            year += 2000
        }

        // require throws IllegalArgumentException for any field that is missing or out of range.
        // The month is only checked for presence, and day 31 passes for every month at this point.
        require(year >= 1601)
        require(month != -1)
        require(dayOfMonth in 1..31)
        require(hour in 0..23)
        require(minute in 0..59)
        require(second in 0..59)

        // With isLenient false, reading timeInMillis throws IllegalArgumentException for
        // impossible dates such as 30 February instead of rolling them forward. Milliseconds are
        // zeroed, so the result is a whole second in the zone held by GMT_ZONE.
        return GregorianCalendar(GMT_ZONE).apply {
            isLenient = false

            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)

            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, second)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * Hands the map to processChunk in bounded batches, built from map.i(i) with map.m(i) or with
     * null, depending on packWithValue.
     */
    @JvmStatic
    fun <K, V> processInChunks(map: androidx.collection.ArrayMap<K, V?>, packWithValue: Boolean,
                               processChunk: (androidx.collection.ArrayMap<K, V?>) -> Unit){
        // processChunk runs after every 999 insertions and once more for a nonzero remainder. With
        // map.c of 2500 it runs after insertions 999, 1998 and 2500; with map.c of 0 it never
        // runs.
        val chunkSize = 999
        // The same instance is passed for every batch and cleared after each full one, so
        // processChunk must copy anything it needs to keep past the call.
        val newMap = androidx.collection.ArrayMap<K, V?>(chunkSize)

        var insertedAmount = 0
        for (i in 0 until map.c) {
            // Without packWithValue each key goes in with a null value, and whatever values
            // processChunk leaves in newMap are written back into map by putAll.
            if(packWithValue){
                newMap.put(map.i(i), map.m(i))
            }
            else{
                newMap.put(map.i(i), null)
            }

            if(++insertedAmount == chunkSize) {
                processChunk(newMap)
                // The write-back has to happen before clear, otherwise the batch's results would
                // be discarded.
                if(!packWithValue) {
                    map.putAll(newMap)
                }
                newMap.clear()
                insertedAmount = 0
            }
        }
        // Process the remaining entries
        if (insertedAmount > 0) {
            processChunk(newMap)
            if(!packWithValue) {
                map.putAll(newMap)
            }
        }
    }

    /**
     * obtainStyledAttributes with a style id reads the attribute from
     * android.R.style.Animation_Activity itself, not from the context's theme. getResourceId
     * returns -1 when that style does not define the attribute as a resource. recycle runs inside
     * apply after the id is read, and apply hands the id back as the result.
     */
    @JvmStatic
    fun resolveThemeResourceId(context: Context, attribute: Int): Int {
        return context.obtainStyledAttributes(
            android.R.style.Animation_Activity, intArrayOf(attribute)
        ).run {
            getResourceId(0, -1)
                .apply {
                    recycle()
                }
        }
    }

    // Each span style is written into a Parcel and stored base64-encoded in an Annotation span.
    @JvmStatic
    fun AnnotatedString.toClipData(): k0_2 {
        val emptyList = emptyList<Nothing>()
        val spanStyles = b
        val clipText: CharSequence
        // When b is null or empty, no Annotation spans are built and the clip holds the plain
        // value of c().
        if ((spanStyles ?: emptyList).isEmpty()) {
            clipText = c()
        } else {
            val text = c()
            val spannable = SpannableString(text)
            // One writer is shared across all ranges, and the Parcel inside it is replaced per
            // range.
            val writer = a7.c_2(16, false)
            writer.b = Parcel.obtain()
            val ranges = spanStyles ?: emptyList
            val size = ranges.size
            for (index in 0 until size) {
                val range = ranges[index] as W0.e_2
                val spanStyle = range.a as E_2
                (writer.b as Parcel).recycle()
                // The previous Parcel is recycled and a fresh one obtained first, so bytes from an
                // earlier range never reach this range's encoding.
                writer.b = Parcel.obtain()
                val color = spanStyle.a.b()
                val unspecifiedColor = s_2.h
                // Each style field is written only when set: a tag from 1 to 12 is passed to
                // writer.j, followed by the field's data. A color equal to s_2.h or a size equal
                // to o_2.c counts as unset and writes nothing.
                if (!s_2.c(color, unspecifiedColor)) {
                    writer.j(1)
                    val colorValue = spanStyle.a.b()
                    (writer.b as Parcel).writeLong(colorValue)
                }
                val unspecifiedUnit = o_2.c
                val fontSize = spanStyle.b
                if (!o_2.a(fontSize, unspecifiedUnit)) {
                    writer.j(2)
                    writer.l(fontSize)
                }
                val fontWeight = spanStyle.c
                if (fontWeight != null) {
                    writer.j(3)
                    (writer.b as Parcel).writeInt(fontWeight.a)
                }
                val fontStyle = spanStyle.d
                if (fontStyle != null) {
                    writer.j(4)
                    val fontStyleValue = fontStyle.a
                    // Only a style value of exactly 1 is written as 1; 0, 2 or any other value is
                    // written as 0.
                    writer.j((if (fontStyleValue == 0 || fontStyleValue != 1) 0 else 1).toByte())
                }
                val fontSynthesis = spanStyle.e
                if (fontSynthesis != null) {
                    writer.j(5)
                    val synthesisValue = fontSynthesis.a
                    // Synthesis values map to codes this way: 0 gives 0, 65535 gives 1, 1 gives 2,
                    // 2 gives 3, and any other value gives 0.
                    val synthesisCode = if (synthesisValue != 0) {
                        if (synthesisValue == 65535) {
                            1
                        } else if (synthesisValue != 1) {
                            if (synthesisValue == 2) 3 else 0
                        } else {
                            2
                        }
                    } else {
                        0
                    }
                    writer.j(synthesisCode.toByte())
                }
                val fontFeatureSettings = spanStyle.g
                if (fontFeatureSettings != null) {
                    writer.j(6)
                    (writer.b as Parcel).writeString(fontFeatureSettings)
                }
                val letterSpacing = spanStyle.h
                if (!o_2.a(letterSpacing, unspecifiedUnit)) {
                    writer.j(7)
                    writer.l(letterSpacing)
                }
                val baselineShift = spanStyle.i
                if (baselineShift != null) {
                    writer.j(8)
                    writer.k(baselineShift.a)
                }
                val geometricTransform = spanStyle.j
                if (geometricTransform != null) {
                    writer.j(9)
                    writer.k(geometricTransform.a)
                    writer.k(geometricTransform.b)
                }
                val background = spanStyle.l
                if (!s_2.c(background, unspecifiedColor)) {
                    writer.j(10)
                    (writer.b as Parcel).writeLong(background)
                }
                val textDecoration = spanStyle.m
                if (textDecoration != null) {
                    writer.j(11)
                    (writer.b as Parcel).writeInt(textDecoration.a)
                }
                val shadow = spanStyle.n
                if (shadow != null) {
                    writer.j(12)
                    (writer.b as Parcel).writeLong(shadow.a)
                    // offset packs two floats into one Long, with the first float's raw bits in
                    // the high 32 bits and the second's in the low 32. For example,
                    // 0x3F800000_40000000 unpacks to 1.0 and 2.0.
                    val offset = shadow.b
                    writer.k(Float.fromBits((offset shr 32).toInt()))
                    writer.k(Float.fromBits((offset and 0xffffffffL).toInt()))
                    writer.k(shadow.c)
                }
                // Flag 0 is Base64.DEFAULT; the encoded text is the whole marshalled Parcel for
                // this one range.
                val spanStyleString = Base64.encodeToString((writer.b as Parcel).marshall(), 0)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the annotation from growing when text is inserted
                // at either edge; range.b and range.c serve as start and end.
                spannable.setSpan(
                    Annotation("androidx.compose.text.SpanStyle", spanStyleString),
                    range.b,
                    range.c,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            clipText = spannable
        }

        // The label is fixed, and the CharSequence is passed as built, so on the styled path the
        // clip carries the SpannableString with its Annotation spans.
        val newClipData = ClipData.newPlainText("plain text", clipText)

        return k0_2(newClipData)
    }

    /**
     * Parsing is strict against HH:mm:ss, so "08:05:30" becomes "08:05", while "8:05:30" or
     * "08:05" throws DateTimeParseException. Seconds are dropped, not rounded.
     */
    @JvmStatic
    fun shortenTime(time: String): String {
        return LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm:ss"))
            .format(DateTimeFormatter.ofPattern("HH:mm"))
    }

    /**
     * The class loader is set on both the outer and the nested Bundle before reading, so that
     * Parcelable classes stored under "map_state" can be rebuilt. A Bundle without "map_state"
     * yields null.
     */
    @JvmStatic
    fun getMapStateParcelable(key: String, bundle: Bundle): Parcelable? {
        val classLoader = AppUtils::class.java.classLoader
        F_2.g(classLoader)
        bundle.classLoader = classLoader
        val mapState = bundle.getBundle("map_state") ?: return null
        mapState.classLoader = classLoader
        return mapState.getParcelable(key)
    }

    /**
     * Does nothing if either Bundle is null. The three map-state entries, "position" and the
     * low-bit-ambient flag are each copied only when present in source, so target values for keys
     * absent from source stay as they were.
     */
    @JvmStatic
    fun copyMapState(source: Bundle?, target: Bundle?) {
        if (source != null && target != null) {
            val mapOptions = getMapStateParcelable("MapOptions", source)
            if (mapOptions != null) {
                putMapStateParcelable(target, "MapOptions", mapOptions)
            }
            val panoramaOptions = getMapStateParcelable("StreetViewPanoramaOptions", source)
            if (panoramaOptions != null) {
                putMapStateParcelable(target, "StreetViewPanoramaOptions", panoramaOptions)
            }
            val camera = getMapStateParcelable("camera", source)
            if (camera != null) {
                putMapStateParcelable(target, "camera", camera)
            }
            if (source.containsKey("position")) {
                target.putString("position", source.getString("position"))
            }
            if (source.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                target.putBoolean(
                    "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                    source.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false)
                )
            }
        }
    }

    /**
     * An existing nested Bundle is reused, so other map-state keys survive. The final putBundle
     * attaches a newly created Bundle and stores an existing one again under the same key.
     */
    @JvmStatic
    fun putMapStateParcelable(bundle: Bundle, key: String, parcelable: Parcelable) {
        val classLoader = AppUtils::class.java.classLoader
        F_2.g(classLoader)
        bundle.classLoader = classLoader
        var mapState = bundle.getBundle("map_state")
        if (mapState == null) {
            mapState = Bundle()
        }
        mapState.classLoader = classLoader
        mapState.putParcelable(key, parcelable)
        bundle.putBundle("map_state", mapState)
    }

    /**
     * Draws a rounded, colored square holding a tinted icon; the state of changed and defaults
     * decides whether the body is rebuilt.
     */
    @JvmStatic
    fun RoundedIconBox(
        backgroundColor: Long,
        iconRes: Int,
        iconTint: Long,
        modifier: m0.s_2?,
        composer: a0.l_2,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as a0.q
        composerImpl.Z(-736997825)
        // Each argument owns a three-bit group in dirty, adding 4 or 2 depending on the composer's
        // comparison. backgroundColor is compared only when its group in changed is zero; iconRes
        // and modifier are always compared, and modifier's group gives 2048 or 1024.
        val dirty = (if ((changed and 6) == 0) changed or (if (composerImpl.f(backgroundColor)) 4 else 2) else changed) or
            (if (composerImpl.e(iconRes)) 32 else 16)
        // Bit 8 of defaults marks modifier as omitted. Its group is then set to 0xc00 without a
        // comparison, and m0.p_2.a stands in for the argument inside the body.
        val modifierIsDefault = defaults and 8
        val dirtyWithModifier: Int
        var resolvedModifier: m0.s_2?
        if (modifierIsDefault != 0) {
            dirtyWithModifier = dirty or 0xc00
            resolvedModifier = modifier
        } else {
            resolvedModifier = modifier
            dirtyWithModifier = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
        }
        // The skip test needs bit 0 clear and bits 1, 4, 7 and 10 set: 0x493 masks those five bits
        // and 1170 is the required pattern.
        if ((dirtyWithModifier and 0x493) == 1170 && composerImpl.B()) {
            composerImpl.R()
        } else {
            val emptyModifier = m0.p_2.a
            if (modifierIsDefault != 0) {
                resolvedModifier = emptyModifier
            }
            // The background is applied after the size of 48 and the rounded clip of N.e_2.a(8f),
            // so the color fills only the clipped shape.
            val boxModifier = androidx.compose.foundation.a_2.b(
                w_2.s(androidx.compose.foundation.layout.c_2.o(resolvedModifier, 48f), N.e_2.a(8f)),
                backgroundColor, J_2.a
            )
            val measurePolicy = F.p_2.d(m0.c_2.a, false)
            val compositeKey = composerImpl.P
            val localMap = composerImpl.m()
            val materializedModifier = m0.a_2.c(composerImpl, boxModifier)
            val nodeConstructor = i_2.b
            // This node sequence repeats in every UI function here: b0(), then l(nodeConstructor)
            // when O is set or l0() otherwise, then the i_2 setters for measure policy, locals and
            // modifier. The composite-key setter runs only when O is set or the stored key differs
            // from P, and a matching p(true) closes the node after its children.
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.l0()
            }
            a0.b_2.x(i_2.f, composerImpl, measurePolicy)
            a0.b_2.x(i_2.e, composerImpl, localMap)
            val setCompositeKey = i_2.g
            if (composerImpl.O || composerImpl.L() != compositeKey) {
                te.b_2.t(compositeKey, composerImpl, compositeKey, setCompositeKey)
            }
            a0.b_2.x(i_2.d, composerImpl, materializedModifier)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            // The icon is 32 units and is placed inside the box with m0.c_2.e, tinted with
            // iconTint.
            z1_2.a(
                composerImpl.compose { painterResource(iconRes) }, null,
                boxScope.a(androidx.compose.foundation.layout.c_2.o(emptyModifier, 32f), m0.c_2.e),
                iconTint, composerImpl, 3120, 0
            )
            composerImpl.p(true)
        }
        // The restart object receives the resolved modifier along with the original defaults. A
        // rerun with bit 8 still set therefore substitutes m0.p_2.a again.
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = Vc.c_2(backgroundColor, iconRes, iconTint, resolvedModifier, changed, defaults)
        }
    }

    /**
     * Shows a selectable list whose arrow rotation, item order and visible subset depend on
     * expanded and selectedItem.
     */
    @JvmStatic
    fun DropdownSelector(
        context: Context,
        selectedItem: Ub.a_2?,
        items: ArrayList<*>,
        enabled: Boolean,
        expanded: Boolean,
        onDropdownClick: () -> Unit,
        composer: a0.l_2,
        changed: Int
    ) {
        val composerImpl = composer as a0.q
        composerImpl.Z(886562275)
        // Each argument is compared only when its group in changed is zero; otherwise the caller's
        // bits for that group are kept as they are.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.i(context)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.i(selectedItem)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.i(items)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.h(enabled)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.h(expanded)) 16384 else 8192)
        }
        val dirtyWithClick = if ((0x30000 and changed) == 0) {
            dirty or (if (composerImpl.i(onDropdownClick)) 131072 else 65536)
        } else {
            dirty
        }
        // The body runs unless all six groups match the skip pattern 74898 (0x12492) under mask
        // 0x12493 and composerImpl.B() returns true.
        if ((dirtyWithClick and 0x12493) != 74898 || !composerImpl.B()) {
            val density = composerImpl.k(LocalDensity) as androidx.compose.ui.unit.Density
            // The target is 180 when expanded and 360 when collapsed, animated over a 300 ms
            // tween; both positions look the same, so only the motion between them is visible.
            val rotationTarget = if (expanded) 180.0f else 360.0f
            val rotation = y.h_2.b(rotationTarget, tween(300), "", null, composerImpl, 3120, 20)
            composerImpl.X(1849434622)
            val remembered = composerImpl.L()
            val empty = k.a
            // The interaction source is created only when the remembered slot still holds k.a, so
            // later compositions reuse the same instance.
            val interactionSource = (if (remembered === empty) te.b_2.h(composerImpl) else remembered) as MutableInteractionSource
            composerImpl.p(false)
            val visibleItems = x_2<Any?>()
            // sortedWith returns a new list, so items itself is not reordered.
            var sortedItems: List<*> = items.sortedWith(H_2(4, context))
            composerImpl.X(5004770)
            val selectionChanged = composerImpl.i(selectedItem)
            var rememberedPredicate = composerImpl.L()
            // The predicate is rebuilt only when selectedItem changes or nothing has been
            // remembered yet, so it always tests against the current selection.
            if (selectionChanged || rememberedPredicate === empty) {
                rememberedPredicate = o2_2(4, selectedItem)
                composerImpl.i0(rememberedPredicate)
            }
            @Suppress("UNCHECKED_CAST")
            val isSelected = rememberedPredicate as (Any?) -> Boolean
            composerImpl.p(false)
            // Move the first item matching the selection to the front.
            val iterator = sortedItems.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val nextIndex = index + 1
                val item = iterator.next()
                if (!isSelected(item)) {
                    index = nextIndex
                    continue
                }
                // Only the first match moves, and the loop then stops. For example, [A, B, C] with
                // B selected becomes [B, A, C]; with no match the sorted order stays unchanged.
                val reordered = sortedItems.toMutableList()
                reordered.removeAt(index)
                reordered.add(0, item)
                sortedItems = reordered.toList()
                break
            }
            visibleItems.a = sortedItems
            // When the list is collapsed and a selection exists, the last entry of the reordered
            // list is left out, so [B, A, C] shows [B, A]. When expanded or without a selection,
            // the full list is shown.
            if (!expanded && selectedItem != null) {
                val currentItems = sortedItems
                visibleItems.a = currentItems.take(currentItems.size - 1)
            }
            // Everything the content needs, including the rotation state, the visible list and the
            // density, is captured in Yc.n_2 and passed as one composable lambda.
            com.bumptech.glide.c_2.l(
                null,
                i0.d_2.e(
                    -1772689927,
                    Yc.n_2(interactionSource, selectedItem, onDropdownClick, enabled, context, rotation, visibleItems, expanded, density),
                    composerImpl
                ),
                composerImpl, 48, 1
            )
        } else {
            composerImpl.R()
        }
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = p3_2(context, selectedItem, items, enabled, expanded, onDropdownClick, changed)
        }
    }

    /**
     * Draws a title and subtitle with an optional click handler and icon; omitted optional
     * arguments become null.
     */
    @JvmStatic
    fun TitleWithSubtitle(
        title: String,
        subtitle: String,
        onClick: (() -> Unit)?,
        iconRes: Int?,
        composer: a0.l_2,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as a0.q
        composerImpl.Z(526664702)
        // title and subtitle are always compared. Bit 4 of defaults marks onClick as omitted and
        // bit 8 marks iconRes, and an omitted argument's group is set to 0x180 or 0xc00 without a
        // comparison.
        val dirty = (if (composerImpl.g(title)) 4 else 2) or changed or (if (composerImpl.g(subtitle)) 32 else 16)
        val onClickIsDefault = defaults and 4
        val dirtyWithClick = if (onClickIsDefault != 0) {
            dirty or 0x180
        } else {
            dirty or (if (composerImpl.i(onClick)) 256 else 128)
        }
        val iconIsDefault = defaults and 8
        val dirtyWithIcon = if (iconIsDefault != 0) {
            dirtyWithClick or 0xc00
        } else {
            dirtyWithClick or (if (composerImpl.g(iconRes)) 2048 else 1024)
        }
        val resolvedOnClick: (() -> Unit)?
        val resolvedIcon: Int?
        if ((dirtyWithIcon and 0x493) == 1170 && composerImpl.B()) {
            composerImpl.R()
            resolvedOnClick = onClick
            resolvedIcon = iconRes
        } else {
            resolvedOnClick = if (onClickIsDefault != 0) null else onClick
            resolvedIcon = if (iconIsDefault != 0) null else iconRes
            com.bumptech.glide.c_2.l(
                null,
                i0.d_2.e(1360890644, Xc.m_2(resolvedOnClick, resolvedIcon, title, subtitle, 0), composerImpl),
                composerImpl, 48, 1
            )
        }
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = Cc.i_2(title, subtitle, resolvedOnClick, resolvedIcon, changed, defaults)
        }
    }

    /**
     * Builds a header whose view model is looked up from the surrounding owner, with three
     * callbacks kept across compositions.
     */
    @JvmStatic
    fun ScreenHeader(navigator: c8.b_2, viewModel: Jc.k?, composer: a0.l_2, changed: Int) {
        val composerImpl = composer as a0.q
        composerImpl.Z(-1140739299)
        // 0x10 is always set for the viewModel group, so that argument is never compared.
        val dirty = (if (composerImpl.g(navigator)) 4 else 2) or changed or 0x10
        val resolvedViewModel: Jc.k?
        if ((dirty and 0x13) == 18 && composerImpl.B()) {
            composerImpl.R()
            resolvedViewModel = viewModel
        } else {
            composerImpl.T()
            val dirtyAfterDefaults: Int
            // The passed viewModel is kept only when bit 0 of changed is set and z() returns
            // false. On every other composition a view model is resolved from the owner and used
            // instead of the argument.
            if ((changed and 1) != 0 && !composerImpl.z()) {
                composerImpl.R()
                dirtyAfterDefaults = dirty and 0x70.inv()
                resolvedViewModel = viewModel
            } else {
                composerImpl.Y(1890788296)
                val owner = m2.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = v9.g_2.B(owner, composerImpl)
                composerImpl.Y(1729797275)
                // Owners that implement HasDefaultViewModelProviderFactory supply their own
                // creation extras; any other owner gets l2.a_2.b.
                val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    l2.a_2.b
                }
                val created = C_2.q(Jc.k::class.java, owner, factory, extras, composerImpl)
                composerImpl.p(false)
                composerImpl.p(false)
                resolvedViewModel = created as Jc.k
                // Clearing 0x70 removes the viewModel group from the dirty bits once the value is
                // settled.
                dirtyAfterDefaults = dirty and 0x70.inv()
            }
            composerImpl.q()
            // If the kept branch received a null viewModel, this throws NullPointerException.
            val activeViewModel = resolvedViewModel!!
            val context = composerImpl.k(LocalContext) as Context
            // This check runs during composition each time the body runs, and calls navigator.b()
            // directly when e().c is true.
            if (activeViewModel.e().c) {
                navigator.b()
            }
            val navigationIcon: Int? = 2131230900
            composerImpl.X(5004770)
            // (dirtyAfterDefaults and 0xe) == 4 reads the navigator's group, so the back callback
            // is rebuilt only when the navigator changes.
            val navigatorChanged = (dirtyAfterDefaults and 0xe) == 4
            var rememberedBack = composerImpl.L()
            val empty = k.a
            if (navigatorChanged || rememberedBack === empty) {
                rememberedBack = Ic.h_2(navigator, 3)
                composerImpl.i0(rememberedBack)
            }
            @Suppress("UNCHECKED_CAST")
            val onNavigationClick = rememberedBack as () -> Unit
            composerImpl.p(false)
            val actionText: Int? = 2131951698
            composerImpl.X(5004770)
            // The action callback captures the view model, so it is rebuilt whenever the composer
            // reports a different view model.
            val viewModelChanged = composerImpl.i(activeViewModel)
            var rememberedAction = composerImpl.L()
            if (viewModelChanged || rememberedAction === empty) {
                rememberedAction = C2.f_2(10, activeViewModel)
                composerImpl.i0(rememberedAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onActionClick = rememberedAction as () -> Unit
            composerImpl.p(false)
            composerImpl.X(-1633490746)
            // The result callback captures both the context and the view model, so a change in
            // either one rebuilds it.
            val resultChanged = composerImpl.i(context) or composerImpl.i(activeViewModel)
            var rememberedResult = composerImpl.L()
            if (resultChanged || rememberedResult === empty) {
                rememberedResult = Ac.i_2(26, context, activeViewModel)
                composerImpl.i0(rememberedResult)
            }
            @Suppress("UNCHECKED_CAST")
            val onResult = rememberedResult as (Any?) -> Unit
            composerImpl.p(false)
            i6.b_2.d(
                2131952064, navigationIcon, onNavigationClick, null, null, 0L, actionText, null, onActionClick, null,
                false, false, null, null, null, false, null, null, null, null, onResult, composerImpl, 0, 0, 1048248
            )
        }
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = Fc.p_2(changed, 12, navigator, resolvedViewModel)
        }
    }

    /**
     * Two side-by-side options inside a bordered container, with a half-width block behind them
     * whose alignment follows checked.
     */
    @JvmStatic
    fun TwoOptionToggle(checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: a0.l_2, changed: Int) {
        val composerImpl = composer as a0.q
        composerImpl.Z(134150336)
        // checked and onCheckedChange are compared only when their groups in changed are zero.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.h(checked)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.i(onCheckedChange)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && composerImpl.B()) {
            composerImpl.R()
        } else {
            composerImpl.X(1849434622)
            val remembered = composerImpl.L()
            val empty = k.a
            val interactionSource = (if (remembered === empty) te.b_2.h(composerImpl) else remembered) as MutableInteractionSource
            composerImpl.p(false)
            // The bias is 1 when checked and -1 otherwise; its value later sets where the block is
            // aligned.
            val indicatorAlignment = i6.l_2.g(if (checked) 1.0f else -1.0f, composerImpl)
            val emptyModifier = m0.p_2.a
            val fullWidth = androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0f)
            val cornerRadius = 12f
            val clipped = w_2.s(fullWidth, N.e_2.a(cornerRadius))
            val containerColor = Ed.a_2.n
            val rectangleShape = J_2.a
            val withBackground = androidx.compose.foundation.a_2.b(clipped, containerColor, rectangleShape)
            val border = i6.l_2.b(1f, Ed.a_2.o)
            val borderShape = N.e_2.a(cornerRadius)
            val borderBrush = border.brush
            // The container fills the width, is clipped to radius 12, is filled with Ed.a_2.n and
            // gets a 1-unit Ed.a_2.o border drawn in the same rounded shape.
            val containerModifier = i6.k.h(withBackground, border.width.value, borderBrush, borderShape)

            // Outer box
            val containerPolicy = F.p_2.d(m0.c_2.a, false)
            val containerKey = composerImpl.P
            val containerLocals = composerImpl.m()
            val containerMaterialized = m0.a_2.c(composerImpl, containerModifier)
            val nodeConstructor = i_2.b
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.l0()
            }
            val setMeasurePolicy = i_2.f
            a0.b_2.x(setMeasurePolicy, composerImpl, containerPolicy)
            val setLocals = i_2.e
            a0.b_2.x(setLocals, composerImpl, containerLocals)
            val setCompositeKey = i_2.g
            if (composerImpl.O || composerImpl.L() != containerKey) {
                te.b_2.t(containerKey, composerImpl, containerKey, setCompositeKey)
            }
            val setModifier = i_2.d
            a0.b_2.x(setModifier, composerImpl, containerMaterialized)

            // Sliding indicator
            val indicatorModifier = androidx.compose.foundation.layout.a_2.a.b(
                androidx.compose.foundation.layout.b_2.j(emptyModifier, 4f)
            )
            // The indicator node's content alignment is read from indicatorAlignment each time, so
            // a change in checked moves the block.
            val indicatorPolicy = F.p_2.d(indicatorAlignment.value as androidx.compose.ui.BiasAlignment, false)
            val indicatorKey = composerImpl.P
            val indicatorLocals = composerImpl.m()
            val indicatorMaterialized = m0.a_2.c(composerImpl, indicatorModifier)
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.l0()
            }
            a0.b_2.x(setMeasurePolicy, composerImpl, indicatorPolicy)
            a0.b_2.x(setLocals, composerImpl, indicatorLocals)
            if (composerImpl.O || composerImpl.L() != indicatorKey) {
                te.b_2.t(indicatorKey, composerImpl, indicatorKey, setCompositeKey)
            }
            a0.b_2.x(setModifier, composerImpl, indicatorMaterialized)
            // The block is half the container's width, is clipped to radius 8 and is filled with
            // Ed.a_2.c.
            F.p_2.a(
                androidx.compose.foundation.a_2.b(
                    w_2.s(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.e(emptyModifier, 0.5f), 1.0f
                        ),
                        N.e_2.a(8f)
                    ),
                    Ed.a_2.c, rectangleShape
                ),
                composerImpl, 0
            )
            // Closes only the indicator node; the options row that follows is its sibling inside
            // the same container.
            composerImpl.p(true)

            // Options row
            val arrangement = F.k.g
            // The row fills the width and receives 114 through c_2.f, with its children arranged
            // by F.k.g.
            val rowModifier = androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0f), 114f
            )
            val rowPolicy = r0_2.a(arrangement, m0.c_2.j, composerImpl, 6)
            val rowKey = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowMaterialized = m0.a_2.c(composerImpl, rowModifier)
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.l0()
            }
            a0.b_2.x(setMeasurePolicy, composerImpl, rowPolicy)
            a0.b_2.x(setLocals, composerImpl, rowLocals)
            if (composerImpl.O || composerImpl.L() != rowKey) {
                te.b_2.t(rowKey, composerImpl, rowKey, setCompositeKey)
            }
            a0.b_2.x(setModifier, composerImpl, rowMaterialized)
            // The first option counts as selected when checked is false, and the second when it is
            // true, so exactly one option is marked at any time.
            val unchecked = !checked
            if (!(1.0f > 0.0)) {
                G.a_2.a("invalid weight; must be greater than zero")
            }
            val firstWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, false)
            composerImpl.X(5004770)
            // callbackBits == 32 means the onCheckedChange group reported a change, and both
            // option callbacks are then rebuilt.
            val callbackBits = dirty and 0x70
            val firstCallbackChanged = callbackBits == 32
            var rememberedFirst = composerImpl.L()
            if (firstCallbackChanged || rememberedFirst === empty) {
                // Both callbacks wrap the same onCheckedChange; the second argument, 0 here and 1
                // below, tells the two apart.
                rememberedFirst = Mc.e_2(onCheckedChange, 0)
                composerImpl.i0(rememberedFirst)
            }
            @Suppress("UNCHECKED_CAST")
            val onFirstClick = rememberedFirst as () -> Unit
            composerImpl.p(false)
            A5.d_2.l(
                androidx.compose.foundation.a_2.d(firstWeight, interactionSource, null, false, null, onFirstClick, 28),
                2131231032, 2131952070, unchecked, composerImpl, 0
            )
            if (!(1.0f > 0.0)) {
                G.a_2.a("invalid weight; must be greater than zero")
            }
            val secondWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, false)
            composerImpl.X(5004770)
            val secondCallbackChanged = callbackBits == 32
            var rememberedSecond = composerImpl.L()
            if (secondCallbackChanged || rememberedSecond === empty) {
                rememberedSecond = Mc.e_2(onCheckedChange, 1)
                composerImpl.i0(rememberedSecond)
            }
            @Suppress("UNCHECKED_CAST")
            val onSecondClick = rememberedSecond as () -> Unit
            composerImpl.p(false)
            // The flags move checked's group from bits 0 to 2 up to bits 9 to 11, the slot of the
            // fourth argument in the callee. For example, dirty bits of 4 become 2048.
            A5.d_2.l(
                androidx.compose.foundation.a_2.d(secondWeight, interactionSource, null, false, null, onSecondClick, 28),
                2131231035, 2131952071, checked, composerImpl, (dirty shl 9) and 0x1c00
            )
            // The first p(true) closes the row and the second closes the outer container, matching
            // the order in which they were opened.
            composerImpl.p(true)
            composerImpl.p(true)
        }
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = Mc.f_2(changed, onCheckedChange, checked)
        }
    }

    /**
     * A bordered, clickable tile whose colors, border and text all switch on checked.
     */
    @JvmStatic
    fun CheckableOptionTile(
        iconRes: Int,
        titleRes: Int,
        subtitleRes: Int,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: m0.s_2,
        composer: a0.l_2,
        changed: Int
    ) {
        val composerImpl = composer as a0.q
        composerImpl.Z(-359408249)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.e(iconRes)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.e(titleRes)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.e(subtitleRes)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.h(checked)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.i(onCheckedChange)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.g(modifier)) 131072 else 65536)
        }
        // The body runs unless all six argument groups match 74898 under mask 0x12493 and
        // composerImpl.B() returns true.
        if ((0x12493 and dirty) == 74898 && composerImpl.B()) {
            composerImpl.R()
        } else {
            // The tile receives 104 through c_2.f and radius 12. When checked, both fill and
            // border use Ed.a_2.c; otherwise the fill is Ed.a_2.n and the border Ed.a_2.o.
            val heightModifier = androidx.compose.foundation.layout.c_2.f(modifier, 104f)
            val cornerRadius = 12f
            val withBackground = androidx.compose.foundation.a_2.b(
                w_2.s(heightModifier, N.e_2.a(cornerRadius)),
                if (checked) Ed.a_2.c else Ed.a_2.n, J_2.a
            )
            val border = i6.l_2.b(1f, if (checked) Ed.a_2.c else Ed.a_2.o)
            val borderShape = N.e_2.a(cornerRadius)
            val borderBrush = border.brush
            val borderedModifier = i6.k.h(withBackground, border.width.value, borderBrush, borderShape)
            composerImpl.X(-1633490746)
            // The click lambda captures the current checked value, so it is rebuilt when either
            // onCheckedChange (0xe000 group equal to 16384) or checked (0x1c00 group equal to
            // 2048) changes. Without this, a click would keep reporting a stale state.
            val clickChanged = ((0xe000 and dirty) == 16384) or ((dirty and 0x1c00) == 2048)
            var rememberedClick = composerImpl.L()
            if (clickChanged || rememberedClick === k.a) {
                rememberedClick = Cc.k(1, onCheckedChange, checked)
                composerImpl.i0(rememberedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = rememberedClick as () -> Unit
            composerImpl.p(false)
            val clickableModifier = androidx.compose.foundation.a_2.e(borderedModifier, false, null, onClick, 7)

            // Outer box
            val boxPolicy = F.p_2.d(m0.c_2.a, false)
            val boxKey = composerImpl.P
            val boxLocals = composerImpl.m()
            val boxMaterialized = m0.a_2.c(composerImpl, clickableModifier)
            val nodeConstructor = i_2.b
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.l0()
            }
            val setMeasurePolicy = i_2.f
            a0.b_2.x(setMeasurePolicy, composerImpl, boxPolicy)
            val setLocals = i_2.e
            a0.b_2.x(setLocals, composerImpl, boxLocals)
            val setCompositeKey = i_2.g
            if (composerImpl.O || composerImpl.L() != boxKey) {
                te.b_2.t(boxKey, composerImpl, boxKey, setCompositeKey)
            }
            val setModifier = i_2.d
            a0.b_2.x(setModifier, composerImpl, boxMaterialized)

            // Content column
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val horizontalAlignment = m0.c_2.v
            // The content column fills the width, is passed cornerRadius through b_2.l and is
            // centred in the tile with m0.c_2.e.
            val columnModifier = boxScope.a(
                androidx.compose.foundation.layout.b_2.l(
                    androidx.compose.foundation.layout.c_2.e(m0.p_2.a, 1.0f), 0.0f, cornerRadius, 1
                ),
                m0.c_2.e
            )
            val columnPolicy = F.w_2.a(F.k.c, horizontalAlignment, composerImpl, 48)
            val columnKey = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnMaterialized = m0.a_2.c(composerImpl, columnModifier)
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.l0()
            }
            a0.b_2.x(setMeasurePolicy, composerImpl, columnPolicy)
            a0.b_2.x(setLocals, composerImpl, columnLocals)
            if (composerImpl.O || composerImpl.L() != columnKey) {
                te.b_2.t(columnKey, composerImpl, columnKey, setCompositeKey)
            }
            a0.b_2.x(setModifier, composerImpl, columnMaterialized)
            val icon = composerImpl.compose { painterResource(iconRes) }
            val iconColor = if (checked) Ed.a_2.m else Ed.a_2.p
            if (!(1.0f > 0.0)) {
                G.a_2.a("invalid weight; must be greater than zero")
            }
            // The icon takes weight 1 with fill true, so it uses the space left after the two text
            // lines.
            z1_2.a(icon, null, LayoutWeightElement(1.0f, true), iconColor, composerImpl, 48, 0)
            // Title and subtitle share the checked-dependent color Ed.a_2.m or Ed.a_2.p and differ
            // only in their base styles, Ed.b_2.h and Ed.b_2.i.
            D3_2.b(
                io.sentry.config.a_2.L(composerImpl, titleRes), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                W0.M_2.a(Ed.b_2.h, if (checked) Ed.a_2.m else Ed.a_2.p, 0L, null, null, 0L, 0L, null, null, 16777214),
                composerImpl, 0, 0, 131070
            )
            D3_2.b(
                io.sentry.config.a_2.L(composerImpl, subtitleRes), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                W0.M_2.a(Ed.b_2.i, if (checked) Ed.a_2.m else Ed.a_2.p, 0L, null, null, 0L, 0L, null, null, 16777214),
                composerImpl, 0, 0, 131070
            )
            composerImpl.p(true)
            composerImpl.p(true)
        }
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = Kc.d_2(iconRes, titleRes, subtitleRes, checked, onCheckedChange, modifier, changed)
        }
    }

    /**
     * A clickable tab turned by 90 degrees that holds an icon and a label.
     */
    @JvmStatic
    fun SideTab(changed: Int, onClick: () -> Unit, composer: a0.l_2, modifier: m0.s_2) {
        val composerImpl = composer as a0.q
        composerImpl.Z(-1394316724)
        // modifier fills the first dirty group and onClick the second, regardless of declaration
        // order; changed is merged without the per-group checks used elsewhere.
        val dirty = changed or (if (composerImpl.g(modifier)) 4 else 2) or (if (composerImpl.i(onClick)) 32 else 16)
        if ((dirty and 0x13) == 18 && composerImpl.B()) {
            composerImpl.R()
        } else {
            val verticalAlignment = m0.c_2.k
            // The rotation by B_2.r is applied before the background and clip, so the rounded
            // shape turns together with the tab.
            val rotatedModifier = B_2.r(androidx.compose.ui.layout.a_2.b(modifier, r_2()), 90.0f)
            val cornerRadius = 12f
            // Only two corners have radius 12 and the other two are 0; the same shape is used for
            // the background and the clip.
            val topRoundedShape = N.e_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
            val tabModifier = androidx.compose.foundation.layout.c_2.f(
                w_2.s(
                    androidx.compose.foundation.a_2.b(rotatedModifier, Ed.a_2.c, topRoundedShape),
                    N.e_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
                ),
                32f
            )
            composerImpl.X(5004770)
            // (dirty and 0x70) == 32 reads the onClick group, so the wrapper from Ad.b_2 is
            // rebuilt only when onClick changes.
            val onClickChanged = (dirty and 0x70) == 32
            var rememberedClick = composerImpl.L()
            if (onClickChanged || rememberedClick === k.a) {
                rememberedClick = Ad.b_2(20, onClick)
                composerImpl.i0(rememberedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onTabClick = rememberedClick as () -> Unit
            composerImpl.p(false)
            val clickableModifier = androidx.compose.foundation.a_2.e(tabModifier, false, null, onTabClick, 7)
            val rowPolicy = r0_2.a(F.k.a, verticalAlignment, composerImpl, 48)
            val rowKey = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowMaterialized = m0.a_2.c(composerImpl, clickableModifier)
            val nodeConstructor = i_2.b
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.l0()
            }
            a0.b_2.x(i_2.f, composerImpl, rowPolicy)
            a0.b_2.x(i_2.e, composerImpl, rowLocals)
            val setCompositeKey = i_2.g
            if (composerImpl.O || composerImpl.L() != rowKey) {
                te.b_2.t(rowKey, composerImpl, rowKey, setCompositeKey)
            }
            a0.b_2.x(i_2.d, composerImpl, rowMaterialized)
            val emptyModifier = m0.p_2.a
            // In order, the row holds F.c_2.d with 8, the 15-unit icon, F.c_2.d with 4, the label
            // offset by 2 through b_2.n, and F.c_2.d with 12.
            F.c_2.d(composerImpl, androidx.compose.foundation.layout.c_2.s(emptyModifier, 8f))
            val icon = composerImpl.compose { painterResource(2131230969) }
            val contentColor = Ed.a_2.m
            z1_2.a(icon, null, androidx.compose.foundation.layout.c_2.o(emptyModifier, 15f), contentColor, composerImpl, 3504, 0)
            F.c_2.d(composerImpl, androidx.compose.foundation.layout.c_2.s(emptyModifier, 4f))
            val label = io.sentry.config.a_2.L(composerImpl, 2131951711)
            val labelStyle = W0.M_2.a(Ed.b_2.i, contentColor, 0L, null, null, 0L, 0L, null, null, 16777214)
            D3_2.b(
                label, androidx.compose.foundation.layout.b_2.n(emptyModifier, 0.0f, 2f, 0.0f, 0.0f, 13), 0L, 0L, null,
                0L, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 48, 0, 131068
            )
            F.c_2.d(composerImpl, androidx.compose.foundation.layout.c_2.s(emptyModifier, cornerRadius))
            composerImpl.p(true)
        }
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = cd.t_2(modifier, onClick, changed, 0)
        }
    }

    /**
     * Passes one location's data to i3.n_2.b with leading and trailing content lambdas, remapping
     * its own change bits to the callee's argument slots.
     */
    @JvmStatic
    fun ZalriVanItem(
        location: Ub.e_2,
        isEditMode: Boolean,
        isChecked: Boolean,
        isSubscribed: Boolean,
        status: Ob.a_2?,
        onNavigateToLocation: () -> Unit,
        onFavoriteToggled: (Boolean) -> Unit,
        onCheckboxCheckedChange: () -> Unit,
        onTitleValueChange: (String) -> Unit,
        onToggleZalriVanSubscription: (Boolean) -> Unit,
        modifier: m0.s_2,
        composer: a0.l_2,
        changed: Int
    ) {
        val composerImpl = composer as a0.q
        composerImpl.Z(76169265)
        // The ten arguments before modifier each take one group, from 4 or 2 for location up to
        // 536870912 or 268435456 for onToggleZalriVanSubscription. Together they fill bits 1 to
        // 30, so modifier is tracked in dirtyModifier on its own.
        val dirty = changed or (if (composerImpl.i(location)) 4 else 2) or (if (composerImpl.h(isEditMode)) 32 else 16) or
            (if (composerImpl.h(isChecked)) 256 else 128) or (if (composerImpl.h(isSubscribed)) 2048 else 1024) or
            (if (composerImpl.g(status)) 16384 else 8192) or (if (composerImpl.i(onNavigateToLocation)) 131072 else 65536) or
            (if (composerImpl.i(onFavoriteToggled)) 1048576 else 524288) or
            (if (composerImpl.i(onCheckboxCheckedChange)) 8388608 else 4194304) or
            (if (composerImpl.i(onTitleValueChange)) 67108864 else 33554432)
        val dirtyAll = (if (composerImpl.i(onToggleZalriVanSubscription)) 536870912 else 268435456) or dirty
        val dirtyModifier = if (!composerImpl.g(modifier)) 2 else 4
        // Skipping needs all ten groups to match 306783378 under mask 0x12492493, the modifier
        // bits to equal 2, and composerImpl.B() to return true.
        if ((0x12492493 and dirtyAll) == 306783378 && (dirtyModifier and 3) == 2 && composerImpl.B()) {
            composerImpl.R()
        } else {
            val trackedModifier = modifier.smartlook(null, true, null)
            val leadingContent = i0.d_2.e(-1137655208, Cd.b_2(location, 0), composerImpl)
            val title = location.b
            // The title limit is a fixed 15 and is not derived from location.
            val titleLimit: Int? = 15
            val trailingContent = i0.d_2.e(
                -165879634,
                Cd.e_2(isEditMode, location, onFavoriteToggled, status, onToggleZalriVanSubscription, isSubscribed),
                composerImpl
            )
            // Shifting aligns groups with the callee's slots. Left by 9, isEditMode moves from
            // group 1 to group 4 (32 becomes 16384) and isChecked moves to group 5. Right by 3,
            // the checkbox and title callbacks each move down one group. Left by 12,
            // onNavigateToLocation lands in the 0x70000000 group. 0x6000030 adds fixed bits for
            // the leading content and the title limit.
            val shiftedLeft = dirtyAll shl 9
            val shiftedRight = dirtyAll shr 3
            i3.n_2.b(
                trackedModifier, leadingContent, title, location.c, isEditMode, isChecked, onCheckboxCheckedChange,
                onTitleValueChange, titleLimit, onNavigateToLocation, trailingContent, composerImpl,
                (shiftedLeft and 0x70000) or ((0xe000 and shiftedLeft) or 0x6000030) or (0x380000 and shiftedRight) or
                    (shiftedRight and 0x1c00000) or ((dirtyAll shl 12) and 0x70000000),
                6, 0
            )
        }
        val restartScope = composerImpl.t()
        if (restartScope != null) {
            restartScope.d = Cd.a_2(
                location, isEditMode, isChecked, isSubscribed, status, onNavigateToLocation, onFavoriteToggled,
                onCheckboxCheckedChange, onTitleValueChange, onToggleZalriVanSubscription, modifier, changed
            )
        }
    }

    // Builds a semantics node from the first semantics modifier node found in the layout node's chain.
    @JvmStatic
    fun createSemanticsNode(layoutNode: G_2, mergingEnabled: Boolean): T0.n_2 {
        var node: m0.r_2? = layoutNode.K.f as m0.r_2
        var found: m0.r_2? = null
        // The walk runs only when bit 8 of the first node's d is set, and it moves along f while
        // that bit stays set on each node visited.
        if ((node.d and 8) != 0) {
            outer@ while (node != null) {
                if ((node.c and 8) != 0) {
                    var current: m0.r_2? = node
                    var stack: c0.e_2<m0.r_2>? = null
                    while (current != null) {
                        if (current is x0_2) {
                            found = current
                            break@outer
                        }
                        // An L0.l_2 whose c has bit 8 set is opened, and its w/f child list is
                        // scanned for children with the same bit.
                        if ((current.c and 8) != 0 && current is L0.l_2) {
                            var child: m0.r_2? = current.w
                            var count = 0
                            while (child != null) {
                                if ((child.c and 8) != 0) {
                                    // A single qualifying child replaces current directly. A
                                    // second one moves current and every further match onto the
                                    // stack: with qualifying children A and C, the stack becomes
                                    // [A, C] and current is left null.
                                    if (++count == 1) {
                                        current = child
                                    } else {
                                        if (stack == null) {
                                            stack = c0.e_2(arrayOfNulls<m0.r_2>(16))
                                        }
                                        if (current != null) {
                                            stack.b(current)
                                            current = null
                                        }
                                        stack.b(child)
                                    }
                                }
                                child = child.f
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        // When no single child was taken, the next candidate is drawn from
                        // L0.e_2.f(stack).
                        current = L0.e_2.f(stack)
                    }
                }
                if ((node.d and 8) == 0) {
                    break
                }
                node = node.f
            }
        }
        // If no x0_2 is found anywhere, found stays null and this throws NullPointerException.
        val outerNode = found!!.a
        val configuration = layoutNode.K()
        // A null configuration from K() is replaced by a new, empty SemanticsConfiguration.
        val resolvedConfiguration = configuration ?: SemanticsConfiguration()
        return T0.n_2(outerNode, mergingEnabled, layoutNode, resolvedConfiguration)
    }

    /**
     * Counts the superclass steps from clazz up to the receiver. For example,
     * Number.superclassDistance(Integer) is 1 and a class against itself is 0. Interfaces are
     * never reached because only superclass links are followed, so they give -1, as does any
     * unrelated class.
     */
    @JvmStatic
    fun Class<*>.superclassDistance(clazz: Class<*>): Int {
        var current: Class<*>? = clazz
        var depth = 0
        do {
            if (current == this) {
                return depth
            }
            depth++
            current = current?.superclass
        } while (current != null)
        return -1
    }

    // Waits for a pointer event of a matching type whose changes are all pressed and unconsumed.
    @JvmStatic
    suspend fun awaitPressedChange(scope: AwaitPointerEventScope): Any? {
        while (true) {
            // Each event is read in the Main pass, and events failing the c and 0x42 test are
            // skipped without returning.
            val event = scope.b(PointerEventPass.Main) as PointerEvent
            if ((event.c and 0x42) != 0) {
                val changes = event.a as List<*>
                var allPressed = true
                for (index in 0 until changes.size) {
                    val change = changes[index] as PointerInputChange
                    // A change fails if b() is true, if h is set or if d is false; one failing
                    // change rejects the whole event, and the loop waits for the next one.
                    if (change.b() || change.h || !change.d) {
                        allPressed = false
                        break
                    }
                }
                if (allPressed) {
                    // Only the first change is returned, even when several pointers passed.
                    return changes[0]
                }
            }
        }
    }

    @JvmStatic
    fun MotionEvent.toScreenCoordinate(): ScreenCoordinate {
        // x and y are the first pointer's coordinates relative to the view, widened from Float to
        // Double.
        return ScreenCoordinate(x.toDouble(), y.toDouble())
    }

    @JvmStatic
    fun <T> awaitTask(task: H5.i_2<T>, continuation: x9.c_2<in T>): Any? {
        // A finished task is settled without suspending. A stored exception is rethrown before
        // cancellation is checked, so a failed task never reports CancellationException.
        if (task.isComplete) {
            val exception = task.exception
            if (exception != null) {
                throw exception
            }
            if (task.isCanceled) {
                throw CancellationException("Task $task was cancelled normally.")
            }
            return task.result
        }
        val cancellable = R9.l_2(1, w_2.z(continuation))
        cancellable.s()
        // The listener runs on aa.a_2.a and resumes the continuation held by cancellable; the
        // value of r() is what the caller receives.
        task.addOnCompleteListener(aa.a_2.a, Ag.t_2(cancellable, 2))
        return cancellable.r()
    }

    @JvmStatic
    fun Q8.t_2.contentType(): Q8.f_2? {
        val headers = a()
        // A missing "Content-Type" header returns null; otherwise the raw value is parsed by
        // y5.c_2.I.
        val contentType = headers.j("Content-Type")
        if (contentType != null) {
            return y5.c_2.I(contentType)
        }
        return null
    }

    @JvmStatic
    fun CharsetDecoder.decodeToString(input: ia.i_2): String {
        // The capacity is capped at Int.MAX_VALUE before toInt, because a value such as 2^32+5
        // would otherwise wrap to 5.
        val stringBuilder =
            StringBuilder(
                input.c().c.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            )

        val charset = charset()
        // Only the receiver's charset() is used. UTF-8 input is read as text by ia.j.g, while any
        // other charset reads every byte with ia.j.f(input, -1) and decodes them through String's
        // charset constructor.
        if (charset == Charsets.UTF_8) {
            ia.j.g(input).let { str ->
                stringBuilder.append(str)
            }
        } else {
            y5.c_2.A(input)
            val bytes = ia.j.f(input, -1)
            val string1 = String(bytes, charset())
            stringBuilder.append(string1)
        }
        return stringBuilder.toString()
    }

    @JvmStatic
    fun c3.m_2.toSnapshot(): c3.h_2 {
        val source = this
        // The snapshot holds only the a and t values of the receiver.
        val res = c3.h_2(source.a, source.t)
        return res
    }

    @JvmStatic
    fun currentLocalDate(): kotlinx.datetime.LocalDate {
        val zoneId = ZoneId.systemDefault()
        val timeZone = ba.y_2.b(zoneId)
        // The date is the calendar date of the current UTC instant in the default zone. For
        // example, 23:30 UTC seen from UTC+2 yields the next day's date.
        val instant = Clock.systemUTC().instant()
        val time = try {
            val dateTime = LocalDateTime.ofInstant(instant, timeZone.a)
            // The result of ba.v_2 is not kept; only dateTime goes on. A DateTimeException is
            // rethrown as the exception built by Ag.p_2.
            ba.v_2(dateTime)
            dateTime
        } catch (e: DateTimeException) {
            throw Ag.p_2(e)
        }
        return kotlinx.datetime.LocalDate(time.toLocalDate())
    }

    /**
     * Uses the same chain walk as createSemanticsNode, but an x0_2 is accepted only when h0() is
     * true and is otherwise passed over without being opened. The result is null when nothing
     * qualifies, instead of an exception.
     */
    @JvmStatic
    fun findMergingSemanticsNode(layoutNode: G_2): x0_2? {
        var node: m0.r_2? = layoutNode.K.f as m0.r_2
        var found: m0.r_2? = null
        if ((node.d and 8) != 0) {
            outer@ while (node != null) {
                if ((node.c and 8) != 0) {
                    var current: m0.r_2? = node
                    var stack: c0.e_2<m0.r_2>? = null
                    while (current != null) {
                        if (current is x0_2) {
                            if (current.h0()) {
                                found = current
                                break@outer
                            }
                        } else if ((current.c and 8) != 0 && current is L0.l_2) {
                            var child: m0.r_2? = current.w
                            var count = 0
                            while (child != null) {
                                if ((child.c and 8) != 0) {
                                    if (++count == 1) {
                                        current = child
                                    } else {
                                        if (stack == null) {
                                            stack = c0.e_2(arrayOfNulls<m0.r_2>(16))
                                        }
                                        if (current != null) {
                                            stack.b(current)
                                            current = null
                                        }
                                        stack.b(child)
                                    }
                                }
                                child = child.f
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = L0.e_2.f(stack)
                    }
                }
                if ((node.d and 8) == 0) {
                    break
                }
                node = node.f
            }
        }
        return found as x0_2?
    }

    /**
     * b() packs two 32-bit values into one Long. With p equal to Vertical the low half is
     * returned, otherwise the high half; for example, 0x00000064_000000C8 gives 200 when vertical
     * and 100 otherwise.
     */
    @JvmStatic
    fun H.s_2.getMainAxisSize(): Int =
        (if (p == w0_2.Vertical)
            b() and 0xffffffffL
        else
            b() shr 32).toInt()

    /**
     * RelativeDateTimeFormatter uses the default locale, so English gives "today", and the text is
     * then passed through io.sentry.config.a_2.r.
     */
    @JvmStatic
    fun todayLabel(): String {
        val label = RelativeDateTimeFormatter.getInstance()
            .format(RelativeDateTimeFormatter.Direction.THIS, RelativeDateTimeFormatter.AbsoluteUnit.DAY)
        return io.sentry.config.a_2.r(label)
    }

    /**
     * Same as todayLabel but with Direction.LAST, which gives "yesterday" in English.
     */
    @JvmStatic
    fun yesterdayLabel(): String {
        val label = RelativeDateTimeFormatter.getInstance()
            .format(RelativeDateTimeFormatter.Direction.LAST, RelativeDateTimeFormatter.AbsoluteUnit.DAY)
        return io.sentry.config.a_2.r(label)
    }

    /**
     * An inputType of 0 is InputType.TYPE_NULL, so only a field with no input type at all returns
     * false.
     */
    @JvmStatic
    fun EditText.hasInputType(): Boolean {
        return inputType != 0
    }

    @JvmStatic
    fun of.b_2.isEmptyInput(): Boolean {
        return u()
    }

    /**
     * These fields are used only by parseHttpDate, which switches one Matcher between them in the
     * order time, day, month, year.
     */
    private val TIME_PATTERN = n_2.m
    private val DAY_OF_MONTH_PATTERN = n_2.l
    private val MONTH_PATTERN = n_2.k
    private val YEAR_PATTERN = n_2.j
    /**
     * parseHttpDate builds its GregorianCalendar in this zone, so the returned millis are read as
     * times in it.
     */
    private val GMT_ZONE = ae.b_2.f
}
