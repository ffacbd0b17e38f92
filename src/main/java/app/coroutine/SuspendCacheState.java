/*
 * A c_2 subclass bound to one ParkingRepository. invokeSuspend saves its argument in result, marks
 * state, and re-enters owner.startParkingTransaction with null and itself, returning whatever that
 * call returns as is.
 */
package app.coroutine;

import app.coroutines3.c_2;

import app.parking4.ParkingTransaction;

public final class SuspendCacheState extends c_2 {
    public ParkingTransaction source;
    public Object result;
    public int state;
    public final ParkingRepository owner;

    public SuspendCacheState(ParkingRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the suspend function it is being resumed.
        this.state |= Integer.MIN_VALUE;
        return owner.startParkingTransaction(null, this);
    }
}
