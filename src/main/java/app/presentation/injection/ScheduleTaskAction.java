/*
 * Zero-argument action that calls Scheduler.persist on the held scheduler with a Color2 constant
 * and an int chosen by id, then returns Unit.
 */
package app.presentation.injection;

import app.functions.ZeroArgFunction;

import app.lang.UnitValue;

import app.graphics.Color2;

import app.scheduler.Scheduler;

public final class ScheduleTaskAction implements ZeroArgFunction {
    public final int id;
    /**
     * Passed to every persist call, whatever the id.
     */
    public final Scheduler store;

    public ScheduleTaskAction(Scheduler scheduler, int i10) {
        this.id = i10;
        this.store = scheduler;
    }

    @Override
    public final Object invoke() {
        int i10 = this.id;
        Scheduler scheduler = this.store;
        // Only two ids differ from the common call persist(scheduler, Color2.DEFAULT, 12): id 2
        // uses Color2.ALT instead, and id 9 passes 14 instead. For example, id 9 gives
        // persist(scheduler, DEFAULT, 14).
        switch (i10) {
            case 0:
                Scheduler.persist(scheduler, Color2.DEFAULT, 12);
                return UnitValue.INSTANCE;
            case 1:
                Scheduler.persist(scheduler, Color2.DEFAULT, 12);
                return UnitValue.INSTANCE;
            case 2:
                // The only branch that uses Color2.ALT; the number stays 12.
                Scheduler.persist(scheduler, Color2.ALT, 12);
                return UnitValue.INSTANCE;
            case 3:
                Scheduler.persist(scheduler, Color2.DEFAULT, 12);
                return UnitValue.INSTANCE;
            case 4:
                Scheduler.persist(scheduler, Color2.DEFAULT, 12);
                return UnitValue.INSTANCE;
            case 5:
                Scheduler.persist(scheduler, Color2.DEFAULT, 12);
                return UnitValue.INSTANCE;
            case 6:
                Scheduler.persist(scheduler, Color2.DEFAULT, 12);
                return UnitValue.INSTANCE;
            case 7:
                Scheduler.persist(scheduler, Color2.DEFAULT, 12);
                return UnitValue.INSTANCE;
            case 8:
                Scheduler.persist(scheduler, Color2.DEFAULT, 12);
                return UnitValue.INSTANCE;
            case 9:
                // The only branch that passes 14 instead of 12.
                Scheduler.persist(scheduler, Color2.DEFAULT, 14);
                return UnitValue.INSTANCE;
            case 10:
                Scheduler.persist(scheduler, Color2.DEFAULT, 12);
                return UnitValue.INSTANCE;
            // Negative ids and ids above 10 land here and get the common DEFAULT, 12 call.
            default:
                Scheduler.persist(scheduler, Color2.DEFAULT, 12);
                return UnitValue.INSTANCE;
        }
    }
}
