/*
 * Builds the login form, and the text helpers it draws with, through the composer passed as a0.l_2
 * and cast to a0.q. loginScreen packs a code for each of its eight parameters into one flags
 * value. When every code is the lower one and composer.B() returns true, it calls composer.R() and
 * draws nothing. Otherwise it draws up to two error alerts, then a column with the title,
 * subtitle, a hint card, the email and password fields, the forgot-password content, the login
 * button and a store-credentials row. The hint text is split on "##" markers by parseHashSegments
 * through highlightedText, and a visibility state made in the body is shared by the password's
 * transformation and its toggle content.
 */
package io.sentry.config

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import login.emailError
import login.emailInvalid
import login.loading
import login.passwordError
import login.passwordInvalid
import alerts.Alerts
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.DelegatableNode
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import biometric.BiometricErrorAction
import app.ui.compose.ButtonStyle
import com.mapbox.geojson.Point
import com.smartlook.android.core.api.extension.ModifierExtKt
import dialogs.CallbackAction
import java.lang.reflect.InvocationTargetException
import java.time.Duration
import java.util.Locale
import login.ForgotPasswordContent
import login.LoginScreenRecompose
import login.LoginState
import login.PasswordToggleContent
import account.model.Vehicle
import app.charging2.Tariff
import re.notifica.inbox.NotificareInboxSystemReceiver
import re.notifica.models.NotificareNotification
import app.theme.AppColors
import theme.AppTypography
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import a0.*
import W0.a
import t0.h
import t0.a
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The login form (loginScreen) and the text helpers it draws with, moved out of the left-out
 * ComposeUiUtils (io/sentry/config/ComposeUiUtils.kt), whose other branches don't compile; the
 * lowered code reaches the form as io.sentry.config.a_2.a and the link text as a_2.R.
 */
object ComposeUiLogin {
    /**
     * Formats string id with formatArgs through the Context that composer.k returns for
     * LocalContext; the call with LocalConfiguration before it has its result discarded. The
     * composer comes last here but first in stringResource.
     */
    @JvmStatic
    fun stringResourceFormatted(id: Int, formatArgs: Array<Any?>, parentComposer: a0.l_2): String {
        val composer = parentComposer as a0.q
        composer.k(LocalConfiguration)
        return (composer.k(LocalContext) as Context).resources
            .getString(id, *formatArgs)
    }

    /**
     * The same lookup without format arguments; loginScreen calls it with the composer first and
     * the string id second.
     */
    @JvmStatic
    fun stringResource(parentComposer: a0.l_2, id: Int): String {
        val composer = parentComposer as a0.q
        composer.k(LocalConfiguration)
        return (composer.k(LocalContext) as Context).resources.getString(id)
    }

    /**
     * Each highlighted segment becomes a clickable link tagged "a" in linkStyle, and every link
     * calls the same onClick; plain segments are appended as they are. Example: "Read ##terms##
     * now" gives a single link over "terms".
     */
    @JvmStatic
    fun String.appendParsedSegments(linkStyle: SpanStyle?, onClick: () -> Unit): AnnotatedString {
        val builder = AnnotatedString.Builder()
        for (segment in parseHashSegments()) {
            val highlighted = segment.second
            val text = segment.first
            if (highlighted) {
                val link = LinkAnnotation.Clickable("a", TextLinkStyles(linkStyle), LinkInteractionListener { onClick() })
                val index = builder.pushLink(link)
                // The pop in finally closes the link even when append throws, so the builder's
                // open items stay balanced for the segments after it.
                try {
                    builder.append(text)
                } finally {
                    builder.pop(index)
                }
                continue
            }
            builder.append(text)
        }
        return builder.toAnnotatedString()
    }

