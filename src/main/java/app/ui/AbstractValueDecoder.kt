/*
 * Holds a base decoder for kotlinx.serialization and, inside its companion, helpers unrelated to
 * it: Compose rows for achievements and section titles, logging that mirrors each logcat call as a
 * Sentry breadcrumb, lenient "%s" formatting, bit work on longs holding two ints, and an in-place
 * XOR over an okio buffer cursor. The decoder routes each element call to the matching plain
 * decode call. Subclasses supply the int, long, byte and short reads, and the other primitive
 * reads throw unless overridden. Each logging helper first builds a breadcrumb through logToSentry
 * and then writes to logcat. None of the helpers keep state.
 */
package app.ui

import androidx.compose.runtime.Composer
import m0.compose

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import android.widget.EdgeEffect
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.destinations.ActivityContext
import app.error.FailureException
import account.model.Achievement
import account.model.AchievementProgress
import reveal.RevealManager
import app.theme.AppColors
import app.theme.TextStyles
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener
import app.party2.Party
import nl.dionsegijn.konfetti.core.PartySystem
import nl.dionsegijn.konfetti.core.Position
import app.party2.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import nl.qualadex.one.R
import nl.qualadex.one.presentation.MainActivity
import okio.Buffer
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.roundToInt

/**
 * Acts as both Decoder and CompositeDecoder: beginStructure and decodeInline return this, so
 * nested and inline values are read from the same source in sequence, and endStructure does
 * nothing. Every element method here ignores the index, descriptor and previous value, so a
 * subclass must deliver values in the order the deserializer asks for them and supply
 * decodeElementIndex itself.
 */
abstract class AbstractValueDecoder : Decoder, CompositeDecoder {

    companion object {
        const val FLAG_ONE = 0
        const val FLAG_TWO = 0
        const val FLAG_THREE = 0


        /**
         * Draws one 57 dp row holding an icon, the resolved name and a status image. The name
         * takes the free width and wraps to at most two lines. A divider inset 20 dp on each side
         * follows the row. The row handles clicks only when onClick is non-null.
         */
        @Composable
        fun AchievementListItem(
            achievement: Achievement,
            modifier: Modifier = Modifier,
            onClick: (() -> Unit)? = null
        ) {
            val isProgressCompleted = achievement.progress == AchievementProgress.COMPLETED
            Column(modifier = modifier) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(57.dp)
                        .then(
                            if (onClick != null) {
                                Modifier.clickable(onClick = onClick)
                            } else {
                                Modifier
                            }
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = achievement.iconResId),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .size(24.dp),
                        tint = AppColors.iconTint
                    )
                    val context = LocalContext.current
                    // Resolve the translation key to a string resource, falling back to the plain name
                    val achievementName = try {
                        // getIdentifier returns 0 when no string resource matches the translation
                        // key, and getString(0) then throws, so the catch shows achievement.name
                        // for unknown keys.
                        context.getString(
                            context.resources.getIdentifier(
                                achievement.translationKey, "string", context.packageName
                            )
                        )
                    } catch (e: Exception) {
                        achievement.name
                    }
                    Text(
                        text = achievementName,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .weight(1f),
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 2,
                        style = TextStyles.titleMedium
                    )
                    // A completed achievement shows the check icon on an accent-colored circle,
                    // and any other progress shows the x-mark icon with no background.
                    Image(
                        painter = painterResource(id = if (achievement.progress == AchievementProgress.COMPLETED) R.drawable.ic_check else R.drawable.ic_xmark_circle),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 20.dp)
                            .size(24.dp)
                            .then(
                                if (isProgressCompleted) {
                                    Modifier.background(AppColors.accent, CircleShape)
                                } else {
                                    Modifier
                                }
                            )
                    )
                }
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = AppColors.divider
                )
            }
        }

        /** [SectionTitle] as lowered code calls it: a null [text] takes the default. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun SectionTitle(text: String?, modifier: Modifier, composer: Composer, changed: Int) =
            composer.compose { if (text == null) SectionTitle(modifier = modifier) else SectionTitle(text, modifier) }

/**
 * Places the text between two dividers of equal weight, so it stays centred and the dividers split
 * the remaining width. Without a text argument, the default comes from a string resource looked up
 * by id.
 */
@Composable
        fun SectionTitle(text: String = stringResource(2131951679), modifier: Modifier) {
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                HorizontalDivider(modifier = Modifier.weight(1f), color = AppColors.sectionDivider)
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = TextStyles.titleMedium.copy(color = AppColors.sectionText)
                )
                HorizontalDivider(modifier = Modifier.weight(1f), color = AppColors.sectionDivider)
            }
        }

        // Packs two ints into one long, the first in the high 32 bits.
        fun packInts(i1: Int, i2: Int): Long =
            (i1.toLong() shl Integer.SIZE) or (
                    i2.toLong() and 0xFFFFFFFFL)


