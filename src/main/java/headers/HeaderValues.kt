package headers

import io.ktor.http.encodeURLParameter
import io.ktor.http.escapeIfNeeded
import io.ktor.http.quote

/** A header parameter: its name and value. */
typealias QueryPair = io.ktor.http.HeaderValueParam

/** Ktor's quoting of header parameter values. */
object HeaderValueCodec {
    /** Whether [value] must be quoted to stand in a header. */
    fun isUnreserved(value: String): Boolean = value.escapeIfNeeded() != value

    /** [value] quoted, its quotes and backslashes escaped. */
    fun normalize(value: String): String = value.quote()
}

/** Ktor's URL encoding of a parameter value. */
object UrlEncoder {
    fun encodeAll(value: String, spaceToPlus: Boolean): String = value.encodeURLParameter(spaceToPlus)
}
