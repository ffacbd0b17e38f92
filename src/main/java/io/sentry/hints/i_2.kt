package io.sentry.hints

import java.util.Date

/**
 * A shortened class that stands for several small objects, told apart by kind; here the DAOs'
 * type converters (kind 17), whose Long-to-Date conversion the inbox rows use.
 */
class i_2(val kind: Int) {
    companion object {
        /** Epoch milliseconds as a Date; null stays null. */
        @JvmStatic
        fun o(value: Long?): Date? = value?.let(::Date)
    }
}
