package Q8

import io.ktor.http.Headers

/**
 * Ktor's Headers under its shortened name, with the shortened members its implementations
 * write: d is caseInsensitiveName, a the entries, b getAll and c forEach. The other members
 * hand on to them.
 */
interface n_2 : Headers {
    fun d(): Boolean

    fun a(): Set<*>

    fun b(name: String): List<*>?

    fun c(body: Function2<Any?, Any?, Any?>)

    override val caseInsensitiveName: Boolean get() = d()

    @Suppress("UNCHECKED_CAST")
    override fun getAll(name: String): List<String>? = b(name) as List<String>?

    @Suppress("UNCHECKED_CAST")
    override fun entries(): Set<Map.Entry<String, List<String>>> = a() as Set<Map.Entry<String, List<String>>>

    override fun names(): Set<String> = entries().mapTo(LinkedHashSet()) { it.key }

    override fun isEmpty(): Boolean = a().isEmpty()

    @Suppress("UNCHECKED_CAST")
    override fun forEach(body: (String, List<String>) -> Unit) = c(body as Function2<Any?, Any?, Any?>)
}
