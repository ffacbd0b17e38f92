/*
 * Context helpers for looking up translated strings, opening the app's system settings page or a
 * URL, and switching to a Dutch locale.
 */
package app.licenseplate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.lokalise.sdk.LokaliseResources
import java.util.Locale

fun Context.getString(key: String): String {
    // A null lookup falls back to the key itself, so a missing translation shows the key instead
    // of failing.
    return LokaliseResources(this).getString(key) ?: key
}

fun Context.openAppSettings() {
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${packageName}")
        )
    )
}

fun Context.withDutchLocale(): Context {
    val locale = Locale.forLanguageTag("nl-NL")
    // This also changes the JVM-wide default locale, not only the returned context.
    Locale.setDefault(locale)
    val config = resources.configuration.apply {
        setLocale(locale)
        setLayoutDirection(locale)
    }
    return createConfigurationContext(config)
}

fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
