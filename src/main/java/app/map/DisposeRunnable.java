/*
 * Callback that disposes the map handler it was built with; id picks the branch, and every branch
 * calls dispose and returns the unit value.
 */
package app.map;

import kotlin.jvm.functions.Function0;
import app.handlers.MapHandler;
import r9.C_2;

public final class DisposeRunnable implements Function0 {
    public final int id;
    public final MapHandler handler;

    public DisposeRunnable(MapHandler mapHandler, int i) {
        this.id = i;
        this.handler = mapHandler;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unitValue = C_2.a;
        switch (this.id) {
            case 0:
                this.handler.dispose();
                return unitValue;
            case 1:
                this.handler.dispose();
                return unitValue;
            // Only id 2 checks for a null handler; ids 0, 1 and any other value call dispose
            // directly and would throw NullPointerException when handler is null.
            case 2:
                MapHandler mapHandler = this.handler;
                if (mapHandler != null) {
                    mapHandler.dispose();
                }
                return unitValue;
            default:
                this.handler.dispose();
                return unitValue;
        }
    }
}
