/*
 * ClientException subtype whose only constructor takes a message string.
 */
package app.httpclient;

public final class ClientAuthException extends ClientException {

    public ClientAuthException(String str) {
        super(str);
    }

}
