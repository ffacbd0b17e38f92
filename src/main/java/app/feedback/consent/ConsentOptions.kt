/*
 * Draws one of two consent controls from a caller-owned checked value, reporting every toggle
 * through setChecked without keeping any state of its own. Because the class is itself a
 * composable function object, the caller builds it with its state and callback and then invokes it
 * inside composition.
 */
package app.feedback.consent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.util.CheckboxRow
import io.sentry.config.a_2
import t0.s_2
import t0.g

// Shared body of two consent composables: opt 0 shows the titled section with its checkbox row,
// any other value shows only the switch.
internal class ConsentOptions(
    private val checked: Boolean,
    private val setChecked: (Boolean) -> Unit,
    val switchingDisabled: Boolean, // Whether to allow switch toggling.
    private val opt: Int
) : @Composable () -> Unit {
  @Composable
  override operator fun invoke() {
    if (opt == 0) {

      Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(
            a_2.L(2131952552), style = TextStyles.headlineLarge.copy(color = AppColors.textColor)
        )
        Spacer(Modifier.height(8.dp))
        Text(
            a_2.L(2131952551), style = TextStyles.headlineSmall.copy(color = AppColors.textColor)
        )
        Spacer(Modifier.height(16.dp))
        // The row is enabled only while switchingDisabled and checked are both true, so a checked
        // value of false always yields a disabled row.
        CheckboxRow(textRes = 2131952550, checked = checked, onCheckedChange = setChecked, enabled = switchingDisabled && checked)
      }
    } else {
      // Keyed on setChecked, the wrapper lambda is rebuilt only when the caller passes a different
      // callback, so recompositions hand Switch the same instance.
      val remember = remember(
          setChecked
      ) { { value: Boolean -> setChecked(value) } }
      // The colours are positional, so each one's role follows the parameter order of
      // SwitchDefaults.colors; reordering them moves a colour to another state.
      Switch(
          checked = checked, onCheckedChange = remember, enabled = switchingDisabled, colors = SwitchDefaults.colors(
          AppColors.thumbColor, AppColors.trackColor, s_2.g, AppColors.thumbColor, AppColors.outlineColor, s_2.g, AppColors.borderColor, AppColors.outlineColor, s_2.g, AppColors.borderColor, AppColors.outlineColor, s_2.g
      )
      )
    }
  }
}
