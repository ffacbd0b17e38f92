package app.internal

object NullChecks {
    /** A provided dependency must not be null. */
    @JvmStatic
    fun checkProvided(value: Any?) {
        checkNotNull(value) { "Cannot return null from a non-@Nullable @Provides method" }
    }
}
