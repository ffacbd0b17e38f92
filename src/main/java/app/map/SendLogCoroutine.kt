/*
 * Refreshes the selected fueling location in the map view model. It fetches details and price for
 * the input's id with the given key, derives a price style, and writes a copied state back through
 * owner.setState. Nothing changes when the fetch returns no details.
 */
package app.map

import app.logging.ui.MapStyle
import data.fueling.FuelingLocationDetails

class SendLogCoroutine(
    private val owner: MapViewModel,
    private val input: FuelingLocationDetails,
    private val key: String
) {
    suspend operator fun invoke() {
        val (newDetails, newPrice) = owner.fetchFuelingLocationDetails(input.id,key)

        if(newDetails!==null){
            val priceState = if(newPrice!==null){
                owner.getPriceStatus(newPrice)
            }else{
                // With no new price, the location keeps its previous style, or MapStyle.NONE when
                // no location is selected.
                owner.state.selectedFuelingLocation?.priceCheckState ?: MapStyle.NONE
            }

            val currentState = owner.state
            // State is read after the suspending fetch, so changes made in the meantime are kept;
            // when no location is selected, selectedFuelingLocation stays null.
            val selected = owner.state.selectedFuelingLocation
            owner.setState(
                currentState.copy(
                    selectedFuelingLocation = selected?.copy(
                        fuelingLocationDetails = newDetails,
                        isSavedLocation = false,
                        isProductsExpanded = false,
                        isOpeningHoursExpanded = false,
                        fuelingLocationPrice = newPrice,
                        priceCheckState = priceState
                    )
                )
            )
        }
    }
}
