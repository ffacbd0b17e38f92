package app.http2

import app.http.call.EntryDeleteTask
import app.http.request.ClientRequest

/**
 * ClientRequest whose attributes, headers, coroutine context, method and response all come from
 * [delegate], whichever constructor built it.
 */
class ForwardingHttpClientCall : ClientRequest {
    override fun getAttributes() = when (this.variant) {
        0 -> {
            this.delegate.getAttributes()
        }

        else -> {
            this.delegate.getAttributes()
        }
    }

    override fun getHeaders() = when (this.variant) {
        0 -> this.delegate.getHeaders()
        else -> this.delegate.getHeaders()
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

    override fun getResponse() = when (this.variant) {
        0 -> this.delegate.getResponse()
        else -> this.delegate.getResponse()
    }

    // Records which constructor was used; every member forwards to [delegate] either way.
    private val variant: Int
    private val delegate: ClientRequest

    /**
     * The call argument only picks this overload and sets variant 0. It is not stored, so only
     * [delegate] backs the members.
     */
    constructor(call: EntryTask, delegate: ClientRequest) : this(0, delegate)

    constructor(call: EntryDeleteTask, delegate: ClientRequest) : this(1, delegate)

    // Shared constructor
    private constructor(variant: Int, delegate: ClientRequest) {
        this.variant = variant
        this.delegate = delegate
    }
}
