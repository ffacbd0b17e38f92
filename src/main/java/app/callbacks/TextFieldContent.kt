@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks

import app.core.UnitValue
import app.functions.ThreeArgFunction
import app.functions.TwoArgFunction
import app.graphics.ColorValues
import app.graphics.ShapeDefaults
import app.interaction.InteractionTracker
import app.lambda.LambdaFactory
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.RowPolicies
import app.material.ColorPalette
import app.material.FieldDefaults
import app.material.PaletteLocals
import app.core2.TextComposables
import app.modifier.Alignments
import app.modifier.ModifierBase
import app.modifier.ModifierMaterializer
import app.node.NodeSetters
import app.richtext.TextStyleValue
import app.runtime.ComposeContext
import app.runtime.ComposeContextImpl
import app.runtime.MutableBoolState
import app.runtime.NodeUpdater
import app.selection.SelectionColors
import app.selection.SelectionLocals
import app.shapes.Shapes
import app.theme.AppColors
import app.theme.AppTypography
import app.transform.TextTransformation
import app.ui.ComposeUiHelpers
import app.util2.ViewHelpers
import app.runtime.isSkipping
import app.runtime.startGroup
import app.runtime.end
import app.runtime.groupKey
import app.runtime.currentLocals
import app.runtime.getValue

class TextFieldContent(
    val value: String,
    val enabled: Boolean,
    val readOnly: Boolean,
    val visualTransformation: TextTransformation,
    val interactionSource: InteractionTracker,
    val hasPlaceholder: Boolean,
    val emptyState: MutableBoolState,
    val iconColor: Long,
) : ThreeArgFunction {

    /**
     * The arguments are the inner field content, the composer and a flag word. The field is drawn
     * as a row: a label box first, then the decoration box.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        val innerField = o as TwoArgFunction
        val composer = o1 as ComposeContext
        var intValue = (o2 as Number).toInt()
        // If neither bit 1 nor bit 2 is set, the flags are filled in from the composer: 4 when
        // innerField changed, 2 when it did not.
        if ((intValue and 6) == 0) {
            intValue = intValue or if ((composer as ComposeContextImpl).changed(innerField)) 4 else 2
        }
        // The mask 0x13 keeps bits 0, 1 and 4. A result of 18 means bits 1 and 4 are set and bit 0
        // is clear; only then, and only while the composer is skipping, is the previous output
        // kept.
        if ((intValue and 0x13) == 18 && (composer as ComposeContextImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val centerVertically = Alignments.centerVertically
            val base = ModifierBase.INSTANCE
            val clipped = ComposeUiHelpers.clip(base, Shapes.rounded(6f))
            val containerColor = AppColors.containerColor
            val shape = ShapeDefaults.rectangle
            // The row background uses containerColor. The same color goes into the field's
            // container color slots below, so the field blends into the row.
            val rowModifier = androidx.compose.foundation.a_2.b(clipped, containerColor, shape)
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48)
            val impl = composer as ComposeContextImpl
            val rowKeyHash = impl.groupKey
            val rowLocals = impl.currentLocals()
            val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
            val factory = NodeSetters.CONSTRUCTOR
            // Emit the outer row node
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setPolicy = NodeSetters.SET_MEASURE_POLICY
            NodeUpdater.update(setPolicy, composer, rowPolicy)
            val setLocals = NodeSetters.SET_LOCALS
            NodeUpdater.update(setLocals, composer, rowLocals)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                ViewHelpers.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SET_MODIFIER
            NodeUpdater.update(setModifier, composer, rowMaterialized)
            val labelModifier = androidx.compose.foundation.layout.b_2.l(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                    AppColors.labelBackground,
                    shape,
                ),
                20f,
                0.0f,
                2,
            )
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
            val boxKeyHash = impl.groupKey
            val boxLocals = impl.currentLocals()
            val boxMaterialized = ModifierMaterializer.materialize(composer, labelModifier)
            // Emit the label box node inside the row
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdater.update(setPolicy, composer, boxPolicy)
            NodeUpdater.update(setLocals, composer, boxLocals)
            // This uses the same rule as the row: write the key hash only on insertion or when it
            // changed.
            if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                ViewHelpers.updateKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
            }
            NodeUpdater.update(setModifier, composer, boxMaterialized)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val label = io.sentry.config.a_2.L(composer, 2131951952)
            val labelStyle = TextStyleValue.copy(
                AppTypography.labelStyle, AppColors.contentColor, 0L, null, null, 0L, 0L, null, null, 16777214,
            )
            TextComposables.text(
                label, boxScope.a(base, Alignments.center), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                labelStyle, composer, 0, 0, 131068,
            )
            impl.end(true)
            val defaults = FieldDefaults.INSTANCE
            // The conditional remember sits in its own group, closed by end(false). Whether or not
            // it runs, it then cannot shift the slot positions of later calls.
            impl.startGroup(-1671723755)
            // The trailing icon shows only when hasPlaceholder is set and emptyState is false.
            // Otherwise no trailing content is passed.
            val trailing = if (this.hasPlaceholder && !(this.emptyState.getValue() as Boolean)) {
                LambdaFactory.remember(1080723169, IconContent(this.iconColor, 0), composer)
            } else {
                null
            }
            impl.end(false)
            val transparent = ColorValues.transparent
            val unspecified = ColorValues.unspecified
            // The default colors come from the current palette and selection colors. The copy puts
            // containerColor in two slots and transparent in two others.
            val colors = FieldDefaults.defaultColors(
                impl.consume(PaletteLocals.palette) as ColorPalette,
                impl.consume(SelectionLocals.selectionColors) as SelectionColors,
            ).copy(
                unspecified, unspecified, unspecified, unspecified, containerColor, containerColor,
                unspecified, unspecified, unspecified, unspecified, null, transparent, transparent,
                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                unspecified, unspecified,
            )
            val padding = androidx.compose.foundation.layout.b_2.b(32f, 0.0f, 2)
            // The shift moves the innerField change bits into the position of the second
            // parameter. For example, intValue 4 gives (4 shl 3) and 0x70 = 0x20, and OR 0x30000
            // gives 0x30020.
            defaults.decorationBox(
                this.value,
                innerField,
                this.enabled,
                this.readOnly,
                this.visualTransformation,
                this.interactionSource,
                trailing,
                null,
                colors,
                padding,
                null,
                composer,
                ((intValue shl 3) and 0x70) or 0x30000,
            )
            // This closes the outer row node opened at the start of the else branch.
            impl.end(true)
        }
        return UnitValue.INSTANCE
    }
}
