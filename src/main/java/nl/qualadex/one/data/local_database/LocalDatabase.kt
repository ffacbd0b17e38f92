package nl.qualadex.one.data.local_database

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.dispatch2.CarwashLocationDao
import app.dispatch2.CostIndicationLoader
import app.dispatch2.FuelingLocationDao
import app.dispatch2.PointOfSaleMapLoader
import app.dispatch2.SavedLocationDeleter
import app.dispatch2.SourceHolder
import app.dispatch2.ZalriVanDao

/**
 * The app's Room database ("AcmeRoomDatabase", schema version 10), with one DAO per table group.
 * LocalDatabase_Impl creates the DAOs; the providers ask for them by the accessor functions.
 */
abstract class LocalDatabase : RoomDatabase() {
    abstract val carwashLocationDao: CarwashLocationDao
    abstract val savedLocationDeleter: SavedLocationDeleter
    abstract val fuelingLocationDao: FuelingLocationDao
    abstract val zalriVanDao: ZalriVanDao
    abstract val sourceHolder: SourceHolder
    abstract val costIndicationLoader: CostIndicationLoader
    abstract val pointOfSaleMapLoader: PointOfSaleMapLoader

    fun carwashLocationDao() = carwashLocationDao
    fun savedLocationDeleter() = savedLocationDeleter
    fun fuelingLocationDao() = fuelingLocationDao
    fun zalriVanDao() = zalriVanDao
    fun sourceHolder() = sourceHolder
    fun costIndicationLoader() = costIndicationLoader
    fun pointOfSaleMapLoader() = pointOfSaleMapLoader

    /** Lets the open delegate start the invalidation tracker on the opened connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun clearAllTables() = performClear(false, *TABLES)

    companion object {
        val TABLES = arrayOf(
            "carwash_locations", "saved_locations", "fueling_locations", "fueling_product_prices",
            "charging_locations", "connector_availability_list", "geocoding_search_features", "parking_zones",
            "parking_zone_cost_indications", "parking_point_of_sale_locations", "place_search_results"
        )
    }
}
