package storage

import android.content.Context
import java.io.File

/**
 * A file of the app's cache directory for a download to be written into, empty: what an earlier
 * download left there is removed first, since the body is appended.
 */
fun Context.cacheFile(name: String): File = File(cacheDir, name).apply { delete() }
