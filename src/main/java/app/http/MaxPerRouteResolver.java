/*
 * Maps an HTTP route to the maximum number of connections allowed for it.
 */
package app.http;

import org.apache.http.conn.routing.HttpRoute;

public interface MaxPerRouteResolver {
    int maxPerRoute(HttpRoute httpRoute);
}
