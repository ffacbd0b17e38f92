package Zd

import okhttp3.OkHttpClient

// OkHttp's client and its builder under their shortened names, and the builder fields that
// Ktor's OkHttp engine sets.

typealias C_2 = OkHttpClient.Builder

typealias D_2 = OkHttpClient

/** Whether the client follows redirects itself. */
var OkHttpClient.Builder.h: Boolean
    get() = build().followRedirects
    set(value) {
        followRedirects(value)
    }

/** Whether the client follows redirects between http and https itself. */
var OkHttpClient.Builder.i: Boolean
    get() = build().followSslRedirects
    set(value) {
        followSslRedirects(value)
    }

/** Whether the client retries a request when the connection fails. */
var OkHttpClient.Builder.f: Boolean
    get() = build().retryOnConnectionFailure
    set(value) {
        retryOnConnectionFailure(value)
    }

typealias y_2 = okhttp3.Interceptor

typealias N_2 = okhttp3.ResponseBody

/** The interceptors the client runs each call through. */
val OkHttpClient.Builder.c: MutableList<okhttp3.Interceptor> get() = interceptors()
