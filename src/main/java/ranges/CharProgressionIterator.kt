/*
 * Walks Char codes from first toward last by step, emitting last exactly once; for example 'a',
 * 'e', 2 yields a, c, e.
 */
package ranges

import java.util.NoSuchElementException

internal class CharProgressionIterator(
    first: Char,
    last: Char,
    private val step: Int,
) : Iterator<Char> {
    private val end: Int = last.code
    private var more: Boolean = if (step > 0) first <= last else first >= last
    /**
     * An empty progression sets next to end, so next() takes the end branch and throws
     * NoSuchElementException.
     */
    private var next: Int = if (more) first.code else this.end

    override fun hasNext(): Boolean = more

    override fun next(): Char {
        val value = next
        if (value == end) {
            if (!more) throw NoSuchElementException()
            more = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
