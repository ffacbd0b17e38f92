package app.support2

import app.fueling2.PriceDTO
import app.location.LocationProduct
import data.fueling.Price
import nl.qualadex.one.data.network.models.location.LocationProductDTO

// The product and price mappings of CommonUtilsKt in the call form the repositories use
// (toDomainEntry(dto), ::toDomainEntry, toDomainModel(dto)).

fun toDomainEntry(dto: LocationProductDTO): LocationProduct = dto.toDomainEntry()

fun toDomainModel(price: PriceDTO): Price = price.toDomainModel()
