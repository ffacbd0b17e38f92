/*
 * Protocol error type extending Apache's ProtocolException; it can be built from a message alone
 * or from a message and an underlying cause.
 */
package app.httpclient;

import org.apache.http.ProtocolException;

public class ClientException extends ProtocolException {

    public ClientException(String str) {
        super(str);
    }

    /**
     * The int argument is ignored.
     */
    public ClientException(String str, int i) {
        super(str);
    }

    public ClientException(String str, Throwable th) {
        super(str, th);
    }

}
