package app.graphics;

/**
 * Hears each element added to and removed from an ObservableList. Declared in Java so that its
 * implementations may take the element as nullable or not.
 */
public interface ListChangeListener {
    void onAdded(Object element);

    void onRemoved(Object element);
}
