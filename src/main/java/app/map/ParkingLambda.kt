/*
 * Packs many small callbacks into one OneArgFunction: the integer selector chosen at construction
 * picks the branch of invoke, and the two captured values plus the call argument are cast to
 * whatever that branch needs. Branches cover map camera zoom, copying parking selection state,
 * marker and tint drawing, semantics setup, accessibility and lifecycle observer registration,
 * size scaling, result handling for auth and onboarding, text length limits and lazy list content.
 * Branch 10 builds a new ParkingLambda with selector 11, so drawing there runs in two stages. The
 * instance holds no state of its own beyond the three fields.
 */
package app.map

import app.accessibility.AccessibilityApi33
import app.accessibility.AccessibilityStateObserver
import app.animation2.Keyframes
import app.auth2.AuthMode
import app.auth2.AuthViewModel
import app.camera.CameraCallback
import app.camera.util.animateCamera
import app.charging.ui.ContentLambda
import app.charging.ui.ProxyListCallback
import app.compat.ListenerAdapters
import app.compose.action.ActionWrapper
import app.compose.bridge.AccessibilityAction
import app.compose.bridge.DispatchingLambda
import app.compose.bridge.SemanticsModifiers
import app.compose.bridge.SemanticsProperties
import app.compose.bridge.SemanticsScope
import app.compose.lazy.LazyScope
import app.compose.runtime.ComposableLambda
import ranges.SizeConfig
import app.context.ActivityContext
import app.core2.DateRangeInterval
import app.core2.DragGeometry
import app.core2.FormatSettings
import app.core2.LayoutUtils
import app.core2.LoadingState
import app.core2.MapSession
import app.core2.MarkerItem
import app.core2.PulseStyle
import app.core2.ScopeHolder
import app.core2.SizeProvider
import app.data.Repository
import app.data.ResourceRepository
import app.data.Result
import app.data.SuccessResult
import app.drawcache.ContentDrawScope
import app.functions.OneArgFunction
import app.functions.ZeroArgFunction
import geometry.Offset
import geometry.Size2
import app.graphics.DrawScope
import app.graphics.canvas.Canvas2
import app.io.read.ItemRenderer
import app.layout.DensityUtils
import app.layout.LayoutDirection
import app.lifecycle.LifecycleOwnerState
import app.map.style.CarwashLazyItemLambda
import app.mapfilter.FilterItemLambda
import app.mapfilter.MapFilterViewModel
import app.markers.MarkerDefaults
import ui.layout.DisposableHandle
import app.motion.ScaleHolder
import app.motion.StateRef
import app.navigation.AuthScreenDestination
import app.onboarding.OnboardingAuthenticationUiState
import app.onboarding.RegistrationViewModel
import parking.action.ActiveParkingViewModel
import app.semaphore.ErrorInfo
import app.semaphore.ErrorSink
import app.state.FloatValueState
import app.state.MutableState
import app.ui.components.Brush
import app.ui.components.Color2
import app.ui.components.ColorFilter2
import app.ui.components.ColorUtils
import app.ui.components.PainterProvider
import app.ui.components.PainterState
import app.ui.components.PathBuilder
import app.ui.overlay.LifecycleObserverAdapter
import app.ui.overlay.OverlayObserver
import parking.TimeInAdvanceViewModel
import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.lifecycle.LifecycleOwner
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import java.util.Locale

/**
 * A single lambda class whose invoke() dispatches on [_selector];
 * each branch works on the two captured values [_cap0] and [_cap1].
 */
