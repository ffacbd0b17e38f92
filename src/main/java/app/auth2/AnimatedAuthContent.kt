/*
 * Emits the authentication screen body for one AuthMode. It opens a full-width column whose
 * modifier comes from ComposeUiHelpers.scrollModifier, then fills it for that mode. LOGIN gets the
 * login component, a section title and a link text. REGISTER gets the registration form, a primary
 * submit button, a section title and a link text. The constructor's callbacks are only forwarded
 * to these children, both link texts are built around onAuthChanged, and every group and node a
 * branch opens is closed inside that branch.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.R
import app.actions.ModeLinkAction
import app.core2.TextComposables
import app.functions.FourArgFunction
import app.functions.OneArgFunction
import app.functions.ZeroArgFunction
import app.layout.KeyHashUpdater
import app.login.LoginComponentState
import app.registration.RegistrationState
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.AbstractValueDecoder
import app.ui.AppComposables
import app.ui.ComposeUiHelpers
import app.ui.compose.ButtonStyle

/**
 * AnimatedAuthContent:
 * Lambda signature: (AnimatedContentScope, AuthMode, Composer, Int) -> Unit
 */
class AnimatedAuthContent constructor(private val loginComponent: LoginComponentState, private val onEmailChange: (String) -> Unit, private val onPasswordChange: (String) -> Unit, private val onSubmit: (Boolean) -> Unit, private val onLoginClick: () -> Unit, private val onRegisterClick: (Boolean) -> Unit, private val onForgotPassword: () -> Unit, private val onBackClick: () -> Unit, private val onAuthChanged: (AuthMode) -> Unit, private val loginState: RegistrationState, private val formState: (String) -> Unit, private val onTermsChange: (String) -> Unit, private val onNameChange: (String) -> Unit, private val onPhoneChange: (String) -> Unit, private val onConfirmChange: (String) -> Unit, private val onAgreeChange: () -> Unit, private val onCompleteClick: () -> Unit) : FourArgFunction {
    /**
     * Arguments arrive as Any? through FourArgFunction and are cast in order below, so a value of
     * another type fails with ClassCastException before anything is emitted.
     */
    override fun invoke(
        scope: Any?,
        mode: Any?,
        composer: Any?,
        changed: Any?
    ): Any {
        scope as AnimatedContentScope
        mode as AuthMode
        composer as Composer
        // Each mode has its own replace group with a distinct key, so switching between LOGIN and
        // REGISTER replaces the previous branch's slots and node instead of reusing them.
        when (mode) {
            AuthMode.LOGIN -> {
                composer.startReplaceGroup(-1024866016)
                // The scroll state is obtained inside this branch's group and combined with the
                // full-width modifier to make the column's modifier.
                val columnModifier = ComposeUiHelpers.scrollModifier(Modifier.fillMaxWidth(1.0f), ComposeUiHelpers.rememberScrollState(composer), true)
                val measurePolicy = F.w_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                // Key hash, composition locals and the materialized modifier are read before
                // startReusableNode and written to the node only after it has been created or
                // reused.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(columnModifier)
                // On insertion a fresh ComposeUiNode is created, otherwise the node already at
                // this position is reused; each Updater.set then writes its property only when
                // inserting or when the value differs from the one remembered for it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                // The composite key hash follows the same rule against its remembered value, but
                // KeyHashUpdater performs the write.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The login component state and seven callbacks go through positionally, so
                // reordering this list changes which handler each slot of the form calls.
                io.sentry.config.a_2.a(
                    loginComponent,
                    onEmailChange,
                    onPasswordChange,
                    onSubmit,
                    onLoginClick,
                    onRegisterClick,
                    onForgotPassword,
                    onBackClick,
                    composer,
                    0
                )
                AbstractValueDecoder.SectionTitle(
                    null,

                    Modifier.padding(horizontal = 24.dp, vertical = 20.dp), composer, 48)
                // The create_account string, the link-coloured span style and the remembered click
                // action are the inputs from which annotatedText is made.
                val linkText = io.sentry.config.a_2.L(composer, R.string.create_account)
                val linkStyle = SpanStyle(color = AppColors.link)
                // A new ModeLinkAction is built only when onAuthChanged differs from the instance
                // seen in the last composition or nothing is stored yet (Composer.Empty);
                // otherwise the cached object is reused, so recompositions with an unchanged
                // callback keep a stable action.
                composer.startReplaceGroup(5004770)
                val actionChanged = composer.changed(onAuthChanged)
                var linkAction = composer.rememberedValue()
                if (actionChanged || linkAction == Composer.Empty) {
                    linkAction = ModeLinkAction(onAuthChanged, 7)
                    composer.updateRememberedValue(linkAction)
                }
                composer.endReplaceGroup()
                // The remembered slot is typed Any?, so the action is cast back to a zero-argument
                // function here.
                val annotatedText = io.sentry.config.a_2.R(linkText, linkStyle, linkAction as () -> Unit)
                val textStyle = TextStyles.displayLarge.copy(color = AppColors.text)
                // HorizontalAlignElement centres the text across the column, with 24dp at the
                // sides, 12dp above and 24dp below, drawn in displayLarge with only its colour
                // replaced.
                TextComposables.text(
                    annotatedText,
                    HorizontalAlignElement(Alignment.CenterHorizontally).padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 24.dp),
                    0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    textStyle,
                    composer, 0, 0, 262140
                )
                // Closes the column node; it has to precede endReplaceGroup so the node ends
                // inside the group that started it.
                composer.endNode()
                composer.endReplaceGroup()
            }

            AuthMode.REGISTER -> {
                composer.startReplaceGroup(-1022816606)
                val columnModifier = ComposeUiHelpers.scrollModifier(Modifier.fillMaxWidth(1.0f), ComposeUiHelpers.rememberScrollState(composer), true)
                val measurePolicy = F.w_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The registration state and six callbacks are forwarded positionally, so each
                // slot is fixed by its position rather than by the field names here.
                AppComposables.registrationForm(
                    loginState,
                    formState,
                    onTermsChange,
                    onNameChange,
                    onPhoneChange,
                    onConfirmChange,
                    onAgreeChange,
                    composer,
                    0
                )
                // The button calls onCompleteClick, takes its label from register_submit and is
                // given loginState.isLoading, so a change of that flag recomposes it with the new
                // value.
                ButtonStyle.PrimaryRegular.Button(
                    onCompleteClick,
                    io.sentry.config.a_2.L(composer, R.string.register_submit),
                    Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 12.dp),
                    null,
                    loginState.isLoading,
                    composer,
                    1572864,
                    24
                )
                AbstractValueDecoder.SectionTitle(
                    null,

                    Modifier.padding(horizontal = 24.dp, vertical = 20.dp), composer, 48)
                // Same cached-link construction as LOGIN, labelled with already_have_account and
                // building ModeLinkAction with 8 instead of 7; its remembered slot is separate
                // because it lives in this branch's group.
                val linkText = io.sentry.config.a_2.L(composer, R.string.already_have_account)
                val linkStyle = SpanStyle(color = AppColors.link)
                composer.startReplaceGroup(5004770)
                val actionChanged = composer.changed(onAuthChanged)
                var linkAction = composer.rememberedValue()
                if (actionChanged || linkAction == Composer.Empty) {
                    linkAction = ModeLinkAction(onAuthChanged, 8)
                    composer.updateRememberedValue(linkAction)
                }
                composer.endReplaceGroup()
                val annotatedText = io.sentry.config.a_2.R(linkText, linkStyle, linkAction as () -> Unit)
                val textStyle = TextStyles.displayLarge.copy(color = AppColors.text)
                TextComposables.text(
                    annotatedText,
                    HorizontalAlignElement(Alignment.CenterHorizontally).padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 24.dp),
                    0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    textStyle,
                    composer, 0, 0, 262140
                )
                composer.endNode()
                composer.endReplaceGroup()
            }
        }
        // Unit is returned explicitly because FourArgFunction.invoke is declared to return Any.
        return Unit
    }
}
