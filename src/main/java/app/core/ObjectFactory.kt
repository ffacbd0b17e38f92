/*
 * ObjectFactory's behaviour turns on the integer `type`: `create()` and `getInstance()` return
 * digest or key-factory objects for some values and plain fallbacks for the rest. The companion
 * holds static helpers for finding a Parcelable `CREATOR`, building typefaces from a family,
 * weight and italic flag, and deleting text around an editor caret. The instance methods open
 * plain TCP sockets with timeouts taken from `Parameters`, write a GIF's encoded bytes to a file,
 * allocate and recycle bitmaps, and pick a weight-suffixed font name. `resolvePrincipal` looks
 * through an HTTP context in a fixed order: target auth, then proxy auth, then the SSL session.
 * Several listener callbacks do nothing, and `onAdded` sets the shared `SkeletonState.changed`
 * flag.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.BadParcelableException
import android.os.Parcelable
import android.text.Editable
import android.text.Selection
import android.util.Log
import androidx.fragment.app.c0_2
import app.auth.AuthStateHolder
import app.auth.Credentials
import app.bitmaps.BitmapStore
import app.buffers.ByteBufferUtil
import app.checks.Preconditions
import app.clientcontext.HttpContexts
import app.connection.HttpConnection
import store.KeyValueStore
import app.decode.ResourceDecoder
import app.digest.DigestWrapper
import app.encoding.Encoder
import app.encoding.Options
import app.fonts.CancelableTask
import app.fonts.FontFamily
import app.fonts.ProductDTO
import app.gif.GifDrawable
import app.gif.GifState
import app.httpconn.HttpConnectException
import app.httpconn.SecureConnection
import app.input.EditorConnection
import app.lists.ElementListener
import app.logging.Logs
import app.navigation.Navigator
import app.params.AbstractParameters
import app.params.Parameters
import app.pixels.PixelCopyHolder
import app.pool.InstanceFactory
import app.reports.FuelingLocationPriceReportDTOCompanion
import app.resource.Resource
import app.security.EngineFactory
import app.shimmer.SkeletonState
import app.snapshots.Snapshot
import app.sockets.AddressSocketFactory
import app.sockets.HostSocketFactory
import app.spans.SpanItem
import app.storage.ObjectPool
import app.storage.ThrowableWrapper
import app.support.AppUtils
import app.typeface.TypefaceStyles
import skeleton.ViewSkeletonizer
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Principal
import java.security.Provider
import java.util.ArrayList
import javax.net.ssl.SSLSession

/**
 * `type` selects the product: 3 makes `create()` return a SHA-256 wrapper and 4 makes
 * `getInstance()` return a KeyFactory; any other value gives an ArrayList or a MessageDigest.
 */
