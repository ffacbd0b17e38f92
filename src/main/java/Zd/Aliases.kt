package Zd

// OkHttp's types under their shortened names, and the Headers members the callers use.

typealias I_2 = okhttp3.RequestBody

typealias z_2 = okhttp3.MediaType

typealias u_2 = okhttp3.Headers

/** Headers.toMultimap() */
fun u_2.e(): Map<String, List<String>> = toMultimap()

/** Headers.values(name) */
fun u_2.j(name: String): List<String> = values(name)
