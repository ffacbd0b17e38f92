package app.fuel.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.room.RoomDatabase
import app.ui.composables.ComponentSize
import m0.compose
import m0.omits
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteQuery
import android.database.Cursor

/**
 * The marker selected on the map (MapState.selectedMarker): one of the feature items of app.map,
 * FeatureHolder, or NoSelection. Its companion holds the shared helpers that callers reach through
 * this name.
 */
abstract class SharedUtils {
    companion object {
        /** Runs [block] on a connection of [db], read-only or writing, in a transaction when asked. */
        @JvmStatic
        suspend fun <R> runInTransaction(
            block: (SQLiteConnection) -> R,
            db: RoomDatabase,
            readOnly: Boolean,
            blocking: Boolean,
        ): R = performSuspending(db, readOnly, blocking, block)

        /** Runs [query] on [db] and returns its cursor, as Room's DAO callables read it. */
        @JvmStatic
        fun queryCursor(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = androidx.room.util.query(db, query, false, null)

        /**
         * The licence plate [licensePlate] as a yellow plate, larger for [ComponentSize.LARGE]; its
         * text in [style] when given. The lowered call form: bit 0 of [default] leaves out the modifier.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun LicensePlateBadge(modifier: Modifier?, licensePlate: String, size: ComponentSize, style: TextStyle?, composer: Composer, changed: Int, default: Int) =
            composer.compose {
                val large = size == ComponentSize.LARGE
                val shape = RoundedCornerShape(4.dp)
                Text(
                    licensePlate,
                    (if (default.omits(0)) Modifier else modifier ?: Modifier)
                        .background(Color(0xFFF5C518), shape)
                        .border(1.dp, Color.Black, shape)
                        .padding(horizontal = if (large) 12.dp else 6.dp, vertical = if (large) 4.dp else 2.dp),
                    color = Color.Black,
                    fontSize = if (large) 18.sp else 12.sp,
                    fontWeight = FontWeight.Bold,
                    style = style ?: TextStyle.Default,
                )
            }

        /** The vehicle's plate badge: [LicensePlateBadge] under the name the summary calls. */
        @JvmStatic
        fun vehicleBadge(modifier: Modifier?, licensePlate: String, size: ComponentSize, style: TextStyle?, composer: Composer, changed: Int, default: Int) =
            LicensePlateBadge(modifier, licensePlate, size, style, composer, changed, default)
    }
}
