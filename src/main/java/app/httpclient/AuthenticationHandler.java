/*
 * Contract for detecting whether an HTTP response asks for authentication and for collecting its
 * challenges into a HashMap.
 */
package app.httpclient;

import org.apache.http.HttpException;
import java.util.HashMap;
import org.apache.http.HttpResponse;

public interface AuthenticationHandler {

    boolean isAuthenticationRequested(HttpResponse response);

    HashMap getChallenges(HttpResponse response) throws HttpException;

}
