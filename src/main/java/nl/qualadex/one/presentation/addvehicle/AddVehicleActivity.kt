/*
 * Shows the add-vehicle Compose content in a Dutch-localized, Lokalise-wrapped context, drawn edge
 * to edge.
 */
package nl.qualadex.one.presentation.addvehicle

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.lokalise.sdk.LokaliseContextWrapper
import app.presentation.injection.BaseInjectedActivity
import locale.withDutchLocale

class AddVehicleActivity : BaseInjectedActivity(6) {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase.withDutchLocale()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Called after super.onCreate and before setContent, so the window is set up before the
        // content is composed.
        enableEdgeToEdge()

        setContent {
            AddVehicleContent()
        }
    }
}
