/*
 * Draws an on-boarding page by driving the Composer directly. Inside one restart group it nests
 * layout nodes: a page column holds the image, a weighted box and a button column. The box holds a
 * scrolling column (title, body, an optional toggle row and an optional note panel) plus two edge
 * indicators. Each node opens with beginNode and closes with endGroup(true), and each optional
 * part sits in a replace group closed with endGroup(false). These begin and end calls must stay
 * paired and in reverse order. The remembered scroll state is shared by the scrolling column and
 * the indicators.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.layout.KeyHashUpdater
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.ComposeUiHelpers
import app.ui.compose.ButtonStyle
import app.ui.text.TextStyleSpec
import app.ui.toggleRow
import m0.compose
import runtime.beginNode
import runtime.beginReplaceGroup
import runtime.beginRestartGroup
import runtime.currentLocalMap
import runtime.endGroup
import runtime.isSkipping

/**
 * An on-boarding page (moved out of the left-out app/ui3/UiHelpers.kt): its image, then in a
 * scrolling box its title, body text, checkbox row and note, with edge fades while more lies above
 * or below, and its secondary and primary buttons at the foot.
 */
fun renderOnboardingPage(onboardingPageContent: OnboardingPageContent, composer: Composer, changed: Int) {
    // Every group and node below is opened and closed on this one composer, in strict reverse
    // order.
    val impl = composer
    // This key identifies the group's slots across recompositions and must stay fixed.
    // endRestartGroup at the end closes the group.
    impl.beginRestartGroup(-1626588631)
    // Only the content argument is checked; skipping needs its field to read 2 and bit 0
    // to be clear.
    if (((changed or (if (impl.changed(onboardingPageContent)) 4 else 2)) and 3) == 2 && impl.isSkipping()) {
        // Example: with changed 0 and an unchanged content, 0 or 2 is 2, and 2 and 3 is 2, so the
        // body's slots are skipped. A changed content gives 4, and 4 and 3 is 0, so the page is
        // drawn again.
        impl.skipToGroupEnd()
    } else {
        // An empty modifier that every child's modifier chain starts from.
        val modifierBase = Modifier
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val top = Arrangement.Top
        val start = Alignment.Start
        // This is the policy later given to SetMeasurePolicy, derived from the top arrangement and
        // the start alignment. The scroll and button columns derive their policies the same way.
        val pagePolicy = F.w_2.a(top, start, impl, 0)
        // The key hash, the locals and the materialized modifier are read before beginNode. Every
        // node below repeats this order.
        val pageKey = impl.compoundKeyHash
        val pageLocals = impl.currentLocalMap()
        val pageModifier = impl.materialize(fillMaxSize)
        val constructor = ComposeUiNode.Constructor
        impl.beginNode()
        // Every node follows the same sequence: it is created on first insert and reused
        // afterwards. Its policy, locals and modifier are then applied. The key hash is
        // written only on insert or when the remembered hash differs.
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setPolicy = ComposeUiNode.SetMeasurePolicy
        // The policy and locals are applied before the key hash and the modifier, in the same
        // order for every node.
        a0.b_2.x(setPolicy, impl, pagePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        a0.b_2.x(setLocals, impl, pageLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != pageKey) {
            KeyHashUpdater.update(pageKey, impl, pageKey, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        a0.b_2.x(setModifier, impl, pageModifier)
        // The painter is resolved during composition from the page's image resource id.
        val painter = impl.compose { painterResource(onboardingPageContent.imageId) }
        val scale = ContentScale.Fit
        val imageModifier = androidx.compose.foundation.layout.c_2.c(
            androidx.compose.foundation.layout.c_2.e(modifierBase, 1.0f),
            0.5f
        )
        // 16 is also used as the top spacing of the button column, so the image and the buttons
        // use the same value.
        val topPadding = 16f
        val imagePadded = androidx.compose.foundation.layout.b_2.n(imageModifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
        impl.compose { Image(painter, null, imagePadded, contentScale = scale) }
        // A layout weight must be positive. 1.0 always passes, so this check never fails.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill set to true makes the box take all of the page column's remaining
        // height. This keeps the button column at the foot while the text scrolls inside the box.
        val element = LayoutWeightElement(1.0f, true)
        // Children of the box align to the top start. false means the box does not pass its
        // minimum constraints on to its children.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxKey = impl.compoundKeyHash
        val boxLocals = impl.currentLocalMap()
        val boxModifier = impl.materialize(element)
        impl.beginNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        a0.b_2.x(setPolicy, impl, boxPolicy)
        a0.b_2.x(setLocals, impl, boxLocals)
        if (impl.inserting || impl.rememberedValue() != boxKey) {
            KeyHashUpdater.update(boxKey, impl, boxKey, setKeyHash)
        }
        a0.b_2.x(setModifier, impl, boxModifier)
        val boxScope = androidx.compose.foundation.layout.a_2.a
        // A single remembered scroll state drives both the scrolling column and the visibility of
        // the edge indicators.
        val scrollPosition = ComposeUiHelpers.rememberScrollState(impl)
        val fillWidth = androidx.compose.foundation.layout.c_2.e(modifierBase, 1.0f)
        // 24 is the side spacing of the scroll content and of the button column, and it is also
        // passed to the toggle row's padding.
        val horizontalPadding = 24f
        val scrollModifier = ComposeUiHelpers.scrollModifier(
            androidx.compose.foundation.layout.b_2.l(fillWidth, horizontalPadding, 0.0f, 2),
            scrollPosition,
            true
        )
        val scrollPolicy = F.w_2.a(top, start, impl, 0)
        val scrollKey = impl.compoundKeyHash
        val scrollLocals = impl.currentLocalMap()
        val scrollMaterialized = impl.materialize(scrollModifier)
        impl.beginNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        a0.b_2.x(setPolicy, impl, scrollPolicy)
        a0.b_2.x(setLocals, impl, scrollLocals)
        if (impl.inserting || impl.rememberedValue() != scrollKey) {
            KeyHashUpdater.update(scrollKey, impl, scrollKey, setKeyHash)
        }
        a0.b_2.x(setModifier, impl, scrollMaterialized)
        // The title text, resolved from its string id, drawn in the title typography with the
        // app's text colour.
        X.D3_2.b(
            io.sentry.config.a_2.L(impl, onboardingPageContent.titleId), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
            0, null, TextStyleSpec.copyDefault(AppTypography.TITLE, AppColors.TEXT, 0L, null, null, 0L, 0L, null, null, 16777214),
            impl, 0, 0, 131070
        )
        // 8 is used for the gap under the title, for the spacer after the secondary button and for
        // the note panel's corner radius.
        val gap = 8f
        F.c_2.d(impl, androidx.compose.foundation.layout.c_2.f(modifierBase, gap))
        val body = i0.d_2.e(40738229, PageBodyLambda(12, onboardingPageContent), impl)
        impl.compose {
            // ProvideTextStyle makes the provider's style the default for every text that the body
            // lambda draws.
            ProvideTextStyle(OnboardingTextStyleProvider.instance.invoke(currentComposer, 0) as TextStyle) { body.invoke(currentComposer, 0) }
        }
        // A replace group around the optional toggle row, so that whether the row is present does
        // not shift the note's slots. It is closed by the endGroup(false) that follows.
        impl.beginReplaceGroup(-1398895642)
        val toggleLabel = onboardingPageContent.checkboxTextId
        // The toggle row appears only when the label, the checked state and the callback
        // are all present.
        if (toggleLabel != null) {
            val toggleChecked = onboardingPageContent.isCheckboxChecked
            if (toggleChecked != null) {
                val onToggleChange = onboardingPageContent.onCheckedChange
                if (onToggleChange != null) {
                    val toggleModifier = androidx.compose.foundation.layout.b_2.l(modifierBase, 0.0f, horizontalPadding, 1)
                    impl.compose { toggleRow(toggleModifier, toggleLabel, toggleChecked, onToggleChange) }
                }
            }
        }
        impl.endGroup(false)
        impl.beginReplaceGroup(-1398877476)
        // Both ids are nullable, and the panel is built only when at least one of them is set.
        val noteBody = onboardingPageContent.showExtraInfoBodyId
        val noteTitle = onboardingPageContent.showExtraInfoTitleId
        // The note panel appears when either its title or its body is present. Each of the
        // two texts sits in its own replace group, so one can be absent without shifting
        // the other's slots.
        if (noteTitle != null || noteBody != null) {
            // Puts 2 dp between the note's title and its body.
            val spaced = Arrangement.spacedBy(2.dp)
            // 12 is used both for the panel's outer spacing and for its inner padding.
            val notePadding = 12f
            val noteModifier = androidx.compose.foundation.layout.b_2.j(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.b_2.l(modifierBase, 0.0f, notePadding, 1),
                        1.0f
                    ),
                    AppColors.PANEL,
                    RoundedCornerShape(gap.dp)
                ),
                notePadding
            )
            val notePolicy = F.w_2.a(spaced, start, impl, 6)
            val noteKey = impl.compoundKeyHash
            val noteLocals = impl.currentLocalMap()
            val noteMaterialized = impl.materialize(noteModifier)
            impl.beginNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            a0.b_2.x(setPolicy, impl, notePolicy)
            a0.b_2.x(setLocals, impl, noteLocals)
            if (impl.inserting || impl.rememberedValue() != noteKey) {
                KeyHashUpdater.update(noteKey, impl, noteKey, setKeyHash)
            }
            a0.b_2.x(setModifier, impl, noteMaterialized)
            impl.beginReplaceGroup(-122525214)
            if (noteTitle != null) {
                X.D3_2.b(
                    io.sentry.config.a_2.L(impl, noteTitle), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    AppTypography.CAPTION, impl, 0, 12582912, 131070
                )
            }
            impl.endGroup(false)
            impl.beginReplaceGroup(-122514560)
            if (noteBody != null) {
                X.D3_2.b(
                    io.sentry.config.a_2.L(impl, noteBody), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    AppTypography.BODY, impl, 0, 12582912, 131070
                )
            }
            impl.endGroup(false)
            // Closes the note panel's node. The node exists only in this branch, so the groups
            // stay balanced when the branch is skipped.
            impl.endGroup(true)
        }
        // Closes the replace group around the note.
        impl.endGroup(false)
        // Closes the scrolling column's node.
        impl.endGroup(true)
        // The top edge indicator shows once scrolled past 0. The bottom one shows while
        // the position is below the maximum.
        val scrollValue = scrollPosition.value
        // Edge indicators while more content is scrollable above or below
        impl.compose {
            // Example: while the content fits the box, maxValue and value are both 0, so neither 0
            // > 0 nor 0 < 0 holds and both indicators stay hidden. At a value of 300 out of 500,
            // both are shown.
            AnimatedVisibility(scrollValue > 0, boxScope.a(modifierBase, Alignment.TopCenter)) {
                OnboardingButtonStyles.SECONDARY_STYLE.invoke(this, currentComposer, 0)
            }
            AnimatedVisibility(scrollValue < scrollPosition.maxValue, boxScope.a(modifierBase, Alignment.BottomCenter)) {
                OnboardingButtonStyles.PRIMARY_STYLE.invoke(this, currentComposer, 0)
            }
        }
        // Closes the weighted box. The indicators are its last children, drawn after the scrolling
        // column, so they sit on top of it.
        impl.endGroup(true)
        // The 24, 16 and 32 values set the button column's spacing around its buttons.
        val buttonsModifier = androidx.compose.foundation.layout.b_2.n(
            androidx.compose.foundation.layout.b_2.l(
                androidx.compose.foundation.layout.c_2.e(modifierBase, 1.0f),
                horizontalPadding, 0.0f, 2
            ),
            0.0f, topPadding, 0.0f, 32f, 5
        )
        val buttonsPolicy = F.w_2.a(top, start, impl, 0)
        val buttonsKey = impl.compoundKeyHash
        val buttonsLocals = impl.currentLocalMap()
        val buttonsMaterialized = impl.materialize(buttonsModifier)
        impl.beginNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        a0.b_2.x(setPolicy, impl, buttonsPolicy)
        a0.b_2.x(setLocals, impl, buttonsLocals)
        if (impl.inserting || impl.rememberedValue() != buttonsKey) {
            KeyHashUpdater.update(buttonsKey, impl, buttonsKey, setKeyHash)
        }
        a0.b_2.x(setModifier, impl, buttonsMaterialized)
        // A replace group around the optional secondary button and its spacer.
        impl.beginReplaceGroup(-1678100778)
        val secondaryText = onboardingPageContent.secondaryButtonTextId
        // The secondary button, and the spacer after it, appear only when both its text
        // and its click handler are present.
        if (secondaryText != null) {
            val onSecondaryClick = onboardingPageContent.onSecondaryButtonClick
            if (onSecondaryClick != null) {
                ButtonStyle.GhostRegular.render(
                    onSecondaryClick, io.sentry.config.a_2.L(impl, secondaryText),
                    null, null, null, impl, 1572864, 60
                )
                F.c_2.d(impl, androidx.compose.foundation.layout.c_2.f(modifierBase, gap))
            }
        }
        impl.endGroup(false)
        // The primary button is always drawn; only its enabled state comes from the content.
        val primaryStyle = ButtonStyle.PrimaryRegular
        val primaryText = io.sentry.config.a_2.L(impl, onboardingPageContent.primaryButtonTextId)
        val primaryEnabled = onboardingPageContent.isPrimaryButtonEnabled
        primaryStyle.render(onboardingPageContent.onPrimaryButtonClick, primaryText, null, primaryEnabled, null, impl, 1572864, 44)
        // Each endGroup(true) closes one node opened with beginNode. These two close the
        // button column and the page column.
        impl.endGroup(true)
        impl.endGroup(true)
    }
    // endRestartGroup returns a scope when this body read something that can change. The restart
    // passes changed or 1. Since (x or 1) and 3 is always 1 or 3 and never 2, the skip test fails
    // and the page is redrawn.
    impl.endRestartGroup()?.updateScope { nextComposer, _ -> renderOnboardingPage(onboardingPageContent, nextComposer, changed or 1) }
}
