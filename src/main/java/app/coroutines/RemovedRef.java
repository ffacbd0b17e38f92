package app.coroutines;

/**
 * Wraps a LinkedNode. toString shows it as Removed[node].
 */
public final class RemovedRef {
    public final LinkedNode value;

    public RemovedRef(LinkedNode node) {
        this.value = node;
    }

    public final String toString() {
        return "Removed[" + this.value + "]";
    }
}
