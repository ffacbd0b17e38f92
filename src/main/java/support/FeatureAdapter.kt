/*
 * Gathers unrelated callback roles in one class, and several of its methods branch on the kind
 * given to the constructor. Kind 7 selects asset descriptors for media sources, kinds 3 and 4
 * select cipher and key-pair lookups, and every other kind takes the default branch. The HTTP
 * reuse check walks the response status, the request headers and the response headers in a fixed
 * order, returning at the first rule that decides. The companion holds JSON helpers that open and
 * close a reader or generator per call, plus view-model and path helpers.
 */
package support

import loaders.StreamLoaderFactory
import loaders.InputStreamKey
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.Loader

import engine.ServiceFactory

import collection.CollectionBridge

import fragments.FragmentLifecycleCallback

import media.ExtractorListener

import callbacks.BridgeCallback

import bridge.BridgeInterface
import bridge.BridgeRegistry

import service.ParkingStopService

import http.SessionHook

import app.graphics.ListChangeListener

import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.graphics.Path
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.firebase.components.ComponentRegistrar

import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import com.fasterxml.jackson.core.json.WriterBasedJsonGenerator
import java.security.KeyPairGenerator
import java.security.Provider
import java.security.Signature

import javax.crypto.Cipher

class FeatureAdapter(val kind: Int) : FragmentLifecycleCallback, LoaderFactory, ServiceFactory, SessionHook, ExtractorListener, BridgeCallback<Any>, ListChangeListener<String>, CollectionBridge {
    // This variant ignores both arguments and always uses kind 10.
    constructor(kind: Int, extra: Int) : this(10)

    override fun onAttach(activity: FragmentActivity) { }

    /**
     * Rebuilds the registrar's list in order. An entry whose a is non-null is copied into a new
     * G6.b_2 with the same fields, except that the sixth argument is the value from M2.i_2(7, a,
     * entry). Entries with a null a are added unchanged.
     */
    override fun getTags(registrar: ComponentRegistrar): List<G6.b_2> {
        val tracedCalls = ArrayList<G6.b_2>()
        val components = registrar.getComponents() as List<G6.b_2>
        for (component in components) {
            var component = component
            val componentName = component.a
            if (componentName != null) {
                val originalFactory = M2.i_2(7, componentName, component)
                val dependencies = component.e
                val customScope = component.g
                val greetable = component.b
                val kClass = component.c
                val name = component.d
                component =
                    G6.b_2(componentName, greetable, kClass, name, dependencies, originalFactory, customScope)
            }
            tracedCalls.add(component)
        }
        return tracedCalls
    }

    override fun onAdded(raw: Any) {
        // Anything that is not a BridgeInterface is rejected before listeners are read. A null
        // listener collection means no one is told. onRemoved follows the same rule.
        if (raw !is BridgeInterface) {
            throw ClassCastException()
        }
        val listeners = BridgeRegistry.listeners
        listeners?.forEach { it.onBridgeInterfaceAdded(raw) }
    }

    override fun onRemoved(raw: Any) {
        if (raw !is BridgeInterface) {
            throw ClassCastException()
        }
        val listeners = BridgeRegistry.listeners
        listeners?.forEach { it.onBridgeInterfaceRemoved(raw) }
    }

