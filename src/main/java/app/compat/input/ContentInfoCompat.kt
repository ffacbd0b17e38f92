/*
 * One class that plays many unrelated roles, chosen by its constructor: each constructor sets an
 * integer kind and stores a delegate of the type that role needs. Every interface method then
 * casts delegate to that type. A call only works on an instance built for the matching role, and
 * any other call fails at the cast. The roles include wrapping a platform ContentInfo or its
 * builder, a URL parameter builder that encodes names and values, HTTP route planning over a
 * scheme registry, swipe dismissal, keyboard show and hide for a view, and no-op accessibility
 * callbacks that subclasses can override.
 */
package app.compat.input

import accessibility.NodeInfo
import accessibility.NodeProviderCallbacks
import accessibility.NodeProviderImpl
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import app.core.ObjectFactory
import app.http.HostDefaults
import app.mapview2.ContentInfoBuilder
import app.mapview2.ContentInfoImpl
import app.mapview2.ContentInfoWrapper
import app.mapview2.FocusedViewRunnable
import app.mapview2.InsetsControllerApi30
import app.mapview2.InsetsControllerApi35
import app.mapview2.InsetsControllerLegacy
import app.mapview2.KeyboardControllerImpl
import app.mapview2.ViewCompatHolder
import app.ui.common.ViewUtils
import behavior.DismissHandler
import builders.MapSourceUtils
import checks.Args
import com.google.android.material.behavior.SwipeDismissBehavior
import definitions.DefinitionRegistry
import geometry.Position
import graphics.Brush
import graphics.BrushPainterState
import graphics.OutlineShape
import graphics.PainterState
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicInteger
import preconditions.Preconditions
import protocol.HttpException
import protocol.HttpHost
import request.Request
import route.Route
import route.RoutePlanner
import scheme.SchemeRegistry
import selection.SelectionAdjustment
import selection.SelectionController
import state.ComposerHelper
import textfield.EditMode
import textrange.TextRangeUtils
import unit.Density
import unit.LayoutDirection
import url.EncodedParametersBuilder
import url.ParametersBuilder
import url.UrlCodec
import values.ValueMap

