/*
 * A c_2 subclass bound to one ParkingRepository. invokeSuspend saves its argument in result, marks
 * state, and calls owner.fetchActiveTransactions with false and itself, returning that call's
 * value unchanged.
 */
package app.coroutine;

import app.coroutines3.c_2;

public final class SuspendBoolState extends c_2 {
    public Object result;
    public boolean flag;
    public int state;
    public final ParkingRepository owner;

    public SuspendBoolState(ParkingRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the suspend function it is being resumed.
        this.state |= Integer.MIN_VALUE;
        return owner.fetchActiveTransactions(false, this);
    }
}
