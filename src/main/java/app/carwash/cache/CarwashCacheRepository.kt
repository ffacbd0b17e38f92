package app.carwash.cache

/** The car-wash locations kept in the local database and refreshed from the API. */
typealias CarwashCacheRepository = CarwashRepository
