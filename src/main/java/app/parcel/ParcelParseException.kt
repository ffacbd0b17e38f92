package app.parcel

import android.os.Parcel

/** A parcel that doesn't hold what the reader expects; the message tells where in the parcel. */
class ParcelParseException(message: String, parcel: Parcel) :
    RuntimeException("$message Parcel: pos=${parcel.dataPosition()} size=${parcel.dataSize()}")
