// Stand-in for Mapbox Maps' AnimationThreadController (com.mapbox.maps.threading), which no
// registry serves. Nothing renders off the main thread here, so both kinds of work run on it.
package com.mapbox.maps.threading

import android.os.Handler
import android.os.Looper

object AnimationThreadController {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postOnMainThread(block: () -> Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post { block() }
    }

    @JvmStatic
    fun postOnAnimatorThread(block: () -> Any?) {
        postOnMainThread(block)
    }
}
