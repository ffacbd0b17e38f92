/*
 * Draws the product switch form, or only the card number length counter, depending on contentType.
 * The form holds a two-tab product selector, a card number field and a license plate field, all
 * read from the view model's uiState. Tab clicks go to EntrySaveOneTask, and field edits go to
 * BottomButtonAction, which writes back through updateState. The card field reports focus into
 * observedState, and the counter reads it. The form passes itself to the card field again with
 * contentType 0, which draws the counter.
 */
package app.connect

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.rememberCardNumberTransformation
import app.info.CardNumberInfoButton
import app.textfield.PlateTextField
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.animateAlignmentAsState
import com.smartlook.android.core.api.extension.smartlook
import nl.qualadex.one.R

@Composable
fun StatusContent(
    viewModel2: ProductSwitchViewModel,
    colorModifier: VisualTransformation,
    observedState: MutableState<Boolean>,
    contentType: Int
) {
    when (contentType) {
        0 -> {
            // Shows the entered card number length against the maximum length
            if (observedState.value) {
                val cardLength = when (viewModel2.uiState.connectProductType.ordinal) {
                    0 -> 13
                    1 -> 10
                    else -> throw NoWhenBranchMatchedException()
                }
                // The length is taken from the transformed text, not from the raw card number, so
                // any characters the transformation adds are counted against the same 13 or 10
                // limit that BottomButtonAction enforces.
                val transformedText = colorModifier.filter(AnnotatedString(viewModel2.uiState.cardNumber))
                val enteredLength = transformedText.text.text.length
                com.bumptech.glide.c_2.i(enteredLength, cardLength)
            }
        }
        else -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
            ) {
                // Both tabs share one interaction source, and indication is null, so a click on a
                // tab shows no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                // Moves the tab indicator to the side of the selected product type
                val indicatorAlignment = animateAlignmentAsState(
                    when (viewModel2.uiState.connectProductType.ordinal) {
                        0 -> -1.0f
                        1 -> 1.0f
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppColors.tabBackground)
                        .border(BorderStroke(1.dp, AppColors.tabBorder), RoundedCornerShape(12.dp))
                ) {
                    // This box fills the outer box, inset by 4dp. Its child takes half the width,
                    // so the animated alignment places the indicator over one tab or the other.
                    Box(
                        modifier = Modifier
                            .padding(4.dp)
                            .matchParentSize(),
                        contentAlignment = indicatorAlignment.value
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(0.5f)
                                .fillMaxHeight()
                                .clip(RoundedCornerShape(8.dp))
                                .background(AppColors.tabIndicator)
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Selected and unselected colours swap with the product ordinal. Clicks
                        // are disabled while loading or while the success message is shown. Each
                        // click handler is remembered with viewModel2 as the key, so it is rebuilt
                        // only when the view model changes.
                        Text(
                            text = io.sentry.config.a_2.L(R.string.main_title),
                            style = TextStyles.tabLabel.copy(
                                color = when (viewModel2.uiState.connectProductType.ordinal) {
                                    0 -> AppColors.tabTextSelected
                                    1 -> AppColors.tabTextUnselected
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            ),
                            modifier = Modifier
                                .weight(1f)
                                .padding(vertical = 16.dp)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    enabled = !viewModel2.uiState.isLoading && !viewModel2.uiState.showSuccessMessage,
                                    onClick = remember(viewModel2) { EntrySaveOneTask(viewModel2, 6) }
                                ),
                            textAlign = TextAlign.Center
                        )
                        // This tab uses action 7 and gets the selected colour for ordinal 1, the
                        // mirror of the tab before it.
                        Text(
                            text = io.sentry.config.a_2.L(R.string.tol_sub_title),
                            style = TextStyles.tabLabel.copy(
                                color = when (viewModel2.uiState.connectProductType.ordinal) {
                                    0 -> AppColors.tabTextUnselected
                                    1 -> AppColors.tabTextSelected
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            ),
                            modifier = Modifier
                                .weight(1f)
                                .padding(vertical = 16.dp)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    enabled = !viewModel2.uiState.isLoading && !viewModel2.uiState.showSuccessMessage,
                                    onClick = remember(viewModel2) { EntrySaveOneTask(viewModel2, 7) }
                                ),
                            textAlign = TextAlign.Center
                        )
                    }
                }
                Spacer(Modifier.height(24.dp))
                // Only the CHARGING product gets the remembered card number transformation. Every
                // other product shows the text unchanged.
                val cardNumberTransformation =
                    if (viewModel2.uiState.connectProductType == ConnectProductType.CHARGING) {
                        rememberCardNumberTransformation()
                    } else {
                        VisualTransformation.None
                    }
                // Typed text goes to BottomButtonAction key 1, which applies the length limit and
                // uppercasing. The field shows as an error for the empty, invalid or mismatch
                // flag, but error text is chosen only for empty (first) or invalid. A mismatch
                // alone marks the field with no card error text. The focus callback is remembered
                // without a key and writes to the observedState it first captured.
                com.bumptech.glide.d_2.k(
                    modifier = Modifier.smartlook(null, true),
                    value = viewModel2.uiState.cardNumber,
                    onValueChange = remember(viewModel2) { BottomButtonAction(viewModel2, 1) },
                    label = when (viewModel2.uiState.connectProductType.ordinal) {
                        0 -> 2131951784
                        1 -> 2131951783
                        else -> throw NoWhenBranchMatchedException()
                    },
                    isEnabled = !viewModel2.uiState.showSuccessMessage,
                    trailingIcon = { CardNumberInfoButton(viewModel2) },
                    counter = { StatusContent(viewModel2, colorModifier, observedState, 0) },
                    isError = viewModel2.uiState.showCardNumberEmptyError ||
                        viewModel2.uiState.showCardNumberInvalidError ||
                        viewModel2.uiState.showMismatchError,
                    visualTransformation = cardNumberTransformation,
                    keyboardType = when (viewModel2.uiState.connectProductType.ordinal) {
                        0 -> KeyboardType.Number
                        1 -> KeyboardType.Text
                        else -> throw NoWhenBranchMatchedException()
                    },
                    maxLines = 1,
                    helpText = 2131951782,
                    errorText = if (viewModel2.uiState.showCardNumberEmptyError) 2131951780
                        else if (viewModel2.uiState.showCardNumberInvalidError) 2131951781
                        else null,
                    onFocusChange = remember { { isFocused: Boolean -> observedState.value = isFocused } },
                    imeAction = ImeAction.Next
                )
                Spacer(Modifier.height(16.dp))
                // Typed text goes to BottomButtonAction key 2. Error text is chosen in order of
                // priority: empty first, then mismatch, and otherwise a third resource.
                PlateTextField(
                    value = viewModel2.uiState.licensePlate,
                    onValueChange = remember(viewModel2) { BottomButtonAction(viewModel2, 2) },
                    isError = viewModel2.uiState.showLicensePlateEmptyError ||
                        viewModel2.uiState.showLicensePlateInvalidError ||
                        viewModel2.uiState.showMismatchError,
                    label = 2131951788,
                    errorText = if (viewModel2.uiState.showLicensePlateEmptyError) 2131951785
                        else if (viewModel2.uiState.showMismatchError) 2131951787
                        else 2131951786
                )
            }
        }
    }
}
