package app.session

import app.connect.AttributeTypeDTO
import app.sync.AttributeChange
import app.sync.ProductAttributes
import models.profile.FuelingFiltersDTO

/** Maps the profile body to its product attributes; an unknown type becomes UNKNOWN. */
fun mapChargingSession(profile: FuelingFiltersDTO): ProductAttributes =
    ProductAttributes(
        profile.attributes.map { attribute ->
            AttributeChange(
                type = AttributeTypeDTO.entries.firstOrNull { it.name == attribute.type } ?: AttributeTypeDTO.UNKNOWN,
                enabled = attribute.enabled,
                values = attribute.values,
            )
        }
    )
