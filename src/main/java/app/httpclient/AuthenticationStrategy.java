package app.httpclient;

import app.util2.HttpException;
import auth.AuthScheme;
import http.HttpHost;
import java.util.LinkedList;
import java.util.Map;
import org.apache.http.message.g_2;
import store.KeyValueStore;

/**
 * Authentication policy for each host: detect challenges, pick candidate schemes as an ordered
 * list, and record success or failure for the host.
 */
public interface AuthenticationStrategy {

    boolean isAuthenticationRequested(g_2 response, KeyValueStore context);

    Map getChallenges(g_2 response, KeyValueStore context) throws HttpException;

    LinkedList selectSchemes(Map challenges, HttpHost host, g_2 response, KeyValueStore context);

    void authSucceeded(HttpHost host, AuthScheme authScheme, KeyValueStore context);

    void authFailed(HttpHost host, AuthScheme authScheme, KeyValueStore context);
}
