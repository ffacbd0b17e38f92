package app.random

import java.util.Random

/** A source of java.util.Random generators for the calling thread (ThreadLocalRandomSource, RandomProvider). */
abstract class RandomSource {
    abstract fun getRandom(): Random
}
