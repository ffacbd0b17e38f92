/*
 * Hands each chunk produced by recursiveFetchArrayMap back to PointOfSaleMapLoader on the same
 * connection: kind 0 loads geocoding features, and any other kind loads point-of-sale details.
 */
package app.dispatch2

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection

class LoaderMapCallback(
    val loader: PointOfSaleMapLoader,
    val connection: SQLiteConnection,
    val kind: Int,
) : (ArrayMap<String, Any?>) -> Unit {
    override fun invoke(map: ArrayMap<String, Any?>) {
        when (kind) {
            0 -> {
                loader.loadGeocodingFeatures(connection, map)
                return Unit
            }
            else -> {
                loader.loadPointOfSaleDetails(connection, map)
                return Unit
            }
        }
    }
}
