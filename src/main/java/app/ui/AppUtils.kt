/*
 * Gathers UI helpers: five composable functions (a dialog host, an availability legend, two toggle
 * rows and a Column container) and plain helpers for permission and app-op checks, application
 * info, pattern matching, file creation, ViewModel lookup, reflective window lookup, a shadow
 * modifier and DTO-to-domain mapping. The composable functions share one pattern. Each uses
 * changed, checks on its parameters and the composer to decide whether to run its body or call
 * R(). Each then stores a lambda on the scope from t() that calls the same function again with bit
 * 0 of changed set. The two mappers turn ZalriVanDetailsDTO and EVSummaryDTO into domain models,
 * mapping unknown keys to UNKNOWN.
 */
package app.ui

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.charging2.AvailabilityStatus
import app.charging2.ZalriVanDetails
import app.charging2.ZalriVanOwner
import app.charging2.ZalriVanStatus
import app.charging2.ConnectorType
import app.charging2.Contact
import app.charging2.EVConnectorSummary
import app.charging2.EVIdentifier
import app.charging2.EVSummary
import app.charging2.Price
import app.charging2.Tariff
import app.charging2.TariffBase
import app.charging2.TariffElement
import app.charging2.TariffElementType
import app.zalrivan.ZalriVanDetailsDTO
import app.zalrivan.EVSummaryDTO
import app.settings.DropdownIcon
import app.settings.RowStyle
import app.settings.ToggleContent
import app.theme.AppColors
import app.ui.components.AppHelpers
import app.ui3.UiHelpers
import B.T0_2
import com.mapbox.geojson.Point
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.util.Objects
import java.util.UUID
import t0.N_2
import a0.*
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView

public const val DEFAULT_FLAGS_A = 0
public const val DEFAULT_FLAGS_B = 0
public const val DEFAULT_FLAGS_C = 0
public const val DEFAULT_FLAGS_D = 0

/**
 * Shows a dialog built from onDismissRequest, properties and content. The n1.q instance is kept in
 * the composer between calls and is rebuilt only when the view or density check reports true or
 * nothing has been stored yet.
 */
