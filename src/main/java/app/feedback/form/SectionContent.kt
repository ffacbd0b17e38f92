/*
 * Lays out a full-size section whose body is built by StationCardContent from every field of the
 * class, re-rendered for each crossfade target. header2 is shared state: it drives the divider
 * inset and is also passed to the body. The class is a composable function object taking an m0_2
 * receiver, so the caller constructs it with all fields and invokes it in composition.
 */
package app.feedback.form

import F.i_2
import F.m0_2
import H.D_2
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.compose.ButtonStyle
import app.ui2.AppUtils

// A screen section: an optional header followed by a divider, then a body that crossfades
// on headerAnimateLine and fills the remaining height.
internal class SectionContent(
    val backgroundColor: Color,
    val header: (@Composable () -> Unit)?,
    val headerAnimateLine: Boolean,
    val header2: D_2,
    val isSectionApplicable: i_2,
    val onHideApplicable: (Boolean) -> Unit,
    val onHideApplicableText: Int?,
    val labelText: String,
    val onClickLabel: () -> Unit,
    val drawableRes: Int?,
    val onClickDrawable: () -> Unit,
    val applicableIcon: @Composable () -> Unit,
    val buttonStyle: ButtonStyle,
    val isButtonLoading: Boolean,
    val isButtonEnabled: Boolean,
    val content: @Composable () -> Unit,
) : @Composable (m0_2) -> Unit {
  @Composable
  override fun invoke(columnScope: m0_2) {
    // The background colour fills the whole column, and backgroundColor is also passed into the
    // body.
    Column(Modifier.fillMaxSize().background(backgroundColor, RectangleShape)) {
      // When header is null, neither the header nor the divider is emitted, and the body starts at
      // the top.
      header?.let {
        it()
        // animateDpAsState makes the inset glide between 0.dp and 24.dp instead of jumping when
        // header2.a() changes.
        val dp by animateDpAsState(if (header2.a()) 0.dp else 24.dp)
        // The divider spans the full width while header2.a() holds and is inset by 24.dp otherwise.
        HorizontalDivider(Modifier.padding(horizontal = dp), color = AppColors.outlineColor)
      }

      // weight(1.0f, true) gives the body all the height left after the header and divider. The
      // lambda receives the crossfade target Boolean, and StationCardContent takes that target
      // rather than the live headerAnimateLine.
      AppUtils.CrossfadeContent(
          headerAnimateLine,
          Modifier.fillMaxWidth().weight(1.0f, true), label = ""
      ) { target ->
        StationCardContent(target, header2, isSectionApplicable, onHideApplicable, onHideApplicableText, labelText, onClickLabel, drawableRes, onClickDrawable, backgroundColor, applicableIcon, buttonStyle, isButtonLoading, isButtonEnabled, content)
      }
    }
  }
}
