// Stand-in for Mapbox Maps' MapboxLogger (com.mapbox.maps), which no registry serves: writes to
// the Android log.
package com.mapbox.maps

import android.util.Log

object MapboxLogger {
    @JvmStatic
    fun logE(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun logW(tag: String, message: String) {
        Log.w(tag, message)
    }
}
