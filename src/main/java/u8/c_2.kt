package u8

/** Provides a dependency of the composition root (a shortened Provider). */
interface c_2<T> {
    fun get(): T
}
