/*
 * Coroutine step that folds a User into the reminders view model's state. It reads six
 * notification settings and the SMS number from the user, then installs a copy of the current
 * state built from them. create stores the incoming user on a new instance, invoke runs that
 * instance once with Unit, and the body finishes without suspending. A null user is accepted and
 * yields null settings and SMS turned off.
 */
package app.reminders;

import account.model.NotificationPreferences;
import account.model.NotificationSetting;
import account.model.User;
import kotlin.coroutines.Continuation;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import app.support2.AppUtils2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lang.UnitValue;
import text.InputValidators;

public final class ReminderStateMapper extends ArityContinuationLambda implements TwoArgFunction {

    public final ReminderWarningHandler viewModel;
    /**
     * The value handed to create; invokeSuspend casts it to User, so it must be a User or null.
     */
    public Object item;

    public ReminderStateMapper(final ReminderWarningHandler vm, final Continuation completion) {
        super(2, completion);
        this.viewModel = vm;
    }

    @Override
    public final Continuation create(Object object, final Continuation completion) {
        // Each call gets its own instance, so the item from one invocation cannot carry into
        // another.
        final ReminderStateMapper reminderStateMapper = new ReminderStateMapper(this.viewModel, completion);
        reminderStateMapper.item = object;
        return reminderStateMapper;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A non-User first argument throws ClassCastException here, while null passes through the
        // cast.
        final Continuation continuationCreate = create((User)object, (Continuation)object2);
        ReminderStateMapper reminderStateMapper = (ReminderStateMapper)continuationCreate;
        kotlin.Unit unitValue2 = UnitValue.INSTANCE;
        // The result of invokeSuspend is dropped; invoke returns Unit regardless.
        reminderStateMapper.invokeSuspend(unitValue2);
        return unitValue2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes through AppUtils2.throwIfFailure before the user is read.
        AppUtils2.throwIfFailure(result);
        Object item = this.item;
        User user = (User)item;
        ReminderWarningHandler reminderWarningHandler = this.viewModel;
        // The state is read once, before any setting is gathered, and this snapshot is the base
        // passed to copy.
        RemindersState state = reminderWarningHandler.getState();

        NotificationPreferences notificationPreferences = null;
        final NotificationSetting nullable;

        // Each of the six settings below repeats the same two checks, so a missing user or missing
        // preferences gives null for that setting instead of an exception.
        if (user != null) {
            notificationPreferences = user.notificationPreferences;
        }

        if (notificationPreferences != null) {
            NotificationSetting notificationSetting = notificationPreferences.parkingReminder;
            nullable = notificationSetting;
        } else {
            nullable = null;
        }
        NotificationPreferences notificationPreferences3 = null;
        final NotificationSetting nullable2;
        if (user != null) {
            notificationPreferences3 = user.notificationPreferences;
        }
        if (notificationPreferences3 != null) {
            NotificationSetting stopReminder = notificationPreferences3.stopReminder;
            nullable2 = stopReminder;
        } else {
            nullable2 = null;
        }
        NotificationPreferences notificationPreferences4 = null;
        final NotificationSetting nullable3;
        if (user != null) {
            notificationPreferences4 = user.notificationPreferences;
        }
        if (notificationPreferences4 != null) {
            NotificationSetting parkingStop = notificationPreferences4.parkingStop;
            nullable3 = parkingStop;
        } else {
            nullable3 = null;
        }
        NotificationPreferences notificationPreferences5 = null;
        final NotificationSetting suspectedDepartureFromActiveParking;
        if (user != null) {
            notificationPreferences5 = user.notificationPreferences;
        }
        if (notificationPreferences5 != null) {
            suspectedDepartureFromActiveParking = notificationPreferences5.suspectedDepartureFromActiveParking;
        } else {
            suspectedDepartureFromActiveParking = null;
        }
        NotificationPreferences notificationPreferences6 = null;
        final NotificationSetting paidParkingChanged;
        if (user != null) {
            notificationPreferences6 = user.notificationPreferences;
        }
        if (notificationPreferences6 != null) {
            paidParkingChanged = notificationPreferences6.paidParkingChanged;
        } else {
            paidParkingChanged = null;
        }
        NotificationPreferences notificationPreferences7 = null;
        final NotificationSetting longTermParkingReminder;
        if (user != null) {
            notificationPreferences7 = user.notificationPreferences;
        }
        if (notificationPreferences7 != null) {
            longTermParkingReminder = notificationPreferences7.longTermParkingReminder;
        } else {
            longTermParkingReminder = null;
        }
        // With no user the number is null, which the check below treats as having no SMS number.
        final String smsNumber;
        if (user != null) {
            smsNumber = user.smsNumber;
        } else {
            smsNumber = null;
        }
        boolean hasSmsNumber = true;
        // smsEnabled is true only for a non-null number that InputValidators.isNullOrEmpty does
        // not flag. Example: a user with null preferences and an accepted number gets six null
        // settings and smsEnabled true.
        if (smsNumber == null || InputValidators.isNullOrEmpty(smsNumber)) {
            hasSmsNumber = false;
        }
        boolean smsEnabled;
        if (hasSmsNumber) {
            smsEnabled = true;
        } else {
            smsEnabled = false;
        }
            // Argument order is the six settings as read above (parking reminder, stop reminder,
            // parking stop, suspected departure, paid parking changed, long-term reminder), then
            // four booleans where only the third carries smsEnabled and the others are fixed at
            // false.
            final RemindersState update2 = RemindersState.copy(
                    state,
                    nullable,
                    nullable2,
                    nullable3,
                    suspectedDepartureFromActiveParking,
                    paidParkingChanged,
                    longTermParkingReminder,
                    false,
                    false,
                    smsEnabled,
                    false,
                    1408
            );
            ReminderWarningHandler handler = reminderWarningHandler;
            // The new state is installed in one setState call after every field has been gathered.
            handler.setState(update2);
            kotlin.Unit unitValue = UnitValue.INSTANCE;
            return unitValue;
        }

}
