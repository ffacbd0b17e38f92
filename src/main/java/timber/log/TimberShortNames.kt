package timber.log

// Timber's logging calls under the shortened names some callers use, told apart by their
// arguments and messages: an exception with a message and an exception alone are logged as
// errors, a plain message ("... success") as info.

fun Timber.Forest.c(t: Throwable?, message: String?, vararg args: Any?) = e(t, message, *args)

fun Timber.Forest.b(t: Throwable?) = e(t)

fun Timber.Forest.f(message: String?, vararg args: Any?) = i(message, *args)

/** The tree-planting front itself, under the shortened name of Timber's static field. */
val Timber.Forest.a: Timber.Forest
    get() = this

/** A plain message ("User fetched: ...") is logged for debugging. */
fun Timber.Forest.a(message: String?, vararg args: Any?) = d(message, *args)
