package app.delegate;

import reflection.PropertyRef;

/**
 * Read side of a delegated property. It receives the owning object and the property reference.
 */
public interface PropertyReader {
    Object getValue(Object thisRef, PropertyRef property);
}
