/*
 * Gathers static helpers for maps, location, text fields and files behind one abstract base whose
 * subclasses supply byte, text, typeface and cursor operations. The map renderer path keeps state
 * in the shared companion fields: getOrCreateRenderer calls createRenderer, which calls
 * getRendererContext. The module context and the renderer are each cached on first success, so any
 * later call returns them and its own arguments are ignored. The composable functions all follow
 * one pattern: fold each parameter's change flag into a dirty word, skip the body through impl.R()
 * when every flag reads unchanged, rebuild remembered lambdas only when their keys change, and
 * finally hand the scope an object built from the arguments. The rest are independent utilities:
 * SQL helpers, a packed-range adjuster, index checks, bitmap downsampling and a response body
 * written to a file.
 */
package app.core3

import B.K_2
import B.w0_2
import F.I0_2
import F.n0_2
import Fd.v_2
import J0.e0_2
import K.w_2
import M1.V_2
import S.O_2
import S.W_2
import S.X_2
import T2.D_2
import T2.z_2
import Uc.d2_2
import Uc.f2_2
import W0.L_2
import W0.M_2
import X.B2_2
import X.D3_2
import X.T2_2
import X.v3_2
import a0.*
import a0.q
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.internal.F_2
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.internal.maps.zzi
import com.mapbox.geojson.Feature
import com.smartlook.android.core.api.extension.smartlook
import e7.E_2
import e7.H_2
import e7.J_2
import e7.S_2
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor
import kotlin.reflect.typeOf
import t0.P_2
import t0.s_2
import timber.log.Timber
import W0.a
import W0.b
import t0.b
import t0.h
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Subclasses provide the abstract byte, text, typeface and cursor operations. The V_2 members b
 * and c do nothing here, and readBytes is the only concrete member, built on checkBytes.
 */
abstract class MapHelpers : V_2 {
    override fun b() {}
    override fun c() {}

    abstract fun getAvailable(): Boolean

    /**
     * Succeeds only when checkBytes over the same start and end returns exactly 0. Any other
     * value, negative or positive, gives false, so a subclass that signals success with a
     * different code must override this method.
     */
    open fun readBytes(bytes: ByteArray, start: Int, end: Int): Boolean {
        return checkBytes(bytes, start, end) == 0
    }

    abstract fun write(text: String, bytes: ByteArray, offset: Int, length: Int): Int
    abstract fun decodeBytes(bytes: ByteArray, offset: Int, length: Int): String
    abstract fun applyTypefaceImpl(typeface: Typeface, flag: Boolean)
    abstract fun setCursorModeImpl(mode: Int)
    abstract fun checkBytes(bytes: ByteArray, start: Int, end: Int): Int
    /**
     * The fields at the end of this object (rendererContext, renderer, rendererClient) are plain
     * mutable statics shared by every caller. The renderer helpers read and write them with no
     * locking.
     */
    companion object {
        @JvmStatic
        fun throwSqlError(code: Int, message: String?) : Unit {
            // Always throws. The message is "Error code: N", with ", message: M" appended only for
            // a non-null message. Code 5 with null gives "Error code: 5"; code 5 with "busy" gives
            // "Error code: 5, message: busy".
            val message1 = "Error code: $code" + (message?.let { ", message: $it" } ?: "")
            throw SQLException(message1)
        }

        @JvmStatic
        fun executeSql(receiver: SQLiteConnection, sql: String) {
            // use closes the statement from J0 even when u0 throws, so the statement never
            // outlives this call and the exception still reaches the caller.
            receiver.J0(sql).use { statement ->
                statement.u0()
            }
        }

        // Adjusts the range [a] after the range [b] has been removed from the text.
        @JvmStatic
        fun intersectRanges(a: Long, b: Long): Long {
            // left and top start as L_2.e(a) and L_2.d(a). a and b are only read, and the adjusted
            // pair is packed again by he.l_2.f at the end.
            var left = L_2.e(a)
            var top = L_2.d(a)
            // The outer branch is taken when e(b) < d(a) and e(a) < d(b). Otherwise only the final
            // else-if can shift the values, and a pair with d(a) <= e(b) comes back unchanged.
            // Example: a=(1,2), b=(5,7) returns (1,2).
            if (L_2.e(b) < L_2.d(a) && L_2.e(a) < L_2.d(b)) {
                // When b's bounds enclose a's, both values collapse onto e(b). Example: a=(3,5),
                // b=(2,6) gives (2,2).
                if (L_2.e(b) <= L_2.e(a) && L_2.d(a) <= L_2.d(b)) {
                    left = L_2.e(b)
                    top = left
                } else if (L_2.e(a) <= L_2.e(b) && L_2.d(b) <= L_2.d(a)) {
                    // When a's bounds enclose b's, only top shrinks, by c(b). Example: a=(2,8),
                    // b=(4,6) with c(b)=2 gives (2,6).
                    top -= L_2.c(b)
                } else {
                    // Partial overlap. If left >= d(b) or e(b) > left, top moves to e(b): a=(2,6),
                    // b=(4,8) gives (2,4). Otherwise left moves to e(b) and top drops by c(b):
                    // a=(4,8), b=(2,6) with c(b)=4 gives (2,4).
                    val removedStart = L_2.e(b)
                    if (left >= L_2.d(b) || removedStart > left) {
                        top = L_2.e(b)
                    } else {
                        left = L_2.e(b)
                        top -= L_2.c(b)
                    }
                }
            } else if (top > L_2.e(b)) {
                // No overlap but top > e(b) shifts both values down by c(b). Example: a=(10,12),
                // b=(2,4) with c(b)=2 gives (8,10).
                left -= L_2.c(b)
                top -= L_2.c(b)
            }
            return he.l_2.f(left, top)
        }

        @JvmStatic
        fun clearAuthCredentials(client: io.ktor.client.HttpClient) {
            // The attribute list is looked up in client.i under the key j.d. A missing entry is
            // treated as an empty list, so the method then does nothing.
            val auth = client.i.e(io.ktor.client.plugins.auth.j.d) as List<*>?
            val list: Iterable<*> = auth ?: emptyList()

            // singleOrNull yields null for zero entries and also for two or more G8.m_2 entries,
            // so G8.g_2.b is called only when exactly one such entry is present.
            val auth1: G8.m_2? = list.filterIsInstance<G8.m_2>().singleOrNull() as G8.m_2?
            auth1?.let {
                G8.g_2.b(it.c)
            }
        }

        @JvmStatic
        fun getMainAxisSize(info: w_2): Int {
            // info.b() holds two 32-bit values in one Long. Vertical takes the low 32 bits and any
            // other value of e takes the high 32 bits. Example: b() = 0x00000064000000C8 gives 200
            // for Vertical and 100 otherwise.
            return if (info.e == w0_2.Vertical) (info.b() and 0xffffffffL).toInt() else (info.b() shr 32).toInt()
        }

        @JvmStatic
        fun findActivity(context: Context): Activity {
            // Walks baseContext through ContextWrapper layers until one of them is an Activity.
            // The first context that is not a wrapper ends the loop and reaches the throw, so the
            // method never returns null.
            var context = context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }
            throw IllegalStateException("Permissions should be called in the context of an Activity")
        }

