package app.api

import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/**
 * Idles the main looper, where the view models' and workers' calls come back, until [condition]
 * holds or [timeoutMillis] have passed; then [condition] must hold.
 */
fun waitOnMainLooper(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    assertTrue(condition())
}