    /**
     * Segments the text as appendParsedSegments does, but a highlighted segment only gets
     * highlightStyle pushed around it, with no link; loginScreen passes a SemiBold style for the
     * hint card.
     */
    @JvmStatic
    fun String.highlightedText(highlightStyle: SpanStyle): AnnotatedString {
        val builder = AnnotatedString.Builder()
        for (segment in parseHashSegments()) {
            val highlighted = segment.second
            val text = segment.first
            if (highlighted) {
                val index = builder.pushStyle(highlightStyle)
                try {
                    builder.append(text)
                } finally {
                    builder.pop(index)
                }
                continue
            }
            builder.append(text)
        }
        return builder.toAnnotatedString()
    }

    /** Splits the text on "##" markers; every marker toggles whether the following segment is highlighted. */
    @JvmStatic
    fun String.parseHashSegments(): ArrayList<Pair<String, Boolean>> {
        val result = ArrayList<Pair<String, Boolean>>()
        var current = ""
        var pendingHash = false
        var highlighted = false
        // Example: "Tap ##here## now" gives ("Tap ", false), ("here", true) and (" now", false). A
        // single '#' is dropped and leaves pendingHash set, so the next '#' completes a marker:
        // "a#b#c" gives ("ab", false) and then ("c", false).
        for (char in this) {
            if (char == '#') {
                if (pendingHash) {
                    // Empty segments are skipped but still toggle, so "####x" yields only ("x",
                    // false).
                    if (current.isNotEmpty()) {
                        result.add(Pair(current, highlighted))
                    }
                    highlighted = !highlighted
                    current = ""
                    pendingHash = false
                } else {
                    pendingHash = true
                }
            } else {
                current += char
            }
        }
        // The trailing segment is always added as not highlighted, whatever highlighted holds; an
        // empty text, or one made only of markers, gives an empty list.
        if (current.isNotEmpty()) {
            result.add(Pair(current, false))
        }
        return result
    }

