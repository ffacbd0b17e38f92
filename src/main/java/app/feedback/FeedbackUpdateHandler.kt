/*
 * A single callback type in which kind picks the behaviour. Kind 0 stores a successful Result's
 * data as the item's selected subject. Kinds 1 and 2 replace the description and clear both
 * description errors. Any other kind sets the anonymous checkbox. Each kind casts its argument
 * without a check, so an argument of the wrong type throws ClassCastException.
 */
package app.feedback

import app.feedback2.FeedbackSubject
import app.ui.common.Result
import app.ui.common.SuccessResult
import app.ui.common.data

// kind selects which of the feedback screen callbacks this handler serves
class FeedbackUpdateHandler(
    private val viewModel: FeedbackViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val result = p as Result<*>
                // Results that are not successful are ignored, leaving the current subject
                // unchanged.
                if (result is SuccessResult<*>) {
                    val newSubject = result.data as FeedbackSubject
                    viewModel.feedbackItem = viewModel.feedbackItem.copy(
                        selectedSubject = newSubject
                    )
                }
            }

            1 -> {
                // Keeps at most four digits: "1,89a9" becomes "1899", and "123456" becomes "1234".
                val raw = (p as String).filter { it.isDigit() }
                val formatted = raw.take(4)

                viewModel.setUiState(
                    viewModel.getUiState().copy(
                        description = formatted,
                        showDescriptionEmptyError = false,
                        showDescriptionInvalidError = false
                    )
                )
            }

            2 -> {
                // Free text is stored exactly as typed, with no filtering or length limit.
                val value = p as String

                viewModel.setUiState(
                    viewModel.getUiState().copy(
                        description = value,
                        showDescriptionEmptyError = false,
                        showDescriptionInvalidError = false
                    )
                )
            }

            else -> {
                viewModel.setUiState(
                    viewModel.getUiState().copy(
                        isAnonymousCheckboxChecked = p as Boolean
                    )
                )
            }
        }
    }
}
