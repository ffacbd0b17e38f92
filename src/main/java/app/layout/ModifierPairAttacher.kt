/*
 * Wraps a layout node's modifier between two linked PairedObserver instances that share one holder
 * per view, at most once per node. It acts only when the scope's class is exactly one of the
 * registry's two scope classes and a bridge is registered; any other scope is left untouched.
 */
package app.layout

import K0.g_2
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import tracking.LocationDTOCompanion
import util.readField
import java.lang.reflect.Field

class ModifierPairAttacher(
    val groupId: Int?,
    val label: String
) : K0.c_2 {

    companion object {
        /**
         * Resolved once when the class loads; it reads the outer half of a CombinedModifier so an
         * existing wrap can be detected.
         */
        @JvmField
        val outerField: Field = CombinedModifier::class.java.getDeclaredField("outer")
    }

    override fun g(scope: g_2) {
        val clazz = scope.javaClass
        if (clazz == NodeClassRegistry.coordinatorScopeClass || clazz == NodeClassRegistry.providerScopeClass) {
            val accessor = NodeClassRegistry.layoutNodeBridge
            if (accessor != null) {
                val modifier = accessor.getModifier(scope)
                if (modifier is CombinedModifier) {
                    val outer = readField(modifier, outerField) as Modifier
                    // The node is already wrapped by a pair of observers
                    if (outer is PairedObserver) {
                        return
                    }
                }
                val view = accessor.getView(scope)
                // One holder per view, shared by all observer pairs under it
                var companion = view.getTag(2131362291) as? LocationDTOCompanion
                if (companion == null) {
                    companion = LocationDTOCompanion()
                    companion.first = null
                    companion.second = null
                    view.setTag(2131362291, companion)
                }
                val identityHash = accessor.getIdentityHash(scope)

                val observer1 = PairedObserver(companion, label, identityHash, groupId)
                val observer2 = PairedObserver(companion, label, identityHash, groupId)
                observer1.pairedObserver = observer2
                observer2.pairedObserver = observer1

                // The chain is observer1, then the old modifier, then observer2, so the outer part
                // is a PairedObserver and a later call returns early at the check above.
                val newModifier = CombinedModifier(observer1, CombinedModifier(modifier, observer2))
                accessor.applyModifier(scope, newModifier)
            }
        }
    }
}