open class ContentInfoCompat : NodeProviderCallbacks, ContentInfoBuilder, ContentInfoImpl, RoutePlanner, OutlineShape,
    DismissHandler, ParametersBuilder {
    /**
     * General form that stores any delegate with the given kind, for example kind 3 with a View or
     * kind 7 with a CollectionInfo.
     */
    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Parameter-builder role: names and values are URL-encoded before they reach the delegate and
     * decoded when they are read back.
     */
    constructor(delegate: EncodedParametersBuilder) {
        kind = 20
        this.delegate = delegate
    }

    constructor(view: View?) {
        kind = 4
        // On API 30 and above a KeyboardControllerImpl handles the view; below that, a kind-3
        // instance holds the view so hideKeyboard and focusAndShowKeyboard work on it directly.
        this.delegate = if (Build.VERSION.SDK_INT >= 30) KeyboardControllerImpl(3, view).also { it.view = view } else ContentInfoCompat(3, view)
    }

    /**
     * The delegate is picked from the kind: 17 gets an empty registry, 24 gets composer state, 26
     * gets null, 28 gets a counter at zero, and any other kind gets a NodeProviderImpl that
     * receives this instance.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            17 -> DefinitionRegistry()
            24 -> ComposerHelper.createState(false)
            26 -> null
            28 -> AtomicInteger(0)
            else -> NodeProviderImpl(this)
        }
    }

    /**
     * Builds the keyboard controller for the view first, then wraps it in the window insets
     * controller matching the SDK level: 35 and above, 30 to 34, or below 30.
     */
    constructor(view: View?, window: Window) {
        kind = 5
        delegate = run {
            val keyboardController = ContentInfoCompat(view)
            if (Build.VERSION.SDK_INT >= 35) InsetsControllerApi35(window, keyboardController) else if (Build.VERSION.SDK_INT >= 30) InsetsControllerApi30(
                window,
                keyboardController
            ) else InsetsControllerLegacy(window, keyboardController)
        }
    }

    constructor(info: ContentInfo) {
        kind = 2
        delegate = info
    }

    constructor(data: ClipData, source: Int) {
        kind = 1
        delegate = ContentInfo.Builder(data, source)
    }

    /**
     * The type of the delegate depends on kind, and each method casts it without checking kind.
     */
    @JvmField
    var delegate: Any?

    override fun getHeaders(): Set<String> {
        // Builds a ValueMap from the delegate and returns its entries as header names.
        return (MapSourceUtils.build(delegate as EncodedParametersBuilder) as ValueMap).entries()
    }

    override fun getValues(name: String): List<String>? {
        // The name is encoded the same way putValues stores it, so the lookup hits the stored key,
        // and each stored value is decoded. Returns null when the name has no entry.
        return (delegate as EncodedParametersBuilder).getAll(UrlCodec.encode(name, false))?.map { UrlCodec.decode(it, 0, 0, 11) }
    }

    override fun getClip2(): ClipData {
        return (delegate as ContentInfo).clip
    }

    /**
     * On a swipe-dismissible view, this slides the view a full width sideways and makes it
     * transparent. An RTL layout (layoutDirection 1) with swipeDirection 0, or LTR with
     * swipeDirection 1, moves it left. For example, a 300-pixel-wide LTR view with swipeDirection
     * 1 is offset by -300.
     */
    override fun dismissView(view: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            val viewMap = ViewCompatHolder.viewMap
            view.offsetLeftAndRight(if (view.layoutDirection == 1 &&
                behavior.swipeDirection == 0 ||
                (view.layoutDirection != 1) &&
                behavior.swipeDirection == 1
            ) {
                -view.width
            } else {
                view.width
            })
            view.alpha = 0.0f
            return true
        }
        return false
    }

    override fun newSession(sessionId: Long, callback: Density, layoutDirection: LayoutDirection): PainterState {
        // The session id, density and layout direction are ignored, and the painter state only
        // wraps the delegate brush.
        return BrushPainterState(delegate as Brush)
    }

    /**
     * Builds the platform ContentInfo, wraps it in a kind-2 instance so the getters above can read
     * it, then wraps that again in a ContentInfoWrapper.
     */
    override fun build2() = ContentInfoWrapper(ContentInfoCompat((delegate as ContentInfo.Builder).build()))

    @Throws(HttpException::class)
    override fun determineRoute(target: HttpHost?, request: Request): Route {
        val params = request.params
        val noHost = HostDefaults.noHost
        Args.notNull(params, "Parameters")
        val forcedRoute = params.getParameter("http.route.forced-route") as Route?
        val forcedValue = if (HostDefaults.noRoute == forcedRoute) null else forcedRoute
        if (forcedValue != null) return forcedValue
        Preconditions.checkNotNull(target, "Target host")
        val localParams = request.params
        Args.notNull(localParams, "Parameters")
        val localAddress = localParams.getParameter("http.route.local-address") as InetAddress?
        val proxyParams = request.params
        Args.notNull(proxyParams, "Parameters")
        val defaultProxy = proxyParams.getParameter("http.route.default-proxy") as HttpHost?
        val proxyValue = if (HostDefaults.noHost == defaultProxy) null else defaultProxy
        // A lookup failure for the target's scheme name is rethrown as HttpException with the same
        // message.
        val scheme = try {
            (delegate as SchemeRegistry).getScheme(target!!.schemeName)
        } catch (ex: IllegalStateException) {
            throw HttpException(ex.message)
        }
        // The route carries the scheme's layered flag whether or not it goes through a proxy.
        val layered = scheme.layered
        if (proxyValue == null) {
            return Route(target, localAddress, layered)
        } else {
            return Route(target, localAddress, proxyValue, layered)
        }
    }

    /**
     * Names are encoded with false and values with true before they are appended. Values already
     * stored under the name stay in place.
     */
    override fun putValues(name: String, values: Iterable<String>) {
        (delegate as EncodedParametersBuilder).appendAll(UrlCodec.encode(name, false), values.map { UrlCodec.encode(it, true) })
    }

    override fun getFlags2(): Int {
        return (delegate as ContentInfo).flags
    }

    override fun getContentInfo(): ContentInfo {
        return delegate as ContentInfo
    }

    override fun setLinkUri(linkUri: Uri?) {
        (delegate as ContentInfo.Builder).setLinkUri(linkUri)
    }

    override fun getSource2(): Int {
        return (delegate as ContentInfo).source
    }

    override fun setFlags(flags: Int) {
        (delegate as ContentInfo.Builder).setFlags(flags)
    }

    // Identifies the role this instance was constructed for.
    @JvmField
    val kind: Int

    /**
     * Empty hook for subclasses, as are getItem, getSubItem, onReset and performAction.
     */
    open fun onCommit(
        type: Int,
        value: NodeInfo?,
        label: String?,
        data: Bundle?,
    ) {
    }

    override fun names(): Set<String> {
        return ((delegate as EncodedParametersBuilder).values as Map<String, List<String>?>).keys.map { UrlCodec.decode(it, 0, 0, 15) }.toSet()
    }

    open fun getItem(index: Int): NodeInfo? {
        return null
    }

    open fun getSubItem(index: Int): NodeInfo? {
        return null
    }

    /**
     * Does nothing when no view is held; otherwise asks the input method manager to hide the soft
     * keyboard for the view's window token with flags 0.
     */
    open fun hideKeyboard() {
        val view = delegate as View? ?: return
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    open fun onReset() {}

    override fun setExtras(extras: Bundle?) {
        (delegate as ContentInfo.Builder).setExtras(extras)
    }

    open fun performAction(action: Int, arguments: Int, data: Bundle?): Boolean {
        return false
    }

    override fun toString(): String {
        // Only kind 2 prints its ContentInfo; every other kind uses the default Object text.
        return if (kind != 2) super.toString() else "ContentInfoCompat{" + delegate as ContentInfo + "}"
    }

    /**
     * Scheme-registry role used by determineRoute. The registry goes to Args.notNull before it is
     * stored.
     */
    constructor(delegate: SchemeRegistry?) {
        kind = 10
        Args.notNull(delegate, "Scheme registry")
        this.delegate = delegate
    }

    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): ContentInfoCompat {
            // Wraps a non-hierarchical platform CollectionInfo as kind 7.
            return ContentInfoCompat(7, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
        }
    }

    open fun registerDefinition(definition: ObjectFactory) {
        // Whatever add returns for the definition is passed to ViewUtils.requireNull.
        ViewUtils.requireNull((delegate as DefinitionRegistry).add(definition))
    }

    open fun focusAndShowKeyboard() {
        val view = delegate as View? ?: return
        // A view in edit mode or a text editor requests focus and is used itself. Otherwise the
        // root's focused view is used, and if nothing has focus, the root's content view.
        val focusedView =
            if (view.isInEditMode || view.onCheckIsTextEditor()) view.also { it.requestFocus() } else view.rootView.findFocus()
                ?: view.rootView.findViewById<View>(android.R.id.content)

        // The runnable is posted only while that view has window focus, so it runs after the
        // current message.
        if (focusedView?.hasWindowFocus() == true) {
            focusedView.post(FocusedViewRunnable(focusedView, 0))
        }
    }

    open fun updateSelectionMode(
        position: Position,
        initialPosition: Long,
        isStartHandle: Boolean,
        direction: SelectionAdjustment,
    ) {
        // Updates the selection with both extra flags false. A range that TextRangeUtils reports
        // as collapsed switches to Cursor mode; any other range uses Selection.
        val range = SelectionController.updateSelection(
            delegate as SelectionController,
            position,
            initialPosition,
            isStartHandle,
            false,
            direction,
            false
        )
        (delegate as SelectionController).setEditMode(if (TextRangeUtils.isCollapsed(range)) EditMode.Cursor else EditMode.Selection)
    }
}
