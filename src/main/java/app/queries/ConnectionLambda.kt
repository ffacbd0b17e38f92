package app.queries

/** [app.settings.DispatchLambda] (kinds 24 and 25: count and empty carwash_locations) under the name the carwash cache uses. */
typealias ConnectionLambda = app.settings.DispatchLambda
