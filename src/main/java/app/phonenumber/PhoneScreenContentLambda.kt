/*
 * Draws the phone number entry screen or the input field's action content, chosen by index. Any
 * non-zero index lays out a column with a title, the text field bound to uiState.phoneNumber and,
 * when a number is already saved, a delete row with a divider. The field sends typed text to
 * PhoneInputLambda and writes its selection into enabledState. It also builds an index-0 instance
 * of this class as its action content, which draws only while enabledState is true. Every value is
 * read from the view model during composition, so state written by the coroutines redraws the
 * screen.
 */
package app.phonenumber

import app.theme.AppColors
import app.theme.TextStyles
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.smartlook.android.core.api.extension.smartlook
import com.bumptech.glide.d_2
import com.bumptech.glide.c_2
import io.sentry.config.a_2
import nl.qualadex.one.R

class PhoneScreenContentLambda(
    val viewModel: PhoneNumberViewModel,
    val enabledState: MutableState<Boolean>,
    val index: Int,
)
{
    @Composable
    operator fun invoke()
    {
        when (index)
        {
            0 ->
            {
                if (enabledState.value)
                {
                    // Passes the current local length together with 9, the same limit
                    // PhoneInputLambda applies when it truncates input.
                    c_2.i(viewModel.getUiState().phoneNumber.length, 9)
                }
            }

            else ->
            {
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(vertical = 24.dp)
                ) {
                    Text(
                        text = a_2.L(2131952368),
                        modifier = Modifier.padding(horizontal = 24.dp),
                        style = TextStyles.title.copy(color = AppColors.titleText)
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    val uiState = viewModel.getUiState()
                    val phoneNumber = uiState.phoneNumber
                    // The field is marked as an error if any of the three flags is set. The
                    // message order below is empty, then in use, then invalid, so only one text
                    // appears even when several flags are true.
                    val hasError =
                        uiState.showPhoneNumberEmptyError || uiState.showPhoneNumberInvalidError || uiState.showPhoneNumberInUseError
                    val errorMessage = when
                    {
                        uiState.showPhoneNumberEmptyError -> R.string.phone_number_error_empty
                        uiState.showPhoneNumberInUseError -> R.string.phone_number_error_exists
                        uiState.showPhoneNumberInvalidError -> R.string.phone_number_error_invalid
                        else -> null
                    }
                    // onSelected keeps enabledState in step with the field's selection, and
                    // enabledState gates the index-0 content passed as actionKey.
                    d_2.k(
                        modifier = Modifier.padding(horizontal = 24.dp)
                            .smartlook(isSensitive = true),
                        input = phoneNumber,
                        onValueChanged = PhoneInputLambda(viewModel, 1),
                        placeholderText = R.string.phone_number_input_field_placeholder,
                        onSelected = { selected -> enabledState.value = selected },
                        content = PhoneScreenComposables.inputContent,
                        actionKey = { PhoneScreenContentLambda(viewModel, enabledState, 0)() },
                        error = hasError,
                        keyboardType = KeyboardType.Phone,
                        labelText = R.string.phone_number_input_field_label,
                        errorMessage = errorMessage
                    )
                    // The delete row depends only on the number loaded from the user being
                    // non-null and non-blank, not on the text currently in the field.
                    uiState.userSavedPhoneNumber?.let { savedPhoneNumber ->
                        if (!savedPhoneNumber.isBlank())
                        {
                            c_2.a(
                                text = R.string.phone_number_delete_subtext,
                                textColor = AppColors.deleteText,
                                icon = R.drawable.ic_baseline_close_24,
                                action = EntrySaveTask(viewModel, 9)
                            )
                            HorizontalDivider(
                                modifier = Modifier.padding(horizontal = 24.dp),
                                color = AppColors.divider
                            )
                        }
                    }
                }
            }
        }
    }
}
