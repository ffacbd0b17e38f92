/*
 * Abstract hook that adds authentication headers to HttpHeaders for a RequestContext, with a
 * ResponseSink supplied alongside.
 */
package app.net;

import com.google.api.client.http.HttpHeaders;

import app.request.RequestContext;

public abstract class HeaderAuthenticator {
    public abstract void addAuthHeaders(RequestContext context, HttpHeaders headers, ResponseSink sink);
}
