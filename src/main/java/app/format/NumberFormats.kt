package app.format

import java.text.NumberFormat
import java.util.Currency

object NumberFormats {
    /**
     * [value] as an amount of [currency] (euros when the caller leaves it out) in the default
     * locale; [plain] gives the number with two decimals and no currency symbol. [mask] is the
     * lowered call's default mask: the left-out arguments come as null or false.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun formatNumber(value: Double, currency: String?, plain: Boolean, mask: Int): String {
        val format = if (plain) NumberFormat.getNumberInstance() else NumberFormat.getCurrencyInstance()
        if (!plain) format.currency = Currency.getInstance(currency ?: "EUR")
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2
        return format.format(value)
    }
}
