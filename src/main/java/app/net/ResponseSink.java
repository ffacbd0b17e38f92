/*
 * Abstract receiver that takes a credential object and two token strings through put.
 */
package app.net;

public abstract class ResponseSink {
    public abstract void put(Object credential, String authorization, String googleAuthToken);
}
