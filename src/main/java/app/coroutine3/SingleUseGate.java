/*
 * A gate with at most one slot: allocateSlot takes it by swapping the null reference for
 * SlotStates.NONE, and freeSlot empties it again.
 */
package app.coroutine3;

import kotlin.coroutines.Continuation;
import app.gates.EmptyArray;
import app.gates.Gate;
import app.gates.Request;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleUseGate extends Gate {
	public final AtomicReference gate;

	public SingleUseGate() {
		this.gate = new AtomicReference(null);
	}

	@Override
	public final boolean allocateSlot(Request request) {
		// Succeeds only while gate is null, so a second allocation fails until freeSlot runs; the
		// request is ignored.
		return this.gate.compareAndSet(null, SlotStates.NONE);
	}

	@Override
	public final Continuation[] freeSlot(Request request) {
		// Clears the slot even when none was taken and returns an empty array, so no continuations
		// are handed back.
		this.gate.set(null);
		return EmptyArray.EMPTY;
	}
}
