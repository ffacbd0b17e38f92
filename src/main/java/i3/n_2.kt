package i3

/** A shortened bag; here Kotlin's addSuppressed (its other members are not written). */
object n_2 {
    /** Throwable.addSuppressed */
    @JvmStatic
    fun f(exception: Throwable, suppressed: Throwable) = exception.addSuppressed(suppressed)
}
