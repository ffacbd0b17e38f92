package app.graphics

import android.graphics.Rect

class Region {

    /**
     * The covered area is kept as separate rectangles.
     */
    val rectangles = ArrayList<Rect>()

    /**
     * Scratch list that collects the pieces during subtract and is emptied afterwards. Its
     * capacity is 4 because one rectangle splits into at most four pieces.
     */
    val result = ArrayList<Rect>(4)

    fun keepIntersecting(rect: Rect) {
        if (rectangles.isNotEmpty()) {
            var i = 0
            do {
                val other = rectangles[i]
                // Rect.intersect clips other in place when they overlap. On removal i stays put
                // because the next rectangle moves into slot i.
                if (other.intersect(rect)) i++ else rectangles.removeAt(i)
            } while (i < rectangles.size)
        }
    }

    /**
     * Removes the area of [rect] from every rectangle it overlaps and keeps the uncovered parts.
     * In the comments below l1, t1, r1, b1 are the edges of the region's rectangle and
     * l, t, r, b the edges of [rect].
     *
     *              (l1, t1)
     *             +--------------------------------+
     *             |           t                    |
     *             |      l -------------------- r  |
     *             |        |                  |    |
     *             |        |                  |    |
     *             |        --------------------    |
     *             |           b                    |
     *             +--------------------------------+
     *                                      (r1, b1)
     */
    fun subtract(rect: Rect) {
        // rect does not change, so its left edge is read once. Edges that only touch count as an
        // overlap.
        val L = rect.left
        var t: Int
        var r: Int
        var b: Int
        if (rectangles.isEmpty()) return
        var i = 0
        do {
            val value = rectangles[i]
            val l = value.left
            val T = value.top
            val R = value.right
            val B = value.bottom
            t = rect.top
            r = rect.right
            b = rect.bottom
            var remove = L <= R && t <= B && r >= l && b >= T
            // Branches are tried in order, and only the first match applies. A matched overlapping
            // rectangle is dropped and its uncovered pieces are kept. If nothing matches, the
            // rectangle stays as it is.
            when {
                !remove -> {}

                // rect covers the whole rectangle
                L <= l && t <= T && r >= R && b >= B -> {}

                // For example, rectangle (0,0,10,10) minus rect (2,3,6,8) leaves (0,0,10,3),
                // (0,3,2,8), (6,3,10,8) and (0,8,10,10). Their areas are 30 + 10 + 20 + 20 = 80,
                // which is 100 - 20.
                L > l && t > T && r < R && b < B -> {
                    // l1 t1 r1 t
                    result.add(Rect(l, T, R, t))
                    // l1 t l b
                    result.add(Rect(l, t, L, b))
                    // r t r1 b
                    result.add(Rect(r, t, R, b))
                    // l1 b r1 b1
                    result.add(Rect(l, b, R, B))
                }

                L <= l && t <= T && r < R && b < B -> {
                    // r t1 r1 b
                    result.add(Rect(r, T, R, b))
                    // l1 b r1 b1
                    result.add(Rect(l, b, R, B))
                }

                L > l && t <= T && r >= R && b < B -> {
                    // l1 t1 l b1
                    result.add(Rect(l, T, L, B))
                    // l b r1 b1
                    result.add(Rect(L, b, R, B))
                }

                L > l && t > T && r >= R && b >= B -> {
                    // l1 t1 r1 t
                    result.add(Rect(l, T, R, t))
                    // l1 t l b1
                    result.add(Rect(l, t, L, B))
                }

                L <= l && t > T && r < R && b >= B -> {
                    // l1 t1 r1 t
                    result.add(Rect(l, T, R, t))
                    // r t r1 b1
                    result.add(Rect(r, t, R, B))
                }

                L > l && t <= T && r < R && b < B -> {
                    // l1 t1 l b1
                    result.add(Rect(l, T, L, B))
                    // l b r b1
                    result.add(Rect(L, b, r, B))
                    // r t1 r1 b1
                    result.add(Rect(r, T, R, B))
                }

                L >= l && t > T && r >= R && b < B -> {
                    // l1 t1 r1 t
                    result.add(Rect(l, T, R, t))
                    // l1 t l b
                    result.add(Rect(l, t, L, b))
                    // l1 b r1 b1
                    result.add(Rect(l, b, R, B))
                }

                L > l && t > T && r < R && b >= B -> {
                    // l1 t1 l b1
                    result.add(Rect(l, T, L, B))
                    // l t1 r t
                    result.add(Rect(L, T, r, t))
                    // r t1 r1 b1
                    result.add(Rect(r, T, R, B))
                }

                L <= l && t > T && r < R && b < B -> {
                    // l1 t1 r1 t
                    result.add(Rect(l, T, R, t))
                    // r t r1 b
                    result.add(Rect(r, t, R, b))
                    // l1 b r1 b1
                    result.add(Rect(l, b, R, B))
                }

                L <= l && t <= T && r >= R && b < B -> {
                    // l1 b r1 b1
                    result.add(Rect(l, b, R, B))
                }

                L > l && t <= T && r >= R && b >= B -> {
                    // l1 t1 l b1
                    result.add(Rect(l, T, L, B))
                }

                L <= l && t > T && r >= R && b >= B -> {
                    // l1 t1 r1 t
                    result.add(Rect(l, T, R, t))
                }

                L <= l && t <= T && r < R && b >= B -> {
                    // r t1 r1 b1
                    result.add(Rect(r, T, R, B))
                }

                L <= l && t > T && r >= R && b < B -> {
                    // l1 t1 r1 t
                    result.add(Rect(l, T, R, t))
                    // l1 b r1 b1
                    result.add(Rect(l, b, R, B))
                }

                L > l && t <= T && r < R && b >= B -> {
                    // l1 t1 l b1
                    result.add(Rect(l, T, L, B))
                    // r t1 r1 b1
                    result.add(Rect(r, T, R, B))
                }

                else -> remove = false
            }
            // i advances only when the rectangle is kept, because removeAt shifts the next
            // rectangle into slot i.
            if (remove) {
                rectangles.removeAt(i)
            } else {
                i++
            }
        } while (i < rectangles.size)
        // The pieces are added after the loop, so they are never subtracted again in this call.
        if (result.isNotEmpty()) {
            rectangles.addAll(result)
            result.clear()
        }
    }

    override fun toString(): String {
        return buildString {
            append("Region(result: ")
            if (rectangles.isNotEmpty()) {
                append(rectangles.joinToString(", ", "[", "]") { it.toShortString() })
            } else {
                append("empty")
            }
            append(')')
        }
    }
}
