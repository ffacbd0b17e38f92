package app.ui.components

import app.address.Address
import app.carwash.CarwashLocationDetails
import com.mapbox.geojson.Point
import nl.qualadex.one.data.network.models.carwashlocation.CarwashLocationDetailsDTO

/** A car wash location's details as the app keeps them; the point is sent longitude first. */
fun toMapboxPolyline(dto: CarwashLocationDetailsDTO): CarwashLocationDetails =
    CarwashLocationDetails(
        dto.id,
        dto.name,
        dto.address.let { Address(it.city, it.country, it.number, it.street, it.suffix, it.zip) },
        Point.fromLngLat(dto.location.coordinates[0], dto.location.coordinates[1]),
        dto.schedule,
    )
