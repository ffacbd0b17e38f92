/*
 * Parcelable creator that rebuilds one of two types chosen by kind: kind 0 yields a
 * NotificareRegionSession, and any other kind yields a Y_2. Both read paths must follow the exact
 * order the values were written, since a Parcel is a plain sequence with no field names.
 */
package app.proximity

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Y_2
import re.notifica.geo.models.NotificareLocation
import re.notifica.geo.models.NotificareRegionSession
import java.util.ArrayList
import java.util.Date

class SessionCreator(
    val kind: Int,
) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        when (kind) {
            0 -> {
                // Reads a string, two nullable Dates, then a count followed by that many
                // NotificareLocation entries; a count of 0 gives an empty list.
                return NotificareRegionSession(
                    parcel.readString(),
                    parcel.readSerializable() as java.util.Date?,
                    parcel.readSerializable() as java.util.Date?,
                    parcel.readInt().let { count ->
                        ArrayList<NotificareLocation>(count).also { locations ->
                            repeat(count) {
                                locations.add(NotificareLocation.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }
            else -> {
                // Reads a string into a, then an int into b, in that order.
                return Y_2().also { session ->
                    session.a = parcel.readString()
                    session.b = parcel.readInt()
                }
            }
        }
    }

    override fun newArray(size: Int): Array<Any?> {
        // Uses the same kind switch as createFromParcel, so the array element type matches the
        // objects it creates.
        when (kind) {
            0 -> {
                return arrayOfNulls<NotificareRegionSession>(size) as Array<Any?>
            }
            else -> {
                return arrayOfNulls<Y_2>(size) as Array<Any?>
            }
        }
    }
}
