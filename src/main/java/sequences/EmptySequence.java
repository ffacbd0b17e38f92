/*
 * Provides one shared empty sequence whose take and drop return that same instance for any count,
 * negative included, since no argument is checked.
 */
package sequences;

import java.util.Iterator;
import kotlin.sequences.Sequence;

import kotlin.collections.EmptyIterator;

/**
 * A sequence that returns no elements at all.
 */
public final class EmptySequence implements Sequence, SliceableSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Sequence take(int count) {
        return INSTANCE;
    }

    @Override
    public Sequence drop(int count) {
        return INSTANCE;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
