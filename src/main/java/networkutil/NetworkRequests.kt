package networkutil

import android.annotation.SuppressLint
import androidx.work.impl.utils.NetworkRequest28
import network.NetworkRequestHolder

/** Builds a network request from its capabilities and transports, as WorkManager does. */
object NetworkRequests {
    @SuppressLint("NewApi", "RestrictedApi")
    fun build(capabilities: IntArray, transports: IntArray): NetworkRequestHolder =
        NetworkRequestHolder(NetworkRequest28.createNetworkRequest(capabilities, transports))
}
