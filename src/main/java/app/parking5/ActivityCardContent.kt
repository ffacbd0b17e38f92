/*
 * Builds the body of a parking activity card in Compose: a padded column with an optional title, a
 * 71-high box that draws a background and holds the elapsed-time row and the due-time chip, then a
 * row of two action buttons. ActivityCardContent takes every input at construction and renders it
 * each time it is invoked with a scope, a composer and change flags. Callbacks such as
 * ColorStatesLambda, ParkingTimerLoop, PulseAnimation, DispatchLambda and ActionInvoker are read
 * back with L and handed to i0, and are rebuilt only when a value they capture reports a change.
 * The elapsed-time MutableLongState and the Animatable are created once and shared with the timer
 * loop and the pulse.
 */
package app.parking5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import F.n0_2
import F.r0_2
import F.v0_2
import W0.M_2
import X.D3_2
import a0.*
import android.content.Context
import app.actions.DispatchLambda
import app.callbacks.OnChangeInvoker
import app.colors.ColorStatesLambda
import app.drawing.DrawComposables
import app.map.ParkingTutorialState
import app.parking.ui.ActionInvoker
import app.parking4.ParkingTransaction
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.compose.ButtonStyle
import app.ui2.ChipSize
import app.util.ChipComposables
import java.time.ZonedDateTime
import java.util.Locale
import t0.Q_2
import x.K_2
import x.L_2
import W0.a
import t0.a
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import m0.compose
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableLongStateOf

/**
 * All inputs are fixed when the object is built. The five State fields are read through .value
 * only inside invoke, so their reads happen while the body runs. item, dueDate, expanded, label
 * and onChange each steer more than one part of the card, so a change to one of them touches
 * several sections at once.
 */
