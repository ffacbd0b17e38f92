/*
 * Implements a Ktor HttpRequest that passes every member through to a wrapped request. The
 * suppressions let the file name declarations that Kotlin visibility would otherwise reject. Both
 * public constructors take a call only to pick a variant number, and the getters return the same
 * delegate value for either variant.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.http2

import io.ktor.client.call.HttpClientCall as EntryTask
import io.ktor.client.call.SavedHttpCall as EntryDeleteTask
import io.ktor.client.request.HttpRequest as ClientRequest

/**
 * ClientRequest whose attributes, headers, coroutine context, method, call, url and content all
 * come from [delegate], whichever constructor built it.
 */
class ForwardingHttpClientCall : ClientRequest {
    override val attributes get() = when (this.variant) {
        0 -> {
            this.delegate.attributes
        }

        else -> {
            this.delegate.attributes
        }
    }

    override val headers get() = when (this.variant) {
        0 -> this.delegate.headers
        else -> this.delegate.headers
    }

    override val coroutineContext
        get() = when (this.variant) {
            0 -> this.delegate.coroutineContext
            else -> this.delegate.coroutineContext
        }
    override val method
        get() = when (this.variant) {
            0 -> this.delegate.method
            else -> this.delegate.method
        }

    override val call get() = when (this.variant) {
        0 -> this.delegate.call
        else -> this.delegate.call
    }

    /**
     * url and content skip the variant switch entirely.
     */
    override val url get() = delegate.url

    override val content get() = delegate.content

    // Records which constructor was used; every member forwards to [delegate] either way.
    private val variant: Int
    private val delegate: ClientRequest

    /**
     * The call argument is not stored; it only selects variant 0 through overload resolution.
     */
    constructor(call: EntryTask, delegate: ClientRequest) : this(0, delegate)

    /**
     * A SavedHttpCall argument selects variant 1 instead.
     */
    constructor(call: EntryDeleteTask, delegate: ClientRequest) : this(1, delegate)

    // Shared constructor
    private constructor(variant: Int, delegate: ClientRequest) {
        this.variant = variant
        this.delegate = delegate
    }
}
