/*
 * Turns a key-selected action into a plain function of one untyped argument. Key 0 adds list items
 * to a lazy list, key 1 takes new card number text and any other key takes new license plate text.
 * The argument is cast to the type each key expects (LazyListScope or String), so a wrong type
 * throws ClassCastException. Accepted text goes into the view model through updateState with a
 * copy of the current uiState.
 */
package app.connect

import androidx.compose.foundation.lazy.LazyListScope
import app.licenseplate.LicensePlatePatterns

class BottomButtonAction(
    private val viewModel2: ProductSwitchViewModel,
    private val actionKey: Int
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        // The key is fixed when the object is built, and every key other than 0 and 1 falls to the
        // license plate branch.
        when (actionKey) {
            0 -> {
                val lazyScope = scope as LazyListScope
                lazyScope.item { ItemContent(viewModel2, 0) }
                // The second item, key 1 of ItemContent, is added only while the success message
                // is shown.
                if (viewModel2.uiState.showSuccessMessage) {
                    lazyScope.item { ItemContent(viewModel2, 1) }
                }
            }
            1 -> {
                val input22 = scope as String
                // Edits are ignored while a request is loading or the success message is shown, so
                // the field stays frozen in those states.
                if (!viewModel2.uiState.showSuccessMessage && !viewModel2.uiState.isLoading) {
                    // Maximum card number length depends on the selected product type
                    val maxLength = when (viewModel2.uiState.connectProductType.ordinal) {
                        0 -> 13
                        1 -> 10
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Input over the limit is dropped, not cut short: with ordinal 1 (limit 10) an
                    // 11-character string leaves the stored number as it was.
                    if (input22.length <= maxLength) {
                        viewModel2.updateState(
                            viewModel2.uiState.copy(
                                cardNumber = input22.uppercase(),
                                showCardNumberEmptyError = false,
                                showCardNumberInvalidError = false,
                                showMismatchError = false
                            )
                        )
                    }
                }
            }
            else -> {
                val licensePlateInput = scope as String
                if (!viewModel2.uiState.showSuccessMessage && !viewModel2.uiState.isLoading) {
                    // A plate matching the pattern is limited to 6 characters, others to 8
                    if (!LicensePlatePatterns.matchesPattern(viewModel2.uiState.licensePlate) || licensePlateInput.length <= 6) {
                        if (licensePlateInput.length <= 8) {
                            viewModel2.updateState(
                                viewModel2.uiState.copy(
                                    licensePlate = licensePlateInput.uppercase(),
                                    showLicensePlateEmptyError = false,
                                    showLicensePlateInvalidError = false,
                                    showMismatchError = false
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
