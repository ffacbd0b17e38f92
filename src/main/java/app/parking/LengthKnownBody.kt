/*
 * Supplies an OkHttp request body whose bytes come from the ByteReadChannel that bodyProvider
 * returns on each writeTo call. It has no content type, and when no length is given it reports -1,
 * which OkHttp treats as unknown. The source wrapping the channel is closed after writing or on
 * failure, with any close failure attached as suppressed. IOExceptions pass through unchanged, and
 * any other throwable is wrapped in BodyWriteException.
 */
package app.parking

import okio.source
import io.ktor.utils.io.ByteReadChannel
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody

class LengthKnownBody(
    val length: Long?,
    val bodyProvider: F9.a_2
) : RequestBody() {
    override fun contentType(): MediaType? {
        return null
    }

    override fun contentLength(): Long {
        return length ?: -1L
    }

    override fun writeTo(sink: okio.BufferedSink) {
        try {
            val channel = bodyProvider.invoke() as ByteReadChannel
            val source = E8.t_2(1, channel).source()
            try {
                sink.writeAll(source)
            } catch (thrown: Throwable) {
                try {
                    source.close()
                } catch (closeFailure: Throwable) {
                    thrown.addSuppressed(closeFailure)
                }
                throw thrown
            }
            source.close()
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            throw BodyWriteException(e)
        }
    }
}