/**
 * Adds a breadcrumb to the current Sentry scope instead of sending an event, so it only appears
 * attached to a later reported event. Only the throwable's message is kept, not its type or stack
 * trace. A null tag, or a throwable with no message, adds no data entry.
 */
fun logToSentry(tag: String?, level: SentryLevel, message: String?, throwable: Throwable?) {
    val breadcrumb = Breadcrumb().apply {
        category = "Logcat"
        this.message = message
        this.level = level
        if (tag != null) {
            setData("tag", tag)
        }
        throwable?.message?.let {
            setData("throwable", it)
        }
    }

    Sentry.addBreadcrumb(breadcrumb)
}

/**
 * Converts a Drawable to a Bitmap at the specified configuration and scale.
 *
 * @param drawable The Drawable to render into the bitmap.
 * @param config The Bitmap.Config to use for bitmap creation. If null or
 *               `Config.HARDWARE`, [Bitmap.Config.ARGB_8888] is used.
 * @param scale The target size of the bitmap.
 * @param density The scale mode used to fit the drawable into the target size.
 * @param reuseExisting If true and the drawable is already a BitmapDrawable with a
 *                      compatible config, its existing bitmap is returned.
 * @return A Bitmap containing the rendered drawable.
 */

fun currentThreadId(): Long = Thread.currentThread().id

/** Shortcut for Log.e(tag, msg), adding a Sentry breadcrumb as well. */
fun logError(tag: String?, msg: String) {
    // The breadcrumb is recorded before the logcat write, and both get the same tag and message.
    logToSentry(tag, SentryLevel.ERROR, msg, null)
    Log.e(tag, msg)
}

/** Shortcut for Log.e(tag, msg, t), adding a Sentry breadcrumb as well. */
fun logError(tag: String?, msg: String, t: Throwable?) {
    logToSentry(tag, SentryLevel.ERROR, msg, t)
    Log.e(tag, msg, t)
}

// Halves both ints packed into this long.
fun Long.shiftLongBits() = ((this shl 32) shr 33 and 0xFFFFFFFFL) or (this shr 33 shl 32)

/**
 * Replaces each "%s" in the template with the next argument, in order. Other format specifiers are
 * copied as plain text. A null template becomes "null", and a null array becomes the single
 * argument "(Object[])null". Example: ("x=%s, y=%s", [1]) gives "x=1, y=%s", and ("x=%s", [1, 2,
 * 3]) gives "x=1 [2, 3]".
 */
fun formatLenient(
    template: String?, args: Array<Any?>?
): String {
    val templateString = template.toString() // null -> "null"
    val arguments: Array<Any?>
    if (args == null) {
        arguments = arrayOf("(Object[])null")
    } else {
        // Overwrites the caller's array in place with each element's string form, so the caller
        // holds strings afterwards.
        for (i in args.indices) {
            args[i] = lenientToString(args[i])
        }
        arguments = args
    }

    // The size of 16 characters per argument is only a starting capacity; the builder grows as
    // needed.
    val builder =
        StringBuilder(templateString.length + arguments.size * 16)
    var templateStart = 0
    var i = 0
    // Each pass copies the text up to the next "%s", appends the current argument and resumes just
    // past the placeholder. The loop stops early when no placeholder remains, leaving i at the
    // first unused argument.
    while (i < arguments.size) {
        val placeholderStart: Int = templateString.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(templateString, templateStart, placeholderStart)
        builder.append(arguments[i++])
        templateStart = placeholderStart + 2
    }
    // Copies the rest of the template, including any "%s" left without an argument.
    builder.append(templateString, templateStart, templateString.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < arguments.size) {
        builder.append(" [")
        builder.append(arguments[i++])
        while (i < arguments.size) {
            builder.append(", ")
            builder.append(arguments[i++])
        }
        builder.append(']')
    }

    return builder.toString()
}

/**
 * A null argument gives "null". When toString throws an Exception, the result is "<ClassName@hash
 * threw ExceptionClass>", where hash is the identity hash in hex, and a warning carrying the
 * exception is logged. Throwables that are not Exceptions propagate.
 */
private fun lenientToString(o: Any?): String {
    if (o == null) {
        return "null"
    }
    try {
        return o.toString()
    } catch (e: Exception) {

        // Default toString() behavior - see Object.toString()
        val objectToString = o.javaClass.name + '@' + Integer.toHexString(
            System.identityHashCode(
                o
            )
        )
        Logger.getLogger("com.google.common.base.Strings")
            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
        return "<$objectToString threw ${e.javaClass.name}>"
    }
}



