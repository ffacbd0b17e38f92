@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.content.Context
import android.os.Build
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.scrollingContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materialize as materializeModifier
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import io.sentry.ILogger
import io.sentry.SentryLevel
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import re.notifica.inbox.internal.NotificareInboxImpl
import re.notifica.inbox.models.NotificareInboxItem
import re.notifica.internal.modules.NotificareEventsModuleImpl
import timber.log.Timber
import androidx.compose.ui.Alignment
import app.ui.layout.Alignments
import app.authenticationstart.AuthDestination
import app.auth2.AuthViewModel
import app.authenticationstart.AuthenticatedCallback
import app.auth2.AuthScreenContent as AuthenticationFormContent
import app.authenticationstart.AuthenticationMode
import app.authenticationstart.AuthenticationStartEffect
import app.auth2.AuthenticationState
import app.filters.NavigationAction
import app.authenticationstart.OnboardingStartEffect
import app.authenticationstart.RegistrationStateEffect
import app.back.BackAction
import app.backnav.BackNavigator
import app.biometrics.BiometricAction
import app.callbacks.ViewModelAction
import app.common.CommonUi
import app.components.ScreenEvents
import app.components.Screens
import app.composables.ComposableLambdas
import app.confirmation.ConfirmationCallback
import app.destinations.DestinationNavigator
import app.destinations.NavResultRecipient
import app.factories.ViewModelFactories
import app.formcontent.RegistrationFormContent
import app.handlers.CallbackAction
import app.ui.foundation.Arrangements
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import app.ui.foundation.ColumnLayout
import androidx.compose.ui.platform.LocalContext
import app.login.LoginComponentState
import app.material.MaterialDivider
import X.D3_2
import app.material.RecipientCallback
import app.navigator.NavigatorAction
import app.ui.node.NodeUpdaters
import app.layout.KeyHashUpdater
import app.onboarding.LoginStateEffect
import app.onboarding.OnboardingAction
import app.onboarding.OnboardingAuthenticationUiState
import app.onboarding.OnboardingRegistrationViewModel
import app.onboarding.registration
import app.onboarding.state
import app.onboarding.loggedIn
import app.onboarding.RegistrationSubmitEffect
import app.registration.RegistrationState
import app.registrationform.FormAction
import app.routes.RouteAction
import app.runtime.RuntimeEffects
import app.saveable.SaveableStates
import app.systembars.SystemBarsEffect
import app.systemui.SystemUiControllers
import app.theme.AppColors
import app.theme.AppTypography
import app.viewmodelowners.ViewModelOwners
import androidx.activity.compose.BackHandler
import m0.compose

/**
 * Compose routing/auth helpers plus view reflection, inbox and coroutine wrappers.
 */
object ComposeUiHelpers {

  /**
   * Every bit except 0x8000 is masked away. For example, 33023 (0x80FF) gives true and 32767
   * (0x7FFF) gives false, and higher bits such as 0x10000 have no effect.
   */
  @JvmStatic
  fun hasHighBitSet(s: Int): Boolean {
    // Tests bit 15 (0x8000).
    return (s and 32768) != 0
  }

  /**
   * Compares the whole value, not single bits, so any set not listed here, such as 16 or 32769, is
   * rejected on every SDK. Worked case: 32783 (32768 plus 15) returns true on API 27 and API 30
   * but false on API 28 and 29, while 32768 alone needs API 30 or later.
   */
  @JvmStatic
  fun isCompatibleFlags(flags: Int): Boolean = when (flags) {
    // Accepted on every SDK level.
    15, 255, 33023, 0 -> true

    // Only from API 30 on.
    32768 -> Build.VERSION.SDK_INT >= 30

    // Not on API 28 and 29.
    32783 -> Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29

    else -> false
  }

  /**
   * Suspends while it passes every argument unchanged to events.log and returns that call's
   * result. Nothing is filled in here, so data, timestamp and deviceId stay null unless the caller
   * supplies them.
   */
  @JvmStatic
  suspend fun enrichWithDefaults(
    events: NotificareEventsModuleImpl,
    eventName: String,
    data: Map<String, Any?>? = null,
    timestamp: String? = null,
    deviceId: String? = null,
  ) = events.log(eventName, data, timestamp, deviceId)

  /**
   * Writes a DEBUG entry through the given Sentry ILogger using a two-%s template. For example, an
   * actual String checked against an expected Integer logs java.lang.String is not
   * java.lang.Integer.
   */
  @JvmStatic
  fun logFragueCollectionIssue(expected: Class<*>, actual: Any?, logger: ILogger) {
    // A null actual is reported with the literal word Hint instead of a class name, so no null
    // value is dereferenced. canonicalName is itself null for anonymous or local classes, and then
    // prints as null.
    logger.log(
      SentryLevel.DEBUG,
      "%s is not %s",
      if (actual != null) actual.javaClass.canonicalName else "Hint",
      expected.canonicalName
    )
  }

  /**
   * Remembers a ScrollState that starts at offset 0 and is kept across saved instance state
   * through ScrollState.Saver. Slots are read and written directly on the composer that is passed
   * in.
   */
  @JvmStatic
  fun rememberScrollState(composer: Composer): ScrollState {
    val inputs = arrayOf<Any?>()
    val saver = ScrollState.Saver
    // changed(0) takes a slot of its own and reports a change only on insertion or when the stored
    // value is not 0. The factory lambda is therefore normally created once and reused afterwards.
    val initialChanged = composer.changed(0)
    var init = composer.rememberedValue()
    if (initialChanged || init === Composer.Empty) {
      init = { ScrollState(0) }
      composer.updateRememberedValue(init)
    }
    // With an empty inputs array, no key can reset the saved state; only ScrollState.Saver decides
    // what is stored and restored. The cast back to ScrollState relies on the factory above
    // building that type.
    return SaveableStates.rememberSaved(inputs, saver, init as () -> Any?, composer, 0, 4) as ScrollState
  }

  /**
   * Makes content scroll along one axis by chaining a scrolling container and a
   * ScrollingLayoutElement that both use the same ScrollState.
   */
  @JvmStatic
  fun scrollModifier(
    modifier: Modifier,
    scrollState: ScrollState,
    vertical: Boolean
  ): Modifier {
    // Orientation follows vertical, and the state's internalInteractionSource is handed to the
    // container so it reports into the source the ScrollState owns. The layout element gets the
    // same vertical flag; giving the two elements different axes would let gestures and the
    // content offset disagree.
    return modifier.scrollingContainer(
      scrollState,
      if (vertical) Orientation.Vertical else Orientation.Horizontal,
      true,
      false,
      null,
      scrollState.internalInteractionSource,
      true,
      null,
      null
    ).then(ScrollingLayoutElement(scrollState, false, vertical))
  }

