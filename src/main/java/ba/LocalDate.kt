package ba

import kotlinx.datetime.LocalDate

// kotlinx-datetime under its shortened names.

/** kotlinx.datetime.LocalDate. */
typealias r_2 = LocalDate

/** LocalDate.Formats. */
object q {
    @JvmField
    val a = LocalDate.Formats
}
