package u8

/** The composition root's scoped providers: each builds its dependency once and then hands out the same object. */
object a_2 {
    /** A provider that asks [factory] on the first get only. */
    @JvmStatic
    fun <T> a(factory: c_2<T>): c_2<T> = SingleProvider(factory)

    private class SingleProvider<T>(private val factory: c_2<T>) : c_2<T> {
        @Volatile
        private var value: Any? = UNSET

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val current = value
            if (current !== UNSET) return current as T
            return synchronized(this) {
                if (value === UNSET) value = factory.get()
                value as T
            }
        }
    }

    private val UNSET = Any()
}
