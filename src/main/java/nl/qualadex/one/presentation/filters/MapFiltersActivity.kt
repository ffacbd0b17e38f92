/*
 * Shows the revised map filters screen in a Dutch-localized, Lokalise-wrapped context, drawn
 * behind the system bars.
 */
package nl.qualadex.one.presentation.filters

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import com.lokalise.sdk.LokaliseContextWrapper
import app.presentation.injection.BaseInjectedActivity
import locale.withDutchLocale

class MapFiltersActivity : BaseInjectedActivity(3) {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase.withDutchLocale()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With decor fitting off, the Compose screen draws under the system bars and must apply
        // insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            RevisedMapFiltersScreen()
        }

    }
}
