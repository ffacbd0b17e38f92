/*
 * Holds a width-by-height grid of packed ARGB colors stored row by row in one vararg array. It
 * compares and hashes by dimensions and contents and prints a readable nested dump.
 */
package app.graphics

import app.collections.IntArrayIterable

class ColorGrid(val width: Int, val height: Int, vararg val colors: Int) : Iterable<Int>, IntArrayIterable {

    /**
     * A single color becomes a 1x1 grid.
     */
    constructor(color: Int) : this(1, 1, color)

    init {
        // A 3x2 grid needs exactly 6 colors; any other count throws IllegalArgumentException.
        require(this.colors.size == height * width) { "Wrong colors size" }
    }

    companion object {
        /**
         * Built by the one-color constructor, so it is a 1x1 grid holding color 0.
         */
        @JvmField
        val EMPTY: ColorGrid = ColorGrid(0)
    }

    override fun equals(other: Any?): Boolean {
        // contentEquals compares array values, so two separately built grids with the same colors
        // are equal.
        return this === other || other is ColorGrid && width == other.width && height == other.height && colors.contentEquals(other.colors)
    }

    override fun hashCode(): Int {
        var result = colors.contentHashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override fun iterator(): Iterator<Int> {
        return kotlin.jvm.internal.b_2(1, this)
    }

    override fun toString(): String {
        return buildString {
            var index = 0
            val width = this@ColorGrid.width
            append('[')
            for (y in 0 until this@ColorGrid.height) {
                append('[')
                for (x in 0 until width) {
                    // %08X gives eight uppercase hex digits, so 0xFF00FF00 prints as #FF00FF00;
                    // index walks the row-major array across rows.
                    append(String.format("#%08X", this@ColorGrid.colors[index++]))
                    if (x != width - 1) {
                        append(", ")
                    }
                }
                append(']')
                if (y != height - 1) {
                    append(", ")
                }
            }
            append(']')
        }.let {
            "Colors(width: $width, height: $height, colors: $it)"
        }
    }
}
