package app.random2

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** Bridge de RandomSource delegando a ThreadLocalRandom. */
class RandomProvider : RandomSource() {
    /**
     * Returns the calling thread's generator, which must not be shared with other threads.
     */
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
