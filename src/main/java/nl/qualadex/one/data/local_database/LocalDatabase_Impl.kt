/*
 * Backs the Room database with seven DAOs, each built lazily through DaoProvider by its index and
 * handed out through an overriding property that casts the lazy value to the DAO type. Room calls
 * the create methods while opening the database. The open delegate handles schema work, and the
 * invalidation tracker maps table changes to observers. No DAO needs type converters and no
 * auto-migrations exist, so the migration hooks return empty collections.
 */
package nl.qualadex.one.data.local_database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.dao.DaoProvider
import app.dao.LocalDatabaseOpenDelegate
import app.dispatch2.CarwashLocationDao
import app.dispatch2.ZalriVanDao
import app.dispatch2.CostIndicationLoader
import app.dispatch2.FuelingLocationDao
import app.dispatch2.PointOfSaleMapLoader
import app.dispatch2.SavedLocationDeleter
import app.dispatch2.SourceHolder
import kotlin.reflect.KClass

class LocalDatabase_Impl : LocalDatabase() {
    // Each provider creates the DAO for its index on first access
    private val _carwashLocationDao = lazy(DaoProvider(this, 0))
    /**
     * Kotlin's lazy defaults to synchronized mode, so concurrent first reads of a property still
     * get one shared DAO instance.
     */
    private val _savedLocationDeleter = lazy(DaoProvider(this, 1))
    private val _fuelingLocationDao = lazy(DaoProvider(this, 2))
    private val _zalriVanDao = lazy(DaoProvider(this, 3))
    private val _sourceHolder = lazy(DaoProvider(this, 4))
    private val _costIndicationLoader = lazy(DaoProvider(this, 5))
    private val _pointOfSaleMapLoader = lazy(DaoProvider(this, 6))

    override fun createOpenDelegate(): RoomOpenDelegate = LocalDatabaseOpenDelegate(this)
    /**
     * The view map marks the view as depending on the parking point-of-sale and parking zone
     * tables, so a write to either one also invalidates observers of the view. The eleven names
     * after it are the tables the tracker watches.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf<String, String>(), mutableMapOf<String, MutableSet<String>>().apply {
        put("parkingpointofsalelocationwithparkingzoneview", mutableSetOf("parking_point_of_sale_locations", "parking_zones"))
    }, 
        "carwash_locations",
        "saved_locations",
        "fueling_locations",
        "fueling_product_prices",
        "charging_locations",
        "connector_availability_list",
        "geocoding_search_features",
        "parking_zones",
        "parking_zone_cost_indications",
        "parking_point_of_sale_locations",
        "place_search_results"
    )
    /**
     * Each of the seven DAO classes maps to an empty list, which tells Room that none of them
     * needs a type converter.
     */
    override fun getRequiredTypeConverterClasses() = mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
        put(CarwashLocationDao::class, emptyList())
        put(SavedLocationDeleter::class, emptyList())
        put(FuelingLocationDao::class, emptyList())
        put(ZalriVanDao::class, emptyList())
        put(SourceHolder::class, emptyList())
        put(CostIndicationLoader::class, emptyList())
        put(PointOfSaleMapLoader::class, emptyList())
    }
    /**
     * Both auto-migration hooks return empty, so any schema change has to go through migrations
     * supplied elsewhere.
     */
    override fun getRequiredAutoMigrationSpecClasses() = mutableSetOf<KClass<out AutoMigrationSpec>>()
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()
    /**
     * The cast cannot fail at compile time, so if a DaoProvider index is paired with the wrong DAO
     * type, the error only shows up as a ClassCastException on first access.
     */
    override val carwashLocationDao: CarwashLocationDao get() = _carwashLocationDao.value as CarwashLocationDao
    override val savedLocationDeleter: SavedLocationDeleter get() = _savedLocationDeleter.value as SavedLocationDeleter
    override val fuelingLocationDao: FuelingLocationDao get() = _fuelingLocationDao.value as FuelingLocationDao
    override val zalriVanDao: ZalriVanDao get() = _zalriVanDao.value as ZalriVanDao
    override val sourceHolder: SourceHolder get() = _sourceHolder.value as SourceHolder
    override val costIndicationLoader: CostIndicationLoader get() = _costIndicationLoader.value as CostIndicationLoader
    override val pointOfSaleMapLoader: PointOfSaleMapLoader get() = _pointOfSaleMapLoader.value as PointOfSaleMapLoader
}