    /**
     * Draws the login form from state and its seven callbacks; changed holds a code for each
     * parameter and is handed unchanged to LoginScreenRecompose at the end.
     */
    @JvmStatic
    fun loginScreen(
        state: LoginState,
        onEmailChanged: (String) -> Unit,
        onPasswordChanged: (String) -> Unit,
        onStoreCredentialsChanged: (Boolean) -> Unit,
        navigateToForgotPassword: () -> Unit,
        updateShowBiometricError: (Boolean) -> Unit,
        dismissErrorDialog: () -> Unit,
        onLoginClicked: () -> Unit,
        parentComposer: a0.l_2,
        changed: Int,
    ) {
        val composer = parentComposer as a0.q
        composer.Z(-1470948470)
        // Parameter i's code sits in bits 3i+1 to 3i+3: state gets 4 or 2 from composer.g,
        // onEmailChanged 32 or 16, and so on up to onLoginClicked with 8388608 or 4194304. Each
        // callback's group is filled in here only when changed has nothing in it, e.g. (changed
        // and 0x30) == 0 for onEmailChanged; state's code is ORed in without that test.
        var dirty = (if (composer.g(state)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(onEmailChanged)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(onPasswordChanged)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(onStoreCredentialsChanged)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.i(navigateToForgotPassword)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.i(updateShowBiometricError)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.i(dismissErrorDialog)) 1048576 else 524288)
        }
        val flags = if ((changed and 0xc00000) == 0) {
            dirty or (if (composer.i(onLoginClicked)) 8388608 else 4194304)
        } else {
            dirty
        }
        // 0x492493 keeps bit 0 and the upper two bits of each group; a result of 4793490
        // (0x492492) means bit 0 is clear and every group holds its lower code, e.g. 2 for state
        // and 16 for onEmailChanged.
        if ((0x492493 and flags) == 4793490 && composer.B()) {
            composer.R()
        } else {
            composer.X(-537226373)
            // Each action or state below is built and passed to composer.i0 only when composer.L()
            // returns this object, or when its parameter's group holds the higher code.
            val empty: Any = a0.k.a
            if (state.showBiometricError) {
                composer.X(5004770)
                // 0x70000 isolates updateShowBiometricError's group, and 131072 is its higher
                // code, which rebuilds both actions. The two wrap the same callback with tags 2
                // and 3 and go to the alert as its dismiss and confirm.
                val biometricBits = 0x70000 and flags
                val dismissChanged = biometricBits == 131072
                var dismissAction = composer.L()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = BiometricErrorAction(updateShowBiometricError, 2)
                    composer.i0(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                composer.p(false)
                composer.X(5004770)
                val confirmChanged = biometricBits == 131072
                var confirmAction = composer.L()
                if (confirmChanged || confirmAction === empty) {
                    confirmAction = BiometricErrorAction(updateShowBiometricError, 3)
                    composer.i0(confirmAction)
                }
                val onConfirm = confirmAction as () -> Unit
                composer.p(false)
                Alerts.errorAlert(onDismiss, onConfirm, composer, 0)
            }
            composer.p(false)
            composer.X(-537219519)
            if (state.showErrorDialog) {
                composer.X(5004770)
                // The same scheme for dismissErrorDialog's group (0x380000, higher code 1048576),
                // wrapped in CallbackAction with 2 and 3; with both flags set, the biometric alert
                // is drawn first.
                val errorBits = 0x380000 and flags
                val dismissChanged = errorBits == 1048576
                var dismissAction = composer.L()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = CallbackAction(2, dismissErrorDialog)
                    composer.i0(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                composer.p(false)
                composer.X(5004770)
                val confirmChanged = errorBits == 1048576
                var confirmAction = composer.L()
                if (confirmChanged || confirmAction === empty) {
                    confirmAction = CallbackAction(3, dismissErrorDialog)
                    composer.i0(confirmAction)
                }
                val onConfirm = confirmAction as () -> Unit
                composer.p(false)
                Alerts.errorAlert(onDismiss, onConfirm, composer, 0)
            }
            composer.p(false)
            composer.X(1849434622)
            // Built only when L() returns empty, never on a parameter's change, so no argument
            // resets whether the password shows.
            var visibilityState = composer.L()
            if (visibilityState === empty) {
                visibilityState = mutableStateOf(false)
                composer.i0(visibilityState)
            }
            val passwordVisible = visibilityState as MutableState<Any?>
            composer.p(false)
            val modifier = m0.p_2.a
            val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F)
            val large = 16f
            val columnModifier = androidx.compose.foundation.layout.b_2.l(fillWidth, 0.0F, large, 1)
            val verticalArrangement = F.k.c
            val start = m0.c_2.u
            val columnPolicy = F.w_2.a(verticalArrangement, start, composer, 0)
            val columnKey = composer.P
            val columnLocals = composer.m()
            val columnContent = m0.a_2.c(composer, columnModifier)
            val nodeFactory = L0.i_2.b
            composer.b0()
            // The column here, the hint card at 827 and the row at 907 run the same steps: b0,
            // then l(nodeFactory) or l0() as composer.O says, then the policy, locals, key and
            // modifier setters in that order. The key setter runs only when composer.O is set or
            // L() differs from the key.
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.l0()
            }
            val setPolicy = L0.i_2.f
            a0.b_2.x(setPolicy, composer, columnPolicy)
            val setLocals = L0.i_2.e
            a0.b_2.x(setLocals, composer, columnLocals)
            val setKey = L0.i_2.g
            if (composer.O || composer.L() != columnKey) {
                te.b_2.t(columnKey, composer, columnKey, setKey)
            }
            val setModifier = L0.i_2.d
            a0.b_2.x(setModifier, composer, columnContent)
            val title = stringResource(composer, 2131951969)
            val headline = AppTypography.headline
            val textColor = AppColors.textPrimary
            val titleStyle = W0.M_2.a(headline, textColor, 0L, null, null, 0L, 0L, null, null, 16777214)
            val horizontal = 24f
            X.D3_2.b(
                title, androidx.compose.foundation.layout.b_2.l(modifier, horizontal, 0.0F, 2), 0L, 0L, null, 0L,
                null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 131068,
            )
            val small = 8f
            F.c_2.d(composer, androidx.compose.foundation.layout.c_2.f(modifier, small))
            val subtitle = stringResource(composer, 2131951968)
            val body = AppTypography.body
            val subtitleStyle = W0.M_2.a(body, textColor, 0L, null, null, 0L, 0L, null, null, 16777214)
            X.D3_2.b(
                subtitle, androidx.compose.foundation.layout.b_2.l(modifier, horizontal, 0.0F, 2), 0L, 0L, null,
                0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 131068,
            )
            val hintArrangement = F.k.g(2)
            val hintBackground = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.b_2.m(modifier, horizontal, small, horizontal, large),
                    1.0F,
                ),
                AppColors.cardBackground,
                N.e_2.a(small),
            )
            val medium = 12f
            val hintModifier = androidx.compose.foundation.layout.b_2.j(hintBackground, medium)
            val hintPolicy = F.w_2.a(hintArrangement, start, composer, 6)
            val hintKey = composer.P
            val hintLocals = composer.m()
            val hintContent = m0.a_2.c(composer, hintModifier)
            composer.b0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.l0()
            }
            a0.b_2.x(setPolicy, composer, hintPolicy)
            a0.b_2.x(setLocals, composer, hintLocals)
            if (composer.O || composer.L() != hintKey) {
                te.b_2.t(hintKey, composer, hintKey, setKey)
            }
            a0.b_2.x(setModifier, composer, hintContent)
            X.D3_2.c(
                stringResource(composer, 2131951970).highlightedText(
                    SpanStyle(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold),
                ),
                null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, body, composer, 0, 100663296, 262142,
            )
            // This p(true) pairs with the hint card's b0; the row's and the column's follow at 931
            // and 932, the reverse of the order they were opened.
            composer.p(true)
            val emailInvalid = state.emailInvalid
            val emailHasError: Boolean
            // Either flag marks the email field as an error, but only emailInvalid supplies error
            // text; with emailError alone the field is marked without a message.
            if (!emailInvalid && !state.emailError) {
                emailHasError = false
            } else {
                emailHasError = true
            }
            val emailErrorText: Int? = if (emailInvalid) 2131951965 else null
            val emailModifier = androidx.compose.foundation.layout.b_2.l(modifier, horizontal, 0.0F, 2)
            val sensitive = true
            // Both fields pass sensitive = true to the Smartlook modifier extension.
            val trackedEmailModifier =
                ModifierExtKt.`smartlook$default`(emailModifier, null, sensitive, null, 5, null)
            val emailLabel: Int? = 2131951966
            val emailPlaceholder: Int? = 2131951967
            // (flags shl 3) and 0x380 moves onEmailChanged's group from 0x70 to 0x380, the slot of
            // the third argument, where onEmailChanged is passed.
            com.bumptech.glide.d_2.k(
                trackedEmailModifier, state.email, onEmailChanged, emailLabel, null, false, null, null,
                emailHasError, null, 6, 0, false, null, 0L, 0L, 0L, 0L, 0.0F, emailPlaceholder, emailErrorText,
                null, 6, composer, (flags shl 3) and 0x380, 54, 384, 2618096,
            )
            F.c_2.d(composer, androidx.compose.foundation.layout.c_2.f(modifier, large))
            val passwordInvalid = state.passwordInvalid
            val passwordHasError = passwordInvalid || state.passwordError
            val transformation: VisualTransformation =
                if (passwordVisible.value as Boolean) VisualTransformation.None else PasswordVisualTransformation()
            // The password field always gets an error text id, the second one when the password
            // isn't invalid; passwordHasError decides whether the field is marked as an error.
            val passwordErrorText = if (passwordInvalid) 2131951971 else 2131951972
            val trackedPasswordModifier = ModifierExtKt.`smartlook$default`(
                androidx.compose.foundation.layout.b_2.l(modifier, horizontal, 0.0F, 2),
                null, sensitive, null, 5, null,
            )
            val passwordLabel: Int? = 2131951973
            // i0.d_2.e remembers the toggle's composable lambda under key 1001398046 with tracking
            // on; the toggle shares passwordVisible with the transformation chosen at 868.
            val visibilityToggle = i0.d_2.e(1001398046, PasswordToggleContent(passwordVisible, 1), composer)
            val passwordPlaceholder: Int? = 2131951974
            val passwordError: Int? = passwordErrorText
            // onPasswordChanged's group already sits at 0x380, the third argument's slot, so it is
            // masked without a shift.
            com.bumptech.glide.d_2.k(
                trackedPasswordModifier, state.password, onPasswordChanged, passwordLabel, null, false, null,
                visibilityToggle, passwordHasError, transformation, 7, 0, false, null, 0L, 0L, 0L, 0L, 0.0F,
                passwordPlaceholder, passwordError, null, 0, composer, (flags and 0x380) or 0xc00000, 54, 0,
                6811760,
            )
            a0.b_2.a(
                X.J1_2.c.a(false),
                i0.d_2.e(1750306964, ForgotPasswordContent(0, navigateToForgotPassword), composer),
                composer,
                56,
            )
            val buttonStyle = ButtonStyle.PrimaryRegular
            val loginLabel = stringResource(composer, 2131951709)
            val buttonModifier = androidx.compose.foundation.layout.b_2.m(modifier, horizontal, medium, horizontal, medium)
            val loading = state.loading
            // (flags shr 21) and 0xe moves onLoginClicked's group from 0x1c00000 down to the first
            // argument's slot. The same loading value also goes, negated, to the checkbox's
            // enabled argument.
            buttonStyle.render(
                onLoginClicked, loginLabel, buttonModifier, null, loading, composer,
                ((flags shr 21) and 0xe) or 0x180000, 24,
            )
            val centerVertically = m0.c_2.k
            val rowModifier = androidx.compose.foundation.layout.b_2.n(
                androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), large, 0.0F, large, 0.0F, 10,
            )
            val rowPolicy = F.r0_2.a(F.k.a, centerVertically, composer, 48)
            val rowKey = composer.P
            val rowLocals = composer.m()
            val rowContent = m0.a_2.c(composer, rowModifier)
            composer.b0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.l0()
            }
            a0.b_2.x(setPolicy, composer, rowPolicy)
            a0.b_2.x(setLocals, composer, rowLocals)
            if (composer.O || composer.L() != rowKey) {
                te.b_2.t(rowKey, composer, rowKey, setKey)
            }
            a0.b_2.x(setModifier, composer, rowContent)
            val checkboxColors = X.E_2.a(AppColors.accent, composer)
            val storeCredentials = state.storeCredentials
            val formatArgs = arrayOfNulls<Any>(1)
            // (flags shr 6) and 0x70 moves onStoreCredentialsChanged's group from 0x1c00 to the
            // second argument's slot, where the callback is passed.
            X.J_2.a(
                storeCredentials, onStoreCredentialsChanged, null, !loading, checkboxColors, composer,
                (flags shr 6) and 0x70, 36,
            )
            // formatArgs must be filled before stringResourceFormatted reads it on the next line;
            // this looked-up string is substituted into the checkbox's text.
            formatArgs[0] = stringResource(composer, 2131951684)
            X.D3_2.b(
                stringResourceFormatted(2131951976, formatArgs, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                false, 0, 0, null, body, composer, 0, 12582912, 131070,
            )
            composer.p(true)
            composer.p(true)
        }
        // Runs whether or not the body was drawn; when composer.t() returns null, no
        // LoginScreenRecompose is set.
        val scope = composer.t()
        if (scope != null) {
            scope.d = LoginScreenRecompose(
                state, onEmailChanged, onPasswordChanged, onStoreCredentialsChanged, navigateToForgotPassword,
                updateShowBiometricError, dismissErrorDialog, onLoginClicked, changed,
            )
        }
    }
}
