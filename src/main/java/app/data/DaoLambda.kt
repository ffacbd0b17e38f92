package app.data

/** [app.settings.DispatchLambda] (kind 29: empty parking_point_of_sale_locations) under the name the parking zones use. */
typealias DaoLambda = app.settings.DispatchLambda
