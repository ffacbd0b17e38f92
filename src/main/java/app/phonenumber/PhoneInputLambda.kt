/*
 * One callable class serves two call sites, chosen by index. Index 0 adds the phone number item to
 * a lazy list. Any other index treats the argument as raw text from the input field and writes a
 * normalized local number into the view model state. Typing also clears the empty and invalid
 * flags but leaves the in-use flag as it is.
 */
package app.phonenumber

import androidx.compose.runtime.Composer
import app.ui.PhoneNumberComposables
import lazy.LazyScope
import lazy.item
import app.ui3.ComposableLambda

class PhoneInputLambda(val viewModel: PhoneNumberViewModel, val index: Int) : (Any?) -> Unit
{
    override fun invoke(arg: Any?)
    {
        when (index)
        {
            0 ->
            {
                // Each index expects one argument type, and a mismatched argument fails this cast
                // with ClassCastException.
                val scope = arg as LazyScope
                scope.item(
                    ComposableLambda(
                        707003759,
                        { _: Any?, composer: Composer, changed: Int ->
                            // kind 23 of ScreenLambda, drawn here: that multiplexer can't be built
                            if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
                            else PhoneNumberComposables.PhoneNumberItem(viewModel, composer, 0)
                        },
                        true
                    )
                )
            }

            else ->
            {
                // Spaces are removed first, then the first matching prefix is dropped. 0031 is
                // tried before 0, so "0031612345678" loses all four characters and not just the
                // leading zero. For example, "+31 6 1234 5678" becomes "612345678", and anything
                // past 9 characters is cut off.
                val phone = arg as String
                viewModel.setUiState(
                    // Strip a leading Dutch prefix and keep at most 9 digits
                    viewModel.getUiState().copy(
                        phoneNumber = phone.replace(" ", "").let { sanitizedPhone ->
                            listOf("0031", "+31", "0")
                                .firstOrNull { prefix -> sanitizedPhone.startsWith(prefix) }
                                ?.let { prefix -> sanitizedPhone.removePrefix(prefix) }
                                ?: sanitizedPhone
                        }.let { localPhone ->
                            if (localPhone.length > 9) localPhone.take(9) else localPhone
                        },
                        showPhoneNumberEmptyError = false,
                        showPhoneNumberInvalidError = false,
                    )
                )
            }
        }
    }
}
