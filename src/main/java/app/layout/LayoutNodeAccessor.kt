/*
 * Reaches a layout node by reflection from a scope object, then reads its owner view, its modifier
 * or its identity hash, or replaces its modifier. The constructor resolves every Field and Method
 * once. Kind 1 starts from the registry's coordinator scope class and its "coordinator" field; any
 * other kind starts from the provider scope class and its "provider" field. Each method then walks
 * from the scope through that field to "layoutNode" and works on the node it finds. The matching
 * registry class must be set before construction, or the constructor throws IllegalStateException.
 */
package app.layout

import K0.g_2
import android.view.View
import androidx.compose.ui.Modifier
import reflection.ReflectionHelper
import util.readField
import java.lang.reflect.Field
import java.lang.reflect.Method

class LayoutNodeAccessor(val kind: Int) : LayoutNodeBridge {
    /**
     * Field on the scope class that leads to the object holding the layout node; its declared type
     * is where layoutNodeField is looked up.
     */
    val coordinatorField: Field
    val layoutNodeField: Field
    val modifierField: Field
    /**
     * Looked up by name with the Void class and a single Modifier parameter type, so applyModifier
     * passes exactly one Modifier argument.
     */
    val setModifierMethod: Method
    val ownerField: Field

    init {
        when (kind) {
            1 -> {
                val nodeCoordinatorClass = NodeClassRegistry.coordinatorScopeClass ?: throw IllegalStateException("Check should be in caller")
                coordinatorField = ReflectionHelper.findField(nodeCoordinatorClass, "coordinator")
                val layoutNodeClass: Class<*> = coordinatorField.type
                layoutNodeField = ReflectionHelper.findField(layoutNodeClass, "layoutNode")
                // Newer layouts keep the modifier in "_modifier"; fall back to "modifier" otherwise
                val prefixedModifierField = runCatching {
                    ReflectionHelper.findField(layoutNodeField.type, "_modifier")
                }.getOrNull()
                // If the "_modifier" lookup throws or yields null, the plain "modifier" field is
                // used instead.
                modifierField = prefixedModifierField
                    ?: ReflectionHelper.findField(layoutNodeField.type, "modifier")
                setModifierMethod = ReflectionHelper.findMethod(layoutNodeField.type, "setModifier", Void::class.java, arrayOf<Class<*>>(Modifier::class.java))
                ownerField = ReflectionHelper.findField(layoutNodeField.type, "owner")
            }
            else -> {
                val nodeCoordinatorClass = NodeClassRegistry.providerScopeClass ?: throw IllegalStateException("Check should be in caller")
                coordinatorField = ReflectionHelper.findField(nodeCoordinatorClass, "provider")
                val layoutNodeClass: Class<*> = coordinatorField.type
                layoutNodeField = ReflectionHelper.findField(layoutNodeClass, "layoutNode")
                modifierField = ReflectionHelper.findField(layoutNodeField.type, "modifier")
                setModifierMethod = ReflectionHelper.findMethod(layoutNodeField.type, "setModifier", Void::class.java, arrayOf<Class<*>>(Modifier::class.java))
                ownerField = ReflectionHelper.findField(layoutNodeField.type, "owner")
            }
        }
    }

    override fun getView(scope: g_2): View {
        when (kind) {
            0 -> {
                // A null at either step, whether the intermediate object or the node itself, ends
                // in NullPointerException rather than a null result.
                val layoutNode = readField(scope, coordinatorField)
                    ?.let { readField(it, layoutNodeField) }
                    ?: throw NullPointerException("LayoutNode should not be null")
                return ownerField.get(layoutNode) as View
            }
            else -> {
                val layoutNode = readField(scope, coordinatorField)
                    ?.let { readField(it, layoutNodeField) }
                    ?: throw NullPointerException("LayoutNode should not be null")
                // The owner is read through readField here, so a null owner raises the explicit
                // "Owner should not be null" exception.
                return (readField(layoutNode, ownerField) as View?)
                    ?: throw NullPointerException("Owner should not be null")
            }
        }
    }

    override fun getIdentityHash(scope: g_2): Int {
        when (kind) {
            0 -> {
                val layoutNode = readField(scope, coordinatorField)
                    ?.let { readField(it, layoutNodeField) }
                    ?: throw NullPointerException("LayoutNode should not be null")
                // The identity hash ignores any equals or hashCode override on the node, so the
                // same node instance yields the same number on every call while it lives.
                return System.identityHashCode(layoutNode)
            }
            else -> {
                val layoutNode = readField(scope, coordinatorField)
                    ?.let { readField(it, layoutNodeField) }
                    ?: throw NullPointerException("LayoutNode should not be null")
                return System.identityHashCode(layoutNode)
            }
        }
    }

    override fun applyModifier(scope: g_2, modifier: Modifier) {
        when (kind) {
            0 -> {
                val layoutNode = readField(scope, coordinatorField)
                    ?.let { readField(it, layoutNodeField) }
                    ?: throw NullPointerException("LayoutNode should not be null")
                // The new modifier replaces the node's whole modifier, so a caller that wants to
                // keep the old chain must include it, as ModifierPairAttacher does.
                setModifierMethod.invoke(layoutNode, modifier)
            }
            else -> {
                val layoutNode = readField(scope, coordinatorField)
                    ?.let { readField(it, layoutNodeField) }
                    ?: throw NullPointerException("LayoutNode should not be null")
                setModifierMethod.invoke(layoutNode, modifier)
            }
        }
    }

    override fun getModifier(scope: g_2): Modifier {
        when (kind) {
            0 -> {
                val layoutNode = readField(scope, coordinatorField)
                    ?.let { readField(it, layoutNodeField) }
                    ?: throw NullPointerException("LayoutNode should not be null")
                // The result is whatever modifierField holds, so for kind 1 it may come from
                // "_modifier"; a null value throws NullPointerException.
                return (readField(layoutNode, modifierField) as Modifier?)
                    ?: throw NullPointerException("No element should be null")
            }
            else -> {
                val layoutNode = readField(scope, coordinatorField)
                    ?.let { readField(it, layoutNodeField) }
                    ?: throw NullPointerException("LayoutNode should not be null")
                return (readField(layoutNode, modifierField) as Modifier?)
                    ?: throw NullPointerException("Modifier should not be null")
            }
        }
    }
}
