package app.callbacks

import app.core.UnitValue
import app.functions.TwoArgFunction
import app.graphics.ShapeDefaults
import app.layout.BoxPolicies
import app.material.IconComposables
import app.modifier.Alignments
import app.modifier.ModifierBase
import app.modifier.ModifierMaterializer
import app.node.NodeSetters
import app.fuel.ui.FuelComposeUtils
import app.runtime.ComposeContext
import app.runtime.ComposeContextImpl
import app.runtime.NodeUpdater
import app.shapes.Shapes
import app.theme.AppColors
import app.ui.ComposeUiHelpers
import app.util2.ViewHelpers
import app.runtime.isSkipping
import app.runtime.end
import app.runtime.groupKey
import app.runtime.currentLocals

class IconContent(
    val tint: Long,
    val kind: Int,
) : TwoArgFunction {

    /**
     * Kind 0 draws one icon tinted with tint. Any other kind fills a box with tint and draws a 20f
     * icon centred in it in the content color.
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        val composer = o as ComposeContext
        val flags = o1 as Number
        when (this.kind) {
            0 -> {
                // When the low two flag bits equal 2 and the composer is skipping, the previous
                // output is kept and nothing is emitted.
                if ((flags.toInt() and 3) == 2 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    IconComposables.icon(FuelComposeUtils.painter(2131230942, 0, composer), null, null, this.tint, composer, 48, 4)
                }
                return UnitValue.INSTANCE
            }
            else -> {
                if ((flags.toInt() and 3) == 2 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val base = ModifierBase.INSTANCE
                    val clipped = ComposeUiHelpers.clip(base, Shapes.round)
                    val shape = ShapeDefaults.rectangle
                    // The clip is applied before the background, so the tint fill stays inside the
                    // round shape. The 4f padding is applied after both.
                    val boxModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.a_2.b(clipped, this.tint, shape),
                        4f,
                    )
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                    val impl = composer as ComposeContextImpl
                    val keyHash = impl.groupKey
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    // Emit the box layout node
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.update(NodeSetters.SET_MEASURE_POLICY, composer, boxPolicy)
                    NodeUpdater.update(NodeSetters.SET_LOCALS, composer, locals)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so an unchanged node is not updated again.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ViewHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.update(NodeSetters.SET_MODIFIER, composer, materialized)
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val painter = FuelComposeUtils.painter(2131230950, 0, composer)
                    val color = AppColors.contentColor
                    IconComposables.icon(
                        painter,
                        null,
                        boxScope.a(androidx.compose.foundation.layout.c_2.o(base, 20f), Alignments.center),
                        color,
                        composer,
                        3120,
                        0,
                    )
                    // This closes the node opened by startNode. Leaving it out would leave the
                    // composer's node nesting unbalanced.
                    impl.end(true)
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
