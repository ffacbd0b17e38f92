package Q8

import io.ktor.http.HttpMethod

/** Ktor's HTTP methods under their shortened names. */
object u_2 {
    @JvmField
    val c: HttpMethod = HttpMethod.Post
}
