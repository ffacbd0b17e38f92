/*
 * Wraps a source iterator and applies a transform to each element lazily, one call per next, with
 * hasNext passed straight through. The constructor chosen fixes the mode, and the mode alone
 * decides which transform field is read and whether remove is allowed.
 */
package sequences;

import java.util.Iterator;
import kotlin.sequences.Sequence;

import app.functions.OneArgFunction;
import mapping.SequenceMapSpec;
import kotlin.jvm.internal.markers.KMappedMarker;
import transforms.SequenceMapTransform;

public final class MappedIterator implements Iterator, KMappedMarker {
    // 0: read-only iterator over a SequenceMapSpec, 1: iterator over a SequenceMapTransform
    public final int mode;
    public final Object source;
    public final Iterator iterator;

    public MappedIterator(SequenceMapTransform transform) {
        this.mode = 1;
        this.source = transform;
        this.iterator = transform.iterable.iterator();
    }

    public MappedIterator(SequenceMapSpec mapSpec) {
        this.mode = 0;
        this.source = mapSpec;
        this.iterator = ((Sequence) mapSpec.sequence).iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        switch (mode) {
            case 0:
                return ((OneArgFunction) ((SequenceMapSpec) source).transform).invoke(iterator.next());
            default:
                return ((SequenceMapTransform) source).transformer.invoke(iterator.next());
        }
    }

    @Override
    public void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                // In mode 1 removal goes to the iterator of the transform's iterable, so it
                // removes the source element, not a transformed value.
                iterator.remove();
                return;
        }
    }
}
