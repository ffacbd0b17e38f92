/*
 * Wraps the source iterator with one counter, left, set from the sequence's count. Skip mode drops
 * left elements lazily on the first hasNext or next; take mode counts left down for each element
 * returned. With count 2 over a, b, c, skipping yields c and taking yields a, b.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator of a LimitedSequence: the one-argument form skips the first {@code count} source
 * elements (mode 0), the form with the byte argument stops after them (mode 1).
 */
public final class LimitedSequenceIterator implements Iterator {
    public final boolean taking;
    public final Iterator iterator;
    public int left;

    public LimitedSequenceIterator(LimitedSequence sequence) {
        this.taking = false;
        this.iterator = sequence.source.iterator();
        this.left = sequence.count;
    }

    /**
     * The byte argument only selects this constructor; its value is never read.
     */
    public LimitedSequenceIterator(LimitedSequence sequence, byte taking) {
        this.taking = true;
        this.iterator = sequence.source.iterator();
        this.left = sequence.count;
    }

    private void skip() {
        while (left > 0 && iterator.hasNext()) {
            iterator.next();
            left--;
        }
    }

    @Override
    public boolean hasNext() {
        if (taking) {
            return left > 0 && iterator.hasNext();
        }
        // After skip, left is 0 or the source is exhausted, so later calls skip nothing more.
        skip();
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        if (taking) {
            if (left == 0) {
                throw new NoSuchElementException();
            }
            left--;
            return iterator.next();
        }
        skip();
        return iterator.next();
    }
}
