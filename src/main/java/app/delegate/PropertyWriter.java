package app.delegate;

import reflection.PropertyRef;

/**
 * Adds a setter, so any writer can also be used where only a reader is expected.
 */
public interface PropertyWriter extends PropertyReader {
    void setValue(Object thisRef, PropertyRef property, Object value);
}
