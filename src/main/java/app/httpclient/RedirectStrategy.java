package app.httpclient;

import message.RequestMessage;
import org.apache.http.message.g_2;
import store.KeyValueStore;
import request.RedirectRequest;

/**
 * Decides whether a response is a redirect and builds the follow-up request from it.
 */
public interface RedirectStrategy {

    boolean isRedirectRequested(RequestMessage requestMessage, g_2 response, KeyValueStore context);

    RedirectRequest getRedirect(RequestMessage requestMessage, g_2 response, KeyValueStore context);
}
