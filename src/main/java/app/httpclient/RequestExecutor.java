/*
 * Contract for sending one request to a given host within a context and returning the response.
 */
package app.httpclient;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HttpContext;

public interface RequestExecutor {

    HttpResponse execute(HttpHost host, HttpRequest httpRequest, HttpContext context);

}
