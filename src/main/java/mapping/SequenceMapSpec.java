package mapping;

import app.functions.OneArgFunction;
import java.util.Iterator;
import kotlin.sequences.Sequence;
import sequences.MappedIterator;

/**
 * A sequence whose elements are the source's elements passed through transform, one by one.
 */
public final class SequenceMapSpec implements Sequence {
    public final Sequence sequence;
    public final OneArgFunction transform;

    public SequenceMapSpec(Sequence sequence, OneArgFunction transform) {
        this.sequence = sequence;
        this.transform = transform;
    }

    @Override
    public Iterator iterator() {
        return new MappedIterator(this);
    }
}
