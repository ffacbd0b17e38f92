package app.httpclient;

import app.params.Parameters;
import conn.ConnectionManager;
import http.HttpResponse;
import request.UriRequest;

/**
 * Runs requests. A failed execute throws ExecutionException2, which is an IOException.
 */
public interface HttpClient {

    ConnectionManager getConnectionManager();

    Parameters getParams();

    HttpResponse execute(UriRequest uriRequest) throws ExecutionException2;

}
