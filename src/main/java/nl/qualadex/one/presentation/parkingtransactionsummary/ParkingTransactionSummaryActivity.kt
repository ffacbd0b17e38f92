/*
 * Shows the parking transaction summary in a Dutch-localized, Lokalise-wrapped context, drawn
 * behind the system bars; its back action finishes the activity.
 */
package nl.qualadex.one.presentation.parkingtransactionsummary

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import com.lokalise.sdk.LokaliseContextWrapper
import app.presentation.injection.BaseInjectedActivity
import locale.withDutchLocale

class ParkingTransactionSummaryActivity : BaseInjectedActivity(7) {

    /**
     * Reads the launching intent's extras on first access, and is null when that intent carried
     * none.
     */
    private val summaryArguments by lazy {
        intent.extras
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase.withDutchLocale()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With decor fitting off, the Compose content draws under the system bars and handles
        // insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            ParkingTransactionSummaryApplication(
                onBackClick = {
                    finish()
                }
            )
        }
    }
}
