package timber.log

// Timber's logging calls under the shortened names some callers use, told apart by their
// arguments and messages: an exception with a message and an exception alone are logged as
// errors, a plain message ("... success") as info.

fun Timber.Forest.c(t: Throwable?, message: String?, vararg args: Any?) = e(t, message, *args)

fun Timber.Forest.b(t: Throwable?) = e(t)

fun Timber.Forest.f(message: String?, vararg args: Any?) = i(message, *args)
