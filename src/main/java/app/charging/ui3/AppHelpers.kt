/*
 * Bundles font selection and loading, reflective view transition alpha and visibility,
 * java.lang.reflect Type utilities, IPv6 and host-name canonicalisation, a small least-squares
 * fitter, DTO-to-model mapping, and Compose UI for charging-location and fuel-station details,
 * dialogs and nav hosts. Every composable follows one path: it folds one comparison result per
 * argument into three-bit slots of dirty ints, and calls comp.R() in place of its body when a mask
 * test finds every slot unchanged. Lambdas are cached through comp.L() and comp.i0 and rebuilt
 * only when their key slots change. The view helpers read and write mutable companion fields
 * shared by all instances, with no locking.
 */
package app.charging.ui3

import F.r0_2
import U2.u_2
import W0.M_2
import X.D0_2
import X.D3_2
import X.O0_2
import X.R2_2
import X.T2_2
import X.U2_2
import X.c0_2
import X.z1_2
import a0.*
import a0.q
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.UserManager
import android.util.Log
import android.view.View
import android.widget.EdgeEffect
import android.widget.LinearLayout
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import ca.w_2
import charging.ChargingLocation
import charging.ChargingStatus
import closable.ClosableViewModel
import com.mapbox.geojson.Point
import details.ChargingLocationUiState
import details.FuelStationUiState
import details.FuelStationViewModel
import details.StartDialogState
import feedback.FeedbackSending
import feedback.FeedbackSubmitted
import fuel.CardAcceptance
import fuel.FuelStation
import fuel.PriceReport
import fuel.PriceTrend
import fuelui.PriceReportMode
import app.ui.C_2
import io.sentry.ISpan
import io.sentry.Sentry
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.net.IDN
import java.net.InetAddress
import java.text.DecimalFormat
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import m0.p_2
import m0.s_2
import model.Account
import model.Card
import model.CardProduct
import model.CardType
import model.Feature
import model.FeatureType
import model.Features
import model.Member
import model.MemberDetails
import navigation.NavGraphs
import p2.E_2
import re.notifica.internal.modules.NotificareDeviceModuleImpl
import re.notifica.internal.modules.NotificareEventsModuleImpl
import remote.AccountDto
import remote.CardDto
import remote.FeatureDto
import station.FuelProduct
import station.SavedLocation
import subscription.LocationSubscription
import t0.J_2
import app.theme.AppColors
import theme.AppFonts
import theme.AppTypography
import androidx.room.RoomDatabase
import z.b0_2
import java.lang.reflect.Array as ReflectArray
import W0.a
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import m0.compose
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.MutableFloatState

abstract class AppHelpers {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(flags: Int)