  /**
   * Shared body of the three authentication screens. For one AuthViewModel it wires navigation
   * results, effects, back handling and one remembered callback per form field, then renders
   * AuthenticationForm. destination keys the registration effect, and onClose, onAuthenticated and
   * onFinish reach the form or the remembered actions.
   */
  @JvmStatic
  fun AuthenticationContent(
    destination: AuthDestination,
    viewModel: AuthViewModel,
    navigator: DestinationNavigator,
    backNavigator: BackNavigator,
    resultRecipient: NavResultRecipient,
    confirmationResultRecipient: NavResultRecipient,
    onClose: () -> Unit,
    onAuthenticated: (Any?) -> Unit,
    onFinish: () -> Unit,
    composer: Composer,
    changed: Int
  ) {
    // Group keys must match on every recomposition. startRestartGroup pairs with the
    // endRestartGroup at the bottom, which registers the restart lambda.
    composer.startRestartGroup(54770308)
    // A slot the caller already filled (non-zero under the mask) is taken as given; otherwise the
    // composer compares the argument with its stored copy. destination is compared by ordinal, and
    // the screens below pass 6 in this slot, so they never trigger that comparison.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(destination.ordinal)) 4 else 2) or changed else changed
    // changedInstance compares by identity, so a new but equal view model or lambda still counts
    // as changed. navigator's slot (bits 7 to 9) is neither filled nor tested, so a new navigator
    // alone does not make the body run.
    if ((changed and 0x30) == 0) dirty = dirty or if (composer.changedInstance(viewModel)) 32 else 16
    if ((changed and 0xc00) == 0) dirty = dirty or if (composer.changed(backNavigator)) 2048 else 1024
    if ((changed and 0x6000) == 0) dirty = dirty or if (composer.changedInstance(resultRecipient)) 16384 else 8192
    if ((0x30000 and changed) == 0) dirty = dirty or if (composer.changedInstance(confirmationResultRecipient)) 131072 else 65536
    if ((0x180000 and changed) == 0) dirty = dirty or if (composer.changedInstance(onClose)) 1048576 else 524288
    if ((0xc00000 and changed) == 0) dirty = dirty or if (composer.changedInstance(onAuthenticated)) 8388608 else 4194304
    if ((0x6000000 and changed) == 0) dirty = dirty or if (composer.changedInstance(onFinish)) 67108864 else 33554432
    // Skips only when bit 0 is clear and slots 0, 1 and 3 to 8 each hold the unchanged marker. The
    // mask picks bit 0 plus the low bit of those slots, and the expected value is the same bits
    // without bit 0. A single changed argument, such as onFinish writing 4 shl 24 instead of 2 shl
    // 24, clears its low bit and forces the body to run.
    if ((0x2492413 and dirty) == 38347794 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The context is cast to FragmentActivity. Any other context type yields null, and that null
      // is what the start effect and the biometric action receive.
      val currentContext = composer.consume(LocalContext)
      val activity = currentContext as? FragmentActivity

      // Every remember block follows one pattern: the stored object is rebuilt only when something
      // it captures changed or the slot is still Composer.Empty. This keeps the same instance
      // across recompositions, so later changedInstance checks can skip.
      composer.startReplaceGroup(5004770)
      val resultChanged = composer.changedInstance(viewModel)
      var resultCallback = composer.rememberedValue()
      if (resultChanged || resultCallback === Composer.Empty) {
        resultCallback = RecipientCallback(11, viewModel)
        composer.updateRememberedValue(resultCallback)
      }
      composer.endReplaceGroup()
      // (dirty shr 9) and 0x70 moves resultRecipient's slot from bits 13 to 15 down to bits 4 to
      // 6, which is slot 1 of the flags that observeResult takes.
      resultRecipient.observeResult(resultCallback as (Any?) -> Unit, composer, (dirty shr 9) and 0x70)

      composer.startReplaceGroup(-1633490746)
      // finishFlag keeps onFinish's slot. A value of 67108864 (4 shl 24) means the caller's
      // onFinish changed, so every remembered object that captures it must be rebuilt.
      val finishFlag = dirty and 0xe000000
      val confirmationChanged = (finishFlag == 67108864) or composer.changedInstance(viewModel)
      var confirmationCallback = composer.rememberedValue()
      if (confirmationChanged || confirmationCallback === Composer.Empty) {
        confirmationCallback = ConfirmationCallback(17, onFinish, viewModel)
        composer.updateRememberedValue(confirmationCallback)
      }
      composer.endReplaceGroup()
      // confirmationResultRecipient's slot at bits 16 to 18 moves down 12 bits into bits 4 to 6,
      // following the same rule as the first recipient.
      confirmationResultRecipient.observeResult(confirmationCallback as (Any?) -> Unit, composer, (dirty shr 12) and 0x70)

      composer.startReplaceGroup(5004770)
      val enterChanged = composer.changedInstance(viewModel)
      var enterAction = composer.rememberedValue()
      if (enterChanged || enterAction === Composer.Empty) {
        enterAction = ViewModelAction(29, viewModel)
        composer.updateRememberedValue(enterAction)
      }
      composer.endReplaceGroup()
      ScreenEvents.onEnter(null, enterAction as () -> Unit, composer, 0)

      composer.startReplaceGroup(-1746271574)
      // The start effect captures viewModel, activity and onFinish, so a change to any of the
      // three replaces the effect object.
      val startChanged = composer.changedInstance(viewModel) or composer.changedInstance(activity) or (finishFlag == 67108864)
      var startEffect = composer.rememberedValue()
      if (startChanged || startEffect === Composer.Empty) {
        startEffect = AuthenticationStartEffect(viewModel, activity, onFinish, null)
        composer.updateRememberedValue(startEffect)
      }
      composer.endReplaceGroup()
      // The key passed is Unit, a constant. The registration effect below is keyed instead on a
      // value that can change.
      RuntimeEffects.launchedEffect(startEffect as (Any?, Any?) -> Any?, composer, Unit)

      // completed is read before the effect is built and then passed as that effect's key, so the
      // registration effect is tied to changes in this value.
      val registrationCompleted = viewModel.registration.currentState().completed
      composer.startReplaceGroup(-1746271574)
      // (dirty and 0xe) == 4 means destination changed, and (dirty and 0x1c00) == 2048 means
      // backNavigator changed. Both are captured by the effect, along with viewModel.
      val registrationChanged = ((dirty and 0xe) == 4) or composer.changedInstance(viewModel) or ((dirty and 0x1c00) == 2048)
      var registrationEffect = composer.rememberedValue()
      if (registrationChanged || registrationEffect === Composer.Empty) {
        registrationEffect = RegistrationStateEffect(viewModel, destination, backNavigator, null)
        composer.updateRememberedValue(registrationEffect)
      }
      composer.endReplaceGroup()
      RuntimeEffects.launchedEffect(registrationEffect as (Any?, Any?) -> Any?, composer, registrationCompleted)

      composer.startReplaceGroup(5004770)
      val backChanged = finishFlag == 67108864
      var backAction = composer.rememberedValue()
      if (backChanged || backAction === Composer.Empty) {
        backAction = BackAction(25, onFinish)
        composer.updateRememberedValue(backAction)
      }
      composer.endReplaceGroup()
      // BackHandler receives false as its enabled flag. While that flag stays false, this handler
      // does not take back presses.
      composer.compose { BackHandler(false, backAction as () -> Unit) }

      // The three states are read once per composition and passed down as plain values. The cast
      // assumes state.value holds an AuthenticationState.
      val authenticationState = viewModel.state.value as AuthenticationState
      val registrationState = viewModel.registration.currentState()
      val loginComponentState = viewModel.login.currentState()

      // From here on, each form callback is a bound member reference remembered against the object
      // it is bound to: viewModel for mode and create, and viewModel.registration or
      // viewModel.login for the rest. Many groups share the key 5004770 and slots are matched by
      // position, so this order must be kept.
      composer.startReplaceGroup(5004770)
      val modeChanged = composer.changedInstance(viewModel)
      var modeChange = composer.rememberedValue()
      if (modeChanged || modeChange === Composer.Empty) {
        modeChange = viewModel::updateAuthenticationMode
        composer.updateRememberedValue(modeChange)
      }
      composer.endReplaceGroup()

      composer.startReplaceGroup(5004770)
      val registration1 = viewModel.registration
      val firstnameChanged = composer.changedInstance(registration1)
      var firstnameChange = composer.rememberedValue()
      if (firstnameChanged || firstnameChange === Composer.Empty) {
        firstnameChange = registration1::onFirstnameValueChanged
        composer.updateRememberedValue(firstnameChange)
      }
      composer.endReplaceGroup()

      composer.startReplaceGroup(5004770)
      val registration2 = viewModel.registration
      val lastnameChanged = composer.changedInstance(registration2)
      var lastnameChange = composer.rememberedValue()
      if (lastnameChanged || lastnameChange === Composer.Empty) {
        lastnameChange = registration2::onLastnameValueChanged
        composer.updateRememberedValue(lastnameChange)
      }
      composer.endReplaceGroup()

      composer.startReplaceGroup(5004770)
      val registration3 = viewModel.registration
      val registrationEmailChanged = composer.changedInstance(registration3)
      var registrationEmailChange = composer.rememberedValue()
      if (registrationEmailChanged || registrationEmailChange === Composer.Empty) {
        registrationEmailChange = registration3::onEmailValueChanged
        composer.updateRememberedValue(registrationEmailChange)
      }
      composer.endReplaceGroup()

      composer.startReplaceGroup(5004770)
      val registration4 = viewModel.registration
      val phoneNumberChanged = composer.changedInstance(registration4)
      var phoneNumberChange = composer.rememberedValue()
      if (phoneNumberChanged || phoneNumberChange === Composer.Empty) {
        phoneNumberChange = registration4::onPhoneNumberValueChanged
        composer.updateRememberedValue(phoneNumberChange)
      }
      composer.endReplaceGroup()

      composer.startReplaceGroup(5004770)
      val registration5 = viewModel.registration
      val registrationPasswordChanged = composer.changedInstance(registration5)
      var registrationPasswordChange = composer.rememberedValue()
      if (registrationPasswordChanged || registrationPasswordChange === Composer.Empty) {
        registrationPasswordChange = registration5::onPasswordValueChanged
        composer.updateRememberedValue(registrationPasswordChange)
      }
      composer.endReplaceGroup()

      composer.startReplaceGroup(5004770)
      val createChanged = composer.changedInstance(viewModel)
      var createClick = composer.rememberedValue()
      if (createChanged || createClick === Composer.Empty) {
        // Typed as () -> Unit so the stored reference has exactly the shape the form's
        // onCreateClick parameter expects.
        val onRegistrationCreateButtonClick: () -> Unit = viewModel::onRegistrationCreateButtonClick
        createClick = onRegistrationCreateButtonClick
        composer.updateRememberedValue(createClick)
      }
      composer.endReplaceGroup()

      composer.startReplaceGroup(5004770)
      val registration6 = viewModel.registration
      val registrationDismissChanged = composer.changedInstance(registration6)
      var registrationDismiss = composer.rememberedValue()
      if (registrationDismissChanged || registrationDismiss === Composer.Empty) {
        registrationDismiss = registration6::dismissErrorDialog
        composer.updateRememberedValue(registrationDismiss)
      }
      composer.endReplaceGroup()

      composer.startReplaceGroup(5004770)
      val login1 = viewModel.login
      val loginEmailChanged = composer.changedInstance(login1)
      var loginEmailChange = composer.rememberedValue()
      if (loginEmailChanged || loginEmailChange === Composer.Empty) {
        loginEmailChange = login1::onEmailValueChanged
        composer.updateRememberedValue(loginEmailChange)
      }
      composer.endReplaceGroup()

      composer.startReplaceGroup(5004770)
      val login2 = viewModel.login
      val loginPasswordChanged = composer.changedInstance(login2)
      var loginPasswordChange = composer.rememberedValue()
      if (loginPasswordChanged || loginPasswordChange === Composer.Empty) {
        loginPasswordChange = login2::onPasswordValueChanged
        composer.updateRememberedValue(loginPasswordChange)
      }
      composer.endReplaceGroup()

      composer.startReplaceGroup(5004770)
      val login3 = viewModel.login
      val biometricErrorChanged = composer.changedInstance(login3)
      var biometricErrorChange = composer.rememberedValue()
      if (biometricErrorChanged || biometricErrorChange === Composer.Empty) {
        biometricErrorChange = login3::updateShowBiometricError
        composer.updateRememberedValue(biometricErrorChange)
      }
      composer.endReplaceGroup()

      composer.startReplaceGroup(5004770)
      val login4 = viewModel.login
      val loginDismissChanged = composer.changedInstance(login4)
      var loginDismiss = composer.rememberedValue()
      if (loginDismissChanged || loginDismiss === Composer.Empty) {
        loginDismiss = login4::dismissErrorDialog
        composer.updateRememberedValue(loginDismiss)
      }
      composer.endReplaceGroup()

      composer.startReplaceGroup(5004770)
      val login5 = viewModel.login
      val storeCredentialsChanged = composer.changedInstance(login5)
      var storeCredentialsChange = composer.rememberedValue()
      if (storeCredentialsChanged || storeCredentialsChange === Composer.Empty) {
        storeCredentialsChange = login5::updateStoreCredentials
        composer.updateRememberedValue(storeCredentialsChange)
      }
      composer.endReplaceGroup()

      composer.startReplaceGroup(-1633490746)
      // (dirty and 0x1c00000) == 8388608 means onAuthenticated changed (slot 7, bits 22 to 24).
      // The action captures that callback together with viewModel.
      val authenticateChanged = ((dirty and 0x1c00000) == 8388608) or composer.changedInstance(viewModel)
      var authenticate = composer.rememberedValue()
      if (authenticateChanged || authenticate === Composer.Empty) {
        authenticate = CallbackAction(26, onAuthenticated, viewModel)
        composer.updateRememberedValue(authenticate)
      }
      composer.endReplaceGroup()

      composer.startReplaceGroup(-1746271574)
      // Rebuilt when activity, viewModel or onFinish changes, since BiometricAction captures all
      // three.
      val biometricChanged = composer.changedInstance(activity) or composer.changedInstance(viewModel) or (finishFlag == 67108864)
      var biometricLogin = composer.rememberedValue()
      if (biometricChanged || biometricLogin === Composer.Empty) {
        biometricLogin = BiometricAction(activity, viewModel, onFinish, 17)
        composer.updateRememberedValue(biometricLogin)
      }
      composer.endReplaceGroup()

      // Every callback is cast back to its function type. changed is 0, so AuthenticationForm
      // compares each first-group argument itself, while changed1 carries only onClose's slot.
      // (dirty shl 6) and 0xe000000 moves bits 19 to 21 to bits 25 to 27, so an unchanged onClose
      // (2 shl 18) arrives as 2 shl 24.
      AuthenticationForm(
        authenticationState,
        registrationState,
        loginComponentState,
        modeChange as (AuthenticationMode) -> Unit,
        firstnameChange as (String) -> Unit,
        lastnameChange as (String) -> Unit,
        registrationEmailChange as (String) -> Unit,
        phoneNumberChange as (String) -> Unit,
        registrationPasswordChange as (String) -> Unit,
        createClick as () -> Unit,
        registrationDismiss as () -> Unit,
        loginEmailChange as (String) -> Unit,
        loginPasswordChange as (String) -> Unit,
        biometricErrorChange as (Boolean) -> Unit,
        loginDismiss as () -> Unit,
        storeCredentialsChange as (Boolean) -> Unit,
        authenticate as () -> Unit,
        biometricLogin as () -> Unit,
        onClose,
        composer,
        0,
        (dirty shl 6) and 0xe000000
      )
    }
    // endRestartGroup returns null when nothing read inside can request a restart. Otherwise the
    // lambda re-invokes this function with the same arguments and changed or 1, so bit 0 forces
    // the body to run instead of skipping.
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
      AuthenticationContent(destination, viewModel, navigator, backNavigator, resultRecipient, confirmationResultRecipient, onClose, onAuthenticated, onFinish, nextComposer, changed or 1)
    }
  }

  /**
   * Renders the authentication screen from plain state values and callbacks: it sets the system
   * bars, builds the close action and calls Screens.screen with a content lambda. Its nineteen
   * data parameters need two flag ints, with changed holding slots 0 to 9 and changed1 holding
   * slots 0 to 8 for the remaining nine.
   */
  @JvmStatic
  fun AuthenticationForm(
    authenticationState: AuthenticationState,
    registrationState: RegistrationState,
    loginComponentState: LoginComponentState,
    onModeChange: (AuthenticationMode) -> Unit,
    onFirstnameChange: (String) -> Unit,
    onLastnameChange: (String) -> Unit,
    onRegistrationEmailChange: (String) -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onRegistrationPasswordChange: (String) -> Unit,
    onCreateClick: () -> Unit,
    onDismissRegistrationError: () -> Unit,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onShowBiometricErrorChange: (Boolean) -> Unit,
    onDismissErrorDialog: () -> Unit,
    onStoreCredentialsChange: (Boolean) -> Unit,
    onAuthenticate: () -> Unit,
    onBiometricLogin: () -> Unit,
    onClose: () -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int
  ) {
    composer.startRestartGroup(-746164035)
    // In this first group, caller hints never suppress a comparison; the caller's bits are only
    // ORed in. The three state objects go through changed, which compares with equals, while the
    // lambdas are compared by identity.
    val dirty = changed or
      (if (composer.changed(authenticationState)) 4 else 2) or
      (if (composer.changed(registrationState)) 32 else 16) or
      (if (composer.changed(loginComponentState)) 256 else 128) or
      (if (composer.changedInstance(onModeChange)) 2048 else 1024) or
      (if (composer.changedInstance(onFirstnameChange)) 16384 else 8192) or
      (if (composer.changedInstance(onLastnameChange)) 131072 else 65536) or
      (if (composer.changedInstance(onRegistrationEmailChange)) 1048576 else 524288) or
      (if (composer.changedInstance(onPhoneNumberChange)) 8388608 else 4194304) or
      (if (composer.changedInstance(onRegistrationPasswordChange)) 67108864 else 33554432) or
      (if (composer.changedInstance(onCreateClick)) 536870912 else 268435456)
    // Each slot of changed1 is compared only when the caller left it zero, so the onClose hint
    // from AuthenticationContent (bits 25 to 27) is taken as given.
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(onDismissRegistrationError)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
      dirty1 = dirty1 or if (composer.changedInstance(onEmailChange)) 32 else 16
    }
    if ((changed1 and 0x180) == 0) {
      dirty1 = dirty1 or if (composer.changedInstance(onPasswordChange)) 256 else 128
    }
    if ((changed1 and 0xc00) == 0) {
      dirty1 = dirty1 or if (composer.changedInstance(onShowBiometricErrorChange)) 2048 else 1024
    }
    if ((changed1 and 0x6000) == 0) {
      dirty1 = dirty1 or if (composer.changedInstance(onDismissErrorDialog)) 16384 else 8192
    }
    if ((changed1 and 0x30000) == 0) {
      dirty1 = dirty1 or if (composer.changedInstance(onStoreCredentialsChange)) 131072 else 65536
    }
    if ((changed1 and 0x180000) == 0) {
      dirty1 = dirty1 or if (composer.changedInstance(onAuthenticate)) 1048576 else 524288
    }
    if ((changed1 and 0xc00000) == 0) {
      dirty1 = dirty1 or if (composer.changedInstance(onBiometricLogin)) 8388608 else 4194304
    }
    if ((changed1 and 0x6000000) == 0) {
      dirty1 = dirty1 or if (composer.changedInstance(onClose)) 67108864 else 33554432
    }
    // Both ints need bit 0 clear and the unchanged marker in every tested slot, ten slots in dirty
    // and nine in dirty1, before the body is skipped.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x2492493) == 38347922 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The system-bar effect is run through RuntimeEffects.disposableEffect. It is rebuilt only
      // when rememberController yields a controller that compares unequal to the stored one.
      val systemUiController = SystemUiControllers.rememberController(composer)
      composer.startReplaceGroup(5004770)
      val controllerChanged = composer.changed(systemUiController)
      var systemBarsEffect = composer.rememberedValue()
      if (controllerChanged || systemBarsEffect === Composer.Empty) {
        systemBarsEffect = SystemBarsEffect(systemUiController, 7)
        composer.updateRememberedValue(systemBarsEffect)
      }
      composer.endReplaceGroup()
      RuntimeEffects.disposableEffect(systemBarsEffect as (Any?) -> Any?, composer)
      val iconRes: Int = 2131230939
      composer.startReplaceGroup(5004770)
      // This is onClose's slot in dirty1 at bits 25 to 27; a value of 67108864 there means the
      // caller's onClose changed.
      val closeChanged = (dirty1 and 0xe000000) == 67108864
      var closeAction = composer.rememberedValue()
      if (closeChanged || closeAction === Composer.Empty) {
        closeAction = BackAction(27, onClose)
        composer.updateRememberedValue(closeAction)
      }
      composer.endReplaceGroup()
      // The content argument bundles every state and callback into one object, in its own
      // constructor order. That order differs from this function's parameter order, so match the
      // arguments by name when editing either list.
      Screens.screen(
        2131951682,
        iconRes,
        closeAction as () -> Unit,
        null,
        0L,
        null,
        ComposableLambdas.rememberLambda(
          890349981,
          AuthenticationFormContent(
            authenticationState, onModeChange, loginComponentState, onEmailChange, onPasswordChange,
            onStoreCredentialsChange, onAuthenticate, onShowBiometricErrorChange, onDismissErrorDialog,
            onBiometricLogin, registrationState, onFirstnameChange, onLastnameChange, onRegistrationEmailChange,
            onPhoneNumberChange, onRegistrationPasswordChange, onDismissRegistrationError, onCreateClick
          ),
          composer
        ),
        composer,
        1572864,
        56
      )
    }
    // Only changed gets bit 0 on restart; changed1 is passed back exactly as it was received.
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
      AuthenticationForm(
        authenticationState, registrationState, loginComponentState, onModeChange, onFirstnameChange,
        onLastnameChange, onRegistrationEmailChange, onPhoneNumberChange, onRegistrationPasswordChange,
        onCreateClick, onDismissRegistrationError, onEmailChange, onPasswordChange, onShowBiometricErrorChange,
        onDismissErrorDialog, onStoreCredentialsChange, onAuthenticate, onBiometricLogin, onClose,
        nextComposer, changed or 1, changed1
      )
    }
  }

  /**
   * Authentication screen for AuthDestination.HOME. It resolves an AuthViewModel when the caller
   * has none, builds navigator-based close and finish actions and an authenticated callback, and
   * hands them all to AuthenticationContent.
   */
  @JvmStatic
  fun HomeScreen(
    viewModel: AuthViewModel?,
    navigator: DestinationNavigator,
    backNavigator: BackNavigator,
    resultRecipient: NavResultRecipient,
    confirmationResultRecipient: NavResultRecipient,
    composer: Composer,
    changed: Int
  ) {
    composer.startRestartGroup(1623868299)
    // The constant 2 marks viewModel's slot as unchanged, because the view model is resolved below
    // rather than compared. The other four arguments are compared.
    val dirty = changed or 2 or
      (if (composer.changedInstance(navigator)) 32 else 16) or
      (if (composer.changed(backNavigator)) 256 else 128) or
      (if (composer.changedInstance(resultRecipient)) 2048 else 1024) or
      (if (composer.changedInstance(confirmationResultRecipient)) 16384 else 8192)
    var currentViewModel: AuthViewModel?
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
      composer.skipToGroupEnd()
      currentViewModel = viewModel
    } else {
      val activeViewModel: AuthViewModel
      // startDefaults and endDefaults bracket the evaluation of the default view model so that a
      // restart can skip it.
      composer.startDefaults()
      // On a forced restart with valid defaults, the view model captured by the restart lambda
      // from the previous run is reused; the !! throws if that value is null.
      if ((changed and 1) != 0 && !composer.defaultsInvalid) {
        composer.skipToGroupEnd()
        activeViewModel = viewModel!!
      } else {
        // Default view model, resolved from the current ViewModelStoreOwner.
        composer.startReplaceableGroup(1890788296)
        // Looks up the ViewModelStoreOwner. Without one, composition fails with
        // IllegalStateException carrying this message.
        val owner = ViewModelOwners.current(composer)
          ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = ViewModelFactories.create(owner, composer)
        composer.startReplaceableGroup(1729797275)
        // Owners that expose default CreationExtras pass them to the resolver; any other owner
        // gets CreationExtras.Empty.
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val resolved = ViewModelResolver.resolve(AuthViewModel::class.java, owner, factory, extras, composer)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        activeViewModel = resolved as AuthViewModel
      }
      // Clears viewModel's slot (bits 1 to 3), so the resolved instance is not reported to the
      // callee as a caller argument with known status.
      val defaultsDirty = dirty and 0xe.inv()
      currentViewModel = activeViewModel
      composer.endDefaults()
      val destination = AuthDestination.HOME
      composer.startReplaceGroup(5004770)
      // The close and finish actions capture only navigator, so only a new navigator instance
      // rebuilds them.
      val closeChanged = composer.changedInstance(navigator)
      var closeAction = composer.rememberedValue()
      if (closeChanged || closeAction === Composer.Empty) {
        closeAction = NavigatorAction(navigator, 1)
        composer.updateRememberedValue(closeAction)
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(-1633490746)
      // (defaultsDirty and 0x380) == 256 means backNavigator changed; the callback captures
      // backNavigator and the view model.
      val authenticatedChanged = ((defaultsDirty and 0x380) == 256) or composer.changedInstance(activeViewModel)
      var authenticatedCallback = composer.rememberedValue()
      if (authenticatedChanged || authenticatedCallback === Composer.Empty) {
        authenticatedCallback = AuthenticatedCallback(activeViewModel, backNavigator, 0)
        composer.updateRememberedValue(authenticatedCallback)
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(5004770)
      val finishChanged = composer.changedInstance(navigator)
      var finishAction = composer.rememberedValue()
      if (finishChanged || finishAction === Composer.Empty) {
        finishAction = NavigatorAction(navigator, 3)
        composer.updateRememberedValue(finishAction)
      }
      composer.endReplaceGroup()
      // Shifting left by 3 re-aligns the slots, because AuthenticationContent has destination as
      // an extra first parameter. navigator moves from bits 4 to 6 to bits 7 to 9, backNavigator
      // to 10 to 12, resultRecipient to 13 to 15 and confirmationResultRecipient to 16 to 18. The
      // constant 6 fills destination's slot, so AuthenticationContent never compares the fixed
      // HOME value, and the cleared viewModel slot makes it compare the view model itself.
      val shifted = defaultsDirty shl 3
      AuthenticationContent(
        destination, activeViewModel, navigator, backNavigator, resultRecipient, confirmationResultRecipient,
        closeAction as () -> Unit, authenticatedCallback as (Any?) -> Unit, finishAction as () -> Unit, composer,
        (shifted and 0x70000) or (6 or (shifted and 0x380) or (shifted and 0x1c00) or (0xe000 and shifted))
      )
    }
    // Copied into a val so the restart lambda sees the view model chosen in this run.
    val restartViewModel = currentViewModel
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
      HomeScreen(restartViewModel, navigator, backNavigator, resultRecipient, confirmationResultRecipient, nextComposer, changed or 1)
    }
  }

  /**
   * Same structure as HomeScreen, but for AuthDestination.MY_MKB and with different integer
   * arguments to NavigatorAction and AuthenticatedCallback. Changes to the shared flag handling
   * must be made in both functions.
   */
  @JvmStatic
  fun RegionPopup(
    viewModel: AuthViewModel?,
    navigator: DestinationNavigator,
    backNavigator: BackNavigator,
    resultRecipient: NavResultRecipient,
    confirmationResultRecipient: NavResultRecipient,
    composer: Composer,
    changed: Int
  ) {
    composer.startRestartGroup(1837949662)
    val dirty = changed or 2 or
      (if (composer.changedInstance(navigator)) 32 else 16) or
      (if (composer.changed(backNavigator)) 256 else 128) or
      (if (composer.changedInstance(resultRecipient)) 2048 else 1024) or
      (if (composer.changedInstance(confirmationResultRecipient)) 16384 else 8192)
    var currentViewModel: AuthViewModel?
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
      composer.skipToGroupEnd()
      currentViewModel = viewModel
    } else {
      val activeViewModel: AuthViewModel
      composer.startDefaults()
      if ((changed and 1) != 0 && !composer.defaultsInvalid) {
        composer.skipToGroupEnd()
        activeViewModel = viewModel!!
      } else {
        composer.startReplaceableGroup(1890788296)
        val owner = ViewModelOwners.current(composer)
          ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = ViewModelFactories.create(owner, composer)
        composer.startReplaceableGroup(1729797275)
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val resolved = ViewModelResolver.resolve(AuthViewModel::class.java, owner, factory, extras, composer)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        activeViewModel = resolved as AuthViewModel
      }
      val defaultsDirty = dirty and 0xe.inv()
      currentViewModel = activeViewModel
      composer.endDefaults()
      val destination = AuthDestination.MY_MKB
      composer.startReplaceGroup(5004770)
      val closeChanged = composer.changedInstance(navigator)
      var closeAction = composer.rememberedValue()
      if (closeChanged || closeAction === Composer.Empty) {
        closeAction = NavigatorAction(navigator, 4)
        composer.updateRememberedValue(closeAction)
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(-1633490746)
      // As in HomeScreen, 256 in bits 7 to 9 means backNavigator changed, and that callback
      // captures backNavigator.
      val authenticatedChanged = ((defaultsDirty and 0x380) == 256) or composer.changedInstance(activeViewModel)
      var authenticatedCallback = composer.rememberedValue()
      if (authenticatedChanged || authenticatedCallback === Composer.Empty) {
        authenticatedCallback = AuthenticatedCallback(activeViewModel, backNavigator, 2)
        composer.updateRememberedValue(authenticatedCallback)
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(5004770)
      val finishChanged = composer.changedInstance(navigator)
      var finishAction = composer.rememberedValue()
      if (finishChanged || finishAction === Composer.Empty) {
        finishAction = NavigatorAction(navigator, 2)
        composer.updateRememberedValue(finishAction)
      }
      composer.endReplaceGroup()
      // Uses the same slot re-alignment as HomeScreen, shifting left by 3 and adding 6 for
      // destination's slot.
      val shifted = defaultsDirty shl 3
      AuthenticationContent(
        destination, activeViewModel, navigator, backNavigator, resultRecipient, confirmationResultRecipient,
        closeAction as () -> Unit, authenticatedCallback as (Any?) -> Unit, finishAction as () -> Unit, composer,
        (shifted and 0x70000) or (6 or (shifted and 0x380) or (shifted and 0x1c00) or (0xe000 and shifted))
      )
    }
    val restartViewModel = currentViewModel
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
      RegionPopup(restartViewModel, navigator, backNavigator, resultRecipient, confirmationResultRecipient, nextComposer, changed or 1)
    }
  }

  /**
   * Onboarding variant of HomeScreen. It resolves the view model the same way, adds an onboarding
   * start effect keyed on Unit, and routes close and finish through backNavigator instead of
   * navigator.
   */
  @JvmStatic
  fun OnboardingScreen(
    viewModel: AuthViewModel?,
    navigator: DestinationNavigator,
    backNavigator: BackNavigator,
    resultRecipient: NavResultRecipient,
    confirmationResultRecipient: NavResultRecipient,
    composer: Composer,
    changed: Int
  ) {
    composer.startRestartGroup(791751983)
    val dirty = changed or 2 or
      (if (composer.changedInstance(navigator)) 32 else 16) or
      (if (composer.changed(backNavigator)) 256 else 128) or
      (if (composer.changedInstance(resultRecipient)) 2048 else 1024) or
      (if (composer.changedInstance(confirmationResultRecipient)) 16384 else 8192)
    var currentViewModel: AuthViewModel?
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
      composer.skipToGroupEnd()
      currentViewModel = viewModel
    } else {
      val activeViewModel: AuthViewModel
      val defaultsDirty: Int
      composer.startDefaults()
      if ((changed and 1) != 0 && !composer.defaultsInvalid) {
        composer.skipToGroupEnd()
        // defaultsDirty is assigned in each branch, but both branches give the same value: dirty
        // with viewModel's slot cleared.
        defaultsDirty = dirty and 0xe.inv()
        activeViewModel = viewModel!!
      } else {
        composer.startReplaceableGroup(1890788296)
        val owner = ViewModelOwners.current(composer)
          ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = ViewModelFactories.create(owner, composer)
        composer.startReplaceableGroup(1729797275)
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val resolved = ViewModelResolver.resolve(AuthViewModel::class.java, owner, factory, extras, composer)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        activeViewModel = resolved as AuthViewModel
        defaultsDirty = dirty and 0xe.inv()
      }
      currentViewModel = activeViewModel
      composer.endDefaults()
      composer.startReplaceGroup(5004770)
      // The start effect object is rebuilt whenever the resolved view model instance changes,
      // although its key stays Unit.
      val startChanged = composer.changedInstance(activeViewModel)
      var startEffect = composer.rememberedValue()
      if (startChanged || startEffect === Composer.Empty) {
        startEffect = OnboardingStartEffect(activeViewModel, null)
        composer.updateRememberedValue(startEffect)
      }
      composer.endReplaceGroup()
      RuntimeEffects.launchedEffect(startEffect as (Any?, Any?) -> Any?, composer, Unit)
      val destination = AuthDestination.ON_BOARDING
      composer.startReplaceGroup(5004770)
      // This is backNavigator's slot. A value of 256 (4 shl 6) means backNavigator changed, which
      // invalidates the close, authenticated and finish objects because each one captures it.
      val backNavigatorFlag = defaultsDirty and 0x380
      val closeChanged = backNavigatorFlag == 256
      var closeAction = composer.rememberedValue()
      if (closeChanged || closeAction === Composer.Empty) {
        closeAction = RouteAction(backNavigator, 29)
        composer.updateRememberedValue(closeAction)
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(-1633490746)
      val authenticatedChanged = composer.changedInstance(activeViewModel) or (backNavigatorFlag == 256)
      var authenticatedCallback = composer.rememberedValue()
      if (authenticatedChanged || authenticatedCallback === Composer.Empty) {
        authenticatedCallback = AuthenticatedCallback(activeViewModel, backNavigator, 1)
        composer.updateRememberedValue(authenticatedCallback)
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(5004770)
      val finishChanged = backNavigatorFlag == 256
      var finishAction = composer.rememberedValue()
      if (finishChanged || finishAction === Composer.Empty) {
        finishAction = NavigationAction(backNavigator, 0)
        composer.updateRememberedValue(finishAction)
      }
      composer.endReplaceGroup()
      val shifted = defaultsDirty shl 3
      AuthenticationContent(
        destination, activeViewModel, navigator, backNavigator, resultRecipient, confirmationResultRecipient,
        closeAction as () -> Unit, authenticatedCallback as (Any?) -> Unit, finishAction as () -> Unit, composer,
        (shifted and 0x70000) or (6 or (shifted and 0x380) or (shifted and 0x1c00) or (0xe000 and shifted))
      )
    }
    val restartViewModel = currentViewModel
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
      OnboardingScreen(restartViewModel, navigator, backNavigator, resultRecipient, confirmationResultRecipient, nextComposer, changed or 1)
    }
  }

  /**
   * Registration form screen. It builds the back action from onBack and passes the state and
   * callbacks to Screens.screen through a remembered content lambda.
   */
  @JvmStatic
  fun ConfirmationContent(
    registrationState: RegistrationState,
    onBack: () -> Unit,
    onNavigate: () -> Unit,
    onFirstnameChange: (String) -> Unit,
    onLastnameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onCreateClick: () -> Unit,
    onDismissErrorDialog: () -> Unit,
    composer: Composer,
    changed: Int
  ) {
    composer.startRestartGroup(-36045862)
    // Ten parameters fill slots 0 to 9, so one flags int covers them. Caller hints are ORed in but
    // never suppress a comparison.
    val dirty = changed or
      (if (composer.changed(registrationState)) 4 else 2) or
      (if (composer.changedInstance(onBack)) 32 else 16) or
      (if (composer.changedInstance(onNavigate)) 256 else 128) or
      (if (composer.changedInstance(onFirstnameChange)) 2048 else 1024) or
      (if (composer.changedInstance(onLastnameChange)) 16384 else 8192) or
      (if (composer.changedInstance(onEmailChange)) 131072 else 65536) or
      (if (composer.changedInstance(onPhoneNumberChange)) 1048576 else 524288) or
      (if (composer.changedInstance(onPasswordChange)) 8388608 else 4194304) or
      (if (composer.changedInstance(onCreateClick)) 67108864 else 33554432) or
      (if (composer.changedInstance(onDismissErrorDialog)) 536870912 else 268435456)
    // 0x12492493 tests bit 0 and the low bit of all ten slots, so any argument that compares as
    // changed makes the body run.
    if ((0x12492493 and dirty) == 306783378 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val iconRes: Int = 2131230939
      composer.startReplaceGroup(5004770)
      // onBack's slot at bits 4 to 6. A value of 32 means onBack changed, so FormAction must
      // capture the new lambda.
      val backChanged = (dirty and 0x70) == 32
      var backAction = composer.rememberedValue()
      if (backChanged || backAction === Composer.Empty) {
        backAction = FormAction(1, onBack)
        composer.updateRememberedValue(backAction)
      }
      composer.endReplaceGroup()
      Screens.screen(
        2131952529,
        iconRes,
        backAction as () -> Unit,
        null,
        0L,
        null,
        ComposableLambdas.rememberLambda(
          -134263622,
          RegistrationFormContent(
            registrationState, onFirstnameChange, onLastnameChange, onEmailChange, onPhoneNumberChange,
            onPasswordChange, onDismissErrorDialog, onCreateClick, onNavigate
          ),
          composer
        ),
        composer,
        1572864,
        56
      )
    }
    // The restart lambda passes changed or 1, so the re-invoked body runs even if every argument
    // is unchanged.
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
      ConfirmationContent(registrationState, onBack, onNavigate, onFirstnameChange, onLastnameChange, onEmailChange, onPhoneNumberChange, onPasswordChange, onCreateClick, onDismissErrorDialog, nextComposer, changed or 1)
    }
  }

  /**
   * Registration flow for OnboardingRegistrationViewModel. It resolves the view model, sets the
   * system bars, ties effects to login and completion state, listens for two navigation results
   * and renders ConfirmationContent with remembered callbacks.
   */
  @JvmStatic
  fun RegistrationFlow(
    backNavigator: BackNavigator,
    viewModel: OnboardingRegistrationViewModel?,
    authenticationResultRecipient: NavResultRecipient,
    registrationConfirmationResultRecipient: NavResultRecipient,
    composer: Composer,
    changed: Int
  ) {
    composer.startRestartGroup(-487608591)
    // Here viewModel is parameter 1, so the constant 0x10 marks slot 1 as unchanged. Slot 0 is
    // backNavigator, which is compared with equals.
    val dirty = changed or (if (composer.changed(backNavigator)) 4 else 2) or 0x10 or
      (if (composer.changedInstance(authenticationResultRecipient)) 256 else 128) or
      (if (composer.changedInstance(registrationConfirmationResultRecipient)) 2048 else 1024)
    var currentViewModel: OnboardingRegistrationViewModel?
    if ((dirty and 0x493) == 1170 && composer.skipping) {
      composer.skipToGroupEnd()
      currentViewModel = viewModel
    } else {
      val activeViewModel: OnboardingRegistrationViewModel
      val defaultsDirty: Int
      composer.startDefaults()
      if ((changed and 1) != 0 && !composer.defaultsInvalid) {
        composer.skipToGroupEnd()
        // 0x70.inv() clears slot 1, which here belongs to the view model; the AuthViewModel
        // screens clear slot 0 with 0xe.inv() instead.
        defaultsDirty = dirty and 0x70.inv()
        activeViewModel = viewModel!!
      } else {
        composer.startReplaceableGroup(1890788296)
        val owner = ViewModelOwners.current(composer)
          ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = ViewModelFactories.create(owner, composer)
        composer.startReplaceableGroup(1729797275)
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val resolved = ViewModelResolver.resolve(OnboardingRegistrationViewModel::class.java, owner, factory, extras, composer)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        activeViewModel = resolved as OnboardingRegistrationViewModel
        defaultsDirty = dirty and 0x70.inv()
      }
      currentViewModel = activeViewModel
      composer.endDefaults()
      val systemUiController = SystemUiControllers.rememberController(composer)
      composer.startReplaceGroup(5004770)
      val controllerChanged = composer.changed(systemUiController)
      var systemBarsEffect = composer.rememberedValue()
      if (controllerChanged || systemBarsEffect === Composer.Empty) {
        systemBarsEffect = SystemBarsEffect(systemUiController, 8)
        composer.updateRememberedValue(systemBarsEffect)
      }
      composer.endReplaceGroup()
      RuntimeEffects.disposableEffect(systemBarsEffect as (Any?) -> Any?, composer)
      // loggedIn is read from the current state and used as the login effect's key. The cast
      // assumes state.value is an OnboardingAuthenticationUiState.
      val loggedIn = (activeViewModel.state.value as OnboardingAuthenticationUiState).loggedIn
      composer.startReplaceGroup(-1633490746)
      val viewModelChanged = composer.changedInstance(activeViewModel)
      // This is backNavigator's slot. A value of 4 means backNavigator changed, which rebuilds
      // every remembered object that captures it.
      val backNavigatorFlag = defaultsDirty and 0xe
      val loginEffectChanged = viewModelChanged or (backNavigatorFlag == 4)
      var loginEffect = composer.rememberedValue()
      if (loginEffectChanged || loginEffect === Composer.Empty) {
        loginEffect = LoginStateEffect(activeViewModel, backNavigator, null)
        composer.updateRememberedValue(loginEffect)
      }
      composer.endReplaceGroup()
      RuntimeEffects.launchedEffect(loginEffect as (Any?, Any?) -> Any?, composer, loggedIn)
      composer.startReplaceGroup(5004770)
      val authenticationResultChanged = composer.changedInstance(activeViewModel)
      var authenticationResultCallback = composer.rememberedValue()
      if (authenticationResultChanged || authenticationResultCallback === Composer.Empty) {
        authenticationResultCallback = RecipientCallback(15, activeViewModel)
        composer.updateRememberedValue(authenticationResultCallback)
      }
      composer.endReplaceGroup()
      // authenticationResultRecipient sits in slot 2 (bits 7 to 9); shifting right by 3 moves it
      // to bits 4 to 6 for observeResult.
      authenticationResultRecipient.observeResult(authenticationResultCallback as (Any?) -> Unit, composer, (defaultsDirty shr 3) and 0x70)
      composer.startReplaceGroup(-1633490746)
      val confirmationChanged = composer.changedInstance(activeViewModel) or (backNavigatorFlag == 4)
      var confirmationCallback = composer.rememberedValue()
      if (confirmationChanged || confirmationCallback === Composer.Empty) {
        confirmationCallback = ConfirmationCallback(19, activeViewModel, backNavigator)
        composer.updateRememberedValue(confirmationCallback)
      }
      composer.endReplaceGroup()
      // registrationConfirmationResultRecipient sits in slot 3 (bits 10 to 12); shifting right by
      // 6 moves it to bits 4 to 6.
      registrationConfirmationResultRecipient.observeResult(confirmationCallback as (Any?) -> Unit, composer, (defaultsDirty shr 6) and 0x70)
      composer.startReplaceGroup(5004770)
      val backChanged = composer.changedInstance(activeViewModel)
      var backAction = composer.rememberedValue()
      if (backChanged || backAction === Composer.Empty) {
        backAction = OnboardingAction(activeViewModel, 0)
        composer.updateRememberedValue(backAction)
      }
      composer.endReplaceGroup()
      // As in AuthenticationContent, enabled is false, so this handler does not take back presses
      // while it stays false.
      composer.compose { BackHandler(false, backAction as () -> Unit) }
      val registration = activeViewModel.registration
      // completed comes from the registration component and is the key of the submit effect.
      val registrationCompleted = registration.currentState().completed
      composer.startReplaceGroup(-1633490746)
      val submitChanged = composer.changedInstance(activeViewModel) or (backNavigatorFlag == 4)
      var submitEffect = composer.rememberedValue()
      if (submitChanged || submitEffect === Composer.Empty) {
        submitEffect = RegistrationSubmitEffect(activeViewModel, backNavigator, null)
        composer.updateRememberedValue(submitEffect)
      }
      composer.endReplaceGroup()
      RuntimeEffects.launchedEffect(submitEffect as (Any?, Any?) -> Any?, composer, registrationCompleted)
      // A second currentState() call, made after the effects are registered; this value is what
      // ConfirmationContent renders.
      val registrationState = registration.currentState()
      composer.startReplaceGroup(5004770)
      val formBackChanged = composer.changedInstance(activeViewModel)
      var formBackAction = composer.rememberedValue()
      if (formBackChanged || formBackAction === Composer.Empty) {
        formBackAction = OnboardingAction(activeViewModel, 1)
        composer.updateRememberedValue(formBackAction)
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(5004770)
      // The navigate action captures only backNavigator, so only a backNavigator change rebuilds
      // it.
      val navigateChanged = backNavigatorFlag == 4
      var navigateAction = composer.rememberedValue()
      if (navigateChanged || navigateAction === Composer.Empty) {
        navigateAction = NavigationAction(backNavigator, 6)
        composer.updateRememberedValue(navigateAction)
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(5004770)
      val firstnameChanged = composer.changedInstance(activeViewModel)
      var firstnameChange = composer.rememberedValue()
      if (firstnameChanged || firstnameChange === Composer.Empty) {
        // The field callbacks bind directly to the view model, while the error-dialog dismissal
        // further down binds to its registration component.
        firstnameChange = activeViewModel::onFirstnameValueChanged
        composer.updateRememberedValue(firstnameChange)
      }
      composer.endReplaceGroup()
      val onFirstnameChange = firstnameChange as (String) -> Unit
      composer.startReplaceGroup(5004770)
      val lastnameChanged = composer.changedInstance(activeViewModel)
      var lastnameChange = composer.rememberedValue()
      if (lastnameChanged || lastnameChange === Composer.Empty) {
        lastnameChange = activeViewModel::onLastnameValueChanged
        composer.updateRememberedValue(lastnameChange)
      }
      composer.endReplaceGroup()
      val onLastnameChange = lastnameChange as (String) -> Unit
      composer.startReplaceGroup(5004770)
      val emailChanged = composer.changedInstance(activeViewModel)
      var emailChange = composer.rememberedValue()
      if (emailChanged || emailChange === Composer.Empty) {
        emailChange = activeViewModel::onEmailValueChanged
        composer.updateRememberedValue(emailChange)
      }
      composer.endReplaceGroup()
      val onEmailChange = emailChange as (String) -> Unit
      composer.startReplaceGroup(5004770)
      val phoneNumberChanged = composer.changedInstance(activeViewModel)
      var phoneNumberChange = composer.rememberedValue()
      if (phoneNumberChanged || phoneNumberChange === Composer.Empty) {
        phoneNumberChange = activeViewModel::onPhoneNumberValueChanged
        composer.updateRememberedValue(phoneNumberChange)
      }
      composer.endReplaceGroup()
      val onPhoneNumberChange = phoneNumberChange as (String) -> Unit
      composer.startReplaceGroup(5004770)
      val passwordChanged = composer.changedInstance(activeViewModel)
      var passwordChange = composer.rememberedValue()
      if (passwordChanged || passwordChange === Composer.Empty) {
        passwordChange = activeViewModel::onPasswordValueChanged
        composer.updateRememberedValue(passwordChange)
      }
      composer.endReplaceGroup()
      val onPasswordChange = passwordChange as (String) -> Unit
      composer.startReplaceGroup(5004770)
      val createChanged = composer.changedInstance(activeViewModel)
      var createClick = composer.rememberedValue()
      if (createChanged || createClick === Composer.Empty) {
        val onCreateButtonClick: () -> Unit = activeViewModel::onCreateButtonClick
        createClick = onCreateButtonClick
        composer.updateRememberedValue(createClick)
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(5004770)
      val dismissRegistration = activeViewModel.registration
      val dismissChanged = composer.changedInstance(dismissRegistration)
      var dismissErrorDialog = composer.rememberedValue()
      if (dismissChanged || dismissErrorDialog === Composer.Empty) {
        dismissErrorDialog = dismissRegistration::dismissErrorDialog
        composer.updateRememberedValue(dismissErrorDialog)
      }
      composer.endReplaceGroup()
      // changed is 0, so ConfirmationContent compares every argument. The stable remembered
      // callbacks above are what let the unchanged ones report as unchanged.
      ConfirmationContent(
        registrationState,
        formBackAction as () -> Unit,
        navigateAction as () -> Unit,
        onFirstnameChange,
        onLastnameChange,
        onEmailChange,
        onPhoneNumberChange,
        onPasswordChange,
        createClick as () -> Unit,
        dismissErrorDialog as () -> Unit,
        composer,
        0
      )
    }
    val restartViewModel = currentViewModel
    // Passes back the view model chosen in this run, with bit 0 set to force the body.
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
      RegistrationFlow(backNavigator, restartViewModel, authenticationResultRecipient, registrationConfirmationResultRecipient, nextComposer, changed or 1)
    }
  }

  /**
   * One selectable item for an authentication mode, built as a clickable full-width column. Its
   * first child is a weighted box holding the label and its second child is a divider, and both
   * take their color from whether mode is the current mode. The layout nodes are emitted by hand
   * through the composer.
   */
  @JvmStatic
  fun AccountItem(
    mode: AuthenticationMode,
    label: String,
    authenticationState: AuthenticationState,
    onModeChange: (AuthenticationMode) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int
  ) {
    composer.startRestartGroup(1405483048)
    // mode is not compared here, so its slot (bits 1 to 3) comes only from the caller. The skip
    // test needs bit 1 set in that slot, so a caller that passes 0 for mode never lets this body
    // skip.
    val dirty = changed or
      (if (composer.changed(label)) 32 else 16) or
      (if (composer.changed(authenticationState)) 256 else 128) or
      (if (composer.changedInstance(onModeChange)) 2048 else 1024) or
      (if (composer.changed(modifier)) 16384 else 8192)
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val horizontalAlignment = Alignments.START
      val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
      composer.startReplaceGroup(-1633490746)
      // The click action is rebuilt only when onModeChange's slot (bits 10 to 12) reads 2048,
      // meaning changed. mode is captured by the action but is not part of this key.
      val callbackChanged = (dirty and 0x1c00) == 2048
      var selectAction = composer.rememberedValue()
      if (callbackChanged || selectAction === Composer.Empty) {
        selectAction = CallbackAction(27, onModeChange, mode)
        composer.updateRememberedValue(selectAction)
      }
      composer.endReplaceGroup()
      val clickable = androidx.compose.foundation.a_2.e(fillWidth, false, null, selectAction as () -> Unit, 7)

      // Column node holding the label box and the divider.
      val columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, horizontalAlignment, composer, 48)
      // The key hash, composition locals and materialized modifier are read before the node opens,
      // so they reflect the enclosing group.
      val columnKeyHash = composer.compoundKeyHash
      val columnLocals = composer.currentCompositionLocalMap
      val columnModifier = composer.materializeModifier(clickable)
      val nodeFactory = NodeUpdaters.CONSTRUCTOR
      // startReusableNode opens a node group. On insertion a new node is built from the factory;
      // otherwise the existing node is reused and only updated by the setters below.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = NodeUpdaters.SET_MEASURE_POLICY
      // Each property is applied through its node updater, in the order measure policy, locals,
      // key hash and modifier.
      RuntimeEffects.setNodeValue(setMeasurePolicy, composer, columnPolicy)
      val setLocals = NodeUpdaters.SET_LOCAL_MAP
      RuntimeEffects.setNodeValue(setLocals, composer, columnLocals)
      val setKeyHash = NodeUpdaters.SET_COMPOSITE_KEY_HASH
      // The key hash is written only on insertion or when the remembered value differs from the
      // current hash.
      if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
        KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
      }
      val setModifier = NodeUpdaters.SET_MODIFIER
      RuntimeEffects.setNodeValue(setModifier, composer, columnModifier)

      // Weighted box node holding the label.
      val boxAlignment = Alignment.TopStart
      val fillHeight = androidx.compose.foundation.layout.c_2.e(Modifier, 1.0f)
      // The weight is the literal 1.0, so this positive-weight check never throws as written.
      if (!(1.0f > 0.0)) {
        throw IllegalArgumentException("invalid weight; must be greater than zero")
      }
      // A LayoutWeightElement with weight 1.0 and fill true gives the label box the column height
      // that is left after the unweighted divider is measured.
      val weighted = fillHeight.then(LayoutWeightElement(1.0f, true))
      // Box measure policy aligned to TopStart, with false passed for propagating minimum
      // constraints to children.
      val boxPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
      val boxKeyHash = composer.compoundKeyHash
      val boxLocals = composer.currentCompositionLocalMap
      val boxModifier = composer.materializeModifier(weighted)
      // Repeats the insert-or-reuse sequence for the box nested inside the column, reusing the
      // column's nodeFactory and setters.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      RuntimeEffects.setNodeValue(setMeasurePolicy, composer, boxPolicy)
      RuntimeEffects.setNodeValue(setLocals, composer, boxLocals)
      if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
        KeyHashUpdater.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
      }
      RuntimeEffects.setNodeValue(setModifier, composer, boxModifier)
      val labelStyle = AppTypography.tabLabel
      // The color is AppColors.selected when this item's mode equals authenticationState.mode,
      // otherwise AppColors.unselectedText. (dirty shr 3) and 0xe moves label's slot from bits 4
      // to 6 into slot 0 of the callee's flags.
      D3_2.b(
        label, null, if (authenticationState.mode == mode) AppColors.selected else AppColors.unselectedText,
        0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
        (dirty shr 3) and 0xe, 12582912, 131066
      )
      // Closes the box, so the divider that follows becomes the column's second child; the final
      // endNode then closes the column.
      composer.endNode()
      // Uses the same mode comparison as the label, with AppColors.unselectedDivider when not
      // selected, so the label and the divider switch together.
      MaterialDivider.divider(null, 1f, if (authenticationState.mode == mode) AppColors.selected else AppColors.unselectedDivider, composer, 48, 1)
      composer.endNode()
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
      AccountItem(mode, label, authenticationState, onModeChange, modifier, nextComposer, changed or 1)
    }
  }

  /**
   * Puts val1's raw IEEE 754 bits in the upper 32 bits and val2's in the lower 32. For example, 1f
   * (0x3F800000) and 2f (0x40000000) pack to 0x3F80000040000000.
   */
  @JvmStatic
  fun packFloats(val1: Float, val2: Float): Long {
    val i1 = java.lang.Float.floatToRawIntBits(val1).toLong()
    // The 0xFFFFFFFF mask is needed because toLong sign-extends negative bit patterns: -2f is
    // 0xC0000000, which widens to 0xFFFFFFFFC0000000 and would overwrite val1's half without the
    // mask. Infix calls evaluate left to right, so the mask is applied before the or.
    return java.lang.Float.floatToRawIntBits(val2).toLong() and 0xFFFFFFFFL or (i1 shl 32)
  }

  /**
   * Walks down the view tree along ViewGroup's mFirstTouchTarget chain, read by field name through
   * CommonUi.readField, to find the view currently receiving touches. A plain View is returned as
   * it is.
   */
  @JvmStatic
  fun findDeepestTouchTarget(view: View): View? {
    if (view !is ViewGroup) {
      return view
    }
    var current: View? = view
    while (true) {
      val firstTouchTarget = CommonUi.readField(current, "mFirstTouchTarget")
      // A list with no touch target has handled the touch itself. If the list is pressed, the
      // pressed row is looked up instead.
      if (firstTouchTarget == null && current is AbsListView) {
        val listView = current
        // An unpressed list is itself the deepest target.
        if (!listView.isPressed) {
          return current
        }
        val motionPosition: Int
        val firstPosition: Int
        try {
          // A null position ends the walk at the list, and so does a NoSuchFieldException from
          // either read.
          motionPosition = CommonUi.readField(current, "mMotionPosition") as Int? ?: return current
          firstPosition = CommonUi.readField(current, "mFirstPosition") as Int? ?: return current
        } catch (e: NoSuchFieldException) {
          return current
        }
        // mMotionPosition is an adapter position while getChildAt takes an index among visible
        // children, so subtracting mFirstPosition converts between them: motion 12 with first 10
        // picks child 2. An index outside the visible children gives null, and the next check
        // returns that null.
        current = listView.getChildAt(motionPosition - firstPosition)
      }
      if (firstTouchTarget == null) {
        return current
      }
      // Reads the child field of the touch-target record. A null child breaks the loop, and the
      // current group is returned.
      val child = CommonUi.readField(firstTouchTarget, "child") as View? ?: break
      // A child that is not a ViewGroup holds no touch targets of its own, so it is returned; a
      // group continues the loop one level down.
      if (child !is ViewGroup) {
        return child
      }
      current = child
    }
    return current
  }

  /**
   * Clears the inbox. Any Exception is logged through Timber and not rethrown, so callers see no
   * difference between failure and success.
   */
  @JvmStatic
  suspend fun clearInbox() {
    try {
      NotificareInboxImpl.clear()
    } catch (e: Exception) {
      Timber.e(e)
    }
  }

  /**
   * Marks every inbox item as read, with the same catch-and-log handling as clearInbox.
   */
  @JvmStatic
  suspend fun markAllInboxItemsAsRead() {
    try {
      NotificareInboxImpl.markAllAsRead()
    } catch (e: Exception) {
      Timber.e(e)
    }
  }

  /**
   * Marks one item as read; a failure is logged through Timber and not rethrown.
   */
  @JvmStatic
  suspend fun markInboxItemAsRead(item: NotificareInboxItem) {
    try {
      NotificareInboxImpl.markAsRead(item)
    } catch (e: Exception) {
      Timber.e(e)
    }
  }

  /**
   * Applies a graphics layer with the given shape and clipping on, so drawn content is cut to that
   * shape. No other layer property is set.
   */
  @JvmStatic
  fun withShadow(modifier: Modifier, shape: Shape): Modifier {
    return modifier.graphicsLayer(shape = shape, clip = true)
  }

  @JvmStatic
  fun withDefaultGraphicsLayer(modifier: Modifier): Modifier {
    // Like withShadow but without a shape argument, so the clip uses graphicsLayer's default
    // rectangle shape.
    return modifier.graphicsLayer(clip = true)
  }

  /**
   * Orders null before any non-null value: compareNullable(null, 3) is -1 and compareNullable(3,
   * null) is 1. The identity check runs first, so two nulls or the same instance return 0 without
   * calling compareTo.
   */
  @JvmStatic
  fun compareNullable(x: Comparable<Any?>?, y: Comparable<Any?>?): Int {
    if (x === y) return 0
    if (x == null) return -1
    if (y == null) return 1
    return x.compareTo(y)
  }

  @JvmStatic
  fun hasNetworkStatePermission(context: Context?): Boolean {
    // A null context throws NullPointerException with this message before any permission check.
    java.util.Objects.requireNonNull(context, "The application context is required.")
    // Checks the permission for this process's own pid and uid. 0 is
    // PackageManager.PERMISSION_GRANTED, so any other result yields false.
    return context!!.checkPermission(
      "android.permission.ACCESS_NETWORK_STATE",
      Process.myPid(),
      Process.myUid()
    ) == 0
  }

}
