/*
 * Wraps a list in a one-argument callback whose branch is fixed by variant. Variant 11 treats its
 * argument as a Sentry ISpan and records the items under the data key "proxies". Every other
 * variant reads items at the integer index it is given and returns null.
 */
package app.charging.ui

import io.sentry.ISpan
import kotlin.jvm.internal.Lambda

class ProxyListCallback(val items: List<Any?>, val variant: Int) : Lambda<Any?>(1), F9.c_2 {
    override operator fun invoke(p1: Any?): Any? {
        when (variant) {
            // p1 must be a Number whose Int value lies in 0 until items.size, or get throws
            // IndexOutOfBoundsException.
            0 -> { items.get(index = (p1 as Number).toInt()); return null }
            1 -> { items.get(index = (p1 as Number).toInt()); return null }
            2 -> { items.get(index = (p1 as Number).toInt()); return null }
            3 -> { items.get(index = (p1 as Number).toInt()); return null }
            4 -> { items.get(index = (p1 as Number).toInt()); return null }
            5 -> { items.get(index = (p1 as Number).toInt()); return null }
            6 -> { items.get(index = (p1 as Number).toInt()); return null }
            7 -> { items.get(index = (p1 as Number).toInt()); return null }
            8 -> { items.get(index = (p1 as Number).toInt()); return null }
            9 -> { items.get(index = (p1 as Number).toInt()); return null }
            10 -> { items.get(index = (p1 as Number).toInt()); return null }
            11 -> {
                // Throws ClassCastException if variant 11 is given anything other than an ISpan.
                p1 as ISpan

                val s = items

                // An empty list leaves the span untouched, so no "proxies" entry is set at all.
                if (!s.isEmpty()) {
                    // joinToString uses its default ", " separator and each item's toString(),
                    // with null items written as "null". Two items a and b give "a, b".
                    p1.setData(
                        "proxies",
                        s.joinToString(transform = { proxy -> proxy.toString() }),
                    )
                }

                // Variant 11 returns Unit, where the other variants return null.
                return Unit
            }
            12 -> { items.get(index = (p1 as Number).toInt()); return null }
            13 -> { items.get(index = (p1 as Number).toInt()); return null }
            14 -> { items.get(index = (p1 as Number).toInt()); return null }
            else -> { items.get(index = (p1 as Number).toInt()); return null }
        }
    }
}
