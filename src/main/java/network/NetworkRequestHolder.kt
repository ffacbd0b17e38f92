package network

import android.net.NetworkRequest

/** A work request's network request, null below API 28 or when it has none. */
class NetworkRequestHolder(val request: NetworkRequest?)
