/*
 * When invoked with no arguments, builds a price report from the stored fueling location details
 * using the stored key, query and value. It then hands that report to the stored two-argument
 * callback together with a Boolean picked by the mode field.
 */
package app.logging.ui;

import data.fueling.FuelingLocationDetails;

public final class BooleanToggleAction implements kotlin.jvm.functions.Function0 {

    public final int mode;
    public final kotlin.jvm.functions.Function2 onSubmit;
    public final FuelingLocationDetails item;
    public final String key;
    public final String query;
    public final Double value;

    public BooleanToggleAction(final kotlin.jvm.functions.Function2 onSubmit, final FuelingLocationDetails item, final String key, final String query, final Double distance, final int changed) {
        super();
        this.mode = changed;
        this.onSubmit = onSubmit;
        this.item = item;
        this.key = key;
        this.query = query;
        this.value = distance;
    }

    @Override
    public final Object invoke() {
        // Mode 0 submits the report as confirmed, any other mode as rejected
        if (mode != 0) {
            // Both branches build the report from identical arguments; mode only decides whether
            // Boolean.FALSE or Boolean.TRUE goes with it, e.g. mode 3 sends FALSE, and the
            // callback's own result is ignored.
            this.onSubmit.invoke(this.item.toPriceReport(this.key, this.query, this.value), Boolean.FALSE);
        } else {
            this.onSubmit.invoke(this.item.toPriceReport(this.key, this.query, this.value), Boolean.TRUE);
        }

        return r9.C_2.a;
    }
}
