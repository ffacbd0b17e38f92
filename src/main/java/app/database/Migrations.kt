/*
 * Holds nine SchemaMigration values, one for each step from version 1 to 10. Each is built from
 * its start version, its end version and a third number that counts up from 0.
 */
package app.database

/** LocalDatabase's migrations, one schema step per version from 1 to 10. */
object Migrations {
    val MIGRATION_1_2 = SchemaMigration(1, 2, 0)
    val MIGRATION_2_3 = SchemaMigration(2, 3, 1)
    val MIGRATION_3_4 = SchemaMigration(3, 4, 2)
    val MIGRATION_4_5 = SchemaMigration(4, 5, 3)
    val MIGRATION_5_6 = SchemaMigration(5, 6, 4)
    val MIGRATION_6_7 = SchemaMigration(6, 7, 5)
    val MIGRATION_7_8 = SchemaMigration(7, 8, 6)
    val MIGRATION_8_9 = SchemaMigration(8, 9, 7)
    val MIGRATION_9_10 = SchemaMigration(9, 10, 8)
}
