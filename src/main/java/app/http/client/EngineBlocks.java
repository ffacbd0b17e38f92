package app.http.client;

import io.ktor.client.HttpClientConfig;
import kotlin.jvm.functions.Function1;

/** Reads and replaces a Ktor client configuration's engine block, which Ktor keeps module-internal. */
final class EngineBlocks {
    private EngineBlocks() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Function1<Object, Object> get(HttpClientConfig<?> config) {
        return (Function1) config.getEngineConfig$ktor_client_core();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void set(HttpClientConfig<?> config, Function1<Object, Object> block) {
        ((HttpClientConfig) config).setEngineConfig$ktor_client_core((Function1) block);
    }
}
