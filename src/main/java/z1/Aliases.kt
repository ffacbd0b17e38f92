package z1

/** Shortened name of androidx.core's ContextCompat (getColor, getDrawable, startForegroundService). */
typealias a_2 = androidx.core.content.ContextCompat
