package app.dispatch2;

import app.graph.Graph;

/**
 * Pairs a graph with an adapter that each holder creates for itself.
 */
public final class SourceHolder {
    public final Graph graph;
    public final LocationAuxInsertionAdapter adapter;

    public SourceHolder(Graph graph) {
        this.graph = graph;
        this.adapter = new LocationAuxInsertionAdapter(2);
    }
}
