/*
 * Walks the wrapped sequence while position counts the source elements consumed; the first hasNext
 * or next discards elements until position reaches startIndex, then elements are returned while
 * position stays below endIndex. With startIndex 1 and endIndex 3 over a, b, c, d, it yields b and
 * c.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator of a SubSequence: skips the source elements before startIndex and stops at endIndex.
 */
public final class SubSequenceIterator implements Iterator {
    public final SubSequence sequence;
    public final Iterator iterator;
    public int position;

    public SubSequenceIterator(SubSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.sequence.iterator();
    }

    private void skip() {
        while (position < sequence.startIndex && iterator.hasNext()) {
            iterator.next();
            position++;
        }
    }

    @Override
    public boolean hasNext() {
        skip();
        return position < sequence.endIndex && iterator.hasNext();
    }

    @Override
    public Object next() {
        skip();
        if (position >= sequence.endIndex) {
            throw new NoSuchElementException();
        }
        position++;
        return iterator.next();
    }
}
