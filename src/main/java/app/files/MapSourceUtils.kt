package app.files

import android.content.Context
import java.io.File
import storage.cacheFile

/** The files that the map's data sources are downloaded into. */
object MapSourceUtils {
    /** An empty file of the cache directory under [name]. */
    @JvmStatic
    fun resolveFile(context: Context, name: String): File = context.cacheFile(name)
}
