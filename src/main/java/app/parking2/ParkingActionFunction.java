/*
 * Zero-argument action bound to one TransactionViewModel, with its behaviour picked by an integer
 * type. Type 0 logs the transactions-view analytics event and then loads active transactions with
 * false. Type 1 and every other unlisted value reload with true, and type 2 hands the view model a
 * DialogEvent built with null. Each branch returns UnitValue.INSTANCE.
 */
package app.parking2;

import analytics.AnalyticsEvent;
import app.functions.ZeroArgFunction;
import app.lang.UnitValue;
import app.tracking.AnalyticsTracker;

public final class ParkingActionFunction implements ZeroArgFunction {
    public final int type;
    public final TransactionViewModel viewModel;

    /**
     * The int argument becomes type; any value other than 0 and 2 ends up reloading with true.
     */
    public ParkingActionFunction(TransactionViewModel transactionViewModel, int i) {
        this.type = i;
        this.viewModel = transactionViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                {
                    // The event is logged before loadActiveTransactions(false) starts, so the view
                    // is recorded whatever the load does afterwards.
                    TransactionViewModel viewModel = this.viewModel;
                    AnalyticsEvent event = AnalyticsEvent.TRANSACTIONS_VIEW;
                    AnalyticsTracker.logEvent(viewModel.analytics, event);
                    viewModel.loadActiveTransactions(false);
                    return UnitValue.INSTANCE;
                }
            // Case 1 and the default branch are identical, so removing either keeps the behaviour
            // as long as the other remains.
            case 1:
                this.viewModel.loadActiveTransactions(true);
                return UnitValue.INSTANCE;
            case 2:
                {
                    // The DialogEvent carries null, and the view model's onEvent decides how to
                    // handle it.
                    DialogEvent event = new DialogEvent(null);
                    this.viewModel.onEvent(event);
                    return UnitValue.INSTANCE;
                }
            default:
                this.viewModel.loadActiveTransactions(true);
                return UnitValue.INSTANCE;
        }
    }
}
