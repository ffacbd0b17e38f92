/*
 * An info icon button opens an alert dialog with the card information title and text. A remembered
 * open flag is the only state. The button sets it, and dismissing the dialog or pressing its
 * cancel button clears it.
 */
package app.info

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.connect.ProductSwitchViewModel
import nl.qualadex.one.R

/** The card number field's info button: tells where the card number is found. */
@Composable
fun CardNumberInfoButton(@Suppress("UNUSED_PARAMETER") viewModel: ProductSwitchViewModel) {
    // Plain remember, not rememberSaveable, so an open dialog closes again when the activity is
    // recreated, for example on rotation.
    var open by remember { mutableStateOf(false) }
    IconButton(onClick = { open = true }) { Icon(Icons.Outlined.Info, stringResource(R.string.fueling_card_information_title)) }
    if (open) {
        AlertDialog(
            onDismissRequest = { open = false },
            confirmButton = { TextButton(onClick = { open = false }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.fueling_card_information_title)) },
            text = { Text(stringResource(R.string.fueling_card_information_text)) },
        )
    }
}
