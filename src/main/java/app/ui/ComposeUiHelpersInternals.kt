/*
 * Four composable screens drive the Composer by hand with restart, replace and defaults groups,
 * and helpers build coroutine continuations, completer futures and autofill hint types. The
 * screens follow one pattern: compare each argument with its slot, skip the body when nothing
 * changed, otherwise remember callbacks keyed on what they capture, and register an updateScope
 * that reruns the screen with changed or 1. Groups must open and close in the same order on every
 * run, because the slot table is matched by position. AccountScreen and NotificationDialog resolve
 * a default view model from the current ViewModelStoreOwner and pass it back through their restart
 * scope.
 */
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
import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.graphics.Shape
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
import app.components.FormScreens
import app.components.ScreenEvents
import app.components.Screens
import app.composables.ComposableLambdas
import app.confirmation.ConfirmationCallback
import app.continuations.BaseContinuation
import app.coroutines3.InterceptingContinuation
import app.destinations.DestinationNavigator
import app.destinations.NavResultRecipient
import app.dialogs.Dialogs
import app.factories.ViewModelFactories
import app.formcontent.RegistrationFormContent
import app.futures.CancellationFuture
import app.futures.CompleterFuture
import app.futures.FutureCompleter
import app.futures.FutureResolver
import app.handlers.CallbackAction
import app.intrinsics.ContinuationLambdaRunner
import app.intrinsics.ContinuationLambdaRunnerWithContext
import app.intrinsics.SuspendFunctionContinuation
import app.intrinsics.SuspendFunctionContinuationWithContext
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
import app.notifications.NotificationAction
import app.notifications.NotificationToggle
import app.notifications.NotificationViewModel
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
import app.systembars.ToggleContent
import app.systemui.SystemUiControllers
import app.theme.AppColors
import app.theme.AppTypography
import app.viewmodelowners.ViewModelOwners
import androidx.activity.compose.BackHandler
import m0.compose

/**
 * Moved out of ComposeUiHelpers (app/ui/ComposeUiHelpers.kt) so that the rest of it compiles: the
 * inbox screens over a view model the tree doesn't hold, and helpers over library internals.
 */
object ComposeUiHelpersInternals {

  /**
   * Calls block with p1 and a wrapper around continuation, so the block always receives a
   * BaseContinuation. Whatever block returns, including the suspension marker, goes back to the
   * caller as is.
   */
  @JvmStatic
  fun invokeContinuationWrapped(block: (Any?, Any?) -> Any?, p1: Any?, continuation: Continuation<Any?>): Any? {
    val context = continuation.context
    // The same split as createCoroutineUnintercepted: an identity check on EmptyCoroutineContext
    // picks the wrapper without a context.
    val wrapped: BaseContinuation =
      if (context === EmptyCoroutineContext) SuspendFunctionContinuation(continuation)
      else SuspendFunctionContinuationWithContext(continuation, context)
    return block(p1, wrapped)
  }

  /**
   * Wraps the single hint in an AndroidContentType; toAutofillTypeArray reads the hints back out
   * of such a value as an array.
   */
  @JvmStatic
  fun createHttpBody(hint: String): AndroidContentType {
    return AndroidContentType(HintCollections.of(hint))
  }

