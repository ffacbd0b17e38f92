package app.parking7

import kotlinx.serialization.json.Json
import parking.dto.ParkingZoneFareDTO
import parking.dto.ParkingZonePricingRegulationDTO
import tariffs.TariffGroup
import tariffs.TariffKind

/** A day's pricing regulation of a parking zone: its base or additional fares, as the map view model takes them. */
typealias CostIndication = TariffGroup

/** The repository's mapping of a pricing regulation to the fares the point of sale's details list. */
object ParkingZonePricing {
    /**
     * The regulation's type names the kind (BASE, ADDITIONAL); an unknown type throws. Each fare is
     * kept as the JSON object sent: nothing in the app reads its parts.
     */
    fun toScheduleData(regulation: ParkingZonePricingRegulationDTO): CostIndication = TariffGroup(
        TariffKind.valueOf(regulation.type),
        ArrayList(regulation.fares.map { Json.encodeToString(ParkingZoneFareDTO.serializer(), it) }),
    )
}
