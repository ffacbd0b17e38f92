/*
 * Packs six different composable bodies into one callable object. The kind field picks the body,
 * and the three untyped slots carry that body's arguments, which are cast back to their real types
 * only when invoke runs. A caller fills the slots in the order the chosen kind expects and hands
 * the object to Compose as content. Invoke then either skips the group or emits one of these: an
 * icon button, a place row, a date picker headline, a scrolling column, a place card, or, for the
 * last kind, a call that receives the text length and the maximum. Wherever a body opens a group
 * or node on the composer, it closes it again in the same branch.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.config

import android.content.Context
import android.location.Location
import app.callbacks.IconLambda
import app.cards.PlaceCards
import app.geo.LocationConversions
import app.icons.RowSingletons
import app.map.MapUiState
import app.places.Place
import app.rows.ListRows
import com.mapbox.geojson.Point
import compose.lambdas.ComposableLambda
import compose.lambdas.ComposableLambdas
import compose.layout.Arrangement
import compose.layout.ColumnScopeInstance
import compose.layout.Columns
import compose.layout.IntrinsicSize
import compose.material.DatePickerColors
import compose.material.DatePickerDefaults
import compose.material.DatePickerFormatter
import compose.material.DatePickerLayout
import compose.material.DatePickerState
import compose.material.IconButtons
import compose.material.Spacing
import compose.modifiers.Scrolling
import compose.node.UiNodeOps
import compose.runtime.Composer
import compose.runtime.ComposerImpl
import compose.runtime.MutableState
import compose.runtime.Updater
import compose.scroll.ScrollState
import compose.ui.Alignments
import compose.ui.ComposedModifiers
import compose.ui.Modifier
import compose.ui.ModifierCompanion
import compose.updates.CompositeKeyHashes
import compose.runtime.isSkipping
import compose.runtime.end
import compose.runtime.currentCompositionLocalMap
import androidx.compose.ui.platform.LocalContext

/**
 * The slots are typed Any? so that one class can serve every kind. A value of the wrong type in a
 * slot fails only when invoke reaches that kind's cast, and it fails with a ClassCastException.
 */
class ComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the kind 5 instance. It reorders the arguments so that the else branch of invoke
     * finds the visibility state in first, the limit in second and the text state in third.
     */
    constructor(maxLength: Int?, visible: MutableState<Boolean>, text: MutableState<String>) : this(
        visible, maxLength, text, 5
    )

    /**
     * Moves the callback into first, where kinds 0, 1 and 4 read it as the click handler, and
     * keeps the other two slots as given.
     */
    constructor(second: Any?, third: Any?, callback: (() -> Unit)?, kind: Int) : this(callback, second, third, kind)

    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 0, 1 and 4, and every other value including 5, test the change mask themselves,
        // while kinds 2 and 3 pass it to shouldExecute instead.
        when (kind) {
            0 -> {
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping. For example, changed = 6 gives 6 and 3 = 2, so the body
                // can be skipped, while changed = 1 gives 1 and the body always runs.
                if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The button path needs both a click handler and an icon resource. If either
                    // one is null, the third slot is tried as replacement content.
                    val onClick = first as (() -> Unit)?
                    val iconRes = second as Int?
                    if (onClick != null && iconRes != null) {
                        val impl = composer as ComposerImpl
                        // Each of the three outcomes uses its own replace-group key. When the
                        // inputs switch between button, fallback and nothing, the old content is
                        // replaced rather than reused.
                        impl.startReplaceGroup(982330244)
                        val content = ComposableLambdas.rememberComposableLambda(1115332628, IconLambda(iconRes, 1), impl)
                        IconButtons.iconButton(onClick, null, false, null, null, content, impl, 1572864, 62)
                        impl.end(false)
                    } else {
                        val fallback = third as Function2<Composer, Int, Unit>?
                        if (fallback != null) {
                            val impl = composer as ComposerImpl
                            impl.startReplaceGroup(982664703)
                            fallback.invoke(impl, 0)
                            impl.end(false)
                        } else {
                            // With neither a button nor a fallback, an empty group is still opened
                            // and closed, so this position always holds a group.
                            val impl = composer as ComposerImpl
                            impl.startReplaceGroup(982716597)
                            impl.end(false)
                        }
                    }
                }
            }
            1 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    var distance: String? = null
                    // The origin is optional. Without it no location is built, and distance stays
                    // null.
                    val origin = second as Point?
                    val location: Location? = if (origin != null) {
                        LocationConversions.toLocation(origin)
                    } else {
                        null
                    }
                    val impl = composer as ComposerImpl
                    // Only the work that reads LocalContext sits inside this replace group. The
                    // group is closed before the row is emitted, so the row lies outside it
                    // whether or not an origin exists.
                    impl.startReplaceGroup(210466934)
                    val place = third as Place
                    if (location != null) {
                        distance = com.bumptech.glide.c_2.r(
                            location,
                            impl.consume(LocalContext) as Context,
                            LocationConversions.toLocation(place.point)
                        )
                    }
                    impl.end(false)
                    val icon = RowSingletons.leadingContent
                    // A missing origin leaves distance null, so the row gets an empty subtitle
                    // instead.
                    val subtitle = distance ?: ""
                    ListRows.listRow(icon, place.name, subtitle, null, false, first as (() -> Unit)?, impl, 6, 24)
                }
            }
            2 -> {
                val impl = composer as ComposerImpl
                // shouldExecute receives the force bit and whether the low two bits differ from 2,
                // in place of the explicit isSkipping test the other kinds use.
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val pickerState = first as DatePickerState
                    val selection = pickerState.selectedDateMillis()
                    val mode = pickerState.displayMode()
                    val modifier = androidx.compose.foundation.layout.b_2.i(ModifierCompanion, DatePickerLayout.headlinePadding)
                    // Here first holds the picker state, second the formatter and third the
                    // colors. Only the headline content color is taken from the colors.
                    val colors = third as DatePickerColors
                    DatePickerDefaults.headline(
                        selection,
                        mode,
                        second as DatePickerFormatter,
                        modifier,
                        colors.headlineContentColor,
                        impl,
                        199680
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            3 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val verticalPadding = Spacing.verticalPadding
                    // The scroll state in second is applied last in the chain, around what the two
                    // layout helpers build from the caller's modifier in first.
                    val modifier = Scrolling.verticalScroll(
                        androidx.compose.foundation.layout.b_2.o(
                            androidx.compose.foundation.layout.b_2.l(first as Modifier, 0.0f, verticalPadding, 1),
                            IntrinsicSize.Max
                        ),
                        second as ScrollState,
                        true
                    )
                    // column layout node emitted directly on the composer
                    val measurePolicy = Columns.columnMeasurePolicy(Arrangement.Top, Alignments.Start, impl, 0)
                    // The key hash and the composition locals are read before the node starts, so
                    // they describe this position. The modifier is materialized against the same
                    // composer.
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materializeModifier(impl, modifier)
                    val factory = UiNodeOps.nodeFactory
                    // A reusable node is created when the composer is inserting and reused when it
                    // is recomposing. The setters below must run between this start and the
                    // end(true) that closes the node.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(UiNodeOps.setMeasurePolicy, impl, measurePolicy)
                    Updater.set(UiNodeOps.setCompositionLocalMap, impl, localMap)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    // The composite key hash is written to the node only on insertion or when the
                    // remembered value differs from it.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositeKeyHashes.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set(UiNodeOps.setModifier, impl, materialized)
                    (third as ComposableLambda).invoke(ColumnScopeInstance, impl, 6)
                    // end(true) closes the node opened by startReusableNode. Whatever the content
                    // lambda emitted above sits inside this column node.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            4 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // second holds the map state, from which the place and its details are read.
                    // third is an optional point that is passed through unchanged.
                    val state = second as MapUiState
                    val place = state.place
                    val point = third as Point?
                    PlaceCards.placeCard(place, state.details, point, first as (() -> Unit)?, composer, 0)
                }
            }
            else -> {
                // Nothing is emitted unless the visibility state in first is true and a maximum
                // length is set. For example, when visible with maxLength 20 and text "hello", the
                // call receives 5 and 20.
                if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else if ((first as MutableState<*>).value as Boolean) {
                    val maxLength = second as Int?
                    if (maxLength != null) {
                        com.bumptech.glide.c_2.i(((third as MutableState<*>).value as String).length, maxLength, composer, 0)
                    }
                }
            }
        }
    }
}
