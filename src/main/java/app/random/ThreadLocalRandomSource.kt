package app.random

import app.concurrent.ThreadLocalProvider
import java.util.Random

/**
 * [RandomSource] whose [Random] is taken from [randomPool].
 */
class ThreadLocalRandomSource : RandomSource() {
    private val randomPool = ThreadLocalProvider<Random>(4)

    /**
     * Returns whatever [randomPool] yields for the caller, cast to Random.
     */
    override fun getRandom(): Random {
        return this.randomPool.get() as Random
    }
}