    /**
     * Copies the font resource into a temp file from w5.a_2.D and loads it with
     * Typeface.createFromFile. A false result from w5.a_2.w or any RuntimeException gives null
     * instead of an exception; path and style are not read.
     */
    open fun createFromResourcesFontFile(context: Context, resources: Resources, id: Int, path: String?, style: Int): Typeface? {
        // A null from w5.a_2.D returns before the try block, so the finally below only runs once a
        // file exists.
        val tmpFile: File = w5.a_2.D(context) ?: return null
        try {
            if (!w5.a_2.w(tmpFile, resources, id)) {
                return null
            }
            return Typeface.createFromFile(tmpFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // Runs on the success path, on the early null return and on the RuntimeException path
            // alike, so deletion is attempted whatever the outcome.
            tmpFile.delete()
        }
    }

    /**
     * Picks the entry of fonts with the lowest score, 2 × |c − weight| plus 1 when d differs from
     * the italic flag. An empty array gives null.
     */
    open fun findBestInfo(fonts: Array<I1.j>, style: Int): I1.j? {
        c6.e_2(2)
        // Bit 0 of style (Typeface.BOLD) selects 700, otherwise 400; bit 1 (Typeface.ITALIC) sets
        // italic. For style 3, a font with c 700 and d false scores 1, while one with c 400 and d
        // true scores 600, so the first wins.
        val weight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var best: I1.j? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            val score = Math.abs(font.c - weight) * 2 + (if (font.d == italic) 0 else 1)
            // The first font is always taken, and the strict comparison keeps the earlier font on
            // a tie, so array order breaks ties.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    /**
     * Uses M2.E_2.a while transitionAlphaAvailable holds and falls back to View.alpha once that
     * call has thrown NoSuchMethodError.
     */
    open fun getTransitionAlpha(view: View): Float {
        if (transitionAlphaAvailable) {
            try {
                return M2.E_2.a(view)
            } catch (e: NoSuchMethodError) {
                // The flag lives in the companion, so one failure switches every later call, on
                // every instance and in both alpha methods, to the plain View.alpha path.
                transitionAlphaAvailable = false
            }
        }
        return view.alpha
    }

    /**
     * Mirror of getTransitionAlpha: the same shared flag chooses between M2.E_2.b and assigning
     * View.alpha. A NoSuchMethodError here also disables the M2.E_2.a path in getTransitionAlpha.
     */
    open fun setTransitionAlpha(view: View, alpha: Float) {
        if (transitionAlphaAvailable) {
            try {
                M2.E_2.b(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                transitionAlphaAvailable = false
            }
        }
        // Reached when the flag was already false or the call just failed, so the alpha is applied
        // one way or the other.
        view.alpha = alpha
    }

    /**
     * Writes visibility straight into View's private mViewFlags field, found by reflection,
     * without calling View.setVisibility.
     */
    open fun setTransitionVisibility(view: View, visibility: Int) {
        if (!viewFlagsFetched) {
            try {
                // getDeclaredField sees only fields declared on View itself. Setting isAccessible
                // lets getInt and setInt reach the private field.
                val field = View::class.java.getDeclaredField("mViewFlags")
                mViewFlagsField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            // Set even after NoSuchFieldException, so later calls skip the lookup. A failed lookup
            // leaves mViewFlagsField null, which turns every later call into a no-op.
            viewFlagsFetched = true
        }
        val field = mViewFlagsField
        if (field != null) {
            try {
                val flags = field.getInt(view)
                // Clearing bits 2 and 3 (mask 0xc) removes the old visibility before the new one
                // is ORed in; View.INVISIBLE is 4 and View.GONE is 8, both inside that mask. For
                // flags 0x18 and visibility 4, 0x18 with 0xc cleared is 0x10, and ORing gives
                // 0x14. Any bits of visibility outside 0xc are ORed in as well.
                mViewFlagsField!!.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    /**
     * Each subclass supplies these two factories; findBestInfo takes the same fonts array and
     * style that createFromFontInfo receives.
     */
    abstract fun createFromFontFamilyFilesResourceEntry(context: Context, entry: A1.f_2, resources: Resources, style: Int): Typeface?

    abstract fun createFromFontInfo(context: Context, fonts: Array<I1.j>, style: Int): Typeface?

    open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, style: Int): Typeface? {
        // The base version always throws, so this call only works on a subclass that overrides it.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    companion object {
        /**
         * Starts true and is only ever set to false, by either transition-alpha method after a
         * NoSuchMethodError. It is shared across instances without synchronization.
         */
        @JvmField
        var transitionAlphaAvailable: Boolean = true

        /**
         * Cached View.mViewFlags field. It stays null until setTransitionVisibility finds it, and
         * stays null for good when that lookup fails.
         */
        @JvmField
        var mViewFlagsField: Field? = null

        /**
         * Records that the lookup was attempted, whatever its outcome, so later calls skip the
         * reflection.
         */
        @JvmField
        var viewFlagsFetched: Boolean = false

        const val NO_FLAGS: Int = 0

        /**
         * Returns a factory only when owner offers a default ViewModelProvider.Factory. It walks
         * LocalContext through ContextWrapper.baseContext links until it reaches a c.k, then
         * passes that context and the owner's default factory to q8.f_2.d. An owner without a
         * default factory gets null. comp.Y and comp.p(false) bracket the whole body.
         */
        @JvmStatic
        fun createHiltViewModelFactory(owner: ViewModelStoreOwner, composer: a0.l_2): q8.f_2? {
            val comp = composer as q
            comp.Y(1770922558)
            var factory: q8.f_2? = null
            if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                var context = comp.k(LocalContext) as Context
                val delegateFactory: ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
                while (true) {
                    // The ContextWrapper test comes before the c.k test, so reaching a context
                    // that is neither ends in IllegalStateException rather than in a null factory.
                    if (context !is ContextWrapper) {
                        throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: $context")
                    }
                    if (context is c.k) {
                        factory = q8.f_2.d(context, delegateFactory)
                        break
                    }
                    context = context.baseContext
                }
            } else {
                factory = null
            }
            comp.p(false)
            return factory
        }

        @JvmStatic
        fun invokeDefaultH(target: w_2) {
            val mode = ca.h0_2.NONE
            target.h()
        }

        /** Parses the IPv6 address in [input] between [start] and [end]; null if it is not valid. */
        @JvmStatic
        fun decodeIpv6(start: Int, end: Int, input: String): InetAddress? {
            // pos walks the input characters, and b is the next byte to fill in address; b stays
            // even and at most 16 between groups.
            var pos = start
            val address = ByteArray(16)
            var b = 0
            // compress is the byte index just after the "::" marker, or -1 when none has been
            // seen. groupOffset is where the last group started, kept so an IPv4 tail can rewind
            // to it.
            var compress = -1
            var groupOffset = -1
            outer@ while (pos < end) {
                // A ninth group would write past the 16 bytes, so reaching b == 16 with input
                // still left rejects the address.
                if (b == 16) {
                    return null
                }
                val afterColons = pos + 2
                if (afterColons <= end && input.startsWith("::", pos, false)) {
                    // Only one "::" is allowed; a second one rejects the address.
                    if (compress != -1) {
                        return null
                    }
                    // The "::" advances b by one group whose two bytes stay zero, and compress
                    // records where the later shift starts. For "1::", b reaches 4 and the loop
                    // ends with nothing after the marker.
                    b += 2
                    compress = b
                    if (afterColons == end) {
                        break@outer
                    }
                    groupOffset = afterColons
                } else {
                    // The first group needs no separator. Every later group must follow ":", or
                    // the previous group must be followed by "." for an IPv4 tail.
                    if (b != 0) {
                        if (!input.startsWith(":", pos, false)) {
                            if (input.startsWith(".", pos, false)) {
                                // Embedded IPv4 address in the last 32 bits.
                                var v4Pos = b - 2
                                // The group read just before the dot was really the first IPv4
                                // octet. Writing therefore restarts two bytes back at b - 2 and
                                // reparses from groupOffset in decimal.
                                val v4Start = v4Pos
                                while (groupOffset < end) {
                                    // Reaching byte 16 with input left means there are too many
                                    // octets for the room that remains.
                                    if (v4Pos == 16) {
                                        return null
                                    }
                                    if (v4Pos != v4Start) {
                                        if (input[groupOffset] != '.') {
                                            return null
                                        }
                                        groupOffset++
                                    }
                                    var value = 0
                                    var digitEnd = groupOffset
                                    while (digitEnd < end) {
                                        val ch = input[digitEnd]
                                        if (ch.code < 48 || ch.code > 57) {
                                            break
                                        }
                                        // A value of 0 after at least one digit means the octet
                                        // began with "0". "01" is rejected, while a lone "0"
                                        // passes.
                                        if (value == 0 && groupOffset != digitEnd) {
                                            return null
                                        }
                                        value = value * 10 + ch.code - 48
                                        // Checked after each digit, so an octet above 255 fails as
                                        // soon as it passes the limit, e.g. "256" at its last
                                        // digit.
                                        if (value > 255) {
                                            return null
                                        }
                                        digitEnd++
                                    }
                                    // An empty octet, as in "1..2" or after a trailing dot, is
                                    // rejected.
                                    if (digitEnd - groupOffset == 0) {
                                        return null
                                    }
                                    address[v4Pos] = value.toByte()
                                    v4Pos++
                                    groupOffset = digitEnd
                                }
                                if (v4Pos == b + 2) {
                                    b += 2
                                    break@outer
                                }
                            }
                            // A character other than ":" or ".", or an IPv4 tail that isn't
                            // exactly four octets, rejects the address.
                            return null
                        }
                        // Steps over the single separator.
                        pos++
                    }
                    groupOffset = pos
                }
                var groupValue = 0
                pos = groupOffset
                while (pos < end) {
                    // Each value from ae.b_2.r is shifted in four bits at a time, and a -1 ends
                    // the group at the next separator or other character.
                    val digit = ae.b_2.r(input[pos])
                    if (digit == -1) {
                        break
                    }
                    groupValue = (groupValue shl 4) + digit
                    pos++
                }
                val groupLength = pos - groupOffset
                // A group must have one to four characters. An empty group, as in ":::" or after a
                // trailing ":", and a fifth character both reject the address.
                if (groupLength == 0 || groupLength > 4) {
                    return null
                }
                val next = b + 1
                // Big-endian order: the upper byte of the group is stored first.
                address[b] = (0xff and (groupValue ushr 8)).toByte()
                b += 2
                address[next] = (groupValue and 0xff).toByte()
            }
            // Fewer than 16 bytes is only valid when a "::" stands for the missing groups.
            if (b != 16) {
                if (compress == -1) {
                    return null
                }
                val count = b - compress
                // Moves the bytes written after "::" to the end of the array, then zero-fills the
                // gap. For "1::2", the first group fills bytes 0–1, compress is 4, and the second
                // group fills bytes 4–5 with b at 6. Those two bytes move to 14–15, and bytes 4–13
                // are zeroed.
                System.arraycopy(address, compress, address, 16 - count, count)
                address.fill(0, compress, 16 - b + compress)
            }
            // InetAddress.getByAddress returns an Inet4Address for an IPv4-mapped address, which
            // is why toCanonicalHost also handles a 4-byte result.
            return InetAddress.getByAddress(address)
        }

        /**
         * Reads sf.k.a, then returns the NotificareDeviceModuleImpl.INSTANCE singleton.
         * eventsModule below does the same for the events module.
         */
        @JvmStatic
        fun deviceModule(): NotificareDeviceModuleImpl {
            val notificare = sf.k.a
            return NotificareDeviceModuleImpl.INSTANCE
        }

        /**
         * Sums first[i] × second[i] over the length of first. second must be at least as long or
         * indexing throws, and any extra entries are ignored; [1, 2] with [3, 4, 9] gives 11.
         */
        @JvmStatic
        fun dot(first: FloatArray, second: FloatArray): Float {
            val length = first.size
            var sum = 0.0f
            for (index in 0 until length) {
                sum += first[index] * second[index]
            }
            return sum
        }

        /**
         * Structural equality across the java.lang.reflect Type kinds, so an array Class and a
         * GenericArrayType with the same component type compare equal. Two nulls are equal through
         * the identity check.
         */
        @JvmStatic
        fun typesEqual(a: Type?, b: Type?): Boolean {
            if (a === b) {
                return true
            }
            if (a is Class<*>) {
                // For a non-array Class, componentType is null and the recursion returns false,
                // because genericComponentType is never null.
                if (b is GenericArrayType) {
                    return typesEqual(a.componentType, b.genericComponentType)
                }
                return a == b
            }
            if (a is ParameterizedType) {
                if (b !is ParameterizedType) {
                    return false
                }
                // A j8.c_2 exposes its arguments through c, which is read directly. Both argument
                // arrays are then compared with Arrays.equals, which uses each element's equals
                // rather than this method.
                val argsA = if (a is j8.c_2) a.c else a.actualTypeArguments
                val argsB = if (b is j8.c_2) b.c else b.actualTypeArguments
                // Owner types are compared recursively, so two null owners match through the
                // identity check at the top.
                return typesEqual(a.ownerType, b.ownerType) && a.rawType == b.rawType && Arrays.equals(argsA, argsB)
            }
            if (a is GenericArrayType) {
                if (b is Class<*>) {
                    return typesEqual(b.componentType, a.genericComponentType)
                }
                if (b !is GenericArrayType) {
                    return false
                }
                return typesEqual(a.genericComponentType, b.genericComponentType)
            }
            if (a is WildcardType) {
                if (b !is WildcardType) {
                    return false
                }
                // Wildcards match only when their upper and lower bound arrays are element-wise
                // equal, in order.
                return Arrays.equals(a.upperBounds, b.upperBounds) && Arrays.equals(a.lowerBounds, b.lowerBounds)
            }
            if (a is TypeVariable<*>) {
                if (b !is TypeVariable<*>) {
                    return false
                }
                // Type variables match only on the same declaring element and the same name.
                // Everything else, including mixed kinds, falls through to false.
                if (a.genericDeclaration === b.genericDeclaration && a.name == b.name) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun eventsModule(): NotificareEventsModuleImpl {
            val notificare = sf.k.a
            return NotificareEventsModuleImpl.INSTANCE
        }

        /**
         * Takes the view's identity string from hf.d_2.q and searches group.d depth-first through
         * findByIdentity. A null list gives null.
         */
        @JvmStatic
        fun findNodeForView(group: M4.g_2, view: View): M4.f_2? {
            val nodes = group.d as List<*>?
            if (nodes != null) {
                return findByIdentity(hf.d_2.q(view), nodes)
            }
            return null
        }

        /**
         * Adds node itself only when its l matches. Otherwise node is not added, and collectPath
         * appends the path found among its children, so result may start below node.
         */
        @JvmStatic
        fun findPath(node: M4.f_2, identity: String, result: ArrayList<Any?>) {
            if (identity == node.l) {
                result.add(node)
                return
            }
            val children = node.k as List<*>?
            if (children != null) {
                collectPath(identity, children, result)
            }
        }

        /**
         * Scans every section's f list in order and returns the first group whose e equals the
         * view's identity, so later groups with the same identity are never reached.
         */
        @JvmStatic
        fun findGroupForView(root: M4.i_2, view: View): M4.g_2? {
            val identity = hf.d_2.q(view)
            val sections = root.a as List<*>
            val size = sections.size
            for (index in 0 until size) {
                val section = sections[index] as M4.h_2
                val groupCount = section.f.size
                for (groupIndex in 0 until groupCount) {
                    val group = section.f.get(groupIndex) as M4.g_2
                    if (group.e == identity) {
                        return group
                    }
                }
            }
            return null
        }

        /**
         * On API 31 and later, Q1.c_2.b supplies the distance; on earlier levels the result is
         * always 0.
         */
        @JvmStatic
        fun getEdgeEffectDistance(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return Q1.c_2.b(effect)
            }
            return 0.0f
        }

        /**
         * android.text.EmojiConsistency is looked up by name, so this compiles and loads without
         * it. A missing class or method, or anything else thrown, gives the empty set, as does a
         * null result.
         */
        @JvmStatic
        fun getEmojiConsistencySet(): Set<*> {
            try {
                val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                    .invoke(null)
                if (result == null) {
                    return Collections.EMPTY_SET
                }
                val set = result as Set<*>
                // A single element that isn't an IntArray discards the whole set rather than being
                // filtered out.
                for (item in set) {
                    if (item !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                return set
            } catch (e: Throwable) {
                return Collections.EMPTY_SET
            }
        }

        /**
         * Reuses the holder stored in the view's tags under a fixed resource id, creating and
         * storing it on the first call. Later calls for the same view return that same object.
         */
        @JvmStatic
        fun getPoolingContainerHolder(view: View): R1.a_2 {
            var holder = view.getTag(2131362219) as R1.a_2?
            if (holder == null) {
                holder = R1.a_2()
                view.setTag(2131362219, holder)
            }
            return holder
        }

        /**
         * Reduces a Type to the Class it erases to. A ParameterizedType gives its raw type, a
         * generic array gives an array class of its erased component, a type variable gives
         * Object, and a wildcard gives its first upper bound.
         */
        @JvmStatic
        fun getRawType(type: Type?): Class<*> {
            if (type is Class<*>) {
                return type
            }
            if (type is ParameterizedType) {
                return type.rawType as Class<*>
            }
            if (type is GenericArrayType) {
                // Builds a zero-length array only to read its class; a component of List<String>
                // gives the List[] class.
                return ReflectArray.newInstance(getRawType(type.genericComponentType), 0).javaClass
            }
            if (type is TypeVariable<*>) {
                return Any::class.java
            }
            if (type !is WildcardType) {
                val className = if (type == null) "null" else type.javaClass.name
                // Null and any other Type implementation end here with IllegalArgumentException.
                throw IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <$type> is of type $className")
            }
            // A wildcard always has at least one upper bound, Object when none is written, so "?
            // super T" erases to Object.
            return getRawType(type.upperBounds[0])
        }

        /**
         * UserManager.isUserUnlocked is false while the user's credential-protected storage is
         * still locked after boot.
         */
        @JvmStatic
        fun isUserUnlocked(context: Context): Boolean {
            return context.getSystemService(UserManager::class.java).isUserUnlocked
        }

        @JvmStatic
        fun invokeDefaultJ(target: w_2) {
            val mode = ca.h0_2.NONE
            target.j()
        }

        /**
         * Builds a j8.c_2 with a null owner type. An empty vararg is rejected before anything is
         * constructed.
         */
        @JvmStatic
        fun newParameterizedType(rawType: Class<*>, vararg typeArguments: Type): j8.c_2 {
            if (typeArguments.size == 0) {
                throw IllegalArgumentException("Missing type arguments for $rawType")
            }
            return j8.c_2(null, rawType, typeArguments)
        }

        /**
         * On API 31 and later, the result comes from Q1.c_2.c. On earlier levels, Q1.b_2.a is
         * called and deltaDistance is returned unchanged.
         */
        @JvmStatic
        fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return Q1.c_2.c(effect, deltaDistance, displacement)
            }
            Q1.b_2.a(effect, deltaDistance, displacement)
            return deltaDistance
        }

        /** Least-squares polynomial fit of degree at most 2 through the given samples. */
        @JvmStatic
        fun polyFitLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
            // With no samples, I0.a_2.a is called before any array is built.
            if (sampleCount == 0) {
                I0.a_2.a("At least one point must be provided")
            }
            // The degree is capped at sampleCount − 1, so one sample gives a constant, two a line,
            // and three or more a quadratic. Only coefficients[0..degree] are written, and the
            // array must hold at least degree + 1 entries.
            var degree = 2
            if (2 >= sampleCount) {
                degree = sampleCount - 1
            }
            val terms = degree + 1
            // powers[k][h] holds x[h] to the k-th power, the columns for c0 + c1·x + c2·x². Only
            // the first sampleCount entries of x and y are read.
            val powers = Array(terms) { FloatArray(sampleCount) }
            for (h in 0 until sampleCount) {
                powers[0][h] = 1.0f
                for (k in 1 until terms) {
                    powers[k][h] = powers[k - 1][h] * x[h]
                }
            }
            val orthonormal = Array(terms) { FloatArray(sampleCount) }
            val upper = Array(terms) { FloatArray(terms) }
            // Gram–Schmidt: each row starts as a copy of its power column and loses its projection
            // on every earlier orthonormal row, using the row as already reduced, then is scaled
            // to unit length. upper collects the matching triangular factor, so powers equals
            // orthonormalᵀ × upper.
            for (j in 0 until terms) {
                val row = orthonormal[j]
                powers[j].copyInto(row, 0, 0, sampleCount)
                for (k in 0 until j) {
                    val previous = orthonormal[k]
                    val projection = dot(row, previous)
                    for (h in 0 until sampleCount) {
                        row[h] -= previous[h] * projection
                    }
                }
                var norm = Math.sqrt(dot(row, row).toDouble()).toFloat()
                // Floors the norm at 1e-6, so a dependent column, for example from repeated x
                // values, does not cause a division by zero and the fit still completes.
                if (norm < 1e-06f) {
                    norm = 1e-06f
                }
                val inverse = 1.0f / norm
                for (h in 0 until sampleCount) {
                    row[h] *= inverse
                }
                val upperRow = upper[j]
                for (k in 0 until terms) {
                    // upper[j][k] is the dot product of row j with x^k for k ≥ j, and 0 below the
                    // diagonal.
                    upperRow[k] = if (k < j) 0.0f else dot(row, powers[k])
                }
            }
            // Back-substitution from the highest degree down: c_j = (q_j·y − Σ_{k>j}
            // upper[j][k]·c_k) / upper[j][j]. For x = [0, 1, 2] and y = [1, 3, 5], it gives c0 =
            // 1, c1 = 2 and c2 = 0, up to float rounding.
            for (j in degree downTo 0) {
                var value = dot(orthonormal[j], y)
                val upperRow = upper[j]
                val next = j + 1
                // The highest coefficient has nothing above it, so its subtraction loop is
                // skipped.
                if (next <= degree) {
                    var k = degree
                    while (true) {
                        value -= upperRow[k] * coefficients[k]
                        if (k == next) {
                            break
                        }
                        k--
                    }
                }
                coefficients[j] = value / upperRow[j]
            }
        }

        /**
         * Measures the layout at its natural size with UNSPECIFIED specs (makeMeasureSpec(0, 0)),
         * lays it out at that size, then draws it into a new ARGB_8888 bitmap of the same size.
         */
        @JvmStatic
        fun renderToBitmap(layout: LinearLayout): Bitmap {
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
            layout.measure(measureSpec, measureSpec)
            layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
            val config = Bitmap.Config.ARGB_8888
            if (!layout.isLaidOut) {
                throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
            }
            // A layout that measures to zero width or height makes Bitmap.createBitmap throw
            // IllegalArgumentException.
            val bitmap = Bitmap.createBitmap(layout.width, layout.height, config)
            val canvas = Canvas(bitmap)
            // Translating by the negative scroll offset makes the scrolled-to content land at the
            // bitmap's origin.
            canvas.translate(-layout.scrollX.toFloat(), -layout.scrollY.toFloat())
            layout.draw(canvas)
            return bitmap
        }

        /** Returns the canonical form of [host], or null if it is not a valid host name or address. */
        @JvmStatic
        fun toCanonicalHost(host: String): String? {
            var pos = 0
            // Any colon sends the host to IPv6 decoding; everything else is treated as a host name
            // and goes through IDN.
            val hasColon = host.contains(":", false)
            var longestRunOffset = -1
            if (hasColon) {
                // Brackets are stripped only when the host both starts with "[" and ends with "]".
                // Any other input is decoded as given.
                val inetAddress = if (host.startsWith("[", false) && host.endsWith("]", false)) {
                    decodeIpv6(1, host.length - 1, host)
                } else {
                    decodeIpv6(0, host.length, host)
                }
                if (inetAddress != null) {
                    val address = inetAddress.address
                    // A 16-byte result is rebuilt group by group, with the longest run of zero
                    // groups collapsed.
                    if (address.size == 16) {
                        var longestRunLength = 0
                        var runStart = 0
                        while (runStart < address.size) {
                            var runEnd = runStart
                            // Runs are measured in bytes, two per group; runEnd stops at the first
                            // non-zero group or at the end.
                            while (runEnd < 16 && address[runEnd] == 0.toByte() && address[runEnd + 1] == 0.toByte()) {
                                runEnd += 2
                            }
                            val runLength = runEnd - runStart
                            // A run needs at least 4 bytes, i.e. two zero groups, so a single zero
                            // group is printed normally. On equal lengths the earlier run wins
                            // because of the strict comparison.
                            if (runLength > longestRunLength && runLength >= 4) {
                                longestRunOffset = runStart
                                longestRunLength = runLength
                            }
                            // Skips the non-zero group that ended the run, or moves past the end.
                            runStart = runEnd + 2
                        }
                        val buffer = oe.h_2()
                        while (pos < address.size) {
                            // At the chosen run the separator from b1(58) is written once and the
                            // whole run is skipped. The next group's own leading separator then
                            // doubles it, and a run that reaches byte 16 writes the second one
                            // itself. For groups 1,0,0,0,0,0,0,2, the output is group 1, two
                            // separators, then group 2.
                            if (pos == longestRunOffset) {
                                buffer.b1(58)
                                pos += longestRunLength
                                if (pos == 16) {
                                    buffer.b1(58)
                                }
                                continue
                            }
                            if (pos > 0) {
                                buffer.b1(58)
                            }
                            val high = address[pos]
                            val hexDigits = ae.b_2.a
                            // Each group's two bytes are joined big-endian and handed to d1 as a
                            // Long. Masking with 0xff stops negative bytes from sign-extending
                            // into the upper bits.
                            buffer.d1((((high.toInt() and 0xff) shl 8) or (address[pos + 1].toInt() and 0xff)).toLong())
                            pos += 2
                        }
                        return buffer.T0()
                    }
                    // Apart from 16 bytes, only a 4-byte Inet4Address can come back from
                    // decodeIpv6, for IPv4-mapped input, and its dotted hostAddress is returned.
                    if (address.size != 4) {
                        throw AssertionError(A5.c_2.f('\'', "Invalid IPv6 address: '", host))
                    }
                    return inetAddress.hostAddress
                }
            } else {
                try {
                    // IDN.toASCII throws IllegalArgumentException for labels it cannot convert,
                    // which the catch turns into null. Lower-casing with Locale.US keeps the
                    // result independent of the device locale.
                    val ascii = IDN.toASCII(host)
                    val lower = ascii.lowercase(Locale.US)
                    if (lower.length != 0) {
                        val length = lower.length
                        for (index in 0 until length) {
                            val ch = lower[index]
                            // Rejects control characters, DEL and above, and each character of the
                            // listed set, so "a b" and "x/y" give null.
                            if (ch.code <= 31 || ch.code >= 127 || " #%/:?@[\\]".indexOf(ch) != -1) {
                                return null
                            }
                        }
                        return lower
                    }
                } catch (e: IllegalArgumentException) {
                }
            }
            // Reached for an empty converted name, an IDN failure, or a host with a colon that
            // doesn't decode.
            return null
        }

        /**
         * Shows the app's icon from PackageManager through hd.m_2.b, sized with 48f and clipped by
         * N.e_2.a(8f). The BitmapPainter is rebuilt only when comp.g reports a different
         * imageBitmap or nothing is stored yet.
         */
        @JvmStatic
        fun AppIcon(composer: a0.l_2, changed: Int) {
            val comp = composer as q
            comp.Z(-1515827580)
            // With changed at 0 and comp.B() true, comp.R() runs and no icon is loaded; any
            // non-zero changed always runs the body.
            if (changed == 0 && comp.B()) {
                comp.R()
            } else {
                val context = comp.k(LocalContext) as Context
                // loadIcon and the H9.b_2.n0 conversion run on every pass through the body, even
                // when the stored painter is reused.
                val drawable: Drawable = context.applicationInfo.loadIcon(context.packageManager)
                val bitmap = H9.b_2.n0(drawable)
                val imageBitmap = t0.e_2(bitmap)
                val contentScale = ContentScale.FillHeight
                val modifier = androidx.compose.foundation.layout.c_2.o(p_2.a, 48f).clip(N.e_2.a(8f))
                val alignment = m0.c_2.e
                val bitmapChanged = comp.g(imageBitmap)
                var painter = comp.L()
                if (bitmapChanged || painter === a0.k.a) {
                    painter = i6.l_2.a(imageBitmap, 1)
                    comp.i0(painter)
                }
                hd.m_2.b(painter as BitmapPainter, null, modifier, alignment, contentScale, 1.0f, null, comp, 24624, 0)
            }
            // Each composable in this file ends this way: when comp.t() returns a scope, its d is
            // set to a value built from this call's arguments and changed, whichever branch ran.
            val scope = comp.t()
            if (scope != null) {
                scope.d = Cc.a_2(changed, 0)
            }
        }

        /**
         * Maps a FeatureDto by looking up its code among FeatureType.entries; the first entry in
         * declaration order wins, and an unmatched code becomes FeatureType.UNKNOWN instead of
         * failing.
         */
        @JvmStatic
        fun toFeature(dto: FeatureDto): Feature {
            val type = FeatureType.entries.firstOrNull { it.code == dto.code } ?: FeatureType.UNKNOWN
            val quantity = dto.quantity
            val note = dto.note
            val isAvailable = dto.isAvailable
            val isFree = dto.isFree
            val isRestricted = dto.isRestricted
            // The constructor order differs from the read order above: type, isAvailable, isFree,
            // isRestricted, quantity, note.
            return Feature(type, isAvailable, isFree, isRestricted, quantity, note)
        }

        /**
         * Builds the scrolling details column for a charging location. It holds a status notice,
         * the tariff block, the save and feedback header, an operator contact row and, for saved
         * NL locations, a subscription toggle, separated by 16f spacers.
         */
        @JvmStatic
        fun ZalriVanDetailsContent(
            location: ChargingLocation,
            savedLocation: SavedLocation?,
            selectedTariff: Int?,
            isTariffDropdownExpanded: Boolean,
            onSaveLocationButtonClick: F9.c_2,
            onRemoveSavedLocationButtonClick: F9.c_2,
            onFeedbackButtonClick: F9.c_2,
            onTariffInformationButtonClick: F9.a_2,
            onTariffDropdownClick: F9.c_2,
            onConnectorAvailabilityButtonClick: F9.a_2,
            onLogLocationDetailsNavigateButtonEvent: F9.a_2,
            onLogLocationDetailsChargingPhoneButtonEvent: F9.a_2,
            subscription: LocationSubscription?,
            onUpdateZalriVanSubscription: Function3<Any?, Any?, Any?, Any?>,
            composer: a0.l_2,
            changed: Int
        ) {
            val comp = composer as q
            comp.Z(333693925)
            // Each argument gets a three-bit slot, slot k at bits 3k+1 to 3k+3. A true comparison
            // from comp.i, g or h writes 4 << 3k and a false one 2 << 3k. location is slot 0 and
            // onConnectorAvailabilityButtonClick slot 9; dirty1 restarts at slot 0 with
            // onLogLocationDetailsNavigateButtonEvent.
            val dirty = changed or (if (comp.i(location)) 4 else 2) or (if (comp.i(savedLocation)) 32 else 16) or
                (if (comp.g(selectedTariff)) 256 else 128) or (if (comp.h(isTariffDropdownExpanded)) 2048 else 1024) or
                (if (comp.i(onSaveLocationButtonClick)) 16384 else 8192) or
                (if (comp.i(onRemoveSavedLocationButtonClick)) 131072 else 65536) or
                (if (comp.i(onFeedbackButtonClick)) 1048576 else 524288) or
                (if (comp.i(onTariffInformationButtonClick)) 8388608 else 4194304) or
                (if (comp.i(onTariffDropdownClick)) 67108864 else 33554432) or
                (if (comp.i(onConnectorAvailabilityButtonClick)) 536870912 else 268435456)
            val dirty1 = (if (comp.i(onLogLocationDetailsNavigateButtonEvent)) 4 else 2) or
                (if (comp.i(onLogLocationDetailsChargingPhoneButtonEvent)) 32 else 16) or
                (if (comp.g(subscription)) 256 else 128) or
                (if (comp.i(onUpdateZalriVanSubscription)) 2048 else 1024)
            // 0x12492493 selects bit 0 and the low bit of slots 0–9, and 306783378 (0x12492492)
            // needs every such slot bit set with bit 0 clear. dirty1 tests slots 0–3 the same way
            // with 0x493 and 1170. Only then, and with comp.B() true, does comp.R() replace the
            // body.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && comp.B()) {
                comp.R()
            } else {
                // rememberScrollState keeps the scroll position across passes through this body.
                val scrollState = comp.compose { rememberScrollState() }
                val context = comp.k(LocalContext) as Context
                val base = p_2.a
                val columnModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0f).verticalScroll(scrollState, true)
                val measurePolicy = F.w_2.a(F.k.c, m0.c_2.u, comp, 0)
                val compositeKey = comp.P
                val locals = comp.m()
                val materialized = m0.a_2.c(comp, columnModifier)
                val constructor = L0.i_2.b
                // Node sequence repeated by every layout in this file: comp.b0(), then
                // comp.l(constructor) when comp.O is true or comp.l0() otherwise. a0.b_2.x then
                // applies the measure policy, the locals, the composite key (only when comp.O is
                // true or the stored key differs) and the materialized modifier. The children
                // follow, and comp.p(true) comes after the last of them.
                comp.b0()
                if (comp.O) {
                    comp.l(constructor)
                } else {
                    comp.l0()
                }
                a0.b_2.x(L0.i_2.f, comp, measurePolicy)
                a0.b_2.x(L0.i_2.e, comp, locals)
                val setCompositeKey = L0.i_2.g
                if (comp.O || comp.L() != compositeKey) {
                    te.b_2.t(compositeKey, comp, compositeKey, setCompositeKey)
                }
                a0.b_2.x(L0.i_2.d, comp, materialized)
                comp.X(611653647)
                val status = location.status
                val unknown = ChargingStatus.UNKNOWN
                val isOperational = location.isOperational
                // The notice appears when the status is UNKNOWN or the location isn't operational;
                // an operational location with a known status shows nothing here.
                if (status == unknown || !isOperational) {
                    w5.a_2.c(status, isOperational, comp, 0)
                }
                comp.p(false)
                val spacing = 16f
                F.c_2.d(comp, androidx.compose.foundation.layout.c_2.f(base, spacing))
                comp.X(611667075)
                val connectors = location.connectors
                val comparator = I1.b_2(5)
                // The tariff block and the spacer after it appear only when the connector items,
                // after both sortedWith steps, still form a non-empty collection.
                if (!((connectors.items.sortedWith(B2.i_2(5)) as Iterable<*>).sortedWith(comparator) as Collection<*>).isEmpty()) {
                    // Repacks slots into A5.d_2.d's argument order. dirty and 0xe keeps location
                    // in slot 0, shifted3 moves selectedTariff (slot 2) and
                    // isTariffDropdownExpanded (slot 3) down to slots 1 and 2, and shifted12 moves
                    // the three callbacks in slots 7–9 to slots 3–5.
                    val shifted3 = dirty shr 3
                    val shifted12 = dirty shr 12
                    A5.d_2.d(location, selectedTariff, isTariffDropdownExpanded, onTariffInformationButtonClick,
                        onTariffDropdownClick, onConnectorAvailabilityButtonClick, comp,
                        (dirty and 0xe) or (shifted3 and 0x70) or (shifted3 and 0x380) or (shifted12 and 0x1c00) or
                            (shifted12 and 0xe000) or (shifted12 and 0x70000))
                    F.c_2.d(comp, androidx.compose.foundation.layout.c_2.f(base, spacing))
                }
                comp.p(false)
                // The header's saved flag is just whether a saved entry was passed in.
                val isSaved: Boolean = savedLocation != null
                comp.X(-1224400529)
                // Slot 5 (onRemoveSavedLocationButtonClick) reading 4 shows as 0x70000 bits equal
                // to 131072, and slot 4 (onSaveLocationButtonClick) as 0xe000 bits equal to 16384.
                // Either of these, or a change to location, context or savedLocation, rebuilds the
                // c0_2 toggle; otherwise the stored one is reused.
                val saveKeysChanged = comp.i(location) or comp.i(context) or comp.i(savedLocation) or
                    ((dirty and 0x70000) == 131072) or ((dirty and 0xe000) == 16384)
                var saveToggle = comp.L()
                val empty = a0.k.a
                // a0.k.a marks an empty stored value from comp.L(), so the first pass always
                // builds the lambda and hands it to comp.i0.
                if (saveKeysChanged || saveToggle === empty) {
                    val lambda = c0_2(location, context, savedLocation, onRemoveSavedLocationButtonClick,
                        onSaveLocationButtonClick, 2)
                    comp.i0(lambda)
                    saveToggle = lambda
                }
                val onSaveToggle = saveToggle as F9.a_2
                comp.p(false)
                comp.X(-1746271574)
                // Rebuilt when slot 6 (onFeedbackButtonClick) holds 4, or when location or context
                // changes.
                val feedbackKeysChanged = ((dirty and 0x380000) == 1048576) or comp.i(location) or comp.i(context)
                var feedback = comp.L()
                if (feedbackKeysChanged || feedback === empty) {
                    feedback = Rc.c_2(onFeedbackButtonClick, location, context, 6)
                    comp.i0(feedback)
                }
                val onFeedbackClick = feedback as F9.a_2
                comp.p(false)
                // (dirty1 shl 12) and 0xe000 moves onLogLocationDetailsNavigateButtonEvent from
                // dirty1 slot 0 to slot 4, its fifth position in this call; all other slots stay
                // 0.
                H9.b_2.k(location.name, isSaved, onSaveToggle, onFeedbackClick, onLogLocationDetailsNavigateButtonEvent,
                    comp, (dirty1 shl 12) and 0xe000, 0)
                comp.X(611711787)
                val contact = location.contact
                // The contact section appears only when location.contact is set. A missing
                // operator or operator name shows as an empty string.
                if (contact != null) {
                    F.c_2.d(comp, androidx.compose.foundation.layout.c_2.f(base, spacing))
                    val label = io.sentry.config.a_2.L(comp, 2131951751)
                    val operator = location.operator
                    var operatorName: String?
                    if (operator != null) {
                        operatorName = operator.name
                    } else {
                        operatorName = null
                    }
                    if (operatorName == null) {
                        operatorName = ""
                    }
                    comp.X(611721166)
                    // A phone handler exists only for a non-blank number; otherwise null reaches
                    // B5.c_2.c. The handler is keyed on dirty1 slot 1, context and contact, the
                    // values Rc.c_2 captures.
                    val phoneNumber = contact.phoneNumber
                    val onPhoneClick: F9.a_2?
                    if (phoneNumber != null && !phoneNumber.isBlank()) {
                        comp.X(-1746271574)
                        val phoneKeysChanged = ((dirty1 and 0x70) == 32) or comp.i(context) or comp.g(contact)
                        var call = comp.L()
                        if (phoneKeysChanged || call === empty) {
                            call = Rc.c_2(onLogLocationDetailsChargingPhoneButtonEvent, context, contact, 7)
                            comp.i0(call)
                        }
                        onPhoneClick = call as F9.a_2
                        comp.p(false)
                    } else {
                        onPhoneClick = null
                    }
                    comp.p(false)
                    B5.c_2.c(label, operatorName, onPhoneClick, 2131231000, comp, 0, 0)
                }
                comp.p(false)
                comp.X(611733366)
                // Needs both a saved location and a country code starting with "NL" in any case,
                // so "nl" and "NLD" both qualify.
                if (savedLocation != null && location.countryCode.startsWith("NL", true)) {
                    F.c_2.d(comp, androidx.compose.foundation.layout.c_2.f(base, spacing))
                    val isSubscribed = subscription != null
                    comp.X(-1746271574)
                    // Slot 3 of dirty1 (0x1c00 == 2048) is onUpdateZalriVanSubscription,
                    // and slot 2 (0x380 == 256) is subscription.
                    val subscriptionKeysChanged = ((dirty1 and 0x1c00) == 2048) or ((dirty1 and 0x380) == 256) or
                        comp.i(savedLocation)
                    var toggle = comp.L()
                    if (subscriptionKeysChanged || toggle === empty) {
                        toggle = Fa.a_2(onUpdateZalriVanSubscription, subscription, savedLocation, 9)
                        comp.i0(toggle)
                    }
                    val onToggle = toggle as F9.c_2
                    comp.p(false)
                    yf.c_2.c(isSubscribed, onToggle, null, comp, 0)
                }
                comp.p(false)
                F.c_2.d(comp, androidx.compose.foundation.layout.c_2.f(base, 24f))
                // The final 24f spacer is the column's last child before comp.p(true).
                comp.p(true)
            }
            val scope = comp.t()
            if (scope != null) {
                scope.d = Xc.b_2(location, savedLocation, selectedTariff, isTariffDropdownExpanded,
                    onSaveLocationButtonClick, onRemoveSavedLocationButtonClick, onFeedbackButtonClick,
                    onTariffInformationButtonClick, onTariffDropdownClick, onConnectorAvailabilityButtonClick,
                    onLogLocationDetailsNavigateButtonEvent, onLogLocationDetailsChargingPhoneButtonEvent, subscription,
                    onUpdateZalriVanSubscription, changed)
            }
        }

        /**
         * Derives the card type from the product code: FUELING for one literal code, CHARGING for
         * the other, and UNKNOWN for any other code.
         */
        @JvmStatic
        fun toCard(dto: CardDto): Card {
            val productDto = dto.product
            val id = productDto.id
            val name = productDto.name
            val code = productDto.code
            val product = CardProduct(id, name, code)
            var type = CardType.FUELING
            val fuelingCode = io.sentry.config.a_2.H("306004")
            val charging = CardType.CHARGING
            val chargingCode = io.sentry.config.a_2.H("NL-MKB-C")
            // The product code and both literals all pass through io.sentry.config.a_2.H first, so
            // the comparison is between H's results rather than the raw strings.
            val normalizedCode = io.sentry.config.a_2.H(code)
            if (normalizedCode != fuelingCode) {
                if (normalizedCode == chargingCode) {
                    type = charging
                } else {
                    type = CardType.UNKNOWN
                }
            }
            val label = dto.label
            val holderId = dto.holderId
            val cardId = dto.id
            // Argument order here is cardId, product, label, holderId, type.
            return Card(cardId, product, label, holderId, type)
        }

        /**
         * Lays out the fuel-station column: y5.c_2.c content, the price and feedback section, an
         * optional card-acceptance row, products, opening hours, the save and feedback header, and
         * the address. Up to three dialogs follow outside the column, driven by
         * viewModel.currentState().
         */
        @JvmStatic
        fun FuelStationDetailsContent(
            station: FuelStation,
            isSaved: Boolean,
            selectedProduct: FuelProduct?,
            isProductsExpanded: Boolean,
            isOpeningHoursExpanded: Boolean,
            onSaveLocationButtonClick: F9.c_2,
            onRemoveSavedLocationButtonClick: F9.c_2,
            onFeedbackButtonClick: Function2<Any?, Any?, Any?>,
            onPositiveFeedbackButtonClick: F9.c_2,
            onFuelingCardInformationClick: F9.a_2,
            onProductsDropdownClick: F9.a_2,
            onOpeningHoursDropdownClick: F9.a_2,
            onLogLocationDetailsNavigateButtonEvent: F9.a_2,
            mode: PriceReportMode,
            priceReport: PriceReport?,
            productCode: String?,
            price: Double?,
            productName: String?,
            viewModel: FuelStationViewModel,
            navigateToLogin: F9.a_2,
            composer: a0.l_2,
            changed: Int
        ) {
            val comp = composer as q
            comp.Z(177903233)
            // Slots follow parameter order: station is slot 0 through
            // onFuelingCardInformationClick at slot 9 in dirty, then onProductsDropdownClick is
            // slot 0 through navigateToLogin at slot 9 in dirty1. mode is compared by its ordinal.
            var dirty = changed or (if (comp.i(station)) 4 else 2) or (if (comp.h(isSaved)) 32 else 16) or
                (if (comp.i(selectedProduct)) 256 else 128)
            dirty = dirty or (if (comp.h(isProductsExpanded)) 2048 else 1024)
            dirty = dirty or (if (comp.h(isOpeningHoursExpanded)) 16384 else 8192)
            dirty = dirty or (if (comp.i(onSaveLocationButtonClick)) 131072 else 65536)
            dirty = dirty or (if (comp.i(onRemoveSavedLocationButtonClick)) 1048576 else 524288)
            dirty = dirty or (if (comp.i(onFeedbackButtonClick)) 8388608 else 4194304)
            dirty = dirty or (if (comp.i(onPositiveFeedbackButtonClick)) 67108864 else 33554432)
            dirty = dirty or (if (comp.i(onFuelingCardInformationClick)) 536870912 else 268435456)
            val dirty1 = (if (!comp.i(onProductsDropdownClick)) 2 else 4) or
                (if (comp.i(onOpeningHoursDropdownClick)) 32 else 16) or
                (if (comp.i(onLogLocationDetailsNavigateButtonEvent)) 256 else 128) or
                (if (comp.e(mode.ordinal)) 2048 else 1024) or (if (comp.i(priceReport)) 16384 else 8192) or
                (if (comp.g(productCode)) 131072 else 65536) or (if (comp.g(price)) 1048576 else 524288) or
                (if (comp.g(productName)) 8388608 else 4194304) or (if (comp.i(viewModel)) 67108864 else 33554432) or
                (if (comp.i(navigateToLogin)) 536870912 else 268435456)
            // Both words must show the low bit in all ten slots, with bit 0 clear, before comp.B()
            // is consulted.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 && comp.B()) {
                comp.R()
            } else {
                val scrollState = comp.compose { rememberScrollState() }
                val base = p_2.a
                val columnModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0f).verticalScroll(scrollState, true)
                val measurePolicy = F.w_2.a(F.k.c, m0.c_2.u, comp, 0)
                val compositeKey = comp.P
                val locals = comp.m()
                val materialized = m0.a_2.c(comp, columnModifier)
                val constructor = L0.i_2.b
                comp.b0()
                if (comp.O) {
                    comp.l(constructor)
                } else {
                    comp.l0()
                }
                a0.b_2.x(L0.i_2.f, comp, measurePolicy)
                a0.b_2.x(L0.i_2.e, comp, locals)
                val setCompositeKey = L0.i_2.g
                if (comp.O || comp.L() != compositeKey) {
                    te.b_2.t(compositeKey, comp, compositeKey, setCompositeKey)
                }
                a0.b_2.x(L0.i_2.d, comp, materialized)
                val context = comp.k(LocalContext) as Context
                // Moves selectedProduct from dirty slot 2 down to slot 1, its position in y5.c_2.c
                // and later in B5.c_2.b.
                val productBits = (dirty shr 3) and 0x70
                y5.c_2.c(station, selectedProduct, comp, (dirty and 0xe) or productBits)
                val horizontalPadding = 24f
                val paddedModifier = androidx.compose.foundation.layout.b_2.l(base, horizontalPadding, 0.0f, 2)
                // A missing price report counts as 0 reports; trend is null when no product is
                // selected or the product has no price.
                val reportCount = if (priceReport != null) priceReport.reportCount else 0
                val productPrice = selectedProduct?.price
                val trend: PriceTrend? = productPrice?.trend
                val shifted6 = dirty1 shr 6
                val shifted9 = dirty shr 9
                val shiftedLeft3 = dirty1 shl 3
                val productNameBits = dirty1 and 0x1c00000
                val shiftedLeft6 = dirty1 shl 6
                // Repacks slots for PriceAndFeedbackSection. mode, priceReport and price come from
                // dirty1 slots 3, 4 and 6, and station plus the two feedback callbacks from dirty
                // slots 0, 7 and 8. productCode and productName come from dirty1 slots 5 and 7.
                // Slot 0, for paddedModifier, is the fixed value 6, and trend's slot 9 stays 0.
                val sectionChanged = (shifted6 and 0x70) or 6 or (shifted6 and 0x380) or ((dirty shl 9) and 0x1c00) or
                    (shifted9 and 0xe000) or (shifted9 and 0x70000) or (shiftedLeft3 and 0x380000) or productNameBits or
                    (shiftedLeft6 and 0xe000000)
                // Only viewModel, dirty1 slot 8, goes into the second word, landing in slot 3. The
                // slots for showPrice, cardAcceptance and reportCount stay 0, so
                // PriceAndFeedbackSection compares those itself.
                val sectionChanged1 = (dirty1 shr 15) and 0x1c00
                val isAffiliated = station.isAffiliated
                val cardAcceptance = station.cardAcceptance
                // station.isAffiliated is what PriceAndFeedbackSection receives as showPrice.
                PriceAndFeedbackSection(paddedModifier, mode, priceReport, station, onFeedbackButtonClick,
                    onPositiveFeedbackButtonClick, productCode, productName, price, trend, isAffiliated, cardAcceptance,
                    reportCount, viewModel, comp, sectionChanged, sectionChanged1)
                comp.X(1699101332)
                // Needs an affiliated station and a known acceptance value. The callback's slot
                // moves from dirty slot 9 to slot 2, and slot 0 is set to 6.
                if (station.isAffiliated && cardAcceptance != CardAcceptance.UNKNOWN) {
                    F.c_2.d(comp, androidx.compose.foundation.layout.c_2.f(base, 16f))
                    w5.a_2.f(androidx.compose.foundation.layout.b_2.l(base, horizontalPadding, 0.0f, 2), cardAcceptance,
                        onFuelingCardInformationClick, comp, ((dirty shr 21) and 0x380) or 6)
                }
                comp.p(false)
                val spacing = 16f
                F.c_2.d(comp, androidx.compose.foundation.layout.c_2.f(base, spacing))
                // An exact, case-sensitive match on "NLD", unlike the case-insensitive prefix test
                // used for charging locations.
                val isDutchAffiliate = station.isAffiliated && station.address.countryCode == "NLD"
                // selectedProduct goes to slot 1, isProductsExpanded (dirty slot 3) to slot 4, and
                // onProductsDropdownClick (dirty1 slot 0) to slot 5, matching B5.c_2.b's argument
                // positions.
                val productsChanged = productBits or ((dirty shl 3) and 0xe000) or ((dirty1 shl 15) and 0x70000)
                B5.c_2.b(context, selectedProduct, station.products, isDutchAffiliate, isProductsExpanded,
                    onProductsDropdownClick, comp, productsChanged)
                F.c_2.d(comp, androidx.compose.foundation.layout.c_2.f(base, spacing))
                val openingHours = station.openingHours
                // isOpeningHoursExpanded moves from dirty slot 4 to slot 1, and
                // onOpeningHoursDropdownClick from dirty1 slot 1 to slot 2. A station without
                // opening hours passes null to D0.c_2.O.
                u_2.f(D0.c_2.O(openingHours?.days), isOpeningHoursExpanded, onOpeningHoursDropdownClick, comp,
                    (shifted9 and 0x70) or (shiftedLeft3 and 0x380))
                F.c_2.d(comp, androidx.compose.foundation.layout.c_2.f(base, spacing))
                val saved: Boolean = isSaved
                comp.X(-1224400529)
                val stationChanged = comp.i(station)
                val savedBits = dirty and 0x70
                // Rebuilt when station changes, or when isSaved (slot 1),
                // onRemoveSavedLocationButtonClick (slot 6) or onSaveLocationButtonClick (slot 5)
                // holds 4.
                val saveKeysChanged = stationChanged or (savedBits == 32) or ((dirty and 0x380000) == 1048576) or
                    ((dirty and 0x70000) == 131072)
                var saveToggle = comp.L()
                val empty = a0.k.a
                if (saveKeysChanged || saveToggle === empty) {
                    val lambda = Wc.a_2(station, isSaved, onRemoveSavedLocationButtonClick, onSaveLocationButtonClick, 1)
                    comp.i0(lambda)
                    saveToggle = lambda
                }
                val onSaveToggle = saveToggle as F9.a_2
                comp.p(false)
                comp.X(-1224400529)
                val feedbackChanged = (dirty and 0x1c00000) == 8388608
                // Keys are station, onFeedbackButtonClick (dirty slot 7) and dirty1 slots 5, 7 and
                // 6 for productCode, productName and price, the same values the Yc.c_2 lambda
                // captures.
                val feedbackKeysChanged = comp.i(station) or feedbackChanged or ((dirty1 and 0x70000) == 131072) or
                    (productNameBits == 8388608) or ((dirty1 and 0x380000) == 1048576)
                var feedback = comp.L()
                if (feedbackKeysChanged || feedback === empty) {
                    val lambda = Yc.c_2(onFeedbackButtonClick, station, productCode, productName, price, 1)
                    comp.i0(lambda)
                    feedback = lambda
                }
                val onFeedbackClick = feedback as F9.a_2
                comp.p(false)
                // savedBits keeps isSaved in slot 1, and onLogLocationDetailsNavigateButtonEvent
                // moves from dirty1 slot 2 to slot 4.
                H9.b_2.k(station.name, saved, onSaveToggle, onFeedbackClick, onLogLocationDetailsNavigateButtonEvent,
                    comp, savedBits or (shiftedLeft6 and 0xe000), 0)
                F.c_2.d(comp, androidx.compose.foundation.layout.c_2.f(base, spacing))
                B5.c_2.c(io.sentry.config.a_2.L(comp, 2131951953), station.address.formatted(), null, null, comp, 0, 12)
                F.c_2.d(comp, androidx.compose.foundation.layout.c_2.f(base, horizontalPadding))
                // The dialogs below come after this comp.p(true), outside the column's children.
                comp.p(true)
                comp.X(-833541805)
                // Dialog visibility is read from viewModel.currentState() whenever the body runs,
                // not from a parameter.
                if (viewModel.currentState().showInfoDialog) {
                    val title = io.sentry.config.a_2.L(comp, 2131952459)
                    val text = io.sentry.config.a_2.L(comp, 2131952457)
                    comp.X(5004770)
                    val confirmKeysChanged = comp.i(viewModel)
                    var confirm = comp.L()
                    if (confirmKeysChanged || confirm === empty) {
                        // Every Uc.c_2 handler takes the same viewModel with a different int, 7 to
                        // 12 across the three dialogs. Each is stored separately behind its own
                        // comp.L() read.
                        confirm = Uc.c_2(viewModel, 7)
                        comp.i0(confirm)
                    }
                    val onConfirm = confirm as F9.a_2
                    comp.p(false)
                    val okText = io.sentry.config.a_2.L(comp, 2131951700)
                    comp.X(5004770)
                    val dismissKeysChanged = comp.i(viewModel)
                    var dismiss = comp.L()
                    if (dismissKeysChanged || dismiss === empty) {
                        dismiss = Uc.c_2(viewModel, 8)
                        comp.i0(dismiss)
                    }
                    val onDismiss = dismiss as F9.a_2
                    comp.p(false)
                    hd.m_2.e(title, text, null, onConfirm, okText, onDismiss, null, null, false, false, null, null, null,
                        false, comp, 0, 0, 32708)
                }
                comp.p(false)
                comp.X(-833525892)
                // Shown while the feedback state is FeedbackSubmitted; ha.d_2.c receives the
                // handlers built with 9 and 10.
                if (viewModel.currentState().feedback is FeedbackSubmitted) {
                    comp.X(5004770)
                    val firstKeysChanged = comp.i(viewModel)
                    var first = comp.L()
                    if (firstKeysChanged || first === empty) {
                        first = Uc.c_2(viewModel, 9)
                        comp.i0(first)
                    }
                    val onFirst = first as F9.a_2
                    val secondKeysChanged = R.i_2.u(comp, false, 5004770, viewModel)
                    var second = comp.L()
                    if (secondKeysChanged || second === empty) {
                        second = Uc.c_2(viewModel, 10)
                        comp.i0(second)
                    }
                    val onSecond = second as F9.a_2
                    comp.p(false)
                    ha.d_2.c(onFirst, onSecond, comp, 0)
                }
                comp.p(false)
                if (viewModel.currentState().showLoginDialog) {
                    val title = io.sentry.config.a_2.L(comp, 2131952401)
                    val text = io.sentry.config.a_2.L(comp, 2131952400)
                    val okText = io.sentry.config.a_2.L(comp, 2131951700)
                    val loginText = io.sentry.config.a_2.L(comp, 2131951709)
                    comp.X(5004770)
                    val dismissKeysChanged = comp.i(viewModel)
                    var dismiss = comp.L()
                    if (dismissKeysChanged || dismiss === empty) {
                        dismiss = Uc.c_2(viewModel, 11)
                        comp.i0(dismiss)
                    }
                    val onDismiss = dismiss as F9.a_2
                    // The login handler also depends on navigateToLogin, dirty1 slot 9, because
                    // C8.h_2 captures it together with viewModel.
                    val loginKeysChanged = R.i_2.u(comp, false, -1633490746, viewModel) or
                        ((dirty1 and 0x70000000) == 536870912)
                    var login = comp.L()
                    if (loginKeysChanged || login === empty) {
                        login = C8.h_2(13, viewModel, navigateToLogin)
                        comp.i0(login)
                    }
                    val onLogin = login as F9.a_2
                    val cancelKeysChanged = R.i_2.u(comp, false, 5004770, viewModel)
                    var cancel = comp.L()
                    if (cancelKeysChanged || cancel === empty) {
                        cancel = Uc.c_2(viewModel, 12)
                        comp.i0(cancel)
                    }
                    val onCancel = cancel as F9.a_2
                    comp.p(false)
                    hd.m_2.e(title, text, null, onDismiss, loginText, onLogin, okText, onCancel, false, false, null, null,
                        null, false, comp, 0, 0, 32516)
                }
            }
            val scope = comp.t()
            if (scope != null) {
                scope.d = Yc.b_2(station, isSaved, selectedProduct, isProductsExpanded, isOpeningHoursExpanded,
                    onSaveLocationButtonClick, onRemoveSavedLocationButtonClick, onFeedbackButtonClick,
                    onPositiveFeedbackButtonClick, onFuelingCardInformationClick, onProductsDropdownClick,
                    onOpeningHoursDropdownClick, onLogLocationDetailsNavigateButtonEvent, mode, priceReport, productCode,
                    price, productName, viewModel, navigateToLogin, changed)
            }
        }

        /**
         * Converts an AccountDto, mapping every card and each member's optional card with toCard
         * and each present feature with toFeature.
         */
        @JvmStatic
        fun toAccount(dto: AccountDto): Account {
            val holderIds = dto.cards.map { it.holderId }
            val members = dto.members.map { memberDto ->
                val details = memberDto.details
                val memberDetails = MemberDetails(details.id, details.firstName, details.lastName, details.email,
                    details.phone, details.language)
                val card = memberDto.card
                val memberCard = if (card != null) toCard(card) else null
                Member(memberDto.id, memberDetails, memberDto.role, memberCard, memberDto.status)
            }
            // Members whose details.id appears among the cards' holderId values come first and the
            // rest follow, each group keeping DTO order. contains scans holderIds once per member.
            val linkedMembers = members.filter { holderIds.contains(it.details.id) }
            val otherMembers = members.filter { !holderIds.contains(it.details.id) }
            val orderedMembers = linkedMembers + otherMembers
            val cards = dto.cards.map { toCard(it) }
            val featuresDto = dto.features
            // A missing features object gives null Features, while a present one keeps null for
            // each absent entry.
            val features: Features?
            if (featuresDto != null) {
                val shop = featuresDto.shop?.let { toFeature(it) }
                val carWash = featuresDto.carWash?.let { toFeature(it) }
                val toilet = featuresDto.toilet?.let { toFeature(it) }
                val restaurant = featuresDto.restaurant?.let { toFeature(it) }
                val parking = featuresDto.parking?.let { toFeature(it) }
                val airPump = featuresDto.airPump?.let { toFeature(it) }
                features = Features(shop, carWash, toilet, restaurant, parking, airPump)
            } else {
                features = null
            }
            return Account(dto.id, dto.name, dto.type, dto.status, dto.country, cards, orderedMembers, features,
                dto.memberCount)
        }

        /**
         * Wraps the charging-location details in i6.a_2.a with two lambdas from i0.d_2.e. One is
         * built by Bc.c_2 from uiState, point and onCloseClick, the other by O0_2 from uiState and
         * the remaining callbacks.
         */
        @JvmStatic
        fun ZalriVanDetailsSheet(
            uiState: ChargingLocationUiState?,
            point: Point?,
            onSaveLocationButtonClick: F9.c_2,
            onRemoveSavedLocationButtonClick: F9.c_2,
            onFeedbackButtonClick: F9.c_2,
            onTariffInformationButtonClick: F9.a_2,
            onTariffDropdownClick: F9.c_2,
            onConnectorAvailabilityButtonClick: F9.a_2,
            onCloseClick: F9.a_2,
            onLogLocationDetailsNavigateButtonEvent: F9.a_2,
            onLogLocationDetailsChargingPhoneButtonEvent: F9.a_2,
            onUpdateZalriVanSubscription: Function4<Any?, Any?, Any?, Any?, Any?>,
            composer: a0.l_2,
            changed: Int
        ) {
            val comp = composer as q
            comp.Z(-1575105314)
            val stateDirty = changed or (if (comp.i(uiState)) 4 else 2)
            val dirty = stateDirty or (if (comp.i(point)) 32 else 16) or
                (if (comp.i(onSaveLocationButtonClick)) 256 else 128) or
                (if (comp.i(onRemoveSavedLocationButtonClick)) 2048 else 1024) or
                (if (comp.i(onFeedbackButtonClick)) 16384 else 8192) or
                (if (comp.i(onTariffInformationButtonClick)) 131072 else 65536) or
                (if (comp.i(onTariffDropdownClick)) 1048576 else 524288) or
                (if (comp.i(onConnectorAvailabilityButtonClick)) 8388608 else 4194304) or
                (if (comp.i(onCloseClick)) 67108864 else 33554432) or
                (if (comp.i(onLogLocationDetailsNavigateButtonEvent)) 536870912 else 268435456)
            val dirty1 = (if (comp.i(onLogLocationDetailsChargingPhoneButtonEvent)) 4 else 2) or
                (if (comp.i(onUpdateZalriVanSubscription)) 32 else 16)
            // dirty1 has only slots 0 and 1, so mask 0x13 and pattern 18 cover bit 0 and just
            // those two.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x13) == 18 && comp.B()) {
                comp.R()
            } else {
                // With no state or no location, it sets the scope value with a trailing 0 and
                // returns at once, emitting nothing. The normal path sets the same value with a
                // trailing 1.
                if (uiState == null || uiState.location == null) {
                    val scope = comp.t()
                    if (scope != null) {
                        scope.d = Xc.a_2(uiState, point, onSaveLocationButtonClick, onRemoveSavedLocationButtonClick,
                            onFeedbackButtonClick, onTariffInformationButtonClick, onTariffDropdownClick,
                            onConnectorAvailabilityButtonClick, onCloseClick, onLogLocationDetailsNavigateButtonEvent,
                            onLogLocationDetailsChargingPhoneButtonEvent, onUpdateZalriVanSubscription, changed, 0)
                    }
                    return
                }
                i6.a_2.a(i0.d_2.e(-150103498, Bc.c_2(uiState, point, onCloseClick, 4), comp),
                    i0.d_2.e(1951725047,
                        O0_2(uiState, onSaveLocationButtonClick, onRemoveSavedLocationButtonClick, onFeedbackButtonClick,
                            onTariffInformationButtonClick, onTariffDropdownClick, onConnectorAvailabilityButtonClick,
                            onLogLocationDetailsNavigateButtonEvent, onLogLocationDetailsChargingPhoneButtonEvent,
                            onUpdateZalriVanSubscription), comp), comp, 54)
            }
            val scope = comp.t()
            if (scope != null) {
                scope.d = Xc.a_2(uiState, point, onSaveLocationButtonClick, onRemoveSavedLocationButtonClick,
                    onFeedbackButtonClick, onTariffInformationButtonClick, onTariffDropdownClick,
                    onConnectorAvailabilityButtonClick, onCloseClick, onLogLocationDetailsNavigateButtonEvent,
                    onLogLocationDetailsChargingPhoneButtonEvent, onUpdateZalriVanSubscription, changed, 1)
            }
        }

        @JvmStatic
        fun invokeDefaultE(target: w_2) {
            val mode = ca.h0_2.NONE
            target.e()
        }

        /**
         * Shows the fuel-station sheet once uiState carries a station. selectedProduct is the
         * first product whose id equals uiState.selectedProductId, or null, and a missing mode
         * falls back to PriceReportMode.NONE.
         */
        @JvmStatic
        fun FuelStationDetailsSheet(
            uiState: FuelStationUiState?,
            point: Point?,
            onSaveLocationButtonClick: F9.c_2,
            onRemoveSavedLocationButtonClick: F9.c_2,
            onFeedbackButtonClick: Function2<Any?, Any?, Any?>,
            onPositiveFeedbackButtonClick: F9.c_2,
            onFuelingCardInformationClick: F9.a_2,
            onProductsDropdownClick: F9.a_2,
            onOpeningHoursDropdownClick: F9.a_2,
            onCloseClick: F9.a_2,
            onLogLocationDetailsNavigateButtonEvent: F9.a_2,
            viewModel: FuelStationViewModel,
            navigateToLogin: F9.a_2,
            composer: a0.l_2,
            changed: Int,
            changed1: Int
        ) {
            val comp = composer as q
            comp.Z(-1361074977)
            val stateDirty = changed or (if (comp.i(uiState)) 4 else 2)
            val pointDirty = stateDirty or (if (comp.i(point)) 32 else 16)
            val dirty = pointDirty or (if (comp.i(onSaveLocationButtonClick)) 256 else 128) or
                (if (comp.i(onRemoveSavedLocationButtonClick)) 2048 else 1024) or
                (if (comp.i(onFeedbackButtonClick)) 16384 else 8192) or
                (if (comp.i(onPositiveFeedbackButtonClick)) 131072 else 65536) or
                (if (comp.i(onFuelingCardInformationClick)) 1048576 else 524288) or
                (if (comp.i(onProductsDropdownClick)) 8388608 else 4194304) or
                (if (comp.i(onOpeningHoursDropdownClick)) 67108864 else 33554432) or
                (if (comp.i(onCloseClick)) 536870912 else 268435456)
            val navigateDirty = changed1 or (if (comp.i(onLogLocationDetailsNavigateButtonEvent)) 4 else 2)
            // viewModel is compared only when slot 1 of changed1 is 0; otherwise the caller's slot
            // value is kept. navigateToLogin fills slot 2.
            val dirty1 = (if ((changed1 and 0x30) == 0) navigateDirty or (if (comp.i(viewModel)) 32 else 16) else navigateDirty) or
                (if (comp.i(navigateToLogin)) 256 else 128)
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && comp.B()) {
                comp.R()
            } else {
                val station: FuelStation? = uiState?.station
                // Without uiState or a station nothing is emitted, but there is no early return,
                // so the scope value below is still set.
                if (uiState != null && station != null) {
                    val priceReport = uiState.priceReport
                    val context = comp.k(LocalContext) as Context
                    val selectedProduct = station.products.firstOrNull { it.id == uiState.selectedProductId }
                    val mode = uiState.mode ?: PriceReportMode.NONE
                    i6.a_2.a(i0.d_2.e(431630917, D0_2(point, context, station, onCloseClick, selectedProduct, 2), comp),
                        i0.d_2.e(-155760826,
                            Yc.f_2(uiState, selectedProduct, station, onSaveLocationButtonClick,
                                onRemoveSavedLocationButtonClick, onFeedbackButtonClick, onPositiveFeedbackButtonClick,
                                onFuelingCardInformationClick, onProductsDropdownClick, onOpeningHoursDropdownClick,
                                onLogLocationDetailsNavigateButtonEvent, mode, priceReport, viewModel, navigateToLogin),
                            comp), comp, 54)
                }
            }
            val scope = comp.t()
            if (scope != null) {
                scope.d = Yc.a_2(uiState, point, onSaveLocationButtonClick, onRemoveSavedLocationButtonClick,
                    onFeedbackButtonClick, onPositiveFeedbackButtonClick, onFuelingCardInformationClick,
                    onProductsDropdownClick, onOpeningHoursDropdownClick, onCloseClick,
                    onLogLocationDetailsNavigateButtonEvent, viewModel, navigateToLogin, changed, changed1)
            }
        }