@Suppress("UNCHECKED_CAST")
public fun ShowComposableDialog(
    onDismissRequest: () -> Unit,
    properties: n1.o_2,
    content: i0.c_2,
    composer: a0.l_2,
    changed: Int
) {
    val composerImpl = composer as a0.q
    composerImpl.Z(-2032877254)
    // Each parameter owns a bit slot in dirty: onDismissRequest uses 0x6, properties 0x30 and
    // content 0x180. A slot is filled from a composer check only when the caller left it zero, and
    // the check's result picks the high or low value (4/2, 32/16, 256/128).
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.i(onDismissRequest)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.g(properties)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.i(content)) 256 else 128
    }
    // 0x93 masks bit 0 plus the low bits of the three slots. The second argument is false only
    // when those bits hold exactly 2, 16 and 128 (together 146), for example when all three checks
    // were false and bit 0 is clear.
    if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
        val view = composerImpl.k(LocalView) as View
        val density = composerImpl.k(LocalDensity) as androidx.compose.ui.unit.Density
        val layoutDirection = composerImpl.k(LocalLayoutDirection) as androidx.compose.ui.unit.LayoutDirection
        val compositionContext = a0.b_2.v(composerImpl)
        val currentContent = a0.b_2.w(content, composerImpl)
        val dialogId = i3.n_2.q(arrayOf<Any>(), null, n1.c_2.e, composerImpl, 3072, 6) as UUID
        val invalid = composerImpl.g(view) or composerImpl.g(density)
        var cachedDialog = composerImpl.L()
        val empty = a0.k.a
        // The new dialog's layout gets the parent composition context and the wrapped content
        // before v is set and c() is called. The instance is then stored with i0, so later passes
        // read it back instead of `empty`.
        if (invalid || cachedDialog === empty) {
            val newDialog = n1.q(onDismissRequest, properties, view, layoutDirection, density, dialogId)
            cachedDialog = newDialog
            val wrappedContent = T0_2(21, currentContent)
            val dialogContent = i0.c_2(488261145, wrappedContent, true)
            val dialogLayout = newDialog.g
            dialogLayout.setParentCompositionContext(compositionContext)
            dialogLayout.j.setValue(dialogContent)
            dialogLayout.v = true
            dialogLayout.c()
            composerImpl.i0(cachedDialog)
        }
        val dialog = cachedDialog as n1.q
        val dialogChanged = composerImpl.i(dialog)
        var disposableEffect = composerImpl.L()
        // The value handed to a0.b_2.c is recreated only when the dialog check reports true or
        // nothing is stored, so it stays tied to the current dialog instance.
        if (dialogChanged || disposableEffect === empty) {
            disposableEffect = n1.a_2(dialog, 0)
            composerImpl.i0(disposableEffect)
        }
        a0.b_2.c(dialog, disposableEffect as Function1<Any?, Any?>, composerImpl)
        // Non-short-circuit: every changed-check is recorded by the composer
        val updateInvalid = composerImpl.i(dialog) or ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or
            composerImpl.g(layoutDirection)
        // (dirty and 0xe) == 4 and (dirty and 0x70) == 32 catch a flagged onDismissRequest or
        // properties from the slots above. The D4.v_2 lambda is therefore recreated whenever the
        // callback, properties, dialog or layout direction changes.
        var sideEffect = composerImpl.L()
        if (updateInvalid || sideEffect === empty) {
            sideEffect = D4.v_2(dialog, onDismissRequest, properties, layoutDirection, 2)
            composerImpl.i0(sideEffect)
        }
        a0.b_2.h(sideEffect as () -> Unit, composerImpl)
    } else {
        composerImpl.R()
    }
    // The stored lambda re-invokes this function with the same arguments. Or-ing 1 into changed
    // sets bit 0, which that call passes as the first argument of O.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { updatedComposer: a0.l_2, _: Int ->
            ShowComposableDialog(onDismissRequest, properties, content, updatedComposer, changed or 1)
        }
    }
}

/**
 * Emits one layout node holding four legend entries in a fixed order (available, unavailable,
 * unknown, other), followed by one more call on a 16-unit modifier. With no parameters, the only
 * way to reach R() is changed being 0 while B() returns true.
 */
public fun availabilityOptions(composer: a0.l_2, changed: Int) {
    val composerImpl = composer as a0.q
    composerImpl.Z(1775917813)
    if (changed == 0 && composerImpl.B()) {
        composerImpl.R()
    } else {
        val modifier = m0.p_2.a
        val measurePolicy = F.w_2.a(F.k.c, m0.c_2.u, composerImpl, 0)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = m0.a_2.c(composerImpl, modifier)
        val nodeFactory = L0.i_2.b
        composerImpl.b0()
        // The O flag chooses between creating the node from nodeFactory and the l0() path. The
        // measure policy, local map, key hash and modifier are then passed on in that order.
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        a0.b_2.x(L0.i_2.f, composerImpl, measurePolicy)
        a0.b_2.x(L0.i_2.e, composerImpl, localMap)
        val setCompositeKeyHash = L0.i_2.g
        // The key-hash setter runs when O is true or the value read back from the composer differs
        // from compositeKeyHash.
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            te.b_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        a0.b_2.x(L0.i_2.d, composerImpl, materializedModifier)
        UiHelpers.legendItem(2131952090, AvailabilityStatus.AVAILABLE.color, 0.0f, null, false, composerImpl, 48, 28)
        // Only the UNAVAILABLE entry passes true in the fifth position, and its trailing flag
        // arguments differ to match (24624/12 instead of 48/28).
        UiHelpers.legendItem(2131952091, AvailabilityStatus.UNAVAILABLE.color, 0.0f, null, true, composerImpl, 24624, 12)
        UiHelpers.legendItem(2131952092, AvailabilityStatus.UNKNOWN.color, 0.0f, null, false, composerImpl, 48, 28)
        UiHelpers.legendItem(2131952094, AppColors.legendOther, 0.0f, null, false, composerImpl, 48, 28)
        F.c_2.d(composerImpl, androidx.compose.foundation.layout.c_2.f(modifier, 16))
        composerImpl.p(true)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { updatedComposer: a0.l_2, _: Int -> availabilityOptions(updatedComposer, changed or 1) }
    }
}

