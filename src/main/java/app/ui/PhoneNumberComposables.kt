package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.phonenumber.PhoneNumberViewModel
import app.phonenumber.PhoneScreenContentLambda

/** The phone number screen's lazy item (kind 23 of ScreenLambda): its title, number field and removal row. */
object PhoneNumberComposables {
    @Suppress("UNCHECKED_CAST")
    fun PhoneNumberItem(viewModel: PhoneNumberViewModel, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            PhoneScreenContentLambda(viewModel, remember { mutableStateOf(false) }, 1)()
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
