/*
 * Applies one SQL schema change between two database versions, chosen by step. Each branch runs
 * its statements in order through execSql. The work is creating tables, adding columns and
 * renaming tables to snake_case, and twice rebuilding a table by creating a copy, dropping the
 * original and renaming the copy. Steps 7 and above use the snake_case names that step 6 gives, so
 * they expect that rename to have already run.
 */
package app.database

import app.storage.VersionMigration
import app.storage.sql.SqlDatabase
import app.storage.sql.execSql

class SchemaMigration(
    startVersion: Int,
    endVersion: Int,
    private val step: Int
) : VersionMigration(startVersion, endVersion) {

    /**
     * Any step outside 0 to 7 falls through to the last branch. startVersion and endVersion are
     * only passed on to VersionMigration and play no part here.
     */
    override fun migrate(db: SqlDatabase) {
        when (step) {
            0 -> {
                db.execSql("ALTER TABLE `savedLocations` ADD COLUMN country TEXT")
            }

            1 -> {
                db.execSql("CREATE TABLE IF NOT EXISTS `fuelingLocations` (`id` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `products` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }

            2 -> {
                db.execSql("CREATE TABLE IF NOT EXISTS `chargingLocations` (`id` TEXT NOT NULL, `accessType` TEXT NOT NULL, `country` TEXT NOT NULL, `affiliated` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `fastCharge` INTEGER NOT NULL, `connectors` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSql("CREATE TABLE IF NOT EXISTS `connectorAvailabilityList` (`zalriVanId` TEXT NOT NULL, `isType2Available` INTEGER, `isCCSAvailable` INTEGER, `isChademoAvailable` INTEGER, PRIMARY KEY(`zalriVanId`))")
            }

            3 -> {
                // Existing rows take the defaults: an empty name and card, and affiliated set to
                // 1.
                db.execSql("ALTER TABLE fuelingLocations ADD COLUMN name TEXT NOT NULL DEFAULT ''")
                db.execSql("ALTER TABLE fuelingLocations ADD COLUMN affiliated INTEGER NOT NULL DEFAULT 1")
                db.execSql("ALTER TABLE fuelingLocations ADD COLUMN card TEXT NOT NULL DEFAULT ''")
            }

            4 -> {
                db.execSql("CREATE TABLE IF NOT EXISTS `fuelingProductPrices` (`priceId` TEXT NOT NULL, `locationId` TEXT NOT NULL, `productId` TEXT NOT NULL, `date` TEXT NOT NULL, `price` REAL, `distance` REAL, `created` TEXT NOT NULL, `level` INTEGER, PRIMARY KEY(`priceId`))")
                // The unique index makes a second price row for the same location and product pair
                // fail.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS index_fuelingProductPrices_locationId_productId ON fuelingProductPrices (locationId, productId)")
            }

            5 -> {
                db.execSql("CREATE TABLE IF NOT EXISTS `geocodingSearchFeatures` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `placeName` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, PRIMARY KEY(`id`))")
            }

            6 -> {
                // These statements only rename tables, so columns and rows stay as they were.
                db.execSql("ALTER TABLE carwashLocations RENAME TO carwash_locations")
                db.execSql("ALTER TABLE savedLocations RENAME TO saved_locations")
                db.execSql("ALTER TABLE fuelingLocations RENAME TO fueling_locations")
                db.execSql("ALTER TABLE fuelingProductPrices RENAME TO fueling_product_prices")
                db.execSql("ALTER TABLE chargingLocations RENAME TO charging_locations")
                db.execSql("ALTER TABLE connectorAvailabilityList RENAME TO connector_availability_list")
                db.execSql("ALTER TABLE geocodingSearchFeatures RENAME TO geocoding_search_features")
                db.execSql("CREATE TABLE IF NOT EXISTS `parking_zones` (`areaId` TEXT NOT NULL, `name` TEXT NOT NULL, `multiPolygonList` TEXT NOT NULL, `jurisdictionName` TEXT NOT NULL, PRIMARY KEY(`areaId`))")
                // Keyed on id together with parkingZoneAreaId, so one id may appear once per zone
                // area.
                db.execSql("CREATE TABLE IF NOT EXISTS `parking_zone_cost_indications` (`id` TEXT NOT NULL, `parkingZoneAreaId` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `level` TEXT NOT NULL, PRIMARY KEY(`id`, `parkingZoneAreaId`))")
                db.execSql("CREATE TABLE IF NOT EXISTS `parking_point_of_sale_locations` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `areaId` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }

            7 -> {
                db.execSql("ALTER TABLE connector_availability_list ADD COLUMN lastUpdatedDate TEXT")
                // Rebuilds the prices table keyed on the location and product pair instead of
                // priceId. The old date column becomes transactionDate, and priceId, distance and
                // created are not carried over.
                db.execSql("CREATE TABLE IF NOT EXISTS `fueling_product_prices_new` (`locationId` TEXT NOT NULL, `productId` TEXT NOT NULL, `transactionDate` TEXT, `price` REAL, `level` INTEGER, `lastUpdatedDate` TEXT, PRIMARY KEY(`locationId`, `productId`))")
                // lastUpdatedDate is left out of the copy, so every copied row has it null.
                db.execSql("INSERT INTO `fueling_product_prices_new` (`locationId`, `productId`, `transactionDate`, `price`, `level`) SELECT `locationId`, `productId`, `date`, `price`, `level` FROM `fueling_product_prices`")
                // The drop must follow the copy, or the rows are lost. It must also come before
                // the rename, which needs the old name free.
                db.execSql("DROP TABLE `fueling_product_prices`")
                db.execSql("ALTER TABLE `fueling_product_prices_new` RENAME TO `fueling_product_prices`")
                // Dropping the old table removes its indexes too, so the index is created again on
                // the renamed table.
                db.execSql("CREATE UNIQUE INDEX IF NOT EXISTS index_fueling_product_prices_locationId_productId ON fueling_product_prices (locationId, productId)")
            }

            else -> {
                // Update `geocoding_search_features` table.
                db.execSql("CREATE TABLE IF NOT EXISTS `geocoding_search_features_new` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `placeName` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, PRIMARY KEY(`id`))")
                // No rows are copied across, so afterwards the table has the same columns, with id
                // now TEXT, but holds no rows.
                db.execSql("DROP TABLE `geocoding_search_features`")
                db.execSql("ALTER TABLE `geocoding_search_features_new` RENAME TO geocoding_search_features")

                db.execSql("CREATE TABLE IF NOT EXISTS `place_search_results` (`id` INTEGER NOT NULL, `locationId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // The LEFT JOIN keeps every point of sale, and one whose areaId matches no zone
                // gets null zoneName, multiPolygonList and jurisdictionName.
                db.execSql("CREATE VIEW `ParkingPointOfSaleLocationWithParkingZoneView` AS SELECT parking_point_of_sale_locations.id, parking_point_of_sale_locations.name, parking_point_of_sale_locations.longitude, parking_point_of_sale_locations.latitude, parking_point_of_sale_locations.areaId, parking_zones.name AS zoneName, parking_zones.multiPolygonList, parking_zones.jurisdictionName FROM parking_point_of_sale_locations LEFT JOIN parking_zones ON parking_point_of_sale_locations.areaId = parking_zones.areaId")
            }
        }
    }
}
