package jsonadapter

/** A Moshi adapter read as plain JSON values (maps, lists, strings, numbers). */
typealias JsonValueAdapter = com.squareup.moshi.JsonAdapter<Any>
