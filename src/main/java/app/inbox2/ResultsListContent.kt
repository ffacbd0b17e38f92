/*
 * Implements a four-argument composable lambda whose five captured values and `kind` select one of
 * two bodies. Kind 0 renders one row of a lazy list of search results. It places a shadowed box
 * and a clipped, coloured column, remembers a click handler, and draws the row through
 * `SearchResultRows.row`, adding a divider under every row except the last. Any other kind shows a
 * back stack entry inside an animated transition, falling back to a matching visible entry when
 * needed. Each `startReplaceGroup` or `startReusableNode` must be matched by an `end` in the same
 * order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.inbox2

import animation.AnimatedScope
import com.mapbox.geojson.Point
import common.Clipping
import common.Shadows
import core.Alignments
import core.ComposedModifiers
import core.EmptyModifier
import graphics.RectangleShapes
import helpers.CompositeKeys
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import material.Dividers
import nav.BackStackEntry
import navhost.EntryContent
import node.UiNodeSetters
import owners.EntryOwners
import results.SearchResultRows
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableState
import runtime.Sentinel
import runtime.State
import runtime.Updaters
import saveable.StateHolder
import search.SearchResult
import shapes.RoundedShapes
import app.theme.AppColors
import transition.Transition
import runtime.end

/**
 * The meaning of the captured values depends on kind. For 0: first is the result list, second the
 * list used for the last index, third the query, fourth a `Point` and fifth the selection
 * callback. Otherwise: first a `Transition`, second an entry, third a `StateHolder`, fourth a
 * Boolean `MutableState` and fifth a `State` of visible entries.
 */
class ResultsListContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                // When the caller gives no bits under mask 6 for the item scope, it is compared
                // here: 4 is ORed in if it changed, 2 if not.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // Same for the index under mask 0x30: 32 if it changed, 16 if not.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as ComposerImpl).changed(index)) 32 else 16
                }
                // With changed 0 and both inputs unchanged, dirty is 2 or 16 = 18, and 18 and 0x93
                // = 18, which is not 146, so this is true. It is false only when bits 1, 4 and 7
                // are set and bit 0 is clear.
                val parametersChanged = (dirty and 0x93) != 146
                val skipFlag = dirty and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(skipFlag, parametersChanged)) {
                    // The index must be valid for first, while `isLast` is measured against
                    // second's last index.
                    val result = (first as List<*>)[index] as SearchResult
                    impl.startReplaceGroup(345965573)
                    // Only the last result gets rounded bottom corners, a shadow and no divider.
                    val isLast = index == (second as List<*>).lastIndex
                    val zero = 0f
                    // Only the bottom corners take the radius. For index 4 in a five-element list
                    // they are 12, and for any earlier row every corner is 0.
                    val shape = RoundedShapes.of(zero, zero, if (isLast) 12f else zero, if (isLast) 12f else zero)
                    val modifier = EmptyModifier
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val boxHash = impl.compoundKeyHash
                    val boxLocals = impl.currentCompositionLocalMap
                    val boxModifier = ComposedModifiers.materialize(impl, modifier)
                    val factory = UiNodeSetters.factory
                    // Each node is created on first insertion and reused afterwards, then its
                    // measure policy, locals, key hash and modifier are applied in that order.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    Updaters.set(setMeasurePolicy, impl, boxPolicy)
                    val setLocals = UiNodeSetters.setLocals
                    Updaters.set(setLocals, impl, boxLocals)
                    val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value.
                    if (impl.inserting || impl.rememberedValue() != boxHash) {
                        CompositeKeys.update(boxHash, impl, boxHash, setCompositeKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    Updaters.set(setModifier, impl, boxModifier)
                    BoxLayout.box(
                        androidx.compose.foundation.layout.a_2.a.a(
                            Shadows.shadow(
                                androidx.compose.foundation.layout.c_2.f(
                                    androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                                    40f
                                ),
                                if (isLast) 3f else zero,
                                shape,
                                false,
                                28
                            ),
                            Alignments.bottomCenter
                        ),
                        impl,
                        0
                    )
                    val columnModifier = androidx.compose.foundation.a_2.b(
                        Clipping.clip(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), shape),
                        AppColors.itemBackground,
                        RectangleShapes.shape
                    )
                    // The column reuses the factory and setters fetched for the outer box.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, impl, 0)
                    val columnHash = impl.compoundKeyHash
                    val columnLocals = impl.currentCompositionLocalMap
                    val columnMaterialized = ComposedModifiers.materialize(impl, columnModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(setMeasurePolicy, impl, columnPolicy)
                    Updaters.set(setLocals, impl, columnLocals)
                    if (impl.inserting || impl.rememberedValue() != columnHash) {
                        CompositeKeys.update(columnHash, impl, columnHash, setCompositeKeyHash)
                    }
                    Updaters.set(setModifier, impl, columnMaterialized)
                    impl.startReplaceGroup(-1746271574)
                    val onSelect = fifth as (Any?) -> Any?
                    val selectionChanged = impl.changed(onSelect) or impl.changedInstance(result)
                    val query = third as String
                    val invalid = selectionChanged or impl.changed(query)
                    var onClick = impl.rememberedValue()
                    // The click lambda is rebuilt when `onSelect`, the result instance or the
                    // query changed, or when nothing is remembered yet. Otherwise the same
                    // instance survives recomposition.
                    if (invalid || onClick === Sentinel.EMPTY) {
                        // Kind 0 makes `ActionLambda` turn the result into a `Feature` using the
                        // query and pass it to `onSelect`.
                        onClick = ActionLambda(onSelect, result, query, 0)
                        impl.updateRememberedValue(onClick)
                    }
                    val selectResult = onClick as () -> Any?
                    impl.end(false)
                    val point = fourth as Point
                    SearchResultRows.row(result, third as String, point, selectResult, impl, 0)
                    impl.startReplaceGroup(-283131177)
                    if (!isLast) {
                        val dividerColor = AppColors.divider
                        Dividers.horizontal(
                            androidx.compose.foundation.layout.b_2.l(modifier, 24f, 0.0f, 2),
                            0.0f,
                            dividerColor,
                            impl,
                            390,
                            2
                        )
                    }
                    // Groups close in order: divider group, column node, box node, then the
                    // replace group opened for the row. Reordering or dropping one unbalances the
                    // composer.
                    impl.end(false)
                    impl.end(true)
                    impl.end(true)
                    impl.end(false)
                } else {
                    // When nothing relevant changed, the whole row group is skipped and the
                    // earlier output stays.
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scope = p1 as AnimatedScope
                var entry = p2 as BackStackEntry?
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // True when the transition's target state equals the captured entry in second.
                val isTarget = (first as Transition).targetState.value == (second as BackStackEntry?)
                // When fourth holds false and this is not the target, the entry becomes the last
                // visible entry equal to it. If fifth's list has none, it becomes null and nothing
                // is drawn.
                if (!((fourth as MutableState).value as Boolean) && !isTarget) {
                    val visibleEntries = (fifth as State).value as List<BackStackEntry?>
                    entry = visibleEntries.lastOrNull { entry == it }
                }
                if (entry != null) {
                    // The entry content is remembered under a fixed key, then wrapped with the
                    // entry's owners and the `StateHolder` from third.
                    val content = ComposableLambdas.remember(-1263531443, EntryContent(entry, scope), composer)
                    EntryOwners.provide(entry, third as StateHolder, content, composer, 384)
                }
                return Unit
            }
        }
    }
}