        /** Builds the channel for the given capacity; bits of [mask] mark the arguments left at their defaults. */
        @JvmStatic
        fun createChannel(capacity: Int, mask: Int, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow): T9.e_2 {
            var resolvedCapacity = capacity
            var overflow = onBufferOverflow
            // Mask bit 0 replaces capacity with 0, and mask bit 1 replaces onBufferOverflow with
            // SUSPEND, whatever values arrived. For capacity 5, mask 2 and DROP_LATEST, the result
            // is T9.e_2(5).
            if ((mask and 1) != 0) {
                resolvedCapacity = 0
            }
            if ((mask and 2) != 0) {
                overflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND
            }
            // The special capacities match the kotlinx.coroutines Channel constants: -2 is
            // BUFFERED, -1 CONFLATED, 0 RENDEZVOUS and Int.MAX_VALUE UNLIMITED.
            if (resolvedCapacity != -2) {
                if (resolvedCapacity != -1) {
                    if (resolvedCapacity != 0) {
                        // Int.MAX_VALUE ignores overflow. Any other remaining value uses T9.e_2
                        // with SUSPEND and T9.q with any other strategy.
                        if (resolvedCapacity != Int.MAX_VALUE) {
                            if (overflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
                                return T9.e_2(resolvedCapacity)
                            }
                            return T9.q(resolvedCapacity, overflow)
                        }
                        return T9.e_2(Int.MAX_VALUE)
                    }
                    // A zero capacity with a dropping strategy becomes T9.q with a single slot.
                    if (overflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
                        return T9.e_2(0)
                    }
                    return T9.q(1, overflow)
                }
                // CONFLATED accepts only SUSPEND, which is then served as T9.q(1, DROP_OLDEST).
                if (overflow != kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
                    throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                }
                val dropOldest = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
                return T9.q(1, dropOldest)
            }
            // BUFFERED with SUSPEND takes its size from T9.h_2.b; with any other strategy it gets
            // a single slot.
            if (overflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
                val sentinel = T9.e_2.b
                val defaultCapacity = T9.h_2.b
                return T9.e_2(defaultCapacity)
            }
            return T9.q(1, overflow)
        }

