package io.sentry;

/** Sentry's span status under its shortened name. */
public final class A2_2 {
    public static final SpanStatus OK = SpanStatus.OK;

    private A2_2() {
    }

    public static SpanStatus fromHttpStatusCode(int httpStatusCode) {
        return SpanStatus.fromHttpStatusCode(httpStatusCode);
    }
}
