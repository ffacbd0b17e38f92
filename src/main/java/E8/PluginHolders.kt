package E8

/** The logger of Ktor's request lifecycle (the same logger by name). */
object S_2 {
    val a: org.slf4j.Logger = io.ktor.util.logging.KtorSimpleLogger("io.ktor.client.plugins.HttpRequestLifecycle")
}
