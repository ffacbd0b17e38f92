package app.params;

/**
 * Base class for parameter sets with typed read helpers. Each helper
 * returns the given default when the key has no value.
 */
public abstract class AbstractParameters implements Parameters {

    // Read helpers
    // ------------------------------------------------------------------------

    /**
     * @see #get(String)
     * @param defaultValue the value returned when the key has no value
     * @param key the key to find
     */
    public final int getInt(int defaultValue, String key){
        Object value = this.get(key);
        // A stored value of another type throws ClassCastException instead of falling back to the
        // default.
        defaultValue = (value != null ? (Integer) value : defaultValue);
        return defaultValue;
    }

    /**
     * @see #get(String)
     * @param key the key to find
     * @param defaultValue the value returned when the key has no value
     */
    public final boolean getBoolean(String key, boolean defaultValue){
        Object value = this.get(key);
        // Same rule as getInt: only a missing key yields the default.
        defaultValue = (value != null ? (Boolean) value : defaultValue);
        return defaultValue;
    }
}
