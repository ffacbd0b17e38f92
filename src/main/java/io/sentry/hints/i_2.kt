package io.sentry.hints

import java.util.Date

/**
 * A shortened class that stands for several small objects, told apart by kind; here the DAOs'
 * type converters (kind 17), whose Long-to-Date conversion the inbox rows use, and the char tree
 * that kind 18 holds as its value.
 */
class i_2 @JvmOverloads constructor(val kind: Int, val value: Any? = null) {
    companion object {
        /** Epoch milliseconds as a Date; null stays null. */
        @JvmStatic
        fun o(value: Long?): Date? = value?.let(::Date)
    }
}
