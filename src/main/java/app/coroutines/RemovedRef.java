/*
 * Holds one linked-list node and prints it as Removed[...] around the node's own text.
 */
package app.coroutines;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedRef {
    public final LockFreeLinkedListNode value;

    public RemovedRef(LockFreeLinkedListNode node) {
        this.value = node;
    }

    public final String toString() {
        return "Removed[" + this.value + "]";
    }
}
