package app.query

/** [app.parking.LambdaAdapter] (kind 7: every fueling_locations row) under the name the fuel repository uses. */
typealias LocationFilter = app.parking.LambdaAdapter
