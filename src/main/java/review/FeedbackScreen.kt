/*
 * Renders the feedback form from the view model's UI state and feedback item, both read again on
 * each composition. Every user action goes to the view model through FeedbackUpdateHandler and
 * FeedbackActionCallback, each selected by an integer. A subject picked on another screen comes
 * back through the result state and goes to handler 0. Flags in the state decide which input,
 * checkbox and dialogs show. Closing the success dialog sets navigateBackToMap, which sets the
 * activity result, finishes the activity and then clears the feedback.
 */
package review

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.destinations.nav.ScreenNavigator
import app.feedback.ClearFeedbackLambda
import app.feedback.FeedbackActionCallback
import app.feedback.FeedbackState
import app.feedback.FinishActivityCallback
import app.feedback.FeedbackUpdateHandler
import app.feedback.FeedbackViewModel
import app.feedback2.FeedbackCategory
import app.feedback2.FeedbackSubject
import app.reminders.SuccessResult
import app.theme.AppColors
import app.theme.TextStyles
import java.text.DecimalFormat
import nl.qualadex.one.R

/** The activity result that tells the map the feedback was sent. */
private const val RESULT_FEEDBACK_SENT = 2224

/**
 * The subjects the picker offers for a category (by its ordinal: the two charging kinds share a
 * list), as the subject picker's route names them.
 */
private fun subjectsOf(category: FeedbackCategory): List<String> = when (category.ordinal) {
    // Ordinals 0 and 1 share the longest list, and any ordinal above 4 gets the last list.
    0, 1 -> listOf("CHARGER_NOT_ACCESSIBLE", "LOCATION", "CARD_NOT_ACCEPTED", "PRICE", "AVAILABILITY", "CONNECTOR_TYPE", "OTHER")
    2 -> listOf("PRICE", "LOCATION", "OPENING_HOURS", "DETAILS", "OTHER")
    3 -> listOf("LOCATION", "PRICE", "OTHER")
    4 -> listOf("LOCATION", "OPENING_HOURS", "WASHING_METHOD", "OTHER")
    else -> listOf("APP_INFORMATION", "ACCOUNT", "TIPS", "OTHER")
}

/**
 * The feedback form (ProductScreenDestination.FEEDBACK): the subject (picked on the subject
 * screen, whose choice comes back through [state]), the description, or the corrected price for a
 * fuel price, the anonymous option for a signed-in user, and the send action with its dialogs.
 * After the success dialog the activity finishes with [RESULT_FEEDBACK_SENT].
 */
