package nl.qualadex.one.presentation.feedback

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import app.device.NavRoutes
import app.feedback.FeedbackExtrasSupplier
import app.feedback.FeedbackViewModel
import app.feedback2.FeedbackItem
import app.ui.config.ScreenConfig
import app.ui.scaffold.ScaffoldComposables
import app.ui.scaffold.ScreenSettingsFactory

/** The feedback item that started the activity (the extra feedback_item_intent_id). */
@Suppress("UNCHECKED_CAST")
val FeedbackActivity.feedbackItemArgument: Lazy<FeedbackItem>
    get() = lazy(FeedbackExtrasSupplier(this, 0) as () -> FeedbackItem)

/** Whether only price feedback is asked for (the extra show_only_price_feedback_intent_id). */
@Suppress("UNCHECKED_CAST")
val FeedbackActivity.booleanArgument: Lazy<Any?>
    get() = lazy(FeedbackExtrasSupplier(this, 1) as () -> Any?)

/**
 * The feedback activity's screens: the feedback graph (the form, then the subject picker), whose
 * form shows the activity's feedback item; going up from the form leaves through [onBackClick].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun FeedbackApp(titles: List<String>, subtitles: () -> List<String>, onBackClick: () -> Unit) {
    val activity = LocalActivity.current as FeedbackActivity
    val viewModel = viewModel<FeedbackViewModel>()
    if (!viewModel.isFeedbackItemInitialized) viewModel.feedbackItem = activity.feedbackItemArgument.value
    ScaffoldComposables.NavigationScaffold(
        start = NavRoutes.feedbackRoute,
        settings = ScreenSettingsFactory.RememberScreenSettings(ScreenConfig.defaultLazy.value),
        navController = rememberNavController(),
        dependencies = { add(viewModel) },
        onExit = { onBackClick() },
    )
}
