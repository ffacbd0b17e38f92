package app.carwash.api

/** The car-wash endpoints (locations, products). */
typealias CarwashApi = app.carwash.CarwashRepository
