/*
 * Lays out a full-size column that pushes a single card to the bottom of the screen. The card is
 * rounded only on its top corners and filled with the theme's card background. Inside it come a
 * title bar and then a call to io.sentry.config.f, which gets the action handler and item list.
 */
package app.dialog

import action.ActionHandler
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

// Card anchored at the bottom with the feedback title bar and the vehicle list
@Composable
internal fun AnimatedVisibilityScope.FeedbackCardContent(
    onAction: ActionHandler,
    items: List<ChargingVehicleUiItem?>,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground),
        ) {
            // The close lambda is empty, so closing from this title bar has no effect here.
            TitleBarWithClose(
                titleResId = R.string.menu_item_feedback,
                onClose = {},
            )
            // Only onAction and items come from the caller; the other arguments are fixed as an
            // empty list, null, two no-op lambdas and false.
            io.sentry.config.f(
                onAction,
                items,
                emptyList(),
                null,
                {},
                {},
                false,
            )
        }
    }
}
