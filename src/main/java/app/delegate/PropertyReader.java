/*
 * Contract for reading a delegated property's value for a given receiver object.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface PropertyReader {
    Object getValue(Object thisRef, KProperty property);
}
