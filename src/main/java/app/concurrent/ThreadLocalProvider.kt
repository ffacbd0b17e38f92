package app.concurrent

/** A value made afresh for each thread, by kind: 4 (the random source's pool) a java.util.Random. */
class ThreadLocalProvider<T>(val kind: Int) : ThreadLocal<T>() {
    @Suppress("UNCHECKED_CAST")
    override fun initialValue(): T = java.util.Random() as T
}
