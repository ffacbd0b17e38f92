/*
 * Supplies the animated content for a slot that switches on a Boolean. True draws a column with
 * the count and a label string. False draws a flat, transparent button that calls onClick and is
 * registered with the reveal scope. Each branch opens its own keyed composer group and emits its
 * node by hand: the node is created on first composition and reused afterwards.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.map.ui

import app.functions.FourArgFunction
import app.functions.ZeroArgFunction
import app.map.MapMode
import app.theme.AppColors
import app.theme.TextStyles
import nl.qualadex.one.R
import app.ui.dimens.FontSizes
import app.ui.util.ButtonElevations
import app.ui.util.Buttons
import app.ui.util.ComposeUtilsKt
import reveal.RectangleRevealShape
import reveal.RevealTargetScope
import ui.animation.AnimatedContentScope
import ui.core.Alignments
import ui.core.BaseModifier
import ui.core.Modifiers
import ui.graphics.Colors
import ui.keys.CompositeKeyHashes
import ui.layout.Arrangements
import ui.layout.ColumnMeasurePolicies
import ui.layout.Insets
import ui.node.UiNodeUpdates
import ui.runtime.Composer
import ui.runtime.ComposerImpl
import ui.runtime.Updater
import ui.shape.Shapes
import ui.text.TextStyleSpec
import ui.runtime.startGroup
import ui.runtime.end
import ui.runtime.currentLocalMap

/**
 * Holds the values the switch needs, all fixed at construction; count is read only by the header
 * branch and onClick only by the button branch.
 */
class ContentSwitcher : FourArgFunction {
    val onClick: ZeroArgFunction
    val count: Int
    val dataSource: RevealTargetScope

    constructor(dataSource: RevealTargetScope, onClick: ZeroArgFunction, count: Int) {
        this.dataSource = dataSource
        this.onClick = onClick
        this.count = count
    }

    /**
     * Arguments arrive untyped and are cast in order, so a caller passing any other type gets a
     * ClassCastException.
     */
    override fun apply(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val scope = p1 as AnimatedContentScope
        val isHeader = p2 as Boolean
        val c = p3 as Composer
        (p4 as Number).toInt()
        val modifier = BaseModifier
        if (isHeader) {
            val composer = c as ComposerImpl
            // The two branches use different group keys, so the composer keeps their slots apart
            // when isHeader flips; this group is closed by the end(false) that follows the node.
            composer.startGroup(299416683)
            val alignment = Alignments.columnAlignment
            val paddedModifier = androidx.compose.foundation.layout.b_2.l(modifier, 8f, 0.0f, 2)
            val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.columnArrangement, alignment, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentLocalMap()
            val materialized = Modifiers.materialize(composer, paddedModifier)
            val factory = UiNodeUpdates.factory
            // Column node holding the count and its unit label
            composer.startReusableNode()
            // A node is created from the factory only while inserting; on recomposition the
            // existing node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(UiNodeUpdates.setMeasurePolicy, composer, measurePolicy)
            Updater.set(UiNodeUpdates.setLocals, composer, localMap)
            val setKeyHash = UiNodeUpdates.setKeyHash
            // The key hash is written only on insertion or when the remembered value differs, so
            // unchanged recompositions skip the update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositeKeyHashes.update(keyHash, composer, keyHash, setKeyHash)
            }
            Updater.set(UiNodeUpdates.setModifier, composer, materialized)
            val textColor = AppColors.onBackground
            // The count goes through a string template, so a count of 42 shows as 42, in
            // headlineLarge with a size scaled from 14.
            ComposeUtilsKt.Text(
                "$count", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                TextStyleSpec.copy(TextStyles.headlineLarge, textColor, FontSizes.scaled(composer, 14), null, null, 0L, 0L, null, null, 16777212),
                composer, 0, 0, 131070
            )
            ComposeUtilsKt.Text(
                io.sentry.config.a_2.L(composer, R.string.kwh_label), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                TextStyleSpec.copy(TextStyles.labelMedium, textColor, FontSizes.scaled(composer, 10), null, null, 0L, 0L, null, null, 16777212),
                composer, 0, 0, 131070
            )
            // Closes the column node, then the group, reversing the order in which they were
            // opened.
            composer.end(true)
            composer.end(false)
        } else {
            val composer = c as ComposerImpl
            composer.startGroup(300054694)
            val shape = Shapes.standard
            val containerColor = Colors.clear
            val f = 0f
            // All four elevation values are zero and the container color is clear, so the button
            // gets no elevation and no visible fill.
            val elevation = ButtonElevations.elevation(f, f, f, f, 0)
            // The button is registered as the reveal target of the list mode
            val revealModifier = dataSource.revealable(modifier, MapMode.LIST, RectangleRevealShape, Insets(f, f, f, f))
            val content = ChargingComposables.buttonContent
            Buttons.Button(onClick, revealModifier, shape, containerColor, 0L, elevation, content, composer, 12585984)
            composer.end(false)
        }
        return kotlin.Unit
    }
}
