package app.location

import android.content.Context
import com.lokalise.sdk.LokaliseResources
import data.fueling.FuelingProductPrice
import kotlin.UninitializedPropertyAccessException as B_2

data class LocationProduct(
    val id: String,
    val label: String,
    val name: String,
    val translationKey: String,
    val active: Boolean?,
    val default: Boolean?,
    val price: FuelingProductPrice?,
) {
    /**
     * Returns the translation for [translationKey], the key itself when there is no translation,
     * or [label] when the lookup fails.
     */
    fun localize(context: Context): String {
        val key = translationKey
        return try {
            // A LokaliseResources is created on each call. Whichever branch runs, the result is
            // non-null.
            LokaliseResources(context).getString(key) ?: key
        } catch (e: B_2) {
            label
        }
    }
}
