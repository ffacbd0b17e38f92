/*
 * Turns the charging service's location, status and tariff DTOs into the app's charging models.
 * The overall summary and each connector share one status mapping. An unknown connector standard
 * or charge type becomes UNKNOWN, so the item is kept, while a tariff element of an unknown type
 * is dropped.
 */
package app.mapping

import app.charging2.ChargeType
import app.charging2.ConnectorType
import app.charging2.EVConnectorSummary
import app.charging2.EVSummary
import app.charging2.SupportInfo
import app.charging2.Tariff
import app.charging2.TariffElement
import app.charging2.TariffElementType
import app.charging2.TariffProduct
import app.charging2.ZalriVanDetails
import app.charging2.ZalriVanOwner
import app.charging2.ZalriVanStatus
import app.charging2.ZalriVanSummary
import app.zalrivan.TariffDTO
import app.zalrivan.ZalriVanDetailsDTO
import app.zalrivan.ZalriVanStatusDTO
import com.mapbox.geojson.Point

/** A charging location's details as the map shows them. */
fun ZalriVanDetailsDTO.toMapFeature(): ZalriVanDetails = ZalriVanDetails(
    id = id,
    point = Point.fromLngLat(location.coordinates[0], location.coordinates[1]),
    isFastCharge = fastCharge,
    address = address,
    city = city,
    country = country,
    owner = owner?.let { ZalriVanOwner(it.name) },
    support = support?.let { SupportInfo(it.phoneNumber) },
    summary = ZalriVanSummary(
        EVSummary(summary.evSummary.status.toDomainModel(), summary.evSummary.total, summary.evSummary.available),
        ArrayList(summary.evConnectorsSummary.map {
            // The first ConnectorType whose key equals the standard wins; a standard matching no
            // key gives UNKNOWN, and the connector's power, counts and tariff key are still kept.
            EVConnectorSummary(
                it.status.toDomainModel(),
                ConnectorType.entries.firstOrNull { type -> type.key == it.standard } ?: ConnectorType.UNKNOWN,
                it.power,
                it.total,
                it.tariffKey,
                it.available,
            )
        }),
    ),
    isAffiliated = affiliated,
)

/**
 * The nine counts are passed by position, so their order has to match the ZalriVanStatus
 * constructor's parameters.
 */
fun ZalriVanStatusDTO.toDomainModel(): ZalriVanStatus = ZalriVanStatus(
    availableCount, chargingCount, outOfOrderCount, unknownCount, removedCount,
    blockedCount, inoperativeCount, reservedCount, plannedCount,
)

/** A tariff with the element types the app knows; an element of another type is left out. */
fun TariffDTO.toDomainModel(): Tariff = Tariff(
    TariffProduct(product.currency),
    ChargeType.entries.firstOrNull { it.key == chargeType } ?: ChargeType.UNKNOWN,
    ArrayList(elements.mapNotNull { element ->
        val type = TariffElementType.entries.firstOrNull { it.key == element.type } ?: return@mapNotNull null
        // Both prices are carried over unchanged, without any conversion.
        TariffElement(type, element.priceExclVat, element.priceInclVat)
    }),
)