    // Decides whether the connection may stay open after this response.
    override fun isReusable(entity: org.apache.http.message.g_2, context: Ve.d_2): Boolean {
        // A 204 response that still declares a positive Content-Length, or any Transfer-Encoding,
        // cannot be reused. An unparsable length is simply ignored here.
        val status = entity.a().b
        if (status == 204) {
            val firstHeader = entity.getFirstHeader("Content-Length")
            if (firstHeader != null) {
                try {
                    if (Integer.parseInt(firstHeader.value) > 0) {
                        return false
                    }
                } catch (ignored: NumberFormatException) {
                }
            }
            if (entity.getFirstHeader("Transfer-Encoding") != null) {
                return false
            }
        }
        // If the request sent Connection: Close, or its Connection header fails to parse with
        // se.v_2, the connection is not reused.
        val request = context.b("http.request") as se.m_2?
        if (request != null) {
            try {
                val hit = mf.b_2(request
                    .headerIterator("Connection"))
                while (hit.hasNext()) {
                    if ("Close"
                            .equals(hit.c(), ignoreCase = true)
                    ) {
                        return false
                    }
                }
            } catch (ex: se.v_2) {
                return false
            }
        }
        val cl = entity.a().a
        // Any Transfer-Encoding other than chunked ends reuse, since the end of the body cannot
        // then be found.
        val firstHeader = entity.getFirstHeader("Transfer-Encoding")
        if (firstHeader != null) {
            if ("chunked".equals(firstHeader.value, ignoreCase = true)) {
            } else {
                return false
            }
        } else if (request == null ||
            !(request.requestLine as org.apache.http.message.l_2)
                .b.equals("HEAD", ignoreCase = true)
        ) {
            val statusCode = entity.a().b
            // Without Transfer-Encoding, and outside HEAD requests, statuses of 200 or more other
            // than 204, 304 and 205 need exactly one Content-Length holding a non-negative number.
            // Two headers, none, "-1" or "abc" all end reuse, while "12" passes. Statuses below
            // 200 skip this check.
            if (statusCode >= 200 &&
                statusCode != 204 &&
                statusCode != 304 &&
                statusCode != 205
            ) {
                val cld = entity.getHeaders("Content-Length")
                if (cld.size == 1) {
                    val len = cld[0]
                    try {
                        val contentLen = len.value.toLong()
                        if (contentLen < 0) {
                            return false
                        }
                    } catch (ex: NumberFormatException) {
                        return false
                    }
                } else {
                    return false
                }
            }
        }
        val conXhdrs = entity.headerIterator("Connection") as org.apache.http.message.j

        // Proxy-Connection is consulted only when the response has no Connection header at all.
        val conhdrs = if (!conXhdrs.hasNext()) {
            entity.headerIterator("Proxy-Connection") as org.apache.http.message.j
        } else {
            conXhdrs
        }
        if (conhdrs.hasNext()) {
            try {
                val hit = mf.b_2(conhdrs)
                var kaFound = false
                // Close wins over Keep-Alive wherever it appears, because Close returns at once
                // while Keep-Alive only sets a flag checked after the loop. For example,
                // "keep-alive, close" gives false.
                while (hit.hasNext()) {
                    val token = hit.c()
                    if ("Close"
                            .equals(token, ignoreCase = true)
                    ) {
                        return false
                    }
                    if ("Keep-Alive".equals(token, ignoreCase = true)) {
                        kaFound = true
                    }
                }
                if (kaFound) {
                    return true
                }
            } catch (ex: se.v_2) {
                return false
            }
        }
        // With no deciding Connection token, the result is the negation of cl.a(se.q.e), where cl
        // was read from the response before the header checks.
        return !cl.a(se.q.e)
    }

    override fun canRecycle(sequence: CharSequence): Boolean {
        return false
    }

    override fun createLoader(registry: LoaderRegistry): Loader {
        // Wraps the registry's result for InputStreamKey to InputStream in a StreamLoaderFactory,
        // passing 1 as the second argument.
        return StreamLoaderFactory(registry.build(InputStreamKey::class.java, InputStream::class.java), 1)
    }

