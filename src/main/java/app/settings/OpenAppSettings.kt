package app.settings

import android.content.Context
import app.licenseplate.openAppSettings as openSettings

/** Opens the system settings page of this app. */
fun openAppSettings(context: Context) = context.openSettings()
