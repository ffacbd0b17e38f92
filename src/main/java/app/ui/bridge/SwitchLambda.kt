/*
 * Packs many unrelated two-argument callbacks into one function object. The integer chosen at
 * construction selects which branch of invoke runs, and the two captured values are cast to
 * whatever types that branch expects. Most branches are composable bodies: the first argument is
 * the composer and the second is the changed-flags int, and they either emit content or skip to
 * the end of their group. The other branches handle gesture offsets, spring steps, edge-effect
 * replacement by reflection, float pairs and pointer events. Branch 5 builds a new instance with
 * id 4 and hands it to subcomposition, so one branch can create another.
 */
package app.ui.bridge

import android.content.Context
import android.widget.EdgeEffect
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.layout.a_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.lifecycle.p_2
import app.animation.SpringHolder
import app.blocks.IndexedExtension
import app.changes.DeactivateGroupOp
import app.compat.ViewCompositionHelper
import app.ui.AppComposables
import app.composition.ComposableBlock
import app.composition.ComposableBlocks
import app.document.RenderModel
import app.effects.ViewHolder
import app.effects.WrappedEdgeEffect
import app.events.EventSink
import app.extension.Extension
import app.fields.FieldAccess
import app.focus.FocusHolder
import app.geometry.PackedOffset
import app.gesture.DispatchingLambda
import app.gesture.GestureNode
import app.gesture.OffsetEvent
import app.gesture.StateHolder
import app.graphics.DrawCanvas
import app.hosts.ScreenHost
import app.input.SheetState
import app.keys.NodeKeys
import app.layers.DrawLayer
import app.layout.LayoutDefaults
import app.layout.LayoutLambda
import app.layout.MeasureScopeCall
import app.layout.RowArrangement
import ui.layout.RowMeasurePolicies
import app.layout.RowScopeImpl
import app.layout.RowState
import app.layout.SpacerLayout
import app.lazy.ListItemScope
import app.lazy.PageContent
import app.lazy.PageList
import app.lazy.PageSlot
import app.lazy.PagerHolder
import app.maps.MapHandler
import app.material.AnimatedState
import app.material.ItemHolder
import app.material.ItemWrapper
import app.material.RowDefaults
import app.material.ScopeHolder
import app.material.ViewHolderLocals
import app.measure.HandlerState
import app.measure.LayoutPolicy
import app.measure.SlotMeasureScope
import app.node.DrawBlock
import app.node.MeasureCache
import app.node.NodeHolder
import app.node.NodeUpdaters
import app.plugins.ExtensionSet
import app.plugins.RegistryExtension
import app.popup.NodeMeasurePolicy
import compose.ui.SemanticsLambda
import app.popup.SemanticsNodeHolder
import compose.ui.ViewCallbackLambda
import app.properties.RowSemantics
import app.reflect.ReflectionUtils
import app.registry.RuleRegistry
import app.render.ContentLayout
import app.render.ElementState
import app.render.LayoutSpec
import app.render.RenderStyle
import app.resources.TextResources
import app.runtime.ComposerHelper
import app.runtime.GroupComposer
import app.runtime.GroupComposerImpl
import app.runtime.MutableFloatValue
import app.runtime.ObservableValue
import app.runtime.RuntimeChecks
import app.runtime.Sentinels
import app.runtime.StateValue
import app.screens.Header
import app.semantics.PointerEventData
import app.semantics.SemanticsModifier
import app.spans.DefaultExtension
import app.text.NoOpRule
import app.text.TextProducer
import app.text.TextRenderer
import app.tracking.VelocityTracking
import app.ui.Alignments
import app.ui.BaseModifier
import app.ui.ModifierFactory
import app.ui.UiModifier
import app.units.PackedConstraints
import app.velocity.VelocityTracker
import com.bumptech.glide.d_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Each dispatchId from 0 to 28 has its own branch, and any other id falls through to the
 * pointer-event branch at the end. The id and the types of the two captured values must match,
 * because every branch casts without checking and throws ClassCastException on a mismatch.
 */
