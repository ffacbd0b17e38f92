/*
 * Runs one of several zero-argument actions on a ReminderWarningHandler, chosen by the kind fixed
 * at construction. Kinds 0 and 1 both switch content loading off, and 2 logs a reminders-view
 * event. Kind 3 and every other value build a changed copy of the state, call resetPending,
 * install the copy and log the warning push-button event. Every branch returns Unit.
 */
package app.reminders;

import analytics.AnalyticsEvent;
import app.functions.ZeroArgFunction;
import app.ui3.AnalyticsLogger;
import lang.UnitValue;

public final class ReminderActionHandler implements ZeroArgFunction {

    public final ReminderWarningHandler viewModel;
    public final int kind;

    public ReminderActionHandler(ReminderWarningHandler viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        switch (i) {
            case 0:
                this.viewModel.setContentLoading(false);
                kotlin.Unit unitValue1 = UnitValue.INSTANCE;
                return unitValue1;
            case 1:
                this.viewModel.setContentLoading(false);
                kotlin.Unit unitValue2 = UnitValue.INSTANCE;
                return unitValue2;
            // Logs only; the state is neither read nor changed.
            case 2: {
                ReminderWarningHandler h2 = this.viewModel;
                AnalyticsEvent event2 = AnalyticsEvent.REMINDERS_VIEW;
                AnalyticsLogger.logEvent(h2.context, event2);
                kotlin.Unit unitValue3 = UnitValue.INSTANCE;
                return unitValue3;
            }
            case 3:
                ReminderWarningHandler h4 = this.viewModel;
                RemindersState state4 = h4.getState();
                // Case 3 passes false then true in the first two boolean positions, where the
                // default branch passes true then false; the other arguments match except the last
                // number.
                RemindersState state5 = RemindersState.copy(state4, null, null, null, null, null, null, false, true, false, false, 1791);
                // The copy is built from the state read before resetPending runs, and setState
                // then installs it.
                h4.resetPending();
                h4.setState(state5);
                AnalyticsEvent event6 = AnalyticsEvent.REMINDERS_WARNING_PUSH_BUTTON;
                AnalyticsLogger.logEvent(h4.context, event6);
                kotlin.Unit unitValue6 = UnitValue.INSTANCE;
                return unitValue6;
            // Reached for 4 and any other unlisted kind, negatives included.
            default:
                ReminderWarningHandler h1 = this.viewModel;
                RemindersState state0 = h1.getState();
                RemindersState state1 = RemindersState.copy(state0, null, null, null, null, null, null, true, false, false, false, 1919);
                h1.resetPending();
                h1.setState(state1);
                AnalyticsEvent event2 = AnalyticsEvent.REMINDERS_WARNING_PUSH_BUTTON;
                AnalyticsLogger.logEvent(h1.context, event2);
                kotlin.Unit unitValue3 = UnitValue.INSTANCE;
                return unitValue3;
        }
    }

}
