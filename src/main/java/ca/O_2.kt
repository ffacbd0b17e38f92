package ca

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeFormat

/** kotlinx-datetime's ISO date format (yyyy-MM-dd), under its shortened name. */
object O_2 {
    @JvmStatic
    fun a(): DateTimeFormat<LocalDate> = LocalDate.Formats.ISO
}