/**
 * Renders a DROPDOWN-style toggle row with fixed icon and label ids and DropdownIcon.content as
 * trailing content. Unlike ShowComposableDialog, both slots of dirty are always filled from
 * composer checks, whatever changed holds.
 */
public fun dropdownCheckbox(checkbox: Boolean, onCheckedChange: (Boolean) -> Unit, composer: a0.l_2, changed: Int) {
    val composerImpl = composer as a0.q
    composerImpl.Z(-987199481)
    val dirty = (if (composerImpl.h(checkbox)) 4 else 2) or changed or (if (composerImpl.i(onCheckedChange)) 32 else 16)
    // 0x13 covers bit 0 and the low bits of both slots. The value 18 (2 + 16) means both checks
    // were false and bit 0 is clear, and only then is B() consulted for the R() path.
    if ((dirty and 0x13) == 18 && composerImpl.B()) {
        composerImpl.R()
    } else {
        val rowStyle = RowStyle.DROPDOWN
        val modifier = androidx.compose.foundation.layout.b_2.n(m0.p_2.a, 0.0f, 0.0f, 0.0f, 16, 7)
        val trailingContent = DropdownIcon.content
        // Shifting by 12 moves the checkbox slot (0x6) into 0xe000 and the callback slot (0x70)
        // into 0x70000, the slots of toggleRow's fifth and sixth arguments. For example, a
        // checkbox value of 4 becomes 0x4000. The constant 0x180036 fills the slots of the other
        // arguments.
        val shiftedDirty = dirty shl 12
        AppHelpers.toggleRow(
            modifier,
            rowStyle,
            2131231001,
            2131952093,
            checkbox,
            onCheckedChange,
            trailingContent,
            composerImpl,
            (0xe000 and shiftedDirty) or 0x180036 or (shiftedDirty and 0x70000),
            0
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { updatedComposer: a0.l_2, _: Int ->
            dropdownCheckbox(checkbox, onCheckedChange, updatedComposer, changed or 1)
        }
    }
}

/**
 * Uses the same dirty and R() logic as dropdownCheckbox, but its content is a ToggleContent
 * holding the callback and current state. That content is wrapped under a fixed key and handed on
 * with flags 48 and 1.
 */
public fun longTermParkingEmailCheckbox(
    checkbox: Boolean,
    onLongTermParkingEmailCheckedChange: (Boolean) -> Unit,
    composer: a0.l_2,
    changed: Int
) {
    val composerImpl = composer as a0.q
    composerImpl.Z(-1416571613)
    val dirty = (if (composerImpl.h(checkbox)) 4 else 2) or changed or
        (if (composerImpl.i(onLongTermParkingEmailCheckedChange)) 32 else 16)
    if ((dirty and 0x13) == 18 && composerImpl.B()) {
        composerImpl.R()
    } else {
        com.bumptech.glide.c_2.l(
            null,
            i0.d_2.e(-115097011, ToggleContent(2, onLongTermParkingEmailCheckedChange, checkbox), composerImpl),
            composerImpl,
            48,
            1
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { updatedComposer: a0.l_2, _: Int ->
            longTermParkingEmailCheckbox(checkbox, onLongTermParkingEmailCheckedChange, updatedComposer, changed or 1)
        }
    }
}

/**
 * Lays out content inside one node with measure policy n1.d_2.b, using the same node setup as
 * availabilityOptions. The modifier uses slot 0x6 and content uses slot 0x30, each filled from a
 * check only when the caller left it zero.
 */
public fun Column(
    modifier: m0.s_2,
    content: (a0.l_2, Int) -> Unit,
    composer: a0.l_2,
    changed: Int
) {
    val composerImpl = composer as a0.q
    composerImpl.Z(-1177876616)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.i(content)) 32 else 16
    }
    if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
        val measurePolicy = n1.d_2.b
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = m0.a_2.c(composerImpl, modifier)
        val nodeFactory = L0.i_2.b
        // Only the content slot survives this arithmetic. After the shift by 6 and the 0x380 mask,
        // reading back with shr 6 and 0xe yields (dirty shr 3) and 0xe. For example, a content
        // slot of 32 gives 4 and 16 gives 2, so content receives its own state in its first slot.
        val contentFlags =
            (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
        composerImpl.b0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        a0.b_2.x(L0.i_2.f, composerImpl, measurePolicy)
        a0.b_2.x(L0.i_2.e, composerImpl, localMap)
        val setCompositeKeyHash = L0.i_2.g
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            te.b_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        a0.b_2.x(L0.i_2.d, composerImpl, materializedModifier)
        content(composerImpl, (contentFlags shr 6) and 0xe)
        composerImpl.p(true)
    } else {
        composerImpl.R()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = { updatedComposer: a0.l_2, _: Int -> Column(modifier, content, updatedComposer, changed or 1) }
    }
}

