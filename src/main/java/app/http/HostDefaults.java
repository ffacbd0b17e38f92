/*
 * Defines a placeholder host on port 0 with scheme no-host, and a route to it with no local
 * address or proxy that is neither secure, tunnelled nor layered.
 */
package app.http;

import java.util.Collections;

import org.apache.http.HttpHost;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.routing.RouteInfo.LayerType;
import org.apache.http.conn.routing.RouteInfo.TunnelType;

public abstract class HostDefaults {
    public static final HttpHost noHost = new HttpHost("127.0.0.255", 0, "no-host");
    public static final HttpRoute noRoute = new HttpRoute(noHost, null, (HttpHost) null, false, TunnelType.PLAIN, LayerType.PLAIN);
}
