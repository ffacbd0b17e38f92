/*
 * Given an overscroll target, reads a wrapped effect field by reflection and passes it to the
 * owner for replacement. Mode 0 checks the edge-effect class and field, and any other mode checks
 * the overscroll-effect class and field.
 */
package app.view.touch

import android.content.Context
import app.functions.OneArgFunction
import app.overscroll.OverscrollTarget
import app.ui2.AppUtils

class OverscrollEffectReplacer(
    private val owner: OverscrollEffectOwner,
    private val context: Context,
    private val mode: Int,
) : OneArgFunction {
    override fun invoke(p1: Any): Any {
        val target = p1 as OverscrollTarget
        when (mode) {
            0 -> {
                if (target.javaClass == OverscrollEffectOwner.edgeEffectClass &&
                        AppUtils.getFieldValue(target, "edgeEffectWrapper")?.also {
                            owner.replaceEffect(context, it)
                        } != null
                ) {
                    return true
                }
            }
            else -> {
                if (target.javaClass == OverscrollEffectOwner.overscrollEffectClass &&
                    AppUtils.getFieldValue(target, "overscrollEffect")?.also {
                        owner.replaceEffect(context, it)
                    } != null
                ) {
                    return true
                }
            }
        }
        // Every path returns true, so the result never shows whether a replacement happened.
        return true
    }
}
