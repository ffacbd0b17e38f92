/*
 * Exposes OkHttp Headers through the Q8.n_2 interface. Lookups use Headers.values, so names match
 * case-insensitively, an absent name gives null rather than an empty list, get returns the first
 * value, and d always reports true.
 */
package app.parking

import okhttp3.Headers

class HeadersAdapter(
    val headers: Headers
) : Q8.n_2 {
    override fun d(): Boolean {
        return true
    }

    override fun a(): Set<*> {
        return headers.toMultimap().entries
    }

    override fun c(body: Function2<Any?, Any?, Any?>) {
        he.l_2.s(this, body as Function2<Any?, Any?, Any?>)
    }

    override operator fun get(name: String): String? {
        val values = b(name)
        return values?.firstOrNull() as String?
    }

    override fun b(name: String): List<*>? {
        val headerValues = this.headers.values(name)
        return headerValues.ifEmpty { null }
    }
}
