/*
 * Minimal HTTP client contract: it exposes its connection manager and Parameters, and executes a
 * URI request, reporting failure as ExecutionException2.
 */
package app.httpclient;

import app.params.Parameters;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

public interface HttpClient {

    ClientConnectionManager getConnectionManager();

    Parameters getParams();

    HttpResponse execute(HttpUriRequest uriRequest) throws ExecutionException2;

}