@Composable
fun FeedbackScreen(navigator: ScreenNavigator, state: d8.h_2, viewModel: FeedbackViewModel) {
    val activity = LocalActivity.current
    // Each returned value is wrapped in a SuccessResult before it reaches the handler.
    state.a { FeedbackUpdateHandler(viewModel, 0)(SuccessResult(it)) }
    // Keyed on the view model, so this action runs once when the screen enters composition.
    LaunchedEffect(viewModel) { FeedbackActionCallback(viewModel, 11).invoke() }
    val ui = viewModel.getUiState()
    val item = viewModel.getFeedbackItem()
    // The effect is keyed on Unit, so it runs once while the flag stays set. setResult comes
    // before finishing, because Android only delivers a result that is set before finish.
    if (ui.navigateBackToMap) {
        LaunchedEffect(Unit) {
            activity?.setResult(RESULT_FEEDBACK_SENT)
            FinishActivityCallback(activity as ComponentActivity?, 0).invoke()
            (ClearFeedbackLambda(viewModel, null) as suspend (Any?) -> Any?).invoke(null)
        }
    }
    // Replaces the whole state, so callers copy the latest one from the view model.
    val update = { state: FeedbackState -> viewModel.setUiState(state) }
    // The price input shows only for a fuelling location's price subject. A price subject in any
    // other category gets the free-text field.
    val isPrice = item.type == FeedbackCategory.FUELING_LOCATIONS && item.selectedSubject == FeedbackSubject.PRICE
    Column(Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // navigateUp returns false when there is no destination to go up to, and the activity
            // then finishes instead.
            TextButton(onClick = { if (!navigator.navigateUp()) activity?.finish() }) { Text(stringResource(R.string.back_button)) }
            Text(stringResource(R.string.string_7f1300e8), Modifier.weight(1f), style = TextStyles.title.copy(color = AppColors.textPrimary))
        }
        Column(Modifier.padding(horizontal = 24.dp)) {
            Text(stringResource(R.string.string_7f1300e0), style = TextStyles.caption.copy(color = AppColors.textSecondary))
            Text(
                stringResource(item.selectedSubject.title),
                Modifier.fillMaxWidth().clickable {
                    // For ordinal 3 the joined text is [LOCATION%2CPRICE%2COTHER]. Uri.encode also
                    // escapes the brackets and the percent signs, which gives
                    // %5BLOCATION%252CPRICE%252COTHER%5D as the route segment.
                    val subjects = Uri.encode("[" + subjectsOf(item.type).joinToString("%2C") + "]")
                    // The current subject's enum name follows as the last segment, for example
                    // PRICE.
                    navigator.navController.navigate("feedback_subjects_screen/$subjects/${item.selectedSubject.name}")
                }.padding(vertical = 12.dp),
                style = TextStyles.body.copy(color = AppColors.textPrimary),
            )
            // When both flags are set, the empty-description error wins.
            val error = when {
                ui.showDescriptionEmptyError -> stringResource(R.string.string_7f1300cf)
                ui.showDescriptionInvalidError -> stringResource(R.string.string_7f1300d0)
                else -> null
            }
            // The placeholder formats the item's price with three decimals in the default locale,
            // so a price of 1.859 shows as 1.859 and a null price as 0.000.
            if (isPrice) {
                Text(stringResource(R.string.string_7f1300df), style = TextStyles.title.copy(color = AppColors.textPrimary))
                Text(
                    stringResource(R.string.string_7f1300eb, item.name),
                    Modifier.padding(top = 16.dp, bottom = 4.dp),
                    style = TextStyles.caption.copy(color = AppColors.textSecondary),
                )
                // The price is typed as its four digits; the current price shows as the example.
                OutlinedTextField(
                    ui.description, FeedbackUpdateHandler(viewModel, 1), Modifier.fillMaxWidth().testTag("feedback_input"),
                    placeholder = { Text(DecimalFormat("0.000").format(item.price ?: 0.0)) },
                    isError = error != null,
                    supportingText = error?.let { { Text(it) } },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
            } else {
                // Free text uses handler 2 instead of the price field's handler 1, in a taller
                // multi-line box.
                OutlinedTextField(
                    ui.description, FeedbackUpdateHandler(viewModel, 2), Modifier.fillMaxWidth().heightIn(min = 160.dp).testTag("feedback_input"),
                    label = { Text(stringResource(R.string.string_7f1300d2)) },
                    placeholder = { Text(stringResource(R.string.string_7f1300d3)) },
                    isError = error != null,
                    supportingText = error?.let { { Text(it) } },
                )
            }
            if (ui.isLoggedIn) {
                // Signed-in users get the anonymous option for every subject except PRICE, in any
                // category.
                if (item.selectedSubject != FeedbackSubject.PRICE) {
                    Row(Modifier.padding(top = 24.dp), verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(ui.isAnonymousCheckboxChecked, FeedbackUpdateHandler(viewModel, 3))
                        Text(stringResource(R.string.string_7f1300e9), style = TextStyles.body.copy(color = AppColors.textPrimary))
                    }
                }
            } else {
                // Signed-out users see this text in its place.
                Text(stringResource(R.string.string_7f1300d1), Modifier.padding(top = 8.dp), style = TextStyles.title.copy(color = AppColors.textPrimary))
            }
            Spacer(Modifier.height(24.dp))
            // Disabled while loading, so the send action cannot start again until the state clears
            // isLoading.
            Button(onClick = { FeedbackActionCallback(viewModel, 1).invoke() }, Modifier.fillMaxWidth(), enabled = !ui.isLoading) {
                Text(stringResource(R.string.string_7f13006d))
            }
        }
    }
    // Each dialog flag is checked on its own, so several dialogs can show at once if several flags
    // are set.
    if (ui.showErrorDialog) {
        FeedbackDialog(R.string.string_7f13034b, R.string.string_7f130349, R.string.string_7f130054) {
            FeedbackActionCallback(viewModel, 7).invoke()
        }
    }
    if (ui.showNotLoggedInDialog) {
        FeedbackDialog(R.string.string_7f13034b, R.string.string_7f1300d1, R.string.string_7f130054) {
            FeedbackActionCallback(viewModel, 9).invoke()
        }
    }
    // Any of the three success flags shows the same dialog. Closing it reads the current state
    // rather than the ui captured here. It clears all three flags and sets navigateBackToMap,
    // which triggers the finishing effect above.
    if (ui.showSuccessDialog || ui.showSuccessDialogPriceApproved || ui.showSuccessDialogPricePending) {
        FeedbackDialog(R.string.string_7f130311, R.string.string_7f130310, R.string.string_7f130063) {
            update(
                viewModel.getUiState().copy(
                    showSuccessDialog = false,
                    showSuccessDialogPriceApproved = false,
                    showSuccessDialogPricePending = false,
                    navigateBackToMap = true,
                )
            )
        }
    }
}

/**
 * Dismissing the dialog and pressing its single button both call onClose, so either way the
 * caller's action runs.
 */
@Composable
private fun FeedbackDialog(title: Int, message: Int, button: Int, onClose: () -> Unit) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { TextButton(onClick = onClose) { Text(stringResource(button)) } },
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(message)) },
    )
}
