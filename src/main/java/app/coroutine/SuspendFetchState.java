/*
 * A c_2 subclass bound to one ParkingRepository. invokeSuspend saves its argument in result, marks
 * state, and re-enters owner.stopParkingTransaction with null and itself, returning whatever that
 * call returns as is.
 */
package app.coroutine;

import app.coroutines3.c_2;

import app.parking4.ParkingTransaction;

public final class SuspendFetchState extends c_2 {
    public ParkingTransaction source;
    public Object result;
    public int state;
    public final ParkingRepository owner;

    public SuspendFetchState(ParkingRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the suspend function it is being resumed.
        this.state |= Integer.MIN_VALUE;
        return owner.stopParkingTransaction(null, this);
    }
}
