package app.httpclient;

import http.ProtocolException;

public class ClientException extends ProtocolException {

    public ClientException(String str) {
        super(str);
    }

    /**
     * The int argument is ignored, and zero is always passed to the parent.
     */
    public ClientException(String str, int i) {
        super(str, 0);
    }

    public ClientException(String str, Throwable th) {
        super(str, th);
    }

}
