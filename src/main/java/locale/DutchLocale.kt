package locale

import android.content.Context
import app.licenseplate.withDutchLocale as dutchLocaleContext

/** The activities' name for app.licenseplate.withDutchLocale. */
fun Context.withDutchLocale(): Context = dutchLocaleContext()
