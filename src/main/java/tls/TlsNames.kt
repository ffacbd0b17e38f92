package tls

/** OkHttp's TLS and protocol types. */
typealias CipherSuiteSpec = okhttp3.CipherSuite

typealias HttpProtocol = okhttp3.Protocol

typealias SessionHandshake = okhttp3.Handshake
