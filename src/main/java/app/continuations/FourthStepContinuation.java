/*
 * Hands a resumed result back to EntryRepository.saveEntryAndNotify, passing itself so that call
 * can read result and label again.
 */
package app.continuations;

import app.coroutines3.InterceptingContinuation;

import app.location.SaveableLocation;

public final class FourthStepContinuation extends InterceptingContinuation {
    /**
     * Holds a SaveableLocation across the suspension; invokeSuspend never touches it.
     */
    public SaveableLocation step;
    public Object result;
    public int label;
    public final EntryRepository owner;

    public FourthStepContinuation(EntryRepository repository, InterceptingContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit and leaves the lower label bits unchanged.
        label |= 0x80000000;
        return owner.saveEntryAndNotify(null, this);
    }
}