class ObjectFactory(@JvmField val type: Int) : BitmapStore, ResourceDecoder, FuelingLocationPriceReportDTOCompanion,
        PixelCopyHolder, AddressSocketFactory, HostSocketFactory, ElementListener, Encoder, InstanceFactory,
        Snapshot, EngineFactory, ObjectPool, ProductDTO {

    /**
     * Both arguments are ignored and `type` is fixed at 14, so `create()` yields an ArrayList and
     * `getInstance()` a MessageDigest.
     */
    constructor(navigator: Navigator, fragment: c0_2) : this(14)

    companion object {

        // Shared mutable slot, null until something assigns it.
        var instance: ObjectFactory? = null

        // Reads the public static `CREATOR` field by reflection; `f[null]` works only because the
        // field is static. An Exception (missing field, failed cast, access) is wrapped with its
        // cause, and any other Throwable only by its message.
        fun getParcelableCreator(cl: Class<*>): Parcelable.Creator<*> {
            return try {
                val f = cl.getField("CREATOR")
                f[null] as Parcelable.Creator<*>
            } catch (e: Exception) {
                throw BadParcelableException(e)
            } catch (t: Throwable) {
                throw BadParcelableException(t.message)
            }
        }

        fun createTypeface(familyName: String?, weight: CancelableTask, italic: Int): Typeface? {
            // The shared `Typeface.DEFAULT` is returned only in the fully plain case: no italic,
            // DEFAULT weight and no family.
            return if (italic == 0 && weight == CancelableTask.DEFAULT && (familyName == null || familyName.isEmpty())) {
                Typeface.DEFAULT
            } else {
                // Weight and italic fold into one style int, which both branches below use; a null
                // or empty family goes through `defaultFromStyle` and a named one through
                // `create`.
                val style = TypefaceStyles.toStyle(weight, italic)
                if (familyName == null || familyName.isEmpty())
                    Typeface.defaultFromStyle(style)
                else
                    Typeface.create(familyName, style)
            }
        }

        // Deletes text around a collapsed caret and returns true only if something was deleted.
        // Deletion happens only when at least one SpanItem overlaps the computed range, and the
        // range is widened to cover those spans whole; with no such span the text is left
        // unchanged and the result is false.
        fun deleteSurroundingText(connection: EditorConnection, editable: Editable?, beforeLength: Int,
                                  afterLength: Int, fixComposing: Boolean): Boolean {
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            // A real selection (start != end) is refused as well as a missing one.
            if (start == -1 || end == -1 || start != end) {
                return false
            }
            // With fixComposing the lengths count code points, and any range that would split a
            // surrogate pair is rejected; without it they are raw char offsets, clamped.
            if (fixComposing) {
                // walk back by code points; -1 marks a broken surrogate pair
                var lengthBefore = Math.max(beforeLength, 0)
                val bl = editable.length
                var i = start
                // A caret outside the buffer marks the backward walk as failed.
                if (i < 0 || bl < i || lengthBefore < 0) {
                    i = -1
                } else {
                    var waitingForHighSurrogate = false
                    // Example: text "a" + emoji (chars a, high, low), caret 3, beforeLength 1. At
                    // i=2 a low surrogate sets waiting; at i=1 a high surrogate ends the code
                    // point, so start=1 and both halves are removed.
                    while (lengthBefore != 0) {
                        --i
                        if (i < 0) {
                            // Hitting the buffer start early is accepted (start 0) unless a low
                            // surrogate still needs its high half.
                            i = if (waitingForHighSurrogate) -1 else 0
                            break
                        }
                        val c = editable[i]
                        if (waitingForHighSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                i = -1
                                break
                            }
                            --lengthBefore
                            waitingForHighSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            --lengthBefore
                        } else if (Character.isHighSurrogate(c)) {
                            i = -1
                            break
                        } else {
                            waitingForHighSurrogate = true
                        }
                    }
                }
                // walk forward by code points; -1 marks a broken surrogate pair
                var lengthAfter = Math.max(afterLength, 0)
                val al = editable.length
                if (end < 0 || al < end || lengthAfter < 0) {
                    end = -1
                } else {
                    var waitingForLowSurrogate = false
                    while (lengthAfter != 0) {
                        // Hitting the end of the buffer stops at its length, or fails while a pair
                        // is half read.
                        if (end >= al) {
                            if (waitingForLowSurrogate) {
                                end = -1
                            }
                            break
                        }
                        val c = editable[end]
                        if (waitingForLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                end = -1
                                break
                            }
                            --lengthAfter
                            ++end
                            waitingForLowSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            --lengthAfter
                            ++end
                        } else if (Character.isLowSurrogate(c)) {
                            // A low surrogate reached first while walking forward has no high
                            // half, so the walk fails.
                            end = -1
                            break
                        } else {
                            // The high half moves `end` forward, but the code point counts only
                            // once its low half is seen.
                            ++end
                            waitingForLowSurrogate = true
                        }
                    }
                }
                start = i
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Example: caret 5, beforeLength 10, afterLength 3, length 6 gives start 0 and end
                // 6.
                start = Math.max(start - beforeLength, 0)
                end = Math.min(end + afterLength, editable.length)
            }
            val spans = editable.getSpans(start, end, SpanItem::class.java)
            if (spans != null && spans.isNotEmpty()) {
                var start2 = start
                var end2 = end
                // The range becomes the union of itself and every overlapping span, so no SpanItem
                // is left half deleted.
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    start2 = Math.min(spanStart, start2)
                    end2 = Math.max(spanEnd, end2)
                }
                start2 = Math.max(start2, 0)
                end2 = Math.min(end2, editable.length)
                // The batch brackets the deletion so the connection reports it as one edit.
                connection.beginBatchEdit()
                editable.delete(start2, end2)
                connection.endBatchEdit()
                return true
            }
            return false
        }
    }

    /**
     * Type 3 builds a fresh MessageDigest on each call; a missing algorithm is rethrown unchecked.
     * Every other type returns a new empty ArrayList.
     */
    override fun create(): Any {
        when (type) {
            3 -> return try {
                val messageDigest = MessageDigest.getInstance("SHA-256")
                DigestWrapper(messageDigest)
            } catch (nsae: NoSuchAlgorithmException) {
                throw RuntimeException(nsae)
            }
            else -> return ArrayList<Any>()
        }
    }

    override fun createDefault(weight: CancelableTask, italic: Int): Typeface? {
        // A null family means the result is DEFAULT or a `defaultFromStyle` typeface.
        return createTypeface(null, weight, italic)
    }

    override fun clearMemory() { }

    override fun onLayoutChanged(n: Int, first_row: Int, first_column: Int, last_column: Int) { }

    override fun onDecodeComplete(store: BitmapStore, bitmap: Bitmap) { }

    override fun onStateChanged(start: Int, startLen: Int, emoji: Int, index: Boolean) {}

    /**
     * `params` must be non-null. A socket is created when none is given, and a local address is
     * bound before connecting, with address reuse read from "http.socket.reuseaddr" (false if
     * unset). A timeout becomes HttpConnectException naming the remote address.
     */
    override fun connectSocket(socket: Socket?,
                               remoteAddress: InetSocketAddress,
                               localAddress: InetSocketAddress?,
                               params: Parameters?): Socket {
        Preconditions.requireNonNullValue(params, "HTTP parameters")

        var sock: Socket? = socket
        if (sock == null) {
            sock = Socket()
        }
        if (localAddress != null) {
            sock.setReuseAddress((params as AbstractParameters)
                    .getBoolean("http.socket.reuseaddr", false))
            sock.bind(localAddress)
        }
        // `Socket.connect` treats a timeout of 0 as no limit.
        val conTimeout = (params as AbstractParameters)
                .getInt(0, "http.connection.timeout")
        val soTimeout = AppUtils.getSocketTimeout(params)
        try {
            // The read timeout is set before connecting so it already applies once the socket is
            // connected.
            sock.setSoTimeout(soTimeout)
            sock.connect(remoteAddress, conTimeout)
            return sock
        } catch (ex: SocketTimeoutException) {
            // Only a socket created here is closed; a caller's socket stays the caller's to close.
            if (socket == null) sock.close()
            throw HttpConnectException("Connect to $remoteAddress timed out")
        } catch (ex: IOException) {
            if (socket == null) sock.close()
            throw ex
        }
    }

    /**
     * Returns a new unconnected socket; `params` is not read.
     */
    override fun createSocket(params: Parameters?): Socket {
        return Socket()
    }

    override fun createSocket() : Socket {
        return Socket()
    }

    override fun connectSocket(sock: Socket?,
                               host: String?,
                               port: Int,
                               localAddress: InetAddress?,
                               localPort: Int,
                               params: Parameters?): Socket {

        var local: InetSocketAddress? = null
        // A local endpoint is built if an address or a positive port is given; port 0 lets the
        // system choose.
        if (localAddress != null || localPort > 0) {
            val lport = if (localPort > 0) localPort else 0
            local = InetSocketAddress(localAddress, lport)
        }
        // This resolves the host name and may throw UnknownHostException before any socket work
        // starts.
        val remoteAddress = InetAddress.getByName(host)
        val remote = InetSocketAddress(remoteAddress, port)

        return connectSocket(sock, remote, local, params)
    }

    /**
     * Sockets from this factory are plain TCP, never TLS.
     */
    override fun isSecure(sock: Socket?): Boolean {
        return false
    }

    override fun trimMemory(src_position: Int) { }

    override fun onObtainBounds() { }

    /**
     * Writes the GIF's original encoded bytes, not re-encoded frames. The read-only view has its
     * own position, so the decoder's buffer is not moved. An IOException is logged when WARN is
     * loggable and returns false; a value that is not a GIF resource fails at the casts.
     */
    override fun encode(value: Any, file: File, options: Options): Boolean {
        val drawable = (value as Resource).get() as GifDrawable
        return try {
            ByteBufferUtil.writeToFile((drawable.state.source as GifState).decoder.data.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Logs.warn("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun release(bmp: Bitmap) {
        // After recycling the bitmap cannot be drawn, so callers must drop it.
        bmp.recycle()
    }

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Always allocates a new bitmap; nothing is reused, same as `get`.
        return Bitmap.createBitmap(width, height, config)
    }

    override fun handleError(throwable: ThrowableWrapper): Any {
        // `rethrowUnchecked` throws its argument itself, so this never returns; Kotlin lets any
        // Throwable through unchecked.
        throw rethrowUnchecked(throwable)
    }

    private fun rethrowUnchecked(throwable: Throwable): RuntimeException {
        throw throwable
    }

    override fun createNamed(fontSet: FontFamily, weight: CancelableTask, italic: Int): Typeface? {
        var name: String = fontSet.name
        // Suffix by hundreds bucket: 0–199 thin, 200–399 light, 500 medium, 800–1099 black, and
        // none for 400, 600–799 or out of range. Example: weight 300 on family "x" tries
        // "x-light".
        val bucket = weight.value / 100
        if (bucket >= 0 && bucket < 2) {
            name += "-thin"
        } else if (bucket in 2..3) {
            name += "-light"
        } else if (bucket == 4) {
            // no suffix
        } else if (bucket == 5) {
            name += "-medium"
        } else if (bucket in 6..7) {
            // no suffix
        } else if (bucket in 8..10) {
            name += "-black"
        }
        val ret: Typeface? = if (name.isEmpty()) {
            null
        } else {
            val ret = createTypeface(name, weight, italic)
            // A result equal to the default-style typeface means the suffixed name did not resolve
            // to a distinct font, so it is dropped.
            if (ret == Typeface.create(
                            Typeface.DEFAULT, TypefaceStyles.toStyle(weight, italic))
                    || ret == createTypeface(null, weight, italic)) null else ret
        }
        // With no distinct suffixed font, the plain family name is used.
        return ret ?: createTypeface(fontSet.name, weight, italic)
    }

    override fun getInstance(name: String, provider: Provider?): Any {
        // Type 4 gives a KeyFactory and anything else a MessageDigest; a null provider uses the
        // default provider lookup, and NoSuchAlgorithmException propagates.
        return if (this.type == 4) {
            if (provider == null) KeyFactory.getInstance(name) else KeyFactory.getInstance(name, provider)
        } else {
            if (provider == null) MessageDigest.getInstance(name) else MessageDigest.getInstance(name, provider)
        }
    }

    override fun onAdded(element: Any) {
        // A non-ViewSkeletonizer element throws ClassCastException before the flag is set.
        element as ViewSkeletonizer
        SkeletonState.changed = true
    }

    override fun onRemoved(element: Any) {
        val v = element as ViewSkeletonizer
    }

    override fun getEncodeStrategy(data: Options): Int {
        // The same strategy value is returned whatever the options.
        return 1
    }

    /**
     * Order: credentials from the target auth state if its scheme is complete and
     * connection-based, then the proxy auth state's under the same test, then the local principal
     * of an open SSL connection. The proxy step runs only when a target state exists, and when no
     * credentials are found the "http.connection" attribute must be present.
     */
    fun resolvePrincipal(context: KeyValueStore): Principal? {
        val httpcontext = HttpContexts.adapt(context)
        var creds: Credentials? = null
        val localScope = httpcontext.getAttribute(
                AuthStateHolder::class.java, "http.auth.target-scope") as AuthStateHolder?
        if (localScope != null) {
            val scheme = localScope.scheme
            val authCreds = localScope.schemeState
            if (scheme != null && scheme.isComplete() && scheme.isConnectionBased() && authCreds != null)
                creds = authCreds.credentials
            if (creds == null) {
                // Past this point the proxy-scope attribute is required; the non-null cast fails
                // without it.
                val proxyScope = httpcontext.getAttribute(AuthStateHolder::class.java, "http.auth.proxy-scope") as AuthStateHolder
                val pscheme = proxyScope.scheme
                if (pscheme != null && pscheme.isComplete() && pscheme.isConnectionBased()) {
                    val pauthCreds = proxyScope.schemeState
                    if (pauthCreds != null)
                        creds = pauthCreds.credentials
                }
            }
        }
        // the connection may tell us more ...
        if (creds == null) {
            val conn = httpcontext.getAttribute(HttpConnection::class.java, "http.connection") as HttpConnection
            // A closed or non-secure connection leaves creds null, which is then returned.
            if (conn.isOpen) {
                if (conn is SecureConnection) {
                    val session: SSLSession? = conn.getSslSession()
                    if (null != session) {
                        return session.localPrincipal
                    }
                } // secure conn
            } // open conn
        } // creds null
        return creds
    }

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Allocates a fresh bitmap each call, exactly as `getDirty` does.
        return Bitmap.createBitmap(width, height, config)
    }

}
