package app.map

import android.content.Context
import java.io.File
import storage.cacheFile

/** The files that the map's data sources are downloaded into (as the car-wash locations name them). */
object MapSourceUtils {
    /** An empty file of the cache directory under [name]. */
    @JvmStatic
    fun cacheFile(context: Context, name: String): File = context.cacheFile(name)
}
