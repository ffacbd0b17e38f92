/*
 * IOException subtype that can be created with or without a message.
 */
package app.httpclient;

import java.io.IOException;

public final class ExecutionException2 extends IOException {

    public ExecutionException2() {
    }

    public ExecutionException2(String str) {
        super(str);
    }

}
