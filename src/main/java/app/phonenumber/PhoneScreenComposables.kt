package app.phonenumber

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The phone screen's fixed pieces: the number field holds the digits after the Dutch prefix, which stands before them. */
object PhoneScreenComposables {
    val inputContent: @Composable () -> Unit = { Text("+31") }
}
