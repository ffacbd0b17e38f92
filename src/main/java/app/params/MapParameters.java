package app.params;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Parameter set backed by a concurrent map. A null key is ignored and a
 * null value removes the key.
 */
public class MapParameters extends AbstractParameters implements Serializable, Cloneable {

    /**
     * ConcurrentHashMap rejects null keys and values, so put filters both before touching the map.
     */
    public ConcurrentHashMap values = new ConcurrentHashMap();

    /**
     * Create an empty parameter set.
     */
    public MapParameters(){
    }

    @Override
    public Parameters put(Object value, String key){
        if(key == null){
            return this;
        }
        // Removing instead of storing keeps the map free of null values.
        if(value == null){
            this.values.remove(key);
        }
        else {
            this.values.put(key, value);
        }

        return this;
    }

    @Override
    public Object get(String key){
        return this.values.get(key);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        MapParameters parameters = (MapParameters)super.clone();
        // the shallow clone shares the map, so the copy gets its own
        parameters.values = new ConcurrentHashMap();
        // Iteration over a ConcurrentHashMap is weakly consistent, so entries changed during the
        // clone may or may not appear.
        Iterator entries = (this.values.entrySet()).iterator();
        while(entries.hasNext()){
            Map.Entry pair = (Map.Entry)entries.next();
            String key = (String)pair.getKey();
            Object value = pair.getValue();
            // Only the map is new. The value objects are shared between both copies.
            parameters.put(value, key);
        }
        return parameters;
    }

    @Override
    public final String toString(){
        ConcurrentHashMap valueSet = this.values;
        return "[parameters=" + valueSet + "]";
    }

}
