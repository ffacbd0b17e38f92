/*
 * Decoration lambda for a text field: it receives the inner field composable, the composer and
 * change flags. It lays out a row clipped to 6 dp rounded corners whose modifier also carries the
 * container color. The row holds a label box showing a string resource, followed by material3's
 * decoration box around the inner field, with colors and padding set here and a trailing icon
 * added only in one state. Nodes are emitted by hand, so each startNode is paired with end(true)
 * in order: row opened, label box opened and closed, decoration drawn, row closed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import app.core.UnitValue
import app.functions.ThreeArgFunction
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.interaction.InteractionSource
import app.compose.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import app.core2.TextComposables
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.ui.node.NodeUpdaters as NodeSetters
import app.ui.text.TextStyleSpec
import app.runtime.ComposeContext
import app.runtime.ComposeContextImpl
import app.runtime.MutableBoolState
import app.runtime.NodeUpdater
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.draw.clip
import app.layout.KeyHashUpdater
import m0.compose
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
    val visualTransformation: VisualTransformation,
    val interactionSource: InteractionSource,
    val hasPlaceholder: Boolean,
    val emptyState: MutableBoolState,
    val iconColor: Long,
) : ThreeArgFunction {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        val innerField = o as Function2<*, *, *>
        val composer = o1 as ComposeContext
        var intValue = (o2 as Number).toInt()
        // When the caller left the innerField change bits unset, they are filled in here: 4 if the
        // composer sees a changed innerField, otherwise 2.
        if ((intValue and 6) == 0) {
            intValue = intValue or if ((composer as ComposeContextImpl).changed(innerField)) 4 else 2
        }
        // Mask 0x13 keeps bits 16, 2 and 1, and skipping needs exactly 16 and 2. Flags 16 with an
        // unchanged innerField become 18 and can skip. With a changed innerField they become 20,
        // which masks to 16, so the row is redrawn.
        if ((intValue and 0x13) == 18 && (composer as ComposeContextImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val centerVertically = Alignment.CenterVertically
            val base = Modifier
            val clipped = base.clip(RoundedCornerShape(6.dp))
            val containerColor = AppColors.containerColor
            val shape = RectangleShape
            val rowModifier = androidx.compose.foundation.a_2.b(clipped, containerColor, shape)
            val rowPolicy = F.r0_2.a(Arrangement.Start, centerVertically, composer, 48)
            val impl = composer as ComposeContextImpl
            val rowKeyHash = impl.groupKey
            val rowLocals = impl.currentLocals()
            // Values for the row node are gathered before startNode; the same factory and setters
            // are reused for the label box.
            val rowMaterialized = composer.materialize(rowModifier)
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
            val setLocals = NodeSetters.SET_LOCAL_MAP
            NodeUpdater.update(setLocals, composer, rowLocals)
            val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
            // The composite key hash is written only on insert or when the remembered value
            // differs, for the row here and again for the box.
            if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                KeyHashUpdater.update(rowKeyHash, impl, rowKeyHash, setKeyHash)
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
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = impl.groupKey
            val boxLocals = impl.currentLocals()
            val boxMaterialized = composer.materialize(labelModifier)
            // Emit the label box node inside the row
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdater.update(setPolicy, composer, boxPolicy)
            NodeUpdater.update(setLocals, composer, boxLocals)
            if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                KeyHashUpdater.update(boxKeyHash, impl, boxKeyHash, setKeyHash)
            }
            NodeUpdater.update(setModifier, composer, boxMaterialized)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            // The label text comes from a string resource and uses the label typography recolored
            // to contentColor.
            val label = io.sentry.config.a_2.L(composer, 2131951952)
            val labelStyle = TextStyleSpec.copyDefault(
                AppTypography.labelStyle, AppColors.contentColor, 0L, null, null, 0L, 0L, null, null, 16777214,
            )
            TextComposables.text(
                label, boxScope.a(base, Alignment.Center), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                labelStyle, composer, 0, 0, 131068,
            )
            // Closes the label box, so later emissions go back into the row.
            impl.end(true)
            val defaults = TextFieldDefaults
            // The trailing icon is chosen inside its own group, closed with end(false) since no
            // node was started there. This keeps the conditional call's slots in one bracket
            // whether or not it runs.
            impl.startGroup(-1671723755)
            // The icon appears only when hasPlaceholder is true and emptyState holds false; for
            // example, hasPlaceholder true with emptyState true gives no trailing icon.
            val trailing = if (this.hasPlaceholder && !(this.emptyState.getValue() as Boolean)) {
                // IconContent kind 0 draws a single icon tinted with iconColor, and it is
                // remembered under a fixed key.
                ComposableLambdas.remember(1080723169, IconContent(this.iconColor, 0), composer)
            } else {
                null
            }
            impl.end(false)
            val transparent = Color.Transparent
            val unspecified = Color.Unspecified
            // The default colors come from the current palette and selection colors (material3's
            // TextFieldDefaults.colors()). The copy puts containerColor in two slots and transparent
            // in two others.
            val colors = impl.compose { defaults.colors() }.copy(
                unspecified, unspecified, unspecified, unspecified, containerColor, containerColor,
                unspecified, unspecified, unspecified, unspecified, null, transparent, transparent,
                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                unspecified, unspecified,
            )
            val padding = androidx.compose.foundation.layout.b_2.b(32f, 0.0f, 2)
            // material3's TextFieldDefaults.DecorationBox; the two nulls are left-out slots, which
            // keep their defaults.
            impl.compose {
                // innerField is passed through as the field content, and trailing stays null when
                // the condition above failed, which leaves the trailing slot empty.
                defaults.DecorationBox(
                    this.value,
                    innerField as @Composable () -> Unit,
                    this.enabled,
                    this.readOnly,
                    this.visualTransformation,
                    this.interactionSource,
                    trailingIcon = trailing as (@Composable () -> Unit)?,
                    colors = colors,
                    contentPadding = padding,
                )
            }
            // Closes the row node opened first, after the decoration box has been emitted inside
            // it.
            impl.end(true)
        }
        return UnitValue.INSTANCE
    }
}