    override fun clearCollection(obj: Any) {
        (obj as MutableList<*>).clear()
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, obj: Any) {
        // Kind 7 expects an AssetFileDescriptor and uses only its offset and length window of the
        // descriptor. Any other kind expects a ParcelFileDescriptor used from its start. A
        // mismatched object throws ClassCastException. setExtractorSource follows the same rule.
        when(kind)
        {
            7 -> {
                val afd = obj as AssetFileDescriptor
                retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            else -> {
                val pfd = obj  as ParcelFileDescriptor
                retriever.setDataSource(pfd.fileDescriptor)
            }
        }
    }

    override fun setExtractorSource(extractor: MediaExtractor, obj: Any) {
        when(kind)
        {
            7 -> {
                val afd = obj as AssetFileDescriptor
                extractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            else -> {
                val pfd = obj  as ParcelFileDescriptor
                extractor.setDataSource(pfd.fileDescriptor)
            }
        }
    }

    override fun createInstance(s: String, provider: Provider?): Any {
        // Kind 3 yields a Cipher, kind 4 a KeyPairGenerator, and any other kind a Signature for
        // algorithm s. A null provider lets the JCA search installed providers, and an unsupported
        // algorithm makes getInstance throw.
        return when(kind)
        {
            3->{
                if (provider == null) {
                    Cipher.getInstance(s)
                } else {
                    Cipher.getInstance(s, provider)
                }
            }

            4->{
            if (provider == null) {
                KeyPairGenerator.getInstance(s)
            } else {
                KeyPairGenerator.getInstance(
                    s,
                    provider
                ) } }

            else-> { if (provider == null) {
                Signature.getInstance(s)
            } else {
                Signature.getInstance(
                    s,
                    provider
                ) }}
        }
    }

    @Throws(
        PackageManager.NameNotFoundException::class
    )
    fun getPackageSignatures(
        pm: PackageManager,
        packageName: String
    ): Array<android.content.pm.Signature>? {
        val signatureArr: Array<android.content.pm.Signature>?
        signatureArr = pm.getPackageInfo(packageName, 64).signatures
        return signatureArr
    }

    companion object {
        @Throws(IOException::class)
        fun toJsonString(entries: ArrayList<String?>?): String {
            // The generator is built directly over a StringWriter from the factory's settings. The
            // root value separator is replaced only when the factory's j is not O4.b_2.w.
            val writer = StringWriter()
            val factory = O4.b_2()
            val context = factory.b(factory.a(writer), false)
            val generator = WriterBasedJsonGenerator(context, factory.e, factory.k, writer)
            val prettyPrinter = factory.j
            if (prettyPrinter !== O4.b_2.w) {
                generator.setRootValueSeparator(prettyPrinter)
            }
            // use closes the generator even if writing throws. A null entries list throws
            // NullPointerException, and each entry, null included, goes to m0 in list order.
            generator.use {
                generator.g0()
                for (entry in entries!!) {
                    generator.m0(entry)
                }
                generator.X()
            }
            // Closing a StringWriter has no effect, so its text can still be read afterwards.
            writer.close()
            return writer.toString()
        }

        fun parseJsonArray(value: String): ArrayList<Any> {
            // Reads one token with a0 before handing the reader to ParkingStopService.readArray,
            // and use closes the reader whatever readArray does.
            val reader = O4.b_2().e(value)
            return reader.use {
                reader.a0()
                ParkingStopService.readArray(reader)
            }
        }

        fun parseJsonStringList(value: String): ArrayList<String> {
            val reader = O4.b_2().e(value)
            return reader.use {
                reader.a0()
                val list = ArrayList<String>()
                // Each pass advances one token with a0 and stops at END_ARRAY. String and
                // field-name tokens give their text, other tokens with g set give z(), and
                // anything else, such as a JSON null, gives null.
                while (reader.a0() != O4.l_2.END_ARRAY) {
                    val token = reader.b
                    val text: String?
                    if (token == O4.l_2.VALUE_STRING) {
                        if (reader.b0) {
                            reader.b0 = false
                            reader.r1()
                        }
                        text = reader.v.f()
                    } else if (token == O4.l_2.FIELD_NAME) {
                        text = reader.t()
                    } else {
                        val current = reader.b
                        text = if (current == O4.l_2.VALUE_STRING) {
                            reader.z()
                        } else if (current == O4.l_2.FIELD_NAME) {
                            reader.t()
                        } else if (current != null &&
                            current != O4.l_2.VALUE_NULL &&
                            current.g
                        ) {
                            reader.z()
                        } else {
                            null
                        }
                    }
                    // A null text throws NullPointerException here, so input such as ["a", null]
                    // fails instead of returning a list.
                    list.add(text!!)
                }
                list
            }
        }

        fun createViewModelProvider(
            owner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                n2.b_2.a
            }
        ): ViewModelProvider {
            // Extras come from the owner whenever it offers defaults, even when the caller passed
            // its own factory; otherwise CreationExtras.Empty is used.
            val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }

        fun createPath(x: Float, y: Float, x2: Float, y2: Float): Path {
            // Builds an open path of one segment; for example, (0, 0, 10, 5) gives a straight line
            // from (0, 0) to (10, 5).
            val path = Path()
            path.moveTo(x, y)
            path.lineTo(x2, y2)
            return path
        }
    }
}
