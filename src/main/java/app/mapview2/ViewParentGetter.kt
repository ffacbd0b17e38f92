/*
 * Wraps ViewParent.getParent as a one-argument function: invoke casts its argument to ViewParent
 * and returns that parent's own parent, with parentGetter as one shared instance.
 */
package app.mapview2

import android.view.ViewParent
import app.functions.OneArgFunction

/** Function reference to [ViewParent.getParent]. */
class ViewParentGetter(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), OneArgFunction {
    override fun invoke(p1: Any?): Any? {
        return (p1 as ViewParent).parent
    }

    companion object {
        @JvmField
        val parentGetter =
            ViewParentGetter(1, ViewParent::class.java, "getParent", "getParent()Landroid/view/ViewParent;", 0)
    }
}
