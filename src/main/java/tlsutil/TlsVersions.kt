package tlsutil

/** OkHttp's TLS versions. */
typealias TlsVersions = okhttp3.TlsVersion
