// Stand-in for Mapbox bindgen's Expected (com.mapbox.bindgen), which no registry serves: either a
// value or an error.
package com.mapbox.bindgen;

/**
 * An error that is null means the result is a value, even when the value is null too, and only
 * then does onValue run its action.
 */
public final class Expected<E, V> {
    public interface Action<T> {
        void run(T value);
    }

    private final E error;
    private final V value;

    private Expected(E error, V value) {
        this.error = error;
        this.value = value;
    }

    public static <E, V> Expected<E, V> value(V value) {
        return new Expected<>(null, value);
    }

    public static <E, V> Expected<E, V> error(E error) {
        return new Expected<>(error, null);
    }

    public boolean isValue() {
        return error == null;
    }

    public boolean isError() {
        return error != null;
    }

    public E getError() {
        return error;
    }

    public V getValue() {
        return value;
    }

    public Expected<E, V> onValue(Action<V> action) {
        if (error == null) action.run(value);
        return this;
    }
}
