/*
 * Contract for HTTP authentication decisions, each given an HttpContext: detect a challenge in a
 * response, parse the challenges, pick candidate schemes for a host as a LinkedList, and record
 * whether an AuthScheme succeeded or failed for that host.
 */
package app.httpclient;

import org.apache.http.HttpException;
import org.apache.http.auth.AuthScheme;
import org.apache.http.HttpHost;
import java.util.LinkedList;
import java.util.Map;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HttpContext;

public interface AuthenticationStrategy {

    boolean isAuthenticationRequested(HttpResponse response, HttpContext context);

    Map getChallenges(HttpResponse response, HttpContext context) throws HttpException;

    LinkedList selectSchemes(Map challenges, HttpHost host, HttpResponse response, HttpContext context);

    void authSucceeded(HttpHost host, AuthScheme authScheme, HttpContext context);

    void authFailed(HttpHost host, AuthScheme authScheme, HttpContext context);
}
