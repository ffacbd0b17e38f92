/*
 * Composable content lambda that takes the composer and change flags and draws an icon. Kind 0
 * draws a single icon tinted with tint. Every other kind emits a box layout node by hand, clips it
 * to a circle and passes tint to a modifier, then draws a second icon in the content color, sized
 * and centered inside the box. The box path keeps a fixed order: start the node, create or reuse
 * it, set measure policy, locals, key hash and modifier, emit the child, then end the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import app.core.UnitValue
import app.functions.TwoArgFunction
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import app.ui3.IconComposables
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.ui.node.NodeUpdaters as NodeSetters
import app.fuel.ui.FuelComposeUtils
import app.runtime.ComposeContext
import app.runtime.ComposeContextImpl
import app.runtime.NodeUpdater
import androidx.compose.foundation.shape.CircleShape
import app.theme.AppColors
import androidx.compose.ui.draw.clip
import app.layout.KeyHashUpdater
import app.runtime.isSkipping
import app.runtime.end
import app.runtime.groupKey
import app.runtime.currentLocals

class IconContent(
    val tint: Long,
    val kind: Int,
) : TwoArgFunction {

    override fun invoke(o: Any?, o1: Any?): Any {
        val composer = o as ComposeContext
        val flags = o1 as Number
        when (this.kind) {
            0 -> {
                // Skipping needs flags whose low two bits equal 2 and a composer that allows it:
                // flags 2 can skip, while flags 3 or 0 always redraw.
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
                    val base = Modifier
                    val clipped = base.clip(CircleShape)
                    val shape = RectangleShape
                    val boxModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.a_2.b(clipped, this.tint, shape),
                        4f,
                    )
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val impl = composer as ComposeContextImpl
                    // These values are read before the node starts and are written into it by the
                    // setters below.
                    val keyHash = impl.groupKey
                    val locals = impl.currentLocals()
                    val materialized = composer.materialize(boxModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    // Emit the box layout node
                    impl.startNode()
                    // While inserting, a new node is created from the factory; on recomposition
                    // the existing node at this position is reused.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.update(NodeSetters.SET_MEASURE_POLICY, composer, boxPolicy)
                    NodeUpdater.update(NodeSetters.SET_LOCAL_MAP, composer, locals)
                    val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from the current group key.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.update(NodeSetters.SET_MODIFIER, composer, materialized)
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val painter = FuelComposeUtils.painter(2131230950, 0, composer)
                    val color = AppColors.contentColor
                    IconComposables.icon(
                        painter,
                        null,
                        boxScope.a(androidx.compose.foundation.layout.c_2.o(base, 20f), Alignment.Center),
                        color,
                        composer,
                        3120,
                        0,
                    )
                    // end(true) closes the node opened by startNode, so the icon emitted above
                    // becomes its only child.
                    impl.end(true)
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
