/*
 * Gathers unrelated static helpers: composable screens, the navigation host, a replay view-node
 * builder, bit and float arithmetic, parcel decoding and mapping of network DTOs into UI models.
 * The composable helpers share one protocol with the UiComposerImpl they cast to: open a group
 * under a fixed integer key, fold per-parameter change checks into a dirty mask, skip the body
 * when every field reads unchanged, keep state in remembered slots that start as
 * SlotDefaults.EMPTY, then close the group and register a restart lambda that replays the call
 * with the same arguments. navHost builds a RouteGraph and hands it to setGraph, which attaches it
 * to the controller, restores or deep-links the back stack and animates between visible entries.
 * Every begin call is matched by an end call in reverse order, early returns included. The
 * file-wide opt-in allows the APIs marked InternalComposeApi.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui3

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.LayoutWeightElement
import anim.AnimSpec
import anim.FloatAnimations
import anim.TargetState
import anim.Transitions
import app.codec.ValueDecoder
import app.network.pagination.PaginatedDataResponse
import app.onboarding.OnboardingPageContent
import app.onboarding.OnboardingTextStyleProvider
import app.onboarding.ScrollEdgeContent
import app.ui.bridge.ComposeLambda
import app.ui.compose.ButtonStyle
import arrange.Arrangements
import arrange.BoxPolicies
import arrange.ColumnPolicies
import arrange.RowPolicies
import arrange.Spacers
import callbacks.SizeCallback
import checkbox.CheckboxRows
import com.smartlook.android.core.api.extension.smartlook
import compat.BackHandlers
import compat.Painters
import contextlambdas.ContextAction
import contract.HelperContract
import dates.DateParsing
import derived.StateReader
import dto.ScheduleDto
import entrycontent.EntryContent
import extras.CreationData
import extras.EmptyExtras
import factorylookup.FactoryLookup
import fade.FadeContent
import fade.Visibility
import fade.VisibilityEffect
import fadekey.ContentKey
import geo.Geometry
import geometry.Vec2
import holders.ActionScreens
import holders.SaveableHolders
import hostwidgets.HostWidgets
import icons.ProductIcons
import io.sentry.SentryOptions
import java.time.Duration
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import keyhash.KeyHashWriter
import kotlinx.serialization.json.JsonPrimitive
import lambdas.ComposableLambdas
import material.Dividers
import material.TextLayoutAdapter
import material.Texts
import measure.ScaleModes
import nav.BackStackEntry
import nav.ControllerNavigatorState
import nav.ControllerViewModel
import nav.GraphBuilder
import nav.NavUtils
import nav.OptionLambdas
import nav.RouteController
import nav.RouteGraph
import nav.RouteNavigator
import nav.RouteNode
import nav.RouteOptions
import nav.SavedEntryState
import navcompose.AnimateToEffect
import navcompose.BackHandlerEffect
import navcompose.EffectLambda
import navcompose.NavHostGraphRestart
import navcompose.NavHostRestart
import navcompose.NavLambdas
import navcompose.PopupNavigator
import navcompose.ScreenNavigator
import navcompose.SeekEffect
import navcompose.TransitionFactory
import navcompose.TransitionSettledEffect
import navcompose.TransitionSpecLambda
import navopts.DeepLinkPopLambda
import node.NodeOps
import ownerlocals.OwnerLocals
import pagelambdas.PageBodyLambda
import pagerestart.PageRestart
import parcels.SafeParcelData
import partyindex.PartyIndex
import partyload.PartiesLoadEffect
import partyview.PartyLayout
import places.GeoPoint
import places.LocationSlot
import places.MapItem
import places.NoGeometry
import places.ScheduleData
import places.SchedulePeriod
import places.ScheduleType
import preconditions.Requirements
import productrestart.ProductRowRestart
import prompt.PromptViewModel
import promptrestart.PromptRestart
import provider.IntentRequest
import provider.ViewModelLookup
import restart.RestartLambda
import routerlambdas.RouterLambda
import routing.ScreenRouter
import rows.StatusRowRestart
import runtime.Effects
import runtime.FloatHolder
import runtime.MutableValue
import runtime.ObservedValue
import runtime.SlotDefaults
import runtime.UiComposer
import runtime.UiComposerImpl
import safety.SafeBlock
import search.BinarySearch
import serial.NullableWrapper
import shapes.Shapes
import account.model.Product
import sorting.SlotComparator
import sparse.SparseCompaction
import storeowners.StoreOwners
import stringgroups.StringGroups
import support.Logs
import support.PageParts
import support.Scrolls
import support.ViewModels
import tasks.TaskStack
import text.StyleCopies
import textutil.StringBuilders
import app.theme.AppColors
import theme.AppTypography
import ui.Alignments
import ui.ContentAlign
import ui.EmptyModifier
import ui.ModifierChain
import ui.ModifierMaterializer
import vmlambdas.ViewModelAction
import runtime.isSkipping
import runtime.beginRestartGroup
import runtime.beginReplaceGroup
import runtime.beginReplaceableGroup
import runtime.beginMovableGroup
import runtime.beginDefaults
import runtime.isDefaultsInvalid
import runtime.beginNode
import runtime.endGroup
import runtime.currentLocalMap
import runtime.changedInt
import runtime.changedFloat
import runtime.changedBoolean
import runtime.floatValue
import androidx.compose.ui.platform.LocalContext

abstract class UiHelpers : HelperContract {
    companion object {
        const val ZERO = 0

        /**
         * Builds the navigation graph from builder and composes it through setGraph. The graph is
         * remembered and rebuilt only when route, startDestination or builder reads changed, or on
         * the first composition, so recompositions caused by the modifier or the transition
         * lambdas reuse the same RouteGraph instance.
         */
        @JvmStatic
        fun navHost(
            navController: RouteController,
            startDestination: String,
            modifier: ModifierChain,
            contentAlignment: ContentAlign,
            route: String?,
            enterTransition: (Any?) -> Any?,
            exitTransition: (Any?) -> Any?,
            popEnterTransition: (Any?) -> Any?,
            popExitTransition: (Any?) -> Any?,
            builder: (Any?) -> Any?,
            composer: UiComposer,
            changed: Int,
            changed1: Int
        ) {
            // Each composable helper here casts the composer to UiComposerImpl, so any other
            // implementation throws ClassCastException at this point.
            val impl = composer as UiComposerImpl
            impl.beginRestartGroup(1840250294)
            // Each parameter owns a 3-bit field of changed, starting at bit 1 for the first;
            // within a field, 4 (shifted to its position) means different and 2 means same. When
            // the caller already filled a field, no check is made; otherwise the composer compares
            // the argument with the one stored last time. Example: changed = 0 and navController
            // unchanged gives dirty = 2.
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedInstance(navController)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(startDestination)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(contentAlignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(route)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(enterTransition)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(exitTransition)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(popEnterTransition)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (impl.changedInstance(popExitTransition)) 67108864 else 33554432)
            }
            // The tenth field is checked against a constant null argument, so it is filled the
            // same way as the others and takes part in the skip test.
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (impl.changedInstance(null)) 536870912 else 268435456)
            }
            // builder does not fit in the first mask and takes the first field of a second mask,
            // dirty1, filled by the same rule.
            val dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (impl.changedInstance(builder)) 4 else 2)
            } else {
                changed1
            }
            // Skips only when bit 0 (forced recomposition) is clear and every field, builder's
            // included, has its same bit: 0x12492493 picks bit 0 plus the low bit of each of the
            // ten fields, and 306783378 is that pattern without bit 0. One different argument,
            // such as route giving 16384 instead of 8192, clears its bit and the body runs.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // Nothing is computed between beginDefaults and endDefaults here; when bit 0 is
                // set and the stored defaults are still valid, skipToGroupEnd moves past the
                // group.
                impl.beginDefaults()
                if ((changed and 1) != 0 && !impl.isDefaultsInvalid()) {
                    impl.skipToGroupEnd()
                }
                impl.endDefaults()
                // Non-zero when route's field reads different (masked value 16384),
                // startDestination's reads different (32) or builder's reads different (4 in
                // dirty1); these are the three inputs GraphBuilder is built from.
                val invalid = (if ((dirty and 0xe000) == 16384) 1 else 0) or
                    (if ((dirty and 0x70) == 32) 1 else 0) or
                    (if ((dirty1 and 0xe) != 4) 0 else 1)
                var graphSlot = impl.rememberedValue()
                // A new graph is built when those inputs changed or nothing is stored yet;
                // GraphBuilder receives the controller's navigators, and builder fills it before
                // build(). Any other recomposition reuses the remembered graph.
                if (invalid != 0 || graphSlot === SlotDefaults.EMPTY) {
                    val navigators = navController.navigators
                    val graphBuilder = GraphBuilder(navigators, startDestination, route)
                    builder.invoke(graphBuilder)
                    graphSlot = graphBuilder.build()
                    impl.updateRememberedValue(graphSlot)
                }
                val graph = graphSlot as RouteGraph
                // Remaps dirty to setGraph's parameter order: navController, modifier and
                // contentAlignment keep their fields (0x1f8e), the graph's field is left zero so
                // setGraph checks it itself, and route is dropped, so each later field moves down
                // one slot through the shift by 3. Example: enterTransition's different bit 131072
                // becomes 16384, which is setGraph's different bit for enterTransition.
                val shifted = dirty shr 3
                setGraph(
                    navController, graph, modifier, contentAlignment,
                    enterTransition, exitTransition, popEnterTransition, popExitTransition, impl,
                    (dirty and 0x1f8e) or (shifted and 0xe000) or (0x70000 and shifted) or
                        (0x380000 and shifted) or (0x1c00000 and shifted) or (shifted and 0xe000000)
                )
            }
            // When a restart scope exists it receives NavHostRestart with the original arguments
            // and both masks, so this call alone can be replayed later.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = NavHostRestart(
                    navController, startDestination, modifier, contentAlignment, route,
                    enterTransition, exitTransition, popEnterTransition, popExitTransition, builder,
                    changed, changed1
                )
            }
        }

        /**
         * Attaches graph to navController and composes the current entry with animated
         * transitions, a predictive-back handler and the dialog host. For a graph not equal to the
         * current one it binds the controller to a ControllerViewModel from the owner's store,
         * clears the previous graph, restores any saved back stack, attaches navigators and then
         * navigates either to the intent's deep link or to the graph's start; for an equal graph
         * it swaps node instances in place. Drawing needs a navigator registered as "composable",
         * and dialogs one registered as "dialog"; without them the function returns early.
         */
        @JvmStatic
        fun setGraph(
            navController: RouteController,
            graph: RouteGraph,
            modifier: ModifierChain,
            contentAlignment: ContentAlign,
            enterTransition: (Any?) -> Any?,
            exitTransition: (Any?) -> Any?,
            popEnterTransition: (Any?) -> Any?,
            popExitTransition: (Any?) -> Any?,
            composer: UiComposer,
            changed: Int
        ) {
            val impl = composer as UiComposerImpl
            impl.beginRestartGroup(-1964664536)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedInstance(navController)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(graph)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(contentAlignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedInstance(enterTransition)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(exitTransition)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.changedInstance(popEnterTransition)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (impl.changedInstance(popExitTransition)) 8388608 else 4194304)
            }
            dirty = if ((changed and 0x6000000) == 0) {
                dirty or (if (impl.changedInstance(null)) 67108864 else 33554432)
            } else {
                dirty
            }
            // Skips when bit 0 is clear and all nine fields read same; 0x2492493 selects bit 0
            // plus the low bit of each field and 38347922 is that pattern without bit 0. Called
            // from navHost the graph's field arrives as zero, so its changedInstance check runs on
            // every composition.
            if ((0x2492493 and dirty) == 38347922 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                impl.beginDefaults()
                if ((changed and 1) != 0 && !impl.isDefaultsInvalid()) {
                    impl.skipToGroupEnd()
                }
                impl.endDefaults()
                // The lifecycle owner read here is used further down as the key and one of the
                // inputs of the lifecycle effect.
                val lifecycleOwner = impl.consume(OwnerLocals.LIFECYCLE_OWNER) as androidx.lifecycle.LifecycleOwner
                // A ViewModelStoreOwner must be in scope; without one this throws before any
                // navigation state is touched.
                val storeOwner = StoreOwners.current(impl)
                    ?: throw IllegalStateException("NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner")
                val viewModelStore = storeOwner.viewModelStore
                val currentViewModel = navController.viewModel
                val factory = ControllerViewModel.FACTORY
                val emptyExtras = EmptyExtras.INSTANCE
                val lookup = ViewModelLookup(viewModelStore, factory, emptyExtras)
                val modelClass = ControllerViewModel::class
                val className = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Looks up the ControllerViewModel under the key format of ViewModelProvider's
                // default key (prefix plus qualified class name) and compares it with the
                // controller's current one; equality means the controller already uses this
                // owner's store.
                val sameStore = currentViewModel ==
                    lookup.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as ControllerViewModel
                val backQueue = navController.backQueue
                // Switching the controller to this store is allowed only while the back queue is
                // empty, otherwise it throws; the same lookup is then repeated and its result
                // assigned to navController.viewModel.
                if (!sameStore) {
                    if (!backQueue.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    val storeLookup = ViewModelLookup(viewModelStore, factory, emptyExtras)
                    val storeModelClass = ControllerViewModel::class
                    val storeClassName = storeModelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    navController.viewModel = storeLookup.get(
                        storeModelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:" + storeClassName
                    ) as ControllerViewModel
                }
                // A controller whose host state is DESTROYED may not take a new graph while
                // entries remain; an empty back queue passes this check even when destroyed.
                if (!backQueue.isEmpty() && navController.hostState() == androidx.lifecycle.q.DESTROYED) {
                    throw IllegalStateException("You cannot set a new graph on a NavController with entries on the back stack after the NavController has been destroyed. Please ensure that your NavHost has the same lifetime as your NavController.")
                }
                // Graph equality, not identity, picks the branch: an unequal graph goes through
                // full setup and start navigation, an equal one only has its nodes swapped into
                // the existing graph further down.
                val sameGraph = navController.graph == graph
                val navigators = navController.navigators
                if (!sameGraph) {
                    val previousGraph: RouteNode? = navController.graph
                    val navigatorStates = navController.navigatorStates
                    if (previousGraph != null) {
                        // Iterates over a copy of the saved back stack ids, so restoreSaved and
                        // popTo may change the map during the loop without breaking the iteration.
                        // Every navigator state is flagged as restoring just for the duration of
                        // each restoreSaved call, and a restored stack is popped again toward its
                        // own id.
                        for (id in ArrayList<Int>(navController.savedBackStackIds.keys)) {
                            for (state in navigatorStates.values) {
                                (state as ControllerNavigatorState).restoring = true
                            }
                            val restored = navController.restoreSaved(id, null, NavUtils.navOptions(OptionLambdas.RESTORE))
                            for (state in navigatorStates.values) {
                                (state as ControllerNavigatorState).restoring = false
                            }
                            if (restored) {
                                navController.popTo(id, true, false)
                            }
                        }
                        // After the saved stacks, pops toward the old root graph's id before the
                        // new graph is assigned.
                        navController.popTo(previousGraph.id, true, false)
                    }
                    navController.graph = graph
                    val savedNavigatorState = navController.savedNavigatorState
                    if (savedNavigatorState != null) {
                        val names = savedNavigatorState.getStringArrayList("android-support-nav:controller:navigatorState:names")
                        if (names != null) {
                            for (name in names) {
                                navigators.navigatorFor(name)
                                savedNavigatorState.getBundle(name)
                            }
                        }
                    }
                    val savedBackStack = navController.savedBackStack
                    val context = navController.context
                    // A saved back stack is rebuilt entry by entry in its stored order; each
                    // destination must be found from the new graph or the restore throws with the
                    // destination's display name and the current destination.
                    if (savedBackStack != null) {
                        for (parcelable in savedBackStack) {
                            val entryState = parcelable as SavedEntryState
                            val destinationId = entryState.destinationId
                            val destination = navController.findDestination(destinationId, null)
                            if (destination == null) {
                                val name = NavUtils.displayName(context, destinationId)
                                throw IllegalStateException(
                                    StringBuilders.of(
                                        "Restoring the Navigation back stack failed: destination ",
                                        name,
                                        " cannot be found from the current destination "
                                    ).append(navController.currentDestination()).toString()
                                )
                            }
                            // Each entry is recreated against the controller's current host state
                            // and view model, appended to the back queue and pushed to its
                            // navigator's state, which is created on demand and cached in
                            // navigatorStates.
                            val entry = entryState.instantiate(context, destination, navController.hostState(), navController.viewModel)
                            val navigator = navigators.navigatorFor(destination.navigatorName)
                            var state = navigatorStates[navigator]
                            if (state == null) {
                                state = ControllerNavigatorState(navController, navigator)
                                navigatorStates[navigator] = state
                            }
                            val navigatorState = state as ControllerNavigatorState
                            backQueue.addLast(entry)
                            navigatorState.push(entry)
                            // Entries whose destination has a parent graph are linked to the back
                            // stack entry found for that parent's id.
                            val parent = entry.destination.parent
                            if (parent != null) {
                                navController.linkChildToParent(entry, navController.entryFor(parent.id))
                            }
                        }
                        // savedBackStack is cleared after the refresh, so a later call with
                        // another graph does not restore the same list again.
                        navController.refreshCallback()
                        navController.savedBackStack = null
                    }
                    val unattached = ArrayList<RouteNavigator>()
                    // Iterates over a snapshot of the navigator map; each navigator not yet
                    // attached gets a ControllerNavigatorState (reused from navigatorStates when
                    // present) and is marked attached, while navigators already attached keep the
                    // state they have.
                    for (candidate in navigators.navigatorMap.toMap().values) {
                        if (!(candidate as RouteNavigator).attached) {
                            unattached.add(candidate)
                        }
                    }
                    for (navigator in unattached) {
                        var state = navigatorStates[navigator]
                        if (state == null) {
                            state = ControllerNavigatorState(navController, navigator)
                            navigatorStates[navigator] = state
                        }
                        val navigatorState = state as ControllerNavigatorState
                        navigator.state = navigatorState
                        navigator.attached = true
                    }
                    // Initial navigation happens only with a graph set and an empty back queue;
                    // with restored entries the else branch calls dispatchChange instead.
                    if (navController.graph != null && backQueue.isEmpty()) {
                        // Falls back to the graph's start when no deep link was taken over
                        var handled = false
                        // The activity's intent is read for a deep link only while deepLinkHandled
                        // is false; both in-place navigation branches below set it to true.
                        if (!navController.deepLinkHandled) {
                            val activity = navController.activity
                            if (activity != null) {
                                val intent = activity.intent
                                if (intent != null) {
                                    val extras = intent.extras
                                    var deepLinkIds: IntArray? = if (extras != null) {
                                        // A failure while reading the id array is logged and
                                        // treated as no ids, so the intent falls back to URI
                                        // matching and then to the start destination.
                                        try {
                                            extras.getIntArray("android-support-nav:controller:deepLinkIds")
                                        } catch (e: Exception) {
                                            Logs.warn("NavController", "handleDeepLink() could not extract deepLink from " + intent, e)
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                    var deepLinkArgs: ArrayList<Parcelable>? = if (extras != null) {
                                        extras.getParcelableArrayList<Parcelable>("android-support-nav:controller:deepLinkArgs")
                                    } else {
                                        null
                                    }
                                    // globalArgs collects arguments shared by every entry of the
                                    // deep link: the extras bundle first, then any arguments from
                                    // a URI match.
                                    val globalArgs = Bundle()
                                    val deepLinkExtras = if (extras != null) {
                                        extras.getBundle("android-support-nav:controller:deepLinkExtras")
                                    } else {
                                        null
                                    }
                                    if (deepLinkExtras != null) {
                                        globalArgs.putAll(deepLinkExtras)
                                    }
                                    // Without explicit ids the intent itself is matched against
                                    // the top graph; a match supplies the id chain through
                                    // buildDeepLinkIds, its arguments with defaults added go into
                                    // globalArgs, and the per-entry argument list is dropped.
                                    if (deepLinkIds == null || deepLinkIds.isEmpty()) {
                                        val topGraph = navController.topGraph(backQueue)
                                        val match = topGraph.matchDeepLink(IntentRequest(intent), true, topGraph)
                                        if (match != null) {
                                            val matchedDestination = match.destination
                                            deepLinkIds = matchedDestination.buildDeepLinkIds(null)
                                            val matchArgs = matchedDestination.addDefaultArgs(match.matchingArgs)
                                            if (matchArgs != null) {
                                                globalArgs.putAll(matchArgs)
                                            }
                                            deepLinkArgs = null
                                        }
                                    }
                                    // Before navigating, the id chain is checked against the
                                    // graph: the first id must be the root graph's own id and each
                                    // later id is searched from the current graph cursor. The
                                    // first id not found stops the check and is kept as a display
                                    // name for the log below.
                                    if (deepLinkIds != null && deepLinkIds.isNotEmpty()) {
                                        var graphCursor = navController.graph
                                        var missing: String? = null
                                        for (index in deepLinkIds.indices) {
                                            val destinationId = deepLinkIds[index]
                                            val node: RouteNode? = if (index == 0) {
                                                if (navController.graph!!.id == destinationId) navController.graph else null
                                            } else {
                                                graphCursor!!.findNode(destinationId, graphCursor, null, false)
                                            }
                                            if (node == null) {
                                                missing = NavUtils.displayName(context, destinationId)
                                                break
                                            }
                                            // For a graph that is not the last id, the cursor
                                            // moves into it and then down through start
                                            // destinations as long as they are graphs themselves.
                                            // Example: ids [root, A, screen] where A starts at
                                            // nested graph B: screen is searched with B as the
                                            // cursor.
                                            if (index != deepLinkIds.size - 1 && node is RouteGraph) {
                                                graphCursor = node
                                                while (graphCursor!!.findNode(graphCursor.startId, graphCursor, null, false) is RouteGraph) {
                                                    graphCursor = graphCursor.findNode(graphCursor.startId, graphCursor, null, false) as RouteGraph
                                                }
                                            }
                                        }
                                        // All ids resolved: the intent is stored in globalArgs,
                                        // then each entry gets a bundle holding globalArgs plus
                                        // its own bundle from deepLinkArgs at the same index.
                                        // Example: three ids with deepLinkArgs [null, b1, null]
                                        // give three bundles, only the second with b1's keys
                                        // added.
                                        if (missing == null) {
                                            handled = true
                                            globalArgs.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
                                            val count = deepLinkIds.size
                                            val args = arrayOfNulls<Bundle>(count)
                                            for (index in 0 until count) {
                                                val entryArgs = Bundle()
                                                entryArgs.putAll(globalArgs)
                                                if (deepLinkArgs != null) {
                                                    val extraArgs = deepLinkArgs[index] as Bundle?
                                                    if (extraArgs != null) {
                                                        entryArgs.putAll(extraArgs)
                                                    }
                                                }
                                                args[index] = entryArgs
                                            }
                                            // The flags pick the mode: 0x10000000 is
                                            // FLAG_ACTIVITY_NEW_TASK and 0x8000 (32768) is
                                            // FLAG_ACTIVITY_CLEAR_TASK. NEW_TASK without
                                            // CLEAR_TASK restarts the task, NEW_TASK with it
                                            // navigates in place through every id, and no NEW_TASK
                                            // navigates only to the last id.
                                            val flags = intent.flags
                                            val newTask = 0x10000000 and flags
                                            if (newTask != 0 && (flags and 0x8000) == 0) {
                                                // Restart the task so the deep link gets a proper back stack
                                                intent.addFlags(32768)
                                                // The new task holds the component's parent stack
                                                // followed by this intent; the current activity
                                                // finishes with no transition animation, so handled
                                                // is true while no navigation happens in this
                                                // instance.
                                                val taskStack = TaskStack(context)
                                                var component = intent.component
                                                if (component == null) {
                                                    component = intent.resolveActivity(taskStack.context.packageManager)
                                                }
                                                if (component != null) {
                                                    taskStack.addParentStack(component)
                                                }
                                                taskStack.intents.add(intent)
                                                taskStack.start()
                                                activity.finish()
                                                activity.overridePendingTransition(0, 0)
                                            } else if (newTask != 0) {
                                                // With CLEAR_TASK already set, any existing back
                                                // stack is popped toward the root graph first, then
                                                // each id is navigated to in order with its own
                                                // bundle, so every destination in the chain becomes
                                                // an entry.
                                                if (!backQueue.isEmpty()) {
                                                    navController.popTo(navController.graph!!.id, true, false)
                                                }
                                                var index = 0
                                                while (index < deepLinkIds.size) {
                                                    val destinationId = deepLinkIds[index]
                                                    val next = index + 1
                                                    val entryArgs = args[index]
                                                    // findDestination is a separate lookup from the
                                                    // check above; a miss here throws with the display
                                                    // name instead of logging.
                                                    val destination = navController.findDestination(destinationId, null)
                                                    if (destination == null) {
                                                        val name = NavUtils.displayName(context, destinationId)
                                                        throw IllegalStateException(
                                                            StringBuilders.of(
                                                                "Deep Linking failed: destination ",
                                                                name,
                                                                " cannot be found from the current destination "
                                                            ).append(navController.currentDestination()).toString()
                                                        )
                                                    }
                                                    navController.navigateTo(
                                                        destination,
                                                        entryArgs,
                                                        NavUtils.navOptions(DeepLinkPopLambda(28, destination, navController))
                                                    )
                                                    index = next
                                                }
                                                navController.deepLinkHandled = true
                                            } else {
                                                // Without NEW_TASK the chain is walked with the same
                                                // graph-descending rule as the check above, but only
                                                // the last id is navigated to, with options that
                                                // carry the root graph's id; earlier ids only move
                                                // the parent cursor.
                                                var parentGraph = navController.graph
                                                for (index in 0 until deepLinkIds.size) {
                                                    val destinationId = deepLinkIds[index]
                                                    val entryArgs = args[index]
                                                    val node: RouteNode? = if (index == 0) {
                                                        navController.graph
                                                    } else {
                                                        parentGraph!!.findNode(destinationId, parentGraph, null, false)
                                                    }
                                                    if (node == null) {
                                                        val name = NavUtils.displayName(context, destinationId)
                                                        throw IllegalStateException(
                                                            "Deep Linking failed: destination " + name +
                                                                " cannot be found in graph " + parentGraph
                                                        )
                                                    }
                                                    if (index != deepLinkIds.size - 1) {
                                                        if (node is RouteGraph) {
                                                            parentGraph = node
                                                            while (parentGraph!!.findNode(parentGraph.startId, parentGraph, null, false) is RouteGraph) {
                                                                parentGraph = parentGraph.findNode(parentGraph.startId, parentGraph, null, false) as RouteGraph
                                                            }
                                                        }
                                                    } else {
                                                        val rootId = navController.graph!!.id
                                                        navController.navigateTo(
                                                            node,
                                                            entryArgs,
                                                            RouteOptions(false, false, rootId, true, false, 0, 0)
                                                        )
                                                    }
                                                }
                                                navController.deepLinkHandled = true
                                            }
                                        } else {
                                            // An unresolved id leaves handled false, so after this
                                            // log the controller still navigates to the graph's
                                            // start.
                                            Log.i(
                                                "NavController",
                                                "Could not find destination " + missing +
                                                    " in the navigation graph, ignoring the deep link from " + intent
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // The fallback start navigates to the root graph itself with no arguments
                        // and no options.
                        if (!handled) {
                            navController.navigateTo(navController.graph!!, null, null)
                        }
                    } else {
                        navController.dispatchChange()
                    }
                } else {
                    // Same graph: swap in the new nodes and re-point the back stack entries
                    val nodes = graph.nodes
                    val size = nodes.size()
                    for (i in 0 until size) {
                        val node = nodes.valueAt(i) as RouteNode
                        val key = navController.graph!!.nodes.keyAt(i)
                        val target = navController.graph!!.nodes
                        // Compacts the target first when it has pending garbage, so the binary
                        // search runs over its live keys; a key not found (negative position)
                        // leaves the old node in place.
                        if (target.hasGarbage) {
                            SparseCompaction.gc(target)
                        }
                        val keys = target.keys
                        val position = BinarySearch.find(target.count, key, keys)
                        if (position >= 0) {
                            val values = target.values
                            val previous = values[position]
                            values[position] = node
                        }
                    }
                    // Each back stack entry's destination is re-resolved from the root down its
                    // hierarchy, so entries point at the node instances now stored in the graph.
                    for (entry in backQueue) {
                        val hierarchy = NavUtils.hierarchy(entry.destination).toList()
                        var current: RouteNode = navController.graph!!
                        for (node in hierarchy.asReversed()) {
                            // The root itself is the starting point and is skipped; once the walk
                            // reaches a node that is not a graph there is nothing to search in, so
                            // the remaining ancestors are passed over.
                            if (node == navController.graph && current == graph || current !is RouteGraph) {
                                continue
                            }
                            val parentGraph = current as RouteGraph
                            // findNode must succeed for every id in an entry's hierarchy; a
                            // missing id throws NullPointerException through the non-null
                            // assertion.
                            current = parentGraph.findNode(node.id, parentGraph, null, false)!!
                        }
                        entry.destination = current
                    }
                }
                // Without a navigator registered as "composable" nothing is drawn: the restart
                // group is closed before returning so the group structure stays balanced, and the
                // restart is registered with trailing argument 1.
                val screenNavigator = navigators.navigatorFor("composable") as? ScreenNavigator
                if (screenNavigator == null) {
                    val scope = impl.endRestartGroup()
                    if (scope != null) {
                        scope.block = NavHostGraphRestart(
                            navController, graph, modifier, contentAlignment,
                            enterTransition, exitTransition, popEnterTransition, popExitTransition, changed, 1
                        )
                    }
                    return
                }
                // The navigator's back stack is collected as state; its value is read below for
                // canGoBack and as a key of the back handler and seek effect.
                val backStack = Effects.collectAsValue(screenNavigator.navState().backStackFlow, impl)
                // progress and inPredictiveBack are created once and shared by the back handler,
                // the enter and exit factories, the seek effect, the transition spec and the entry
                // content.
                var progressSlot = impl.rememberedValue()
                val emptySlot = SlotDefaults.EMPTY
                if (progressSlot === emptySlot) {
                    progressSlot = FloatHolder(0.0f)
                    impl.updateRememberedValue(progressSlot)
                }
                val progress = progressSlot as FloatHolder
                var predictiveSlot = impl.rememberedValue()
                if (predictiveSlot === emptySlot) {
                    predictiveSlot = Effects.mutableValueOf(false)
                    impl.updateRememberedValue(predictiveSlot)
                }
                val inPredictiveBack = predictiveSlot as MutableValue
                // Back handling is enabled only with at least two entries; a stack of size 1
                // passes false to the predictive back helper.
                val canGoBack = (backStack.value as List<*>).size > 1
                val backChanged = impl.changed(backStack) or impl.changed(screenNavigator)
                var backHandler = impl.rememberedValue()
                // The handler lambda is rebuilt when the back stack state or the navigator
                // changes, and goes to the predictive back helper together with canGoBack.
                if (backChanged || backHandler === emptySlot) {
                    backHandler = BackHandlerEffect(screenNavigator, backStack, progress, inPredictiveBack, null)
                    impl.updateRememberedValue(backHandler)
                }
                BackHandlers.predictive(canGoBack, backHandler as (Any?, Any?) -> Any?, impl, 0)
                val ownerChanged = impl.changedInstance(navController) or impl.changedInstance(lifecycleOwner)
                var lifecycleEffect = impl.rememberedValue()
                if (ownerChanged || lifecycleEffect === emptySlot) {
                    // A disposable effect keyed on the lifecycle owner runs EffectLambda with the
                    // controller and that owner; the lambda itself is rebuilt when either instance
                    // changes.
                    lifecycleEffect = EffectLambda(0, navController, lifecycleOwner)
                    impl.updateRememberedValue(lifecycleEffect)
                }
                Effects.disposableEffect(lifecycleOwner, lifecycleEffect as (Any?) -> Any?, impl)
                val saveableHolder = SaveableHolders.remember(impl)
                val visibleEntriesState = Effects.collectAsValue(navController.visibleEntriesFlow, impl)
                var visibleSlot = impl.rememberedValue()
                if (visibleSlot === emptySlot) {
                    // visibleEntries is a derived value over the controller's visible-entries
                    // state, created once; backStackEntry is its last element, or null when the
                    // list is empty, which skips the whole transition block.
                    visibleSlot = Effects.derivedValueOf(StateReader(visibleEntriesState, 4))
                    impl.updateRememberedValue(visibleSlot)
                }
                val visibleEntries = visibleSlot as ObservedValue
                val backStackEntry = (visibleEntries.value as List<*>).lastOrNull() as BackStackEntry?
                var zIndexSlot = impl.rememberedValue()
                if (zIndexSlot === emptySlot) {
                    // zIndices is one remembered mutable map shared by the transition spec and the
                    // settled effect; it is held here only as a Map.
                    zIndexSlot = LinkedHashMap<Any?, Any?>()
                    impl.updateRememberedValue(zIndexSlot)
                }
                val zIndices = zIndexSlot as Map<*, *>
                // Opened in both cases and closed after the if, so the group structure is the same
                // whether or not an entry is visible.
                impl.beginReplaceGroup(653365120)
                if (backStackEntry != null) {
                    // The enter factory is rebuilt when the navigator changes or either enter
                    // lambda reads different: popEnterTransition is compared again with changed
                    // when its field is not known, or counts as changed when its field reads
                    // different, and enterTransition counts when its field equals 16384. The
                    // factory gets both lambdas and inPredictiveBack.
                    val enterChanged = impl.changed(screenNavigator) or
                        ((((dirty and 0x380000) xor 0x180000) > 1048576 && impl.changed(popEnterTransition)) ||
                            (dirty and 0x180000) == 1048576) or
                        ((dirty and 0xe000) == 16384)
                    var enterSlot = impl.rememberedValue()
                    if (enterChanged || enterSlot === emptySlot) {
                        val factoryLambda = TransitionFactory(screenNavigator, popEnterTransition, enterTransition, inPredictiveBack, 0)
                        impl.updateRememberedValue(factoryLambda)
                        enterSlot = factoryLambda
                    }
                    val finalEnter = enterSlot as (Any?) -> Any?
                    val exitChanged = impl.changed(screenNavigator) or
                        ((((dirty and 0x1c00000) xor 0xc00000) > 8388608 && impl.changed(popExitTransition)) ||
                            (dirty and 0xc00000) == 8388608) or
                        ((dirty and 0x70000) == 131072)
                    // Same rule for exit: rebuilt on a navigator change, when popExitTransition's
                    // field is not known and changed reports a change or the field reads different
                    // (8388608), or when exitTransition's field reads different (131072).
                    var exitSlot = impl.rememberedValue()
                    if (exitChanged || exitSlot === emptySlot) {
                        val factoryLambda = TransitionFactory(screenNavigator, popExitTransition, exitTransition, inPredictiveBack, 1)
                        impl.updateRememberedValue(factoryLambda)
                        exitSlot = factoryLambda
                    }
                    val finalExit = exitSlot as (Any?) -> Any?
                    val sizeChanged = if ((dirty and 0xe000000) == 67108864) 1 else 0
                    var sizeSlot = impl.rememberedValue()
                    if (sizeChanged != 0 || sizeSlot === emptySlot) {
                        sizeSlot = NavLambdas(1, 1)
                        impl.updateRememberedValue(sizeSlot)
                    }
                    val finalSize = sizeSlot as (Any?) -> Any?
                    val navigatorChanged = impl.changed(screenNavigator)
                    var disposeSlot = impl.rememberedValue()
                    if (navigatorChanged || disposeSlot === emptySlot) {
                        // A disposable effect keyed on the constant true, with the visible entries
                        // and the navigator; a changed navigator only swaps the remembered lambda.
                        disposeSlot = EffectLambda(1, visibleEntries, screenNavigator)
                        impl.updateRememberedValue(disposeSlot)
                    }
                    Effects.disposableEffect(true, disposeSlot as (Any?) -> Any?, impl)
                    var targetSlot = impl.rememberedValue()
                    // The TargetState is created once with the first visible entry; later entries
                    // reach it through the effects below, not by recreating it.
                    if (targetSlot === emptySlot) {
                        targetSlot = TargetState(backStackEntry)
                        impl.updateRememberedValue(targetSlot)
                    }
                    val transitionTarget = targetSlot as TargetState
                    val transition = Transitions.update(transitionTarget, "entry", impl, 56)
                    // During a predictive back gesture the transition is driven by progress;
                    // otherwise it animates to backStackEntry. The two branches use different
                    // group keys, so switching between them drops the other branch's remembered
                    // effect lambda.
                    if (unwrapBoolean(inPredictiveBack)) {
                        impl.beginReplaceGroup(-1218260648)
                        val progressKey = progress.floatValue()
                        val seekChanged = impl.changed(backStack) or impl.changedInstance(transitionTarget)
                        var seekSlot = impl.rememberedValue()
                        if (seekChanged || seekSlot === emptySlot) {
                            seekSlot = SeekEffect(transitionTarget, backStack, progress, null)
                            impl.updateRememberedValue(seekSlot)
                        }
                        // Keyed on the current progress float, so each new progress value launches
                        // the seek effect again.
                        Effects.launchedEffect(seekSlot as (Any?, Any?) -> Any?, impl, progressKey)
                        impl.endGroup(false)
                    } else {
                        impl.beginReplaceGroup(-1218005611)
                        val animateChanged = impl.changedInstance(transitionTarget) or
                            impl.changedInstance(backStackEntry) or impl.changed(transition)
                        var animateSlot = impl.rememberedValue()
                        if (animateChanged || animateSlot === emptySlot) {
                            animateSlot = AnimateToEffect(transitionTarget, backStackEntry, transition, null)
                            impl.updateRememberedValue(animateSlot)
                        }
                        // Keyed on backStackEntry, so each new top entry launches a fresh
                        // animation toward it.
                        Effects.launchedEffect(animateSlot as (Any?, Any?) -> Any?, impl, backStackEntry)
                        impl.endGroup(false)
                    }
                    // The transition spec is rebuilt when the map instance, the navigator or any
                    // of the three remembered lambdas changes; an unchanged caller therefore
                    // reuses the spec.
                    val specChanged = impl.changedInstance(zIndices) or impl.changed(screenNavigator) or
                        impl.changed(finalEnter) or impl.changed(finalExit) or impl.changed(finalSize)
                    var specSlot = impl.rememberedValue()
                    if (specChanged || specSlot === emptySlot) {
                        specSlot = TransitionSpecLambda(zIndices, screenNavigator, finalEnter, finalExit, finalSize, visibleEntries, inPredictiveBack)
                        impl.updateRememberedValue(specSlot)
                    }
                    // The mask for this call moves modifier's field from slot 2 to slot 1 ((dirty
                    // shr 3) and 0x70) and keeps contentAlignment's field in slot 3 (0x1c00),
                    // matching this call's argument order; 0x36000 sets fixed bits in slots 4 and
                    // 5.
                    androidx.compose.animation.a_2.b(
                        transition, modifier, specSlot as (Any?) -> Any?, contentAlignment, NavLambdas.CONTENT_KEY,
                        ComposableLambdas.create(
                            820763100,
                            EntryContent(transitionTarget, backStackEntry, saveableHolder, inPredictiveBack, visibleEntries, 1),
                            impl
                        ),
                        impl,
                        ((dirty shr 3) and 0x70) or 0x36000 or (dirty and 0x1c00)
                    )
                    // The settled effect is keyed on the transition's current and target states,
                    // so it launches again whenever either changes, for example when current
                    // catches up with target at the end of an animation.
                    val currentState = transition.transitionSource.currentValue()
                    val targetState = transition.targetValue.value
                    val settledChanged = impl.changed(transition) or impl.changedInstance(navController) or
                        impl.changed(screenNavigator) or impl.changedInstance(zIndices)
                    var settledSlot = impl.rememberedValue()
                    if (settledChanged || settledSlot === emptySlot) {
                        val settledEffect = TransitionSettledEffect(transition, navController, zIndices, visibleEntries, screenNavigator, null)
                        impl.updateRememberedValue(settledEffect)
                        settledSlot = settledEffect
                    }
                    Effects.launchedEffectWithKeys(currentState, targetState, settledSlot as (Any?, Any?) -> Any?, impl)
                }
                impl.endGroup(false)
                // Dialogs need a navigator registered as "dialog"; without it the function returns
                // after closing the restart group, registering the restart with trailing argument
                // 2.
                val dialogNavigator = navigators.navigatorFor("dialog") as? PopupNavigator
                if (dialogNavigator == null) {
                    val scope = impl.endRestartGroup()
                    if (scope != null) {
                        scope.block = NavHostGraphRestart(
                            navController, graph, modifier, contentAlignment,
                            enterTransition, exitTransition, popEnterTransition, popExitTransition, changed, 2
                        )
                    }
                    return
                }
                // Dialog destinations are composed after the entry transition, inside the same
                // restart group.
                HostWidgets.dialogHost(dialogNavigator, impl, 0)
            }
            // Normal exit path; the restart carries trailing argument 0, while the two early
            // returns pass 1 and 2.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = NavHostGraphRestart(
                    navController, graph, modifier, contentAlignment,
                    enterTransition, exitTransition, popEnterTransition, popExitTransition, changed, 0
                )
            }
        }

        /**
         * Returns a FadeContent remembered inside a movable group keyed by key.id, so its slots
         * are tied to that key rather than to call position. A visibility state seeded with
         * initialVisibility drives an animated alpha, and a launched effect built from
         * VisibilityEffect receives that state and targetVisibility.
         */
        @JvmStatic
        fun createAlphaContent(
            key: ContentKey,
            initialVisibility: Visibility,
            targetVisibility: Visibility,
            animationSpec: AnimSpec,
            composer: UiComposer
        ): FadeContent {
            val impl = composer as UiComposerImpl
            impl.beginReplaceableGroup(-1343678992)
            impl.beginMovableGroup(377441153, key.id)
            impl.beginReplaceableGroup(-492369756)
            var visibilitySlot = impl.rememberedValue()
            val emptySlot = SlotDefaults.EMPTY
            if (visibilitySlot === emptySlot) {
                visibilitySlot = Effects.mutableValueOf(initialVisibility)
                impl.updateRememberedValue(visibilitySlot)
            }
            impl.endGroup(false)
            val visibilityState = visibilitySlot as MutableValue
            // Target alpha is 1.0 only for Visible; every other Visibility value animates to 0.0.
            val alpha = FloatAnimations.animate(
                if (visibilityState.value == Visibility.Visible) 1.0f else 0.0f,
                animationSpec, "contentAlpha", null, impl, 3136, 20
            )
            impl.beginReplaceableGroup(511388516)
            val stateChanged = impl.changed(visibilityState) or impl.changed(targetVisibility)
            var effectSlot = impl.rememberedValue()
            if (stateChanged || effectSlot === emptySlot) {
                effectSlot = VisibilityEffect(visibilityState, targetVisibility, null)
                impl.updateRememberedValue(effectSlot)
            }
            impl.endGroup(false)
            Effects.launchedEffect(effectSlot as (Any?, Any?) -> Any?, impl, Unit)
            impl.beginReplaceableGroup(-492369756)
            var contentSlot = impl.rememberedValue()
            // FadeContent is created once with the key and the alpha returned on the first
            // composition, and is not rebuilt on later compositions.
            if (contentSlot === emptySlot) {
                contentSlot = FadeContent(key, alpha)
                impl.updateRememberedValue(contentSlot)
            }
            impl.endGroup(false)
            val content = contentSlot as FadeContent
            // Closes the movable group and then the outer replaceable group, the reverse of their
            // opening order.
            impl.endGroup(false)
            impl.endGroup(false)
            return content
        }

        /**
         * Delegates to the shared ComposeLambda instance and returns its result, null included.
         */
        @JvmStatic
        fun loadDrawable(context: Context, resId: Int): Drawable? {
            return ComposeLambda.get().loadDrawable(context, resId)
        }

        // Doubles a 16-byte block in GF(2^128), as used for CMAC subkeys
        @JvmStatic
        fun leftShiftBlock(value: ByteArray): ByteArray {
            // Only 16-byte blocks are accepted; any other size throws IllegalArgumentException
            // from require.
            require(value.size == 16) { "value must be a block." }
            val shifted = ByteArray(value.size)
            for (i in 0 until (value.size)) {
                // Each output byte is its input byte shifted left with the top bit dropped, ORed
                // with the top bit of the next byte; the signed shift right of value[i + 1] yields
                // -1 or 0, and masking with 1 keeps just that carry. Example: adjacent bytes 0x01,
                // 0x80 make the first output byte 0x03.
                shifted[i] = ((value[i].toInt() shl 1) and 0xFE).toByte()
                if (i < (value.size - 1)) {
                    shifted[i] =
                        (shifted[i].toInt().or((value[i + 1].toInt() shr 7) and 0x01)).toByte()
                }
            }
            // The bit shifted out of the first byte decides the last byte: value[0] shifted right
            // by 7 is -1 when its top bit is set, so the mask leaves 0x87 to XOR in, and 0
            // otherwise. Example: a block starting with 0x80 and ending with 0x00 ends with 0x87.
            shifted[shifted.size - 1] =
                (shifted[shifted.size - 1].toInt()
                    .xor((value[0].toInt() shr 7) and 0x87)).toByte()
            return shifted
        }

        /**
         * Rounds only the offset from start: start + round((end - start) * fraction). Example: 10
         * to 20 at 0.25 gives 10 + round(2.5) = 13, while 20 to 10 at 0.25 gives 20 + round(-2.5)
         * = 18, since Math.round rounds halves up. Fractions outside 0..1 extrapolate.
         */
        @JvmStatic
        fun lerpInt(start: Int, fraction: Float, end: Int): Int {
            return (start.plus(
                Math.round((end.minus(start)).toDouble().times(fraction)).toInt()
            ))
        }

        /**
         * Weighted form (1 - fraction) * start + fraction * stop, which gives start at 0 and stop
         * at 1 for finite inputs. Example: 0 to 10 at 0.3 gives 3.0.
         */
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return ((1.minus(fraction)).times(start).plus(fraction * (stop)))
        }

        /**
         * Composes PartyLayout while a launched effect built from PartiesLoadEffect receives
         * parties, scopeHolder and four remembered slots: the party list (starting empty), a Long
         * version starting at 0, an offset starting at (0, 0) and a PartyIndex. The effect is
         * launched with the constant Unit as its key.
         */
        @JvmStatic
        fun renderParties(
            modifier: ModifierChain,
            parties: List<*>,
            scopeHolder: io.sentry.util.l_2,
            composer: UiComposer,
            changed: Int
        ) {
            val impl = composer as UiComposerImpl
            impl.beginRestartGroup(-882086200)
            val loadRef = kotlin.jvm.internal.x_2()
            impl.beginReplaceableGroup(-492369756)
            var partyListSlot = impl.rememberedValue()
            val emptySlot = SlotDefaults.EMPTY
            if (partyListSlot === emptySlot) {
                partyListSlot = Effects.mutableValueOf(emptyList<Any?>())
                impl.updateRememberedValue(partyListSlot)
            }
            impl.endGroup(false)
            val partyList = partyListSlot as MutableValue
            impl.beginReplaceableGroup(-492369756)
            var versionSlot = impl.rememberedValue()
            if (versionSlot === emptySlot) {
                versionSlot = Effects.mutableValueOf(0L)
                impl.updateRememberedValue(versionSlot)
            }
            impl.endGroup(false)
            val version = versionSlot as MutableValue
            impl.beginReplaceableGroup(-492369756)
            var offsetSlot = impl.rememberedValue()
            if (offsetSlot === emptySlot) {
                offsetSlot = Effects.mutableValueOf(Vec2(0.0f, 0.0f))
                impl.updateRememberedValue(offsetSlot)
            }
            impl.endGroup(false)
            val offset = offsetSlot as MutableValue
            impl.beginReplaceableGroup(-492369756)
            var loaderSlot = impl.rememberedValue()
            if (loaderSlot === emptySlot) {
                loaderSlot = PartyIndex()
                LinkedHashMap<Any?, Any?>()
                impl.updateRememberedValue(loaderSlot)
            }
            impl.endGroup(false)
            val loader = loaderSlot as PartyIndex
            Effects.launchedEffect(
                PartiesLoadEffect(loadRef, parties, loader, version, partyList, scopeHolder, offset, null),
                impl,
                Unit
            )
            impl.beginReplaceableGroup(1157296644)
            val offsetChanged = impl.changed(offset)
            var sizeSlot = impl.rememberedValue()
            // The size callback is rebuilt only when the offset state object changes; it goes with
            // the caller's modifier into a_2.d, and the result is the layout's modifier.
            if (offsetChanged || sizeSlot === emptySlot) {
                sizeSlot = SizeCallback(offset, 6)
                impl.updateRememberedValue(sizeSlot)
            }
            impl.endGroup(false)
            // The content lambda holding the list state and the index is built anew on every
            // composition, unlike the remembered slots above.
            PartyLayout.render(
                androidx.compose.ui.layout.a_2.d(modifier, sizeSlot as (Any?) -> Any?),
                EffectLambda(6, partyList, loader),
                impl,
                0
            )
            // Without a restart scope there is nothing to register and the function returns;
            // otherwise RestartLambda replays it with the same modifier, parties, scopeHolder and
            // mask.
            val scope = impl.endRestartGroup() ?: return
            scope.block = RestartLambda(modifier, parties, scopeHolder, changed, 13)
        }

        /**
         * Composes a column holding a row of value indicator, spacer and title text, followed by
         * either a divider or a spacer. Bits 4, 8 and 16 of defaults mark progress, icon and
         * showDivider as omitted, replacing them with 1.0f, null and false.
         */
        @JvmStatic
        fun renderStatusRow(
            titleId: Int,
            value: Long,
            progress: Float,
            icon: Int?,
            showDivider: Boolean,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as UiComposerImpl
            impl.beginRestartGroup(-223789245)
            // titleId's field is always filled from changedInt; value's field is never checked
            // here, so its bits come only from the caller's changed, and icon, when not defaulted,
            // is checked whatever the caller set.
            var dirty = (if (impl.changedInt(titleId)) 4 else 2) or changed
            // A defaulted parameter gets both bits of its field (0x180, 0xc00, 0x6000), which
            // include the same bit, so it never blocks skipping.
            val progressDefaulted = defaults and 4
            if (progressDefaulted != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedFloat(progress)) 256 else 128)
            }
            val iconDefaulted = defaults and 8
            var iconRes: Int?
            if (iconDefaulted != 0) {
                dirty = dirty or 0xc00
                iconRes = icon
            } else {
                iconRes = icon
                dirty = dirty or (if (impl.changed(icon)) 2048 else 1024)
            }
            val dividerDefaulted = defaults and 0x10
            if (dividerDefaulted != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedBoolean(showDivider)) 16384 else 8192)
            }
            // These locals start as the arguments and take the defaults only when the body runs;
            // when it is skipped, the restart receives the arguments as given.
            var normalizedProgress = progress
            var withDivider = showDivider
            if ((dirty and 0x2493) == 9362 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // Example: defaults = 0x1C gives progress 1.0f, no icon and a spacer instead of
                // the divider, whatever values were passed.
                if (progressDefaulted != 0) {
                    normalizedProgress = 1.0f
                }
                if (iconDefaulted != 0) {
                    iconRes = null
                }
                withDivider = if (dividerDefaulted != 0) false else withDivider
                val modifierBase = EmptyModifier.INSTANCE
                val columnModifier = androidx.compose.foundation.layout.b_2.n(
                    androidx.compose.foundation.layout.c_2.e(modifierBase, 1.0f), 40f,
                    0.0f, 0.0f, 0.0f, 14
                )
                val columnPolicy = ColumnPolicies.forColumn(Arrangements.TOP, Alignments.COLUMN_START, impl, 0)
                val columnKey = impl.compoundKeyHash
                val columnLocals = impl.currentLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(impl, columnModifier)
                val constructor = NodeOps.CONSTRUCTOR
                // Emits the column's layout node: a new node while inserting, otherwise the
                // existing one is reused, followed by updates of its measure policy, composition
                // locals, key hash and modifier. The row below repeats the same sequence with its
                // own values.
                impl.beginNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setPolicy = NodeOps.SET_POLICY
                Effects.applyUpdate(setPolicy, impl, columnPolicy)
                val setLocals = NodeOps.SET_LOCALS
                Effects.applyUpdate(setLocals, impl, columnLocals)
                val setKeyHash = NodeOps.SET_KEY_HASH
                // The key hash is written only when inserting or when it differs from the value
                // remembered at this slot.
                if (impl.inserting || impl.rememberedValue() != columnKey) {
                    KeyHashWriter.write(columnKey, impl, columnKey, setKeyHash)
                }
                val setModifier = NodeOps.SET_MODIFIER
                Effects.applyUpdate(setModifier, impl, columnMaterialized)
                val rowCenter = Alignments.ROW_CENTER
                val rowPolicy = RowPolicies.forRow(Arrangements.START, rowCenter, impl, 48)
                val rowKey = impl.compoundKeyHash
                val rowLocals = impl.currentLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(impl, modifierBase)
                impl.beginNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Effects.applyUpdate(setPolicy, impl, rowPolicy)
                Effects.applyUpdate(setLocals, impl, rowLocals)
                if (impl.inserting || impl.rememberedValue() != rowKey) {
                    KeyHashWriter.write(rowKey, impl, rowKey, setKeyHash)
                }
                Effects.applyUpdate(setModifier, impl, rowMaterialized)
                // The mask shifts dirty right by 3 and keeps 0x3fe, so the value, progress and
                // icon fields move from slots 1-3 to slots 0-2, matching this call's arguments.
                // Example: progress reading different (256) becomes 32, the second field's
                // different bit.
                HostWidgets.valueIndicator(value, normalizedProgress, iconRes, impl, (dirty shr 3) and 0x3fe)
                val spacing = 8f
                Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.s(modifierBase, spacing))
                // The title is read by titleId, and its style is the body typography copied with
                // the app text color.
                Texts.text(
                    io.sentry.config.a_2.L(impl, titleId), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    StyleCopies.copy(AppTypography.BODY, AppColors.TEXT, 0L, null, null, 0L, 0L, null, null, 16777214),
                    impl, 0, 0, 131070
                )
                // Closes the row node; the second endGroup(true) further down closes the column,
                // so the divider or spacer sits in the column under the row.
                impl.endGroup(true)
                // Divider and spacer each sit in a replace group with its own key, so toggling
                // showDivider replaces one subtree with the other instead of reusing its slots.
                if (withDivider) {
                    impl.beginReplaceGroup(-1317539680)
                    val dividerColor = AppColors.DIVIDER
                    Dividers.divider(
                        androidx.compose.foundation.layout.b_2.l(modifierBase, 0.0f, 12f, 1),
                        0.0f, dividerColor, impl, 390, 2
                    )
                    impl.endGroup(false)
                } else {
                    impl.beginReplaceGroup(-1317388555)
                    Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.f(modifierBase, spacing))
                    impl.endGroup(false)
                }
                impl.endGroup(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart receives the possibly defaulted values together with the original
                // changed and defaults masks, so a replay applies the same defaults again.
                scope.block = StatusRowRestart(titleId, value, normalizedProgress, iconRes, withDivider, changed, defaults)
            }
        }

        /**
         * Rebuilds an object from marshalled parcel bytes through the given creator and casts it
         * to SafeParcelData; a creator producing any other type throws ClassCastException.
         */
        @JvmStatic
        fun parseParcelable(bytes: ByteArray, creator: Parcelable.Creator<*>): SafeParcelData {
            com.google.android.gms.common.internal.F_2.g(creator)
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data, so it is rewound to 0 or
            // the creator would read nothing.
            parcel.setDataPosition(0);
            val result = creator.createFromParcel(parcel) as SafeParcelData
            parcel.recycle()
            return result
        }

        /**
         * Composes the prompt screen for a PromptViewModel and opens the router with the state's
         * payload when the state reads ready. The close, action and result callbacks are
         * remembered lambdas and all go to ActionScreens.screen with fixed resource ids.
         */
        @JvmStatic
        fun renderPromptScreen(router: ScreenRouter, viewModel: PromptViewModel?, composer: UiComposer, changed: Int) {
            val impl = composer as UiComposerImpl
            impl.beginRestartGroup(-1138321495)
            // The skip test ORs in 0x10, marking the view model's field as same, so only the
            // router and bit 0 decide: 0x13 picks bit 0 and both fields' same bits, and 18 means
            // router unchanged and not forced. Example: router different gives 4, the test fails
            // and the body runs.
            var screenViewModel: PromptViewModel?
            if ((((if (impl.changedInstance(router)) 4 else 2) or changed or 0x10) and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                screenViewModel = viewModel
            } else {
                impl.beginDefaults()
                // When the defaults are still valid the given viewModel is kept; otherwise one is
                // obtained from the current ViewModelStoreOwner, which must exist or the call
                // throws, and the viewModel argument is not used.
                if ((changed and 1) != 0 && !impl.isDefaultsInvalid()) {
                    impl.skipToGroupEnd()
                    screenViewModel = viewModel
                } else {
                    impl.beginReplaceableGroup(1890788296)
                    val owner = StoreOwners.current(impl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = FactoryLookup.create(owner, impl)
                    impl.beginReplaceableGroup(1729797275)
                    // Owners that provide default creation extras pass them on; any other owner
                    // gets EmptyExtras.
                    val creationExtras: CreationData = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        EmptyExtras.INSTANCE
                    }
                    val created = ViewModels.obtain(PromptViewModel::class.java, owner, factory, creationExtras, impl)
                    impl.endGroup(false)
                    impl.endGroup(false)
                    screenViewModel = created as PromptViewModel
                }
                impl.endDefaults()
                val context = impl.consume(LocalContext) as Context
                // The router is opened with the payload once each time the state turns ready, not
                // on every composition that reads it ready.
                val readyViewModel = screenViewModel!!
                Effects.launchedEffect({ _: Any?, _: Any? ->
                    if (readyViewModel.currentState().ready) {
                        router.open(readyViewModel.currentState().payload)
                    }
                } as (Any?, Any?) -> Any?, impl, readyViewModel.currentState().ready)
                val icon: Int? = 2131230900
                impl.beginReplaceGroup(5004770)
                val routerChanged = impl.changedInstance(router)
                var closeSlot = impl.rememberedValue()
                val emptySlot = SlotDefaults.EMPTY
                // Each callback is remembered in its own replace group and rebuilt only when its
                // captured inputs change, so ActionScreens gets the same lambda instances while
                // router, view model and context stay the same.
                if (routerChanged || closeSlot === emptySlot) {
                    closeSlot = RouterLambda(router, 7)
                    impl.updateRememberedValue(closeSlot)
                }
                val onClose = closeSlot as () -> Unit
                impl.endGroup(false)
                val actionLabel: Int? = 2131951701
                impl.beginReplaceGroup(5004770)
                val viewModelChanged = impl.changedInstance(screenViewModel)
                var actionSlot = impl.rememberedValue()
                if (viewModelChanged || actionSlot === emptySlot) {
                    actionSlot = ViewModelAction(16, screenViewModel)
                    impl.updateRememberedValue(actionSlot)
                }
                val onAction = actionSlot as () -> Unit
                impl.endGroup(false)
                impl.beginReplaceGroup(-1633490746)
                val contextChanged = impl.changedInstance(context) or impl.changedInstance(screenViewModel)
                var resultSlot = impl.rememberedValue()
                if (contextChanged || resultSlot === emptySlot) {
                    resultSlot = ContextAction(23, context, screenViewModel)
                    impl.updateRememberedValue(resultSlot)
                }
                val onResult = resultSlot as (Any?) -> Any?
                impl.endGroup(false)
                ActionScreens.screen(
                    2131952543, icon, onClose, null, null, 0L, actionLabel, null, onAction, null, false, false, null, null, null,
                    false, null, null, null, null, onResult, impl, 0, 0, 1048248
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart carries the view model actually used, so a replay receives the same
                // instance.
                scope.block = PromptRestart(changed, 4, router, screenViewModel)
            }
        }

        /**
         * Composes one selectable product row: a label chosen by the product's kind, its price
         * text and the checkbox state, on the caller's modifier.
         */
        @JvmStatic
        fun renderProductCheckbox(
            product: Product,
            isSelected: Boolean,
            loading: Boolean,
            onCheckboxCheckedChange: () -> Unit,
            modifier: ModifierChain,
            composer: UiComposer,
            changed: Int
        ) {
            val impl = composer as UiComposerImpl
            impl.beginRestartGroup(-454029101)
            // All five fields are filled from change checks whatever the caller set, then ORed
            // with changed; the skip test 0x2493 against 9362 needs bit 0 clear and the same bit
            // of all five fields.
            val dirty = changed or (if (impl.changed(product)) 4 else 2) or (if (impl.changedBoolean(isSelected)) 32 else 16) or
                (if (impl.changedBoolean(loading)) 256 else 128) or
                (if (impl.changedInstance(onCheckboxCheckedChange)) 2048 else 1024) or
                (if (impl.changed(modifier)) 16384 else 8192)
            if ((dirty and 0x2493) == 9362 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // Kind ordinals 0 and 1 take fixed string resources; any other kind uses the
                // pricing label. The empty replace group in that branch keeps a group at this
                // position in every branch.
                val ordinal = product.kind.ordinal
                val label: String = if (ordinal != 0) {
                    if (ordinal != 1) {
                        impl.beginReplaceGroup(1764711703)
                        impl.endGroup(false)
                        product.pricing.label
                    } else {
                        StringGroups.read(impl, 1764709092, 2131951745, impl, false)
                    }
                } else {
                    StringGroups.read(impl, 1764706499, 2131951868, impl, false)
                }
                // The smartlook extension flags the row as sensitive for that library's recording.
                val trackedModifier = modifier.smartlook(isSensitive = true)
                val checkboxIcon = ProductIcons.CHECKBOX
                val priceText = product.priceText()
                // Shifting left by 9 moves isSelected, loading and the callback from slots 1-3 to
                // slots 4-6, their positions in the row call. Example: isSelected different (32)
                // becomes 16384, slot 4's different bit; 0x30 gives the icon's field, slot 1, both
                // low bits.
                val shifted = dirty shl 9
                CheckboxRows.row(
                    trackedModifier, checkboxIcon, label, priceText, isSelected, loading, onCheckboxCheckedChange,
                    null, null, null, null, impl,
                    (0xe000 and shifted) or 0x30 or (0x70000 and shifted) or (shifted and 0x380000), 0, 1920
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = ProductRowRestart(product, isSelected, loading, onCheckboxCheckedChange, modifier, changed)
            }
        }

        /**
         * Reads a MutableValue that holds a Boolean; any other content throws ClassCastException.
         * setGraph uses it for the predictive-back flag.
         */
        @JvmStatic
        fun unwrapBoolean(state: MutableValue): Boolean {
            return state.value as Boolean
        }

        /**
         * Builds a replay node for one view from its size, its elevation added to the parent's c
         * value, its visible rect and a mask decision, choosing a text, image or generic node by
         * the view's class. Visibility is computed first and masking is considered only for
         * visible views; text nodes also carry layout, color and paddings, image nodes a redaction
         * flag that depends on the drawable.
         */
        @JvmStatic
        fun createViewNode(
            view: View,
            parent: io.sentry.android.replay.viewhierarchy.d_2?,
            options: SentryOptions
        ): io.sentry.android.replay.viewhierarchy.d_2 {
            // The view counts as visible only if it and every ancestor are shown
            val visibility: Pair<Boolean, Rect?> = run {
                // A detached view or one in a non-visible window is invisible outright; otherwise
                // every ancestor up to the first parent that is not a View must have positive
                // alpha, positive transition alpha (read from API 29, taken as 1 before) and
                // VISIBLE visibility.
                if (view.isAttachedToWindow && view.windowVisibility == View.VISIBLE) {
                    var current: Any? = view
                    while (current is View) {
                        val transitionAlpha = if (Build.VERSION.SDK_INT >= 29) current.transitionAlpha else 1.0f
                        if (current.alpha <= 0.0f || transitionAlpha <= 0.0f || current.visibility != View.VISIBLE) {
                            return@run Pair(false, null)
                        }
                        current = current.parent
                    }
                    val rect = Rect()
                    // Only when every ancestor passes is getGlobalVisibleRect called; its result
                    // decides visibility, and the rect it filled is kept even when it returns
                    // false.
                    Pair(view.getGlobalVisibleRect(rect, Point()), rect)
                } else {
                    Pair(false, null)
                }
            }
            val isVisible = visibility.first
            val visibleRect = visibility.second
            // Explicit tags win over the configured class lists
            val maskedInHierarchy: Boolean = run {
                // Invisible views are never masked.
                if (!isVisible) {
                    return@run false
                }
                // The plain tag is matched by lowercase substring, so a tag such as
                // "Header-Sentry-Unmask" counts, while the keyed tag must equal "unmask" or "mask"
                // exactly. Unmask checks run before mask checks, so a view carrying both resolves
                // to unmasked.
                val unmaskTag = view.tag as? String
                if (unmaskTag != null && unmaskTag.lowercase().contains("sentry-unmask")) {
                    return@run false
                }
                if (view.getTag(2131362270) == "unmask") {
                    return@run false
                }
                val maskTag = view.tag as? String
                if (maskTag != null && maskTag.lowercase().contains("sentry-mask")) {
                    return@run true
                }
                if (view.getTag(2131362270) == "mask") {
                    return@run true
                }
                // Both class lists are matched by fully qualified name against the view's class
                // and every superclass, and the unmask list is searched in full first, so a class
                // listed in both is unmasked. Example: a subclass of a masked class is masked
                // unless some class in its chain is in the unmask list.
                val unmaskViewClasses = options.sessionReplay.unmaskViewClasses
                var type: Class<*>? = view.javaClass
                while (type != null) {
                    if (unmaskViewClasses.contains(type.name)) {
                        return@run false
                    }
                    type = type.superclass
                }
                val maskViewClasses = options.sessionReplay.maskViewClasses
                type = view.javaClass
                while (type != null) {
                    if (maskViewClasses.contains(type.name)) {
                        return@run true
                    }
                    type = type.superclass
                }
                false
            }

            // Text views carry their layout wrapped in TextLayoutAdapter, or null when the view
            // has no layout yet, plus text color, paddings, size and z value.
            if (view is TextView) {
                val layout = view.layout
                val textLayout = if (layout != null) TextLayoutAdapter(26, layout) else null
                // ORing with -16777216 (0xFF000000) sets the alpha byte to fully opaque. Example:
                // 0x80FF0000 is recorded as 0xFFFF0000.
                val textColor = view.currentTextColor or -16777216
                val startPadding = view.totalPaddingLeft
                // totalPaddingTop can throw NullPointerException; extendedPaddingTop is used in
                // that case.
                val topPadding = try {
                    view.totalPaddingTop
                } catch (e: NullPointerException) {
                    view.extendedPaddingTop
                }
                view.x
                view.y
                val width = view.width
                val height = view.height
                // The node's z value is the parent's c value (0 when parent is null) plus this
                // view's elevation. Example: 4 and 2 give 6.
                val parentZ = (parent?.c
                    ?: 0f)
                val viewZ = (view.elevation + parentZ)
                return io.sentry.android.replay.viewhierarchy.c_2(
                    textLayout,
                    textColor,
                    startPadding,
                    topPadding,
                    width,
                    height,
                    viewZ,
                    parent,
                    maskedInHierarchy,
                    visibleRect
                )
            } else if (view is ImageView) {
                view.x
                view.y
                val width = view.width
                val height = view.height

                val viewZ = (parent?.c
                    ?: 0f)
                val z = (viewZ + view.elevation)
                var shouldRedact = false
                // shouldRedact stays false unless the view was masked and its drawable passes the
                // type checks below.
                if (maskedInHierarchy) {
                    val drawable = view.drawable

                    shouldRedact = if (drawable == null) {
                        false
                    } else {
                        // Inset, color, vector and gradient drawables are never redacted; bitmaps
                        // are redacted only when present, not recycled and larger than 10 px on
                        // both sides; any other drawable type is redacted. Example: a 10 x 200
                        // bitmap is kept, an 11 x 11 one is redacted.
                        when (drawable) {
                            is InsetDrawable, is ColorDrawable, is VectorDrawable, is GradientDrawable -> {
                                false
                            }

                            is BitmapDrawable -> {
                                val bitmap = drawable.bitmap

                                if (bitmap == null || bitmap.isRecycled || bitmap.height <= 10 || bitmap.width <= 10) {
                                    false
                                } else {
                                    true
                                }
                            }

                            else -> {
                                true
                            }
                        }
                    }
                }
                return io.sentry.android.replay.viewhierarchy.b_2(
                    width,
                    height,
                    z,
                    parent,
                    shouldRedact,
                    visibleRect
                )
            } else {
                // Views that are neither text nor image views carry only size, z value, parent,
                // the mask decision and the visible rect.
                val translationX = view.x
                val translationY = view.y
                val width = view.width
                val height = view.height
                val parentZ = (parent?.c
                    ?: 0f)
                val viewZ = (parentZ + view.elevation)

                return io.sentry.android.replay.viewhierarchy.a_2(
                    width,
                    height,
                    viewZ,
                    parent,
                    maskedInHierarchy,
                    visibleRect
                )
            }
        }

        // Fast cube root: bit-level initial guess refined by two Newton steps
        @JvmStatic
        fun cubeRoot(value: Float): Float {
            // The raw bits are widened and masked to 33 bits, divided by 3, and the quotient plus
            // a fixed constant is read back as a float to give a rough first guess.
            val bits = value.toRawBits().toLong() and 0x1FFFFFFFFL
            val approxBits = (bits / 3).toInt() + 709952852
            var cube =
                Float.fromBits(approxBits)
            // Each line is a Newton step for x^3 = value: x - (x - value / x^2) / 3. Example: for
            // 8.0 the bit guess is about 1.966, the first step gives about 2.0006 and the second
            // about 2.0000.
            cube -= 0.33333334f * (cube - value / (cube * cube))
            cube -= 0.33333334f * (cube - value / (cube * cube))
            return cube
        }

        /**
         * Submits action to executor after wrapping it twice, first in SafeBlock, and returns the
         * executor's Future for the wrapped task; a rejection by the executor propagates from
         * submit.
         */
        @JvmStatic
        fun submitSafely(executor: ExecutorService, action: () -> Unit): Future<*> {
            val safeBlock = SafeBlock(0, action)
            val future = executor.submit(io.sentry.android.replay.k(9, safeBlock))
            return future
        }

        /**
         * Packs two floats' raw bit patterns into one Long, val1 in the high 32 bits and val2 in
         * the low 32; v2 is masked because toLong sign-extends negative bit patterns, which would
         * overwrite the high half, while shl 32 already drops v1's upper bits. Example: 1.0f and
         * 2.0f give 0x3F80000040000000.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = val1.toRawBits().toLong()
            val v2 = val2.toRawBits().toLong()

            return ((v1 shl 32) or (v2 and 0xFFFFFFFFL))
        }

        /**
         * Returns a decoder whose descriptor already reports nullable as it is and wraps any other
         * in NullableWrapper, so the result is either the argument itself or a new wrapper around
         * it.
         */
        @JvmStatic
        fun parse(value: ValueDecoder): ValueDecoder {
            if (value.descriptor().isNullable()) {
                return value
            }
            return NullableWrapper(value)
        }

        /**
         * Maps a schedule DTO into ScheduleData: the type comes from the first ScheduleType whose
         * code equals typeCode, falling back to UNKNOWN, and periods keep their DTO order while
         * each period's locations are sorted.
         */
        @JvmStatic
        fun toScheduleData(model: ScheduleDto): ScheduleData {
            val scheduleType = ScheduleType.entries.firstOrNull { it.code == model.typeCode } ?: ScheduleType.UNKNOWN
            val periods = model.periods.map { period ->
                val startTime = DateParsing.parseZoned(period.startsAt)
                val endTime = DateParsing.parseZoned(period.endsAt)
                // Whole minutes between the parsed start and end, as toMinutes gives them (seconds
                // divided by 60), narrowed to Int; an end before the start gives a negative value.
                // Example: 10:00 to 10:45:59 gives 45.
                val durationMinutes = Duration.between(startTime, endTime).toMinutes().toInt()

                // Every location slot carries its period's duration; longitude is passed before
                // latitude, both widened to Double, and the list is then sorted with
                // SlotComparator(22).
                val locations = period.locations.map { location ->
                    LocationSlot(
                        location.namespace,
                        location.serialNumber,
                        location.longitude.toDouble(),
                        location.latitude.toDouble(),
                        location.state,
                        durationMinutes
                    )
                }.sortedWith(SlotComparator(22))

                SchedulePeriod(
                    startTime,
                    endTime,
                    period.count,
                    locations,
                    scheduleType,
                    durationMinutes
                )
            }
            return ScheduleData(scheduleType, periods)
        }

        /**
         * Converts paginated items into map items and keeps only those with a point position: a
         * "Point" geometry yields a GeoPoint from its first two coordinates, anything else
         * NoGeometry, which the final filter removes. The result is a new ArrayList in the
         * response's order.
         */
        @JvmStatic
        fun toLocationItems(response: PaginatedDataResponse): ArrayList<MapItem> {
            return response.items.map { item ->
                val itemGeometry = item.geometry
                val position: Geometry = when {
                    // The type comparison is exact and case-sensitive, so "point" becomes
                    // NoGeometry and the item is filtered out.
                    itemGeometry.type == "Point" -> {
                        val coordinates = itemGeometry.coordinates
                        // Coordinate 0 is read as longitude and 1 as latitude from the primitives'
                        // text; a non-primitive element throws ClassCastException, non-numeric
                        // text NumberFormatException, and fewer than two coordinates an index
                        // error.
                        val first = coordinates[0] as JsonPrimitive
                        val longitudeValue = first.content.toDouble()
                        val latitudeValue = (coordinates[1] as JsonPrimitive).content.toDouble()
                        GeoPoint().apply {
                            longitude = longitudeValue
                            latitude = latitudeValue
                        }
                    }

                    else -> NoGeometry.INSTANCE
                }
                // Id, title, description and category are copied as they are; the position is the
                // geometry decided above.
                MapItem(item.id, item.title, item.description, item.category, position)
            }
                .filterTo(ArrayList()) { it.geometry is GeoPoint }
        }
    }
}
