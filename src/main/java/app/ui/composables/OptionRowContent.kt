/*
 * Draws one option row as Compose content: a clickable row with icon, label and a trailing switch
 * or arrow, then a divider, then expandedContent, which animates in while checked is true.
 * Clicking the row and toggling the switch both report through onCheckedChange: the row sends the
 * negation of checked and the switch sends the value it emits. The caller therefore owns the
 * checked state, and the row only changes when it is composed again with a new value. The arrow's
 * angle is read from arrowRotation on each composition.
 */
package app.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.controls.ToggleSwitch
import app.theme.AppColors
import app.theme.TextStyles
import m0.compose

/**
 * One selectable option row: icon, label and selection state, with a trailing
 * switch or arrow and [expandedContent] shown below while [checked].
 */
class OptionRowContent(
    val interactionSource: MutableInteractionSource,
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean,
    val iconRes: Int,
    val labelRes: Int,
    val trailing: OptionRowTrailing,
    val arrowRotation: State<Float>,
    val expandedContent: ComposableLambda,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The body is skipped when the low two bits of p2 equal 2 and the composer allows
        // skipping. For example, 2 or 6 can skip, while 0, 1 or 3 always draw.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else composer.compose {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onCheckedChange(!checked) },
                        )
                        .padding(vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = if (checked) AppColors.primary else AppColors.inactive,
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // weight(1f) gives the label all width left over in the row, which pushes the
                    // trailing control to the end.
                    Text(
                        text = stringResource(labelRes),
                        modifier = Modifier.weight(1f),
                        style = TextStyles.body.copy(color = AppColors.primary),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Only the SWITCH branch adds a second way to toggle; the ARROW branch is
                    // display-only and turns with arrowRotation.
                    when (trailing) {
                        OptionRowTrailing.SWITCH -> {
                            ToggleSwitch(
                                checked = checked,
                                onCheckedChange = { onCheckedChange(it) },
                            )
                        }
                        OptionRowTrailing.ARROW -> {
                            Icon(
                                painter = painterResource(2131230940),
                                contentDescription = null,
                                modifier = Modifier.rotate(arrowRotation.value),
                                tint = AppColors.primary,
                            )
                        }
                    }
                }
                HorizontalDivider(color = AppColors.divider)
                Spacer(modifier = Modifier.height(16.dp))
                // expandedContent receives changed flags of 0 rather than the parent's, and is
                // only composed while checked is true.
                AnimatedVisibility(visible = checked) {
                    expandedContent.invoke(currentComposer, 0)
                }
            }
        }
        return Unit
    }
}
