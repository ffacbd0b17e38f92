package sequences;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/**
 * Mode 0 drops the first {@code count} elements of the source, mode 1 takes them.
 */
public final class LimitedSequence implements Sequence, SliceableSequence {
    public final int mode;
    public final Sequence source;
    public final int count;

    public LimitedSequence(Sequence source, int count, int mode) {
        this.mode = mode;
        this.source = source;
        this.count = count;
        if (count < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override
    public Iterator iterator() {
        switch (mode) {
            case 0:
                return new LimitedSequenceIterator(this);
            default:
                // the byte argument selects the taking iterator
                return new LimitedSequenceIterator(this, (byte) 0);
        }
    }

    @Override
    public Sequence take(int count) {
        switch (mode) {
            case 0:
                {
                    // Dropping 3 then taking 4 reads source elements 3 up to 7, as
                    // SubSequence(source, 3, 7).
                    int end = this.count + count;
                    // on int overflow wrap this sequence instead of slicing the source
                    return end < 0 ? new LimitedSequence(this, count, 1) : new SubSequence(source, this.count, end);
                }
            default:
                // Taking 5 then taking 8 keeps 5, so this is returned unchanged; a smaller count
                // narrows the take.
                return count >= this.count ? this : new LimitedSequence(source, count, 1);
        }
    }

    @Override
    public Sequence drop(int count) {
        switch (mode) {
            case 0:
                {
                    // Two drops merge into one: dropping 2 then 5 drops 7 from the source.
                    int total = this.count + count;
                    // on int overflow wrap this sequence instead of dropping from the source
                    return total < 0 ? new LimitedSequence(this, count, 0) : new LimitedSequence(source, total, 0);
                }
            default:
                // Taking 5 then dropping 2 yields source elements 2 up to 5; dropping 5 or more
                // leaves nothing.
                return count >= this.count ? EmptySequence.INSTANCE : new SubSequence(source, count, this.count);
        }
    }
}
