package status

/** OkHttp's parsed HTTP status line. */
typealias ResponseStatus = okhttp3.internal.http.StatusLine