class SwitchLambda(
    @JvmField val dispatchId: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The leading int is dropped, so the dispatch id is the second argument here, not the first.
     */
    constructor(ignored: Int, dispatchId: Int, capturedFirst: Any?, capturedSecond: Any?) :
        this(dispatchId, capturedFirst, capturedSecond)

    /**
     * Builds branch 2 with the holder stored first and the task second, which is the reverse of
     * the parameter order.
     */
    constructor(task: EntryDeleteTask, holder: StateHolder) : this(2, holder, task)

    /**
     * Builds branch 1 with the content block first and the task second; the trailing int is not
     * used.
     */
    constructor(task: EntryDeleteTask, content: ComposableBlock, ignored: Int) : this(1, content, task)

    /**
     * Builds branch 6, which needs the target object first and the Context second so it can wrap
     * the edge effect.
     */
    constructor(context: Context, target: Any?) : this(6, target, context)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (dispatchId) {
        0 -> {
            // The caller's flags in p2 are read but discarded. The flags passed on come from the
            // constant given to updateChangedFlags.
            val composer = p1 as GroupComposer
            (p2 as Number).toInt()
            val flags = ComposerHelper.updateChangedFlags(1)
            (capturedFirst as EntryRenderer).render(capturedSecond as EntryDeleteTask, composer, flags)
            Unit
        }
        1 -> {
            val composer = p1 as GroupComposer
            (p2 as Number).toInt()
            val flags = ComposerHelper.updateChangedFlags(385)
            val content = capturedFirst as ComposableBlock
            EntryScreen.content(capturedSecond as EntryDeleteTask, content, composer, flags)
            Unit
        }
        2 -> {
            val t = (p1 as GroupComposer) as GroupComposerImpl
            val i = (p2 as Number).toInt()
            // Passes bit 0 of the flags, and whether the low two bits differ from 2, to
            // shouldExecute. For example, flags 2 give (0, false), which lets the composer skip,
            // and flags 3 give (1, true), which forces execution. Branches 2, 4, 7, 8, 9, 15 to
            // 20, 26 and 28 use this same test.
            if (t.shouldExecute(i and 1, i and 3 != 2)) {
                val h = capturedFirst as StateHolder
                val b = capturedSecond as EntryDeleteTask
                // Wraps a new EntryLambda over the same holder and task in a remembered block
                // under a fixed key. It then calls the screen content with fixed flags 384 rather
                // than the incoming ones.
                EntryScreen.content(b, ComposableBlocks.rememberBlock(1156688164, EntryLambda(1, h, b), t), t, 384)
            } else {
                t.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            // p1 is the pointer change and p2 carries the offset packed into a single value.
            val change = p1 as SheetState
            val offsetPacked = (p2 as PackedOffset).packedValue
            VelocityTracking.track(capturedFirst as VelocityTracker, change)
            // Velocity is tracked before the send. When the node has no channel, the offset event
            // is dropped but the tracker still records the change.
            val channel = (capturedSecond as GestureNode).eventChannel
            channel?.send(OffsetEvent(offsetPacked))
            Unit
        }
        4 -> {
            val t = (p1 as GroupComposer) as GroupComposerImpl
            val i = (p2 as Number).toInt()
            if (t.shouldExecute(i and 1, i and 3 != 2)) {
                (capturedFirst as ComposableBlock).invoke(capturedSecond as MeasureScopeCall, t, 0)
            } else {
                t.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            // Pairs the measure scope with the constraints so the child block can receive both as
            // one scope argument.
            val measureScope = p1 as SlotMeasureScope
            val constraints = (p2 as PackedConstraints).value
            val capture = MeasureScopeCall(measureScope, constraints)
            val child = capturedSecond as ComposableBlock
            // This id-4 instance runs the child block with the capture as its scope, using branch
            // 4 above.
            val payload = SwitchLambda(
                dispatchId = 4,
                capturedFirst = child,
                capturedSecond = capture,
            )
            // The slot key is the constant Unit, so every measure pass subcomposes into the same
            // slot instead of adding new ones.
            val placeholder = measureScope.subcompose(
                Unit,
                ComposableBlock(-1945019079, payload, true),
            )
            (capturedFirst as LayoutPolicy).measure_3p2s80s(measureScope, placeholder, constraints)
        }
        6 -> {
            // p1 names the field to overwrite and p2 names the no-argument getter to call; both
            // are looked up on the runtime class of the target.
            val fieldName = p1 as String
            val methodName = p2 as String
            val target = capturedFirst!!
            val parameterTypes = arrayOf<Class<*>>()
            val result = ReflectionUtils.findMethod(target.javaClass, methodName, EdgeEffect::class.java, *parameterTypes)
                .invoke(target)
            // A null result, or one of another type, leaves the field untouched.
            val effect = result as? EdgeEffect
            // replace the platform edge effect with the wrapped one, once
            if (effect != null && effect !is WrappedEdgeEffect) {
                // The wrapper keeps a reference to the original effect. Because of the type check
                // above, later calls find the wrapper and do nothing.
                FieldAccess.setFieldValue(target, fieldName, WrappedEdgeEffect(capturedSecond as Context, effect))
            }
            Unit
        }
        7 -> {
            val _t = (p1 as GroupComposer) as GroupComposerImpl
            val _i = (p2 as Number).toInt()
            if (_t.shouldExecute(_i and 1, _i and 3 != 2)) {
                val _m = capturedFirst as PagerHolder
                // The page list comes from calling the holder's pages function each time this body
                // runs.
                val _p = _m.pages.invoke() as PageList
                val _cfg = capturedSecond as PageSlot
                // key-based index tracking: re-derive the index when the stored one no longer matches the key
                val _idx = _cfg.page.let { i ->
                    if (i < _p.count() && _p.keyAt(i).equals(_cfg.key)) i
                    else _p.indexOf(_cfg.key).takeIf { it != -1 }?.also { _cfg.page = it } ?: -1
                }
                // The found and not-found cases open replace groups under different keys. That
                // keeps the slot table for a present page apart from the empty one. Worked
                // example: stored page 3, but the key now sits at index 5, so page is set to 5 and
                // the item is drawn at 5. If the key is gone entirely, the index is -1 and the
                // stored page stays 3.
                if (_idx != -1) {
                    _t.startReplaceGroup(-660404355)
                    PageContent.item(_p, _m.id, _idx, _cfg.key, _t, 0)
                    _t.end(false)
                } else {
                    _t.startReplaceGroup(-660169871)
                    _t.end(false)
                }
                // The dispose callback is remembered and rebuilt only when the slot config
                // instance changes or nothing has been stored yet.
                val _cb = _t.changedInstance(_cfg)
                var _cr = _t.rememberedValue()
                if (_cb || _cr === Sentinels.EMPTY) {
                    _cr = DispatchingLambda(14, _cfg)
                    _t.updateRememberedValue(_cr)
                }
                // The effect is keyed on the page key, so a change of key disposes the old effect
                // and starts a new one.
                ComposerHelper.DisposableEffect(_cfg.key, _cr as Function1<*, *>, _t)
            } else {
                _t.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val t = (p1 as GroupComposer) as GroupComposerImpl
            val i = (p2 as Number).toInt()
            if (t.shouldExecute(i and 1, i and 3 != 2)) {
                (capturedFirst as ComposableBlock).invoke(capturedSecond as ListItemScope, t, 0)
            } else {
                t.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val t = (p1 as GroupComposer) as GroupComposerImpl
            val i = (p2 as Number).toInt()
            if (t.shouldExecute(i and 1, i and 3 != 2)) {
                // The current active value is read once; it serves both as the reusable group key
                // and as the branch condition.
                val state = capturedFirst as HandlerState
                val value = state.active.value as Boolean
                val active = value
                t.startReusableGroup(value)
                // Recording the boolean in the slot table lets the next pass tell whether active
                // has flipped. That drives the choice between skipping and deactivating below.
                val c = t.changedBoolean(active)
                if (active) {
                    @Suppress("UNCHECKED_CAST")
                    val content = capturedSecond as Function2<Any?, Any?, Any?>
                    content.invoke(t, 0)
                } else {
                    // deactivate the group's content instead of composing it
                    if (t.groupNodeCount != 0) {
                        // Deactivation needs the group to have emitted no nodes yet; any emitted
                        // node makes this fail.
                        RuntimeChecks.fail("No nodes can be emitted before calling dactivateToEndGroup")
                    }
                    // While inserting there is nothing existing to deactivate, so no change is
                    // recorded.
                    if (!t.inserting) {
                        // If active was already false last time, the group is already inactive and
                        // the reader simply moves past it.
                        if (!c) {
                            t.skipReaderToGroupEnd()
                        } else {
                            // The group's current start and end bound the range whose pending
                            // invalidations are dropped after the deactivate operation is queued.
                            val reader = t.reader
                            val start = reader.currentGroup
                            val end = reader.currentEnd
                            val writer = t.changeListWriter
                            writer.realizeOperationLocation(false)
                            writer.changeList.operations.push(DeactivateGroupOp.INSTANCE)
                            RuntimeChecks.removeInvalidations(t.invalidations, start, end)
                            t.reader.skipToGroupEnd()
                        }
                    }
                }
                // Leaving the group that started reuse turns reuse mode off, so later groups are
                // composed normally.
                if (t.reusing && t.reader.parent == t.reuseGroup) {
                    t.reuseGroup = -1
                    t.reusing = false
                }
                t.end(false)
            } else {
                t.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            // p1 is the target position; p2 is converted but not used.
            val position = (p1 as Number).toFloat()
            (p2 as Number).toFloat()
            val ref = capturedFirst as Ref.FloatRef
            // The ref holds the position already applied, so disp is the remaining distance. For
            // example, ref 10 and position 30 give disp 20. If the spring returns 5 for that, ref
            // becomes 15.
            val disp = position - ref.element
            val displacement = (capturedSecond as SpringHolder).spring.calculate(disp)
            ref.element += displacement
            Unit
        }
        11 -> {
            val canvas = p1 as DrawCanvas
            val layer = p2 as DrawLayer
            val _m = capturedFirst as NodeHolder
            // Only an attached node is remeasured. The canvas and layer are stored first so the
            // policy can read them during remeasure.
            if (_m.layoutNode().isAttached()) {
                _m.pendingMeasure = canvas
                _m.pendingConstraints = layer
                val policy = _m.layoutPolicy()
                val layerScope = NodeHolder.layerScope
                policy.remeasure(_m, MeasureCache.LAYOUT, capturedSecond as DrawBlock)
                _m.needsRemeasure = false
            } else {
                // A detached node is only flagged, so the work stays pending rather than being
                // done now.
                _m.needsRemeasure = true
            }
            Unit
        }
        12 -> {
            val composer = p1 as GroupComposer
            (p2 as Number).toInt()
            val flags = ComposerHelper.updateChangedFlags(1)
            // Wraps the content in the Android composition locals for this view, using flags
            // derived from 1.
            ProvideAndroidCompositionLocals(capturedFirst as AndroidComposeView, capturedSecond as ComposableBlock, composer, flags)
            Unit
        }
        13 -> {
            val composer = p1 as GroupComposer
            (p2 as Number).toInt()
            val flags = ComposerHelper.updateChangedFlags(49)
            val content = capturedSecond as ComposableBlock
            Header.Content(
                capturedFirst as UiModifier,
                content,
                composer,
                flags,
            )
            Unit
        }
        14 -> {
            // Both floats go into the two halves of the animated state pair, and the first one is
            // also stored in the ref.
            val l = (p1 as Number).toFloat()
            val r = (p2 as Number).toFloat()
            val holder = (capturedFirst as AnimatedState).state
            (holder.first as MutableFloatValue).set(l)
            (holder.second as MutableFloatValue).set(r)
            (capturedSecond as Ref.FloatRef).element = l
            Unit
        }
        15 -> {
            val t = (p1 as GroupComposer) as GroupComposerImpl
            val i = (p2 as Number).toInt()
            if (t.shouldExecute(i and 1, i and 3 != 2)) {
                // Builds the row modifier: full fill, then a composed layout step bound to the row
                // state, and finally semantics with merging off.
                val fill = c_2.e(BaseModifier.INSTANCE, 1.0f)
                val layoutDefault = LayoutDefaults.DEFAULT
                val stateHolder = capturedFirst as RowState
                val modifier = SemanticsModifier.semantics(
                    c_2.b(ModifierFactory.composed(fill, LayoutLambda(1, stateHolder)), 0.0f, RowDefaults.SIZE, 1),
                    false,
                    RowSemantics.PROPERTIES,
                )
                // Items start at the beginning of the row and are centred vertically.
                val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(RowArrangement.Start, Alignments.CenterVertically, t, 6)
                val keyHash = t.compoundKeyHash
                val localMap = t.currentCompositionLocalMap()
                val modifierEmitter = ModifierFactory.materializeModifier(t, modifier)
                val factory = NodeUpdaters.CONSTRUCTOR
                // emit the layout node, creating it only while inserting
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposerHelper.set(NodeUpdaters.SET_MEASURE_POLICY, t, measurePolicy)
                ComposerHelper.set(NodeUpdaters.SET_LOCAL_MAP, t, localMap)
                val keySetter = NodeUpdaters.SET_KEY_HASH
                // The key hash is written when inserting or when the stored value differs, so an
                // unchanged node does not repeat the write.
                if (t.inserting || t.rememberedValue() != keyHash) {
                    NodeKeys.setKeyHash(keyHash, t, keyHash, keySetter)
                }
                ComposerHelper.set(NodeUpdaters.SET_MODIFIER, t, modifierEmitter)
                (capturedSecond as ComposableBlock).invoke(RowScopeImpl.INSTANCE, t, 6)
                // end(true) closes the node group; the row's children were emitted inside it with
                // RowScopeImpl as their scope.
                t.end(true)
            } else {
                t.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            val t = (p1 as GroupComposer) as GroupComposerImpl
            val i = (p2 as Number).toInt()
            if (t.shouldExecute(i and 1, i and 3 != 2)) {
                val state = capturedSecond as ObservableValue
                // The observable's value is read during this body and converted to a float before
                // it is passed to the child block.
                val animated = (state.value as Number).toFloat()
                (capturedFirst as ComposableBlock).invoke(animated, t, 0)
            } else {
                t.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val t = (p1 as GroupComposer) as GroupComposerImpl
            val i = (p2 as Number).toInt()
            if (t.shouldExecute(i and 1, i and 3 != 2)) {
                // The item is taken from the holder at call time and passed as the block's first
                // argument, with flags 0.
                val item = (capturedSecond as ItemHolder).item
                (capturedFirst as ComposableBlock).invoke(
                    item,
                    t,
                    0,
                )
            } else {
                t.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val t = (p1 as GroupComposer) as GroupComposerImpl
            val i = (p2 as Number).toInt()
            if (t.shouldExecute(i and 1, i and 3 != 2)) {
                // This is the same as branch 17, but the item comes from an ItemWrapper instead of
                // an ItemHolder.
                val item = (capturedSecond as ItemWrapper).item
                (capturedFirst as ComposableBlock).invoke(
                    item,
                    t,
                    0,
                )
            } else {
                t.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val t = (p1 as GroupComposer) as GroupComposerImpl
            val i = (p2 as Number).toInt()
            if (t.shouldExecute(i and 1, i and 3 != 2)) {
                (capturedFirst as ComposableBlock).invoke(capturedSecond as ScopeHolder, t, 6)
            } else {
                t.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            val t = (p1 as GroupComposer) as GroupComposerImpl
            val i = (p2 as Number).toInt()
            if (t.shouldExecute(i and 1, i and 3 != 2)) {
                val holder = capturedFirst as ViewHolder
                // The view holder is provided through ViewHolderLocals.LOCAL to everything in the
                // content block.
                ComposerHelper.CompositionLocalProvider(
                    ViewHolderLocals.LOCAL.provides(holder),
                    capturedSecond as ComposableBlock,
                    t,
                    8,
                )
            } else {
                t.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val composer = p1 as GroupComposer
            (p2 as Number).toInt()
            val flags = ComposerHelper.updateChangedFlags(1)
            val map = capturedFirst as MapHandler
            val owner = capturedSecond as p_2
            // Binds the map handler to the captured owner inside composition, with flags derived
            // from 1.
            ViewCompositionHelper.bindLifecycle(map, owner, composer, flags)
            Unit
        }
        22 -> {
            val composer = p1 as GroupComposer
            // Uses an older skip test: bits 0, 1 and 3 of the flags must equal exactly 2 and the
            // composer must be skipping. For example, flags 2 skip when the composer allows it,
            // and flags 3 always compose.
            if (((p2 as Number).toInt() and 0xb) == 2 && (composer as GroupComposerImpl).isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val s = capturedFirst as String
                val _b = NoOpRule.INSTANCE
                val _t = composer as GroupComposerImpl
                // An outer and an inner replaceable group are opened. The inner one holds only the
                // remembered extension set.
                _t.startReplaceableGroup(-709229761)
                _t.startReplaceableGroup(1157296644)
                val _c = _t.changed(_b)
                var _d = _t.rememberedValue()
                if (_c || _d === Sentinels.EMPTY) {
                    // The extension set is rebuilt only when NoOpRule.INSTANCE reports changed or
                    // nothing is stored yet. Of the three candidates, only those that are
                    // RegistryExtension add rules to the registry.
                    val registry = RuleRegistry(2)
                    for (plugin in arrayListOf<Extension>(IndexedExtension(1), IndexedExtension(0), DefaultExtension())) {
                        if (plugin is RegistryExtension) {
                            plugin.register(registry)
                        }
                    }
                    _d = ExtensionSet(registry)
                    _t.updateRememberedValue(_d)
                }
                // Closes the inner group, so the remembered set stays in its own group apart from
                // the produced state.
                _t.end(false)
                val plugins = _d as ExtensionSet
                // The produced state is keyed on the source string and the extension set, and its
                // current value is taken as the render model.
                val result = ComposerHelper.produceState(null, s, plugins, TextProducer(plugins, s, null), _t, 4614).value as RenderModel
                // Closes the outer group before rendering, so the renderer runs outside both
                // groups with the original composer.
                _t.end(false)
                TextRenderer.render(capturedSecond as RenderStyle, result, composer, 0)
            }
            Unit
        }
        23 -> {
            val composer = p1 as GroupComposer
            (p2 as Number).toInt()
            // Lays out the content against the captured spec, with flags derived from 385.
            val flags = ComposerHelper.updateChangedFlags(385)
            val content = capturedSecond as ComposableBlock
            ContentLayout.layout(
                capturedFirst as LayoutSpec,
                content,
                composer,
                flags,
            )
            Unit
        }
        24 -> {
            val composer = p1 as GroupComposer
            (p2 as Number).toInt()
            // The captured function and the content block are passed along with flags derived from
            // 24577.
            val flags = ComposerHelper.updateChangedFlags(24577)
            val content = capturedSecond as ComposableBlock
            d_2.l(
                capturedFirst as Function2<*, *, *>,
                content,
                composer,
                flags,
            )
            Unit
        }
        25 -> {
            val composer = p1 as GroupComposer
            if (((p2 as Number).toInt() and 0xb) == 2 && (composer as GroupComposerImpl).isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The captured function maps the element state to a modifier, which is then used
                // to size a spacer.
                @Suppress("UNCHECKED_CAST")
                val seq = (capturedFirst as Function1<Any?, Any?>).invoke(capturedSecond as ElementState)
                SpacerLayout.spacer(seq as UiModifier, composer, 0)
            }
            Unit
        }
        26 -> {
            val t = (p1 as GroupComposer) as GroupComposerImpl
            val i = (p2 as Number).toInt()
            if (t.shouldExecute(i and 1, i and 3 != 2)) {
                // An empty format-argument array is passed, so the resource text is used without
                // substitutions.
                val os = arrayOf<Any>()
                TextResources.text(capturedFirst as String, capturedSecond as String, t, os)
            } else {
                t.skipToGroupEnd()
            }
            Unit
        }
        27 -> {
            val composer = p1 as GroupComposer
            (p2 as Number).toInt()
            // The captured host composes the content itself, with flags derived from 71.
            val flags = ComposerHelper.updateChangedFlags(71)
            val content = capturedSecond as ComposableBlock
            val helper = capturedFirst as ScreenHost
            helper.content(content, composer, flags)
            Unit
        }
        28 -> {
            val t = (p1 as GroupComposer) as GroupComposerImpl
            val i = (p2 as Number).toInt()
            if (t.shouldExecute(i and 1, i and 3 != 2)) {
                // The semantics start from the base modifier with merging off; the global-position
                // callback is chained after them.
                val semantic = SemanticsModifier.semantics(
                    BaseModifier.INSTANCE,
                    false,
                    SemanticsLambda.SEMANTICS_V_SETTER,
                )
                val _m = capturedFirst as SemanticsNodeHolder
                val _positioned = t.changedInstance(_m)
                // The position callback is remembered and rebuilt only when the holder instance
                // changes, so an unchanged holder keeps the same modifier chain.
                val cb = t.rememberedValue().let { existing ->
                    if (_positioned || existing === Sentinels.EMPTY) {
                        ViewCallbackLambda(_m, 1).also { t.updateRememberedValue(it) }
                    } else existing
                }
                val withGlobal = a_2.e(semantic, cb as Function1<*, *>)
                // Alpha is 1 once the holder can calculate its position and 0 before that, so the
                // content is laid out but drawn fully transparent until then.
                val animated = AppComposables.alpha(withGlobal, if (_m.canCalculatePosition) 1f else 0f)
                // The content lambda is read from the state value each time this body runs, so a
                // new value replaces what is composed inside the node.
                @Suppress("UNCHECKED_CAST")
                val content = (capturedSecond as StateValue).value as Function2<Any?, Any?, Any?>
                // Builds the same node as branch 15, but with NodeMeasurePolicy and this modifier
                // chain.
                val measurePolicy = NodeMeasurePolicy.INSTANCE
                val keyHash = t.compoundKeyHash
                val localMap2 = t.currentCompositionLocalMap()
                val modifierEmitter2 = ModifierFactory.materializeModifier(t, animated)
                val factory2 = NodeUpdaters.CONSTRUCTOR
                // emit the layout node, creating it only while inserting
                t.startNode()
                if (t.inserting) {
                    t.createNode(factory2)
                } else {
                    t.useNode()
                }
                ComposerHelper.set(NodeUpdaters.SET_MEASURE_POLICY, t, measurePolicy)
                ComposerHelper.set(NodeUpdaters.SET_LOCAL_MAP, t, localMap2)
                val keySetter = NodeUpdaters.SET_KEY_HASH
                if (t.inserting || t.rememberedValue() != keyHash) {
                    NodeKeys.setKeyHash(keyHash, t, keyHash, keySetter)
                }
                ComposerHelper.set(NodeUpdaters.SET_MODIFIER, t, modifierEmitter2)
                // Children are emitted inside the node before end(true) closes it.
                content.invoke(t, 0)
                t.end(true)
            } else {
                t.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // In the fallback branch, p1 is an index and p2 the pointer event data.
            val idx = (p1 as Number).toInt()
            val msg = p2 as PointerEventData
            val focus = capturedFirst as FocusHolder
            // Events whose node id is in the focus holder's set are dropped here and never reach
            // the sink.
            if (!focus.ids.contains(msg.nodeId)) {
                val sink = capturedSecond as EventSink
                // The event is dispatched before Unit is sent on the changes channel, so anything
                // woken by that signal can already see it.
                sink.dispatch(idx, msg)
                sink.changes.send(Unit)
            }
            Unit
        }
    }
}
