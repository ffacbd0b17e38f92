/*
 * A MapParameters whose put, get and clone lock this instance, so those calls on one object never
 * overlap each other.
 */
package app.params;

public final class SynchronizedParameters extends MapParameters{
    @Override
    public final synchronized Parameters put(Object value, String key){
        return super.put(value, key);
    }

    @Override
    public final synchronized Object get(String key) {
        return this.values.get(key);
    }

    @Override
    public final synchronized Object clone() throws CloneNotSupportedException{
        return super.clone();
    }
}
