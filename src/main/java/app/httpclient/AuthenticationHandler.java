package app.httpclient;

import app.util2.HttpException;
import java.util.HashMap;
import org.apache.http.message.g_2;

/**
 * Finds authentication challenges in a response and gathers them into a map.
 */
public interface AuthenticationHandler {

    boolean isAuthenticationRequested(g_2 response);

    HashMap getChallenges(g_2 response) throws HttpException;

}
