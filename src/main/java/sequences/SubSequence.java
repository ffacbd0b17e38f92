/*
 * Exposes indexes startIndex up to endIndex of another sequence, validated on construction, and
 * narrows further by adjusting the bounds instead of wrapping.
 */
package sequences;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class SubSequence implements Sequence, SliceableSequence {
    public final Sequence sequence;
    public final int startIndex;
    public final int endIndex;

    public SubSequence(Sequence sequence, int startIndex, int endIndex) {
        this.sequence = sequence;
        this.startIndex = startIndex;
        this.endIndex = endIndex;

        if (startIndex < 0) {
            throw new IllegalArgumentException(("startIndex should be non-negative, but is " + startIndex).toString());
        }
        if (endIndex < 0) {
            throw new IllegalArgumentException(("endIndex should be non-negative, but is " + endIndex).toString());
        }
        if (endIndex < startIndex) {
            throw new IllegalArgumentException(("endIndex should be not less than startIndex, but was " + endIndex + " < " + startIndex).toString());
        }
    }

    @Override
    public Sequence take(int count) {
        int containedSize = endIndex - startIndex;
        // With startIndex 2 and endIndex 7 the size is 5: take(3) gives bounds 2 to 5, while
        // take(5) or more returns this; the early return also keeps startIndex + count from
        // exceeding endIndex.
        return count >= containedSize ? this : new SubSequence(sequence, startIndex, startIndex + count);
    }

    @Override
    public Sequence drop(int count) {
        int containedSize = endIndex - startIndex;
        // drop(3) on bounds 2 to 7 gives 5 to 7, and dropping 5 or more yields the shared empty
        // sequence.
        return count >= containedSize ? EmptySequence.INSTANCE : new SubSequence(sequence, startIndex + count, endIndex);
    }

    @Override
    public Iterator iterator() {
        return new SubSequenceIterator(this);
    }
}