  /**
   * A null viewModel on the first run is replaced by one resolved from the composition's
   * ViewModelStoreOwner. The resolved instance is then handed to the restart lambda, so later
   * recompositions reuse it rather than resolving again.
   */
  @JvmStatic
  fun AccountScreen(viewModel: AnalyticsViewModel?, backNavigator: BackNavigator, composer: Composer, changed: Int) {
    // The key must stay the same on every run; both branches below reach the endRestartGroup at
    // the end that closes it.
    composer.startRestartGroup(-2039716135)
    // Slot 0 (viewModel) is forced to 2. Skipping needs bit 0 clear and bits 1 and 4 set, and 18
    // is 0x12.
    val dirty = changed or 2 or (if (composer.changed(backNavigator)) 32 else 16)
    var currentViewModel: AnalyticsViewModel?
    if ((dirty and 0x13) == 18 && composer.skipping) {
      // Nothing relevant changed, so the earlier content stays, and the view model as passed is
      // what the restart lambda will carry.
      composer.skipToGroupEnd()
      currentViewModel = viewModel
    } else {
      val activeViewModel: AnalyticsViewModel
      val defaultsDirty: Int
      composer.startDefaults()
      // Bit 0 is set by the restart lambda below. While defaults are still valid, the view model
      // it passed back is used as is.
      if ((changed and 1) != 0 && !composer.defaultsInvalid) {
        composer.skipToGroupEnd()
        // Clears bits 1 to 3, the view model's slot, and leaves backNavigator's bits (0x70) for
        // the checks further down.
        defaultsDirty = dirty and 0xe.inv()
        activeViewModel = viewModel!!
      } else {
        composer.startReplaceableGroup(1890788296)
        // Without an owner, no view model can be built, so composition stops with this exception.
        val owner = ViewModelOwners.current(composer)
          ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = ViewModelFactories.create(owner, composer)
        composer.startReplaceableGroup(1729797275)
        // Owners with a default factory contribute their own creation extras; any other owner gets
        // the empty set.
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val resolved = ViewModelResolver.resolve(AnalyticsViewModel::class.java, owner, factory, extras, composer)
        // The two replaceable groups close in the reverse order of their opening, which the slot
        // table requires.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        activeViewModel = resolved as AnalyticsViewModel
        defaultsDirty = dirty and 0xe.inv()
      }
      currentViewModel = activeViewModel
      composer.endDefaults()
      // Remembered with no key and outside any replace group. The scope is created once and kept
      // while this call stays in the composition; argument changes never replace it.
      var scope = composer.rememberedValue()
      if (scope === Composer.Empty) {
        scope = RuntimeEffects.createCoroutineScope(composer)
        composer.updateRememberedValue(scope)
      }
      val coroutineScope = scope as CoroutineScope
      composer.startReplaceGroup(1849434622)
      // Starts false and persists across recompositions; AccountHeader receives the same state
      // object.
      var toggle = composer.rememberedValue()
      if (toggle === Composer.Empty) {
        toggle = RuntimeEffects.createMutableState(false)
        composer.updateRememberedValue(toggle)
      }
      val toggleState = toggle as MutableState<Boolean>
      composer.endReplaceGroup()
      val iconRes: Int = 2131230900
      composer.startReplaceGroup(5004770)
      // Slot 1 (0x70) is backNavigator; 32 marks it changed. Both back actions below capture
      // backNavigator and share this flag.
      val backNavigatorFlag = defaultsDirty and 0x70
      val backChanged = backNavigatorFlag == 32
      var backAction = composer.rememberedValue()
      if (backChanged || backAction === Composer.Empty) {
        // Rebuilt whenever backNavigator changed, so the remembered action never holds an older
        // navigator.
        backAction = RouteAction(backNavigator, 23)
        composer.updateRememberedValue(backAction)
      }
      composer.endReplaceGroup()
      // The header and the content receive the same remembered coroutineScope, so work they launch
      // is cancelled together when this call leaves the composition.
      Screens.screen(
        2131951949,
        iconRes,
        backAction as () -> Unit,
        null,
        0L,
        ComposableLambdas.rememberLambda(-491699307, AccountHeader(toggleState, coroutineScope, activeViewModel), composer),
        ComposableLambdas.rememberLambda(-1391922695, AccountContent(activeViewModel, backNavigator, coroutineScope, 1), composer),
        composer,
        1769472,
        24
      )
      composer.startReplaceGroup(5004770)
      // changedInstance compares by identity, so only a different view model object rebuilds the
      // enter action.
      val enterChanged = composer.changedInstance(activeViewModel)
      var enterAction = composer.rememberedValue()
      if (enterChanged || enterAction === Composer.Empty) {
        enterAction = ViewModelAction(26, activeViewModel)
        composer.updateRememberedValue(enterAction)
      }
      composer.endReplaceGroup()
      ScreenEvents.onEnter(null, enterAction as () -> Unit, composer, 0)
      composer.startReplaceGroup(5004770)
      // The same flag as the back action above, because backNavigator cannot change between the
      // two groups.
      val systemBackChanged = backNavigatorFlag == 32
      var systemBackAction = composer.rememberedValue()
      if (systemBackChanged || systemBackAction === Composer.Empty) {
        systemBackAction = RouteAction(backNavigator, 24)
        composer.updateRememberedValue(systemBackAction)
      }
      composer.endReplaceGroup()
      composer.compose { BackHandler(false, systemBackAction as () -> Unit) }
    }
    val restartViewModel = currentViewModel
    // The lambda captures restartViewModel, not the parameter, and adds bit 0 to changed so that
    // the next run takes the defaults-skipping branch.
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
      AccountScreen(restartViewModel, backNavigator, nextComposer, changed or 1)
    }
  }

  /**
   * Shows AccountContent only when the InboxMenuContent state has items. All three arguments are
   * compared with their slots, and the body skips when none changed.
   */
  @JvmStatic
  fun ShowListOrEmpty(viewModel: AnalyticsViewModel, backNavigator: BackNavigator, coroutineScope: CoroutineScope, composer: Composer, changed: Int) {
    composer.startRestartGroup(-2082570238)
    // Each argument's slot is three bits starting at 1, 4 and 7. 0x93 keeps bit 0 and the low bit
    // of each slot, and 146 (0x92) means all three are unchanged with no forced run. For example,
    // a new viewModel instance sets 4 instead of 2, bit 1 clears, and the body runs.
    if ((((if (composer.changedInstance(viewModel)) 4 else 2) or changed or
        (if (composer.changed(backNavigator)) 32 else 16) or
        (if (composer.changedInstance(coroutineScope)) 256 else 128)) and 0x93) == 146 && composer.skipping
    ) {
      composer.skipToGroupEnd()
    } else {
      // An empty items list gives hasItems false. The state must be an InboxMenuContent or the
      // cast throws.
      val hasItems = !((viewModel.state.value as InboxMenuContent).items as Collection<*>).isEmpty()
      val fillMaxSize = androidx.compose.foundation.layout.c_2.c
      // hasItems is passed to visibleContent along with the content lambda, which is built over
      // the same three arguments this function received.
      CommonUi.visibleContent(
        hasItems,
        fillMaxSize,
        null,
        "",
        ComposableLambdas.rememberLambda(796882787, AccountContent(viewModel, coroutineScope, backNavigator), composer),
        composer,
        27696,
        4
      )
    }
    // Reruns with the same arguments and bit 0 added to changed.
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
      ShowListOrEmpty(viewModel, backNavigator, coroutineScope, nextComposer, changed or 1)
    }
  }

  /**
   * Follows the same default view model pattern as AccountScreen. Every callback is a
   * NotificationAction or NotificationToggle over the view model, told apart by its integer.
   */
  @JvmStatic
  fun NotificationDialog(viewModel: NotificationViewModel?, backNavigator: BackNavigator, composer: Composer, changed: Int) {
    composer.startRestartGroup(664683905)
    var currentViewModel: NotificationViewModel?
    if (((changed or 2 or (if (composer.changed(backNavigator)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
      currentViewModel = viewModel
    } else {
      val activeViewModel: NotificationViewModel
      composer.startDefaults()
      // Bit 0 comes from the restart lambda; with valid defaults, the view model passed back is
      // kept and not resolved again.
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
        val resolved = ViewModelResolver.resolve(NotificationViewModel::class.java, owner, factory, extras, composer)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // Both replaceable groups are closed before the cast, so a failing cast leaves no group
        // open but still skips endDefaults.
        activeViewModel = resolved as NotificationViewModel
      }
      currentViewModel = activeViewModel
      composer.endDefaults()
      // Keyed on finished, so navigateBack runs once when it turns true, not on every execution
      // of this body while it stays true.
      val finished = activeViewModel.currentState().finished
      val leaveWhenFinished: suspend (CoroutineScope) -> Unit = { if (finished) backNavigator.navigateBack() }
      // The lambda reads the finished value captured on this run. When the key flips back to
      // false, the relaunched effect does nothing.
      RuntimeEffects.launchedEffect(leaveWhenFinished, composer, finished)
      val iconRes: Int = 2131230900
      composer.startReplaceGroup(5004770)
      val closeChanged = composer.changedInstance(activeViewModel)
      var closeAction = composer.rememberedValue()
      if (closeChanged || closeAction === Composer.Empty) {
        // Every action sits in its own replace group under the same key. The groups occupy
        // different positions, so their remembered values stay apart.
        closeAction = NotificationAction(activeViewModel, 0)
        composer.updateRememberedValue(closeAction)
      }
      composer.endReplaceGroup()
      val backgroundColor = AppColors.background
      val buttonTextRes: Int = 2131951654
      composer.startReplaceGroup(5004770)
      val buttonChanged = composer.changedInstance(activeViewModel)
      var buttonAction = composer.rememberedValue()
      if (buttonChanged || buttonAction === Composer.Empty) {
        buttonAction = NotificationAction(activeViewModel, 1)
        composer.updateRememberedValue(buttonAction)
      }
      composer.endReplaceGroup()
      // Read afresh on every run and not remembered, so the form shows the state as of this
      // composition.
      val buttonEnabled = activeViewModel.currentState().buttonEnabled
      val checked = activeViewModel.currentState().checked
      composer.startReplaceGroup(5004770)
      val toggleChanged = composer.changedInstance(activeViewModel)
      var toggleAction = composer.rememberedValue()
      if (toggleChanged || toggleAction === Composer.Empty) {
        toggleAction = NotificationToggle(activeViewModel, 0)
        composer.updateRememberedValue(toggleAction)
      }
      composer.endReplaceGroup()
      FormScreens.formScreen(
        2131951661, iconRes, closeAction as () -> Unit, null, null, backgroundColor, buttonTextRes, null,
        buttonAction as () -> Unit, null, buttonEnabled, false, null, null, null, checked, null, null, null, null,
        toggleAction as (Boolean) -> Unit, composer, 196608, 0, 1014424
      )
      composer.startReplaceGroup(5004770)
      val backChanged = composer.changedInstance(activeViewModel)
      var backAction = composer.rememberedValue()
      if (backChanged || backAction === Composer.Empty) {
        backAction = NotificationAction(activeViewModel, 2)
        composer.updateRememberedValue(backAction)
      }
      composer.endReplaceGroup()
      composer.compose { BackHandler(false, backAction as () -> Unit) }
      // The replace group around the conditional keeps the slots after it in the same place
      // whether or not the dialog is shown.
      composer.startReplaceGroup(-1188865574)
      if (activeViewModel.currentState().dialogVisible) {
        composer.startReplaceGroup(5004770)
        val confirmChanged = composer.changedInstance(activeViewModel)
        var confirmAction = composer.rememberedValue()
        if (confirmChanged || confirmAction === Composer.Empty) {
          confirmAction = NotificationAction(activeViewModel, 3)
          composer.updateRememberedValue(confirmAction)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val dismissChanged = composer.changedInstance(activeViewModel)
        var dismissAction = composer.rememberedValue()
        if (dismissChanged || dismissAction === Composer.Empty) {
          dismissAction = NotificationAction(activeViewModel, 4)
          composer.updateRememberedValue(dismissAction)
        }
        composer.endReplaceGroup()
        // Both dialog actions are remembered only while the dialog shows. Once it hides, their
        // slots are dropped, and the actions are rebuilt the next time it appears.
        Dialogs.confirmDialog(confirmAction as () -> Unit, dismissAction as () -> Unit, composer, 0)
      }
      // Closing this group in both cases keeps the enter action's slot at the same position
      // whether or not the dialog was composed.
      composer.endReplaceGroup()
      composer.startReplaceGroup(5004770)
      val enterChanged = composer.changedInstance(activeViewModel)
      var enterAction = composer.rememberedValue()
      if (enterChanged || enterAction === Composer.Empty) {
        enterAction = NotificationAction(activeViewModel, 5)
        composer.updateRememberedValue(enterAction)
      }
      composer.endReplaceGroup()
      // The enter action is remembered after the dialog group, so its slot sits past the
      // conditional part and keeps its place.
      ScreenEvents.onEnter(null, enterAction as () -> Unit, composer, 0)
    }
    val restartViewModel = currentViewModel
    // Captures the resolved view model, so a recomposition never has to resolve it again.
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
      NotificationDialog(restartViewModel, backNavigator, nextComposer, changed or 1)
    }
  }

  /**
   * Composes a toggled content block over the view model, with a remembered Boolean that starts
   * false. The Boolean survives recomposition but is dropped when this call leaves the
   * composition.
   */
  @JvmStatic
  fun InboxItemContent(viewModel: NotificationViewModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(1189632674)
    // Only slot 0 (viewModel) is tested; mask 3 covers the force bit and its bit 1.
    if ((((if (composer.changedInstance(viewModel)) 4 else 2) or changed) and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      composer.startReplaceGroup(1849434622)
      var toggle = composer.rememberedValue()
      // There is no key here, so a different view model instance keeps the same toggle value.
      if (toggle === Composer.Empty) {
        toggle = RuntimeEffects.createMutableState(false)
        composer.updateRememberedValue(toggle)
      }
      val toggleState = toggle as MutableState<Boolean>
      composer.endReplaceGroup()
      com.bumptech.glide.c_2.l(
        androidx.compose.foundation.layout.b_2.l(Modifier, 0.0f, 16f, 1),
        ComposableLambdas.rememberLambda(1138159436, ToggleContent(19, viewModel, toggleState), composer),
        composer,
        54,
        0
      )
    }
    // As in the other screens, the restart lambda adds bit 0 to changed.
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
      InboxItemContent(viewModel, nextComposer, changed or 1)
    }
  }

  /**
   * Builds a continuation that will run block with receiver and completion once it is resumed. No
   * interceptor is applied here; interceptContinuation below does that step.
   */
  @JvmStatic
  fun createCoroutineUnintercepted(
    block: (Any?, Any?) -> Any?,
    receiver: Continuation<*>?,
    completion: Continuation<*>
  ): Continuation<*> {
    // A block that is already a BaseContinuation builds its continuation through its own create.
    // Any other block is wrapped.
    if (block is BaseContinuation) {
      return block.create(receiver, completion)
    }
    // Only completion's context decides the wrapper; receiver is just carried into it.
    val context = completion.context
    // Identity check against the singleton. Every other context, however built, takes the wrapper
    // that carries it. Note that the two wrappers take their arguments in different orders.
    if (context === EmptyCoroutineContext) {
      return ContinuationLambdaRunner(block, completion, receiver)
    }
    return ContinuationLambdaRunnerWithContext(completion, context, block, receiver)
  }

  /**
   * Throws when contentType is null or is not an AndroidContentType.
   */
  @JvmStatic
  fun toAutofillTypeArray(contentType: ContentType?): Array<String> {
    return ((contentType as AndroidContentType).b as Collection<String>).toTypedArray()
  }

  /**
   * The completer is fully wired before attachCompleter runs, so a resolver that completes or
   * cancels during that call already finds future and cancellationFuture set. The same future is
   * returned on every path.
   */
  @JvmStatic
  fun buildResult(resolver: FutureResolver): CompleterFuture {
    val completer = FutureCompleter()
    // The cancellation future is set before the completer's future exists, so both are in place
    // before the completer is handed out.
    completer.cancellationFuture = CancellationFuture()
    val future = CompleterFuture(completer)
    completer.future = future
    // The default tag is the resolver's class. A non-null value returned by attachCompleter
    // replaces it.
    completer.tag = resolver.javaClass
    try {
      // A null return is not a failure; the resolver's class stays the tag, and the same future is
      // returned below.
      val tag = resolver.attachCompleter(completer)
      if (tag != null) {
        completer.tag = tag
        return future
      }
    } catch (e: Exception) {
      // An exception from attachCompleter is delivered through the future instead of being thrown
      // to the caller.
      future.delegate.setException(e)
    }
    return future
  }

  /**
   * When intercepted() gives null, or the continuation is not an InterceptingContinuation, the
   * original is returned unchanged.
   */
  @JvmStatic
  fun interceptContinuation(continuation: Continuation<*>): Continuation<*> {
    val intercepting = continuation as? InterceptingContinuation
    if (intercepting != null) {
      val intercepted = intercepting.intercepted()
      if (intercepted != null) {
        return intercepted
      }
    }
    return continuation
  }
}
