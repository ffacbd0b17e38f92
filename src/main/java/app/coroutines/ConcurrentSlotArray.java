/*
 * Stores workers in an array indexed by slot, which grows when needed. getSlot reads the current
 * array and returns null for any index past its end. putSlot writes in place when the index fits;
 * otherwise it copies into a larger array and then swaps the volatile reference.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

public final class ConcurrentSlotArray {
    private volatile AtomicReferenceArray<Object> array;

    public ConcurrentSlotArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object getSlot(int i) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        // An index past the current length gives null instead of an exception.
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void putSlot(int i, CoroutineScheduler.Worker value) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, value);
            return;
        }
        // grow to at least double the current length, enough to hold index i
        int i2 = length * 2;
        // The new length is the larger of double the old length and i + 1. Example: length 4 and i
        // = 10 gives max(8, 11) = 11; length 4 and i = 5 gives 8.
        int newLength = i + 1 < i2 ? i2 : i + 1;
        AtomicReferenceArray<Object> atomicReferenceArray2 = new AtomicReferenceArray<>(newLength);
        for (int i3 = 0; i3 < length; i3++) {
            atomicReferenceArray2.set(i3, atomicReferenceArray.get(i3));
        }
        atomicReferenceArray2.set(i, value);
        // The new array is published only after the old slots are copied and slot i is set, so
        // readers of the volatile field never see a half-filled replacement.
        this.array = atomicReferenceArray2;
    }
}
