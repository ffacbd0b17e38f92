package P6

import android.os.Parcelable

/** Finds the creator a Parcelable class declares. */
class e_2 {
    companion object {
        @JvmStatic
        fun r(type: Class<*>): Parcelable.Creator<*> = type.getField("CREATOR").get(null) as Parcelable.Creator<*>
    }
}
