package app.net.headers

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

/** The content type of the app's request bodies. */
object ContentTypes {
    val defaultType: ContentType get() = ContentType.Application.Json
}

/** Ktor's header names. */
object DefaultHeaders {
    val headerList: HttpHeaders get() = HttpHeaders
}
