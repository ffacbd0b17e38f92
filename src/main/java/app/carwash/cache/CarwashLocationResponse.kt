package app.carwash.cache

/** The details that the carwash cache hands on. */
typealias CarwashLocationResponse = app.carwash.CarwashLocationDetails
