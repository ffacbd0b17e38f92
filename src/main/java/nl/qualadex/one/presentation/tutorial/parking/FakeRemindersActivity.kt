/*
 * Shows the FakeRemindersRoot Compose screen edge to edge, using a Dutch-locale base context
 * wrapped by Lokalise.
 */
package nl.qualadex.one.presentation.tutorial.parking

import android.content.Context
import android.os.Bundle
import app.presentation.injection.BaseInjectedActivity
import androidx.core.view.WindowCompat
import com.lokalise.sdk.LokaliseContextWrapper
import androidx.activity.compose.setContent
import locale.withDutchLocale

class FakeRemindersActivity : BaseInjectedActivity(2) {
   override fun attachBaseContext(newBase: Context) {
      // The locale is applied here, before the base context is attached, because resources
      // resolved later all come from that context.
      super.attachBaseContext(LokaliseContextWrapper.wrap(newBase.withDutchLocale()))
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      WindowCompat.setDecorFitsSystemWindows(window, false)
      setContent {
         FakeRemindersRoot()
      }
   }
}
