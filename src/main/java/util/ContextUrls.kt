package util

import android.content.Context
import app.licenseplate.openUrl as openUrlIn

/** Opens [url] in the app that handles it (a browser for web pages). */
fun Context.openUrl(url: String) = openUrlIn(url)