/**
 * Uses the ApplicationInfoFlags overload from API 33 on and the int overload below it, passing the
 * same flag value 128 either way.
 */
public fun getApplicationInfoCompat(packageManager: PackageManager, packageName: String): ApplicationInfo {
    if (Build.VERSION.SDK_INT >= 33) {
        return packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(128))
    }
    return packageManager.getApplicationInfo(packageName, 128)
}

/**
 * Returns 0 when the permission is granted and either has no app op or its op mode is 0. Returns
 * -2 when it is granted but the mode is anything else. Returns -1 when checkPermission denies it
 * or no package exists for the uid.
 */
public fun checkPermissionWithAppOps(context: Context, permission: String): Int {
    val pid = Process.myPid()
    val uid = Process.myUid()
    var packageName: String? = context.packageName
    if (context.checkPermission(permission, pid, uid) != -1) {
        // A permission with no mapped app op stops here and counts as granted.
        val op = AppOpsManager.permissionToOp(permission)
        if (op != null) {
            // packageName starts as context.packageName. Only when that is null is the first
            // package registered for the uid used, and an empty or null list returns -1.
            if (packageName == null) {
                val packagesForUid = context.packageManager.getPackagesForUid(uid)
                if (packagesForUid == null || packagesForUid.size <= 0) {
                    return -1
                }
                packageName = packagesForUid[0]
            }
            val mode: Int
            if (Process.myUid() == uid && Objects.equals(context.packageName, packageName)) {
                // On API 29 and later, the op is first checked for the Binder calling uid. Only if
                // that gives 0 is it checked again for this process's uid with the package from
                // y1.g_2.a. A missing AppOpsManager counts as mode 1 and so leads to -2.
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                    val callingUid = Binder.getCallingUid()
                    var result = if (appOpsManager == null) 1 else appOpsManager.checkOpNoThrow(op, callingUid, packageName)
                    if (result == 0) {
                        val opPackageName = y1.g_2.a(context)
                        result = if (appOpsManager != null) appOpsManager.checkOpNoThrow(op, uid, opPackageName) else 1
                    }
                    mode = result
                } else {
                    // Below API 29, and when the uid and package test fails, noteProxyOpNoThrow
                    // supplies the mode instead.
                    mode = context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(op, packageName)
                }
            } else {
                mode = context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(op, packageName)
            }
            if (mode != 0) {
                return -2
            }
        }
        return 0
    }
    return -1
}

