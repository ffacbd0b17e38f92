/*
 * Ignores the route and always allows two connections for it.
 */
package app.http;

import org.apache.http.conn.routing.HttpRoute;

public final class DefaultMaxPerRoute implements MaxPerRouteResolver {
    @Override // app.http.MaxPerRouteResolver
    public final int maxPerRoute(HttpRoute httpRoute) {
        return 2;
    }
}
