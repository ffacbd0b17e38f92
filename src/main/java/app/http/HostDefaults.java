package app.http;

import java.util.Collections;

import net.HttpHost;
import routing.HttpRoute;
import routing.LayerType;
import routing.TunnelType;

public abstract class HostDefaults {
    /**
     * Port 0 with scheme "no-host". noRoute uses it with no proxy and plain tunnelling and
     * layering.
     */
    public static final HttpHost noHost = new HttpHost("127.0.0.255", 0, "no-host");
    public static final HttpRoute noRoute = new HttpRoute(noHost, null, Collections.EMPTY_LIST, false, TunnelType.PLAIN, LayerType.PLAIN);
}