        /**
         * Draws a box sized with 44f, clipped by N.e_2.a(7f) and filled with background. While
         * loading it holds R2_2.a, otherwise the iconRes painter; both are given tint.
         */
        @JvmStatic
        fun ActionIconButton(
            iconRes: Int,
            tint: Long,
            background: Long,
            onClick: F9.a_2,
            enabled: Boolean,
            loading: Boolean,
            modifier: s_2,
            composer: a0.l_2,
            changed: Int
        ) {
            val comp = composer as q
            comp.Z(2020536561)
            // Slots: iconRes 0, tint 1, background 2, onClick 3, enabled 4, loading 5, modifier 6.
            // loading is compared only when the caller left slot 5 at 0, and comp.f compares the
            // Long colours.
            val dirty = changed or (if (comp.e(iconRes)) 4 else 2) or (if (comp.f(tint)) 32 else 16) or
                (if (comp.f(background)) 256 else 128) or (if (comp.i(onClick)) 2048 else 1024) or
                (if (comp.h(enabled)) 16384 else 8192)
            val dirtyAll = (if ((changed and 0x30000) == 0) dirty or (if (comp.h(loading)) 131072 else 65536) else dirty) or
                (if (comp.g(modifier)) 1048576 else 524288)
            // 0x92493 and 599186 test bit 0 and slots 0–6 the same way as the larger masks
            // elsewhere.
            if ((0x92493 and dirtyAll) == 599186 && comp.B()) {
                comp.R()
            } else {
                comp.X(1849434622)
                val remembered = comp.L()
                // A value already held by comp.L() is reused as the interaction source; otherwise
                // te.b_2.h(comp) supplies one.
                val interactionSource = (if (remembered === a0.k.a) te.b_2.h(comp) else remembered) as MutableInteractionSource
                comp.p(false)
                val center = m0.c_2.e
                // enabled and onClick go straight into androidx.compose.foundation.a_2.d, together
                // with the interaction source and U2_2.a's result.
                val clickableModifier = androidx.compose.foundation.a_2.d(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.f(modifier, 44f).clip(N.e_2.a(7f)), background,
                        J_2.a), interactionSource, U2_2.a(0.0f, 7, false), enabled, null, onClick, 24)
                val boxPolicy = F.p_2.d(center, false)
                val compositeKey = comp.P
                val locals = comp.m()
                val materialized = m0.a_2.c(comp, clickableModifier)
                val constructor = L0.i_2.b
                comp.b0()
                if (comp.O) {
                    comp.l(constructor)
                } else {
                    comp.l0()
                }
                a0.b_2.x(L0.i_2.f, comp, boxPolicy)
                a0.b_2.x(L0.i_2.e, comp, locals)
                val setCompositeKey = L0.i_2.g
                if (comp.O || comp.L() != compositeKey) {
                    te.b_2.t(compositeKey, comp, compositeKey, setCompositeKey)
                }
                a0.b_2.x(L0.i_2.d, comp, materialized)
                val base = p_2.a
                if (loading) {
                    comp.X(-2025710140)
                    // (dirtyAll and 0x70) keeps tint in slot 1, and slot 0 gets 6.
                    R2_2.a(androidx.compose.foundation.layout.c_2.o(base, 24f), tint, 0.0f, 0L, 0, 0.0f, comp,
                        (dirtyAll and 0x70) or 6)
                    comp.p(false)
                } else {
                    comp.X(-2025536757)
                    // ((dirtyAll shl 6) and 0x1c00) moves tint from slot 1 to slot 3, its fourth
                    // position here, and 0x1b0 sets slots 1 and 2 to 6.
                    z1_2.a(comp.compose { painterResource(iconRes) }, null,
                        androidx.compose.foundation.layout.c_2.o(base, 24f), tint, comp,
                        ((dirtyAll shl 6) and 0x1c00) or 0x1b0, 0)
                    comp.p(false)
                }
                comp.p(true)
            }
            val scope = comp.t()
            if (scope != null) {
                scope.d = Yc.e_2(iconRes, tint, background, onClick, enabled, loading, modifier, changed)
            }
        }

        /**
         * Gets a ClosableViewModel from the current ViewModelStoreOwner unless the caller's one is
         * kept, and finishes the activity when the state asks. It shows a toolbar with three
         * Ic.f_2 handlers and an Ac.i_2 result handler, plus a back handler.
         */
        @JvmStatic
        fun ClosableScreen(navigator: c8.b_2, viewModel: ClosableViewModel?, composer: a0.l_2, changed: Int) {
            val comp = composer as q
            comp.Z(-1135733191)
            // viewModel's slot is always 2 (0x10) without any comparison, so only navigator and
            // the caller's bits decide the skip.
            val dirty = changed or (if (comp.g(navigator)) 4 else 2) or 0x10
            var resolvedViewModel: ClosableViewModel?
            if ((dirty and 0x13) == 18 && comp.B()) {
                comp.R()
                resolvedViewModel = viewModel
            } else {
                comp.T()
                val dirtyAfterDefaults: Int
                // Bit 0 of changed, with comp.z() false, keeps the passed viewModel. Every other
                // case creates one with the factory from createHiltViewModelFactory, using the
                // owner's default creation extras when it has them and l2.a_2.b otherwise.
                if ((changed and 1) != 0 && !comp.z()) {
                    comp.R()
                    dirtyAfterDefaults = dirty and 0x70.inv()
                    resolvedViewModel = viewModel
                } else {
                    comp.Y(1890788296)
                    // Without a ViewModelStoreOwner this throws IllegalStateException.
                    val owner: ViewModelStoreOwner = m2.a_2.a(comp)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = createHiltViewModelFactory(owner, comp)
                    comp.Y(1729797275)
                    val extras: l2.b_2 = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        l2.a_2.b
                    }
                    val created: ViewModel = C_2.q(ClosableViewModel::class.java, owner, factory, extras, comp)
                    comp.p(false)
                    comp.p(false)
                    resolvedViewModel = created as ClosableViewModel
                    dirtyAfterDefaults = dirty and 0x70.inv()
                }
                comp.q()
                val current = comp.k(LocalContext)
                // Only a c.k context counts as the activity; any other LocalContext leaves it
                // null, and shouldFinish then does nothing.
                val activity: Activity?
                if (current is c.k) {
                    activity = current
                } else {
                    activity = null
                }
                val systemUiController = Z4.c_2.a(comp)
                // finish() runs directly inside the body, on every pass that sees shouldFinish
                // true.
                if (resolvedViewModel!!.currentState().shouldFinish && activity != null) {
                    activity.finish()
                }
                comp.X(5004770)
                val controllerChanged = comp.g(systemUiController)
                var effect = comp.L()
                val empty = a0.k.a
                if (controllerChanged || effect === empty) {
                    // The Dd.d_2 effect is rebuilt only when comp.g reports a different
                    // systemUiController; a0.b_2.h receives it on every pass.
                    effect = Dd.d_2(systemUiController, 3)
                    comp.i0(effect)
                }
                val onEffect = effect as F9.a_2
                comp.p(false)
                a0.b_2.h(onEffect, comp)
                val navigationIcon: Int? = 2131230939
                comp.X(5004770)
                val navigationKeysChanged = comp.i(resolvedViewModel)
                var navigation = comp.L()
                if (navigationKeysChanged || navigation === empty) {
                    navigation = Ic.f_2(resolvedViewModel, 0)
                    comp.i0(navigation)
                }
                val onNavigationClick = navigation as F9.a_2
                comp.p(false)
                val actions = i0.d_2.e(669359938, Ad.c_2(4, resolvedViewModel), comp)
                val toolbarColor = AppColors.toolbar
                val actionText: Int? = 2131952082
                comp.X(5004770)
                val actionKeysChanged = comp.i(resolvedViewModel)
                var action = comp.L()
                if (actionKeysChanged || action === empty) {
                    action = Ic.f_2(resolvedViewModel, 1)
                    comp.i0(action)
                }
                val onActionClick = action as F9.a_2
                comp.p(false)
                comp.X(-1633490746)
                // The result handler also depends on navigator, dirty slot 0, because Ac.i_2
                // captures both it and the view model.
                val resultKeysChanged = ((dirtyAfterDefaults and 0xe) == 4) or comp.i(resolvedViewModel)
                var result = comp.L()
                if (resultKeysChanged || result === empty) {
                    result = Ac.i_2(24, navigator, resolvedViewModel)
                    comp.i0(result)
                }
                val onResult = result as F9.c_2
                comp.p(false)
                i6.b_2.d(2131952083, navigationIcon, onNavigationClick, null, actions, toolbarColor, actionText, null,
                    onActionClick, null, false, false, null, null, null, false, null, null, null, null, onResult, comp,
                    221184, 0, 1048200)
                comp.X(5004770)
                val backKeysChanged = comp.i(resolvedViewModel)
                var back = comp.L()
                if (backKeysChanged || back === empty) {
                    back = Ic.f_2(resolvedViewModel, 2)
                    comp.i0(back)
                }
                val onBack = back as F9.a_2
                comp.p(false)
                i6.a_2.b(null, onBack, comp, 0)
            }
            val scope = comp.t()
            if (scope != null) {
                scope.d = Fc.p_2(changed, 11, navigator, resolvedViewModel)
            }
        }

        /**
         * Hosts NavGraphs.root on a controller from i.a_2.o, then adds a Bd.d_2 listener built
         * with showBottomBar through navController.b.
         */
        @JvmStatic
        fun MainNavHost(showBottomBar: F9.c_2, composer: a0.l_2, changed: Int) {
            val comp = composer as q
            comp.Z(-1331511878)
            // Only changed is tested; showBottomBar is never compared here, so its slot holds
            // whatever the caller passed.
            if ((changed and 3) == 2 && comp.B()) {
                comp.R()
            } else {
                val navController: E_2 = i.a_2.o(arrayOf<p2.T_2>(), comp)
                val engine = yf.c_2.I()
                val animationDefaults = V7.c_2.e
                val navHostEngine = he.d_2.P(engine, comp, 5)
                he.l_2.a(NavGraphs.root,
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, AppColors.background,
                        J_2.a), null, navHostEngine, navController, null, null, comp, 48, 100)
                comp.X(-1633490746)
                val controllerChanged = comp.i(navController)
                var listener = comp.L()
                if (controllerChanged || listener === a0.k.a) {
                    listener = Bd.d_2(navController, showBottomBar, 2)
                    comp.i0(listener)
                }
                val destinationListener = listener as p2.p_2
                comp.p(false)
                // navController.b runs on every pass through the body with the stored listener,
                // not only when the listener is rebuilt.
                navController.b(destinationListener)
            }
            val scope = comp.t()
            if (scope != null) {
                scope.d = Fd.h_2(changed, 1, showBottomBar)
            }
        }

        /**
         * When priceReport is non-null, draws a card with a mode-dependent icon, title and
         * description, a price label row, and a button row. The row holds a positive-feedback
         * button when price is set and a feedback button in every case.
         */
        @JvmStatic
        fun PriceAndFeedbackSection(
            modifier: s_2,
            mode: PriceReportMode,
            priceReport: PriceReport?,
            station: FuelStation,
            onFeedbackButtonClick: Function2<Any?, Any?, Any?>,
            onPositiveFeedbackButtonClick: F9.c_2,
            productCode: String?,
            productName: String?,
            price: Double?,
            trend: PriceTrend?,
            showPrice: Boolean,
            cardAcceptance: CardAcceptance,
            reportCount: Int,
            viewModel: FuelStationViewModel,
            composer: a0.l_2,
            changed: Int,
            changed1: Int
        ) {
            val comp = composer as q
            comp.Z(-1209268473)
            var dirty: Int
            // A parameter is compared here only when the caller left its slot at 0.
            // FuelStationDetailsContent fills slots 1–8 of changed and slot 3 of changed1, so
            // those keep the caller's values. productName and trend are always compared.
            if ((changed and 0x30) == 0) {
                dirty = (if (comp.e(mode.ordinal)) 32 else 16) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (comp.i(priceReport)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (comp.i(station)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (comp.i(onFeedbackButtonClick)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (comp.i(onPositiveFeedbackButtonClick)) 131072 else 65536)
            }
            val dirtyNames = (if ((changed and 0x180000) == 0) dirty or (if (comp.g(productCode)) 1048576 else 524288) else dirty) or
                (if (comp.g(productName)) 8388608 else 4194304)
            val dirtyAll = (if ((changed and 0x6000000) == 0) dirtyNames or (if (comp.g(price)) 67108864 else 33554432) else dirtyNames) or
                (if (comp.e(trend?.ordinal ?: -1)) 536870912 else 268435456)
            var dirty1: Int
            if ((changed1 and 6) == 0) {
                dirty1 = (if (comp.h(showPrice)) 4 else 2) or changed1
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (comp.e(cardAcceptance.ordinal)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (comp.e(reportCount)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (!comp.i(viewModel)) 1024 else 2048)
            }
            if ((dirtyAll and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && comp.B()) {
                comp.R()
            } else {
                // ordinal 0 gives a report-count message, 1 a single resource string, and 2 a
                // message with the reported price inserted; 3 gives no icon, title or description.
                // Any other ordinal throws Ag.p_2().
                val ordinal = mode.ordinal
                val description: androidx.compose.ui.text.AnnotatedString?
                val iconRes: Int?
                val title: String?
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                comp.X(1829158701)
                                comp.p(false)
                                throw Ag.p_2()
                            }
                            comp.X(872144092)
                            comp.p(false)
                            description = null
                            title = null
                            iconRes = null
                        } else {
                            comp.X(870777395)
                            iconRes = 2131231007
                            title = io.sentry.config.a_2.L(comp, 2131951920)
                            val template = io.sentry.config.a_2.K(2131951919, arrayOf<Any?>("PRICE_TAG"), comp)
                            val reportedPrice = priceReport?.reportedPrice
                            val reported: Double? = if (priceReport != null && reportedPrice != null) {
                                reportedPrice.toDouble()
                            } else {
                                null
                            }
                            if (reported != null) {
                                val value: Double = reported
                                val weight = androidx.compose.ui.text.font.FontWeight.SemiBold
                                comp.X(967195884)
                                val textColor = AppColors.textPrimary
                                // DecimalFormat("#.000") always gives three decimals. The last
                                // digit is split off for the smaller style, and the rest is parsed
                                // back to a Double: 1.859 becomes mainValue 1.85 and lastDigit
                                // "9". The replace lets a decimal comma parse.
                                val formatted = DecimalFormat("#.000").format(value)
                                val lastDigit = formatted.last().toString()
                                val mainValue = formatted.dropLast(1).replace(",", ".").toDouble()
                                val fontFamily = AppFonts.primary
                                val largeStyle = W0.E_2(textColor, hd.m_2.s(14), weight, null, null, fontFamily, null, 0L,
                                    null, null, null, 0L, null, null, 65496)
                                val smallStyle = W0.E_2(textColor, hd.m_2.s(8), weight, null, null, fontFamily, null, 0L,
                                    h1.a_2(0.34f), null, null, 0L, null, null, 65240)
                                // Each index returned by f(style) goes back to d inside a finally,
                                // so the pair completes even if b throws.
                                val priceBuilder = androidx.compose.ui.text.AnnotatedString.Builder()
                                val largeIndex = priceBuilder.f(largeStyle)
                                try {
                                    priceBuilder.b(D6.b_2.A(mainValue, null, true, 1))
                                } finally {
                                    priceBuilder.d(largeIndex)
                                }
                                val smallIndex = priceBuilder.f(smallStyle)
                                try {
                                    priceBuilder.b(lastDigit)
                                } finally {
                                    priceBuilder.d(smallIndex)
                                }
                                val priceText = priceBuilder.g()
                                comp.p(false)
                                // The template is filled with the literal "PRICE_TAG", its "**"
                                // markers are removed, and the tag's 9 characters are replaced by
                                // priceText. Without the tag, the plain text is used and no price
                                // appears.
                                val stripped = template.replace("**", "")
                                val tagIndex = stripped.indexOf("PRICE_TAG")
                                val tagEnd = tagIndex + 9
                                val textBuilder = androidx.compose.ui.text.AnnotatedString.Builder()
                                if (tagIndex != -1) {
                                    textBuilder.b(stripped.substring(0, tagIndex))
                                    textBuilder.a(priceText)
                                    textBuilder.b(stripped.substring(tagEnd, stripped.length))
                                } else {
                                    textBuilder.b(stripped)
                                }
                                description = textBuilder.g()
                            } else {
                                description = null
                            }
                            comp.p(false)
                        }
                    } else {
                        comp.X(870304366)
                        iconRes = 2131231023
                        title = io.sentry.config.a_2.L(comp, 2131951918)
                        val builder = StringBuilder(16)
                        ArrayList<Any?>()
                        val annotations = ArrayList<Any?>()
                        ArrayList<Any?>()
                        builder.append(io.sentry.config.a_2.L(comp, 2131951917))
                        val text = builder.toString()
                        val ranges = ArrayList<Any?>(annotations.size)
                        val size = annotations.size
                        for (index in 0 until size) {
                            ranges.add((annotations[index] as W0.c_2).a(builder.length))
                        }
                        description = androidx.compose.ui.text.AnnotatedString(text, ranges)
                        comp.p(false)
                    }
                } else {
                    comp.X(869346993)
                    iconRes = 2131230931
                    val groupKey: Int
                    val titleRes: Int
                    // A reportCount of 1 selects the singular title and count strings; any other
                    // count, including 0, selects the other pair. The count string is then
                    // inserted into a further template.
                    if (reportCount == 1) {
                        groupKey = 869410822
                        titleRes = 2131951914
                    } else {
                        groupKey = 869532900
                        titleRes = 2131951913
                    }
                    title = A5.c_2.h(comp, groupKey, titleRes, comp, false)
                    val builder = StringBuilder(16)
                    ArrayList<Any?>()
                    val annotations = ArrayList<Any?>()
                    ArrayList<Any?>()
                    val countText: String
                    if (reportCount == 1) {
                        comp.X(1742648498)
                        countText = io.sentry.config.a_2.K(2131951911, arrayOf<Any?>(reportCount), comp)
                        comp.p(false)
                    } else {
                        comp.X(1742652116)
                        countText = io.sentry.config.a_2.K(2131951910, arrayOf<Any?>(reportCount), comp)
                        comp.p(false)
                    }
                    builder.append(io.sentry.config.a_2.K(2131951912, arrayOf<Any?>(countText), comp))
                    val text = builder.toString()
                    val ranges = ArrayList<Any?>(annotations.size)
                    val size = annotations.size
                    for (index in 0 until size) {
                        ranges.add((annotations[index] as W0.c_2).a(builder.length))
                    }
                    description = androidx.compose.ui.text.AnnotatedString(text, ranges)
                    comp.p(false)
                }
                // Nothing below is drawn without a price report, so mode and price have no visible
                // effect in that case.
                if (priceReport != null) {
                    val cardModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.b_2.n(modifier, 0.0f, 20f, 0.0f, 0.0f, 13), 1.0f).clip(
                            N.e_2.a(8f)), AppColors.surfaceVariant, J_2.a)
                    val innerPadding = 18f
                    val paddedModifier = androidx.compose.foundation.layout.b_2.k(cardModifier, innerPadding, innerPadding)
                    val verticalArrangement = F.k.c
                    val horizontalAlignment = m0.c_2.u
                    val columnPolicy = F.w_2.a(verticalArrangement, horizontalAlignment, comp, 0)
                    val columnKey = comp.P
                    val columnLocals = comp.m()
                    val columnMaterialized = m0.a_2.c(comp, paddedModifier)
                    val constructor = L0.i_2.b
                    comp.b0()
                    if (comp.O) {
                        comp.l(constructor)
                    } else {
                        comp.l0()
                    }
                    val setMeasurePolicy = L0.i_2.f
                    a0.b_2.x(setMeasurePolicy, comp, columnPolicy)
                    val setLocals = L0.i_2.e
                    a0.b_2.x(setLocals, comp, columnLocals)
                    val setCompositeKey = L0.i_2.g
                    if (comp.O || comp.L() != columnKey) {
                        te.b_2.t(columnKey, comp, columnKey, setCompositeKey)
                    }
                    val setModifier = L0.i_2.d
                    a0.b_2.x(setModifier, comp, columnMaterialized)
                    comp.X(1356612152)
                    val base = p_2.a
                    val centerVertically = m0.c_2.j
                    // The icon row and the divider need both iconRes and title; mode 3 leaves them
                    // null and goes straight to the label row.
                    if (iconRes != null && title != null) {
                        val rowPolicy = r0_2.a(F.k.a, centerVertically, comp, 48)
                        val rowKey = comp.P
                        val rowLocals = comp.m()
                        val rowMaterialized = m0.a_2.c(comp, base)
                        comp.b0()
                        if (comp.O) {
                            comp.l(constructor)
                        } else {
                            comp.l0()
                        }
                        a0.b_2.x(setMeasurePolicy, comp, rowPolicy)
                        a0.b_2.x(setLocals, comp, rowLocals)
                        if (comp.O || comp.L() != rowKey) {
                            te.b_2.t(rowKey, comp, rowKey, setCompositeKey)
                        }
                        a0.b_2.x(setModifier, comp, rowMaterialized)
                        hd.m_2.b(comp.compose { painterResource(iconRes) }, title, androidx.compose.foundation.layout.c_2.o(base, 24f),
                            null, null, 0.0f, null, comp, 384, 120)
                        F.c_2.d(comp, androidx.compose.foundation.layout.c_2.s(base, 9f))
                        if (!(1.0f > 0.0)) {
                            G.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weightElement = LayoutWeightElement(1.0f, true)
                        val textColumnPolicy = F.w_2.a(verticalArrangement, horizontalAlignment, comp, 0)
                        val textColumnKey = comp.P
                        val textColumnLocals = comp.m()
                        val textColumnMaterialized = m0.a_2.c(comp, weightElement)
                        comp.b0()
                        if (comp.O) {
                            comp.l(constructor)
                        } else {
                            comp.l0()
                        }
                        a0.b_2.x(setMeasurePolicy, comp, textColumnPolicy)
                        a0.b_2.x(setLocals, comp, textColumnLocals)
                        if (comp.O || comp.L() != textColumnKey) {
                            te.b_2.t(textColumnKey, comp, textColumnKey, setCompositeKey)
                        }
                        a0.b_2.x(setModifier, comp, textColumnMaterialized)
                        val titleStyle = AppTypography.bodyStrong
                        val textColor = AppColors.textPrimary
                        D3_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            M_2.a(titleStyle, textColor, 0L, null, null, 0L, 0L, null, null, 16777214), comp, 0, 0, 131070)
                        comp.X(-676824146)
                        if (description != null) {
                            F.c_2.d(comp, androidx.compose.foundation.layout.c_2.f(base, 4f))
                            D3_2.c(description, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                                M_2.a(AppTypography.body, textColor, 0L, null, null, 0L, 0L, null, null, 16777214), comp,
                                0, 0, 262142)
                        }
                        comp.p(false)
                        comp.p(true)
                        comp.p(true)
                        val dividerPadding = 12f
                        T2_2.c(androidx.compose.foundation.layout.b_2.n(androidx.compose.foundation.layout.c_2.e(base, 1.0f),
                            0.0f, dividerPadding, 0.0f, dividerPadding, 5), 0.0f, AppColors.divider, comp, 390, 2)
                    }
                    comp.p(false)
                    val centerStart = m0.c_2.k
                    val labelRowModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
                    val labelRowPolicy = r0_2.a(F.k.a, centerStart, comp, 48)
                    val labelRowKey = comp.P
                    val labelRowLocals = comp.m()
                    val labelRowMaterialized = m0.a_2.c(comp, labelRowModifier)
                    comp.b0()
                    if (comp.O) {
                        comp.l(constructor)
                    } else {
                        comp.l0()
                    }
                    a0.b_2.x(setMeasurePolicy, comp, labelRowPolicy)
                    a0.b_2.x(setLocals, comp, labelRowLocals)
                    if (comp.O || comp.L() != labelRowKey) {
                        te.b_2.t(labelRowKey, comp, labelRowKey, setCompositeKey)
                    }
                    a0.b_2.x(setModifier, comp, labelRowMaterialized)
                    D3_2.b(io.sentry.config.a_2.L(comp, 2131951909), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        M_2.a(AppTypography.bodyStrong, AppColors.textPrimary, 0L, null, null, 0L, 0L, null, null, 16777214),
                        comp, 0, 0, 131070)
                    comp.X(-1978808547)
                    // Shown only when price is present and showPrice is true. shifted21 moves
                    // price from slot 8 to slot 1 and trend from slot 9 to slot 2, and
                    // cardAcceptance moves from dirty1 slot 1 to slot 4. 0x30c00 sets slots 3 and
                    // 5 to 6 for the two constant Booleans.
                    if (price != null && showPrice) {
                        F.c_2.d(comp, androidx.compose.foundation.layout.c_2.s(base, 10f))
                        val shifted21 = dirtyAll shr 21
                        A5.d_2.g(null, price, trend, true, cardAcceptance, false, comp,
                            (shifted21 and 0x380) or ((shifted21 and 0x70) or 0x30c00) or ((dirty1 shl 9) and 0xe000), 1)
                    }
                    comp.p(false)
                    comp.p(true)
                    val buttonsRowBase = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
                    val buttonGap = 10f
                    val buttonsRowModifier = androidx.compose.foundation.layout.b_2.n(buttonsRowBase, 0.0f, buttonGap, 0.0f,
                        0.0f, 13)
                    val buttonsRowPolicy = r0_2.a(F.k.g(buttonGap), centerVertically, comp, 6)
                    val buttonsRowKey = comp.P
                    val buttonsRowLocals = comp.m()
                    val buttonsRowMaterialized = m0.a_2.c(comp, buttonsRowModifier)
                    comp.b0()
                    if (comp.O) {
                        comp.l(constructor)
                    } else {
                        comp.l0()
                    }
                    a0.b_2.x(setMeasurePolicy, comp, buttonsRowPolicy)
                    a0.b_2.x(setLocals, comp, buttonsRowLocals)
                    if (comp.O || comp.L() != buttonsRowKey) {
                        te.b_2.t(buttonsRowKey, comp, buttonsRowKey, setCompositeKey)
                    }
                    a0.b_2.x(setModifier, comp, buttonsRowMaterialized)
                    comp.X(-502606198)
                    // Only with a known price: the button is enabled and uses the unselected
                    // colours while feedback is null, and shows loading while feedback is
                    // FeedbackSending.
                    if (price != null) {
                        val noFeedback: Boolean
                        if (viewModel.currentState().feedback == null) {
                            noFeedback = true
                        } else {
                            noFeedback = false
                        }
                        val buttonBackground = if (noFeedback) AppColors.background else AppColors.primary
                        val buttonTint = if (noFeedback) AppColors.primaryContent else AppColors.background
                        val sending = viewModel.currentState().feedback is FeedbackSending
                        if (!(1.0f > 0.0)) {
                            G.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                        comp.X(-1224400529)
                        // Keys are onPositiveFeedbackButtonClick (slot 5), station, productCode
                        // (slot 6), productName (slot 7) and price (slot 8), the values c0_2
                        // captures.
                        val positiveKeysChanged = ((dirtyAll and 0x70000) == 131072) or comp.i(station) or
                            ((dirtyAll and 0x380000) == 1048576) or ((dirtyAll and 0x1c00000) == 8388608) or
                            ((dirtyAll and 0xe000000) == 67108864)
                        var positive = comp.L()
                        if (positiveKeysChanged || positive === a0.k.a) {
                            val lambda = c0_2(onPositiveFeedbackButtonClick, station, productCode, productName, price, 3)
                            comp.i0(lambda)
                            positive = lambda
                        }
                        val onPositiveClick = positive as F9.a_2
                        comp.p(false)
                        ActionIconButton(2131231020, buttonTint, buttonBackground, onPositiveClick, noFeedback, sending,
                            weightElement, comp, 0)
                    }
                    comp.p(false)
                    // feedbackSelected swaps the accent and background colours and is also passed
                    // as the button's enabled argument.
                    val feedbackSelected = viewModel.currentState().feedbackSelected
                    val feedbackTint = if (feedbackSelected) AppColors.accent else AppColors.background
                    val feedbackBackground = if (feedbackSelected) AppColors.background else AppColors.accent
                    val weightValue = 1.0f
                    if (!(1.0f > 0.0)) {
                        G.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weightValue,
                        true)
                    comp.X(-1224400529)
                    val feedbackClickChanged = (dirtyAll and 0xe000) == 16384
                    val feedbackKeysChanged = comp.i(station) or feedbackClickChanged or
                        ((dirtyAll and 0x380000) == 1048576) or ((dirtyAll and 0x1c00000) == 8388608) or
                        ((dirtyAll and 0xe000000) == 67108864)
                    var feedback = comp.L()
                    if (feedbackKeysChanged || feedback === a0.k.a) {
                        feedback = Yc.c_2(onFeedbackButtonClick, station, productCode, productName, price, 0)
                        comp.i0(feedback)
                    }
                    val onFeedbackClick = feedback as F9.a_2
                    comp.p(false)
                    // 196608 (0x30000) sets slot 5, loading, to 6 for the constant false, so
                    // ActionIconButton does not compare it.
                    ActionIconButton(2131231019, feedbackTint, feedbackBackground, onFeedbackClick, feedbackSelected, false,
                        weightElement, comp, 196608)
                    comp.p(true)
                    comp.p(true)
                }
            }
            val scope = comp.t()
            if (scope != null) {
                scope.d = Yc.d_2(modifier, mode, priceReport, station, onFeedbackButtonClick, onPositiveFeedbackButtonClick,
                    productCode, productName, price, trend, showPrice, cardAcceptance, reportCount, viewModel, changed,
                    changed1)
            }
        }

        /**
         * Hosts NavGraphs.map like MainNavHost and passes he.l_2.a a Bd.c_2 wrapper around
         * onNavigateToLocation. The wrapper is rebuilt only when slot 1 holds 4 or nothing is
         * stored.
         */
        @JvmStatic
        fun MapNavHost(showBottomBar: F9.c_2, onNavigateToLocation: F9.c_2, composer: a0.l_2, changed: Int) {
            val comp = composer as q
            comp.Z(2011105658)
            val dirty = (if (comp.i(onNavigateToLocation)) 32 else 16) or changed
            // The skip test looks at bit 0 and slot 1 only; showBottomBar's slot 0 is never filled
            // by a comparison.
            if ((dirty and 0x13) == 18 && comp.B()) {
                comp.R()
            } else {
                val navController: E_2 = i.a_2.o(arrayOf<p2.T_2>(), comp)
                val engine = yf.c_2.I()
                val animationDefaults = V7.c_2.e
                val navHostEngine = he.d_2.P(engine, comp, 5)
                val graph = NavGraphs.map
                val hostModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c,
                    AppColors.background, J_2.a)
                comp.X(5004770)
                val navigateChanged = (dirty and 0x70) == 32
                var navigate = comp.L()
                val empty = a0.k.a
                if (navigateChanged || navigate === empty) {
                    navigate = Bd.c_2(onNavigateToLocation, 0)
                    comp.i0(navigate)
                }
                val onNavigate = navigate as F9.c_2
                comp.p(false)
                he.l_2.a(graph, hostModifier, null, navHostEngine, navController, null, onNavigate, comp, 48, 36)
                comp.X(-1633490746)
                val controllerChanged = comp.i(navController)
                var listener = comp.L()
                if (controllerChanged || listener === empty) {
                    listener = Bd.d_2(navController, showBottomBar, 0)
                    comp.i0(listener)
                }
                val destinationListener = listener as p2.p_2
                comp.p(false)
                navController.b(destinationListener)
            }
            val scope = comp.t()
            if (scope != null) {
                scope.d = Bd.e_2(changed, 0, showBottomBar, onNavigateToLocation)
            }
        }

        /**
         * Shows a dialog through hd.m_2.e with a Bd.h_2 content lambda over state, and passes
         * state.dontShowAgain with onCheckedChange. onDismiss serves as both the dismiss and the
         * cancel handler.
         */
        @JvmStatic
        fun StartDialog(
            state: StartDialogState,
            onStartClick: F9.a_2,
            onDismiss: F9.a_2,
            onCheckedChange: F9.c_2,
            composer: a0.l_2,
            changed: Int
        ) {
            val comp = composer as q
            comp.Z(510060165)
            val dirty = changed or (if (comp.i(state)) 4 else 2) or (if (comp.i(onStartClick)) 32 else 16) or
                (if (comp.i(onDismiss)) 256 else 128) or (if (comp.i(onCheckedChange)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && comp.B()) {
                comp.R()
            } else {
                // The first word covers hd.m_2.e's first ten arguments and the second the next
                // ten. onDismiss moves from slot 2 to slots 3 and 7, onStartClick from slot 1 to
                // slot 5, and the content lambda's slot 2 gets 6. onCheckedChange moves from slot
                // 3 to slot 2 of the second word, the thirteenth argument.
                hd.m_2.e(io.sentry.config.a_2.L(comp, 2131952474), io.sentry.config.a_2.L(comp, 2131952472),
                    i0.d_2.e(-1503199384, Bd.h_2(7, state), comp), onDismiss, io.sentry.config.a_2.L(comp, 2131951726),
                    onStartClick, io.sentry.config.a_2.L(comp, 2131951699), onDismiss, false, false, 2131952471,
                    state.dontShowAgain, onCheckedChange, false, comp,
                    ((dirty shl 3) and 0x1c00) or 0x180 or ((dirty shl 12) and 0x70000) or ((dirty shl 15) and 0x1c00000),
                    (dirty shr 3) and 0x380, 25344)
            }
            val scope = comp.t()
            if (scope != null) {
                scope.d = Cc.f_2(state, onStartClick, onDismiss, onCheckedChange, changed, 11)
            }
        }

        /**
         * Pre-order depth-first search: each node is tested before its children, and the first
         * match in that order wins. A null k ends that branch.
         */
        @JvmStatic
        fun findByIdentity(identity: String, nodes: List<*>): M4.f_2? {
            val size = nodes.size
            for (index in 0 until size) {
                val node = nodes[index] as M4.f_2
                if (node.l == identity) {
                    return node
                }
                val children = node.k as List<*>?
                if (children != null) {
                    val found = findByIdentity(identity, children)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        /** Appends the nodes leading to [identity] to [path]; returns whether it was found. */
        @JvmStatic
        fun collectPath(identity: String, nodes: List<*>, path: ArrayList<Any?>): Boolean {
            val size = nodes.size
            for (index in 0 until size) {
                val node = nodes[index] as M4.f_2
                if (node.l == identity) {
                    path.add(node)
                    return true
                }
                val children = node.k as List<*>?
                if (children != null) {
                    // Only nodes with a non-null k are added before descending, and s9.t_2.O(path)
                    // runs when that subtree fails, before the next sibling. A non-matching node
                    // without children is never added, and the match itself ends up as the last
                    // element.
                    path.add(node)
                    if (collectPath(identity, children, path)) {
                        return true
                    }
                    s9.t_2.O(path)
                }
            }
            return false
        }

        /**
         * Returns true at the first char whose code is 128 or above or for which
         * Character.isLetter holds. "12-34" and the empty string give false, and "a1" gives true.
         */
        @JvmStatic
        fun containsNonAsciiOrLetter(text: String): Boolean {
            for (index in 0 until text.length) {
                val ch = text[index]
                if (ch.code >= 128 || Character.isLetter(ch)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        suspend fun runIgnoringTimeout(onStart: F9.a_2, block: Function2<Any?, Any?, Any?>) {
            try {
                R9.E_2.l(T.i_2(onStart, block, null))
            } catch (e: T.a_2) {
                // A T.a_2 ends the call normally.
            }
        }

        /**
         * Feeds one pointer change to xTracker (tracker.b) and yTracker (tracker.c). tracker.a
         * carries the uptime of the previous event between calls.
         */
        @JvmStatic
        fun addPointerInputChange(tracker: G0.e_2, change: PointerInputChange) {
            val changedToDown = change.changedToDown()
            val yTracker = tracker.c as G0.d_2
            val xTracker = tracker.b as G0.d_2
            // When change.changedToDown() holds, both axis trackers and the stored time are reset before
            // any sample is added, so the trackers start with no history.
            if (changedToDown) {
                s9.m_2.K(xTracker.d, null)
                xTracker.e = 0
                s9.m_2.K(yTracker.d, null)
                yTracker.e = 0
                tracker.a = 0L
            }
            val changedToUp = change.changedToUp()
            val uptime = change.b
            // Historical samples are added before the current position, which keeps the trackers
            // in time order. When change.changedToUp() holds, no position is added at all.
            if (!changedToUp) {
                var history = change.k as List<*>?
                if (history == null) {
                    history = emptyList<Nothing>() as List<*>
                }
                val size = history.size
                for (index in 0 until size) {
                    val historical = history[index] as HistoricalChange
                    val historicalUptime = historical.a
                    val historicalPosition = historical.c
                    // Each packed position is split in two: Float.fromBits of the upper 32 bits
                    // goes to xTracker and of the lower 32 bits to yTracker.
                    xTracker.a(Float.fromBits((historicalPosition shr 32).toInt()), historicalUptime)
                    yTracker.a(Float.fromBits((historicalPosition and 0xffffffffL).toInt()), historicalUptime)
                }
                val position = change.l
                xTracker.a(Float.fromBits((position shr 32).toInt()), uptime)
                yTracker.a(Float.fromBits((position and 0xffffffffL).toInt()), uptime)
            }
            // When change.changedToUp() holds and the uptime is more than 40 past the previous event's,
            // both trackers are cleared, dropping the samples from before the pause.
            if (change.changedToUp() && uptime - tracker.a > 40L) {
                s9.m_2.K(xTracker.d, null)
                xTracker.e = 0
                s9.m_2.K(yTracker.d, null)
                yTracker.e = 0
                tracker.a = 0L
            }
            // Stored last, so the gap test above compares against the previous event. A down at
            // 1000 followed by an up at 1050 clears both trackers, since 1050 − 1000 = 50 > 40.
            tracker.a = uptime
        }

        @JvmStatic
        suspend fun animateTo(state: c3.n_2, target: Any?, velocity: Float) {
            val block = T.d_2(state, velocity, null, 0)
            state.b(target, b0_2.Default, block)
        }

        /**
         * The velocity comes from state.l, which must be a MutableFloatState or the cast throws
         * ClassCastException.
         */
        @JvmStatic
        suspend fun animateToWithCurrentVelocity(state: c3.n_2, target: Enum<*>) {
            animateTo(state, target, (state.l as MutableFloatState).h())
        }

        @JvmStatic
        fun toQualifier(name: String): Z8.c_2 {
            return Z8.c_2(name)
        }

        /**
         * Counts the requests of continuation and all its parents for which b.j.a() is true. Only
         * when that count is non-zero does it query WorkSpec for the already enqueued count, and
         * it throws when the two together exceed configuration.j.
         */
        @JvmStatic
        fun checkContentUriTriggerWorkersLimit(workDatabase: WorkDatabase, configuration: T2.b_2, continuation: U2.p_2) {
            val pending = s9.o_2.z(continuation)
            var enqueuedCount = 0
            var operationCount = 0
            // No visited set is kept, so a continuation reachable through two children is visited,
            // and its requests counted, once per path.
            while (!pending.isEmpty()) {
                val current = s9.t_2.O(pending) as U2.p_2
                val requests = current.d as Iterable<*>
                operationCount += requests.count { (it as T2.A_2).b.j.a() }
                // The continuation's parents (g) are counted too.
                (current.g as List<*>?)?.let { pending.addAll(it) }
            }
            // With nothing to add, the database is not touched.
            if (operationCount != 0) {
                val dao = workDatabase.D()
                var span: ISpan? = null
                val parentSpan = Sentry.getSpan()
                if (parentSpan != null) {
                    // A Sentry child span wraps the query only when a span is already active; it
                    // is finished in the finally, together with cursor.close() and query.b().
                    span = parentSpan.startChild("db.sql.room", "androidx.work.impl.model.WorkSpecDao")
                }
                val queryPool = androidx.room.RoomSQLiteQuery.i
                val query = v2.f_2.a(0,
                    "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)")
                val database: RoomDatabase = dao.b as WorkDatabase_Impl
                database.b()
                val cursor: Cursor = androidx.room.util.query(database, query, false, null)
                try {
                    if (cursor.moveToFirst()) {
                        enqueuedCount = cursor.getInt(0)
                    }
                } finally {
                    cursor.close()
                    if (span != null) {
                        span.finish()
                    }
                    query.b()
                }
                val limit = configuration.j
                // The test is strictly greater: with a limit of 8 and 6 enqueued, adding 2 passes
                // and adding 3 throws.
                if (enqueuedCount + operationCount > limit) {
                    throw IllegalArgumentException(A5.c_2.j(te.b_2.q("Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: ",
                        limit, ";\nalready enqueued count: ", enqueuedCount, ";\ncurrent enqueue operation count: "),
                        operationCount,
                        ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."))
                }
            }
        }

        @JvmStatic
        fun getCollectionElementType(type: Type): Type {
            if (!Collection::class.java.isAssignableFrom(Collection::class.java)) {
                throw IllegalArgumentException()
            }
            // j8.e_2.h resolves type against Collection. A wildcard result is replaced by its
            // first upper bound, a parameterised one yields its first type argument, and any other
            // result gives Object.
            var supertype = j8.e_2.h(type, Collection::class.java,
                j8.e_2.c(type, Collection::class.java, Collection::class.java), LinkedHashSet<Any?>())
            if (supertype is WildcardType) {
                supertype = supertype.upperBounds[0]
            }
            if (supertype is ParameterizedType) {
                return supertype.actualTypeArguments[0]
            }
            return Any::class.java
        }

        @JvmStatic
        fun registerComposable(builder: W7.b_2, destination: Fc.t_2, content: i0.c_2) {
            val engine = f8.e_2.DEFAULT
            // Only the f8.e_2.DEFAULT engine is accepted; any other builder.a throws
            // IllegalStateException before anything is stored.
            if (builder.a != engine) {
                throw IllegalStateException("'composable' can only be called with a 'NavHostEngine'")
            }
            val entry = W7.a_2(content)
            // The entry is stored under destination.d() before the check below. So when builder.c
            // lists anything for destination, the entry is already in builder.b by the time
            // te.b_2.j's result is thrown.
            builder.b.put(destination.d(), entry)
            val list = builder.c.get(destination) as List<*>?
            if (list != null) {
                val iterator = list.iterator()
                if (iterator.hasNext()) {
                    throw te.b_2.j(iterator)
                }
            }
        }
    }
}
