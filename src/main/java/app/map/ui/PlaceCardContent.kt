/*
 * Builds two composables named PlaceCardContent. The first is a row inside a column scope that
 * holds a previous-step button, a step indicator and a next-step button. The second is a
 * full-screen scrollable column that stacks a details section, a primary button, a titled hint box
 * and a green button. The row reads its State arguments itself, so any change to them recomposes
 * the row. Its click actions are remembered and rebuilt only when the list, callback or title
 * changes. The screen variant forwards its callbacks and DetailsState to child composables and
 * keeps only the remembered scroll position.
 */
package app.map.ui

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.components.DetailsSection
import app.components.SectionDivider
import app.details.DetailsState
import app.intro.NextStepButton
import app.intro.PreviousStepButton
import app.intro.StepIndicator
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.compose.ButtonStyle
import com.svenjacobs.reveal.RevealScope
import io.sentry.config.a_2

/** Card body of the intro: previous button, step indicator and next button in one row. */
@Composable
fun ColumnScope.PlaceCardContent(
    animationScope: RevealScope,
    sizeState: State<Color>,
    items: List<Any?>,
    onSelect: (Any?) -> Unit,
    title: String,
    onDismiss: () -> Unit,
    visibleState: State<Color>,
    onRetry: (Any?) -> Unit,
    flagState: MutableState<Boolean?>,
) {
    // Vertical centring keeps both step buttons aligned with the indicator even when their heights
    // differ.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The previous action is built from 0 and onSelect, and the next one from 1 and onRetry.
        // The remember keys are exactly the values each action captures, so a new list, callback
        // or title yields a fresh action rather than one holding old values.
        PreviousStepButton(
            animationScope,
            sizeState.value,
            remember(items, onSelect, title) { StepClickAction(0, onSelect, title, items) },
        )
        // The indicator receives the list size, so three items pass 3, together with the current
        // nullable flag value and the dismiss callback.
        StepIndicator(animationScope, flagState.value, items.size, onDismiss)
        NextStepButton(
            animationScope,
            visibleState.value,
            remember(items, onRetry, title) { StepClickAction(1, onRetry, title, items) },
        )
    }
}

/** Scrollable details screen content with the primary action, a hint box and the green action. */
@Composable
fun PlaceCardContent(
    @Suppress("UNUSED_PARAMETER") contentPadding: PaddingValues,
    animationScope: DetailsState,
    onSelect: (Any?) -> Unit,
    onRetry: (Any?) -> Unit,
    sizeState: (Any?) -> Unit,
    visibleState: (Any?) -> Unit,
    items: (Any?) -> Unit,
    onDismiss: () -> Unit,
    title: () -> Unit,
    flagState: () -> Unit,
) {
    // verticalScroll lets the stacked content grow taller than the screen, and fillMaxSize gives
    // the scroll container the whole available area.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        DetailsSection(animationScope, onSelect, onRetry, sizeState, visibleState, items, onDismiss)
        // isLoading is read from the DetailsState on every recomposition, so the button's loading
        // state follows that object.
        ButtonStyle.PrimaryRegular.Button(
            title,
            stringResource(2131951704),
            Modifier.padding(horizontal = 24.dp),
            isLoading = animationScope.isLoading,
        )
        SectionDivider(null, Modifier.padding(horizontal = 24.dp, vertical = 20.dp))
        Text(
            text = stringResource(2131952514),
            modifier = Modifier.padding(horizontal = 24.dp),
            style = TextStyles.sectionTitle,
        )
        // Modifier order matters here. The first padding is an outer margin kept outside the
        // rounded background, and the final 12dp padding insets the text inside it. Swapping them
        // would paint the background across the 24dp margins.
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            modifier = Modifier
                .padding(start = 24.dp, top = 8.dp, end = 24.dp)
                .fillMaxWidth()
                .background(AppColors.hintBackground, RoundedCornerShape(8.dp))
                .padding(12.dp),
        ) {
            Text(
                text = a_2.S(stringResource(2131952513), SpanStyle(fontWeight = FontWeight.SemiBold)),
                style = TextStyles.hint,
            )
        }
        // The bottom padding is the last spacing in the scroll column and leaves room under the
        // final button.
        ButtonStyle.GreenRegular.Button(
            flagState,
            stringResource(2131951709),
            Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp),
        )
    }
}
