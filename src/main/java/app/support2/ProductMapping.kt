package app.support2

import app.fueling2.ProductDTO
import app.location.LocationProduct

/** A product as the app keeps it; the products list carries no price. */
fun ProductDTO.toDomainEntry(): LocationProduct =
    LocationProduct(id, label, name, translationKey, active, isDefault, null)