/**
 * @param input The string to check
 * @param patterns List of patterns (can be regex or plain text)
 * @return true if any pattern matches the input
 */
public fun matchesAnyPattern(input: String, patterns: List<String>): Boolean {
    // Each pattern is tried first as a plain substring, then as a regex that must match the whole
    // input. A pattern that fails to compile is skipped. For input "abc", "b" matches as a
    // substring, "a.c" matches as a regex, "b." matches neither and "[" is skipped. An empty
    // pattern is contained in every string, so it makes any input match. An empty list returns
    // false.
    if (!patterns.isEmpty()) {
        for (pattern in patterns) {
            if (!input.contains(pattern)) {
                try {
                    if (!Regex(pattern).matches(input)) {
                        continue
                    }
                } catch (e: Exception) {
                    continue
                }
            }
            return true
        }
    }
    return false
}

@Throws(IOException::class)
public fun ensureFileExists(file: File) {
    // Only a missing file is touched. Parent directories are created first and the mkdirs result
    // is ignored, so a failure there shows up as the IOException from createNewFile. A path with
    // no parent skips mkdirs.
    if (!file.exists()) {
        file.parentFile?.mkdirs()
        file.createNewFile()
    }
}

public fun enumEntries(entries: Array<Enum<*>>): y9.b_2 {
    return y9.b_2(entries)
}

public fun getViewModel(
    owner: ViewModelStoreOwner,
    modelClass: kotlin.jvm.internal.f_2,
    factory: q8.f_2?,
    extras: l2.b_2
): ViewModel {
    // An explicit factory is used first, then the owner's default factory when it has one;
    // otherwise c6.e_2.c builds the provider.
    val provider = if (factory != null) {
        ViewModelProvider(owner.viewModelStore, factory, extras)
    } else if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
        ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
    } else {
        c6.e_2.c(owner, null, 6)
    }
    // Classes without a qualified name, such as local or anonymous ones, are rejected before a key
    // is built. The key depends only on the class name, so calls for one class on one owner use
    // the same key whatever factory is passed.
    val qualifiedName = modelClass.c()
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName)
    return (provider.a as c3.g_2).x(modelClass, key)
}

public fun getViewModelByClass(
    modelClass: Class<*>,
    owner: ViewModelStoreOwner,
    factory: q8.f_2?,
    extras: l2.b_2,
    composer: a0.l_2
): ViewModel {
    return getViewModel(owner, kotlin.jvm.internal.y_2.a(modelClass), factory, extras)
}

public fun getWindow(view: View): Window? {
    // The class and the field come from Lazy values, resolved once on first access. Null is
    // returned when either did not resolve or the root view is not an instance of that class;
    // otherwise the field value is cast to Window.
    val rootView = view.rootView
    val decorViewClass = (io.sentry.android.replay.A_2.a as Lazy<*>).value as Class<*>?
    if (decorViewClass != null && decorViewClass.isInstance(rootView)) {
        val windowField = (io.sentry.android.replay.A_2.b as Lazy<*>).value as Field?
        if (windowField != null) {
            return windowField.get(rootView) as Window
        }
    }
    return null
}

public fun shadow(
    modifier: m0.s_2,
    elevation: Float,
    shape: N_2,
    clip: Boolean,
    mask: Int
): m0.s_2 {
    var clipToShape = clip
    // Default for clip: clip whenever there is a positive elevation
    if ((mask and 4) != 0) {
        clipToShape = elevation.compareTo(0f) > 0
    }
    val shadowColor = t0.x_2.a
    // With no positive elevation and no clipping, the modifier is returned unchanged. For example,
    // elevation 0 with mask bit 4 gives clip false and no change, while elevation 8 with bit 4 set
    // clips and adds the shadow element. The same color value fills both color arguments.
    if (elevation.compareTo(0f) <= 0 && !clipToShape) {
        return modifier
    }
    return modifier.f(ShadowGraphicsLayerElement(elevation, shape, clipToShape, shadowColor, shadowColor))
}

