/*
 * Contract for redirects: decides from the request, response and context whether a redirect should
 * be followed, and builds the follow-up HttpUriRequest.
 */
package app.httpclient;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HttpContext;
import org.apache.http.client.methods.HttpUriRequest;

public interface RedirectStrategy {

    boolean isRedirectRequested(HttpRequest requestMessage, HttpResponse response, HttpContext context);

    HttpUriRequest getRedirect(HttpRequest requestMessage, HttpResponse response, HttpContext context);
}
