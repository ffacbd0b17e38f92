/*
 * Holds unrelated top-level helpers: Compose pieces for a parking result screen, a labelled
 * clickable field, a push toggle and a vehicle checkbox; a Json factory seeded from the default
 * configuration; a serializer lookup for Kotlin types; Sentry event field writing; and small
 * conversions for bitmaps, byte buffers, maps, packed sizes, rectangles and fueling DTOs. The
 * functions keep no state of their own; convertKotlinType reads shared serializer caches, and
 * ViewModelScreen gets its view model from Hilt by default. The suppression lets the file reach
 * library members that are otherwise not visible outside their own module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support2

import account.model.Vehicle
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import data.fueling.FuelingProductPrice
import data.fueling.Location2
import data.fueling.Price
import data.fueling.PriceLevel
import data.fueling.Product
import app.fueling2.PriceDTO
import app.graphics.Scale
import app.licenseplate.LicensePlatePatterns
import app.location.LocationProduct
import app.navigation.ResultNavigator
import app.theme.AppColors
import app.theme.TextStyles
import app.time.parseIsoDateTimeToZonedDateTime
import app.ui.components.CheckboxItem
import com.bumptech.glide.c_2
import com.smartlook.android.core.api.extension.smartlook
import io.sentry.ILogger
import io.sentry.ObjectWriter
import io.sentry.SentryBaseEvent
import okio.Buffer
import parking.action.ActiveParkingViewModel
import serialization.builtins.nullable
import serialization.internal.KSerializer
import serialization.internal.PolymorphicSerializer
import serialization.internal.SerializerCaches
import serialization.json.Json
import serialization.json.JsonBuilder
import serialization.json.JsonConfiguration
import serialization.json.JsonImpl
import serialization.modules.EmptySerializersModule
import serialization.modules.SerializersModule
import serialization.platform.isInterface
import serialization.platform.kclass
import java.io.EOFException
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KType
import nl.qualadex.one.data.network.models.location.LocationProductDTO

/**
 * Each call creates a new Scale with both factors set to 1.0f.
 */
fun defaultScale() = Scale(1.0f, 1.0f)

@Composable
fun ViewModelScreen(
    navigator: ResultNavigator,
    viewModel: ActiveParkingViewModel = hiltViewModel()
) {
    // Read here, during composition, because the link-click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // Navigation runs once when the result becomes ready. The screen still renders until
    // navigation completes.
    LaunchedEffect(viewModel.getTimeIntervalState().isResultReady) {
        // The effect also runs on first composition, while the key may still be false, so the
        // check keeps it from navigating back before a result exists.
        if (viewModel.getTimeIntervalState().isResultReady) {
            navigator.navigateBack(viewModel.getTimeIntervalState().result)
        }
    }
    // Up-navigation, button and link clicks are forwarded unchanged; only the link click needs the
    // captured context.
    InfoScreen(
        2131952534,
        2131230900,
        { navigator.navigateUp() },
        buttonTextRes = 2131951701,
        onButtonClick = { viewModel.onButtonClick() },
        onLinkClick = { viewModel.onLinkClick(context, it) }
    )
}

/**
 * Copies every field of Json.Default's configuration and its serializers module into a fresh
 * builder, applies builderAction so the caller overrides only what it sets, checks the indent,
 * then builds a JsonImpl. If prettyPrint is off, any indent other than four spaces throws. If it
 * is on, an indent other than four spaces may contain only spaces, tabs, CR and LF. For example,
 * prettyPrint = true with indent "\t" passes, while indent "--" throws.
 */
