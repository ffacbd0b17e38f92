// Stand-in for the Notificare SDK's Moshi holder, which the tree only names: the inbox adapters
// write a notification as JSON through it. It hands on to Moshi.
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class JsonProvider private constructor(private val moshi: Moshi) {
    fun <T> adapterFor(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    companion object {
        private val instance = JsonProvider(Moshi.Builder().build())

        @JvmStatic
        fun get(): JsonProvider = instance
    }
}
