package app.dao

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import nl.qualadex.one.data.local_database.LocalDatabase

/**
 * Creates, opens and checks LocalDatabase at schema version 10: the tables and the view that the
 * migrations in app.database.Migrations build up, so a fresh install and an upgraded one match.
 */
class LocalDatabaseOpenDelegate(private val database: LocalDatabase) :
    RoomOpenDelegate(10, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        for (sql in TABLES) connection.execSQL(sql)
        connection.execSQL(INDEX)
        connection.execSQL(VIEW)
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        for (sql in TABLES) connection.execSQL("DROP TABLE IF EXISTS `${tableName(sql)}`")
        connection.execSQL("DROP VIEW IF EXISTS `$VIEW_NAME`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) = database.initInvalidationTracker(connection)

    override fun onPreMigrate(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)

    override fun onPostMigrate(connection: SQLiteConnection) {}

    /** Compares every table's columns, primary key and index, and the view's SQL, with what createAllTables makes. */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        for (sql in TABLES) {
            val expected = expectedTable(sql)
            val found = TableInfo.read(connection, expected.name)
            if (expected != found) {
                return ValidationResult(false, "${expected.name}(${expected.name}).\n Expected:\n$expected\n Found:\n$found")
            }
        }
        val expectedView = ViewInfo(VIEW_NAME, VIEW)
        val foundView = ViewInfo.read(connection, VIEW_NAME)
        if (expectedView != foundView) {
            return ValidationResult(false, "$VIEW_NAME.\n Expected:\n$expectedView\n Found:\n$foundView")
        }
        return ValidationResult(true, null)
    }

    companion object {
        const val IDENTITY_HASH = "6d1c0a4e2b7f4f0f9a3e8c5b1d2e7a90"
        const val VIEW_NAME = "ParkingPointOfSaleLocationWithParkingZoneView"

        val TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `carwash_locations` (`id` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `products` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `saved_locations` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `isFavourite` INTEGER NOT NULL, `country` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `fueling_locations` (`id` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `products` TEXT NOT NULL, `name` TEXT NOT NULL, `affiliated` INTEGER NOT NULL, `card` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `fueling_product_prices` (`locationId` TEXT NOT NULL, `productId` TEXT NOT NULL, `transactionDate` TEXT, `price` REAL, `level` INTEGER, `lastUpdatedDate` TEXT, PRIMARY KEY(`locationId`, `productId`))",
            "CREATE TABLE IF NOT EXISTS `charging_locations` (`id` TEXT NOT NULL, `accessType` TEXT NOT NULL, `country` TEXT NOT NULL, `affiliated` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `fastCharge` INTEGER NOT NULL, `connectors` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `connector_availability_list` (`zalriVanId` TEXT NOT NULL, `isType2Available` INTEGER, `isCCSAvailable` INTEGER, `isChademoAvailable` INTEGER, `lastUpdatedDate` TEXT, PRIMARY KEY(`zalriVanId`))",
            "CREATE TABLE IF NOT EXISTS `geocoding_search_features` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `placeName` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `parking_zones` (`areaId` TEXT NOT NULL, `name` TEXT NOT NULL, `multiPolygonList` TEXT NOT NULL, `jurisdictionName` TEXT NOT NULL, PRIMARY KEY(`areaId`))",
            "CREATE TABLE IF NOT EXISTS `parking_zone_cost_indications` (`id` TEXT NOT NULL, `parkingZoneAreaId` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `level` TEXT NOT NULL, PRIMARY KEY(`id`, `parkingZoneAreaId`))",
            "CREATE TABLE IF NOT EXISTS `parking_point_of_sale_locations` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `areaId` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `place_search_results` (`id` INTEGER NOT NULL, `locationId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
        const val INDEX = "CREATE UNIQUE INDEX IF NOT EXISTS index_fueling_product_prices_locationId_productId ON fueling_product_prices (locationId, productId)"
        const val VIEW = "CREATE VIEW `ParkingPointOfSaleLocationWithParkingZoneView` AS SELECT parking_point_of_sale_locations.id, parking_point_of_sale_locations.name, parking_point_of_sale_locations.longitude, parking_point_of_sale_locations.latitude, parking_point_of_sale_locations.areaId, parking_zones.name AS zoneName, parking_zones.multiPolygonList, parking_zones.jurisdictionName FROM parking_point_of_sale_locations LEFT JOIN parking_zones ON parking_point_of_sale_locations.areaId = parking_zones.areaId"

        private fun tableName(sql: String) = sql.substringAfter('`').substringBefore('`')

        /** The table a CREATE statement above describes: its columns, nullability, primary key order and index. */
        private fun expectedTable(sql: String): TableInfo {
            val body = sql.substringAfter(" (").removeSuffix(")")
            val keys = body.substringAfter("PRIMARY KEY(").substringBefore(")").split(", ").map { it.trim('`') }
            val columns = body.substringBefore(", PRIMARY KEY(").split(", `").associate { definition ->
                val name = definition.trim('`').substringBefore('`')
                val type = definition.substringAfterLast('`').trim().substringBefore(' ')
                name to TableInfo.Column(name, type, definition.endsWith("NOT NULL"), keys.indexOf(name) + 1, null, TableInfo.CREATED_FROM_ENTITY)
            }
            val name = tableName(sql)
            val indices = if (name == "fueling_product_prices") {
                setOf(TableInfo.Index("index_fueling_product_prices_locationId_productId", true, listOf("locationId", "productId"), listOf("ASC", "ASC")))
            } else {
                emptySet()
            }
            return TableInfo(name, columns, emptySet(), indices)
        }
    }
}
