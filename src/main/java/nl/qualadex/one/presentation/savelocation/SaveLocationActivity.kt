/*
 * Hosts a Compose screen whose root receives a lazily built ViewModelHolder, with the base context
 * switched to a Dutch locale and wrapped by Lokalise before anything else uses it.
 */
package nl.qualadex.one.presentation.savelocation

import android.content.Context
import android.os.Bundle
import app.presentation.injection.BaseInjectedActivity
import androidx.core.view.WindowCompat
import com.lokalise.sdk.LokaliseContextWrapper
import androidx.activity.compose.setContent
import locale.withDutchLocale
import util.createSynchronizedLazy

class SaveLocationActivity : BaseInjectedActivity(0) {
   val lazyHolder = createSynchronizedLazy {
      ViewModelHolder(this)
   }

   override fun attachBaseContext(newBase: Context) {
      super.attachBaseContext(LokaliseContextWrapper.wrap(newBase.withDutchLocale()))
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Lets content draw behind the system bars, so the composed UI must handle the insets
      // itself.
      WindowCompat.setDecorFitsSystemWindows(window, false)
      setContent {
         InitApp(lazyHolder = lazyHolder)
      }
   }
}
