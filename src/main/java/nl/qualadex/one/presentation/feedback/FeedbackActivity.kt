/*
 * Shows the feedback screen. It passes one title for each FeedbackBackendHelper.ProviderId entry,
 * in declaration order, plus the descriptions of the entries that have one. Its back action
 * finishes the activity.
 */
package nl.qualadex.one.presentation.feedback

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import com.lokalise.sdk.LokaliseContextWrapper
import app.presentation.injection.BaseInjectedActivity
import locale.withDutchLocale

class FeedbackActivity : BaseInjectedActivity(1) {

    /**
     * Lazy, so the strings are resolved on first use inside the content, through the already
     * localized context.
     */
    private val titles by lazy {
        FeedbackBackendHelper.ProviderId.entries.map { providerId ->
            getString(providerId.titleRes)
        }
    }

    /**
     * Entries whose descriptionRes is null add no element, so this list has fewer items than
     * titles whenever such entries exist.
     */
    private val subtitles by lazy {
        FeedbackBackendHelper.ProviderId.entries.mapNotNull { providerId ->
            providerId.descriptionRes?.let { getString(it) }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase.withDutchLocale()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            FeedbackApp(
                titles = titles,
                subtitles = { subtitles },
                onBackClick = {
                    finish()
                },

            )
        }
    }
}
