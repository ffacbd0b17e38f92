/*
 * Continuation for ParkingTransactionSync.syncTransaction. On resume it stores the result, sets
 * the sign bit of label, and calls syncTransaction again with null and itself.
 */
package map.bounds;

import app.coroutines3.InterceptingContinuation;

final public
class SimpleContinuation extends InterceptingContinuation {
    public
    Object result;

    public
    int label;

    @Override
    public final
    Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks that the owner is being resumed
        label = label|Integer.MIN_VALUE;

        return owner.syncTransaction(null, this);
    }

    final public ParkingTransactionSync owner;

    public
    SimpleContinuation(ParkingTransactionSync owner, InterceptingContinuation covariant) {
        super(covariant);
        this.owner = owner;
    }
}
