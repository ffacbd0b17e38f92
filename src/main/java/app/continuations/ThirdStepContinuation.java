/*
 * Hands a resumed result back to EntryRepository.saveEntries, passing itself so that call can read
 * result and label again.
 */
package app.continuations;

import app.coroutines3.InterceptingContinuation;

public final class ThirdStepContinuation extends InterceptingContinuation {

    public Object result;
    public int label;
    public final EntryRepository owner;

    public ThirdStepContinuation(EntryRepository repository, InterceptingContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit and leaves the lower label bits unchanged.
        label |= 0x80000000;
        return owner.saveEntries(null, this);
    }
}
