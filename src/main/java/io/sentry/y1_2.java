package io.sentry;

/** Sentry's static front under its shortened name. */
public final class y1_2 {
    private y1_2() {
    }

    /** The span bound to the current scope, or null when there is none (or Sentry is off). */
    public static ISpan c() {
        return Sentry.getSpan();
    }
}
