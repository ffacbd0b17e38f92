package app.params;

/**
 * A set of named parameters.
 */
public interface Parameters {

    /**
     * Stores the given value under the given name.
     *
     * @param value the value to put
     * @param key   the name of the value to put
     * @return this parameter set
     */
    Parameters put(Object value, String key);


    /**
     * Returns the value stored under the given key.
     *
     * @param key the key to find
     * @return the value with the given key, or null if there is none
     */
    Object get(String key);
}
