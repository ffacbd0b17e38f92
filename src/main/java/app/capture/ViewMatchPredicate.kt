/*
 * Tests one entry against a single view, so that it can act as a filter over collections of
 * entries. Selectors 0 and 1 compare the value of a.get() by identity. Selectors 2 and 3 compare
 * the result of a() by identity. Selector 4 and any other value compare a WeakReference's target
 * with ==.
 */
package app.capture

import D4.c_2
import D4.d_2
import D4.f_2

import android.view.View

import java.lang.ref.WeakReference

import kotlin.jvm.internal.Lambda

/**
 * Tells whether an entry refers to [view]; [selector] picks the kind of entry being checked.
 */
class ViewMatchPredicate(val view: View, val selector: Int) : Lambda<Boolean>(1), Function1<Any?, Boolean> {

    override fun invoke(pred: Any?): Boolean {
        return when (selector) {
            0 -> {
                val entry = pred as c_2
                entry.a.get() as View? === view
            }

            1 -> {
                val entry = pred as c_2
                entry.a.get() as View? === view
            }

            2 -> {
                val entry: f_2 = pred as d_2
                entry.a() === view
            }

            3 -> {
                val entry: f_2 = pred as d_2
                entry.a() === view
            }

            4 -> {
                val reference = pred as WeakReference<*>
                // A cleared reference yields null, and null is never equal to the non-null view,
                // so cleared entries do not match.
                reference.get() == view
            }

            else -> {
                val reference = pred as WeakReference<*>
                reference.get() == view
            }
        }
    }
}
