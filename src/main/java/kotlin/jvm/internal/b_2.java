package kotlin.jvm.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.graphics.ColorGrid;
import app.graphics.ObservableList;

/**
 * Iterator of the app's own collections, chosen by kind: 1 walks a ColorGrid's colors row by
 * row; 2 walks an ObservableList's backing list, and remove() takes the element out of that list
 * without reporting it (the list's callers report what they remove).
 */
public final class b_2<T> implements Iterator<T> {
    public final int kind;
    public final Object source;
    public int index;
    public final Iterator<T> delegate;

    @SuppressWarnings("unchecked")
    public b_2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
        this.delegate = kind == 2 ? (Iterator<T>) ((ObservableList) source).getList().iterator() : null;
    }

    @Override
    public boolean hasNext() {
        if (kind == 1) {
            return index < ((ColorGrid) source).getColors().length;
        }
        return delegate.hasNext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T next() {
        if (kind == 1) {
            int[] colors = ((ColorGrid) source).getColors();
            if (index >= colors.length) {
                throw new NoSuchElementException();
            }
            return (T) Integer.valueOf(colors[index++]);
        }
        return delegate.next();
    }

    @Override
    public void remove() {
        if (kind == 1) {
            throw new UnsupportedOperationException("A ColorGrid can't be changed");
        }
        delegate.remove();
    }
}
