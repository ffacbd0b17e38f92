/*
 * Parcelable proximity levels, each mapped by JsonName to a lowercase JSON string.
 */
package app.proximity

import android.os.Parcelable
import app.json.JsonName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Proximity : Parcelable {
    @JsonName("unknown")
    UNKNOWN,
    @JsonName("immediate")
    IMMEDIATE,
    @JsonName("near")
    NEAR,
    @JsonName("far")
    FAR
}