        @JvmStatic
        inline fun removeFirstMatch(
            iterator: MutableIterator<Any?>,
            predicate: (Any?) -> Boolean
        ): Any? {
            // Consumes the iterator up to and including the first match and removes only that
            // element, through the iterator itself. null is returned both when nothing matches and
            // when the removed element was itself null, so callers cannot tell those two cases
            // apart.
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (predicate(element)) {
                    iterator.remove()
                    return element
                }
            }
            return null
        }

        @JvmStatic
        @Throws(com.google.android.gms.common.GooglePlayServicesNotAvailableException::class)
        fun getOrCreateRenderer(context: Context): B5.d_2? {
            F_2.g(context)
            Log.d(
                "e",
                "preferredRenderer: " + null
            )
            // The cached renderer is returned as is. The availability check, creation and the
            // setup calls below run only while renderer is null.
            val current = renderer
            if (current == null) {
                // Any nonzero result from g_2.a becomes GooglePlayServicesNotAvailableException
                // carrying that code, thrown before anything is created or cached.
                val isAvailable: Int = com.google.android.gms.common.g_2.a(context, 13400000)
                if (isAvailable != 0) {
                    throw com.google.android.gms.common.GooglePlayServicesNotAvailableException(isAvailable)
                }
                // The creator is cached before it is queried. If one of the remote calls below
                // throws, renderer stays set, so the next call returns it without repeating these
                // steps.
                val created = createRenderer(context, DEFAULT_RENDERER)
                renderer = created
                val rendererResult: Int
                try {
                    // Code 9 is sent with the request from zza(), and the int read from the reply
                    // decides whether the native-library step runs. A RemoteException is rethrown
                    // wrapped in Ag.p_2.
                    val parcel = created!!.zzJ(9, created.zza())
                    rendererResult = parcel.readInt()
                    parcel.recycle()
                } catch (e: RemoteException) {
                    throw Ag.p_2(e)
                }
                // Only when that int is 2 is the module context wrapped and sent with code 11. An
                // UnsatisfiedLinkError there triggers the fallback below instead of failing the
                // call.
                if (rendererResult == 2) {
                    try {
                        val target = renderer!!
                        val moduleContext = getRendererContext(context, DEFAULT_RENDERER)
                        val wrapped = com.google.android.gms.dynamic.ObjectWrapper.wrap(moduleContext)
                        val parcel = target.zza()
                        zzc.zze(parcel, wrapped)
                        target.zzc(11, parcel)
                    } catch (e: UnsatisfiedLinkError) {
                        Log.w(
                            "e",
                            "Caught UnsatisfiedLinkError attempting to load the LATEST renderer's native library. Attempting to use the LEGACY renderer instead."
                        )
                        // Clearing the cached context makes createRenderer(context, 1) resolve a
                        // new one. getRendererContext maps 1 to the legacy module name, so the
                        // renderer is replaced by one from that module.
                        rendererContext = null
                        renderer = createRenderer(context, 1)
                    } catch (e: RemoteException) {
                        throw Ag.p_2(e)
                    }
                }
                // Runs on every first creation. It sends the module context's resources and the
                // int 18020000 with code 6 to whichever renderer is cached now. rendererContext is
                // filled by then, so passing DEFAULT_RENDERER returns the context actually loaded,
                // including the legacy one after the fallback.
                try {
                    val target = renderer!!
                    val moduleContext = getRendererContext(context, DEFAULT_RENDERER)!!
                    val wrapped = com.google.android.gms.dynamic.ObjectWrapper.wrap(moduleContext.resources)
                    val parcel = target.zza()
                    zzc.zze(parcel, wrapped)
                    parcel.writeInt(18020000)
                    target.zzc(6, parcel)
                } catch (e: RemoteException) {
                    throw Ag.p_2(e)
                }
                return renderer
            } else {
                return current
            }
        }

        @JvmStatic
        fun createCallbackFlow(block: (Any?, Any?) -> Any?): N9.j {
            val callbackFlow = N9.j()
            callbackFlow.c = hd.w_2.v(block, callbackFlow, callbackFlow)
            return callbackFlow
        }

        @JvmStatic
        fun traceAsync(
            tracer: z_2,
            label: String,
            executor: Executor,
            block: () -> Unit
        ): z_2 {
            // The I_2 holder starts from z_2.c and goes into the D_2 task along with executor,
            // tracer, label and block, and hd.w_2.x receives that task. The returned z_2(0) is a
            // new value, not tied to state or to the tracer passed in.
            val state = androidx.lifecycle.I_2(z_2.c)
            hd.w_2.x(D_2(executor, tracer, label, block, state))
            return z_2(0)
        }

        @JvmStatic
        fun getRendererContext(context: Context, preferredRenderer: Int): Context? {
            // Caches the first resolved context, so preferredRenderer matters only on the call
            // that fills the cache. Later calls get the cached context whatever value they pass,
            // until getOrCreateRenderer clears it.
            val current = rendererContext
            if (current == null) {
                val dynamiteModuleName: String
                // Only the value 1 selects the legacy module name. 0 (DEFAULT_RENDERER) and every
                // other value select the core module name.
                if (preferredRenderer == 1) {
                    dynamiteModuleName = "com.google.android.gms.maps_legacy_dynamite"
                } else {
                    dynamiteModuleName = "com.google.android.gms.maps_core_dynamite"
                }
                var moduleContext: Context?
                try {
                    moduleContext = y5.b_2.a(
                        context,
                        y5.b_2.b,
                        dynamiteModuleName
                    ).a
                } catch (e: Exception) {
                    // When loading the chosen module throws, the generic maps_dynamite module is
                    // tried next. If that also fails, a package context for com.google.android.gms
                    // with flags 3 is created, and NameNotFoundException turns the result into
                    // null.
                    if (dynamiteModuleName != "com.google.android.gms.maps_dynamite") {
                        try {
                            Log.d("e", "Attempting to load maps_dynamite again.")
                            moduleContext = y5.b_2.a(
                                context,
                                y5.b_2.b,
                                "com.google.android.gms.maps_dynamite"
                            ).a
                        } catch (e1: Exception) {
                            Log.e(
                                "e",
                                "Failed to load maps module, use pre-Chimera",
                                e1
                            )
                            moduleContext = try {
                                context.createPackageContext(
                                    "com.google.android.gms",
                                    3
                                )
                            } catch (p0: PackageManager.NameNotFoundException) {
                                null
                            }
                        }
                    } else {
                        Log.e(
                            "e",
                            "Failed to load maps module, use pre-Chimera",
                            e
                        )
                        moduleContext = try {
                            context.createPackageContext(
                                "com.google.android.gms",
                                3
                            )
                        } catch (p0: PackageManager.NameNotFoundException) {
                            null
                        }
                    }
                }
                // A null result is stored as well. The cache check tests for null, so the next
                // call tries all the loading steps again.
                rendererContext = moduleContext
                return moduleContext
            }
            return current
        }

        @JvmStatic
        fun createRenderer(context: Context, preferredRenderer: Int): B5.d_2? {
            Log.i("e", "Making Creator dynamically")
            // The module context's class loader loads CreatorImpl by name and creates it through
            // its no-argument constructor. Each of the three reflective failures becomes an
            // IllegalStateException that names the class and keeps the cause.
            val classLoader: ClassLoader =
                getRendererContext(context, preferredRenderer)!!.classLoader
            val newInstance: Any? = try {
                F_2.g(classLoader)
                val cls = classLoader.loadClass("com.google.android.gms.maps.internal.CreatorImpl")
                try {
                    cls.newInstance()
                } catch (e: InstantiationException) {
                    throw IllegalStateException("Unable to instantiate the dynamic class " + cls.name, e)
                } catch (e2: IllegalAccessException) {
                    throw IllegalStateException("Unable to call the default constructor of " + cls.name, e2)
                }
            } catch (e3: ClassNotFoundException) {
                throw IllegalStateException(
                    "Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl",
                    e3
                )
            }
            // The instance is used as an IBinder. A local ICreator found by queryLocalInterface is
            // returned directly when it is already a B5.d_2; otherwise the binder is wrapped in a
            // new B5.d_2 with the same descriptor string.
            val binder = newInstance as IBinder?
            if (binder == null) {
                return null
            }
            val queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator")
            return if (queryLocalInterface is B5.d_2) queryLocalInterface else B5.d_2(
                binder,
                "com.google.android.gms.maps.internal.ICreator"
            )
        }

        @JvmStatic
        fun createLocationClient(context: Context): a1.j {
            val client = B3.e_2(context, 11)
            // On API level 31 and later the value comes from a1.t_2.a.a(context); earlier versions
            // use 0. The value is wrapped in a1.a_2 and paired with the client.
            val priority = if (Build.VERSION.SDK_INT >= 31) a1.t_2.a.a(context) else 0
            val priorityLevel = a1.a_2(priority)
            return a1.j(client, priorityLevel)
        }

        @JvmStatic
        fun createStoreDelegate(name: String, source: V1.e0_2, handler: W1.a_2): U1.b_2 {
            val migrations = U1.a_2.d
            // Each call builds its own IO scope backed by a SupervisorJob, so a failing child does
            // not cancel its siblings. Nothing here cancels the scope; it is handed to U1.b_2
            // along with the migrations list.
            val scope = CoroutineScope(kotlinx.coroutines.Dispatchers.IO.plus(SupervisorJob()))
            return U1.b_2(name, L5.b_2(27, source), handler, migrations, scope)
        }

        @JvmStatic
        fun createRoute(route: String): f8.d_2 {
            return f8.d_2(route)
        }

        @JvmStatic
        fun NodeItem(receiver: e7.F_2, node: d7.r_2, composer: a0.l_2, changed: Int) : Unit{
            val impl = composer as q
            impl.Z(1246740314)
            // Flag slots: receiver uses bits 0xe and node uses 0x70. A slot already set in changed
            // is kept. Otherwise it gets 4 (or 32) when impl.g reports a change and 2 (or 16) when
            // it does not.
            var dirty = if ((changed and 0xe) == 0) (if (impl.g(receiver)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.g(node)) 32 else 16)
            }
            // 18 is 2 + 16. Under mask 0x5b the test passes when both slots carry their lower flag
            // and the low bit and bits 8 and 64 are clear. Only then, with impl.B() true, does
            // impl.R() replace the body.
            if ((dirty and 0x5b) == 18 && impl.B()) {
                impl.R()
            } else {
                impl.Y(164648846)
                val nodeChanged = impl.g(node)
                // impl.L() reads the stored slot. A new c7.o_2(node, 0) is built and stored with
                // impl.i0 only when node changed or the slot still holds a0.k.a. The second
                // lambda, tag 2, repeats this in its own group.
                var remembered = impl.L()
                val empty = a0.k.a
                if (nodeChanged || remembered == empty) {
                    remembered = c7.o_2(node, 0)
                    impl.i0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val first = remembered as (Any?) -> Unit
                impl.p(false)
                impl.Y(164649154)
                val nodeChanged1 = impl.g(node)
                var remembered1 = impl.L()
                if (nodeChanged1 || remembered1 == empty) {
                    remembered1 = c7.o_2(node, 2)
                    impl.i0(remembered1)
                }
                @Suppress("UNCHECKED_CAST")
                val second = remembered1 as (Any?) -> Unit
                impl.p(false)
                // Only receiver's slot, dirty and 0xe, is forwarded to S_2.a. The two remembered
                // lambdas are passed as third and fourth arguments.
                S_2.a(receiver, null, first, second, impl, dirty and 0xe)
            }
            val scope = impl.t()
            if (scope != null) {
                // The object stored on the scope gets the original changed word, not dirty, along
                // with receiver, node and the tag 3.
                scope.d = c7.h_2(receiver, node, changed, 3)
            }
        }

        @JvmStatic
        fun LevelIndicator(
            receiver: e7.F_2,
            level: Int,
            content: i0.c_2,
            composer: a0.l_2,
            changed: Int
        ) : Unit{
            val impl = composer as q
            impl.Z(489570327)
            // Three slots: receiver in 0xe through impl.g, level in 0x70 through impl.e, content
            // in 0x380 through impl.i, each filled only when changed leaves it empty.
            var dirty = if ((changed and 0xe) == 0) (if (impl.g(receiver)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.e(level)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.i(content)) 256 else 128)
            }
            // 146 is 2 + 16 + 128, one lower flag per slot. Mask 0x2db also includes the low bit
            // and bits 8, 64 and 512, which must be clear for the skip.
            if ((dirty and 0x2db) == 146 && impl.B()) {
                impl.R()
            } else {
                // Validation happens only on this path. A call that skips through impl.R()
                // performs no check, so a negative level throws only when the body runs.
                if (level < 0) {
                    throw IllegalArgumentException("Level must be at least 0")
                }
                impl.Y(-1030513173)
                val baseStyle = E_2.e(receiver, impl)
                var color = baseStyle.c()
                // A color equal to s_2.h is replaced by E_2.d(receiver, impl); any other color
                // from the base style is kept. The result is applied to the base style through
                // M_2.b.
                if (color == s_2.h) {
                    color = E_2.d(receiver, impl)
                }
                val coloredStyle = M_2.b(baseStyle, color)
                impl.p(false)
                // resolveDefaults uses the current LocalLayoutDirection. The heading function then
                // gets level and this resolved style, and its result is merged onto the resolved
                // style with e. The !! throws when H_2.c yields no b.
                val resolvedStyle = resolveDefaults(coloredStyle, impl.k(LocalLayoutDirection) as androidx.compose.ui.unit.LayoutDirection)
                val headingStyle = H_2.c(H_2.b(receiver, impl)).b!!
                val style = resolvedStyle.e(headingStyle.invoke(level, resolvedStyle) as M_2)
                J_2.a(receiver, impl).i(style, i0.d_2.b(impl, 288525821, e7.f_2(content, receiver, 1)), impl, 48)
            }
            val scope = impl.t()
            if (scope != null) {
                scope.d = e0_2(level, changed, receiver, content)
            }
        }

        @JvmStatic
        fun SavedLocationItem(
            saveableLocation: Ub.e_2,
            feature: Feature,
            onClick: () -> Unit,
            modifier: m0.s_2,
            composer: a0.l_2,
            changed: Int
        ) : Unit{
            val impl = composer as q
            impl.Z(-586166958)
            // Every slot is recomputed from impl and ORed with changed, with no check for a preset
            // slot. 1170 is 2 + 16 + 128 + 1024, all four lower flags under mask 0x493.
            val dirty = changed or (if (impl.i(saveableLocation)) 4 else 2) or (if (impl.i(feature)) 32 else 16) or
                    (if (impl.i(onClick)) 256 else 128) or (if (impl.g(modifier)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && impl.B()) {
                impl.R()
            } else {
                val boxModifier = androidx.compose.foundation.layout.c_2.f(modifier, 32f)
                val boxPolicy = F.p_2.d(m0.c_2.a, false)
                val boxHash = impl.P
                val boxLocals = impl.m()
                val materializedModifier = m0.a_2.c(impl, boxModifier)
                val constructor = L0.i_2.b
                // Node sequence: impl.b0 opens the node, then impl.l(constructor) runs when impl.O
                // is true and impl.l0 otherwise. Policy, locals and modifier then go through the
                // L0.i_2 setters, and the hash setter runs only when impl.O is true or the stored
                // value differs from impl.P.
                impl.b0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.l0()
                }
                a0.b_2.x(L0.i_2.f, impl, boxPolicy)
                a0.b_2.x(L0.i_2.e, impl, boxLocals)
                val setHash = L0.i_2.g
                if (impl.O || impl.L() != boxHash) {
                    te.b_2.t(boxHash, impl, boxHash, setHash)
                }
                a0.b_2.x(L0.i_2.d, impl, materializedModifier)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                val shape = N.e_2.a(40f)
                val colors = X.q.a(Ed.a_2.m, 0L, 0L, 0L, impl, 14)
                val elevation = 6f
                // ((dirty shr 6) and 0xe) moves onClick's 0x380 slot into the first slot of
                // T2_2.a, because onClick is its first argument: 256 becomes 4 and 128 becomes 2.
                T2_2.a(onClick, null, false, shape, colors, X.q.b(elevation, 0.0f, 30), null, n0_2(8f, elevation, 12f, elevation), null,
                    i0.d_2.e(-1159614308, Ad.c_2(12, saveableLocation), impl), impl, ((dirty shr 6) and 0xe) or 0x30c00000, 326)
                impl.X(-1524352982)
                // The marker type property must equal the name of some Vb.a_2 entry. first throws
                // NoSuchElementException when the property is missing or unknown, so such a
                // feature fails the whole item.
                val markerType = feature.getStringProperty("map_marker_type_feature_property")
                val markerKind = Vb.a_2.entries.first { it.name == markerType }
                // Ordinals are grouped in pairs: 0–1, 2–3 and 4–5 map to the AVAILABLE,
                // UNAVAILABLE and UNKNOWN colors, 6–7 to Ed.a_2.B. Any later ordinal yields null,
                // and no status dot is drawn.
                val statusColor: s_2? = when (markerKind.ordinal) {
                    0, 1 -> s_2(Nb.b_2.AVAILABLE.a)
                    2, 3 -> s_2(Nb.b_2.UNAVAILABLE.a)
                    4, 5 -> s_2(Nb.b_2.UNKNOWN.a)
                    6, 7 -> s_2(Ed.a_2.B)
                    else -> null
                }
                impl.X(-1524321093)
                if (statusColor != null) {
                    // The dot is sized 10 with a 1-wide Ed.a_2.m circle border and placed by the
                    // box scope with m0.c_2.c. Its draw lambda is remembered per colorValue,
                    // through impl.f.
                    val dotModifier = androidx.compose.foundation.layout.c_2.o(m0.p_2.a, 10f)
                    val dotBorder = i6.l_2.b(1f, Ed.a_2.m)
                    val circle = N.e_2.a
                    val borderBrush = dotBorder.brush
                    val alignedModifier = boxScope.a(i6.k.h(dotModifier, dotBorder.width.value, borderBrush, circle), m0.c_2.c)
                    impl.X(5004770)
                    val colorValue = statusColor.a
                    val colorChanged = impl.f(colorValue)
                    var remembered = impl.L()
                    if (colorChanged || remembered == a0.k.a) {
                        remembered = Xc.i_2(colorValue, 1)
                        impl.i0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDraw = remembered as (Any?) -> Unit
                    impl.p(false)
                    ha.d_2.a(alignedModifier, onDraw, impl, 0)
                }
                // These must mirror the opens: the two p(false) calls close the X(-1524352982) and
                // X(-1524321093) groups, and p(true) closes the box node opened by b0.
                impl.p(false)
                impl.p(false)
                impl.p(true)
            }
            val scope = impl.t()
            if (scope != null) {
                scope.d = Cc.f_2(saveableLocation, feature, onClick, modifier, changed)
            }
        }

        @JvmStatic
        fun ParkingTutorialContent(
            state: f2_2?,
            updateParkingTutorialState: (f2_2) -> Unit,
            skipParkingTutorial: () -> Unit,
            openSupport: (() -> Unit)?,
            enableLocationSharing: (() -> Unit)?,
            hasLocationPermission: List<*>,
            tutorialTargets: Map<*, *>?,
            content: i0.c_2,
            composer: a0.l_2,
            changed: Int,
            defaults: Int
        ) : Unit{
            val impl = composer as q
            impl.Z(-1013891505)
            // state is compared through its ordinal, with -1 standing for null, so a null state
            // and each state value are told apart by that number alone.
            var dirty = if ((changed and 6) == 0) {
                (if (impl.e(if (state == null) -1 else state.ordinal)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.i(updateParkingTutorialState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.i(skipParkingTutorial)) 256 else 128)
            }
            // Bits 8, 0x10 and 0x40 of defaults mark openSupport, enableLocationSharing and
            // tutorialTargets as omitted. When omitted, they become null, null and emptyMap().
            val supportDefault = defaults and 8
            var openSupportValue = openSupport
            if (supportDefault != 0) {
                // A defaulted parameter gets both flags at once (0xc00 here, 0x6000 for sharing,
                // 0x180000 for targets), so no impl comparison is made for it.
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.i(openSupport)) 2048 else 1024)
            }
            val sharingDefault = defaults and 0x10
            var enableLocationSharingValue = enableLocationSharing
            if (sharingDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.i(enableLocationSharing)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.i(hasLocationPermission)) 131072 else 65536)
            }
            val targetsDefault = defaults and 0x40
            var targets = tutorialTargets
            if (targetsDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (impl.i(tutorialTargets)) 1048576 else 524288)
            }
            // content takes the 0xc00000 slot. Its flags are added only when changed leaves that
            // slot empty.
            val dirtyAll = if ((0xc00000 and changed) == 0) dirty or (if (impl.i(content)) 8388608 else 4194304) else dirty
            // 4793490 is 0x492492: every one of the eight slots holds its lower flag and the low
            // bit is clear, under mask 0x492493.
            if ((0x492493 and dirtyAll) == 4793490 && impl.B()) {
                impl.R()
            } else {
                // Defaults are substituted only on the executing path: null for the two callbacks
                // and emptyMap() for targets when their bits in defaults are set.
                val onSupport = if (supportDefault != 0) null else openSupportValue
                val onSharing = if (sharingDefault != 0) null else enableLocationSharingValue
                if (targetsDefault != 0) {
                    targets = emptyMap<Nothing, Nothing>()
                }
                val tooltipState = hd.l_2.X(impl)
                var rememberedScope = impl.L()
                val empty = a0.k.a
                // The coroutine scope has no key. It is built by a0.b_2.l only while the slot
                // holds a0.k.a, and the stored value is used after that.
                if (rememberedScope == empty) {
                    rememberedScope = a0.b_2.l(impl)
                    impl.i0(rememberedScope)
                }
                val coroutineScope = rememberedScope as CoroutineScope
                impl.X(-1224400529)
                // A state slot of 4 means state changed. The effect lambda is rebuilt when that
                // holds or when any of the other four keys reports a change through impl.i or
                // impl.g.
                val keysChanged = ((dirtyAll and 0xe) == 4) or impl.i(hasLocationPermission) or impl.i(coroutineScope) or
                        impl.i(targets) or impl.g(tooltipState)
                var rememberedEffect = impl.L()
                if (keysChanged || rememberedEffect == empty) {
                    rememberedEffect = Gd.o_2(state, hasLocationPermission, coroutineScope, tooltipState, targets, null)
                    impl.i0(rememberedEffect)
                }
                @Suppress("UNCHECKED_CAST")
                val effect = rememberedEffect as (Any?, Any?) -> Any?
                impl.p(false)
                // The effect is passed to a0.b_2.f with state as its key argument.
                a0.b_2.f(effect, impl, state)
                impl.X(1849434622)
                var rememberedFirst = impl.L()
                if (rememberedFirst == empty) {
                    rememberedFirst = Fa.k(18)
                    impl.i0(rememberedFirst)
                }
                @Suppress("UNCHECKED_CAST")
                val first = rememberedFirst as (Any?) -> Unit
                var rememberedSecond = d2.a_2.f(impl, false, 1849434622)
                if (rememberedSecond == empty) {
                    rememberedSecond = Fa.k(19)
                    impl.i0(rememberedSecond)
                }
                @Suppress("UNCHECKED_CAST")
                val second = rememberedSecond as (Any?) -> Unit
                impl.p(false)
                ha.d_2.g(first, second, null, tooltipState, G0.e_2(s_2.b(0.6f, s_2.b), 5), null,
                    i0.d_2.e(-241603452, Gd.q(hasLocationPermission, updateParkingTutorialState, skipParkingTutorial,
                        coroutineScope, tooltipState, onSupport, onSharing), impl), content, impl,
                    (0x1c00000 and dirtyAll) or 0x186036)
                // Writing the substituted values back means the scope object receives null for the
                // defaulted callbacks. After a skip the caller's values are passed on unchanged.
                openSupportValue = onSupport
                enableLocationSharingValue = onSharing
            }
            val scope = impl.t()
            if (scope != null) {
                // targets is emptyMap() only when the body ran with bit 0x40 of defaults. After a
                // skip it is still the caller's argument, which may be null.
                scope.d = Gd.m_2(state, updateParkingTutorialState, skipParkingTutorial, openSupportValue,
                    enableLocationSharingValue, hasLocationPermission, targets, content, changed, defaults)
            }
        }

        @JvmStatic
        fun CursorHandle(visible: Boolean, direction: ResolvedTextDirection, manager: W_2, composer: a0.l_2, changed: Int) : Unit{
            val impl = composer as q
            impl.Z(-1344558920)
            // Slots: visible in 0xe through impl.h, direction in 0x70 through impl.g, manager in
            // 0x180 through impl.i.
            var dirty = if ((changed and 6) == 0) (if (impl.h(visible)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(direction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.i(manager)) 256 else 128)
            }
            // impl.O receives the low bit and whether the three slots differ from 146 (2 + 16 +
            // 128) under mask 0x93. A false result leads to impl.R() in place of the body.
            if (impl.O(dirty and 1, (dirty and 0x93) != 146)) {
                val visibleFlag = dirty and 0xe
                // visibleFlag == 4 means visible changed. The drag observer and the position
                // provider are each rebuilt when visible or manager changes.
                val observerChanged = (visibleFlag == 4) or impl.g(manager)
                var rememberedObserver = impl.L()
                val empty = a0.k.a
                if (observerChanged || rememberedObserver == empty) {
                    rememberedObserver = O_2(manager, visible)
                    impl.i0(rememberedObserver)
                }
                val dragObserver = rememberedObserver as O.t0_2
                val providerChanged = (visibleFlag == 4) or impl.i(manager)
                var rememberedProvider = impl.L()
                if (providerChanged || rememberedProvider == empty) {
                    rememberedProvider = X_2(manager, visible)
                    impl.i0(rememberedProvider)
                }
                val positionProvider = rememberedProvider as S.m_2
                val collapsed = L_2.f(manager.k().b)
                // manager.k().b is a packed Long. visible selects its high 32 bits and false
                // selects the low 32 bits as offset. Example: 0x0000000300000007 gives 3 when
                // visible and 7 otherwise.
                val offset = (if (visible) manager.k().b shr 32 else manager.k().b and 0xffffffffL).toInt()
                val fieldState = manager.d
                var lineHeight = 0.0f
                // lineHeight stays 0 unless the field state, layout state and layout all exist,
                // offset is non-negative and the layout's text is non-empty.
                if (fieldState != null) {
                    val layoutState = fieldState.d()
                    if (layoutState != null) {
                        val layout = layoutState.c()
                        if (layout != null && offset >= 0 && layout.a.a.length != 0) {
                            val line = Math.min(layout.q().j(offset), Math.min(layout.q().q() - 1, layout.q().e - 1))
                            // l(line) is used only when offset is at most i(line, false). Past
                            // that point lineHeight stays 0.
                            if (offset <= layout.q().i(line, false)) {
                                lineHeight = layout.q().l(line)
                            }
                        }
                    }
                }
                val modifierCompanion = m0.p_2.a
                val dragObserverChanged = impl.i(dragObserver)
                var rememberedHandler = impl.L()
                if (dragObserverChanged || rememberedHandler == empty) {
                    rememberedHandler = K_2(3, dragObserver)
                    impl.i0(rememberedHandler)
                }
                // (dirty shl 3) and 0x3f0 shifts the visible and direction slots (0x7e) up by
                // three bits. That matches their second and third positions in A5.d_2.q, after
                // positionProvider.
                A5.d_2.q(positionProvider, visible, direction, collapsed, 0L, lineHeight,
                    F0.F_2.c(modifierCompanion, dragObserver, rememberedHandler as PointerInputEventHandler), impl,
                    (dirty shl 3) and 0x3f0)
            } else {
                impl.R()
            }
            val scope = impl.t()
            if (scope != null) {
                scope.d = S.f_2(visible, direction, manager, changed)
            }
        }

        @JvmStatic
        fun decodeSampledBitmap(reqWidth: Int, reqHeight: Int, path: String): Bitmap {
            // The first pass decodes bounds only, so outWidth and outHeight are filled without
            // allocating pixels.
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(path, options)

            val (width: Int, height: Int) = options.run { outWidth to outHeight }
            var inSampleSize = 1

            // inSampleSize doubles while both half-dimensions divided by it still exceed the
            // request. Example: 4000×3000 with a 500×500 request: 1 passes (2000 and 1500), 2
            // passes (1000 and 750), at 4 2000/4 = 500 is not above 500, so sampling 4 decodes
            // about 1000×750.
            if (height > reqHeight || width > reqWidth) {
                val halfHeight: Int = height / 2
                val halfWidth: Int = width / 2
                while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                    inSampleSize *= 2
                }
            }
            val tmpBitmap = options.apply {
                this.inSampleSize = inSampleSize
                inJustDecodeBounds = false
                // RGB_565 stores two bytes per pixel and no alpha, so any transparency in the
                // source is lost.
                inPreferredConfig = Bitmap.Config.RGB_565
                inDither = true
            }.let {
                return@let BitmapFactory.decodeFile(path, it)
            }

            f4.b_2.b("BitmapLoader", "loadBitmap() width: $reqWidth, height: $reqHeight, bitmapWidth: ${tmpBitmap.width}, bitmapHeight: ${tmpBitmap.height}")
            // Sampling only shrinks by a power of two, so unless the result already matches
            // exactly it is scaled to reqWidth×reqHeight with filtering, ignoring the aspect
            // ratio. The intermediate bitmap is recycled and only the scaled copy is returned.
            if (tmpBitmap.width == reqWidth && tmpBitmap.height == reqHeight) {
                return tmpBitmap
            } else {
                val clipBitmap = Bitmap.createScaledBitmap(tmpBitmap, reqWidth, reqHeight, true)

                tmpBitmap.recycle() // release the old bitmap

                return clipBitmap
            }
        }

        @JvmStatic
        fun ParkingZoneFareRow(
            context: Context,
            parkingZoneFarePart: Wb.f_2,
            zoneFare: Wb.e_2,
            hasLocationPermission: List<*>,
            index: Int,
            composer: a0.l_2,
            changed: Int
        ) : Unit{
            val impl = composer as q
            impl.Z(-1488796362)
            // Five slots: context, parkingZoneFarePart, zoneFare, hasLocationPermission and index,
            // each filled only when changed leaves it empty.
            var dirty = if ((changed and 6) == 0) (if (impl.i(context)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(parkingZoneFarePart)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.i(zoneFare)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.i(hasLocationPermission)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.e(index)) 16384 else 8192)
            }
            // 9362 is 0x2492, all five lower flags under mask 0x2493.
            if ((dirty and 0x2493) == 9362 && impl.B()) {
                impl.R()
            } else {
                val alignment = m0.c_2.k
                val modifierCompanion = m0.p_2.a
                val rowPolicy = F.r0_2.a(F.k.a, alignment, impl, 48)
                val rowHash = impl.P
                val rowLocals = impl.m()
                val rowModifier = m0.a_2.c(impl, modifierCompanion)
                val constructor = L0.i_2.b
                impl.b0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.l0()
                }
                a0.b_2.x(L0.i_2.f, impl, rowPolicy)
                a0.b_2.x(L0.i_2.e, impl, rowLocals)
                val setHash = L0.i_2.g
                if (impl.O || impl.L() != rowHash) {
                    te.b_2.t(rowHash, impl, rowHash, setHash)
                }
                a0.b_2.x(L0.i_2.d, impl, rowModifier)
                val label: String
                // Rows before zoneFare.d.lastIndex get a prefixed label: the first row uses one
                // string, the following rows another. Every later row uses the plain third string.
                if (index < zoneFare.d.lastIndex) {
                    // Example: with three entries in zoneFare.d, lastIndex is 2. Index 0 gets the
                    // first prefix, index 1 the second, and index 2 or any larger index the plain
                    // string. With a single entry, lastIndex is 0, so every index is plain.
                    label = (if (index == 0) context.getString(2131952341) else context.getString(2131952343)) +
                            " " + B5.c_2.L(parkingZoneFarePart.g, context, false, false)
                } else {
                    label = context.getString(2131952342)
                }
                val textStyleBase = Ed.b_2.i
                val textColor = Ed.a_2.t
                val textStyle = M_2.a(textStyleBase, textColor, 0L, null, null, 0L, 0L, null, null, 16777214)
                if (!(1.0f > 0.0)) {
                    G.a_2.a("invalid weight; must be greater than zero")
                }
                // The label is measured with weight 1 and fill true, so it takes the width the
                // fare text from parkingZoneFarePart.a leaves. Both texts use the same base style
                // and Ed.a_2.t color.
                D3_2.b(label, LayoutWeightElement(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    textStyle, impl, 0, 0, 131068)
                D3_2.b(parkingZoneFarePart.a(context, hasLocationPermission), null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, M_2.a(textStyleBase, textColor, 0L, null, null, 0L, 0L, null, null, 16777214),
                    impl, 0, 0, 131070)
                // impl.p(true) closes the row node. The 4-high spacer after it sits below the row,
                // not inside it.
                impl.p(true)
                F.c_2.d(impl, androidx.compose.foundation.layout.c_2.f(modifierCompanion, 4f))
            }
            val scope = impl.t()
            if (scope != null) {
                scope.d = ad.y_2(context, parkingZoneFarePart, zoneFare, hasLocationPermission, index, changed, 0)
            }
        }

        @JvmStatic
        fun ParkingZonesSwitch(
            checked: Boolean,
            onShowParkingZones: (Boolean) -> Unit,
            composer: a0.l_2,
            changed: Int
        ) : Unit{
            val impl = composer as q
            impl.Z(-1898998701)
            // Both slots always get a flag from impl, ORed with changed. The skip test then needs
            // 2 + 16 = 18 under mask 0x13.
            val dirty = (if (impl.h(checked)) 4 else 2) or changed or (if (impl.i(onShowParkingZones)) 32 else 16)
            if ((dirty and 0x13) == 18 && impl.B()) {
                impl.R()
            } else {
                val itemType = Cc.n_2.SWITCH
                impl.X(5004770)
                // Only the callback's slot decides whether the remembered Bd.c_2 wrapper is
                // rebuilt. 32 means onShowParkingZones changed.
                val callbackChanged = (dirty and 0x70) == 32
                var remembered = impl.L()
                if (callbackChanged || remembered == a0.k.a) {
                    remembered = Bd.c_2(onShowParkingZones, 16)
                    impl.i0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onCheckedChange = remembered as (Any?) -> Unit
                impl.p(false)
                // ((dirty shl 12) and 0xe000) moves checked's slot from 0xe to the fifth position,
                // where checked is passed.
                A5.d_2.s(null, itemType, 2131230995, 2131952075, checked, onCheckedChange, Pc.b_2.a, impl,
                    ((dirty shl 12) and 0xe000) or 0x180030, 1)
            }
            val scope = impl.t()
            if (scope != null) {
                scope.d = Pc.c_2(checked, onShowParkingZones, changed, 0)
            }
        }

        @JvmStatic
        fun LoginPrompt(
            viewModel: d2_2,
            mapAnalyticsEventsViewModel: Uc.b_2,
            content: i0.c_2,
            navigateToLogin: () -> Unit,
            composer: a0.l_2,
            changed: Int
        ) : Unit{
            val impl = composer as q
            impl.Z(-1491086986)
            // The dirty word is computed inline and not kept. content has no impl check, so the
            // 128 flag its slot needs for the skip can only come from changed.
            if (((changed or (if (impl.i(viewModel)) 4 else 2) or (if (impl.i(mapAnalyticsEventsViewModel)) 32 else 16) or
                        (if (impl.i(navigateToLogin)) 2048 else 1024)) and 0x493) == 1170 && impl.B()
            ) {
                impl.R()
            } else {
                val configuration = impl.k(LocalConfiguration) as Configuration
                val sheetState = androidx.compose.material.a_2.d(impl)
                // When A().s is true the sheet's peek height is 45% of screen height in dp,
                // truncated: 800 dp gives 360. Otherwise it is 0.
                val peekHeight = if (viewModel.A().s) (configuration.screenHeightDp * 0.45).toInt() else 0
                val firstKey: Boolean = viewModel.A().s
                val secondKey: Boolean = viewModel.A().N
                impl.X(-1633490746)
                val keysChanged = impl.i(viewModel) or impl.g(sheetState)
                var remembered = impl.L()
                if (keysChanged || remembered == a0.k.a) {
                    remembered = Vc.p_2(viewModel, sheetState, null)
                    impl.i0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val effect = remembered as (Any?, Any?) -> Any?
                impl.p(false)
                // The effect runs with A().s and A().N as its two keys. The lambda itself is
                // rebuilt when viewModel or sheetState report a change.
                a0.b_2.g(firstKey, secondKey, effect, impl)
                val cornerRadius = 32f
                val shape = N.e_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
                val background = Ed.a_2.n
                val sheetModifier = F.c_2.l(m0.a_2.a(m0.p_2.a, I0_2(3, 3)))
                androidx.compose.material.a_2.a(
                    i0.d_2.e(-506669753, v_2(viewModel, mapAnalyticsEventsViewModel, navigateToLogin, 1), impl),
                    sheetModifier, sheetState, null, 0, false, shape, 0.0f, background, 0L, peekHeight, 0L, 0L,
                    i0.d_2.e(-401129552, Cc.l_2(content, 1), impl), impl, 6
                )
            }
            val scope = impl.t()
            if (scope != null) {
                scope.d = Cc.f_2(viewModel, mapAnalyticsEventsViewModel, content, navigateToLogin, changed, 4)
            }
        }


        @JvmStatic
        fun RangeSlider(
            receiver: m0.s_2?,
            s: String,
            onValueChange: (String) -> Unit,
            enabled: Boolean,
            readOnly: Boolean,
            visualTransformation: b1.H_2?,
            interactionSource: Boolean,
            focusedColor: Long,
            unfocusedColor: Long,
            errorColor: Long,
            height: Float,
            labelRes: Int?,
            errorRes: Int?,
            keyboardType: Int,
            composer: a0.l_2,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) : Unit{
            val impl = composer as q
            impl.Z(565914800)
            var enabledValue = enabled
            var interactionSourceValue = interactionSource
            var focusedColorValue = focusedColor
            var unfocusedColorValue = unfocusedColor
            var errorColorValue = errorColor
            var heightValue = height
            var keyboardTypeValue = keyboardType
            // Only s, onValueChange, readOnly, labelRes, errorRes and keyboardType are compared
            // through impl. Every other slot is filled with constant flags (6, 0x6c00, 0x36c80000,
            // 0x16, 0x6000).
            val dirtyBase = changed or 6 or (if (impl.g(s)) 32 else 16) or (if (impl.i(onValueChange)) 256 else 128) or 0x6c00
            val dirty = dirtyBase or (if (impl.h(readOnly)) 131072 else 65536) or 0x36c80000
            val dirty1Base = changed1 or 0x16 or (if (impl.g(labelRes)) 256 else 128) or (if (impl.g(errorRes)) 2048 else 1024)
            var dirty1 = dirty1Base or 0x6000
            // Bit 0x8000 of defaults marks keyboardType as omitted. Its slot is then forced to
            // 0x36000, and the default branch below sets it to 1.
            val keyboardTypeDefault = defaults and 0x8000
            if (keyboardTypeDefault != 0) {
                dirty1 = 0x36000 or dirty1Base
            } else if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (impl.e(keyboardTypeValue)) 131072 else 65536)
            }
            val modifierOut: m0.s_2?
            val transformationOut: b1.H_2?
            if ((0x12492493 and dirty) == 306783378 && (dirty1 and 0x12493) == 74898 && impl.B()) {
                impl.R()
                modifierOut = receiver
                transformationOut = visualTransformation
            } else {
                // Between impl.T() and impl.q() the defaults are applied, unless the low bit of
                // changed is set and impl.z() is false. In that case the caller's modifier and
                // transformation are kept.
                impl.T()
                val empty = a0.k.a
                val modifierCompanion = m0.p_2.a
                val dirtyMasked: Int
                val transformation: b1.H_2?
                val modifierValue: m0.s_2?
                if ((changed and 1) != 0 && !impl.z()) {
                    impl.R()
                    transformation = visualTransformation
                    // Both branches clear the 0x380000 slot from dirty before it is forwarded.
                    dirtyMasked = dirty and 0x380000.inv()
                    modifierValue = receiver
                } else {
                    // In this branch the modifier, transformation, enabled, interactionSource, the
                    // three colors and the height take fixed values, and the passed ones are not
                    // read. keyboardType becomes 1 only when it was defaulted.
                    impl.X(1491478501)
                    impl.X(1849434622)
                    var rememberedTransformation = impl.L()
                    if (rememberedTransformation == empty) {
                        rememberedTransformation = Ac.d_2(0)
                        impl.i0(rememberedTransformation)
                    }
                    transformation = rememberedTransformation as b1.H_2
                    impl.p(false)
                    impl.p(false)
                    focusedColorValue = Ed.a_2.b
                    unfocusedColorValue = Ed.a_2.o
                    errorColorValue = Ed.a_2.y
                    heightValue = v3_2.b
                    dirtyMasked = dirty and 0x380000.inv()
                    modifierValue = modifierCompanion
                    enabledValue = true
                    interactionSourceValue = true
                    if (keyboardTypeDefault != 0) {
                        keyboardTypeValue = 1
                    }
                }
                impl.q()
                impl.X(1849434622)
                val rememberedSource = impl.L()
                // The interaction source is the stored slot value, or te.b_2.h(impl) when the slot
                // still holds a0.k.a.
                val interaction = (if (rememberedSource == empty) te.b_2.h(impl) else rememberedSource) as MutableInteractionSource
                impl.p(false)
                val focusManager = impl.k(LocalFocusManager) as r0.i_2
                impl.X(1849434622)
                var rememberedFocus = impl.L()
                if (rememberedFocus == empty) {
                    // focused starts false and has no key. It selects the border width and color,
                    // and it is the state given to the focus-change lambda Ac.b_2.
                    rememberedFocus = mutableStateOf(false)
                    impl.i0(rememberedFocus)
                }
                val focused = rememberedFocus as MutableState<Any?>
                impl.p(false)
                // Column holding the optional label and the bordered field.
                val columnPolicy = F.w_2.a(F.k.c, m0.c_2.u, impl, 0)
                val columnHash = impl.P
                val columnLocals = impl.m()
                val columnModifier = m0.a_2.c(impl, modifierValue)
                val constructor = L0.i_2.b
                impl.b0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.l0()
                }
                val setMeasurePolicy = L0.i_2.f
                a0.b_2.x(setMeasurePolicy, impl, columnPolicy)
                val setLocals = L0.i_2.e
                a0.b_2.x(setLocals, impl, columnLocals)
                val setHash = L0.i_2.g
                if (impl.O || impl.L() != columnHash) {
                    te.b_2.t(columnHash, impl, columnHash, setHash)
                }
                val setModifier = L0.i_2.d
                a0.b_2.x(setModifier, impl, columnModifier)
                impl.X(-635728605)
                // The label and its 4-high gap appear only for a non-null labelRes. The
                // surrounding X/p group is opened either way.
                if (labelRes != null) {
                    D3_2.b(io.sentry.config.a_2.L(impl, labelRes), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, M_2.a(Ed.b_2.d, Ed.a_2.t, 0L, null, null, 0L, 0L, null, null, 16777214), impl, 0, 0, 131070)
                    F.c_2.d(impl, androidx.compose.foundation.layout.c_2.f(modifierCompanion, 4f))
                }
                impl.p(false)
                val fillWidth = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
                val radius = 8f
                val background = androidx.compose.foundation.a_2.b(fillWidth.clip(N.e_2.a(radius)), Ed.a_2.n, t0.J_2.a)
                val border = i6.l_2.b(
                    (y.h_2.a(if (focused.value as Boolean) B2_2.e else B2_2.d, null, impl, 384, 10).value as androidx.compose.ui.unit.Dp).value,
                    if (readOnly) errorColorValue else if (focused.value as Boolean) focusedColorValue else unfocusedColorValue
                )
                val shape = N.e_2.a(radius)
                val borderBrush = border.brush
                val fieldModifier = androidx.compose.foundation.layout.b_2.j(i6.k.h(background, border.width.value, borderBrush, shape), radius)
                val rowPolicy = F.r0_2.a(F.k.a, m0.c_2.j, impl, 0)
                val rowHash = impl.P
                val rowLocals = impl.m()
                val rowModifier = m0.a_2.c(impl, fieldModifier)
                impl.b0()
                if (impl.O) {
                    impl.l(constructor)
                } else {
                    impl.l0()
                }
                a0.b_2.x(setMeasurePolicy, impl, rowPolicy)
                a0.b_2.x(setLocals, impl, rowLocals)
                if (impl.O || impl.L() != rowHash) {
                    te.b_2.t(rowHash, impl, rowHash, setHash)
                }
                a0.b_2.x(setModifier, impl, rowModifier)
                val textStyle = M_2.a(Ed.b_2.a, Ed.a_2.t, 0L, null, null, 0L, 0L, null, null, 16777214)
                val keyboardOptions = O.e0_2.a(1, 0, keyboardTypeValue, 118)
                impl.X(5004770)
                val focusManagerChanged = impl.i(focusManager)
                var rememberedNext = impl.L()
                if (focusManagerChanged || rememberedNext == empty) {
                    // Two lambdas built from Ac.a_2 with tags 0 and 1 share the focusManager key
                    // and go to O.d0_2 in that order.
                    rememberedNext = Ac.a_2(focusManager, 0)
                    impl.i0(rememberedNext)
                }
                @Suppress("UNCHECKED_CAST")
                val onNext = rememberedNext as (Any?) -> Unit
                impl.p(false)
                impl.X(5004770)
                val focusManagerChanged1 = impl.i(focusManager)
                var rememberedDone = impl.L()
                if (focusManagerChanged1 || rememberedDone == empty) {
                    rememberedDone = Ac.a_2(focusManager, 1)
                    impl.i0(rememberedDone)
                }
                @Suppress("UNCHECKED_CAST")
                val onDone = rememberedDone as (Any?) -> Unit
                impl.p(false)
                val keyboardActions = O.d0_2(onNext, onDone, 58)
                // The cursor brush uses focusedColorValue, so it follows Ed.a_2.b whenever the
                // defaults were applied.
                val cursorBrush = P_2(focusedColorValue)
                val sizedModifier = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f),
                    heightValue
                )
                impl.X(-1633490746)
                var rememberedFocusChange = impl.L()
                if (rememberedFocusChange == empty) {
                    rememberedFocusChange = Ac.b_2(focused, 0)
                    impl.i0(rememberedFocusChange)
                }
                @Suppress("UNCHECKED_CAST")
                val onFocusChanged = rememberedFocusChange as (Any?) -> Unit
                impl.p(false)
                val trackedModifier = androidx.compose.ui.focus.a_2.b(sizedModifier, onFocusChanged).smartlook(null, true)
                val decoration = i0.d_2.e(
                    1667518585,
                    Ac.f_2(s, enabledValue, interactionSourceValue, transformation, interaction, readOnly, focused, errorColorValue),
                    impl
                )
                // ((dirtyMasked shr 3) and 0x7e) moves the s and onValueChange slots into the
                // first two slots of O.n_2.b, where they are its first two arguments.
                O.n_2.b(s, onValueChange, trackedModifier, enabledValue, textStyle, keyboardOptions, keyboardActions,
                    interactionSourceValue, 0, 0, transformation, null, interaction, cursorBrush, decoration, impl,
                    ((dirtyMasked shr 3) and 0x7e) or 0x6000c00, 199680, 5648)
                impl.p(true)
                impl.X(-635581835)
                // The error block is built only for a non-null errorRes, and readOnly is its first
                // argument.
                if (errorRes != null) {
                    androidx.compose.animation.b_2.b(readOnly, null, null, null, null,
                        i0.d_2.e(454269889, Ac.g_2(errorRes, errorColorValue, 0), impl), impl,
                        ((dirtyMasked shr 12) and 0x70) or 0x180006, 30)
                }
                impl.p(false)
                impl.p(true)
                modifierOut = modifierValue
                transformationOut = transformation
            }
            val scope = impl.t()
            if (scope != null) {
                // The scope receives the modifier and transformation actually used and the
                // possibly replaced values, together with the original changed, changed1 and
                // defaults words.
                scope.d = Ac.c_2(modifierOut, s, onValueChange, enabledValue, readOnly, transformationOut,
                    interactionSourceValue, focusedColorValue, unfocusedColorValue, errorColorValue, heightValue,
                    labelRes, errorRes, keyboardTypeValue, changed, changed1, defaults)
            }
        }

        @JvmStatic
        inline fun checkElementIndex(index: Int, size: Int):Unit {
            // The valid range is 0 until size. index == size throws here but passes
            // checkPositionIndex. Example with size 3: index 3 fails here, and index -1 fails in
            // both.
            if (index < 0 || index >= size) throw IndexOutOfBoundsException(d2.a_2.h(index, size, "index: ", ", size: "))
        }

        @JvmStatic
        inline fun checkPositionIndex(index: Int, size: Int):Unit {
            // Accepts 0 through size inclusive, so with size 0 only index 0 passes.
            if (index < 0 || index > size) throw IndexOutOfBoundsException(d2.a_2.h(index, size, "index: ", ", size: "))
        }

        @JvmStatic
        inline fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int):Unit {
            // Bounds are tested before order. fromIndex 2, toIndex 4, size 3 gives
            // IndexOutOfBoundsException; fromIndex 5, toIndex 2, size 3 passes the bounds test and
            // gives IllegalArgumentException.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    te.b_2.q("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString()
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun isGrantedState(state: Y4.i_2): Boolean {
            // The h_2.a instance gives false, any Y4.g_2 gives its a, and any other Y4.i_2 throws
            // Ag.p_2.
            if (state == Y4.h_2.a) return false
            if (state is Y4.g_2) return state.a
            throw Ag.p_2()
        }

        @JvmStatic
        fun isEmptyState(state: Y4.i_2): Boolean = state == Y4.h_2.a

        /**
         * getRendererContext maps 0 to the core module, and getOrCreateRenderer passes it both for
         * creation and for the final resources call.
         */
        const val DEFAULT_RENDERER: Int = 0

        @JvmField
        var rendererContext: Context? = null

        @JvmField
        var renderer: B5.d_2? = null

        @JvmField
        var rendererClient: zzi? = null

        @JvmStatic
        fun isOffsetInsideText(manager: W_2, start: Boolean): Boolean {
            // Returns false when manager.d or its c() is null, before any position is read.
            val text = manager.d?.c() ?: return false
            val bounds = U2.u_2.I(text)
            val position = manager.j(start)
            // manager.j(start) holds two Float bit patterns: the high 32 bits give x and the low
            // 32 bits give y, each rebuilt with Float.fromBits.
            val (x: Float, y: Float) = Float.fromBits((position shr 32).toInt()) to
                    Float.fromBits((position and 0xffffffffL).toInt())
            // Both ranges are closed, so a point exactly on an edge of bounds counts as inside.
            // a..c is the x range and b..d the y range.
            return x in bounds.a..bounds.c && y in bounds.b..bounds.d
        }

        @JvmStatic
        fun PermissionLifecycleEffect(
            permissionState: Y4.f_2,
            lifecycleEvent: Lifecycle.Event,
            composer: a0.l_2,
            changed: Int
        ) : Unit{
            val impl = composer as q
            impl.Z(-1770945943)
            // lifecycleEvent's slot is forced to 0x30 instead of being compared, and
            // permissionState is compared through impl.g.
            val dirty = (if (impl.g(permissionState)) 4 else 2) or changed or 0x30
            var event = lifecycleEvent
            if ((dirty and 0x5b) == 18 && impl.B()) {
                impl.R()
            } else {
                // On the executing path the event is always ON_RESUME, whatever lifecycleEvent
                // was. The scope object gets that value, while a skipped call passes the caller's
                // event through.
                event = Lifecycle.Event.ON_RESUME
                impl.Y(-899069829)
                val stateChanged = (dirty and 0xe) == 4
                var remembered = impl.L()
                if (stateChanged || remembered == a0.k.a) {
                    // The observer M1.k(2, ...) is rebuilt only when permissionState's slot is 4.
                    // It is then passed with the owner's lifecycle to a0.b_2.d, together with
                    // Y4.k(..., 0).
                    remembered = M1.k(2, event, permissionState)
                    impl.i0(remembered)
                }
                val observer = remembered as androidx.lifecycle.LifecycleEventObserver
                impl.p(false)
                val lifecycle = (impl.k(j2.d_2.a) as LifecycleOwner).lifecycle
                a0.b_2.d(lifecycle, observer, Y4.k(lifecycle, observer, 0), impl)
            }
            val scope = impl.t()
            if (scope != null) {
                scope.d = A.k(changed, 21, permissionState, event)
            }
        }

        @JvmStatic
        fun ResumeEffect(
            list: List<*>,
            composer: a0.l_2,
            changed: Int
        ) : Unit{
            val impl = composer as q
            impl.Z(1533427666)
            // There is no skip path. On every run the observer is looked up or rebuilt with list
            // as its key, and a0.b_2.d is called.
            val event = Lifecycle.Event.ON_RESUME
            impl.Y(-1664752211)
            val listChanged = impl.g(list)
            var remembered = impl.L()
            if (listChanged || remembered == a0.k.a) {
                remembered = M1.k(3, event, list)
                impl.i0(remembered)
            }
            val observer = remembered as androidx.lifecycle.LifecycleEventObserver
            impl.p(false)
            val lifecycle = (impl.k(j2.d_2.a) as LifecycleOwner).lifecycle
            a0.b_2.d(lifecycle, observer, Y4.k(lifecycle, observer, 1), impl)
            val scope = impl.t()
            if (scope != null) {
                // The scope object gets the list, the fixed ON_RESUME event and the original
                // changed.
                scope.d = J0.w_2(list, event, changed)
            }
        }

        // Appends the whole response body to the given file, packet by packet.
        @JvmStatic
        suspend fun saveBodyToFile(
            response: N8.c_2,
            file: File
        ): File {
            // A typeOf failure is tolerated: the class is then passed to f9.a_2 with a null type.
            val bodyType = try {
                typeOf<io.ktor.utils.io.ByteReadChannel>()
            } catch (e: Throwable) {
                null
            }
            val channel = response.b().a(f9.a_2(io.ktor.utils.io.ByteReadChannel::class, bodyType)) as io.ktor.utils.io.ByteReadChannel
            // When channel.i() is true at the start, the file is returned without being opened, so
            // it is neither created nor changed.
            if (channel.i()) {
                return file
            }

            do {
                // Each outer round takes a packet from O_2.m with limit 8192 and drains it through
                // ia.j.f until N() is true.
                val receiver = io.ktor.utils.io.O_2.m(channel, 8192L) as ia.i_2
                while (!receiver.N()) {
                    val readBuffer = ia.j.f(receiver, -1)
                    // The file is opened in append mode for each chunk and closed right after.
                    // Existing contents are kept, and bytes already written stay on disk if a
                    // later read throws.
                    FileOutputStream(file, true).use { stream ->
                        stream.write(readBuffer)
                    }
                }
            } while (!channel.i())

            return file
        }

        @JvmStatic
        suspend fun revealKey(
            state: k8.q,
            key: Any?
        ) {
            // Exceptions from state.c other than cancellation are logged with the key and not
            // rethrown. Errors still propagate.
            try {
                state.c(key)
            } catch (cause: Exception) {
                // CancellationException is a subclass of Exception, so without this check the
                // catch would log it and cancellation would stop here.
                if (cause is kotlin.coroutines.cancellation.CancellationException) throw cause
                Timber.e(cause, "cannot reveal key: $key")
            }
        }
    }
}
