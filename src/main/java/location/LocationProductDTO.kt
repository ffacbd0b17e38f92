package location

/** A product that locations offer (fuel types, car washes), as the products endpoints list them. */
typealias LocationProductDTO = nl.qualadex.one.data.network.models.location.LocationProductDTO
