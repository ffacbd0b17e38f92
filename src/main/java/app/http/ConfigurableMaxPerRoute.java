/*
 * Resolves the connection limit for an HTTP route. It returns the per-route value from a
 * concurrent map when one is present, and otherwise a volatile default that must be positive.
 */
package app.http;

import org.apache.http.util.Args;
import org.apache.http.conn.routing.HttpRoute;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigurableMaxPerRoute implements MaxPerRouteResolver {
    public final ConcurrentHashMap maxPerRouteMap = new ConcurrentHashMap();
    public volatile int defaultMaxPerRoute;

    public ConfigurableMaxPerRoute(int i) {
        // Args.positive throws IllegalArgumentException for zero or a negative value, so the
        // default is at least 1.
        Args.positive(i, "Default max per route");
        this.defaultMaxPerRoute = i;
    }

    @Override // app.http.MaxPerRouteResolver
    public final int maxPerRoute(HttpRoute httpRoute) {
        Args.notNull(httpRoute, "HTTP route");
        Integer num = (Integer) this.maxPerRouteMap.get(httpRoute);
        return num != null ? num.intValue() : this.defaultMaxPerRoute;
    }

    public final String toString() {
        return this.maxPerRouteMap.toString();
    }
}
