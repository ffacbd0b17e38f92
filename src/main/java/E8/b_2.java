package E8;

import io.ktor.client.plugins.AfterReceiveHook;
import io.ktor.client.plugins.AfterRenderHook;
import io.ktor.client.plugins.ReceiveError;
import io.ktor.client.plugins.RenderRequestHook;
import io.ktor.client.plugins.RequestError;
import io.ktor.client.plugins.api.ClientHook;

/** The hooks of Ktor's client plugins (io.ktor.client.plugins) under their shortened names. */
public final class b_2 {
    public static final ClientHook<?> b = AfterReceiveHook.INSTANCE;
    public static final ClientHook<?> c = AfterRenderHook.INSTANCE;
    public static final ClientHook<?> d = ReceiveError.INSTANCE;
    public static final ClientHook<?> e = RenderRequestHook.INSTANCE;
    public static final ClientHook<?> f = RequestError.INSTANCE;

    private b_2() {
    }

    /** The call validator's response validators (a Ktor-internal list). */
    public static java.util.List<Object> validators(io.ktor.client.plugins.HttpCallValidatorConfig config) {
        return (java.util.List) config.getResponseValidators$ktor_client_core();
    }

    /** The call validator's exception handlers (a Ktor-internal list). */
    public static java.util.List<Object> exceptionHandlers(io.ktor.client.plugins.HttpCallValidatorConfig config) {
        return (java.util.List) config.getResponseExceptionHandlers$ktor_client_core();
    }

    /** Whether the call validator expects a successful status (Ktor-internal). */
    public static boolean expectSuccess(io.ktor.client.plugins.HttpCallValidatorConfig config) {
        return config.getExpectSuccess$ktor_client_core();
    }

    public static void expectSuccess(io.ktor.client.plugins.HttpCallValidatorConfig config, boolean value) {
        config.setExpectSuccess$ktor_client_core(value);
    }

    /** The charsets that HttpPlainText accepts without a quality (Ktor-internal). */
    public static java.util.Set<java.nio.charset.Charset> charsets(io.ktor.client.plugins.HttpPlainTextConfig config) {
        return config.getCharsets$ktor_client_core();
    }

    /** The charsets that HttpPlainText accepts with their quality (Ktor-internal). */
    public static java.util.Map<java.nio.charset.Charset, Float> charsetQuality(io.ktor.client.plugins.HttpPlainTextConfig config) {
        return config.getCharsetQuality$ktor_client_core();
    }
}
