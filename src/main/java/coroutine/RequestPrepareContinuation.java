package coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.client.request.HttpRequestBuilder;

/**
 * State machine of {@link RequestHandler#prepare}.
 */
public final class RequestPrepareContinuation extends ContinuationImpl {
    public int label;
    public final RequestHandler owner;
    public Object value;
    /**
     * This class never writes the field; it exists to carry a request builder across a suspension.
     */
    public HttpRequestBuilder channel;

    /**
     * Its owner is kept so invokeSuspend knows whose prepare to resume.
     */
    public RequestPrepareContinuation(RequestHandler owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        // The result is stored and the sign bit of label is set before prepare is re-entered with
        // null and this continuation.
        return this.owner.prepare(null, this);
    }
}
