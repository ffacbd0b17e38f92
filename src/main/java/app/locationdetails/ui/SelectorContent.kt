/*
 * Builds two composable lambdas for a location details sheet. One draws a clickable "view tools"
 * header with a rotating icon above a list of tool rows, and the first row can show an animated
 * hint overlay. The other draws connector rows in a sorted order with single-selection toggling.
 * The caller owns the state: options come from optionsRef.element, rotation from iconRotation, and
 * selection from selectedIndex, with changes reported through onConnectorSelected.
 */
package app.locationdetails.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.R
import app.charging2.ZalriVanDetails
import app.charging.ConnectorOrdering
import app.evcharging.connector.ConnectorRow
import app.theme.AppColors
import app.theme.TextStyles
import app.viewtools.ViewToolOption
import app.viewtools.ViewToolRow
import kotlin.jvm.internal.Ref

/**
 * Header clicks give no visual feedback because indication is null; the caller's interactionSource
 * still receives the press interactions.
 */
internal fun selectorContent(
    interactionSource: MutableInteractionSource,
    onHeaderClick: () -> Unit,
    iconRotation: State<Float>,
    optionsRef: Ref.ObjectRef<List<ViewToolOption>>,
    showFirstHint: Boolean,
    density: Density,
): @Composable () -> Unit = {
    Column(Modifier.fillMaxWidth().padding(vertical = 24.dp)) {
        // The click target is the whole header row, padding included.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource, indication = null, onClick = onHeaderClick)
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.view_tools),
                modifier = Modifier.weight(1f),
                style = TextStyles.sectionTitle.copy(color = AppColors.textPrimary),
            )
            // Reading iconRotation.value during composition means every new rotation value
            // recomposes this row, and Color.Unspecified keeps the drawable's own colors.
            Icon(
                painter = painterResource(R.drawable.rounded_tune_24),
                contentDescription = null,
                modifier = Modifier.rotate(iconRotation.value),
                tint = Color.Unspecified,
            )
        }
        Spacer(Modifier.height(8.dp))

        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .animateContentSize()
        ) {
            // The list is read from the ref at composition time, so the rows reflect whatever list
            // the ref holds when this lambda recomposes.
            optionsRef.element.forEachIndexed { index, option ->
                Box(Modifier.fillMaxWidth()) {
                    // The hint can appear only on the first row, and only while showFirstHint is
                    // true.
                    val hintVisible = showFirstHint && index == 0
                    // The slide offset depends on the density, so it is cached per density.
                    val enterOffset = remember(density) { hintSlideOffset(density) }
                    // matchParentSize sizes the hint to the row without changing the Box's size;
                    // because the Box draws later children on top, ViewToolRow covers the hint.
                    AnimatedVisibility(
                        visible = hintVisible,
                        modifier = Modifier.matchParentSize(),
                        enter = slideInVertically(initialOffsetY = enterOffset) + fadeIn(),
                        exit = slideOutVertically() + fadeOut(),
                        content = firstToolHintContent,
                    )
                    ViewToolRow(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                        option = option,
                        isFirst = index == 0,
                    )
                }
            }
        }
    }
}

internal fun connectorListContent(
    details: ZalriVanDetails,
    selectedIndex: Int?,
    isExpanded: Boolean,
    onChargeClick: () -> Unit,
    onConnectorSelected: (Int?) -> Unit,
    onInfoClick: () -> Unit,
): @Composable () -> Unit = {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        // Sorted twice; the second, stable sort decides the final order.
        val connectors = details.summary.connectors
            .sortedWith(ConnectorOrdering.secondary)
            .sortedWith(ConnectorOrdering.primary)

        // index is the position in the sorted list, so selectedIndex refers to this sorted order,
        // not to the order in details.summary.connectors.
        connectors.forEachIndexed { index, connector ->
            val isSelected = selectedIndex != null && index == selectedIndex
            // Tapping the selected connector reports null to clear the selection, and tapping any
            // other connector reports its index; for example, with selectedIndex 2, tapping row 2
            // sends null and tapping row 0 sends 0. The keys rebuild the lambda when the selection
            // changes, so it never compares against an old selectedIndex.
            val onClick = remember(index, selectedIndex, onConnectorSelected) {
                { onConnectorSelected(if (index == selectedIndex) null else index) }
            }
            ConnectorRow(
                connector,
                details.pricing,
                details.operator,
                isSelected,
                isExpanded,
                onChargeClick,
                onClick,
                onInfoClick,
            )
            // Spacers go only between rows: with three connectors, lastIndex is 2, so spacers
            // follow rows 0 and 1, and an empty list draws nothing.
            if (index < connectors.lastIndex) {
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