fun buildJsonConfig(builderAction: JsonBuilder.() -> Unit): JsonImpl {
    val from = Json.Default
    val builder = JsonBuilder()
    val configuration = from.configuration
    builder.encodeDefaults = configuration.encodeDefaults
    builder.explicitNulls = configuration.explicitNulls
    builder.ignoreUnknownKeys = configuration.ignoreUnknownKeys
    builder.isLenient = configuration.isLenient
    builder.prettyPrint = configuration.prettyPrint
    var indent = configuration.prettyPrintIndent
    builder.prettyPrintIndent = indent
    builder.classDiscriminator = configuration.classDiscriminator
    builder.classDiscriminatorMode = configuration.classDiscriminatorMode
    builder.useAlternativeNames = configuration.useAlternativeNames
    builder.allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
    builder.allowStructuredMapKeys = configuration.allowStructuredMapKeys
    builder.serializersModule = from.serializersModule
    // Runs after the copy, so any field the action leaves untouched keeps its Json.Default value.
    builder.builderAction()
    // The indent validated here is the one set on the builder.
    indent = builder.prettyPrintIndent
    if (!builder.prettyPrint) {
        if (indent != "    ") {
            throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
        }
    } else if (indent != "    ") {
        for (ch in indent) {
            if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                throw IllegalArgumentException(
                    "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent"
                )
            }
        }
    }
    // Arguments are positional and follow JsonConfiguration's parameter order, not the copy order
    // above, so reordering them silently swaps flags of the same type.
    val jsonConfiguration = JsonConfiguration(
        builder.encodeDefaults,
        builder.ignoreUnknownKeys,
        builder.isLenient,
        builder.allowStructuredMapKeys,
        builder.prettyPrint,
        builder.explicitNulls,
        builder.prettyPrintIndent,
        builder.classDiscriminator,
        builder.allowSpecialFloatingPointValues,
        builder.useAlternativeNames,
        builder.classDiscriminatorMode
    )
    val module = builder.serializersModule
    val json = JsonImpl(jsonConfiguration, module)
    if (module == EmptySerializersModule) {
        return json
    }
    return json
}

@Composable
fun ClickableLabel(labelResId: Int, text: String, enabled: Boolean = true, onClick: () -> Unit) {
    // Remembered so the same source survives recomposition; with indication = null, taps show no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column {
        Text(
            text = stringResource(labelResId),
            style = TextStyles.caption.copy(color = AppColors.textPrimary)
        )
        Spacer(Modifier.height(4.dp))
        val borderStroke = BorderStroke(1.dp, AppColors.inputBorder)
        // The chain clips and fills first, then appends the border, then the click handler, so the
        // border is drawn with the same 8 dp rounded shape as the background.
        Row(
            modifier = border(
                Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppColors.inputBackground),
                borderStroke.width,
                borderStroke.brush,
                RoundedCornerShape(8.dp)
            ).clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width left over by the icon, so long text is cut
            // to one ellipsized line and the icon stays at the end.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 24.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.body.copy(color = if (enabled) AppColors.textPrimary else AppColors.textDisabled)
            )
            // The tint follows the same enabled rule as the text colour, so both grey out
            // together.
            Icon(
                painter = painterResource(2131230935),
                contentDescription = null,
                modifier = Modifier.padding(end = 12.dp),
                tint = if (!enabled) AppColors.textDisabled else AppColors.textPrimary
            )
        }
    }
}

@Composable
fun PaidParkingPushToggle(
    checked: Boolean,
    onPaidParkingChangedPushCheckedChange: (Boolean) -> Unit,
    enabled: Boolean
) {
    // Holds no state; the caller owns checked and gets every change through the callback.
    c_2.l {
        Switch(
            checked = checked,
            onCheckedChange = onPaidParkingChangedPushCheckedChange,
            enabled = enabled
        )
    }
}

@Composable
fun VehicleCheckbox(
    vehicle: Vehicle,
    selected: Boolean,
    enabled: Boolean,
    onCheckboxCheckedChange: () -> Unit,
    modifier: Modifier
) {
    val licensePlateStateData = LicensePlatePatterns.PATTERNS
    val details = vehicle.vehicleDetails
    // Only the first element of the pair returned by format is used, as the displayed plate.
    val displayPlate = LicensePlatePatterns.format(details.licensePlate).first
    val stateName = details.toDisplayString(true)
    // An explicit vehicle label wins; otherwise the state name, unless it is blank, in which case
    // the formatted plate. Example: label null and a blank state name gives the plate as the
    // label.
    val label = vehicle.label ?: if (stateName.isBlank()) displayPlate else stateName
    // Marked sensitive for Smartlook recording; the secondary text is null when the state name is
    // blank, so no empty subtitle is passed.
    CheckboxItem(
        modifier.smartlook(isSensitive = true),
        { Text(displayPlate) },
        label,
        if (stateName.isBlank()) null else stateName,
        selected,
        enabled,
        onCheckboxCheckedChange
    )
}

/**
 * Wraps the colour in a SolidColor and delegates to border.
 */
