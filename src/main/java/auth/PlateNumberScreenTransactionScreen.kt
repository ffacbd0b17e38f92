/*
 * Shows the phone number screen of a PhoneNumberViewModel: a back button, then a spinner while
 * content loads, else the number content and a confirm button. The model's UI state drives all of
 * it. Its navigateBack flag closes the screen, and two further flags show the delete-confirmation
 * and error dialogs, which are hidden again through the model's setters.
 */
package auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.nav.ScreenNavigator
import app.phonenumber.PhoneNumberViewModel
import app.phonenumber.PhoneScreenContentLambda
import app.phonenumber.confirmPhoneNumber
import app.phonenumber.deletePhoneNumber
import app.theme.AppColors
import nl.qualadex.one.R

/**
 * The phone number that SMS messages go to: the number field with its errors and, for a saved
 * number, its removal (asked first); confirming saves it. The screen closes once saved or removed.
 */
@Composable
fun PlateNumberScreenTransactionScreen(viewModel: PhoneNumberViewModel?, navigator: ScreenNavigator) {
    // A model passed in is used as is; null falls back to the Hilt one of the current view model
    // store owner.
    val model = viewModel ?: hiltViewModel<PhoneNumberViewModel>()
    val state = model.getUiState()
    // Whether the number field is selected. It survives recomposition but is not saved, and is
    // handed to the content below.
    val fieldSelected = remember { mutableStateOf(false) }
    // Keyed on the flag, so the effect runs again only when navigateBack changes; each change to
    // true navigates up once.
    LaunchedEffect(state.navigateBack) { if (state.navigateBack) navigator.navigateUp() }

    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.back)) }
        // While content loads, neither the field nor the confirm button is shown.
        if (state.isContentLoading) {
            CircularProgressIndicator(Modifier.padding(24.dp))
        } else {
            // The trailing () calls the returned composable at once, so the content joins this
            // column.
            PhoneScreenContentLambda(model, fieldSelected, 1)()
            // Disabled while isButtonLoading is true, so taps during a pending confirm are
            // ignored.
            Button(
                onClick = { model.confirmPhoneNumber() },
                enabled = !state.isButtonLoading,
                modifier = Modifier.fillMaxWidth().padding(24.dp),
            ) { Text(stringResource(R.string.phone_number_confirm)) }
        }
    }
    // Both dialogs sit outside the column and overlay the screen. Dismissing or cancelling only
    // clears the flag; confirming calls deletePhoneNumber.
    if (state.showDeletePhoneNumberConfirmationDialog) {
        AlertDialog(
            onDismissRequest = { model.setDeleteConfirmationVisible(false) },
            confirmButton = { TextButton(onClick = { model.deletePhoneNumber() }) { Text(stringResource(R.string.phone_number_delete)) } },
            dismissButton = { TextButton(onClick = { model.setDeleteConfirmationVisible(false) }) { Text(stringResource(R.string.cancel)) } },
            text = { Text(stringResource(R.string.phone_number_delete_confirmation)) },
        )
    }
    // Every error shows the same general message; OK and dismissal both just hide it.
    if (state.showErrorDialog) {
        AlertDialog(
            onDismissRequest = { model.setErrorDialogVisible(false) },
            confirmButton = { TextButton(onClick = { model.setErrorDialogVisible(false) }) { Text(stringResource(R.string.ok)) } },
            text = { Text(stringResource(R.string.general_error)) },
        )
    }
}
