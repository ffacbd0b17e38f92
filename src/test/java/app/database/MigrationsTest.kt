/*
 * Creates a version 1 database through a raw open helper, runs the app's migration steps on it by
 * hand in list order, and queries the resulting tables. migrate picks the steps whose range lies
 * inside from..to in list order, so the list must stay sorted for a chain to run correctly. The
 * second test stops at version 6 to insert a price row in the old table layout. It then migrates
 * on to 10 and checks renamed tables, carried values, new null columns, and a view.
 */
package app.database

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationsTest {

    /**
     * The steps are listed from 1 to 2 through 9 to 10; migrate relies on this order.
     */
    private val migrations = listOf(
        Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4,
        Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7,
        Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10
    )

    /** A version 1 database: the saved and carwash locations under their first, camel-case names. */
    private fun versionOne(): SupportSQLiteDatabase {
        // Version 1 means onCreate builds the first schema. onUpgrade stays empty because this
        // helper is never opened at a higher version.
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE `savedLocations` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `isFavourite` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE `carwashLocations` (`id` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `products` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        // No name is set, so the helper opens an in-memory database.
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .callback(callback).build()
        return FrameworkSQLiteOpenHelperFactory().create(configuration).writableDatabase
    }

    /**
     * For example, from 1 to 6 runs 1 to 2 through 5 to 6. A step that crosses a bound, such as 5
     * to 6 when to is 5, is left out.
     */
    private fun migrate(db: SupportSQLiteDatabase, from: Int, to: Int) =
        migrations.filter { it.startVersion >= from && it.endVersion <= to }.forEach { it.migrate(db) }

    @Test
    fun theStepsChainEveryVersionFromOneToTen() {
        // Together with the next line this checks the chain: each step starts where the one before
        // it ended.
        assertEquals((1..9).toList(), migrations.map { it.startVersion })
        assertEquals((2..10).toList(), migrations.map { it.endVersion })
    }

    @Test
    fun aVersionOneDatabaseReachesVersionTenWithItsRows() {
        val db = versionOne()
        // Values go in by position, in the column order of the create statement.
        db.execSQL("INSERT INTO savedLocations VALUES ('s1', 'Home', 'Street 1', 'Near', 'CHARGING', 4.9, 52.3, 1)")
        // Stopping at 6 allows a row to be inserted into the prices table as it stands at that
        // version.
        migrate(db, 1, 6)
        db.execSQL("INSERT INTO fuelingProductPrices (priceId, locationId, productId, date, price, created) VALUES ('p1', 'f1', 'euro95', '2024-01-02', 1.99, '2024-01-02')")
        migrate(db, 6, 10)

        // The table now has its snake-case name. country has no value carried over, so it reads
        // null.
        db.query("SELECT title, country FROM saved_locations").use {
            it.moveToFirst()
            assertEquals("Home", it.getString(0))
            assertNull(it.getString(1))
        }
        // The price table was rebuilt on (locationId, productId); the old date is the transaction date.
        db.query("SELECT locationId, productId, transactionDate, price, lastUpdatedDate FROM fueling_product_prices").use {
            it.moveToFirst()
            // The first three columns are read by index, in the order the SELECT lists them.
            assertEquals(listOf("f1", "euro95", "2024-01-02"), (0..2).map(it::getString))
            // A delta of 0.0 requires the exact stored value.
            assertEquals(1.99, it.getDouble(3), 0.0)
            assertNull(it.getString(4))
        }
        // The view joins a point of sale to its zone.
        db.execSQL("INSERT INTO parking_zones VALUES ('a1', 'Centre', '[]', 'Amsterdam')")
        db.execSQL("INSERT INTO parking_point_of_sale_locations VALUES ('pos1', 'Dam', 4.89, 52.37, 'a1')")
        db.query("SELECT zoneName, jurisdictionName FROM ParkingPointOfSaleLocationWithParkingZoneView WHERE id = 'pos1'").use {
            it.moveToFirst()
            assertEquals(listOf("Centre", "Amsterdam"), (0..1).map(it::getString))
        }
        // Closing the connection discards the in-memory database.
        db.close()
    }
}
