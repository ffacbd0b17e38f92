package app.meta

import org.json.JSONArray

/**
 * The Room type converters of the location tables: string lists and nested coordinate arrays
 * are stored as JSON text. The DAOs hold one instance each (the number they pass is the one the
 * converters had among the shared lambdas); the conversions themselves keep no state.
 */
@Suppress("UNUSED_PARAMETER")
class ComposeHelpers(kind: Int = 0) {
    companion object {
        @JvmStatic
        fun toJsonString(entries: List<String?>?): String = JSONArray(entries!!).toString()

        @JvmStatic
        fun parseJsonStringList(value: String): ArrayList<String> {
            val array = JSONArray(value)
            return ArrayList<String>(array.length()).apply { for (i in 0 until array.length()) add(array.getString(i)) }
        }

        /** Nested arrays (multipolygon coordinates) as nested lists of their numbers. */
        @JvmStatic
        fun parseJsonArray(value: String): ArrayList<Any> = toList(JSONArray(value))

        private fun toList(array: JSONArray): ArrayList<Any> = ArrayList<Any>(array.length()).apply {
            for (i in 0 until array.length()) {
                val item = array.get(i)
                add(if (item is JSONArray) toList(item) else (item as Number).toDouble())
            }
        }
    }
}
