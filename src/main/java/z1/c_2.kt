package z1

/** Shortened name of androidx.core's FileProvider, which the push UI's own FileProvider extends. */
open class c_2 : androidx.core.content.FileProvider()
