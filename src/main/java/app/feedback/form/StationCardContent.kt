/*
 * Builds a card body rather than drawing one. The function returns a composable lambda that takes
 * a loading flag, so callers capture the list state, content, colours and button settings once and
 * then call the result with the current flag. While loading, only a centred progress indicator is
 * shown. Otherwise a column stacks the lazy list above an optional bottom panel of buttons. The
 * panel appears only when at least one button has both its text and its click handler, and each
 * button follows the same rule.
 */
package app.feedback.form

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.ButtonStyle
import app.theme.AppColors

/**
 * Card body: a progress indicator while loading, otherwise the list with an
 * optional bottom panel holding the action buttons.
 */
internal fun StationCardContent(
    listState: LazyListState,
    verticalArrangement: Arrangement.HorizontalOrVertical,
    content: LazyListScope.() -> Unit,
    @StringRes primaryButtonTextRes: Int?,
    primaryButtonText: String?,
    onPrimaryClick: (() -> Unit)?,
    @StringRes secondaryButtonTextRes: Int?,
    onSecondaryClick: (() -> Unit)?,
    backgroundColor: Color,
    panelHeader: (@Composable () -> Unit)?,
    primaryButtonStyle: ButtonStyle = ButtonStyle.PrimaryRegular,
    isPrimaryEnabled: Boolean,
    isPrimaryLoading: Boolean,
    panelFooter: (@Composable () -> Unit)?
): @Composable (Boolean) -> Unit = { isLoading: Boolean ->

    Box(modifier = Modifier.fillMaxSize()) {

        // The flag swaps out the whole body, so list content and panel are not composed at all
        // while loading.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.progressIndicator
            )
        } else {
            Column {
                // weight(1f) gives the list only the height the panel leaves free, which keeps the
                // panel pinned at the bottom while the list scrolls above it; the 24dp bottom
                // padding keeps the last item from sitting flush against the panel.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    state = listState,
                    contentPadding = PaddingValues(bottom = 24.dp),
                    verticalArrangement = verticalArrangement
                ) {
                    content()
                }

                // This mirrors the two button checks below. For example, primaryButtonText set
                // with onPrimaryClick null and no secondary button gives no panel, not an empty
                // one.
                if ((primaryButtonTextRes != null || primaryButtonText != null) && onPrimaryClick != null ||
                    secondaryButtonTextRes != null && onSecondaryClick != null
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AppColors.panelBackground, RectangleShape)
                    ) {
                        // Separates the panel while the list can scroll or the backgrounds differ.
                        AnimatedVisibility(
                            visible = listState.canScrollForward || backgroundColor != AppColors.panelBackground,
                            content = PANEL_DIVIDER
                        )

                        // With a header the top gap is 8dp, header, 8dp; without one it is 16dp.
                        // Another 16dp then follows either way before the buttons.
                        if (panelHeader != null) {
                            Spacer(Modifier.height(8.dp))
                            panelHeader()
                            Spacer(Modifier.height(8.dp))
                        } else {
                            Spacer(Modifier.height(16.dp))
                        }
                        Spacer(Modifier.height(16.dp))

                        // The secondary ghost button is placed above the primary one and needs a
                        // resource id; a literal string is not accepted here.
                        if (secondaryButtonTextRes != null && onSecondaryClick != null) {
                            ButtonStyle.GhostRegular.Button(
                                onSecondaryClick,
                                stringResource(secondaryButtonTextRes),
                                Modifier
                                    .padding(horizontal = 24.dp)
                                    .padding(bottom = 8.dp)
                            )
                        }

                        if ((primaryButtonTextRes != null || primaryButtonText != null) && onPrimaryClick != null) {
                            // The resource id takes priority over the literal text. The empty
                            // fallback is not reached, because the enclosing check requires one of
                            // the two.
                            val text = primaryButtonTextRes?.let { stringResource(it) } ?: primaryButtonText ?: ""
                            primaryButtonStyle.Button(
                                onPrimaryClick,
                                text,
                                Modifier
                                    .padding(horizontal = 24.dp)
                                    .padding(bottom = 12.dp),
                                isPrimaryEnabled,
                                isPrimaryLoading
                            )
                        }

                        // The footer gets 4dp above and 12dp below, added on top of the buttons'
                        // own bottom padding.
                        if (panelFooter != null) {
                            Spacer(Modifier.height(4.dp))
                            panelFooter()
                            Spacer(Modifier.height(12.dp))
                        }
                        // Bottom inset of the panel, always added after the optional footer.
                        Spacer(Modifier.height(20.dp))
                    }
                }
            }
        }
    }
}
