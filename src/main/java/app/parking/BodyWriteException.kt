package app.parking

import java.io.IOException

/** A failure while a request body is written, as the IOException that OkHttp expects from writeTo. */
class BodyWriteException(cause: Throwable) : IOException(cause)
