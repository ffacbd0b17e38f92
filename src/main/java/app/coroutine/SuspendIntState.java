/*
 * A c_2 subclass bound to one ParkingRepository. invokeSuspend saves its argument in result, marks
 * state, and calls owner.getParkingTransactions with 0, 0 and itself, returning that call's value
 * unchanged.
 */
package app.coroutine;

import app.coroutines3.c_2;

public final class SuspendIntState extends c_2 {
    public Object result;
    public int state;
    public final ParkingRepository owner;

    public SuspendIntState(ParkingRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the suspend function it is being resumed.
        this.state |= Integer.MIN_VALUE;
        return owner.getParkingTransactions(0, 0, this);
    }
}
