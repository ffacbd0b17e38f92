/*
 * Implements one three-argument function object that stands in for many composable bodies. The
 * constructor's index picks the body, and captured carries the single value that body needs, such
 * as a view model, an activity, a model item or a callback, cast to the type that branch expects.
 * Every branch reads arg2 as the Composer, most read arg3 as the changed bitmask, and the branches
 * for indices 3, 14, 19, 20 and 21 also read arg1 as a receiver. A captured value of the wrong
 * type for its index throws ClassCastException at the cast.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.action

import account.model.Product
import account.model.User
import account.model.Vehicle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.account.ui.AccountComposables
import app.account.ui.VehicleComposables
import app.actions.ActionEntry
import app.actions3.ActionsAdapter
import app.addvehicle.AddVehicleViewModel
import app.callbacks.SharedComposables
import app.charging.ui.LabelButtonContent
import app.charging2.EVConnectorSummary
import app.callbacks.StateSetter
import app.datastore.model.DefaultValueFactory
import app.device.MainViewModel
import app.di.executors.AppHelpers
import app.evcharging.connector.ConnectorViews
import app.feedback.FeedbackViewModel
import app.feedback2.FeedbackSubject
import app.filters.ComposableLambdaCache
import app.filters.stations.StationFiltersViewModel
import app.filters.ViewModelAction
import app.flow.FlowContent
import app.flow.ui.FlowComposables
import app.location.SaveableLocation
import app.map.style.MapFiltersViewModel
import app.mapfilters.FilterScreenActions
import app.mapfilters.MapFiltersFuelingLocationBrandsViewModel
import app.navigation.FeedbackSubjectsDestination
import app.onboarding.OnboardingPageContent
import app.parking.LambdaAdapter
import app.parking4.ParkingTransaction
import app.phonenumber.PhoneNumberViewModel
import app.presentation.injection.SaveLocationCallback
import app.presentation.injection.SaveLocationViewModel
import app.presentation.injection.ScreenContent
import app.products.ProductsAction
import app.products.ProductsViewModel
import app.reminders.ReminderActionHandler
import app.reminders.ReminderWarningHandler
import app.res.PainterResources
import app.results.ResultRecipients
import app.support.AppUtils as SupportAppUtils
import app.support3.SupportViewModel
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.ComposeExtensions
import app.ui.ComposeUiHelpers
import app.ui.InboxItemComposables
import app.ui.PhoneNumberComposables
import app.ui.headers.SectionHeaders
import app.ui2.AppUtils as Ui2AppUtils
import app.util.UiHelpersKt
import app.util2.ViewHelpers
import app.vehicles.VehiclesAction
import app.vehicles.VehiclesViewModel
import com.lokalise.sdk.LokaliseResources
import com.smartlook.android.core.api.extension.smartlook
import nl.qualadex.one.presentation.MainActivity
import nl.qualadex.one.presentation.feedback.FeedbackActivity
import re.notifica.models.NotificareNotification
import W0.a

// Dispatches to one of several composable content lambdas, selected by index.
class ScreenLambda(val index: Int, val captured: Any?) : (Any?, Any?, Any?) -> Any? {

	/**
	 * The unchecked casts cover the generic function types that captured is cast to, such as
	 * Function2<Composer, Int, Any?> in branch 9 and Function3<RowScope, Composer, Int, Unit> for
	 * button content. Generic arguments are not checked at runtime, so a mismatch only surfaces
	 * when the function is called.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
		// Indices 0 through 25 have explicit branches. Any other value, negative ones included,
		// falls to the else branch. The index is the only selector, so renumbering a branch
		// changes what any instance built with that number renders.
		when (index) {
			0 -> {
				// Branch 0 neither reads arg3 nor checks for skipping, so its body runs on every
				// invocation.
				val composer = arg2 as Composer
				// The remembered dismiss wrapper sits in its own replace group with a fixed key,
				// so its slot keeps the same position. This start must be matched by the
				// endReplaceGroup below before the banner is emitted.
				composer.startReplaceGroup(5004770)

				val onDismiss = captured as Function0<*>
				// changed compares onDismiss by equality with the value stored at the previous
				// composition. A new ScreenAction wrapper is therefore built only when a different
				// callback is captured, or on first composition, when rememberedValue returns
				// Composer.Empty.
				val changed = composer.changed(onDismiss)
				var it = composer.rememberedValue()
				if (changed || it === Composer.Empty) {
					it = ScreenAction(0, onDismiss)
					composer.updateRememberedValue(it)
				}
				val invoke = it as Function0<*>

				composer.endReplaceGroup()

				// The two integers and the trailing 0 and 1 are passed through as they stand; the
				// else branch calls the same banner with a modifier and other values.
				SharedComposables.WarningBanner(null, 2131952558, 2131952557, invoke, composer, 0, 1)
			}

			1 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()

				// This is the skip test used by most branches. With changed = 16, 16 and 0x11 =
				// 16, so if the composer is also skipping, the whole group is skipped and the
				// previous output is kept. With changed = 17 or 0, the test fails and the content
				// is recomposed.
				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					// captured must be a one-argument function; it is handed to DestinationContent
					// as is.
					SharedComposables.DestinationContent(null, captured as Function1<*, *>, composer, 0)
				}
			}

			2 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()

				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					composer.startReplaceGroup(1849434622)

					// The Boolean state is remembered with no key, so it is created once as false
					// and survives every recomposition of this branch. Both ScreenContent and the
					// StateSetter below hold this same instance, so a write through one is visible
					// to the other.
					var requestFocus = composer.rememberedValue()
					if (requestFocus === Composer.Empty) {
						requestFocus = mutableStateOf(false)
						composer.updateRememberedValue(requestFocus)
					}
					val state = requestFocus as MutableState<Boolean>

					composer.endReplaceGroup()

					val viewModel = captured as SaveLocationViewModel
					// text and isError come from two separate currentState calls and reflect
					// whatever the view model reports when this body runs.
					val text = viewModel.currentState().text
					val isError = viewModel.currentState().isError

					val modifier = androidx.compose.foundation.layout.b_2.k(Modifier, 24f, 16f)

					composer.startReplaceGroup(5004770)
					// changedInstance compares by reference, so SaveLocationCallback is rebuilt
					// only when a different view-model instance is captured, not when that view
					// model's state changes.
					val changedInstance = composer.changedInstance(viewModel)
					var it = composer.rememberedValue()
					if (changedInstance || it === Composer.Empty) {
						it = SaveLocationCallback(viewModel, 0)
						composer.updateRememberedValue(it)
					}
					val invoke = it as Function1<*, *>

					composer.endReplaceGroup()

					// The content lambda is passed to i0.d_2.e under a fixed key and wraps a
					// ScreenContent built from the view model and the shared Boolean state.
					val content = i0.d_2.e(2117702374, ScreenContent(0, viewModel, state), composer)

					composer.startReplaceGroup(5004770)
					var selection = composer.rememberedValue()
					if (selection === Composer.Empty) {
						// StateSetter is remembered without a key, because the state it wraps is
						// itself remembered once and never replaced.
						selection = StateSetter(state, 1)
						composer.updateRememberedValue(selection)
					}
					val onFilterSelectionChange = selection as Function1<*, *>

					composer.endReplaceGroup()

					// The text, its callback, the content lambda, isError and the StateSetter
					// computed above fill their positions; the remaining integers and defaults are
					// passed through unchanged.
					com.bumptech.glide.d_2.k(
						modifier,
						text,
						invoke,
						2131952568,
						null,
						false,
						null,
						content,
						isError,
						null,
						0,
						0,
						false,
						null,
						0L,
						0L,
						0L,
						0L,
						0.0f,
						2131952569,
						2131952567,
						onFilterSelectionChange,
						0,
						composer,
						12582918,
						0,
						48,
						4718192,
					)
				}
			}

			3 -> {
				val scope = arg1 as e8.a_2
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()
				// Branches with a receiver first fold that receiver's change into the flags. If
				// bits 1 and 2 are both clear, 4 is added when composer.changed(scope) reports a
				// change and 2 otherwise. For example, changed = 16 with an unchanged scope gives
				// 18, and 18 and 0x13 = 18, so the group may be skipped. A changed scope gives 20,
				// and 20 and 0x13 = 16, so the group recomposes.
				val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed

				if ((dirty and 0x13) == 18 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					composer.startReplaceableGroup(1890788296)
					// Resolving the view model needs a ViewModelStoreOwner. When none is found,
					// error stops composition with an IllegalStateException carrying this message.
					val owner = m2.a_2.a(composer)
						?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
					val koinScope = v9.g_2.B(owner, composer)
					composer.startReplaceableGroup(1729797275)
					// Creation extras come from the owner when it implements
					// HasDefaultViewModelProviderFactory and are empty otherwise.
					val defaultExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
					val vm = ComposeExtensions.resolveViewModel(FeedbackViewModel::class.java, owner, koinScope, defaultExtras, composer)
					// The two nested replaceable groups opened above close here in reverse order;
					// dropping either end call would leave the groups unbalanced.
					composer.endReplaceableGroup()
					composer.endReplaceableGroup()

					val viewModel = vm as FeedbackViewModel
					val activity = captured as FeedbackActivity
					// Each time this body runs, the activity's current arguments are copied onto
					// the view model before FeedbackScreen is composed. The Boolean? cast throws
					// if the argument holds a non-null value of another type.
					viewModel.feedbackItem = activity.feedbackItemArgument.value
					viewModel.booleanArgument = activity.booleanArgument.value as Boolean?

					val navigator = scope.e()

					// The recipient for FeedbackSubject results from FeedbackSubjectsDestination
					// is obtained inside its own replace group and passed to the screen with the
					// navigator.
					composer.startReplaceGroup(-57045674)
					val resultRecipient = ResultRecipients.resultRecipient(
						scope.c, FeedbackSubjectsDestination::class.java, FeedbackSubject::class.java, composer
					)
					composer.endReplaceGroup()

					AppHelpers.FeedbackScreen(navigator, resultRecipient, viewModel, composer, 0)
				}
			}

			4 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()

				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					composer.startReplaceGroup(5004770)

					// ViewModelAction with 3 is remembered per view-model instance and becomes the
					// click callback. The shared ComposableLambdaCache.composable lambda supplies
					// the content.
					val viewModel = captured as StationFiltersViewModel
					val changedInstance = composer.changedInstance(viewModel)
					var it = composer.rememberedValue()
					if (changedInstance || it === Composer.Empty) {
						it = ViewModelAction(viewModel, 3)
						composer.updateRememberedValue(it)
					}
					val invoke = it as Function0<*>

					composer.endReplaceGroup()

					X.T2_2.j(invoke as () -> Unit, null, false, null, null, null, ComposableLambdaCache.composable as Function3<RowScope, Composer, Int, Unit>, composer, 805306368, 510)
				}
			}

			5 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()

				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					// Branches 5 and 6 differ only in the integer passed to L, the view-model type
					// and the wrapper built for the switch callback. Both pass the view model's
					// isEnabled as the switch state.
					val title = io.sentry.config.a_2.L(composer, 2131952063)

					val viewModel = captured as MapFiltersViewModel
					val state = viewModel.currentState().isEnabled

					composer.startReplaceGroup(5004770)

					val changedInstance = composer.changedInstance(viewModel)
					var it = composer.rememberedValue()
					if (changedInstance || it === Composer.Empty) {
						// LambdaAdapter with 15 is rebuilt only when a different view-model
						// instance is captured.
						it = LambdaAdapter(15, viewModel)
						composer.updateRememberedValue(it)
					}
					val invoke = it as Function1<*, *>

					composer.endReplaceGroup()

					SupportAppUtils.FilterSwitch(title, state, invoke, composer, 0)
				}
			}

			6 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()

				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					val title = io.sentry.config.a_2.L(composer, 2131952068)

					val viewModel = captured as MapFiltersFuelingLocationBrandsViewModel
					val state = viewModel.currentState().isEnabled

					composer.startReplaceGroup(5004770)

					val changedInstance = composer.changedInstance(viewModel)
					var it = composer.rememberedValue()
					if (changedInstance || it === Composer.Empty) {
						it = FilterScreenActions(viewModel, 1)
						composer.updateRememberedValue(it)
					}
					val invoke2 = it as Function1<*, *>

					composer.endReplaceGroup()

					SupportAppUtils.FilterSwitch(title, state, invoke2, composer, 0)
				}
			}

			7 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()

				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					// The painter is built from the captured ActionEntry's iconRes and passed to
					// BadgeIcon with 48 as its flags.
					ViewHelpers.BadgeIcon(PainterResources.painter((captured as ActionEntry).iconRes, 0, composer), null, 0L, composer, 48)
				}
			}

			8 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()

				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					FlowComposables.FlowItem(captured as FlowContent, composer, 0)
				}
			}

			9 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()

				// shouldExecute receives two values: whether the masked flags differ from 16, and
				// the low bit of changed. When it returns false, the group is skipped. Otherwise
				// the captured composable is invoked with 0 as its changed value.
				if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
					(captured as Function2<Composer, Int, Any?>).invoke(composer, 0)
				} else {
					composer.skipToGroupEnd()
				}
			}

			10 -> {
				val composer = arg2 as Composer

				// Branch 10 does not read arg3 and has no skip check, so the column is emitted on
				// every invocation. A new LokaliseResources is created from the current
				// LocalContext each time and shared by all tariff rows.
				val context = composer.consume(LocalContext)
				val resources = LokaliseResources(context)

				F.c_2.d(composer, androidx.compose.foundation.layout.c_2.f(Modifier, 8f))

				val modifier = androidx.compose.foundation.layout.c_2.e(Modifier, 1.0f)
				val measurePolicy = F.w_2.a(Arrangement.Top, Alignment.Start, composer, 0)
				// The compound key hash, the composition locals and the materialized modifier are
				// taken before the node starts and applied to it below.
				val keyHash = composer.compoundKeyHash
				val localMap = composer.currentCompositionLocalMap
				val materialized = composer.materializeModifier(modifier)

				// Emits the column's layout node
				composer.startReusableNode()
				// While inserting, a new layout node is created. Otherwise the node already at
				// this position is reused, and the applies below update it.
				if (composer.inserting) {
					composer.createNode(ComposeUiNode.Constructor)
				} else {
					composer.useNode()
				}
				composer.apply(measurePolicy, ComposeUiNode.SetMeasurePolicy)
				composer.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals)
				// The key hash is kept in a remembered slot and pushed to the node only on
				// insertion or when it differs from the stored value.
				if (composer.inserting || composer.rememberedValue() != keyHash) {
					composer.updateRememberedValue(keyHash)
					composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
				}
				composer.apply(materialized, ComposeUiNode.SetModifier)

				val summary = captured as EVConnectorSummary
				// When details is null, no tariff rows are emitted, but the column node is still
				// opened and closed.
				val tariffElements = summary.details?.elements
				// This group wraps the null check so the slot layout has the same shape whether or
				// not tariff elements exist.
				composer.startReplaceGroup(-1494067816)
				if (tariffElements != null) {
					tariffElements.forEachIndexed { index, element ->
						val tariff = summary.details
						composer.startReplaceGroup(-1494064889)
						if (tariff != null) {
							ConnectorViews.TariffElementRow(
								resources,
								element,
								tariff.product.name,
								index == tariff.elements.lastIndex,
								composer,
								0,
							)
						}
						composer.endReplaceGroup()
					}
				}
				composer.endReplaceGroup()
				// endNode closes the node opened by startReusableNode and must follow all of its
				// children.
				composer.endNode()
			}

			11 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()
				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					val fullWidth = androidx.compose.foundation.layout.c_2.e(Modifier, 1.0f)
					// When the list is non-empty, the shadow shape receives 12, 12, 0, 0; with an
					// empty list, all four values are 12. The clip shape always receives 0 for its
					// third and fourth values.
					val radius = 12f
					val items = captured as List<*>
					val modifier = androidx.compose.foundation.a_2.b(
						ComposeUiHelpers.clip(
							ComposeExtensions.shadow(
								fullWidth,
								3f,
								N.e_2.b(radius, radius, if (!items.isEmpty()) 0f else radius, if (!items.isEmpty()) 0f else radius),
								false,
								28,
							),
							N.e_2.c(radius, radius, 0.0f, 0.0f, 12),
						),
						AppColors.cardBackground,
						t0.J_2.a,
					)
					val measurePolicy = F.w_2.a(Arrangement.Top, Alignment.Start, composer, 0)
					val keyHash = composer.compoundKeyHash
					val localMap = composer.currentCompositionLocalMap
					val materialized = composer.materializeModifier(modifier)

					// Emits the column's layout node
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(ComposeUiNode.Constructor)
					} else {
						composer.useNode()
					}
					composer.apply(measurePolicy, ComposeUiNode.SetMeasurePolicy)
					composer.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals)
					if (composer.inserting || composer.rememberedValue() != keyHash) {
						composer.updateRememberedValue(keyHash)
						composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
					}
					composer.apply(materialized, ComposeUiNode.SetModifier)

					// items.size is the single format argument passed to K for the title.
					val title = io.sentry.config.a_2.K(2131952087, arrayOf<Any?>(items.size), composer)
					val style = W0.M_2.a(
						TextStyles.titleStyle,
						AppColors.textPrimary,
						0L,
						null,
						null,
						0L,
						0L,
						null,
						null,
						16777214,
					)
					// The same 24 horizontal value is shared by the title's modifier and the
					// modifier of the call after it.
					val horizontalPadding = 24f
					X.D3_2.b(
						title,
						androidx.compose.foundation.layout.b_2.k(Modifier, horizontalPadding, 16f),
						0L,
						0L,
						null,
						0L,
						null,
						0L,
						0,
						false,
						0,
						0,
						null,
						style,
						composer,
						48,
						0,
						131068,
					)
					// This call comes after the title, with AppColors.divider and a modifier built
					// from the same horizontal value; endNode then closes the column.
					X.T2_2.c(
						androidx.compose.foundation.layout.b_2.l(Modifier, horizontalPadding, 0.0f, 2),
						0.0f,
						AppColors.divider,
						composer,
						390,
						2,
					)
					composer.endNode()
				}
			}

			12 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()
				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					// Branch 12 emits a row whose measure policy comes from Arrangement.Center and
					// Alignment.CenterVertically; its modifier is the plain Modifier.
					val measurePolicy = F.r0_2.a(Arrangement.Center, Alignment.CenterVertically, composer, 54)
					val keyHash = composer.compoundKeyHash
					val localMap = composer.currentCompositionLocalMap
					val materialized = composer.materializeModifier(Modifier)

					// Emits the row's layout node
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(ComposeUiNode.Constructor)
					} else {
						composer.useNode()
					}
					composer.apply(measurePolicy, ComposeUiNode.SetMeasurePolicy)
					composer.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals)
					if (composer.inserting || composer.rememberedValue() != keyHash) {
						composer.updateRememberedValue(keyHash)
						composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
					}
					composer.apply(materialized, ComposeUiNode.SetModifier)

					val location = captured as SaveableLocation
					// The icon painter comes from the location type's iconRes and is tinted with
					// AppColors.iconTint. It is followed by a call with a 4-wide modifier and then
					// by the location name.
					X.z1_2.a(
						PainterResources.painter(location.type.iconRes, 0, composer),
						null,
						androidx.compose.foundation.layout.c_2.o(Modifier, 20f),
						AppColors.iconTint,
						composer,
						3504,
						0,
					)
					F.c_2.d(composer, androidx.compose.foundation.layout.c_2.s(Modifier, 4f))
					// location.name is the text, styled with TextStyles.labelStyle combined with
					// AppColors.textPrimary through W0.M_2.a.
					X.D3_2.b(
						location.name,
						null,
						0L,
						0L,
						null,
						0L,
						null,
						0L,
						2,
						false,
						1,
						0,
						null,
						W0.M_2.a(
							TextStyles.labelStyle,
							AppColors.textPrimary,
							0L,
							null,
							null,
							0L,
							0L,
							null,
							null,
							16777214,
						),
						composer,
						0,
						24960,
						110590,
					)
					composer.endNode()
				}
			}

			13 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()
				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					InboxItemComposables.InboxItem(captured as NotificareNotification, composer, 0)
				}
			}

			14 -> {
				val item = arg1 as c8.a_2
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()
				// This is the same receiver folding as in branch 3, applied to the c8.a_2 item.
				val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(item)) 4 else 2) else changed
				if ((dirty and 0x13) == 18 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					composer.startReplaceableGroup(1890788296)
					val activity = captured as MainActivity
					// Unlike branch 3, the owner here is the captured MainActivity itself, with
					// its own default creation extras, so no owner lookup can fail.
					val koinScope = v9.g_2.B(activity, composer)
					composer.startReplaceableGroup(1729797275)
					val vm = ComposeExtensions.resolveViewModel(MainViewModel::class.java, activity, koinScope, activity.defaultViewModelCreationExtras, composer)
					composer.endReplaceableGroup()
					composer.endReplaceableGroup()

					// The resolved MainViewModel is put into item.b under the key from
					// AppHelpers.classKey. This branch emits no UI and repeats the put whenever
					// its group is not skipped.
					item.b.put(
						AppHelpers.classKey(MainViewModel::class),
						vm,
					)
				}
			}

			15 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()
				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					Ui2AppUtils.AddVehicleForm(captured as AddVehicleViewModel, composer, 0)
				}
			}

			16 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()
				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					val viewModel = captured as ProductsViewModel
					// The button is composed only when loading has finished and there is at least
					// one item. Otherwise nothing is emitted, not even the remembered callback
					// group. The label is one of two values, chosen by allSelected.
					if (!viewModel.currentState().isLoading && !(viewModel.currentState().items as Collection<*>).isEmpty()) {
						val labelRes = if (viewModel.currentState().allSelected) 2131951706 else 2131951707
						composer.startReplaceGroup(5004770)
						val changedInstance = composer.changedInstance(viewModel)
						var it = composer.rememberedValue()
						if (changedInstance || it === Composer.Empty) {
							// ProductsAction with 4 is remembered per view-model instance and
							// becomes the button's click.
							it = ProductsAction(viewModel, 4)
							composer.updateRememberedValue(it)
						}
						val invoke = it as Function0<*>
						composer.endReplaceGroup()
						// The button content comes from i0.d_2.e under a fixed key and wraps
						// LabelButtonContent built with the chosen label and 1.
						X.T2_2.j(
							invoke as () -> Unit,
							null,
							false,
							null,
							null,
							null,
							i0.d_2.e(839573776, LabelButtonContent(labelRes, 1), composer) as Function3<RowScope, Composer, Int, Unit>,
							composer,
							805306368,
							510,
						)
					}
				}
			}

			17 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()
				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					Ui2AppUtils.SupportForm(captured as SupportViewModel, composer, 0)
				}
			}

			18 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()
				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					val viewModel = captured as VehiclesViewModel
					// This has the same shape as branch 16, but for vehicles: VehiclesAction with
					// 4 is the click, and LabelButtonContent with 3 is wrapped under its own key.
					if (!viewModel.currentState().isLoading && !(viewModel.currentState().items as Collection<*>).isEmpty()) {
						val selectAll = if (viewModel.currentState().allSelected) 2131951706 else 2131951707
						composer.startReplaceGroup(5004770)
						val changedInstance = composer.changedInstance(viewModel)
						var it = composer.rememberedValue()
						if (changedInstance || it === Composer.Empty) {
							it = VehiclesAction(viewModel, 4)
							composer.updateRememberedValue(it)
						}
						val invoke2 = it as Function0<*>
						composer.endReplaceGroup()
						X.T2_2.j(
							invoke2 as () -> Unit,
							null,
							false,
							null,
							null,
							null,
							i0.d_2.e(-1274071894, LabelButtonContent(selectAll, 3), composer) as Function3<RowScope, Composer, Int, Unit>,
							composer,
							805306368,
							510,
						)
					}
				}
			}

			19 -> {
				val vehicle = arg1 as androidx.compose.foundation.lazy.a_2
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()
				val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(vehicle)) 4 else 2) else changed
				if ((dirty and 0x13) == 18 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					// The header text is formatted from the label of the captured map entry's
					// Product key; the entry's value is not read.
					val title = io.sentry.config.a_2.K(
						2131952671,
						arrayOf<Any?>(((captured as Map.Entry<*, *>).key as Product).label()),
						composer,
					)
					// The header modifier is derived from the lazy item scope and then passed
					// through the smartlook extension with null and true.
					SectionHeaders.SectionHeader(
						title,
						androidx.compose.foundation.lazy.a_2.b(vehicle).smartlook(null, true),
						composer,
						0,
					)
				}
			}

			20 -> {
				val scope = arg1 as androidx.compose.foundation.lazy.a_2
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()
				val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
				if ((dirty and 0x13) == 18 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					composer.startReplaceGroup(1849434622)

					// DefaultValueFactory(2) is remembered without a key, so the same click
					// handler is reused on every recomposition, whichever vehicle is captured.
					var openDialog = composer.rememberedValue()
					if (openDialog === Composer.Empty) {
						openDialog = DefaultValueFactory(2)
						composer.updateRememberedValue(openDialog)
					}
					val onClick = openDialog as Function0<*>
					composer.endReplaceGroup()

					val modifier = androidx.compose.foundation.lazy.a_2.b(scope)
					val vehicle = captured as Vehicle

					// VehicleItem takes its arguments in this order: the integer 3504, the click
					// handler, the composer, the vehicle, the item-scope modifier and two false
					// values.
					VehicleComposables.VehicleItem(3504, onClick, composer, vehicle, modifier, false, false)
				}
			}

			21 -> {
				val richTextReceiver = arg1 as e7.F_2
				val composer = arg2 as Composer
				var param = (arg3 as Number).toInt()

				// This is the same receiver folding as in branch 3, written as an in-place update
				// of param.
				if ((param and 6) == 0) {
					param = param or if (composer.changed(richTextReceiver)) 4 else 2
				}
				if ((param and 0x13) == 18 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					val text = io.sentry.config.a_2.L(composer, (captured as OnboardingPageContent).textRes)
					// param and 0xe keeps bits 1 through 3, which hold the receiver change state
					// folded in above, and passes them on with the receiver and the resolved text.
					c7.k.a(richTextReceiver, text, null, composer, param and 0xe)
				}
			}

			22 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()
				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					// Branches 22 to 25 each cast captured to the type their composable takes and
					// pass 0 as its flags.
					UiHelpersKt.ParkingTransactionItem(captured as ParkingTransaction, composer, 0)
				}
			}

			23 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()
				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					PhoneNumberComposables.PhoneNumberItem(captured as PhoneNumberViewModel, composer, 0)
				}
			}

			24 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()
				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					ComposeUiHelpers.ActionsItem(captured as ActionsAdapter, composer, 0)
				}
			}

			25 -> {
				val composer = arg2 as Composer
				val changed = (arg3 as Number).toInt()
				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					AccountComposables.UserItem(captured as User, composer, 0)
				}
			}

			else -> {
				val composer = arg2 as Composer

				// The else branch handles every index outside 0 to 25. It has no skip check and
				// does not use arg3.
				val modifier = androidx.compose.foundation.layout.b_2.l(Modifier, 16f, 0.0f, 2)
				composer.startReplaceGroup(5004770)

				val handler = captured as ReminderWarningHandler
				// ReminderActionHandler with 4 is rebuilt only when a different handler instance
				// is captured, and it becomes the banner's dismiss callback.
				val changedInstance = composer.changedInstance(handler)
				var it = composer.rememberedValue()
				if (changedInstance || it === Composer.Empty) {
					it = ReminderActionHandler(handler, 4)
					composer.updateRememberedValue(it)
				}
				val onDismiss = it as Function0<*>

				composer.endReplaceGroup()

				SharedComposables.WarningBanner(modifier, 2131952560, 2131952559, onDismiss, composer, 6, 0)
			}
		}
		// Every branch ends here and returns Unit, so the Any? result never carries a value.
		return Unit
	}
}
