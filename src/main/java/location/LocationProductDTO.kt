package location

/** A product that locations offer (fuel types, car washes), as the products endpoints list them. */
typealias LocationProductDTO = app.fueling2.ProductDTO
