package data.fueling

/** The location of a price, under the name the price mapping uses. */
typealias Location2 = Location