public fun borderWithColor(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier {
    return border(modifier, width, SolidColor(color), shape)
}

/**
 * Appends the border node after everything already on the modifier, so it draws over earlier
 * modifiers such as a background.
 */
public fun border(modifier: Modifier, width: Dp, brush: Brush, shape: Shape): Modifier {
    return modifier.then(
        BorderModifierNodeElement(
            width = width,
            brush = brush,
            shape = shape
        )
    )
}

/**
 * Only the upper bound is checked; toIndex equal to size passes, as for an exclusive end index.
 */
fun checkToIndex(toIndex: Int, size: Int): Unit {
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}

/**
 * Uses the runtime class of the receiver, not the static type at the call site.
 */
public fun Any.simpleClassName(): Tag = Tag(this::class.java.simpleName)

/**
 * Returns first whenever it is non-null, even if second is also non-null; throws
 * NullPointerException only when both are null.
 */
public inline fun <T : Any> firstNonNull(first: T?, second: T?): T {
    first?.let {
        return first
    }

    second?.let {
        return second
    }

    throw NullPointerException("Both parameters are null")
}

/**
 * Throws for a recycled bitmap; otherwise uses allocationByteCount and falls back to a computed
 * size if that call throws.
 */
public fun bitmapByteCount(bitmap: Bitmap): Int {
    if (bitmap.isRecycled) {
        throw IllegalStateException(
            "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
        )
    }

    return try {
        bitmap.allocationByteCount
    } catch (e: Exception) {
        // Bytes per pixel by config, with 4 for any other config. Example: 100 × 50 in RGB_565
        // gives 100 * 50 * 2 = 10000.
        bitmap.width * bitmap.height * when (bitmap.config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
    }
}

/**
 * Samples at most the first 64 bytes into a separate buffer, so the receiver is not consumed, and
 * decodes up to 16 UTF-8 code points from it.
 */
fun Buffer.isProbablyText(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = size.coerceAtMost(64)
        copyTo(prefix, 0, byteCount)

        // An empty buffer, or one that ends within the first 16 code points, counts as text.
        repeat(16) {
            if (prefix.exhausted()) {
                return true
            }
            val codePoint = prefix.readUtf8CodePoint()
            // Tab, newline and carriage return are control characters but also whitespace, so they
            // do not make the buffer binary.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true

    } catch (ignore: EOFException) {
        // Reached when the sampled bytes end in the middle of a multi-byte sequence, which makes
        // the read run out of data.
        return false
    }
}

/**
 * A null map gives null; otherwise entries with a null key or null value are dropped, since
 * ConcurrentHashMap accepts neither.
 */
fun <K : Any, V : Any> Map<out K?, V?>?.toConcurrentMap(): ConcurrentHashMap<K, V>? {
    return if (this != null) {
        val concurrentMap = ConcurrentHashMap<K, V>()
        for ((key, value) in this) {
            if (key != null && value != null) {
                concurrentMap[key] = value
            }
        }
        concurrentMap
    } else {
        null
    }
}

@Throws(IOException::class)
fun serializeEvent(event: SentryBaseEvent, writer: ObjectWriter, logger: ILogger) {
    if (event.eventId != null) {
        writer.name("event_id")
        writer.value(logger, event.eventId)
    }
    writer.name("contexts")
    writer.value(logger, event.contexts)
    if (event.sdk != null) {
        writer.name("sdk")
        writer.value(logger, event.sdk)
    }
    if (event.request != null) {
        writer.name("request")
        writer.value(logger, event.request)
    }
    if (event.tags.isNullOrEmpty() == false) {
        writer.name("tags")
        writer.value(logger, event.tags)
    }
    if (event.release != null) {
        writer.name("release")
        // String fields are written with the plain value overload, while objects and collections
        // go through the logger-taking overload.
        writer.value(event.release)
    }
    if (event.environment != null) {
        writer.name("environment")
        writer.value(event.environment)
    }
    if (event.platform != null) {
        writer.name("platform")
        writer.value(event.platform)
    }
    if (event.user != null) {
        writer.name("user")
        writer.value(logger, event.user)
    }
    if (event.serverName != null) {
        writer.name("server_name")
        writer.value(event.serverName)
    }
    if (event.dist != null) {
        writer.name("dist")
        writer.value(event.dist)
    }
    if (event.breadcrumbs.isNullOrEmpty() == false) {
        writer.name("breadcrumbs")
        writer.value(logger, event.breadcrumbs)
    }
    if (event.debugMeta != null) {
        writer.name("debug_meta")
        writer.value(logger, event.debugMeta)
    }
    if (event.extras.isNullOrEmpty() == false) {
        writer.name("extra")
        writer.value(logger, event.extras)
    }

}

/**
 * Looks up a cached serializer keyed by class, nullability and type arguments, and builds one only
 * on a cache miss. A class with no serializer falls back to PolymorphicSerializer only if it is an
 * interface. The result is wrapped with nullable when the type is marked nullable. Returns null if
 * no serializer is found or if a type argument cannot be resolved.
 */
fun convertKotlinType(
    module: SerializersModule,
    type: KType,
    failOnMissingTypeArgSerializer: Boolean
): KSerializer<*>? {
    val rootClass = kclass(type)
    val isNullable = type.isMarkedNullable
    // A star projection has a null type, so any star in the arguments throws here.
    val typeArguments = type.arguments.map { projection ->
        requireNotNull(projection.type) { "Star projections in type arguments are not allowed, but had ${projection.type}" }
    }
    // The parametrized caches return a Result, unwrapped with getOrNull so that a failed lookup
    // falls through to building a serializer.
    val cachedSerializer = if (typeArguments.isEmpty()) {
        if (!isNullable) {
            SerializerCaches.serializers.get(rootClass)
        } else {
            SerializerCaches.nullableSerializers.get(rootClass)
        }
    } else {
        if (!isNullable) {
            SerializerCaches.parametrizedSerializers.get(rootClass, typeArguments)
        } else {
            SerializerCaches.nullableParametrizedSerializers.get(rootClass, typeArguments)
        }.getOrNull()
    }
    if (cachedSerializer != null) {
        return cachedSerializer
    }
    val serializer = if (typeArguments.isEmpty()) {
        serializerOrNull(rootClass)
            ?: if (isInterface(rootClass)) PolymorphicSerializer(rootClass) else null
    } else {
        // If any type argument lacks a serializer, the whole lookup returns null at once.
        val serializers = serializersForParameters(module, typeArguments, failOnMissingTypeArgSerializer)
            ?: return null
        parametrizedSerializerOrNull(rootClass, serializers) { typeArguments[0].classifier }
            ?: if (isInterface(rootClass)) PolymorphicSerializer(rootClass) else null
    }
    return serializer?.let { if (isNullable) nullable(it) else it }
}

// Shrinks both dimensions of a packed float size by the given amount, clamping at zero.
public fun deflateSize(amount: Float, packedSize: Long): Long {
    // The high 32 bits hold the width's float bits and the low 32 the height's. Example: width
    // 10f, height 3f and amount 5f give width 5f and height 0f, since 3 − 5 is clamped to 0.
    val width = Math.max(0.0f, Float.fromBits((packedSize shr 32).toInt()) - amount)
    val height = Math.max(0.0f, Float.fromBits((packedSize and 0xffffffffL).toInt()) - amount)

    return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}

// Murmur3 mixing step for a single 32-bit block.
public inline fun murmurHashStep(value: Int): Int {
   // The multiplications wrap on Int overflow, so any Int input maps to an Int without throwing.
   return (Integer.rotateLeft(value * -862048943, 15) * 461845907)
}

/**
 * Builds the domain Price by passing the DTO fields positionally, with the nested product and
 * location copied field by field into new domain objects; the argument order must match Price's
 * constructor.
 */
fun PriceDTO.toDomainModel(): Price {

    return Price(
        id,
        date,
        price,
        distance,
        level,
        product.let {
                Product(
                    it.id,
                    it.name,
                    it.code,
                    it.label,
                    it.translationKey,
                    it.active,
                    it.isDefault,
                )
        },
        valid,
        location.let {
                Location2(
                    it.id,
                    it.name,
                    it.locationId,
                    it.active,
                    it.state,
                )
        },
        approvalCount,
        this.user,
        originalPrice,
        )
}

internal fun LocationProductDTO.toDomainEntry(): LocationProduct {
    // A missing price gives null. Otherwise the date is parsed to a ZonedDateTime, numeric values
    // become Doubles (null stays null), and a level id matching no PriceLevel entry becomes
    // PriceLevel.UNKNOWN.
    val priceValue = price?.let { p ->
        FuelingProductPrice(
            id = p.id,
            date = p.date.parseIsoDateTimeToZonedDateTime(),
            price = p.price?.toDouble(),
            distance = p.distance?.toDouble(),
            level = PriceLevel.entries.firstOrNull { it.id == p.level } ?: PriceLevel.UNKNOWN,
        )
    }

    return LocationProduct(
        id = id,
        label = label,
        name = name,
        translationKey = translationKey,
        active = active,
        default = default,
        price = priceValue,
    )
}

/**
 * Adding 0.5 before toInt, which truncates toward zero, rounds non-negative coordinates half-up.
 * Example: 2.5 becomes 3 and 2.4 becomes 2.
 */
fun RectF.toRoundedRect(): Rect {
    return Rect(
        (left + 0.5f).toInt(),
        (top + 0.5f).toInt(),
        (right + 0.5f).toInt(),
        (bottom + 0.5f).toInt()
    )
}
