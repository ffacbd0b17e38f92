package E8

import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpPlainTextConfig
import io.ktor.client.plugins.HttpRedirectConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import java.nio.charset.Charset
import kotlin.coroutines.Continuation

// The set-ups of Ktor's own client plugins, lowered into the app, install Ktor's own hook
// handlers. Ktor 3.5.2 keeps those handlers (its compiled suspend lambdas) to itself, so each
// shortened name below builds Ktor's own handler from the values it captures; none is rewritten.

private fun ktorHandler(name: String, vararg captured: Any?): Any {
    val constructor = Class.forName("io.ktor.client.plugins.$name").declaredConstructors.single()
    constructor.isAccessible = true
    return constructor.newInstance(*captured)
}

/** BodyProgress: reports upload progress of the rendered body (the int is the lambda's arity). */
fun d_2(arity: Int, completion: Continuation<*>?): Any = ktorHandler("BodyProgressKt\$BodyProgress\$1\$1", completion)

/** BodyProgress: reports download progress of the response. */
fun e_2(arity: Int, completion: Continuation<*>?): Any = ktorHandler("BodyProgressKt\$BodyProgress\$1\$2", completion)

/** SaveBody: keeps the response body so it can be read more than once. */
fun p_2(arity: Int, completion: Continuation<*>?, kind: Int): Any = ktorHandler("DoubleReceivePluginKt\$SaveBody\$1\$1", completion)

/** HttpCallValidator: marks each request with whether a successful status is expected. */
fun z_2(expectSuccess: Boolean, completion: Continuation<*>?): Any =
    ktorHandler("HttpCallValidatorKt\$HttpCallValidator\$2\$1", expectSuccess, completion)

/**
 * Send and set-up handlers: 1 the call validator's response validators (over [captured], the
 * validators), 2 the redirects (over [captured], the plugin builder, whose config it reads),
 * 3 the request lifecycle (over [captured], the plugin builder).
 */
fun a_2(captured: Any?, completion: Continuation<*>?, kind: Int): Any = when (kind) {
    1 -> ktorHandler("HttpCallValidatorKt\$HttpCallValidator\$2\$2", captured, completion)
    2 -> {
        val config = (captured as ClientPluginBuilder<*>).pluginConfig as HttpRedirectConfig
        ktorHandler("HttpRedirectKt\$HttpRedirect\$2\$1", config.checkHttpMethod, config.allowHttpsDowngrade, captured, completion)
    }
    else -> ktorHandler("HttpRequestLifecycleKt\$HttpRequestLifecycle\$1\$1", captured, completion)
}

/** HttpCallValidator: the exception handlers on a failed request (0) or a failed receive (1). */
fun A_2(handlers: List<Any?>, completion: Continuation<*>?, kind: Int): Any =
    ktorHandler(if (kind == 0) "HttpCallValidatorKt\$HttpCallValidator\$2\$3" else "HttpCallValidatorKt\$HttpCallValidator\$2\$4", handlers, completion)

/** HttpPlainText: adds the Accept-Charset header and renders text bodies in [charset]. */
fun J_2(acceptCharset: String, charset: Charset, completion: Continuation<*>?): Any =
    ktorHandler("HttpPlainTextKt\$HttpPlainText\$2\$1", acceptCharset, charset, completion)

/** HttpPlainText: reads text responses, in [fallback] when the response names no charset. */
fun K_2(fallback: Charset, completion: Continuation<*>?): Any =
    ktorHandler("HttpPlainTextKt\$HttpPlainText\$2\$2", fallback, completion)

/** HttpTimeout: applies the request, connect and socket timeouts to each request. */
fun r_2(request: Long?, connect: Long?, socket: Long?, completion: Continuation<*>?): Any =
    ktorHandler("HttpTimeoutKt\$HttpTimeout\$3\$1", request, connect, socket, completion)

/** UserAgent: sets the User-Agent header of each request. */
fun m0_2(agent: String, completion: Continuation<*>?): Any = ktorHandler("UserAgentKt\$UserAgent\$3\$1", agent, completion)

/** HttpPlainText's charset orders: 0 charsets by name, 1 (charset, quality) pairs by quality, highest first. */
class L_2(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = if (kind == 0) {
        (first as Charset).name().compareTo((second as Charset).name())
    } else {
        ((second as Pair<*, *>).second as Float).compareTo((first as Pair<*, *>).second as Float)
    }
}

/** The default response validation: a failure status throws when the request expects success. */
fun l_2(arity: Int, completion: Continuation<*>?): Any =
    ktorHandler("DefaultResponseValidationKt\$addDefaultResponseValidation\$1\$1", completion)

/** The call validator's response validators. */
val HttpCallValidatorConfig.a: MutableList<Any?> get() = b_2.validators(this)

/** The call validator's exception handlers. */
val HttpCallValidatorConfig.b: MutableList<Any?> get() = b_2.exceptionHandlers(this)

/** Whether the call validator expects a successful status. */
var HttpCallValidatorConfig.c: Boolean
    get() = b_2.expectSuccess(this)
    set(value) = b_2.expectSuccess(this, value)

/** The charsets accepted without a quality. */
val HttpPlainTextConfig.a: Set<Charset> get() = b_2.charsets(this)

/** The charsets accepted with their quality. */
val HttpPlainTextConfig.b: Map<Charset, Float> get() = b_2.charsetQuality(this)
