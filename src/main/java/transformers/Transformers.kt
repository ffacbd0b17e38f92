/*
 * Implements the HTTP client's default body transformers as pipeline interceptors.
 * TransformerInterceptor of kind 0 turns a request body (String, ByteArray, channel or other) into
 * OutgoingContent; any other kind turns a response channel into an InputStream when that type is
 * asked for. ResponseParseInterceptor reads a response channel as Unit, Int, Source, ByteArray,
 * the channel itself or the status code. When no case matches, each returns without proceeding, so
 * later interceptors see the original subject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package transformers

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.checkContentLength
import io.ktor.client.plugins.platformRequestDefaultTransform
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.contentLength
import io.ktor.http.contentType
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.cancel
import io.ktor.utils.io.jvm.javaio.toInputStream
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.toByteArray
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.io.Source
import kotlinx.io.readString

/*
 * The HTTP client's default body transformers (Ktor's defaultTransformers), in the lowered form
 * that the client set-up of serialization.internal.DispatchLambda (kind 16) installs. The arity and
 * continuation arguments are the lowered lambda's own and are not used.
 */

/** Kind 0 renders a request body as outgoing content; kind 1 hands a response body out as an InputStream. */
@Suppress("UNUSED_PARAMETER")
class TransformerInterceptor<S : Any, C : Any>(arity: Int, continuation: Continuation<*>?, private val kind: Int) :
    suspend (PipelineContext<S, C>, S) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(pipeline: PipelineContext<S, C>, subject: S) {
        // Any kind other than 0 takes the response branch.
        if (kind == 0) {
            val context = pipeline as PipelineContext<Any, HttpRequestBuilder>
            val request = context.context
            // An Accept header is added only when none is set.
            if (request.headers[HttpHeaders.Accept] == null) request.headers.append(HttpHeaders.Accept, "*/*")
            // A content type declared on the request wins; the fallbacks are text/plain for
            // strings and octet-stream for bytes and channels.
            val contentType = request.contentType()
            val content = when (subject) {
                is String -> TextContent(subject, contentType ?: ContentType.Text.Plain)
                is ByteArray -> ByteArrayContent(subject, contentType ?: ContentType.Application.OctetStream)
                is ByteReadChannel -> object : OutgoingContent.ReadChannelContent() {
                    override val contentType = contentType ?: ContentType.Application.OctetStream
                    // Taken from a Content-Length header if one is set; a non-numeric value throws
                    // NumberFormatException.
                    override val contentLength = request.headers[HttpHeaders.ContentLength]?.toLong()
                    override fun readFrom(): ByteReadChannel = subject
                }
                is OutgoingContent -> subject
                else -> platformRequestDefaultTransform(contentType, request, subject)
            }
            // Content without a content type is not proceeded with, so the original subject goes
            // on. The Content-Type header is removed because the content now carries its own type.
            if (content?.contentType != null) {
                request.headers.remove(HttpHeaders.ContentType)
                context.proceedWith(content)
            }
        } else {
            val context = pipeline as PipelineContext<HttpResponseContainer, HttpClientCall>
            val (info, body) = subject as HttpResponseContainer
            // Only a raw channel body requested as InputStream is converted; anything else passes
            // on untouched.
            if (body !is ByteReadChannel || info.type != InputStream::class) return
            // The call's Job is passed to the stream as its parent.
            context.proceedWith(HttpResponseContainer(info, body.toInputStream(context.context.coroutineContext[Job])))
        }
    }
}

/** Reads a response body as the plain type asked for: nothing, a number, bytes, the channel or the status. */
@Suppress("UNUSED_PARAMETER")
class ResponseParseInterceptor(client: HttpClient, continuation: Continuation<*>?) :
    suspend (PipelineContext<HttpResponseContainer, HttpClientCall>, HttpResponseContainer) -> Unit {

    override suspend fun invoke(context: PipelineContext<HttpResponseContainer, HttpClientCall>, subject: HttpResponseContainer) {
        val (info, body) = subject
        // A body already converted by an earlier step is left alone.
        if (body !is ByteReadChannel) return
        val response = context.context.response
        val result: Any = when (info.type) {
            // Unit and status requests read nothing of the body, so the channel is cancelled.
            Unit::class -> Unit.also { body.cancel() }
            // The whole body is read as text: "42" gives 42, while whitespace or other characters
            // throw NumberFormatException.
            Int::class -> body.readRemaining().readString().toInt()
            Source::class -> body.readRemaining()
            ByteArray::class -> body.toByteArray().also {
                // The byte count is checked against the response's Content-Length for the
                // request's method.
                checkContentLength(response.contentLength(), it.size.toLong(), context.context.request.method)
            }
            ByteReadChannel::class -> body
            HttpStatusCode::class -> response.status.also { body.cancel() }
            else -> return
        }
        // The parsed value replaces the channel, keeping the requested type info.
        context.proceedWith(HttpResponseContainer(info, result))
    }
}
