package app.httpclient;

import http.HttpHost;
import http.HttpRequest;
import http.HttpResponse;
import store.KeyValueStore;

/**
 * Sends one request to the given host, with context holding shared execution state.
 */
public interface RequestExecutor {

    HttpResponse execute(HttpHost host, HttpRequest httpRequest, KeyValueStore context);

}
