package app.helpers

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.luminance
import data.fueling.PriceLevel
import java.util.Locale

/**
 * A price as the map's marker shows it: three decimals with the last digit set smaller, dark on the
 * light level colours and white on the others.
 */
fun formatDistanceText(level: PriceLevel?, price: Double): CharSequence {
    val text = String.format(Locale.ROOT, "%.3f", price)
    val color = if ((level ?: PriceLevel.UNKNOWN).color.luminance() > 0.5f) android.graphics.Color.BLACK else android.graphics.Color.WHITE
    return SpannableString(text).apply {
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(RelativeSizeSpan(0.7f), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