public fun toMapFeature(dto: ZalriVanDetailsDTO): ZalriVanDetails? {
    val geometry = dto.geometry
    // Coordinates are read as [longitude, latitude], the order Point.fromLngLat takes. Values past
    // the second are ignored, and fewer than two values give null instead of a feature.
    if (geometry.coordinates.size >= 2) {
        val coordinates = geometry.coordinates
        val point = Point.fromLngLat((coordinates[0] as Number).toDouble(), (coordinates[1] as Number).toDouble())
        val ownerDto = dto.owner
        val owner = if (ownerDto != null) ZalriVanOwner(ownerDto.name) else null
        val contactDto = dto.contact
        val contact = if (contactDto != null) {
            // For example, "(012) 345-67" becomes "01234567". A null phone number still yields
            // Contact(null), while a null contact yields no Contact.
            val phoneNumber = contactDto.phoneNumber
            // Strip whitespace and formatting characters from the phone number
            val cleanedPhoneNumber = phoneNumber?.replace(Regex("\\s"), "")
                ?.replace("[", "")
                ?.replace("]", "")
                ?.replace("(", "")
                ?.replace(")", "")
                ?.replace("-", "")
            Contact(cleanedPhoneNumber)
        } else {
            null
        }
        val tariffDto = dto.tariff
        val baseDto = tariffDto.base
        val basePriceDto = baseDto.price
        val basePrice = Price(
            basePriceDto.startFee,
            basePriceDto.energyFee,
            basePriceDto.timeFee,
            basePriceDto.parkingFee,
            basePriceDto.idleFee,
            basePriceDto.minimumFee,
            basePriceDto.maximumFee,
            basePriceDto.vatPercentage,
            basePriceDto.decimals
        )
        val base = TariffBase(basePrice, baseDto.stepSize, baseDto.includesVat)
        // Each element's type string is matched against TariffElementType keys. Elements with an
        // unmatched type, or one mapping to UNKNOWN, are dropped, while the base tariff is always
        // kept.
        val elements = tariffDto.elements.map { elementDto ->
            val priceDto = elementDto.price
            val price = Price(
                priceDto.startFee,
                priceDto.energyFee,
                priceDto.timeFee,
                priceDto.parkingFee,
                priceDto.idleFee,
                priceDto.minimumFee,
                priceDto.maximumFee,
                priceDto.vatPercentage,
                priceDto.decimals
            )
            val type = TariffElementType.entries.firstOrNull { it.key == elementDto.type } ?: TariffElementType.UNKNOWN
            TariffElement(price, type, elementDto.quantity, elementDto.stepSize, elementDto.description, elementDto.includesVat)
        }.filter { it.type != TariffElementType.UNKNOWN }
        val tariff = Tariff(base, elements)
        return ZalriVanDetails(
            dto.id,
            point,
            dto.isPublic,
            dto.name,
            dto.address,
            dto.city,
            owner,
            contact,
            tariff,
            dto.isFavorite
        )
    }
    return null
}

public fun toDomainModel(dto: EVSummaryDTO): EVSummary {
    val identifier = EVIdentifier(dto.identifier.value)
    // Unknown status and connector type strings fall back to UNKNOWN but are kept, unlike tariff
    // elements in toMapFeature, so every connector keeps its power and count.
    val status = ZalriVanStatus.entries.firstOrNull { it.key == dto.status } ?: ZalriVanStatus.UNKNOWN
    val connectors = dto.connectors.map { connectorDto ->
        val type = ConnectorType.entries.firstOrNull { it.key == connectorDto.type } ?: ConnectorType.UNKNOWN
        EVConnectorSummary(type, connectorDto.power, connectorDto.count)
    }
    return EVSummary(identifier, status, connectors)
}
