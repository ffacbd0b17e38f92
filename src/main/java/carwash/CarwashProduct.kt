package carwash

/** A carwash location's product as the carwash_locations table stores it: its id. */
typealias CarwashProduct = String
