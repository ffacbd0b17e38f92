/*
 * Wraps the intro step row in a card and registers that card as the reveal target for the intro
 * tutorial key, so the reveal effect can single it out.
 */
package app.map.ui

import F.e_2
import X.T2_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.tutorial.TutorialKey
import com.svenjacobs.reveal.RevealScope

/** Intro card, marked as the revealable target of the intro step. */
@Composable
fun RevealScope.PlaceRevealContent(
    size: Dp,
    visibleState: State<Color>,
    items: List<Any?>,
    onSelect: (Any?) -> Unit,
    title: String,
    onDismiss: () -> Unit,
    alphaState: State<Color>,
    onRetry: (Any?) -> Unit,
    flagState: MutableState<Boolean?>,
) {
    // The card shape and the reveal shape are both derived from size. Zero reveal padding makes
    // the revealed area begin at the card bounds.
    Card(
        shape = RoundedCornerShape(size),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
        elevation = T2_2.l(62, 3),
        modifier = Modifier.revealable(
            key = TutorialKey.INTRO,
            shape = e_2(size),
            padding = PaddingValues(0.dp),
        ),
    ) {
        // The card content runs in a column scope, which is what lets the column-scope overload of
        // PlaceCardContent resolve. Note the slot mapping: visibleState fills its sizeState
        // parameter and alphaState fills its visibleState parameter.
        PlaceCardContent(
            this@PlaceRevealContent,
            visibleState,
            items,
            onSelect,
            title,
            onDismiss,
            alphaState,
            onRetry,
            flagState,
        )
    }
}
