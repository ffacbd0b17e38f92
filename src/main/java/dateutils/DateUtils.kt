package dateutils

import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate
import timeutils.now

/** Today's date in the app's time zone. */
fun today(): LocalDate = now().toLocalDate().toKotlinLocalDate()
