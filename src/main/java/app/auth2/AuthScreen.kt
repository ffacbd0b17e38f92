/*
 * Lays out the authentication screen as a column holding a 48dp tab row and an animated content
 * area. The row places one AccountItem for LOGIN and one for REGISTER with equal weights, both
 * given authState and onAuthModeChanged. Below it, AnimatedContent follows authState.mode, using a
 * transition spec remembered on first composition and an AnimatedAuthContent built from this
 * class's callbacks to draw each target mode. Nodes open and close in strict nesting: column, row,
 * end of row, animated content, end of column.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.currentComposer
import m0.compose
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.R
import app.core2.ContentTransforms
import app.functions.OneArgFunction
import app.functions.ThreeArgFunction
import app.functions.ZeroArgFunction
import app.layout.KeyHashUpdater
import app.login.LoginComponentState
import app.registration.RegistrationState
import app.ui.ComposeUiHelpers

class AuthScreenContent constructor(private val authState: AuthenticationState, private val onAuthModeChanged: (AuthMode) -> Unit, private val registrationComponent: LoginComponentState, private val onLoginSubmit: (String) -> Unit, private val onEmailInput: (String) -> Unit, private val onPasswordInput: (Boolean) -> Unit, private val onSwitchMode: () -> Unit, private val onFormChange: (Boolean) -> Unit, private val onSubmitAction: () -> Unit, private val onRegisterAction: () -> Unit, private val registrationState: RegistrationState, private val onFieldOne: (String) -> Unit, private val onFieldTwo: (String) -> Unit, private val onFieldThree: (String) -> Unit, private val onFieldFour: (String) -> Unit, private val onFieldFive: (String) -> Unit, private val onFieldSix: () -> Unit, private val onFieldSeven: () -> Unit) : ThreeArgFunction {

    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any {
        padding as PaddingValues
        composer as Composer
        val flags = (changed as Number).toInt()
        // The body is skipped when the flags masked with 0x11 equal 16 and the composer allows
        // skipping: changed = 16 can skip, while 17 or 0 always runs the body.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val columnPolicy = F.w_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(Modifier)
            // Same node protocol as the inner nodes: create on insertion or reuse, then write
            // measure policy, locals, key hash and modifier only when each changed.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)

            // Row with the two mode tabs
            val rowModifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(1.0f).height(48.dp)
            // Padding comes before fillMaxWidth, so the row fills what is left after 24dp on each
            // side and is fixed at 48dp high; a 360dp-wide column leaves 312dp for the tabs.
            val rowPolicy = F.r0_2.a(Arrangement.Start, Alignment.Top, composer, 0)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materializeModifier(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)

            // The weight is checked and clamped before use: a value not above zero would throw,
            // and one above Float.MAX_VALUE would be capped, so 1.0f passes through as 1.0f.
            val loginText = io.sentry.config.a_2.L(composer, R.string.login)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val maxWeight = Float.MAX_VALUE
            val loginWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
            // With fill set to true and equal weights of 1, each tab gets half the row, 156dp each
            // in the 312dp example.
            val loginWeightModifier = LayoutWeightElement(loginWeight, true)
            // Both tabs get the same authState and onAuthModeChanged and differ only in their
            // mode, label and weight modifier.
            ComposeUiHelpers.AccountItem(
                AuthMode.LOGIN,
                loginText,
                authState,
                onAuthModeChanged,
                loginWeightModifier,
                composer,
                6
            )

            val registerText = io.sentry.config.a_2.L(composer, R.string.register)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Same clamp with the branches swapped; maxWeight holds Float.MAX_VALUE.
            val registerWeight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else maxWeight
            ComposeUiHelpers.AccountItem(
                AuthMode.REGISTER,
                registerText,
                authState,
                onAuthModeChanged,
                LayoutWeightElement(registerWeight, true),
                composer,
                6
            )
            // Closes the row, so the animated content below becomes the column's second child.
            composer.endNode()

            val mode = authState.mode
            val contentModifier = Modifier.fillMaxWidth(1.0f)
            // The transition spec is remembered only against Composer.Empty, with no changed
            // check, so the ContentTransforms instance from the first composition is kept while
            // this group stays in the composition.
            composer.startReplaceGroup(1849434622)
            var transitionSpec = composer.rememberedValue()
            if (transitionSpec == Composer.Empty) {
                transitionSpec = ContentTransforms(28)
                composer.updateRememberedValue(transitionSpec)
            }
            composer.endReplaceGroup()
            // A new AnimatedAuthContent is built on every pass with the current callbacks. Fields
            // match by position, not by name: registrationComponent fills loginComponent,
            // onLoginSubmit fills onEmailChange, onEmailInput fills onPasswordChange and so on,
            // with onAuthModeChanged reused for the mode links and registrationState passed as
            // loginState.
            val content = i0.d_2.e(
                    -643464941,
                    AnimatedAuthContent(
                        registrationComponent,
                        onLoginSubmit,
                        onEmailInput,
                        onPasswordInput,
                        onSwitchMode,
                        onFormChange,
                        onSubmitAction,
                        onRegisterAction,
                        onAuthModeChanged,
                        registrationState,
                        onFieldOne,
                        onFieldTwo,
                        onFieldThree,
                        onFieldFour,
                        onFieldFive,
                        onFieldSix,
                        onFieldSeven
                    ),
                    composer
                )
            // AnimatedContent is keyed on mode: when authState.mode changes it runs the remembered
            // transition and composes the new mode through content.invoke, passing the
            // AnimatedContentScope receiver and 0 as the change flags.
            composer.compose {
                AnimatedContent(
                    mode, contentModifier, transitionSpec as AnimatedContentTransitionScope<AuthMode>.() -> ContentTransform, label = "",
                    content = { target -> content.invoke(this, target, currentComposer, 0) },
                )
            }
            // Closes the outer column; it sits in the else branch, so the skip path makes no node
            // calls at all.
            composer.endNode()
        }
        return Unit
    }
}