class ActivityCardContent(
    val showTitle: Boolean,
    val context: Context,
    val item: ParkingTransaction?,
    val backgroundColorState: State<Any?>,
    val startState: State<Any?>,
    val endState: State<Any?>,
    val durationState: State<Any?>,
    val dueDate: ZonedDateTime?,
    val expanded: Boolean,
    val checked: Boolean,
    val onAction: F9.a_2,
    val label: String?,
    val onChange: F9.c_2,
    val textColorState: State<Any?>,
    val ghostVisible: Boolean,
    val primaryVisible: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes its arguments untyped and casts them. p1 must be a k8.l_2, p2 an a0.l_2 that is also
     * an a0.q, and p3 a Number. Any other type throws ClassCastException before anything is
     * emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as k8.l_2
        val composerVar = p2 as a0.l_2
        val flags = (p3 as Number).toInt()
        // dirty keeps flags when either bit of 6 is already set. Otherwise it ORs in 4 when
        // g(scope) is true and 2 when it is false. For example, flags 0 with g true gives 4.
        val dirty = if ((flags and 6) == 0) flags or (if ((composerVar as a0.q).g(scope)) 4 else 2) else flags
        // The body is skipped only when dirty masked with 0x13 equals exactly 18 and B() is true.
        // Flags 18 (binary 10010) give 18 and 6 = 2, so dirty stays 18, 18 and 0x13 = 18, and the
        // body is skipped. Dirty 4 gives 0 and always runs the body.
        if ((dirty and 0x13) == 18 && (composerVar as a0.q).B()) {
            composerVar.R()
        } else {
            val modifier = m0.p_2.a
            val fillMaxWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
            val horizontalPadding = 24f
            // The left, right and bottom padding are always 24. The top is 24 with a title and 16
            // without one, so the card keeps its spacing when the title is hidden.
            val padding = androidx.compose.foundation.layout.b_2.m(
                fillMaxWidth,
                horizontalPadding,
                if (showTitle) horizontalPadding else 16f,
                horizontalPadding,
                horizontalPadding
            )
            val columnArrangement = F.k.c
            val startAlignment = m0.c_2.u
            val columnPolicy = F.w_2.a(columnArrangement, startAlignment, composerVar, 0)
            val composer = composerVar as a0.q

            // Outer column layout node
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = m0.a_2.c(composer, padding)
            val emitLambda = L0.i_2.b
            composer.b0()
            if (composer.O) {
                composer.l(emitLambda)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = L0.i_2.f
            a0.b_2.x(setMeasurePolicy, composer, columnPolicy)
            val setLocals = L0.i_2.e
            a0.b_2.x(setLocals, composer, columnLocals)
            val setHash = L0.i_2.g
            if (composer.O || composer.L() != columnHash) {
                te.b_2.t(columnHash, composer, columnHash, setHash)
            }
            val setModifier = L0.i_2.d
            a0.b_2.x(setModifier, composer, columnModifier)

            // Title with the parking area and its manager
            composer.X(1895798442)
            val item = this.item
            if (showTitle) {
                val parkingArea = item?.area?.name
                val managerArea = item?.areaManager?.name
                // The formatted title is used only when both names are non-null. If either the
                // area name or the manager name is missing, the single fallback string is shown
                // instead.
                val loadingText = if (parkingArea != null && managerArea != null) {
                    context.getString(2131952360, R.i_2.j(parkingArea, ", ", managerArea))
                } else {
                    context.getString(2131952354)
                }
                D3_2.b(
                    loadingText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    M_2.a(TextStyles.heading, AppColors.titleText, 0L, null, null, 0L, 0L, null, null, 16777214),
                    composer, 0, 0, 131070
                )
                // An 8-high spacer separates the title from the box. It is emitted only when the
                // title is.
                F.c_2.d(composer, androidx.compose.foundation.layout.c_2.f(modifier, 8f))
            }
            composer.p(false)

            // Box holding the animated background and the time row
            val boxModifier = androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                71f
            )
            val boxPolicy = F.p_2.d(m0.c_2.a, false)
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxNodeModifier = m0.a_2.c(composer, boxModifier)
            composer.b0()
            if (composer.O) {
                composer.l(emitLambda)
            } else {
                composer.l0()
            }
            a0.b_2.x(setMeasurePolicy, composer, boxPolicy)
            a0.b_2.x(setLocals, composer, boxLocals)
            if (composer.O || composer.L() != boxHash) {
                te.b_2.t(boxHash, composer, boxHash, setHash)
            }
            a0.b_2.x(setModifier, composer, boxNodeModifier)
            val columnCenterArrangement = androidx.compose.foundation.layout.a_2.a
            val backgroundModifier = androidx.compose.foundation.a_2.b(
                columnCenterArrangement.b(modifier),
                (backgroundColorState.value as t0.s_2).a,
                t0.J_2.a
            )
            val cornerRadius = 8f
            // The modifier passed to scope.a is built from the background modifier,
            // ParkingTutorialState.END_TIME, a cornerRadius of 8 and four zero values.
            val animateModifier = scope.a(
                backgroundModifier,
                ParkingTutorialState.END_TIME,
                F.e_2(cornerRadius),
                n0_2(0f, 0f, 0f, 0f)
            )

            composer.X(-1746271574)
            val startState = this.startState
            // All three states are checked with OR, so no short-circuit skips a check. A fresh
            // ColorStatesLambda is built when any of the three changed or when L() returns the
            // sentinel a0.k.a.
            val changed = composer.g(startState) or composer.g(endState) or composer.g(durationState)
            var onStateChanged = composer.L()
            val empty = a0.k.a
            if (changed || onStateChanged === empty) {
                onStateChanged = ColorStatesLambda(startState, endState, durationState, 12)
                composer.i0(onStateChanged)
            }
            composer.p(false)
            // The cast to F9.c_2 holds because the slot is filled either with a ColorStatesLambda
            // here or with the one stored on an earlier pass.
            DrawComposables.DrawWithModifier(animateModifier, onStateChanged as F9.c_2, composer, 0)

            // Row with the elapsed time and the label
            val rowModifier = androidx.compose.foundation.layout.b_2.n(
                androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                16f, 0f, 0f, 0f, 14
            )
            val buttonArrangement = F.k.a
            val topAlignment = m0.c_2.j
            val rowPolicy = r0_2.a(buttonArrangement, topAlignment, composer, 0)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowNodeModifier = m0.a_2.c(composer, rowModifier)
            composer.b0()
            if (composer.O) {
                composer.l(emitLambda)
            } else {
                composer.l0()
            }
            a0.b_2.x(setMeasurePolicy, composer, rowPolicy)
            a0.b_2.x(setLocals, composer, rowLocals)
            if (composer.O || composer.L() != rowHash) {
                te.b_2.t(rowHash, composer, rowHash, setHash)
            }
            a0.b_2.x(setModifier, composer, rowNodeModifier)
            val rowScope = v0_2.a
            // enter chains three x.A_2 parts. exit chains an x.A_2.h() part with an x.G_2 built
            // from a spring of stiffness 400 and an x.A_2.f part.
            val enter = x.A_2.a().a(x.A_2.g(null, 7)).a(x.A_2.e(null, 3))
            val exitSpec = spring(stiffness = 400f)
            val exit = x.A_2.h()
                .a(x.G_2(x.U(null, null, null, K_2(0f, Q_2.b, exitSpec), null, 55)))
                .a(x.A_2.f(null, 3))
            val visibilityModifier = androidx.compose.foundation.layout.b_2.n(modifier, 0f, 9f, 0f, 0f, 13)
            val expanded = this.expanded
            // expanded is the first argument here, the content is the fixed
            // ActivityCardSingletons.content, and visibilityModifier adds 9 of top padding.
            androidx.compose.animation.b_2.d(
                expanded, visibilityModifier, enter, exit, null,
                ActivityCardSingletons.content, composer, 1600902, 16
            )

            // The time column gets weight 1.0 with fill true, so it takes the space the label chip
            // leaves. It also has 16 of top padding.
            val timeWeight = androidx.compose.foundation.layout.b_2.n(
                rowScope.a(modifier, 1.0f, true),
                0f, 16f, 0f, 0f, 13
            )
            val timePolicy = F.w_2.a(columnArrangement, startAlignment, composer, 0)
            val timeHash = composer.P
            val timeLocals = composer.m()
            val timeNodeModifier = m0.a_2.c(composer, timeWeight)
            composer.b0()
            if (composer.O) {
                composer.l(emitLambda)
            } else {
                composer.l0()
            }
            a0.b_2.x(setMeasurePolicy, composer, timePolicy)
            a0.b_2.x(setLocals, composer, timeLocals)
            if (composer.O || composer.L() != timeHash) {
                te.b_2.t(timeHash, composer, timeHash, setHash)
            }
            a0.b_2.x(setModifier, composer, timeNodeModifier)

            // Elapsed parking time, kept up to date by ParkingTimerLoop
            composer.X(1849434622)
            var elapsedStateObj = composer.L()
            if (elapsedStateObj === empty) {
                // The start value comes from io.sentry.config.a_2.A(item), or 0 when item is null.
                // It is created only while the slot is empty, so a later change of item does not
                // reset it here. Updates come from the ParkingTimerLoop, which gets this same
                // MutableLongState.
                val elapsedState = mutableLongStateOf(if (item != null) io.sentry.config.a_2.A(item) else 0L)
                composer.i0(elapsedState)
                elapsedStateObj = elapsedState
            }
            val returnElapsed = elapsedStateObj as MutableLongState
            composer.p(false)
            composer.X(-1633490746)
            val itemChanged = composer.i(item)
            var timerLoop = composer.L()
            // A new ParkingTimerLoop is built only when i(item) reports a change or the slot is
            // empty. The loop always writes into returnElapsed, which survives item changes.
            if (itemChanged || timerLoop === empty) {
                timerLoop = ParkingTimerLoop(item, returnElapsed, null)
                composer.i0(timerLoop)
            }
            composer.p(false)
            // item is passed next to the loop, so the loop is tied to the current item.
            a0.b_2.f(timerLoop as Function2<Any?, Any?, Any?>, composer, item)
            // The shown text is B5.c_2.r applied to h() of the shared long state. It is redrawn in
            // textColorState's colour, cast to t0.s_2.
            D3_2.b(
                B5.c_2.r(returnElapsed.h()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                M_2.a(TextStyles.heading, (textColorState.value as t0.s_2).a, 0L, null, null, 0L, 0L, null, null, 16777214),
                composer, 0, 0, 131070
            )
            composer.p(true)

            composer.X(-2003164900)
            val label = this.label
            val onChange = this.onChange
            // With no label, no chip is emitted. The X and p(false) pair around this block still
            // runs, so the pairing holds either way.
            if (label != null) {
                val labelSize = ChipSize.LARGE
                // The icon resource is set only while the card is not expanded. When expanded,
                // labelIcon is null.
                val labelIcon: Int? = if (!expanded) 2131230941 else null
                // The chip gets 20 of top padding and 16 of end padding, and is clipped with
                // N.e_2.a(6).
                val labelBordered = androidx.compose.foundation.layout.b_2.n(modifier, 0f, 20f, 16f, 0f, 9).clip(N.e_2.a(6))
                // This is true only when there is no item. It is passed together with the
                // OnChangeInvoker to androidx.compose.foundation.a_2.e.
                val labelEnabled = item == null
                composer.X(5004770)
                val onChangeChanged = composer.g(onChange)
                var labelClickEvent = composer.L()
                // The OnChangeInvoker is rebuilt only when onChange reports a change or the slot
                // is empty, so the same click object is reused across passes.
                if (onChangeChanged || labelClickEvent === empty) {
                    labelClickEvent = OnChangeInvoker(onChange, 6)
                    composer.i0(labelClickEvent)
                }
                composer.p(false)
                ChipComposables.LabelChip(
                    androidx.compose.foundation.a_2.e(labelBordered, labelEnabled, null, labelClickEvent as F9.a_2, 6),
                    label, labelSize, labelIcon, composer, 384, 0
                )
            }
            composer.p(false)
            composer.p(true)

            // Due time chip
            val dueDate = this.dueDate
            val dueColor = L_2.a(
                if (dueDate == null) (if (expanded) AppColors.accent else AppColors.inactive) else AppColors.onAccent,
                null, composer, 0, 14
            )
            // The value comes from q0(1.5f) on the Density read from LocalDensity. It is used
            // below as a negative x offset and a positive y offset of the same size.
            val density = (composer.k(LocalDensity) as androidx.compose.ui.unit.Density).q0(1.5f)
            composer.X(1849434622)
            var animationObj = composer.L()
            if (animationObj === empty) {
                // The Animatable starts at 1.0 and is created once. On the first pass
                // transformModifier is therefore the plain offset.
                animationObj = Animatable(1.0f)
                composer.i0(animationObj)
            }
            val animationAlpha = animationObj as Animatable<Float, AnimationVector1D>
            composer.p(false)
            val checked = this.checked
            composer.X(-1746271574)
            // checked is passed next to the pulse, and the pulse is rebuilt when checked, the
            // Animatable or onAction reports a change. All three share one Animatable.
            val chk = composer.h(checked) or composer.i(animationAlpha) or composer.g(onAction)
            var pulse = composer.L()
            if (chk || pulse === empty) {
                pulse = PulseAnimation(checked, animationAlpha, onAction, null)
                composer.i0(pulse)
            }
            composer.p(false)
            a0.b_2.f(pulse as Function2<Any?, Any?, Any?>, composer, checked)

            val offset = androidx.compose.foundation.layout.b_2.h(
                columnCenterArrangement.a(modifier, m0.c_2.g),
                -density,
                density
            )
            // d() of the Animatable is read as a Number and converted to Float. At 1.0 the offset
            // modifier is kept as it is. A value such as 0.9 is passed twice into
            // androidx.compose.ui.graphics.a_2.b.
            val alphaFloat = (animationAlpha.d() as Number).toFloat()
            // A graphics layer is only applied while the chip is scaled
            val transformModifier = if (alphaFloat != 1.0f || alphaFloat != 1.0f) {
                androidx.compose.ui.graphics.a_2.b(offset, alphaFloat, alphaFloat, 0f, 0f, 0f, null, false, 131068)
            } else {
                offset
            }
            // Without a due date the chip has no background. With one, it is wrapped with
            // AppColors.accent and a shape built from cornerRadius on two of its four corner
            // arguments.
            val dueBgModifier = if (dueDate == null) {
                modifier
            } else {
                androidx.compose.foundation.a_2.b(modifier, AppColors.accent, N.e_2.c(0f, cornerRadius, 0f, cornerRadius, 5))
            }
            val contentModifier = transformModifier.f(dueBgModifier)
            // Inside the background the chip always has 6 of horizontal padding and 4 of vertical
            // padding.
            val chipModifier = androidx.compose.foundation.layout.b_2.m(contentModifier, 6f, 4f, 6f, 4f)
            val chipPolicy = r0_2.a(buttonArrangement, topAlignment, composer, 0)
            val hashCodeDue = composer.P
            val chipLocals = composer.m()
            val chipNodeModifier = m0.a_2.c(composer, chipModifier)
            composer.b0()
            if (composer.O) {
                composer.l(emitLambda)
            } else {
                composer.l0()
            }
            a0.b_2.x(setMeasurePolicy, composer, chipPolicy)
            a0.b_2.x(setLocals, composer, chipLocals)
            if (composer.O || composer.L() != hashCodeDue) {
                te.b_2.t(hashCodeDue, composer, hashCodeDue, setHash)
            }
            a0.b_2.x(setModifier, composer, chipNodeModifier)

            composer.X(-636778903)
            // The icon is emitted only when there is no due date, tinted with dueColor. A dated
            // chip shows text only.
            if (dueDate == null) {
                val dueIcon = composer.compose { painterResource(2131231024) }
                val iconColor = (dueColor.value as t0.s_2).a
                hd.m_2.b(dueIcon, null, null, null, null, 0.0f, t0.l_2(iconColor, 5), composer, 48, 60)
            }
            composer.p(false)

            val dueFormatted: String
            if (dueDate != null) {
                composer.X(1735085460)
                // Locale.ROOT makes the lowercase independent of the device language, so the
                // formatted due time reads the same in every locale.
                val formatArgs = arrayOf<Any>(w5.a_2.W(dueDate).lowercase(Locale.ROOT))
                dueFormatted = io.sentry.config.a_2.K(2131952352, formatArgs, composer)
                composer.p(false)
            } else {
                // The no-date branch passes 1735380735 and false to A5.c_2.h in place of the X and
                // p(false) pair used in the dated branch.
                dueFormatted = A5.c_2.h(composer, 1735380735, 2131952353, composer, false)
            }
            val dueTextStyle = M_2.a(
                TextStyles.caption, (dueColor.value as t0.s_2).a,
                0L, null, null, 0L, 0L, null, null, 16777214
            )
            // The text has 4 of start padding, so it sits apart from the icon when one is drawn.
            D3_2.b(
                dueFormatted,
                androidx.compose.foundation.layout.b_2.n(modifier, 4f, 0f, 0f, 0f, 14),
                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                dueTextStyle, composer, 48, 0, 131068
            )
            composer.p(true)
            composer.p(true)
            // A 12-high spacer separates the box from the button row.
            F.c_2.d(composer, androidx.compose.foundation.layout.c_2.f(modifier, 12f))

            // Action buttons
            val endButtonsArrangement = r0_2.a(buttonArrangement, m0.c_2.k, composer, 48)
            val hashCodeFinal = composer.P
            val buttonsLocals = composer.m()
            val buttonsNodeModifier = m0.a_2.c(composer, modifier)
            composer.b0()
            if (composer.O) {
                composer.l(emitLambda)
            } else {
                composer.l0()
            }
            a0.b_2.x(setMeasurePolicy, composer, endButtonsArrangement)
            a0.b_2.x(setLocals, composer, buttonsLocals)
            if (composer.O || composer.L() != hashCodeFinal) {
                te.b_2.t(hashCodeFinal, composer, hashCodeFinal, setHash)
            }
            a0.b_2.x(setModifier, composer, buttonsNodeModifier)

            val ghostSize = ButtonStyle.GhostMedium
            val ghostWeight = rowScope.a(modifier, 1.0f, true)
            // The ghost button's label resource depends only on whether a due date exists.
            // ghostVisible is passed to the button separately.
            val ghostBtnLabel = io.sentry.config.a_2.L(composer, if (dueDate != null) 2131951717 else 2131951718)
            composer.X(-1746271574)
            // DispatchLambda captures dueDate, item and onChange. It is rebuilt when any of them
            // reports a change, so the click always acts on the current values.
            val dueClick = composer.i(dueDate) or composer.i(item) or composer.g(onChange)
            var dueClickFn = composer.L()
            if (dueClick || dueClickFn === empty) {
                dueClickFn = DispatchLambda(dueDate, item, onChange, 8)
                composer.i0(dueClickFn)
            }
            composer.p(false)
            ghostSize.Button(dueClickFn as F9.a_2, ghostBtnLabel, ghostWeight, null, ghostVisible, composer, 1572864, 24)
            // A spacer of 10 from c_2.s separates the two buttons. Each button has weight 1.0 with
            // fill true, so they split the remaining width evenly.
            F.c_2.d(composer, androidx.compose.foundation.layout.c_2.s(modifier, 10f))

            val primarySize = ButtonStyle.PrimaryMedium
            val primaryWeight = rowScope.a(modifier, 1.0f, true)
            // The primary label resource is chosen only by expanded.
            val primaryLabel = io.sentry.config.a_2.L(composer, if (expanded) 2131951720 else 2131951719)
            composer.X(-1224400529)
            // ActionInvoker is rebuilt whenever expanded, onChange, item or label reports a
            // change. It captures all four.
            val primaryClick = composer.h(expanded) or composer.g(onChange) or composer.i(item) or composer.g(label)
            var primaryClickFn = composer.L()
            if (primaryClick || primaryClickFn === empty) {
                primaryClickFn = ActionInvoker(expanded, onChange, item, label)
                composer.i0(primaryClickFn)
            }
            composer.p(false)
            primarySize.Button(primaryClickFn as F9.a_2, primaryLabel, primaryWeight, null, primaryVisible, composer, 1572864, 24)
            composer.p(true)
            composer.p(true)
        }
        // The same r9.C_2.a value is returned on both the skip path and the render path.
        return r9.C_2.a
    }
}
