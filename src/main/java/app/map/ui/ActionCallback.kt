/*
 * Provides one no-argument callback that dispatches on kind, with first and second holding that
 * behaviour's arguments. Kind 0 passes a place search result to a callback. Kind 1 reads frames
 * until the stream ends and then closes the connection. Kind 2 toggles a product in the products
 * selection, and any other kind toggles a vehicle. The secondary constructor fixes kind 1, storing
 * the reader in first and the connection in second. The casts are unchecked, so a kind paired with
 * the wrong arguments throws ClassCastException when invoked.
 */
package app.map.ui

import account.model.Product
import account.model.Vehicle
import app.products.ProductsViewModel
import app.geocoding.PlaceSearchResult
import app.util.Util
import app.util2.FrameReader
import app.util2.FramedConnection
import app.vehicles.VehiclesViewModel
import java.io.IOException

class ActionCallback(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {

    constructor(connection: FramedConnection, reader: FrameReader) : this(1, reader, connection)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val callback = first as (PlaceSearchResult) -> Unit
                val result = second as PlaceSearchResult
                callback.invoke(result)
            }
            1 -> {
                val connection = second as FramedConnection
                val reader = first as FrameReader
                try {
                    // The first frame is read with true and must succeed; a false result becomes
                    // an IOException, so it takes the same close path as other I/O errors.
                    if (!reader.nextFrame(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Keep reading frames until the reader reports the end of the stream.
                    while (reader.nextFrame(false, this)) {
                    }
                } catch (e: IOException) {
                    // An I/O failure closes the connection with the exception and returns
                    // normally, while any other throwable closes it without a cause and is
                    // rethrown. The reader is closed on all three paths.
                    connection.close(2, 2, e)
                    Util.closeQuietly(reader)
                    return
                } catch (e: Throwable) {
                    connection.close(3, 3, null)
                    Util.closeQuietly(reader)
                    throw e
                }
                // This point is reached only when the frame loop ends without an exception.
                connection.close(1, 9, null)
                Util.closeQuietly(reader)
            }
            2 -> {
                val viewModel = first as ProductsViewModel
                val product = second as Product
                val selectedProducts = viewModel.selectedProducts
                if (selectedProducts.contains(product)) {
                    // removeAll drops every equal entry, so duplicates are cleared too.
                    // hasSelection is then recomputed from the list; for example, removing the
                    // only product sets it to false.
                    selectedProducts.removeAll { it == product }
                } else {
                    selectedProducts.add(product)
                }

                viewModel.setState(viewModel.getState().copy(hasSelection = !selectedProducts.isEmpty()))
            }
            else -> {
                val viewModel = first as VehiclesViewModel
                val vehicle = second as Vehicle
                val selectedVehicles = viewModel.stateFlow
                if (selectedVehicles.contains(vehicle)) {
                    // This mirrors the product branch, operating on the vehicle list taken from
                    // stateFlow.
                    selectedVehicles.removeAll { it == vehicle }
                } else {
                    selectedVehicles.add(vehicle)
                }

                viewModel.setState(viewModel.getState().copy(hasSelection = !selectedVehicles.isEmpty()))
            }
        }
    }
}
