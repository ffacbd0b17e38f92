package transforms;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import sequences.MappedIterator;

/**
 * A view of an iterable whose elements are passed through transformer; removing goes to the
 * iterable's own iterator.
 */
public final class SequenceMapTransform implements Iterable {
    public final Iterable iterable;
    public final Function1 transformer;

    public SequenceMapTransform(Iterable iterable, Function1 transformer) {
        this.iterable = iterable;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        return new MappedIterator(this);
    }
}
