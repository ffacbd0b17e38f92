package F8;

import io.ktor.client.plugins.api.ClientHook;
import io.ktor.client.plugins.api.RequestHook;
import io.ktor.client.plugins.api.TransformRequestBodyHook;
import io.ktor.client.plugins.api.TransformResponseBodyHook;

/** The hooks of Ktor's client plugin API (io.ktor.client.plugins.api) under their shortened names. */
public final class g_2 {
    public static final ClientHook<?> b = RequestHook.INSTANCE;
    public static final ClientHook<?> e = TransformRequestBodyHook.INSTANCE;
    public static final ClientHook<?> f = TransformResponseBodyHook.INSTANCE;

    private g_2() {
    }
}
