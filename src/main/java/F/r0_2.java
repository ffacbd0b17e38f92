// Row's measure policy under its shortened name.
package F;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class r0_2 {
    /**
     * Passes the arrangement, alignment, composer and changed mask unchanged to Compose's
     * RowKt.rowMeasurePolicy and returns its policy; nothing is checked or altered here, so nulls
     * reach Compose as given.
     */
    public static MeasurePolicy a(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    private r0_2() {
    }
}
