/*
 * Marker interface that merges MapInitializer, AttributeConsumer and SizeChangeListener into one
 * type and adds no members of its own.
 */
package gesture;

import app.map2.AttributeConsumer;
import app.map2.MapInitializer;
import app.map2.SizeChangeListener;

public interface GestureListener extends MapInitializer, AttributeConsumer, SizeChangeListener {
}
