/*
 * Draws one of fifteen pieces of screen content from a single function object. The integer kind
 * picks a `when` branch, and target is cast to whatever that branch needs: a view model, an
 * activity, a Context or a content holder. Most branches first check whether the low two bits of
 * changed equal 2. If so and composerImpl.B() returns true, they call R() and return without
 * drawing anything. Click and semantics callbacks are reused from L() and rebuilt through i0 only
 * when needed. Layout branches open each node with b0() and close it with p(true), so these calls
 * must stay balanced.
 */
package app.charging.ui

import android.content.Context
import app.card.Components
import app.connect.ProductSwitchComposables
import app.connect.ProductSwitchViewModel
import app.content.ContentLambda
import app.compose.ComposeHelpers
import app.details.DetailsAction
import app.details.DetailsComposables
import app.details.DetailsViewModel
import app.device.Destinations
import app.device.MainUiState
import app.effects.EffectLambda
import app.feedback.FeedbackLambda
import app.graphs.PrimaryGraph
import app.graphs.SecondaryGraph
import app.links.LinkLambda
import app.location.SaveableLocation
import app.onboarding.OnboardingViewModel
import app.overview.OverviewAction
import app.overview.OverviewComposables
import app.overview.OverviewViewModel
import app.parking.ParkingSummaryViewModel
import app.support.AppUtils
import app.text.Strings
import app.theme.AppColors
import app.theme.TextStyles
import app.transaction.TransactionDetails
import app.ui.common.CommonComposables
import app.ui.config.ScreenConfig
import app.ui.icon.IconSize
import app.ui.input.InputFields
import app.ui.layout.BoxContent
import app.ui.logo.LogoSize
import app.ui.modifier.Modifiers
import app.ui.scaffold.ScaffoldComposables
import app.ui.scaffold.ScreenSettingsFactory
import app.ui.util.ComposeUtilsKt
import app.util.UiHelpersKt
import app.vehicles.VehicleInputLambda
import app.vehicles.VehicleViewModel
import nl.qualadex.one.presentation.MainActivity
import nl.qualadex.one.presentation.feedback.FeedbackActivity
import nl.qualadex.one.presentation.parkingtransactionsummary.ParkingTransactionSummaryActivity
import nl.qualadex.one.presentation.savelocation.SaveLocationActivity
import a0.*
import W0.a
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/**
 * Composable content lambda; [kind] selects which piece of UI is rendered for [target].
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : (a0.l_2, Int) -> Unit {
    /**
     * Runs one branch per call. Nothing is kept between calls except what passes through
     * composerImpl.L() and i0. Each branch casts target to its own type, so a target of the wrong
     * type makes that cast throw.
     */
    override fun invoke(composer: a0.l_2, changed: Int) {
        // The base modifier that the layout branches chain their width, padding, clipping and
        // semantics calls onto. It is only read, never replaced.
        val modifier = m0.p_2.a
        // Compared by identity (===) with the result of L(). When L() returns this marker, a fresh
        // callback is built and passed to i0 instead of being reused.
        val empty = a0.k.a
        when (kind) {
            0 -> {
                // Skip check. With changed = 6, `3 and 6` is 2, so B() is consulted, and a true
                // result ends the call after R(). With changed = 1 or 3 the low bits are 1 or 3,
                // so the branch always draws.
                if ((3 and changed) == 2) {
                    val composerImpl = composer as a0.q
                    if (composerImpl.B()) {
                        composerImpl.R()
                        return
                    }
                }
                val viewModel = target as ChargingViewModel
                // The action button is produced only while showAction is true. When it is false,
                // this kind draws nothing at all.
                if (viewModel.uiState().showAction) {
                    val composerImpl = composer as a0.q
                    // X(5004770) is closed by p(false) once the callback is settled, on both the
                    // reuse path and the rebuild path; keep the two calls paired.
                    composerImpl.X(5004770)
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onClick = composerImpl.L()
                    // A new ChargingAction(viewModel, 1) is built only when i(viewModel) returns
                    // true or L() gave the empty marker. Otherwise the earlier instance is reused,
                    // so the click callback keeps the same identity across calls.
                    if (viewModelChanged || onClick === empty) {
                        onClick = ChargingAction(viewModel, 1)
                        composerImpl.i0(onClick)
                    }
                    composerImpl.p(false)
                    X.T2_2.j(onClick as () -> Unit, null, false, null, null, null, ChargingComposables.actionLabel, composerImpl, 805306368, 510)
                }
            }
            1 -> {
                if ((3 and changed) == 2) {
                    val composerImpl = composer as a0.q
                    if (composerImpl.B()) {
                        composerImpl.R()
                        return
                    }
                }
                // The location is read from the activity's viewModelState.value at call time and
                // cast to SaveableLocation. A state value of any other type throws here.
                ComposeUtilsKt.showSaveLocation(null, (target as SaveLocationActivity).viewModelState.value as SaveableLocation, composer, 0)
            }
            2 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as a0.q
                    if (composerImpl.B()) {
                        composerImpl.R()
                        return
                    }
                }
                // Ordinals 0 and 1 each map to a fixed product id string. Any other ordinal throws
                // NoWhenBranchMatchedException, so a new type constant needs its own branch here.
                val productId = when ((target as ProductSwitchViewModel).uiState().type.ordinal) {
                    0 -> "306004"
                    1 -> "NL-MKB-C"
                    else -> throw NoWhenBranchMatchedException()
                }
                // The chosen id goes in as the first argument, with
                // ProductSwitchComposables.cardContent supplying the card body.
                androidx.compose.animation.a_2.a(productId, null, null, null, "", null, ProductSwitchComposables.cardContent, composer, 1597440, 46)
            }
            3 -> {
                if ((3 and changed) == 2) {
                    val composerImpl = composer as a0.q
                    if (composerImpl.B()) {
                        composerImpl.R()
                        return
                    }
                }
                val navController = i.a_2.o(emptyArray<p2.T_2>(), composer)
                val screenConfig = CommonComposables.screenConfig()
                // The screen settings come from CommonComposables.screenConfig(), not from
                // ScreenConfig.defaultLazy, which kind 8 uses.
                val settings = ScreenSettingsFactory.rememberScreenSettings(screenConfig, composer, 5)
                val destination = Destinations.feedback
                val composerImpl = composer as a0.q
                composerImpl.X(5004770)
                val activity = target as FeedbackActivity
                val activityChanged = composerImpl.i(activity)
                var onItemClick = composerImpl.L()
                // FeedbackLambda(13, activity) is rebuilt only when i(activity) is true or the
                // slot still holds the empty marker.
                if (activityChanged || onItemClick === empty) {
                    onItemClick = FeedbackLambda(13, activity)
                    composerImpl.i0(onItemClick)
                }
                composerImpl.p(false)
                // The scaffold receives Destinations.feedback, the settings, the controller from
                // i.a_2.o and the cached item-click callback. The other optional slots are left
                // null.
                ScaffoldComposables.navigationScaffold(destination, null, null, settings, navController, null, onItemClick as (Any?) -> Unit, composerImpl, 0, 38)
            }
            4 -> {
                if ((3 and changed) == 2) {
                    val composerImpl = composer as a0.q
                    if (composerImpl.B()) {
                        composerImpl.R()
                        return
                    }
                }
                // Here target is itself the content function, passed through unchanged together
                // with a fixed label and true, so no view model is involved.
                AppUtils.TitledSection(true, "tot 18:00", target as Function2<Any?, Any?, Any?>, composer, 54)
            }
            5 -> {
                // shouldCompose is false only when the low two bits of changed are exactly 2. For
                // example, changed = 2 gives false and changed = 0 gives true.
                val shouldCompose = (3 and changed) != 2
                val composerImpl = composer as a0.q
                // This branch and kind 6 leave the skip decision entirely to O(changed and 1,
                // shouldCompose). When O returns false, R() runs instead of drawing.
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    // The label is loaded before the modifier chain is built, because the
                    // semantics callback below captures it.
                    val label = Y.O_2.g(composerImpl, 2131952032)
                    val box = target as BoxContent
                    val minWidth = X.a_2.a
                    val maxWidth = X.a_2.b
                    // The holder's own box.modifier is the base, so the sizing call is added on
                    // top of whatever the holder already carries.
                    val sized = androidx.compose.foundation.layout.c_2.r(box.modifier as m0.s_2, minWidth, 0.0f, maxWidth, 10)
                    val labelChanged = composerImpl.g(label)
                    var semantics = composerImpl.L()
                    // This cache is keyed on the label text through g(label) rather than i(). A
                    // different label string builds a new TextLambda(label, 14), so the semantics
                    // always carry the current text.
                    if (labelChanged || semantics === empty) {
                        semantics = TextLambda(label, 14)
                        composerImpl.i0(semantics)
                    }
                    // The semantics block is attached after the sizing chain, with false as its
                    // first argument.
                    val boxModifier = sized.f(modifier.semantics(false, semantics as SemanticsPropertyReceiver.() -> Unit))
                    val measurePolicy = F.p_2.d(m0.c_2.a, true)
                    // The hash P is read before b0() opens the node. It is then compared with L()
                    // below to decide whether setCompositeKeyHash runs.
                    val compositeKeyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = m0.a_2.c(composerImpl, boxModifier)
                    val nodeFactory = L0.i_2.b
                    composerImpl.b0()
                    // composerImpl.O decides between l(nodeFactory) and l0(). The same two-way
                    // choice comes before every node in this file.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    a0.b_2.x(L0.i_2.f, composerImpl, measurePolicy)
                    a0.b_2.x(L0.i_2.e, composerImpl, locals)
                    val setCompositeKeyHash = L0.i_2.g
                    // setCompositeKeyHash runs when O is true or L() differs from the hash
                    // captured earlier. When neither holds, the call is skipped.
                    if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    a0.b_2.x(L0.i_2.d, composerImpl, materialized)
                    (box.content as i0.c_2).invoke(composerImpl, 0)
                    // Closes the node opened by b0() after the holder's content has been invoked
                    // inside it.
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
            }
            6 -> {
                val shouldCompose = (3 and changed) != 2
                val composerImpl = composer as a0.q
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    val arrangement = F.k.b
                    val alignment = m0.c_2.k
                    val rowContent = target as X.i3_2
                    // The row measure policy is built from the fixed arrangement F.k.b and the
                    // alignment m0.c_2.k, with 54 as the last argument.
                    val measurePolicy = F.r0_2.a(arrangement, alignment, composerImpl, 54)
                    val compositeKeyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = m0.a_2.c(composerImpl, modifier)
                    val nodeFactory = L0.i_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    a0.b_2.x(L0.i_2.f, composerImpl, measurePolicy)
                    a0.b_2.x(L0.i_2.e, composerImpl, locals)
                    val setCompositeKeyHash = L0.i_2.g
                    if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    a0.b_2.x(L0.i_2.d, composerImpl, materialized)
                    val rowScope = F.v0_2.a
                    // The row content from target is invoked with the scope F.v0_2.a and 6. This
                    // happens inside the node, after the modifier is set and before p(true) closes
                    // it.
                    rowContent.f.invoke(rowScope, composerImpl, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
            }
            7 -> {
                if ((3 and changed) == 2) {
                    val composerImpl = composer as a0.q
                    if (composerImpl.B()) {
                        composerImpl.R()
                        return
                    }
                }
                // Kind 7 builds one column holding three rows: location, brand and card. Dividers
                // separate the rows.
                val fullWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                val columnPolicy = F.w_2.a(F.k.c, m0.c_2.u, composer, 0)
                val composerImpl = composer as a0.q
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = m0.a_2.c(composer, fullWidth)
                val nodeFactory = L0.i_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                // The setter keys are held in locals so the three nested rows can reuse them.
                // nodeFactory from the column setup is reused as well.
                val setMeasurePolicy = L0.i_2.f
                a0.b_2.x(setMeasurePolicy, composer, columnPolicy)
                val setLocals = L0.i_2.e
                a0.b_2.x(setLocals, composer, columnLocals)
                val setCompositeKeyHash = L0.i_2.g
                if (composerImpl.O || composerImpl.L() != columnHash) {
                    ComposeHelpers.setCompositeKeyHash(columnHash, composerImpl, columnHash, setCompositeKeyHash)
                }
                val setModifier = L0.i_2.d
                a0.b_2.x(setModifier, composer, columnModifier)
                val dividerColor = AppColors.divider
                // 16f serves both as the bottom padding of the first divider and as the padding
                // passed with the dividers placed after each row.
                val spacing = 16f
                X.T2_2.c(androidx.compose.foundation.layout.b_2.n(modifier, 0.0f, 0.0f, 0.0f, spacing, 7), 0.0f, dividerColor, composer, 390, 2)

                // Location row
                val centerVertically = m0.c_2.k
                // The location row is given width, then clipping with N.e_2.a(6), then the surface
                // colour. Its padding of smallSpacing is applied afterwards.
                val locationRowModifier = androidx.compose.foundation.a_2.b(
                    Modifiers.clip(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), N.e_2.a(6)),
                    AppColors.surface,
                    t0.J_2.a,
                )
                // 4f is used both for the location row's padding and for the gap between the icon
                // and the location text.
                val smallSpacing = 4f
                val paddedLocationRow = androidx.compose.foundation.layout.b_2.j(locationRowModifier, smallSpacing)
                val start = F.k.a
                val locationRowPolicy = F.r0_2.a(start, centerVertically, composer, 48)
                val locationRowHash = composerImpl.P
                val locationRowLocals = composerImpl.m()
                val locationRowMaterialized = m0.a_2.c(composer, paddedLocationRow)
                // Opens the location row inside the still-open column. The first p(true) after the
                // location text closes it.
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                a0.b_2.x(setMeasurePolicy, composer, locationRowPolicy)
                a0.b_2.x(setLocals, composer, locationRowLocals)
                if (composerImpl.O || composerImpl.L() != locationRowHash) {
                    ComposeHelpers.setCompositeKeyHash(locationRowHash, composerImpl, locationRowHash, setCompositeKeyHash)
                }
                a0.b_2.x(setModifier, composer, locationRowMaterialized)
                X.z1_2.a(ScaffoldComposables.painter(2131230911, 0, composer), null, null, AppColors.primary, composer, 3120, 4)
                F.c_2.d(composer, androidx.compose.foundation.layout.c_2.s(modifier, smallSpacing))
                // target is cast to TransactionDetails only here, after the column and the
                // location row have already been opened with b0().
                val details = target as TransactionDetails
                val locationLabel = details.location.label()
                val titleStyle = TextStyles.titleSmall
                val textColor = AppColors.text
                X.D3_2.b(locationLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        W0.M_2.a(titleStyle, textColor, 0L, null, null, 0L, 0L, null, null, 16777214), composer, 0, 0, 131070)
                // Closes only the location row. The column stays open for the brand and card rows
                // that follow.
                composerImpl.p(true)
                X.T2_2.c(androidx.compose.foundation.layout.b_2.l(modifier, 0.0f, spacing, 1), 0.0f, dividerColor, composer, 390, 2)

                // Brand row
                val brandRowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                val brandRowPolicy = F.r0_2.a(start, centerVertically, composer, 48)
                val brandRowHash = composerImpl.P
                val brandRowLocals = composerImpl.m()
                val brandRowMaterialized = m0.a_2.c(composer, brandRowModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                a0.b_2.x(setMeasurePolicy, composer, brandRowPolicy)
                a0.b_2.x(setLocals, composer, brandRowLocals)
                if (composerImpl.O || composerImpl.L() != brandRowHash) {
                    ComposeHelpers.setCompositeKeyHash(brandRowHash, composerImpl, brandRowHash, setCompositeKeyHash)
                }
                a0.b_2.x(setModifier, composer, brandRowMaterialized)
                val brand = details.station.brand
                val logoSize = LogoSize.SMALL
                CommonComposables.brandLogo(null, brand.logo, logoSize, null, composer, 384, 9)
                val mediumSpacing = 8f
                F.c_2.d(composer, androidx.compose.foundation.layout.c_2.s(modifier, mediumSpacing))
                // name(false) supplies the brand text shown next to a small logo, with 8f of
                // spacing between them.
                val brandName = brand.name(false)
                val bodyStyle = TextStyles.bodyMedium
                X.D3_2.b(brandName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        W0.M_2.a(bodyStyle, textColor, 0L, null, null, 0L, 0L, null, null, 16777214), composer, 0, 0, 131070)
                composerImpl.p(true)
                X.T2_2.c(androidx.compose.foundation.layout.b_2.l(modifier, 0.0f, spacing, 1), 0.0f, dividerColor, composer, 390, 2)

                // Card row
                val cardRowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                val cardRowPolicy = F.r0_2.a(start, centerVertically, composer, 48)
                val cardRowHash = composerImpl.P
                val cardRowLocals = composerImpl.m()
                val cardRowMaterialized = m0.a_2.c(composer, cardRowModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                a0.b_2.x(setMeasurePolicy, composer, cardRowPolicy)
                a0.b_2.x(setLocals, composer, cardRowLocals)
                if (composerImpl.O || composerImpl.L() != cardRowHash) {
                    ComposeHelpers.setCompositeKeyHash(cardRowHash, composerImpl, cardRowHash, setCompositeKeyHash)
                }
                a0.b_2.x(setModifier, composer, cardRowMaterialized)
                val card = details.card
                val iconSize = IconSize.SMALL
                Components.cardIcon(null, card.type, iconSize, composer, 384, 1)
                F.c_2.d(composer, androidx.compose.foundation.layout.c_2.s(modifier, mediumSpacing))
                // cardHolder may be null. In that case both the number and the name fall back to
                // empty strings, and the text becomes the formatted card string followed by ", ".
                val cardHolder = details.cardHolder
                val cardNumber = cardHolder?.number
                // The card number is passed as the single format argument of the string resource
                // loaded through io.sentry.config.a_2.K.
                val cardText = io.sentry.config.a_2.K(2131952473, arrayOf<Any>(cardNumber ?: ""), composer)
                val holderName = cardHolder?.name
                X.D3_2.b(Strings.concat(cardText, ", ", holderName ?: ""), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, W0.M_2.a(bodyStyle, textColor, 0L, null, null, 0L, 0L, null, null, 16777214), composer, 0, 0, 131070)
                // This p(true) closes the card row and the next one closes the column. The
                // branch's four b0() calls are matched by exactly four p(true) calls.
                composerImpl.p(true)
                composerImpl.p(true)
            }
            8 -> {
                if ((3 and changed) == 2) {
                    val composerImpl = composer as a0.q
                    if (composerImpl.B()) {
                        composerImpl.R()
                        return
                    }
                }
                val activity = target as MainActivity
                // The version-check value is read from the MainUiState held in the activity's view
                // model. The dialog call below runs only when this value is non-null.
                val versionCheck = (activity.viewModel().uiState.value as MainUiState).showVersionCheckDialog
                val composerImpl = composer as a0.q
                // X(-1100874490) brackets the optional dialog call and is closed by p(false)
                // whether or not the dialog was drawn.
                composerImpl.X(-1100874490)
                if (versionCheck != null) {
                    com.bumptech.glide.c_2.m(versionCheck, composerImpl, 0)
                }
                composerImpl.p(false)
                // navHostController is reassigned on every call before anything reads it. The
                // scaffold call below takes the controller from this field.
                activity.navHostController = i.a_2.o(emptyArray<p2.T_2>(), composerImpl)
                // The settings come from ScreenConfig.defaultLazy, cast to ScreenConfig.
                val settings = ScreenSettingsFactory.rememberScreenSettings(ScreenConfig.defaultLazy.value as ScreenConfig, composerImpl, 5)
                composerImpl.X(5004770)
                val activityChanged = composerImpl.i(activity)
                var effect = composerImpl.L()
                if (activityChanged || effect === empty) {
                    // EffectLambda(28, activity) is cached under the same reuse rule as the click
                    // callbacks, then handed to a0.b_2.h.
                    effect = EffectLambda(28, activity)
                    composerImpl.i0(effect)
                }
                composerImpl.p(false)
                a0.b_2.h(effect as () -> Unit, composerImpl)
                val destination = Destinations.start
                val navController = activity.navHostController
                // usePrimaryGraph picks PrimaryGraph.graph when it is true and
                // SecondaryGraph.graph otherwise. The body is ContentLambda(14, activity), wrapped
                // by i0.d_2.e with key 2017896610.
                ScaffoldComposables.navigationScaffold(destination, null, if (activity.viewModel().usePrimaryGraph) PrimaryGraph.graph else SecondaryGraph.graph, settings, navController,
                        i0.d_2.e(2017896610, ContentLambda(14, activity), composerImpl), null, composerImpl, 196608, 66)
            }
            9 -> {
                if ((3 and changed) == 2) {
                    val composerImpl = composer as a0.q
                    if (composerImpl.B()) {
                        composerImpl.R()
                        return
                    }
                }
                // The form column spans the width with 24f of padding on every side. The same 24f
                // sets the gap between the two fields.
                val fullWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                val padding = 24f
                val padded = androidx.compose.foundation.layout.b_2.j(fullWidth, padding)
                val columnPolicy = F.w_2.a(F.k.c, m0.c_2.u, composer, 0)
                val composerImpl = composer as a0.q
                val compositeKeyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = m0.a_2.c(composer, padded)
                val nodeFactory = L0.i_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                a0.b_2.x(L0.i_2.f, composer, columnPolicy)
                a0.b_2.x(L0.i_2.e, composer, locals)
                val setCompositeKeyHash = L0.i_2.g
                if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                    ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                a0.b_2.x(L0.i_2.d, composer, materialized)
                val viewModel = target as VehicleViewModel
                // The brand and model values are read from viewModel.state() on each call, so the
                // fields always show the current state.
                val brand = viewModel.state().brand
                composerImpl.X(5004770)
                val brandChanged = composerImpl.i(viewModel)
                var onBrandChange = composerImpl.L()
                if (brandChanged || onBrandChange === empty) {
                    // VehicleInputLambda(viewModel, 1) handles brand edits and
                    // VehicleInputLambda(viewModel, 2) handles model edits. Each is cached
                    // separately under the same i(viewModel) rule.
                    onBrandChange = VehicleInputLambda(viewModel, 1)
                    composerImpl.i0(onBrandChange)
                }
                composerImpl.p(false)
                // The brand field is flagged as an error if any of the three brand error flags is
                // set. For the message id, the required error wins over the format error, and
                // otherwise 2131951669 is used. With required = false and format = true,
                // 2131951670 is chosen.
                InputFields.textField(null, brand, onBrandChange as (Any?) -> Unit, false,
                        viewModel.state().brandRequiredError || viewModel.state().brandError || viewModel.state().brandFormatError,
                        null, false, 0L, 0L, 0L, 0.0f,
                        2131951671,
                        if (viewModel.state().brandRequiredError) 2131951668 else if (viewModel.state().brandFormatError) 2131951670 else 2131951669,
                        6, composer, 0, 196608, 20441)
                F.c_2.d(composer, androidx.compose.foundation.layout.c_2.f(modifier, padding))
                val model = viewModel.state().model
                composerImpl.X(5004770)
                val modelChanged = composerImpl.i(viewModel)
                var onModelChange = composerImpl.L()
                if (modelChanged || onModelChange === empty) {
                    onModelChange = VehicleInputLambda(viewModel, 2)
                    composerImpl.i0(onModelChange)
                }
                composerImpl.p(false)
                // The model field's error state comes from modelError alone. Its resource ids
                // 2131951666, 2131951667 and 2131951665 are fixed.
                com.bumptech.glide.d_2.k(null, model, onModelChange as (Any?) -> Unit, 2131951666, null, false, null, null, viewModel.state().modelError, null, 0, 0,
                        false, null, 0L, 0L, 0L, 0L, 0.0f, 2131951667, 2131951665, null, 0, composer, 0, 0, 0, 6815473)
                // Closes the form column opened by b0() at the start of this branch.
                composerImpl.p(true)
            }
            10 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as a0.q
                    if (composerImpl.B()) {
                        composerImpl.R()
                        return
                    }
                }
                val viewModel = target as OverviewViewModel
                // The retry button appears only when loading is false and empty is true. With
                // loading = true nothing is drawn, whatever empty holds.
                if (!viewModel.getState().loading && viewModel.getState().empty) {
                    val composerImpl = composer as a0.q
                    composerImpl.X(5004770)
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onClick = composerImpl.L()
                    if (viewModelChanged || onClick === empty) {
                        // OverviewAction(viewModel, 3) is the retry callback. It is rebuilt only
                        // when i(viewModel) is true or the slot holds the empty marker.
                        onClick = OverviewAction(viewModel, 3)
                        composerImpl.i0(onClick)
                    }
                    composerImpl.p(false)
                    X.T2_2.j(onClick as () -> Unit, null, false, null, null, null, OverviewComposables.retryButtonContent, composerImpl, 805306368, 510)
                }
            }
            11 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as a0.q
                    if (composerImpl.B()) {
                        composerImpl.R()
                        return
                    }
                }
                val viewModel = target as DetailsViewModel
                // Same rule as kind 10, applied to the details state: the retry button shows only
                // when loading is false and empty is true.
                if (!viewModel.getState().loading && viewModel.getState().empty) {
                    val composerImpl = composer as a0.q
                    composerImpl.X(5004770)
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onClick = composerImpl.L()
                    if (viewModelChanged || onClick === empty) {
                        onClick = DetailsAction(viewModel, 3)
                        composerImpl.i0(onClick)
                    }
                    composerImpl.p(false)
                    X.T2_2.j(onClick as () -> Unit, null, false, null, null, null, DetailsComposables.retryButtonContent, composerImpl, 805306368, 510)
                }
            }
            12 -> {
                if ((3 and changed) == 2) {
                    val composerImpl = composer as a0.q
                    if (composerImpl.B()) {
                        composerImpl.R()
                        return
                    }
                }
                // The onboarding body ContentLambda(21, ...) is wrapped by i0.d_2.e with key
                // -98600894 and passed to Components.screen.
                Components.screen(null, null, i0.d_2.e(-98600894, ContentLambda(21, target as OnboardingViewModel), composer), composer, 384, 3)
            }
            13 -> {
                if ((3 and changed) == 2) {
                    val composerImpl = composer as a0.q
                    if (composerImpl.B()) {
                        composerImpl.R()
                        return
                    }
                }
                // The summary view model is taken from the activity's summaryLazy.value and cast
                // to ParkingSummaryViewModel before being passed to UiHelpersKt.summary.
                UiHelpersKt.summary((target as ParkingTransactionSummaryActivity).summaryLazy.value as ParkingSummaryViewModel, null, composer, 0)
            }
            else -> {
                // Every kind outside 0 to 13, including negative values, ends up here, and this
                // branch expects target to be a Context.
                if ((3 and changed) == 2) {
                    val composerImpl = composer as a0.q
                    if (composerImpl.B()) {
                        composerImpl.R()
                        return
                    }
                }
                val fullWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                // This box uses the same F.p_2.d policy call as kind 5, but with false instead of
                // true as the second argument.
                val measurePolicy = F.p_2.d(m0.c_2.a, false)
                val composerImpl = composer as a0.q
                val compositeKeyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = m0.a_2.c(composer, fullWidth)
                val nodeFactory = L0.i_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                a0.b_2.x(L0.i_2.f, composer, measurePolicy)
                a0.b_2.x(L0.i_2.e, composer, locals)
                val setCompositeKeyHash = L0.i_2.g
                if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                    ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                a0.b_2.x(L0.i_2.d, composer, materialized)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                // The link text is built from string resource 2131952497, with AppColors.primary
                // in the style passed alongside it.
                val legal = io.sentry.config.a_2.S(io.sentry.config.a_2.L(composer, 2131952497),
                        W0.E_2(AppColors.primary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65534))
                val linkStyle = W0.M_2.a(TextStyles.labelLarge, AppColors.text, 0L, null, null, 0L, 0L, null, null, 16777214)
                // The text is placed inside the box using alignment m0.c_2.e.
                val aligned = boxScope.a(modifier, m0.c_2.e)
                composerImpl.X(5004770)
                val context = target as Context
                val contextChanged = composerImpl.i(context)
                var onClick = composerImpl.L()
                if (contextChanged || onClick === empty) {
                    // LinkLambda(context, 29) is the click handler. It is rebuilt only when
                    // i(context) is true or the slot holds the empty marker.
                    onClick = LinkLambda(context, 29)
                    composerImpl.i0(onClick)
                }
                composerImpl.p(false)
                O.b0_2.e(legal, aligned, linkStyle, false, 0, 0, null, onClick as (Any?) -> Unit, composer, 0)
                // Closes the box node opened by b0() in this branch.
                composerImpl.p(true)
            }
        }
    }
}
