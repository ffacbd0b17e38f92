/*
 * Adds writing of a delegated property's value to the read contract, using the same receiver and
 * property.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface PropertyWriter extends PropertyReader {
    void setValue(Object thisRef, KProperty property, Object value);
}
