/*
 * Resumable state for TransactionPager.loadTransactionsPage, holding the resumed result, the state
 * label and a saved int between suspensions.
 */
package app.parking2;

import app.coroutines.impl.ContinuationBase;

public final class ParkingContinuation extends ContinuationBase {
    public int savedInt;
    public Object result;
    public int label;
    public final TransactionPager pager;

    public ParkingContinuation(TransactionPager transactionPager, ContinuationBase continuation) {
        super(continuation);
        this.pager = transactionPager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets loadTransactionsPage tell a resumption from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.pager.loadTransactionsPage(null, this);
    }
}