// Converts the two ints packed into this long into two packed floats.
fun Long.swapFloatHalves(): Long {
    // Reads the high 32 bits as a signed int, converts it to float and keeps the raw float bits.
    // Ints above 2^24 in magnitude can lose precision here.
    val msh = java.lang.Float.floatToRawIntBits(
        (this shr Int.SIZE_BITS).toInt().toFloat()
    ).toLong()
    // Reads the low 32 bits as a signed int, so a low half of 0xFFFFFFFF becomes -1 and then
    // -1.0f.
    val lsh = java.lang.Float.floatToRawIntBits(
        (this and 0xFFFFFFFF).toInt().toFloat()
    ).toLong()
    // The low float bits are masked because toLong sign-extends negative floats, which would
    // otherwise fill the high half with ones. For example, ints (2, -1) become floats (2.0f,
    // -1.0f) in the same halves.
    return msh shl Int.SIZE_BITS or (lsh and 0xFFFFFFFF)
}

// XORs every byte the cursor reaches with the key, repeating the key as needed.
fun xorCursorWithKey(cursor: Buffer.UnsafeCursor, key: ByteArray) {
    val keyLength = key.size
    var i = 0
    // Each pass XORs the current segment from start to end. i carries across segments, so the key
    // continues over segment boundaries. For example, a 3-byte key over segments of 5 and 4 bytes
    // uses key positions 0,1,2,0,1 and then 2,0,1,2. Running the function twice with the same key
    // restores the bytes. An unpositioned cursor has null data, so its first pass changes nothing.
    do {
        val arr_b = cursor.data
        val end = cursor.end
        var j = cursor.start
        if (arr_b != null) {
            while (j < end) {
                // An empty key makes this modulo throw ArithmeticException as soon as any byte is
                // reached.
                val keyIndex = i % keyLength
                arr_b[j] = (arr_b[j].toInt() xor key[keyIndex].toInt()).toByte()
                j++
                i = keyIndex + 1
            }
        }
        // A cursor whose offset is at the buffer's end at this check raises IllegalStateException.
        // A cursor with no buffer fails on the non-null assertion.
        if (cursor.offset == cursor.buffer!!.size) {
            throw IllegalStateException("no more bytes")
        }
        val offset = cursor.offset
    }
    // An offset of -1 means the cursor is not positioned, so it seeks to 0. Otherwise it seeks
    // just past the current segment, and the loop ends when seek returns -1.
    while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
}

fun logWarning(tag: String?, msg: String) {
    logToSentry(tag, SentryLevel.WARNING, msg, null)
    Log.w(tag, msg)
}

fun logWarning(tag: String?, msg: String, t: Throwable?) {
    logToSentry(tag, SentryLevel.WARNING, msg, t)
    Log.w(tag, msg, t)
}

/**
 * The breadcrumb is recorded at ERROR level, while logcat receives a wtf entry.
 */
fun logWtf(tag: String?, msg: String, t: Exception?) {
    logToSentry(tag, SentryLevel.ERROR, msg, t)
    Log.wtf(tag, msg, t)
}
    }

    /**
     * Every primitive read that is not overridden ends here, and the message names the concrete
     * decoder class. Because the method is open, a subclass can raise its own failure instead.
     */
    open fun throwUntyped(): Nothing =
        throw SerializationException("${this::class} can't retrieve untyped values")

    override fun decodeFloat(): Float = throwUntyped()

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    override fun decodeDouble(): Double = throwUntyped()

    /**
     * Returns this, so the underlying value of an inline class is read by the same decoder as its
     * surroundings.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()

    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = throwUntyped()
    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()
    override fun endStructure(descriptor: SerialDescriptor) = Unit
    abstract override fun decodeLong(): Long
    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()
    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()
    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()
    override fun decodeBoolean(): Boolean = throwUntyped()
    /**
     * Always true here, so no value is reported as null unless a subclass overrides this.
     */
    override fun decodeNotNullMark(): Boolean = true
    override fun decodeChar(): Char = throwUntyped()

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()
    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

    @OptIn(ExperimentalSerializationApi::class)
    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? {
        // For a non-nullable deserializer, the not-null mark is checked first, and false yields
        // null. A nullable deserializer handles null itself, so no mark is read. previousValue is
        // ignored, so existing values are replaced rather than merged.
        if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) {
            return null
        }
        return decodeSerializableValue(deserializer)
    }

    /**
     * The descriptor, index and previousValue play no part; the value is decoded from the current
     * position.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    /**
     * The element's descriptor is passed on, but decodeInline ignores it and returns this.
     */
    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    /**
     * These four reads are the only abstract members declared here. They and their element forms
     * are the only reads that work without further overrides.
     */
    abstract override fun decodeInt(): Int
    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()
    abstract override fun decodeByte(): Byte
    abstract override fun decodeShort(): Short
    override fun decodeString(): String = throwUntyped()

}