internal class ParkingLambda(
    @JvmField val _selector: Int,
    @JvmField val _cap0: Any?,
    @JvmField val _cap1: Any?,
) : OneArgFunction {

    /**
     * Runs the branch for the selector. A mismatch between selector, captured values and argument
     * type fails with ClassCastException, and any selector outside 0..22 lands in the last branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (_selector) {
            0 -> {
                // Animates the captured MapView's camera to the given zoom; the MapViewModel goes
                // into the animator callback.
                val zoomLevel = arg as Double
                val cameraOptions = CameraOptions.Builder().zoom(zoomLevel).build()
                val mapboxMap = (_cap0 as MapView).getMapboxMap()
                mapboxMap.animateCamera(cameraOptions, animatorListener = CameraCallback(1, _cap1 as MapViewModel))
                Unit
            }
            1 -> {
                // The captured StartParkingConfirmationData and the Boolean argument go to
                // selectSavedLocation together.
                val isValid = arg as Boolean
                (_cap1 as MapViewModel).selectSavedLocation(_cap0 as StartParkingConfirmationData, isValid)
                Unit
            }
            // Copies the selection with both fare lists set and clears the pricing loading flag in
            // one step, so the sheet never shows fares while still marked loading.
            2 -> (arg as SelectedParkingPointOfSaleLocation).copy(
                baseParkingZoneFares = _cap0 as List<String?>?,
                additionalParkingZoneFares = _cap1 as List<String?>?,
                isParkingZonePricingRegulationsLoading = false,
            )
            3 -> {
                // Expects at least five elements: two nullable Longs, two Ints for SizeConfig
                // (third value fixed at 1) and one Int, then adds the captured FormatSettings and
                // Locale.
                val list = arg as List<*>
                DateRangeInterval(
                    list[0] as Long?,
                    list[1] as Long?,
                    SizeConfig(list[2] as Int, list[3] as Int, 1),
                    list[4] as Int,
                    _cap0 as FormatSettings,
                    _cap1 as Locale,
                )
            }
            4 -> {
                // Content is drawn first, then the brush over it, filtered by the current tint
                // colour of the MapSession; tint must be non-null or this throws.
                val scope = arg as DrawScope
                scope.drawContent()
                val greyProgress = ((_cap1 as MapSession).tint!!.currentValue() as Color2).value
                val colorFilter = ColorFilter2(greyProgress)
                scope.drawBrush(_cap0 as Brush, colorFilter)
                Unit
            }
            5 -> {
                // Traversal index 1.0 plus a description, with an OnClick action that calls the
                // captured function.
                val scope = arg as SemanticsScope
                SemanticsModifiers.setTraversalIndex(scope, 1.0f)
                SemanticsModifiers.setContentDescription(scope, _cap0 as String)
                val action = ActionWrapper(8, _cap1 as ZeroArgFunction)
                (scope as SemanticsConfiguration).set(SemanticsProperties.OnClick, AccessibilityAction(null, action))
                Unit
            }
            6 -> {
                val pathBuilder = arg as PathBuilder
                val widthPx = (_cap0 as LoadingState).anchoredState.offset as FloatValueState
                val offset = widthPx.floatValue()
                // Reads the low 32 bits of the packed size as a float. The NaN and zero checks
                // below keep the origin division finite; if either fails, scale and origin stay
                // unchanged.
                val widestValueInArc = java.lang.Float.intBitsToFloat((pathBuilder.size and 0xffffffffL).toInt())
                if (!offset.isNaN() && !widestValueInArc.isNaN() && widestValueInArc != 0f) {
                    val centralAngle = ((_cap1 as StateRef).currentValue() as Number).toFloat()
                    pathBuilder.setScaleX(DragGeometry.scaleX(pathBuilder, centralAngle))
                    pathBuilder.setScaleY(DragGeometry.scaleY(pathBuilder, centralAngle))
                    // Vertical origin is (offset + widestValueInArc) / widestValueInArc, e.g.
                    // offset 50 and widestValueInArc 200 give 1.25, below the bottom edge.
                    pathBuilder.setTransformOrigin(ColorUtils.transformOrigin(0.5f, (offset + widestValueInArc) / widestValueInArc))
                }
                Unit
            }
            7 -> {
                val drawScope = arg as DrawScope
                val item = _cap0 as MarkerItem
                val offsetXPx = drawScope.toPx(DensityUtils.offsetX(LayoutUtils.offsetOf(item)))
                val offsetYPx = drawScope.toPx(DensityUtils.offsetY(LayoutUtils.offsetOf(item)))
                // Packs x into the high 32 bits and y into the low 32 bits, the layout Offset
                // uses.
                val drawOffset = (java.lang.Float.floatToRawIntBits(offsetXPx).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(offsetYPx).toLong() and 0xffffffffL)
                // Half the outer size in pixels, scaled by item size over base size; e.g. 48 px
                // outer, 36 px item and 24 px base give 24 * 36 / 24 = 36 px.
                val rx = (drawScope.toPx(MarkerDefaults.OuterSize) / 2f) * drawScope.roundToPx(item.size()) / drawScope.roundToPx(MarkerDefaults.BaseSize)
                val glow = _cap1 as PulseStyle
                // Layer order matters for the blend modes: base circle, then content, then glow
                // circle, angle line, centre dot and secondary circle over it.
                drawScope.drawCircle(Color2.Base, rx, drawOffset, blendMode = 0)
                drawScope.drawContent()
                val glowColor = glow.primaryColor
                drawScope.drawCircle(glowColor, rx, drawOffset, blendMode = 11)
                val stroke = drawScope.toPx(MarkerDefaults.StrokeWidth)
                val angle = item.angle.currentValue()
                val angleD = angle as Number
                val v = angleD.toFloat().toDouble()
                // The angle goes to Math.cos and Math.sin as radians; the result is a point on the
                // circle of radius rx.
                val cosVal = Math.cos(v).toFloat() * rx
                val sinVal = Math.sin(v).toFloat() * rx
                val dx = (java.lang.Float.floatToRawIntBits(cosVal).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(sinVal).toLong() and 0xffffffffL)
                val outset = Offset.plus(drawOffset, dx)
                // The line runs from the centre of the draw area to that point on the circle.
                drawScope.drawLine(glowColor, Keyframes.center(drawScope.size()), outset, stroke, 3)
                val innerGlowWidth = drawScope.toPx(MarkerDefaults.CenterSize)
                drawScope.drawCircle(glowColor, innerGlowWidth / 2, Keyframes.center(drawScope.size()))
                drawScope.drawCircle(glow.secondaryColor, rx, drawOffset, blendMode = 4)
                Unit
            }
            8 -> {
                val event = arg as androidx.lifecycle.Lifecycle.Event
                // Only ON_RESUME registers; other events are ignored.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                    val observer = _cap0 as AccessibilityStateObserver
                    val manager = _cap1 as AccessibilityManager
                    // Seeds each state from the manager before adding its listener, so the value
                    // is current even if no change event arrives.
                    observer.enabledState.value = manager.isEnabled
                    manager.addAccessibilityStateChangeListener(observer)
                    val touchExplorationObserver = observer.touchExplorationObserver
                    if (touchExplorationObserver != null) {
                        touchExplorationObserver.enabledState.value = manager.isTouchExplorationEnabled
                        manager.addTouchExplorationStateChangeListener(touchExplorationObserver)
                    }
                    // Switch and voice access states and the services listener are only set up on
                    // API 33 and later.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesObserver = observer.servicesObserver
                        if (servicesObserver != null) {
                            servicesObserver.switchAccessState.value = AccessibilityStateObserver.isSwitchAccessEnabled(manager)
                            servicesObserver.voiceAccessState.value = AccessibilityStateObserver.isVoiceAccessEnabled(manager)
                            AccessibilityApi33.addServicesStateChangeListener(
                                manager,
                                ListenerAdapters.toServicesStateListener(servicesObserver),
                            )
                        }
                    }
                }
                Unit
            }
            9 -> {
                val size = arg as Size2
                val scaleFactor = (((_cap0 as ScaleHolder).scale.value as Number).toFloat())
                // Width is the high 32 bits and height the low 32 bits of the packed size; e.g.
                // 100 x 50 with scale 2 becomes 200 x 100.
                val newWidth = java.lang.Float.intBitsToFloat((size.packedValue shr 32).toInt()) * scaleFactor
                val newHeight = java.lang.Float.intBitsToFloat((size.packedValue and 0xffffffffL).toInt()) * scaleFactor
                val target = _cap1 as MutableState<Any?>
                // Writes only when width or height differs, so an unchanged size causes no state
                // write.
                if (java.lang.Float.intBitsToFloat(((target.value as Size2).packedValue shr 32).toInt()) != newWidth ||
                    java.lang.Float.intBitsToFloat(((target.value as Size2).packedValue and 0xffffffffL).toInt()) != newHeight) {
                    val newPacked = (java.lang.Float.floatToRawIntBits(newWidth).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(newHeight).toLong() and 0xffffffffL)
                    target.value = Size2(newPacked)
                }
                Unit
            }
            10 -> {
                val cds = arg as ContentDrawScope
                val size = cds.params.size()
                val ld: LayoutDirection = cds.params.layoutDirection
                // A painter is created for each draw pass from the current size and layout
                // direction, then handed to selector 11 for the content stage.
                val painter = (_cap0 as PainterProvider).createPainter(size, cds, ld)
                cds.onDrawWithContent(DispatchingLambda(26, ParkingLambda(11, painter, _cap1 as SizeProvider)))
            }
            11 -> {
                val canvas2 = arg as Canvas2
                // Draws the painter at the captured provider's size, not at the canvas size.
                val intrinsicSize = (_cap1 as SizeProvider).size()
                val painterState = _cap0 as PainterState
                ColorUtils.drawPainter(canvas2, painterState, intrinsicSize)
                Unit
            }
            12 -> {
                val throwable = arg as Throwable
                // Reports the message held by the captured ErrorInfo.
                val message = (_cap1 as ErrorInfo).message
                (_cap0 as ErrorSink).report(message)
                Unit
            }
            13 -> {
                (_cap0 as ZeroArgFunction).invoke()
                (_cap1 as ZeroArgFunction).invoke()
                Unit
            }
            14 -> {
                val state = _cap0 as LifecycleOwnerState
                val observer = _cap1 as Repository
                // Adds the adapter to the state's listeners and returns a handle holding the same
                // state and adapter.
                val lifecycleObserver = LifecycleObserverAdapter(5, observer, state)
                state.listeners.add(lifecycleObserver)
                DisposableHandle(7, state, lifecycleObserver)
            }
            15 -> {
                val state = _cap1 as MutableState<Any?>
                val observer2 = _cap0 as ResourceRepository
                val lifecycleObserver = LifecycleObserverAdapter(6, observer2, state)
                // Same pattern as selector 14, but the listener goes to the repository's own owner
                // state.
                observer2.ownerState.listeners.add(lifecycleObserver)
                DisposableHandle(8, observer2, lifecycleObserver)
            }
            16 -> {
                val lazyScope = arg as LazyScope
                val itemRenderer = _cap0 as ItemRenderer
                val listState = _cap1 as MapFilterViewModel
                // Five items in order: one content item from the renderer, then filter items 0
                // through 3.
                lazyScope.item(ComposableLambda(1645064332, ContentLambda(11, itemRenderer, listState), true))
                lazyScope.item(ComposableLambda(-326105725, FilterItemLambda(listState, 0), true))
                lazyScope.item(ComposableLambda(928676292, FilterItemLambda(listState, 1), true))
                lazyScope.item(ComposableLambda(-2111508987, FilterItemLambda(listState, 2), true))
                lazyScope.item(ComposableLambda(-856726970, FilterItemLambda(listState, 3), true))
                Unit
            }
            17 -> {
                val result = arg as Result
                // Only a SuccessResult carrying true runs the callback; a failure or false
                // switches the auth screen to LOGIN.
                if (result is SuccessResult && result.value as Boolean) {
                    (_cap0 as ZeroArgFunction).invoke()
                } else {
                    (_cap1 as AuthViewModel).selectMode(AuthMode.LOGIN)
                }
                Unit
            }
            18 -> {
                val ex = arg as Throwable
                // Sets the captured flag to false only when the loading state is not visible.
                if (!(_cap0 as LoadingState).isVisible()) {
                    (_cap1 as MutableState<Any?>).value = false
                }
                Unit
            }
            19 -> {
                val result = arg as Result
                // On success with true, records that registration onboarding was shown and
                // publishes a new UI state; otherwise d_2.U runs with the activity context and
                // HOME.
                if (result is SuccessResult && result.value as Boolean) {
                    val vm = _cap0 as RegistrationViewModel
                    vm.preferences.sharedPreferences.edit().putBoolean("onboarding_registration_shown", true).apply()
                    vm.uiState.value = OnboardingAuthenticationUiState(true)
                } else {
                    com.bumptech.glide.d_2.U(_cap1 as ActivityContext, AuthScreenDestination.HOME)
                }
                Unit
            }
            20 -> {
                val newValue = arg as String
                val maxLength = _cap0 as Int?
                if (newValue.length <= (maxLength ?: Int.MAX_VALUE)) {
                    (_cap1 as MutableState<Any?>).value = newValue
                }
                Unit
            }
            21 -> {
                val lazyScope = arg as LazyScope
                val viewModel = _cap1 as ActiveParkingViewModel
                // Adds nothing when the list is empty; otherwise one item per transaction, with no
                // key function.
                if (!(viewModel.uiState().items as Collection<*>).isEmpty()) {
                    val transactions = viewModel.uiState().items
                    lazyScope.items(
                        transactions.size,
                        null,
                        ProxyListCallback(transactions, 14),
                        ComposableLambda(-632812321, CarwashLazyItemLambda(transactions, _cap0 as Context, viewModel, 3), true),
                    )
                }
                Unit
            }
            22 -> {
                val observer3 = _cap1 as MutableState<Any?>
                // Adds the observer to the owner's lifecycle and returns a handle holding the
                // owner and observer.
                val lifecycleObserver = OverlayObserver(4, observer3)
                (_cap0 as LifecycleOwner).lifecycle.a(lifecycleObserver)
                DisposableHandle(13, _cap0 as LifecycleOwner, lifecycleObserver)
            }
            else -> {
                // Selector 23 and every other unmatched value land here; same list setup as
                // selector 21, for TimeInAdvanceViewModel.
                val lazyScope = arg as LazyScope
                val viewModel = _cap1 as TimeInAdvanceViewModel
                if (!(viewModel.uiState().items as Collection<*>).isEmpty()) {
                    val transactions = viewModel.uiState().items
                    lazyScope.items(
                        transactions.size,
                        null,
                        ProxyListCallback(transactions, 15),
                        ComposableLambda(-632812321, CarwashLazyItemLambda(transactions, _cap0 as Context, viewModel, 4), true),
                    )
                }
                Unit
            }
        }
    }

    /**
     * Selector 1, with the data as the first capture and the view model as the second, the reverse
     * of the parameter order.
     */
    constructor(mapViewModel: MapViewModel, startParkingConfirmationData: StartParkingConfirmationData) :
        this(1, startParkingConfirmationData, mapViewModel)

    /**
     * Selector 9; the ScopeHolder is not stored, only the scale holder and size state.
     */
    constructor(lifecycleOwnerState: ScopeHolder, scaleHolder: ScaleHolder, sizeState: MutableState<*>) :
        this(9, scaleHolder, sizeState)
}
