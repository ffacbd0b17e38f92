/*
 * Pairs a given RoomDatabase with a LocationAuxInsertionAdapter built with argument 2, both held
 * in final fields set only by the constructor.
 */
package app.dispatch2;

import androidx.room.RoomDatabase;

public final class SourceHolder {
    public final RoomDatabase graph;
    public final LocationAuxInsertionAdapter adapter;

    public SourceHolder(RoomDatabase graph) {
        this.graph = graph;
        this.adapter = new LocationAuxInsertionAdapter(2);
    }
}
