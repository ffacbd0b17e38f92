/*
 * Collects static helpers in the companion of an abstract class whose subclasses only supply
 * onFailure and onWorkItem. Most of the code builds UI through a0.q composers. mapScreen lays out
 * the map overlay and calls quickFilterBar; vehicleSelectionSheet, vehicleSheetContent and
 * vehicleRow nest from sheet down to one row; topBar builds an app bar. Each of these computes
 * change bits from its arguments, takes composer.R() instead of its body when every composer check
 * returned false and composer.B() holds, and ends by storing its arguments in composer.t()'s
 * scope. The rest are independent utilities: JSON path text, text-style defaults, model
 * conversions, inbox broadcasts, recursive work updates, path-data parsing, a character tree, and
 * drawable and handler loading on older API levels. The only shared mutable state is two companion
 * flags, which this code only ever sets to false.
 */
package io.sentry.config

import addvehicle.AddVehicleLinkContent
import alerts.Alerts
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.node.DelegatableNode
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import biometric.BiometricErrorAction
import brands.BrandLogos
import app.ui.compose.ButtonStyle
import callbacks.PairedAction
import camera.CenterCameraCallback
import com.mapbox.geojson.Point
import com.smartlook.android.core.api.extension.ModifierExtKt
import dates.DateUtils
import db.PlaceRecord
import dialogs.CallbackAction
import errors.ErrorInfo
import filteractions.CollapseFiltersReference
import filterclicks.QuickFilterClickReference
import filters.PendingFilter
import filters.QuickFilter
import formatting.PriceFormatter
import handlers.CombinedAction
import highlight.HighlightScope
import highlight.RectangleHighlight
import java.lang.reflect.InvocationTargetException
import java.time.Duration
import java.util.Locale
import links.LinkClickListener
import login.ForgotPasswordContent
import login.LoginScreenRecompose
import login.LoginState
import login.PasswordToggleContent
import logos.LogoSize
import map.MapAction
import map.MapAnalyticsEventsViewModel
import map.MapPrompt
import map.MapValueCallback
import map.MapViewModel
import map.OverlaySlot
import map.SheetMode
import mapoverlay.BottomPanelContent
import mapoverlay.DialogAction
import mapoverlay.FeatureHighlightAction
import mapoverlay.FeaturePanelContent
import mapoverlay.MapOverlayRecompose
import mapoverlay.NavigateToFeatureCallback
import mapoverlay.NavigatorAction
import mapoverlay.SearchFocusAction
import mapoverlay.SearchQueryCallback
import mapoverlay.SearchSettingCallback
import model.Progress
import model.ProgressStatus
import account.model.Vehicle
import navigation.Navigator
import places.Place
import app.charging2.Tariff
import pricing.TariffType
import quickfilters.QuickFilterBarContent
import quickfilters.QuickFilterBarRecompose
import re.notifica.inbox.NotificareInboxSystemReceiver
import re.notifica.models.NotificareNotification
import remote.ProgressRecord
import search.SearchViewModel
import sessions.Session
import stored.StoredPlace
import app.theme.AppColors
import theme.AppTypography
import topbar.NavigationIconContent
import topbar.TitleContent
import topbar.TopBarRecompose
import tracking.TrackingAction
import vehiclerow.VehicleRowRecompose
import vehiclesheet.VehicleRadioContent
import vehiclesheet.VehicleSheetContent
import vehiclesheet.VehicleSheetRecompose
import zoom.ZoomHintContent
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import a0.*
import W0.a
import t0.h
import t0.a
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.activity.compose.BackHandler
import m0.compose
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import kotlinx.serialization.KSerializer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

abstract class ComposeUiUtils {

    abstract fun onFailure(error: Throwable)

    abstract fun onWorkItem(item: c3.g_2)

    companion object {
        const val DEFAULT_LAYOUT_FLAG: Int = 0

        // Starts true. getDrawableCompat sets it to false after the first NoClassDefFoundError
        // from loadThemedDrawable, and from then on goes straight to the Resources.getDrawable
        // lookup. @Volatile makes that change visible to other threads without locking.
        @JvmField
        @Volatile
        var drawableResourcesAvailable: Boolean = true

        // Starts true. suppressLayoutCompat clears it when M2.C_2.b throws NoSuchMethodError below
        // API 29, so every later call on such a device returns without trying again.
        @JvmField
        var suppressLayoutAvailable: Boolean = true

        const val NO_FLAGS: Int = 0

        // Renders the first depth stack entries as a path starting with "$". Scopes 1 and 2 append
        // [indices[i]]. Scopes 3, 4 and 5 append '.' plus names[i], or just the dot when the name
        // is null. Any other scope adds nothing. Example: depth 2, scopes [3, 1], names ["items",
        // null], indices [0, 2] gives "$.items[2]". Depth 0 returns "$". Each array needs at least
        // depth entries or the index throws.
        @JvmStatic
        fun jsonPath(depth: Int, scopes: IntArray, names: Array<String?>, indices: IntArray): String {
            val builder = StringBuilder("$")
            for (index in 0 until depth) {
                val scope = scopes[index]
                if (scope != 1 && scope != 2) {
                    if (scope == 3 || scope == 4 || scope == 5) {
                        builder.append('.')
                        val name = names[index]
                        if (name != null) {
                            builder.append(name)
                        }
                    }
                } else {
                    builder.append('[')
                    builder.append(indices[index])
                    builder.append(']')
                }
            }
            return builder.toString()
        }

        // True when either test accepts the character. U+00A0 counts because Character.isSpaceChar
        // accepts it, even though Character.isWhitespace rejects it. Tab and newline count because
        // isWhitespace accepts them, even though isSpaceChar does not.
        @JvmStatic
        fun isWhitespaceChar(char: Char): Boolean =
            Character.isWhitespace(char) || Character.isSpaceChar(char)

        // With a null theme, the lookup runs on context unchanged. Otherwise context is wrapped in
        // an l.c_2 whose b is set to the theme and on which a() is applied with the theme's own
        // resources configuration; i.b_2.o then resolves id against that wrapper.
        // getDrawableCompat calls this first and catches what it throws.
        @JvmStatic
        fun loadThemedDrawable(context: Context, id: Int, theme: Resources.Theme?): Drawable? {
            var themedContext = context
            if (theme != null) {
                val wrapper = l.c_2(context)
                wrapper.b = theme
                wrapper.a(theme.resources.configuration)
                themedContext = wrapper
            }
            return i.b_2.o(themedContext, id)
        }

        // Sends an explicit broadcast to NotificareInboxSystemReceiver, using the context from
        // sf.k.k(), with the MarkItemAsRead action and the message's inbox item id as an extra.
        // When x is null, the method only logs and sends nothing. Failures never escape this
        // method.
        @JvmStatic
        fun markInboxItemAsRead(message: hg.e_2) {
            val inboxItemId = message.x
            // x is read as the inbox item id. Both this method and notifyInboxNotificationReceived
            // stop here with the same log line when it is missing.
            if (inboxItemId == null) {
                fg.a_2.a.a("Received a remote message without an inbox item id. Inbox functionality is disabled.", null)
                return
            }
            try {
                val intent = Intent(sf.k.k(), NotificareInboxSystemReceiver::class.java)
                intent.action = "re.notifica.inbox.intent.action.MarkItemAsRead"
                intent.putExtra("re.notifica.inbox.intent.extra.InboxItemId", inboxItemId)
                sf.k.k().sendBroadcast(intent)
            } catch (e: Exception) {
                // Only ClassNotFoundException gets the module-absent message, logged with no
                // exception attached. Every other Exception, including one thrown by
                // sendBroadcast, is logged with the exception attached.
                if (e is ClassNotFoundException) {
                    fg.a_2.a.a(
                        "The inbox module is not available. Please include it if you want to leverage the inbox capabilities.",
                        null,
                    )
                } else {
                    fg.a_2.a.a("Failed to send an inbox broadcast.", e)
                }
            }
        }

        // Removes every '-' and keeps all other characters; for example, "123e4567-e89b" becomes
        // "123e4567e89b". A string without dashes comes back equal.
        @JvmStatic
        fun String.removeDashes(): String = replace("-", "")

        // Returns a new style in which each unset span and paragraph field is replaced by a
        // default, with text direction resolved against direction. Unset is detected field by
        // field: null references, a colour equal to h1.n_2.a, packed longs whose bits 32 to 39 are
        // all zero, a background equal to 16L, and Int.MIN_VALUE or 0 for the int-coded paragraph
        // fields. style.c is passed through unchanged.
        @JvmStatic
        fun mergeTextStyle(style: W0.M_2, direction: androidx.compose.ui.unit.LayoutDirection): W0.M_2 {
            val spanStyle = style.a
            val foreground = if (spanStyle.a == h1.n_2.a) W0.F_2.d else spanStyle.a
            // The mask 0xff00000000L keeps bits 32 to 39. A value with all of them zero is
            // replaced by W0.F_2.a; any other value is kept, whatever its low 32 bits hold.
            // letterSpacing and lineHeight use the same test.
            val fontSize = if ((spanStyle.b and 0xff00000000L) == 0L) W0.F_2.a else spanStyle.b
            val fontWeight = spanStyle.c ?: androidx.compose.ui.text.font.FontWeight.Normal
            // Missing style, synthesis and baseline shift become fixed values before conversion: a
            // null style gives 0, a null synthesis gives 65535, and a null baseline shift gives
            // 0.0F.
            val fontStyle = a1.o_2(spanStyle.d?.a ?: 0)
            val fontSynthesis = a1.p_2(spanStyle.e?.a ?: 65535)
            val fontFamily = spanStyle.f ?: a1.i_2.a
            val fontFeatureSettings = spanStyle.g ?: ""
            var letterSpacing = spanStyle.h
            if ((letterSpacing and 0xff00000000L) == 0L) {
                letterSpacing = W0.F_2.b
            }
            val baselineShift = h1.a_2(spanStyle.i?.a ?: 0.0F)
            val geometricTransform = spanStyle.j ?: h1.q.c
            // When the span has no locale list, the platform default is converted and cached in
            // d1.c_2.a. Repeated merges under an unchanged default LocaleList then reuse one
            // d1.b_2 instead of building a new list each time.
            var localeList: d1.b_2? = spanStyle.k
            if (localeList == null) {
                val cache: F8.c_2 = d1.c_2.a
                val platformLocales = LocaleList.getDefault()
                // Holding the lock on cache.d makes reading and replacing the pair cache.b and
                // cache.c one step. A thread therefore never sees a list built for one LocaleList
                // stored next to a different LocaleList.
                synchronized(cache.d as ca.n_2) {
                    localeList = cache.c as d1.b_2?
                    if (localeList == null || platformLocales !== cache.b as LocaleList?) {
                        val size = platformLocales.size()
                        val locales = ArrayList<d1.a_2>(size)
                        for (index in 0 until size) {
                            val locale: Locale = platformLocales.get(index)
                            locales.add(d1.a_2(locale))
                        }
                        localeList = d1.b_2(locales)
                        cache.b = platformLocales
                        cache.c = localeList
                    }
                }
            }
            // A background equal to 16L is replaced by W0.F_2.c; every other value, including 0,
            // is kept.
            val background = if (spanStyle.l == 16L) W0.F_2.c else spanStyle.l
            val decoration = spanStyle.m ?: h1.l_2.b
            val shadow = spanStyle.n ?: t0.M_2.d
            val drawStyle = spanStyle.p ?: v0.g_2.a
            val mergedSpan = W0.E_2(
                foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, geometricTransform, localeList, background, decoration, shadow,
                spanStyle.o, drawStyle,
            )
            val paragraph = style.b
            var textAlign = paragraph.a
            // Int.MIN_VALUE marks an unset alignment and becomes 5.
            if (textAlign == Int.MIN_VALUE) {
                textAlign = 5
            }
            var textDirection = paragraph.b
            // Code 3 and Int.MIN_VALUE are both resolved from the layout direction. Code 3 becomes
            // 4 for Ltr (ordinal 0) and 5 for Rtl (ordinal 1); Int.MIN_VALUE becomes 1 for Ltr and
            // 2 for Rtl. Any other code is kept. The else branches throw only for an ordinal other
            // than 0 or 1.
            if (textDirection == 3) {
                textDirection = when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw NoWhenBranchMatchedException()
                }
            } else if (textDirection == Int.MIN_VALUE) {
                textDirection = when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Same bits 32 to 39 test as fontSize: a line height with those bits all zero falls
            // back to W0.v_2.a.
            val lineHeight = if ((paragraph.c and 0xff00000000L) == 0L) W0.v_2.a else paragraph.c
            val textIndent = paragraph.d ?: h1.r_2.c
            // A line break of 0 becomes h1.e_2.b, and hyphens of Int.MIN_VALUE becomes 1.
            // paragraph.e and paragraph.f go into the new paragraph style untouched.
            val lineBreak = if (paragraph.g == 0) h1.e_2.b else paragraph.g
            val hyphens = if (paragraph.h == Int.MIN_VALUE) 1 else paragraph.h
            val textMotion = paragraph.i ?: h1.t_2.c
            val mergedParagraph = W0.u_2(
                textAlign, textDirection, lineHeight, textIndent, paragraph.e, paragraph.f, lineBreak, hyphens,
                textMotion,
            )
            // The result is a new W0.M_2 built from the two merged parts, even when nothing in
            // style was unset.
            return W0.M_2(mergedSpan, mergedParagraph, style.c)
        }

        // Passes builder.c a new ea.c_2 wrapping a new ca.F_2. Each call builds fresh instances,
        // so calling it twice hands over two distinct objects.
        @JvmStatic
        fun installDefault(builder: ca.e_2) {
            builder.c(ea.c_2(ca.F_2()))
        }

        // From API 29 on, M2.C_2.b is called directly. Below that, it is tried only while
        // suppressLayoutAvailable is true. The first NoSuchMethodError clears the flag and is
        // swallowed, so later calls do nothing on that device. Any other throwable still
        // propagates.
        @JvmStatic
        fun suppressLayoutCompat(group: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                M2.C_2.b(group, suppress)
                return
            }
            if (suppressLayoutAvailable) {
                try {
                    M2.C_2.b(group, suppress)
                } catch (error: NoSuchMethodError) {
                    suppressLayoutAvailable = false
                }
            }
        }

        // Point.fromLngLat takes longitude first, so the stored latitude and longitude are handed
        // over in that order. id, name and address pass through as they are.
        @JvmStatic
        fun StoredPlace.toPlace(): Place {
            val point = Point.fromLngLat(longitude, latitude)
            return Place(id, name, address, point)
        }

        // coordinates is read as [longitude, latitude], matching the argument order of
        // Point.fromLngLat. It needs at least two entries, and both must be Number instances; any
        // boxed numeric type works, so an Integer 5 becomes 5.0. Otherwise the index or the cast
        // throws.
        @JvmStatic
        fun PlaceRecord.toMapPlace(): Place {
            val point = Point.fromLngLat(
                (coordinates[0] as Number).toDouble(),
                (coordinates[1] as Number).toDouble(),
            )
            return Place(id, name, address, point)
        }

        // Status matches exactly and is case-sensitive. Only "COMPLETED", "IN_PROGRESS" and
        // "NOT_STARTED" map to their constants. Any other string, for example "completed" or an
        // empty one, gives ProgressStatus.UNKNOWN instead of failing. The other fields are copied
        // in order.
        @JvmStatic
        fun ProgressRecord.toProgress(): Progress {
            val progressStatus = when (status) {
                "COMPLETED" -> ProgressStatus.COMPLETED
                "IN_PROGRESS" -> ProgressStatus.IN_PROGRESS
                "NOT_STARTED" -> ProgressStatus.NOT_STARTED
                else -> ProgressStatus.UNKNOWN
            }
            return Progress(id, title, subtitle, text, note, progressStatus)
        }

        // Encodes with the default kotlinx.serialization Json configuration and Session's
        // generated serializer. The cast to KSerializer lets that serializer be passed as the
        // first argument of encodeToString.
        @JvmStatic
        fun Session.toJsonString(): String =
            kotlinx.serialization.json.Json.encodeToString(Session.serializer() as KSerializer, this)

        // Composes the whole map overlay inside one full-size box, driven by
        // viewModel.currentState(). The box holds an optional banner, a top-end column with the
        // quick filter bar and an icon button, animated feature, zoom-hint and search-area panels,
        // the search field, and a bottom column. A series of conditional dialogs follows. A
        // SearchViewModel is looked up inside the call, not passed in. Every callback is stored
        // through composer.i0, and is rebuilt only when the slot holds a0.k.a or a composer check
        // on one of its captured inputs returns true.
        @JvmStatic
        fun HighlightScope.mapScreen(
            viewModel: MapViewModel,
            mapAnalyticsEventsViewModel: MapAnalyticsEventsViewModel,
            onNavigateToFeature: (Any?) -> Unit,
            navigator: Navigator?,
            vehiclesEnabled: Boolean,
            onZoom: (Double) -> Unit,
            requestCameraCenter: () -> Unit,
            parentComposer: a0.l_2,
            changed: Int,
        ) {
            val composer = parentComposer as a0.q
            composer.Z(-1058716251)
            // Each argument adds one of two values to its own three-bit group: the larger value
            // when its composer check returns true, the smaller otherwise. For example, this adds
            // 4 or 2, viewModel 32 or 16, mapAnalyticsEventsViewModel 256 or 128, and
            // requestCameraCenter 8388608 or 4194304. The caller's changed is ORed into the same
            // word.
            var dirty = (if (composer.g(this)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(viewModel)) 32 else 16)
            }
            // Only the viewModel and mapAnalyticsEventsViewModel groups are skipped when changed
            // already has bits there (masks 0x30 and 0x180). onNavigateToFeature, navigator,
            // vehiclesEnabled, onZoom and, on the next line, requestCameraCenter are always
            // checked and ORed in.
            val dirtyHandlers = (
                if ((changed and 0x180) == 0) {
                    dirty or (if (composer.i(mapAnalyticsEventsViewModel)) 256 else 128)
                } else {
                    dirty
                }
                ) or (if (composer.i(onNavigateToFeature)) 2048 else 1024) or
                (if (composer.g(navigator)) 16384 else 8192) or
                (if (composer.h(vehiclesEnabled)) 131072 else 65536) or
                (if (composer.i(onZoom)) 1048576 else 524288)
            val flags = dirtyHandlers or (if (composer.i(requestCameraCenter)) 8388608 else 4194304)
            // 0x492493 keeps bit 0 and the low bit of each group. 4793490 is 0x492492, the sum 2 +
            // 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304 of every group's smaller value. So
            // composer.R() is taken only when bit 0 of changed is clear, every check returned
            // false and composer.B() is true. A single true check, such as onZoom adding 1048576,
            // leaves bit 19 clear and forces the full body.
            if ((flags and 0x492493) == 4793490 && composer.B()) {
                composer.R()
            } else {
                composer.Y(1890788296)
                // The owner found by m2.a_2.a is required; without one, the call throws
                // IllegalStateException. The owner, the factory from v9.g_2.B and the extras
                // chosen below all go to hd.C_2.q together with the class.
                val owner = m2.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = v9.g_2.B(owner, composer)
                composer.Y(1729797275)
                // Owners of type androidx.lifecycle.HasDefaultViewModelProviderFactory supply their own creation extras; any
                // other owner gets l2.a_2.b.
                val extras: l2.b_2 = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    l2.a_2.b
                }
                // hd.C_2.q receives SearchViewModel::class.java, and the cast two lines below
                // relies on it returning that type.
                val created: androidx.lifecycle.ViewModel =
                    hd.C_2.q(SearchViewModel::class.java, owner, factory, extras, composer)
                composer.p(false)
                composer.p(false)
                val searchViewModel = created as SearchViewModel
                // searchResults is the MutableState later handed to stateList, which casts its
                // value to a List when the bottom column is composed.
                val searchResults = viewModel.searchResultsState()
                val context = composer.k(LocalContext) as Context
                val focusManager = composer.k(LocalFocusManager) as r0.i_2
                composer.X(1849434622)
                // The search field state is created as mutableStateOf(null) only when the slot
                // holds the a0.k.a sentinel, and is then stored with composer.i0. Later passes use
                // the stored MutableState. SearchQueryCallback, CombinedAction 13 and
                // SearchFocusAction below therefore all receive the same instance.
                var fieldState = composer.L()
                val empty: Any = a0.k.a
                if (fieldState === empty) {
                    fieldState = mutableStateOf(null)
                    composer.i0(fieldState)
                }
                val searchFieldState = fieldState as MutableState<Any?>
                composer.s()
                // panelVisible needs sheetMode to be IDLE and panelHidden to be false. hasFeatures
                // needs a non-empty features collection, no activeRoute and an inactive search.
                // Example: with features present but the search active, hasFeatures is false.
                // BottomPanelContent then stays hidden, and the spacer target below is 0.
                val sheetMode = viewModel.currentState().sheetMode
                val idle = SheetMode.IDLE
                val panelVisible = sheetMode == idle && !viewModel.currentState().panelHidden
                val hasFeatures = !(viewModel.currentState().features as Collection<*>).isEmpty() &&
                    viewModel.currentState().activeRoute == null && !searchViewModel.searchState().active
                // modifier (m0.p_2.a) is the base for every child modifier in this method. The
                // outer box derives fillMax from it and uses F.p_2.d with topStart and false as
                // its policy.
                val modifier = m0.p_2.a
                val fillMax = androidx.compose.foundation.layout.c_2.d(modifier)
                val topStart = m0.c_2.a
                val boxPolicy = F.p_2.d(topStart, false)
                val boxKey = a0.b_2.p(composer)
                val boxLocals = composer.x()
                val boxContent = m0.a_2.c(composer, fillMax)
                val boxFactory = L0.i_2.a()
                // The nodes in mapScreen are emitted in the same order each time. composer.b0()
                // comes first. Then composer.l(factory) runs when composer.A() is true, and
                // composer.l0() otherwise. Policy and locals follow through a0.b_2.x, then the key
                // through te.b_2.t, and the materialized modifier last. The key setter runs only
                // when composer.A() is true or the slot value differs from the key.
                composer.b0()
                if (composer.A()) {
                    composer.l(boxFactory)
                } else {
                    composer.l0()
                }
                a0.b_2.x(L0.i_2.c(), composer, boxPolicy)
                a0.b_2.x(L0.i_2.e(), composer, boxLocals)
                val setBoxKey = L0.i_2.b()
                if (composer.A() || composer.L() != boxKey) {
                    te.b_2.t(boxKey, composer, boxKey, setBoxKey)
                }
                a0.b_2.x(L0.i_2.d(), composer, boxContent)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                composer.X(2072554319)
                // The banner is composed only when showLocationBanner() is true. It is aligned
                // with m0.c_2.g inside the box, and b_2.n receives 80f as its fourth padding
                // value.
                if (viewModel.currentState().showLocationBanner()) {
                    val bannerModifier = androidx.compose.foundation.layout.b_2.n(
                        boxScope.a(modifier, m0.c_2.g), 0.0F, 0.0F, 0.0F, 80f, 7,
                    )
                    composer.X(-1633490746)
                    // TrackingAction tag 1 is rebuilt when composer.i reports
                    // mapAnalyticsEventsViewModel or context, or when the slot still holds a0.k.a.
                    // Otherwise the stored object is reused, so B5.c_2.g receives the same
                    // callback object from pass to pass.
                    val bannerChanged = composer.i(mapAnalyticsEventsViewModel) or composer.i(context)
                    var bannerAction = composer.L()
                    if (bannerChanged || bannerAction === empty) {
                        bannerAction = TrackingAction(mapAnalyticsEventsViewModel, context, 1)
                        composer.i0(bannerAction)
                    }
                    val onBannerClick = bannerAction as () -> Unit
                    composer.s()
                    B5.c_2.g(0, onBannerClick, composer, bannerModifier)
                }
                composer.s()
                // The top-end column is aligned with m0.c_2.i, padded with 16f through b_2.j, and
                // stacks its children using F.k.c and start alignment.
                val topEndModifier = boxScope.a(modifier, m0.c_2.i)
                val padding = 16f
                val topEndContent = androidx.compose.foundation.layout.b_2.j(topEndModifier, padding)
                val verticalArrangement = F.k.c
                val start = m0.c_2.u
                val topEndPolicy = F.w_2.a(verticalArrangement, start, composer, 0)
                val topEndKey = a0.b_2.p(composer)
                val topEndLocals = composer.x()
                val topEndMaterialized = m0.a_2.c(composer, topEndContent)
                val topEndFactory = L0.i_2.a()
                composer.b0()
                if (composer.A()) {
                    composer.l(topEndFactory)
                } else {
                    composer.l0()
                }
                a0.b_2.x(L0.i_2.c(), composer, topEndPolicy)
                a0.b_2.x(L0.i_2.e(), composer, topEndLocals)
                val setTopEndKey = L0.i_2.b()
                if (composer.A() || composer.L() != topEndKey) {
                    te.b_2.t(topEndKey, composer, topEndKey, setTopEndKey)
                }
                a0.b_2.x(L0.i_2.d(), composer, topEndMaterialized)
                val quickFilters = viewModel.currentState().quickFilters
                composer.X(1889589770)
                // No quick filter bar is composed while quickFilters is null; an empty list still
                // composes one. CollapseFiltersReference and QuickFilterClickReference each have
                // their own slot and are rebuilt only when composer.i reports viewModel.
                if (quickFilters != null) {
                    val filtersExpanded = viewModel.currentState().filtersExpanded()
                    composer.X(5004770)
                    val collapseChanged = composer.i(viewModel)
                    var collapseReference = composer.L()
                    if (collapseChanged || collapseReference === empty) {
                        collapseReference = CollapseFiltersReference(viewModel)
                        composer.i0(collapseReference)
                    }
                    // The stored reference is cast to KFunction and then to () -> Unit, so
                    // CollapseFiltersReference has to satisfy both casts.
                    val collapseFunction = collapseReference as KFunction<*>
                    composer.s()
                    val onCollapse = collapseFunction as () -> Unit
                    composer.X(5004770)
                    val clickChanged = composer.i(viewModel)
                    var clickReference = composer.L()
                    if (clickChanged || clickReference === empty) {
                        clickReference = QuickFilterClickReference(viewModel)
                        composer.i0(clickReference)
                    }
                    val onQuickFilterClick = clickReference as (Any?) -> Unit
                    composer.s()
                    // The four filter flags are read fresh from currentState() on each pass and
                    // passed as plain Booleans. quickFilterBar receives 0 as changed, so only its
                    // own composer checks decide whether it skips.
                    quickFilterBar(
                        filtersExpanded, quickFilters, onCollapse, onQuickFilterClick,
                        viewModel.currentState().chargingFilterOn(), viewModel.currentState().fuelFilterOn(),
                        viewModel.currentState().parkingFilterOn(), viewModel.currentState().carwashFilterOn(),
                        composer, 0,
                    )
                }
                composer.s()
                // A 12f spacer separates the filter bar from the icon button below, or sits at the
                // column's top when there is no bar.
                F.c_2.d(composer, androidx.compose.foundation.layout.c_2.f(modifier, 12f))
                composer.X(5004770)
                // MapAction tag 13 is the button's click handler and depends only on viewModel.
                val locateChanged = composer.i(viewModel)
                var locateAction = composer.L()
                if (locateChanged || locateAction === empty) {
                    locateAction = MapAction(viewModel, 13)
                    composer.i0(locateAction)
                }
                val onLocate = locateAction as () -> Unit
                composer.s()
                val iconTint = AppColors.iconTint()
                val firstSlot = OverlaySlot.LOCATION_1
                val highlightShape = RectangleHighlight
                val noPadding = 0f
                // The button gets drawable 2131230974 and the AppColors.iconTint() tint. Its
                // modifier is built by highlight with OverlaySlot.LOCATION_1, RectangleHighlight
                // and zero padding through b_2.a.
                i6.f_2.i(
                    onLocate, 2131230974, iconTint,
                    highlight(modifier, firstSlot, highlightShape, androidx.compose.foundation.layout.b_2.a(noPadding)),
                    0L, null, false, composer, 384, 112,
                )
                composer.r()
                val bottomCenter = m0.c_2.h
                // The feature panel is aligned bottom-centre, and b_2.n receives 16f as its fourth
                // padding value. It is visible while selectedFeature is non-null.
                val featureModifier = androidx.compose.foundation.layout.b_2.n(
                    boxScope.a(modifier, bottomCenter), 0.0F, 0.0F, 0.0F, padding, 7,
                )
                val featureSelected = viewModel.currentState().selectedFeature != null
                val featureFadeIn = x.A_2.e(null, 3)
                composer.X(1849434622)
                // Enter and exit combine x.A_2.e or x.A_2.f with an offset function from
                // X.M3_2(14). Each offset function has its own slot with no input keys: it is
                // created when the slot holds a0.k.a and reused on every later pass.
                var featureEnterOffset = composer.L()
                if (featureEnterOffset === empty) {
                    featureEnterOffset = X.M3_2(14)
                    composer.i0(featureEnterOffset)
                }
                val featureEnterOffsetFn = featureEnterOffset as (Any?) -> Any?
                composer.s()
                val featureEnter = featureFadeIn.a(x.A_2.l(featureEnterOffsetFn, 1))
                val featureFadeOut = x.A_2.f(null, 3)
                composer.X(1849434622)
                var featureExitOffset = composer.L()
                if (featureExitOffset === empty) {
                    featureExitOffset = X.M3_2(14)
                    composer.i0(featureExitOffset)
                }
                val featureExitOffsetFn = featureExitOffset as (Any?) -> Any?
                composer.s()
                // FeaturePanelContent with tag 1 is this panel's content. The search-area panel
                // further down uses tag 0 of the same class with the same three captured values.
                androidx.compose.animation.b_2.c(
                    featureSelected, featureModifier, featureEnter, featureFadeOut.a(x.A_2.n(featureExitOffsetFn, 1)),
                    null,
                    i0.d_2.e(
                        729880071,
                        FeaturePanelContent(viewModel, onNavigateToFeature, mapAnalyticsEventsViewModel, 1),
                        composer,
                    ),
                    composer, 200064, 16,
                )
                composer.X(2072644155)
                val overlaySlot = viewModel.currentState().overlaySlot
                val secondSlot = OverlaySlot.LOCATION_2
                // The highlight box exists only while overlaySlot equals OverlaySlot.LOCATION_2.
                // It shares the feature panel's bottom-centre placement and 16f padding, and
                // passes an F.e_2(24f) shape to highlight.
                if (overlaySlot == secondSlot) {
                    val slotModifier = highlight(
                        androidx.compose.foundation.layout.b_2.n(boxScope.a(modifier, bottomCenter), 0.0F, 0.0F, 0.0F, padding, 7),
                        secondSlot,
                        F.e_2(24f),
                        androidx.compose.foundation.layout.b_2.a(noPadding),
                    )
                    val slotPolicy = F.p_2.d(topStart, false)
                    val slotKey = a0.b_2.p(composer)
                    val slotLocals = composer.x()
                    val slotContent = m0.a_2.c(composer, slotModifier)
                    val slotFactory = L0.i_2.a()
                    composer.b0()
                    if (composer.A()) {
                        composer.l(slotFactory)
                    } else {
                        composer.l0()
                    }
                    a0.b_2.x(L0.i_2.c(), composer, slotPolicy)
                    a0.b_2.x(L0.i_2.e(), composer, slotLocals)
                    val setSlotKey = L0.i_2.b()
                    if (composer.A() || composer.L() != slotKey) {
                        te.b_2.t(slotKey, composer, slotKey, setSlotKey)
                    }
                    a0.b_2.x(L0.i_2.d(), composer, slotContent)
                    composer.X(-1746271574)
                    // (flags and 0x1c00) == 2048 is true exactly when the onNavigateToFeature
                    // group, bits 10 to 12, holds only 2048. That is the value added when
                    // composer.i(onNavigateToFeature) returned true. Together with the two
                    // ViewModel checks, it decides whether FeatureHighlightAction is rebuilt.
                    val highlightChanged = composer.i(viewModel) or ((flags and 0x1c00) == 2048) or
                        composer.i(mapAnalyticsEventsViewModel)
                    var highlightAction = composer.L()
                    if (highlightChanged || highlightAction === empty) {
                        highlightAction = FeatureHighlightAction(viewModel, onNavigateToFeature, mapAnalyticsEventsViewModel, 0)
                        composer.i0(highlightAction)
                    }
                    val onHighlightClick = highlightAction as () -> Unit
                    composer.s()
                    D0.c_2.d(onHighlightClick, composer, 0)
                    composer.r()
                }
                composer.s()
                val filtersForZoom = viewModel.currentState().quickFilters
                // minOfOrNull yields null both for a null filter list and for an empty one; either
                // way the zoom hint stays hidden.
                val minZoom: Double? = filtersForZoom?.minOfOrNull { (it as QuickFilter).minZoom }
                val zoomHintModifier = androidx.compose.foundation.layout.b_2.n(
                    boxScope.a(modifier, bottomCenter), 0.0F, 0.0F, 0.0F, padding, 7,
                )
                val zoom: Number? = viewModel.currentState().zoom()
                val showZoomHint: Boolean
                // The hint shows only when both the current zoom and minZoom exist and zoom is
                // below minZoom. Example: filters with minZoom 11.0 and 13.0 give minZoom 11.0. A
                // zoom of 10.5 shows the hint; 11.0 or 12.0 does not.
                if (zoom != null) {
                    val zoomValue = zoom.toDouble()
                    showZoomHint = minZoom != null && zoomValue < minZoom
                } else {
                    showZoomHint = false
                }
                val zoomFadeIn = x.A_2.e(null, 3)
                composer.X(1849434622)
                // Same remembered enter and exit offsets as the feature panel, each in its own
                // slot.
                var zoomEnterOffset = composer.L()
                if (zoomEnterOffset === empty) {
                    zoomEnterOffset = X.M3_2(14)
                    composer.i0(zoomEnterOffset)
                }
                val zoomEnterOffsetFn = zoomEnterOffset as (Any?) -> Any?
                composer.s()
                val zoomEnter = zoomFadeIn.a(x.A_2.l(zoomEnterOffsetFn, 1))
                val zoomFadeOut = x.A_2.f(null, 3)
                composer.X(1849434622)
                var zoomExitOffset = composer.L()
                if (zoomExitOffset === empty) {
                    zoomExitOffset = X.M3_2(14)
                    composer.i0(zoomExitOffset)
                }
                val zoomExitOffsetFn = zoomExitOffset as (Any?) -> Any?
                composer.s()
                // ZoomHintContent captures minZoom and onZoom. When minZoom is null, showZoomHint
                // is already false, so the content is never made visible.
                androidx.compose.animation.b_2.c(
                    showZoomHint, zoomHintModifier, zoomEnter, zoomFadeOut.a(x.A_2.n(zoomExitOffsetFn, 1)), null,
                    i0.d_2.e(19774128, ZoomHintContent(6, minZoom, onZoom), composer),
                    composer, 200064, 16,
                )
                val searchAreaModifier = androidx.compose.foundation.layout.b_2.n(
                    boxScope.a(modifier, bottomCenter), 0.0F, 0.0F, 0.0F, padding, 7,
                )
                // The search-area panel also requires selectedFeature to be null, so from the same
                // state it is never requested together with the feature panel.
                val showSearchArea = viewModel.currentState().showSearchArea() &&
                    viewModel.currentState().selectedFeature == null
                val searchAreaFadeIn = x.A_2.e(null, 3)
                composer.X(1849434622)
                var searchAreaEnterOffset = composer.L()
                if (searchAreaEnterOffset === empty) {
                    searchAreaEnterOffset = X.M3_2(14)
                    composer.i0(searchAreaEnterOffset)
                }
                val searchAreaEnterOffsetFn = searchAreaEnterOffset as (Any?) -> Any?
                composer.s()
                val searchAreaEnter = searchAreaFadeIn.a(x.A_2.l(searchAreaEnterOffsetFn, 1))
                val searchAreaFadeOut = x.A_2.f(null, 3)
                composer.X(1849434622)
                var searchAreaExitOffset = composer.L()
                if (searchAreaExitOffset === empty) {
                    searchAreaExitOffset = X.M3_2(14)
                    composer.i0(searchAreaExitOffset)
                }
                val searchAreaExitOffsetFn = searchAreaExitOffset as (Any?) -> Any?
                composer.s()
                androidx.compose.animation.b_2.c(
                    showSearchArea, searchAreaModifier, searchAreaEnter,
                    searchAreaFadeOut.a(x.A_2.n(searchAreaExitOffsetFn, 1)), null,
                    i0.d_2.e(
                        1817224591,
                        FeaturePanelContent(viewModel, onNavigateToFeature, mapAnalyticsEventsViewModel, 0),
                        composer,
                    ),
                    composer, 200064, 16,
                )
                // The five search inputs are each read from searchViewModel.searchState()
                // separately. cameraCenter comes from viewModel and may be null.
                val searchActive = searchViewModel.searchState().active
                val query = searchViewModel.searchState().query
                val results = searchViewModel.searchState().results()
                val history = searchViewModel.searchState().history()
                val suggestions = searchViewModel.searchState().suggestions()
                val cameraCenter: Point? = viewModel.cameraCenter
                composer.X(-1224400529)
                // onQueryChange and onSubmit are SearchQueryCallback instances with tags 1 and 0.
                // Each has its own slot and is rebuilt when composer.i reports viewModel,
                // searchViewModel or focusManager. Both capture the shared searchFieldState.
                val queryChanged = composer.i(viewModel) or composer.i(searchViewModel) or composer.i(focusManager)
                var queryCallback = composer.L()
                if (queryChanged || queryCallback === empty) {
                    queryCallback = SearchQueryCallback(1, viewModel, searchFieldState, searchViewModel, focusManager)
                    composer.i0(queryCallback)
                }
                val onQueryChange = queryCallback as (Any?) -> Unit
                composer.s()
                composer.X(-1224400529)
                val submitChanged = composer.i(viewModel) or composer.i(searchViewModel) or composer.i(focusManager)
                var submitCallback = composer.L()
                if (submitChanged || submitCallback === empty) {
                    val callback = SearchQueryCallback(0, viewModel, searchFieldState, searchViewModel, focusManager)
                    composer.i0(callback)
                    submitCallback = callback
                }
                val onSubmit = submitCallback as (Any?) -> Unit
                composer.s()
                composer.X(5004770)
                // SearchSettingCallback tags 0 to 4 are the five setting callbacks for the search
                // field and depend only on searchViewModel. Tag 5 is used later for the bottom
                // column.
                val firstSettingChanged = composer.i(searchViewModel)
                var firstSetting = composer.L()
                if (firstSettingChanged || firstSetting === empty) {
                    firstSetting = SearchSettingCallback(searchViewModel, 0)
                    composer.i0(firstSetting)
                }
                val onFirstSetting = firstSetting as (Any?) -> Unit
                composer.s()
                val showHistory = searchViewModel.searchState().showHistory()
                composer.X(5004770)
                val secondSettingChanged = composer.i(searchViewModel)
                var secondSetting = composer.L()
                if (secondSettingChanged || secondSetting === empty) {
                    secondSetting = SearchSettingCallback(searchViewModel, 1)
                    composer.i0(secondSetting)
                }
                val onSecondSetting = secondSetting as (Any?) -> Unit
                composer.s()
                val showSuggestions = searchViewModel.searchState().showSuggestions()
                composer.X(5004770)
                val thirdSettingChanged = composer.i(searchViewModel)
                var thirdSetting = composer.L()
                if (thirdSettingChanged || thirdSetting === empty) {
                    thirdSetting = SearchSettingCallback(searchViewModel, 2)
                    composer.i0(thirdSetting)
                }
                val onThirdSetting = thirdSetting as (Any?) -> Unit
                composer.s()
                composer.X(5004770)
                val fourthSettingChanged = composer.i(searchViewModel)
                var fourthSetting = composer.L()
                if (fourthSettingChanged || fourthSetting === empty) {
                    fourthSetting = SearchSettingCallback(searchViewModel, 3)
                    composer.i0(fourthSetting)
                }
                val onFourthSetting = fourthSetting as (Any?) -> Unit
                composer.s()
                composer.X(5004770)
                val fifthSettingChanged = composer.i(searchViewModel)
                var fifthSetting = composer.L()
                if (fifthSettingChanged || fifthSetting === empty) {
                    fifthSetting = SearchSettingCallback(searchViewModel, 4)
                    composer.i0(fifthSetting)
                }
                val onFifthSetting = fifthSetting as (Any?) -> Unit
                composer.s()
                // The search field is composed inside the box after the three animated panels, and
                // receives 0 as changed.
                U2.u_2.g(
                    searchActive, query, results, history, suggestions, cameraCenter, onQueryChange, onSubmit,
                    onFirstSetting, showHistory, onSecondSetting, showSuggestions, onThirdSetting, onFourthSetting,
                    onFifthSetting, composer, 0,
                )
                // The bottom column is built from b_2.l with 16f and, like the top-end column,
                // uses F.k.c with start alignment.
                val bottomModifier = androidx.compose.foundation.layout.b_2.l(modifier, padding, 0.0F, 2)
                val bottomPolicy = F.w_2.a(F.k.c, start, composer, 0)
                val bottomKey = a0.b_2.p(composer)
                val bottomLocals = composer.x()
                val bottomContent = m0.a_2.c(composer, bottomModifier)
                val bottomFactory = L0.i_2.a()
                composer.b0()
                if (composer.A()) {
                    composer.l(bottomFactory)
                } else {
                    composer.l0()
                }
                a0.b_2.x(L0.i_2.c(), composer, bottomPolicy)
                a0.b_2.x(L0.i_2.e(), composer, bottomLocals)
                val setBottomKey = L0.i_2.b()
                if (composer.A() || composer.L() != bottomKey) {
                    te.b_2.t(bottomKey, composer, bottomKey, setBottomKey)
                }
                a0.b_2.x(L0.i_2.d(), composer, bottomContent)
                val panelSearchActive = searchViewModel.searchState().active
                val panelQuery = searchViewModel.searchState().query
                // stateList casts searchResults.value to a List. A null value or a value of any
                // other type throws here during composition.
                val searchResultList = stateList(searchResults)
                // showVehicles needs all of the following: vehiclesAvailable(), the caller's
                // vehiclesEnabled, IDLE sheet mode, no active route and an inactive search.
                // Passing false for vehiclesEnabled keeps vehicles off whatever the state says.
                val showVehicles = viewModel.currentState().vehiclesAvailable() && vehiclesEnabled &&
                    viewModel.currentState().sheetMode == idle && viewModel.currentState().activeRoute == null &&
                    !searchViewModel.searchState().active
                val panelSlot = viewModel.currentState().overlaySlot
                composer.X(5004770)
                val panelQueryChanged = composer.i(searchViewModel)
                var panelQueryCallback = composer.L()
                if (panelQueryChanged || panelQueryCallback === empty) {
                    panelQueryCallback = SearchSettingCallback(searchViewModel, 5)
                    composer.i0(panelQueryCallback)
                }
                val onPanelQuery = panelQueryCallback as (Any?) -> Unit
                composer.s()
                composer.X(-1746271574)
                // (flags and 0x1c00000) == 8388608 tests the requestCameraCenter group, bits 22 to
                // 24, for 8388608, the value added when composer.i(requestCameraCenter) returned
                // true. CenterCameraCallback tag 13 also captures both ViewModels and is rebuilt
                // if composer.i reports either.
                val centerChanged = ((flags and 0x1c00000) == 8388608) or
                    (composer.i(searchViewModel) or composer.i(viewModel))
                var centerCallback = composer.L()
                if (centerChanged || centerCallback === empty) {
                    centerCallback = CenterCameraCallback(searchViewModel, viewModel, requestCameraCenter, 13)
                    composer.i0(centerCallback)
                }
                val onCenterCamera = centerCallback as (Any?) -> Unit
                composer.s()
                composer.X(-1746271574)
                val clearChanged = composer.i(viewModel) or composer.i(searchViewModel)
                var clearAction = composer.L()
                if (clearChanged || clearAction === empty) {
                    // onClear is CombinedAction tag 13 over both ViewModels and the shared
                    // searchFieldState.
                    clearAction = CombinedAction(viewModel, searchViewModel, searchFieldState, 13)
                    composer.i0(clearAction)
                }
                val onClear = clearAction as () -> Unit
                composer.s()
                composer.X(-1224400529)
                val focusChanged = composer.i(focusManager) or composer.i(searchViewModel) or composer.i(viewModel)
                var focusAction = composer.L()
                if (focusChanged || focusAction === empty) {
                    // onFocus is SearchFocusAction tag 0. Tag 1 of the same class becomes onClose
                    // for the back handler at the end.
                    focusAction = SearchFocusAction(0, viewModel, searchFieldState, searchViewModel, focusManager)
                    composer.i0(focusAction)
                }
                val onFocus = focusAction as () -> Unit
                composer.s()
                composer.X(-1633490746)
                val trackChanged = composer.i(mapAnalyticsEventsViewModel) or composer.i(context)
                var trackAction = composer.L()
                if (trackChanged || trackAction === empty) {
                    trackAction = TrackingAction(mapAnalyticsEventsViewModel, context, 2)
                    composer.i0(trackAction)
                }
                val onTrack = trackAction as () -> Unit
                composer.s()
                composer.X(-1633490746)
                // Uses the same 0x1c00 == 2048 test on the onNavigateToFeature group as the
                // highlight action above.
                val navigateBitsChanged = (flags and 0x1c00) == 2048
                val navigateChanged = composer.i(mapAnalyticsEventsViewModel) or navigateBitsChanged
                var navigateCallback = composer.L()
                if (navigateChanged || navigateCallback === empty) {
                    navigateCallback = NavigateToFeatureCallback(onNavigateToFeature, mapAnalyticsEventsViewModel, 0)
                    composer.i0(navigateCallback)
                }
                val onNavigate = navigateCallback as (Any?) -> Unit
                composer.s()
                composer.X(5004770)
                // MapAction tags 14 to 17 each have their own slot keyed only on viewModel.
                // PairedAction 17 between them is keyed on context and viewModel, and
                // MapValueCallback 6 only on viewModel.
                val firstMapChanged = composer.i(viewModel)
                var firstMapAction = composer.L()
                if (firstMapChanged || firstMapAction === empty) {
                    firstMapAction = MapAction(viewModel, 14)
                    composer.i0(firstMapAction)
                }
                val onFirstMapAction = firstMapAction as () -> Unit
                composer.s()
                composer.X(5004770)
                val secondMapChanged = composer.i(viewModel)
                var secondMapAction = composer.L()
                if (secondMapChanged || secondMapAction === empty) {
                    secondMapAction = MapAction(viewModel, 15)
                    composer.i0(secondMapAction)
                }
                val onSecondMapAction = secondMapAction as () -> Unit
                composer.s()
                composer.X(-1633490746)
                val contextActionChanged = composer.i(context) or composer.i(viewModel)
                var contextAction = composer.L()
                if (contextActionChanged || contextAction === empty) {
                    contextAction = PairedAction(17, context, viewModel)
                    composer.i0(contextAction)
                }
                val onContextAction = contextAction as () -> Unit
                composer.s()
                composer.X(5004770)
                val valueChanged = composer.i(viewModel)
                var valueCallback = composer.L()
                if (valueChanged || valueCallback === empty) {
                    valueCallback = MapValueCallback(viewModel, 6)
                    composer.i0(valueCallback)
                }
                val onValue = valueCallback as (Any?) -> Unit
                composer.s()
                composer.X(5004770)
                val thirdMapChanged = composer.i(viewModel)
                var thirdMapAction = composer.L()
                if (thirdMapChanged || thirdMapAction === empty) {
                    thirdMapAction = MapAction(viewModel, 16)
                    composer.i0(thirdMapAction)
                }
                val onThirdMapAction = thirdMapAction as () -> Unit
                composer.s()
                composer.X(5004770)
                val fourthMapChanged = composer.i(viewModel)
                var fourthMapAction = composer.L()
                if (fourthMapChanged || fourthMapAction === empty) {
                    fourthMapAction = MapAction(viewModel, 17)
                    composer.i0(fourthMapAction)
                }
                val onFourthMapAction = fourthMapAction as () -> Unit
                composer.s()
                // The bottom column's content receives nineteen positional values plus the
                // composer and 0. panelSlot is overlaySlot read again from currentState(), and
                // searchResultList is the list from stateList.
                com.bumptech.glide.d_2.e(
                    panelVisible, hasFeatures, panelSearchActive, onPanelQuery, panelQuery, onCenterCamera, onClear,
                    onFocus, onTrack, searchResultList, onNavigate, showVehicles, onFirstMapAction,
                    onSecondMapAction, onContextAction, panelSlot, onValue, onThirdMapAction, onFourthMapAction,
                    composer, 0,
                )
                // The spacer height comes from y.h_2.a with target 24f when the panel is hidden
                // but features exist, and noPadding (0f) otherwise. Its value is cast to Dp, and
                // c() gives the float for c_2.f.
                F.c_2.d(
                    composer,
                    androidx.compose.foundation.layout.c_2.f(
                        modifier,
                        (
                            y.h_2.a(if (!panelVisible && hasFeatures) 24f else noPadding, null, composer, 384, 10)
                                .value as androidx.compose.ui.unit.Dp
                            ).c(),
                    ),
                )
                // BottomPanelContent tag 1 is shown while hasFeatures is true. Enter joins x.A_2.e
                // with x.A_2.k, and exit joins x.A_2.f with x.A_2.m.
                androidx.compose.animation.b_2.b(
                    hasFeatures, null, x.A_2.e(null, 3).a(x.A_2.k(null, 3)),
                    x.A_2.f(null, 3).a(x.A_2.m(null, 3)), null,
                    i0.d_2.e(2105384570, BottomPanelContent(viewModel, 1), composer), composer, 1600518, 18,
                )
                composer.r()
                // From here on, each dialog block is its own if on viewModel.currentState(),
                // wrapped in a composer.X and composer.s pair. Several dialogs can be composed in
                // one pass when several conditions hold. Their callbacks are MapAction or
                // DialogAction objects that differ only by int tag. Each sits in its own slot
                // keyed on viewModel plus any other captured value.
                composer.X(2072998752)
                if (viewModel.currentState().showUnavailableDialog()) {
                    val title = stringResource(composer, 2131952403)
                    val message = stringResource(composer, 2131952402)
                    composer.X(5004770)
                    val dismissChanged = composer.i(viewModel)
                    var dismissAction = composer.L()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = MapAction(viewModel, 18)
                        composer.i0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.s()
                    val confirmLabel = stringResource(composer, 2131951700)
                    composer.X(5004770)
                    val confirmChanged = composer.i(viewModel)
                    var confirmAction = composer.L()
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = MapAction(viewModel, 19)
                        composer.i0(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composer.s()
                    // hd.m_2.e takes the title and message, then dismiss, the confirm label and
                    // action, then an optional second label and action. Blocks without a second
                    // button pass null for both and end with 32708; the two-button blocks end with
                    // 32516.
                    hd.m_2.e(
                        title, message, null, onDismiss, confirmLabel, onConfirm, null, null, false, false, null, null,
                        null, false, composer, 0, 0, 32708,
                    )
                }
                composer.s()
                // errorInfo() being non-null is the only condition. The error dialog hd.l_2.I
                // receives just the info and MapAction tag 20 for dismissal.
                val errorInfo: ErrorInfo? = viewModel.currentState().errorInfo()
                composer.X(2073016890)
                if (errorInfo != null) {
                    composer.X(5004770)
                    val dismissChanged = composer.i(viewModel)
                    var dismissAction = composer.L()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = MapAction(viewModel, 20)
                        composer.i0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.s()
                    hd.l_2.I(errorInfo, onDismiss, composer, 0)
                }
                composer.s()
                composer.X(2073023937)
                if (viewModel.currentState().showSettingsDialog()) {
                    val title = stringResource(composer, 2131952470)
                    val message = stringResource(composer, 2131952469)
                    composer.X(5004770)
                    val dismissChanged = composer.i(viewModel)
                    var dismissAction = composer.L()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = MapAction(viewModel, 21)
                        composer.i0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.s()
                    val confirmLabel = stringResource(composer, 2131951716)
                    composer.X(-1746271574)
                    // The confirm action is CombinedAction tag 10, capturing
                    // mapAnalyticsEventsViewModel, viewModel and context. It is rebuilt if
                    // composer.i reports any of the three.
                    val confirmChanged = composer.i(mapAnalyticsEventsViewModel) or composer.i(viewModel) or
                        composer.i(context)
                    var confirmAction = composer.L()
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = CombinedAction(mapAnalyticsEventsViewModel, viewModel, context, 10)
                        composer.i0(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composer.s()
                    val cancelLabel = stringResource(composer, 2131951699)
                    composer.X(5004770)
                    val cancelChanged = composer.i(viewModel)
                    var cancelAction = composer.L()
                    if (cancelChanged || cancelAction === empty) {
                        cancelAction = MapAction(viewModel, 22)
                        composer.i0(cancelAction)
                    }
                    val onCancel = cancelAction as () -> Unit
                    composer.s()
                    hd.m_2.e(
                        title, message, null, onDismiss, confirmLabel, onConfirm, cancelLabel, onCancel, false, false,
                        null, null, null, false, composer, 0, 0, 32516,
                    )
                }
                composer.s()
                composer.X(2073054779)
                if (viewModel.currentState().showNoticeDialog()) {
                    val title = stringResource(composer, 2131952429)
                    val message = stringResource(composer, 2131952428)
                    composer.X(5004770)
                    val dismissChanged = composer.i(viewModel)
                    var dismissAction = composer.L()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = MapAction(viewModel, 23)
                        composer.i0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.s()
                    val confirmLabel = stringResource(composer, 2131951700)
                    composer.X(5004770)
                    val confirmChanged = composer.i(viewModel)
                    var confirmAction = composer.L()
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = MapAction(viewModel, 24)
                        composer.i0(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composer.s()
                    hd.m_2.e(
                        title, message, null, onDismiss, confirmLabel, onConfirm, null, null, false, false, null, null,
                        null, false, composer, 0, 0, 32708,
                    )
                }
                composer.s()
                composer.X(2073078740)
                if (viewModel.currentState().showLoginDialog()) {
                    val title = stringResource(composer, 2131952427)
                    val message = stringResource(composer, 2131952426)
                    val cancelLabel = stringResource(composer, 2131951700)
                    val loginLabel = stringResource(composer, 2131951709)
                    composer.X(5004770)
                    val dismissChanged = composer.i(viewModel)
                    var dismissAction = composer.L()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = MapAction(viewModel, 25)
                        composer.i0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.s()
                    composer.X(-1633490746)
                    // (flags and 0xe000) == 16384 checks the navigator group, bits 13 to 15, for
                    // 16384, the value added when composer.g(navigator) returned true.
                    // NavigatorAction tag 0 captures navigator, which may be null.
                    val loginChanged = ((flags and 0xe000) == 16384) or composer.i(viewModel)
                    var loginAction = composer.L()
                    if (loginChanged || loginAction === empty) {
                        loginAction = NavigatorAction(viewModel, navigator, 0)
                        composer.i0(loginAction)
                    }
                    val onLogin = loginAction as () -> Unit
                    composer.s()
                    composer.X(5004770)
                    val cancelChanged = composer.i(viewModel)
                    var cancelAction = composer.L()
                    if (cancelChanged || cancelAction === empty) {
                        cancelAction = MapAction(viewModel, 26)
                        composer.i0(cancelAction)
                    }
                    val onCancel = cancelAction as () -> Unit
                    composer.s()
                    hd.m_2.e(
                        title, message, null, onDismiss, loginLabel, onLogin, cancelLabel, onCancel, false, false, null,
                        null, null, false, composer, 0, 0, 32516,
                    )
                }
                composer.s()
                composer.X(2073110608)
                if (viewModel.currentState().showActionDialog()) {
                    val title = stringResource(composer, 2131952423)
                    val message = stringResource(composer, 2131952422)
                    composer.X(5004770)
                    val dismissChanged = composer.i(viewModel)
                    var dismissAction = composer.L()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = MapAction(viewModel, 27)
                        composer.i0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.s()
                    val confirmLabel = stringResource(composer, 2131952421)
                    composer.X(-1746271574)
                    // Same navigator-group test as the login dialog. CombinedAction tag 11
                    // captures viewModel, mapAnalyticsEventsViewModel and navigator.
                    val confirmChanged = composer.i(viewModel) or composer.i(mapAnalyticsEventsViewModel) or
                        ((flags and 0xe000) == 16384)
                    var confirmAction = composer.L()
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = CombinedAction(viewModel, mapAnalyticsEventsViewModel, navigator, 11)
                        composer.i0(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composer.s()
                    val cancelLabel = stringResource(composer, 2131951700)
                    composer.X(5004770)
                    val cancelChanged = composer.i(viewModel)
                    var cancelAction = composer.L()
                    if (cancelChanged || cancelAction === empty) {
                        cancelAction = MapAction(viewModel, 28)
                        composer.i0(cancelAction)
                    }
                    val onCancel = cancelAction as () -> Unit
                    composer.s()
                    hd.m_2.e(
                        title, message, null, onDismiss, confirmLabel, onConfirm, cancelLabel, onCancel, false, false,
                        null, null, null, false, composer, 0, 0, 32516,
                    )
                }
                composer.s()
                // pendingNavigation is passed whole to he.l_2.c. Its confirm is NavigatorAction
                // tag 1, keyed like the login action, and its dismiss is MapAction tag 29.
                val pendingNavigation: Pair<*, *>? = viewModel.currentState().pendingNavigation()
                composer.X(2073149688)
                if (pendingNavigation != null) {
                    composer.X(-1633490746)
                    val confirmChanged = composer.i(viewModel) or ((flags and 0xe000) == 16384)
                    var confirmAction = composer.L()
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = NavigatorAction(viewModel, navigator, 1)
                        composer.i0(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composer.s()
                    composer.X(5004770)
                    val dismissChanged = composer.i(viewModel)
                    var dismissAction = composer.L()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = MapAction(viewModel, 29)
                        composer.i0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.s()
                    he.l_2.c(pendingNavigation, onConfirm, onDismiss, composer, 0)
                }
                composer.s()
                val prompt: MapPrompt? = viewModel.currentState().prompt()
                composer.X(2073166897)
                if (prompt != null) {
                    composer.X(-1746271574)
                    // prompt is itself a key, so a different MapPrompt in the state rebuilds the
                    // CombinedAction tag 12 that captures it. MapValueCallback tag 7 passes the
                    // prompt's value callback to v9.g_2.l.
                    val confirmChanged = composer.i(viewModel) or composer.i(prompt) or
                        composer.i(mapAnalyticsEventsViewModel)
                    var confirmAction = composer.L()
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = CombinedAction(viewModel, prompt, mapAnalyticsEventsViewModel, 12)
                        composer.i0(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composer.s()
                    composer.X(5004770)
                    val dismissChanged = composer.i(viewModel)
                    var dismissAction = composer.L()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = DialogAction(viewModel, 0)
                        composer.i0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.s()
                    composer.X(5004770)
                    val valueCallbackChanged = composer.i(viewModel)
                    var promptCallback = composer.L()
                    if (valueCallbackChanged || promptCallback === empty) {
                        promptCallback = MapValueCallback(viewModel, 7)
                        composer.i0(promptCallback)
                    }
                    val onPromptValue = promptCallback as (Any?) -> Unit
                    composer.s()
                    v9.g_2.l(prompt, onConfirm, onDismiss, onPromptValue, composer, 0)
                }
                composer.s()
                val session: Session? = viewModel.currentState().activeSession()
                composer.X(2073202501)
                if (session != null) {
                    val title = stringResource(composer, 2131952479)
                    val expiresAt = session.expiresAt
                    // A null expiresAt reaches DateUtils.format as null. The formatted text is
                    // lowercased with Locale.ROOT and fills the only format argument of the
                    // message string.
                    val expiry = if (expiresAt != null) DateUtils.parse(expiresAt) else null
                    val formatArgs = arrayOfNulls<Any>(1)
                    formatArgs[0] = DateUtils.format(expiry).lowercase(Locale.ROOT)
                    val message = stringResourceFormatted(2131952478, formatArgs, composer)
                    composer.X(5004770)
                    val dismissChanged = composer.i(viewModel)
                    var dismissAction = composer.L()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = DialogAction(viewModel, 1)
                        composer.i0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.s()
                    val confirmLabel = stringResource(composer, 2131951700)
                    composer.X(5004770)
                    val confirmChanged = composer.i(viewModel)
                    var confirmAction = composer.L()
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = DialogAction(viewModel, 2)
                        composer.i0(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composer.s()
                    hd.m_2.e(
                        title, message, null, onDismiss, confirmLabel, onConfirm, null, null, false, false, null, null,
                        null, false, composer, 0, 0, 32708,
                    )
                }
                composer.s()
                val tariffs: List<*>? = viewModel.currentState().tariffs()
                composer.X(2073231524)
                if (tariffs != null) {
                    // first throws NoSuchElementException when the list has no REGULAR_CHARGING or
                    // no FAST_CHARGING tariff. A non-Tariff element met before a match throws
                    // ClassCastException. When several tariffs share a type, the first in list
                    // order wins.
                    val regular = tariffs.first { (it as Tariff).type == TariffType.REGULAR_CHARGING } as Tariff
                    val fast = tariffs.first { (it as Tariff).type == TariffType.FAST_CHARGING } as Tariff
                    val title = stringResource(composer, 2131952384)
                    val regularPrice = regular.price
                    // A tariff without a price passes a null amount, and formatPrice decides what
                    // text that becomes. Both prices use their own tariff's currency, with the
                    // same false and 2 arguments.
                    val regularText = PriceFormatter.formatPrice(
                        if (regularPrice != null) regularPrice.amount else null, regular.details.currency, false, 2,
                    )
                    val fastPrice = fast.price
                    val message = stringResourceFormatted(
                        2131952383,
                        arrayOf<Any?>(
                            regularText,
                            PriceFormatter.formatPrice(
                                if (fastPrice != null) fastPrice.amount else null, fast.details.currency, false, 2,
                            ),
                        ),
                        composer,
                    )
                    composer.X(5004770)
                    val dismissChanged = composer.i(viewModel)
                    var dismissAction = composer.L()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = DialogAction(viewModel, 3)
                        composer.i0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.s()
                    val confirmLabel = stringResource(composer, 2131951700)
                    composer.X(5004770)
                    val confirmChanged = composer.i(viewModel)
                    var confirmAction = composer.L()
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = DialogAction(viewModel, 4)
                        composer.i0(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composer.s()
                    // This is the only dialog call that passes true as its tenth argument,
                    // 805306368 as its first flag and 32196 as its last.
                    hd.m_2.e(
                        title, message, null, onDismiss, confirmLabel, onConfirm, null, null, false, true, null, null,
                        null, false, composer, 805306368, 0, 32196,
                    )
                }
                composer.s()
                val pendingFilter: PendingFilter? = viewModel.currentState().pendingFilter()
                composer.X(2073269191)
                if (pendingFilter != null) {
                    val title = stringResource(composer, 2131952477)
                    val message = stringResource(composer, 2131952476)
                    composer.X(5004770)
                    val dismissChanged = composer.i(viewModel)
                    var dismissAction = composer.L()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = DialogAction(viewModel, 5)
                        composer.i0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.s()
                    val confirmLabel = stringResource(composer, 2131952475)
                    composer.X(-1633490746)
                    // pendingFilter is a key of the confirm action, so a new PendingFilter
                    // rebuilds PairedAction 18 around it.
                    val confirmChanged = composer.i(viewModel) or composer.i(pendingFilter)
                    var confirmAction = composer.L()
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = PairedAction(18, viewModel, pendingFilter)
                        composer.i0(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composer.s()
                    val cancelLabel = stringResource(composer, 2131951699)
                    composer.X(5004770)
                    val cancelChanged = composer.i(viewModel)
                    var cancelAction = composer.L()
                    if (cancelChanged || cancelAction === empty) {
                        cancelAction = DialogAction(viewModel, 6)
                        composer.i0(cancelAction)
                    }
                    val onCancel = cancelAction as () -> Unit
                    composer.s()
                    hd.m_2.e(
                        title, message, null, onDismiss, confirmLabel, onConfirm, cancelLabel, onCancel, false, false,
                        null, null, null, false, composer, 0, 0, 32516,
                    )
                }
                composer.s()
                composer.X(2073295213)
                // DialogAction tags 7 and 8 close this dialog. Tags 0 to 8 are spread across the
                // prompt, session, tariff, filter and price-notice blocks.
                if (viewModel.currentState().showPriceNoticeDialog()) {
                    val title = stringResource(composer, 2131952382)
                    val message = stringResource(composer, 2131952381)
                    composer.X(5004770)
                    val dismissChanged = composer.i(viewModel)
                    var dismissAction = composer.L()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = DialogAction(viewModel, 7)
                        composer.i0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.s()
                    val confirmLabel = stringResource(composer, 2131951700)
                    composer.X(5004770)
                    val confirmChanged = composer.i(viewModel)
                    var confirmAction = composer.L()
                    if (confirmChanged || confirmAction === empty) {
                        confirmAction = DialogAction(viewModel, 8)
                        composer.i0(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composer.s()
                    hd.m_2.e(
                        title, message, null, onDismiss, confirmLabel, onConfirm, null, null, false, false, null, null,
                        null, false, composer, 0, 0, 32708,
                    )
                }
                composer.s()
                composer.r()
                // Composed after the box is closed, and only while the search is active. onClose
                // is SearchFocusAction tag 1, keyed on focusManager and both ViewModels like
                // onFocus.
                if (searchViewModel.searchState().active) {
                    composer.X(-1224400529)
                    val closeChanged = composer.i(focusManager) or composer.i(searchViewModel) or composer.i(viewModel)
                    var closeAction = composer.L()
                    if (closeChanged || closeAction === empty) {
                        closeAction = SearchFocusAction(1, viewModel, searchFieldState, searchViewModel, focusManager)
                        composer.i0(closeAction)
                    }
                    val onClose = closeAction as () -> Unit
                    composer.s()
                    composer.compose { BackHandler(false, onClose) }
                }
            }
            // When composer.t() returns null, nothing is stored. Otherwise scope.f receives a
            // MapOverlayRecompose that holds this receiver, every argument and the caller's
            // changed, not the computed flags.
            val scope = composer.t()
            if (scope != null) {
                scope.f(
                    MapOverlayRecompose(
                        this, viewModel, mapAnalyticsEventsViewModel, onNavigateToFeature, navigator,
                        vehiclesEnabled, onZoom, requestCameraCenter, changed,
                    ),
                )
            }
        }

        // Reads state.value as a List; a null or non-List value throws on the cast.
        @JvmStatic
        fun stateList(state: MutableState<Any?>): List<*> = state.value as List<*>

        // Composes the filter bar through X.T2_2.b with the shape N.e_2.a(32), the colour
        // X.T2_2.k(AppColors.surface) and X.T2_2.l(62, 6). QuickFilterBarContent captures all four
        // flags, both callbacks and filters. filters may be null here, though mapScreen only calls
        // this with a non-null list.
        @JvmStatic
        fun quickFilterBar(
            expanded: Boolean,
            filters: List<*>?,
            onCollapseButtonPressed: () -> Unit,
            onQuickFilterClicked: (Any?) -> Unit,
            chargingOn: Boolean,
            fuelOn: Boolean,
            parkingOn: Boolean,
            carwashOn: Boolean,
            parentComposer: a0.l_2,
            changed: Int,
        ) {
            val composer = parentComposer as a0.q
            composer.Z(1567074322)
            // Same skip rule as mapScreen: the eight groups' smaller values sum to 4793490
            // (0x492492). composer.R() is therefore taken only when every check returned false,
            // bit 0 of changed is clear and composer.B() is true. No group here is guarded by
            // changed.
            if ((
                    (
                        changed or (if (composer.h(expanded)) 4 else 2) or (if (composer.i(filters)) 32 else 16) or
                            (if (composer.i(onCollapseButtonPressed)) 256 else 128) or
                            (if (composer.i(onQuickFilterClicked)) 2048 else 1024) or
                            (if (composer.h(chargingOn)) 16384 else 8192) or
                            (if (composer.h(fuelOn)) 131072 else 65536) or
                            (if (composer.h(parkingOn)) 1048576 else 524288) or
                            (if (composer.h(carwashOn)) 8388608 else 4194304)
                        ) and 0x492493
                    ) == 4793490 && composer.B()
            ) {
                composer.R()
            } else {
                X.T2_2.b(
                    null, N.e_2.a(32), X.T2_2.k(AppColors.surface, composer), X.T2_2.l(62, 6),
                    i0.d_2.e(
                        -521438204,
                        QuickFilterBarContent(
                            expanded, chargingOn, fuelOn, parkingOn, carwashOn, onCollapseButtonPressed, filters,
                            onQuickFilterClicked,
                        ),
                        composer,
                    ),
                    composer, 196608, 17,
                )
            }
            // When composer.t() returns a scope, its d receives a QuickFilterBarRecompose holding
            // the original arguments and changed.
            val scope = composer.t()
            if (scope != null) {
                scope.d = QuickFilterBarRecompose(
                    expanded, filters, onCollapseButtonPressed, onQuickFilterClicked, chargingOn, fuelOn, parkingOn,
                    carwashOn, changed,
                )
            }
        }

        // Wraps VehicleSheetContent in i6.f_2.g, which receives show, onDismiss and string id
        // 2131952327. A group's composer check runs only when the caller's changed leaves that
        // group empty. A caller that already knows a group's state can pass it in changed and
        // spare the check.
        @JvmStatic
        fun HighlightScope.vehicleSelectionSheet(
            show: Boolean,
            vehicles: List<Vehicle>?,
            excluded: ArrayList<Vehicle>?,
            selected: Vehicle?,
            onDismiss: () -> Unit,
            onVehicleSelected: (Vehicle) -> Unit,
            onNavigateToAddVehicle: () -> Unit,
            hideAddVehicle: Boolean,
            parentComposer: a0.l_2,
            changed: Int,
        ) {
            val composer = parentComposer as a0.q
            composer.Z(1564271877)
            var dirty: Int
            // The receiver's group is bits 1 and 2 of changed (mask 6). When either bit is set,
            // changed is kept and composer.g(this) is not called. Each later group repeats the
            // pattern with masks 0x30, 0x180, 0xc00 and so on.
            if ((changed and 6) == 0) {
                dirty = (if (composer.g(this)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(show)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(vehicles)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(excluded)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(selected)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onDismiss)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onVehicleSelected)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onNavigateToAddVehicle)) 8388608 else 4194304)
            }
            // hideAddVehicle's group sits in bits 25 to 27, with values 67108864 and 33554432,
            // above the eight groups covered by the 0x492493 mask.
            val flags = if ((0x6000000 and changed) == 0) {
                dirty or (if (composer.h(hideAddVehicle)) 67108864 else 33554432)
            } else {
                dirty
            }
            // 0x2492493 adds bit 25 to the usual mask. 38347922 is 4793490 + 33554432, the smaller
            // value of all nine groups, so the skip requires every check to have returned false.
            if ((0x2492493 and flags) == 38347922 && composer.B()) {
                composer.R()
            } else {
                // The last argument moves groups into the callee's layout. (flags shr 3) and 0xe
                // shifts show's bits 4 to 6 down to bits 1 to 3. (flags shr 12) and 0x70 shifts
                // onDismiss's bits 16 to 18 down to bits 4 to 6. 0xc00 adds bits 10 and 11.
                // Example: show reported true gives 32 in flags, which becomes 4 for the callee.
                i6.f_2.g(
                    show, onDismiss, 2131952327,
                    i0.d_2.e(
                        -948850593,
                        VehicleSheetContent(
                            this, vehicles, excluded, selected, onVehicleSelected, onNavigateToAddVehicle,
                            hideAddVehicle,
                        ),
                        composer,
                    ),
                    composer,
                    ((flags shr 3) and 0xe) or 0xc00 or ((flags shr 12) and 0x70),
                )
            }
            // Stores a VehicleSheetRecompose with this receiver, every argument and the original
            // changed.
            val scope = composer.t()
            if (scope != null) {
                scope.d = VehicleSheetRecompose(
                    this, show, vehicles, excluded, selected, onDismiss, onVehicleSelected, onNavigateToAddVehicle,
                    hideAddVehicle, changed,
                )
            }
        }

        // Lays out a column with one vehicleRow per entry of vehicles, in list order. A footer
        // follows with either a text or AddVehicleLinkContent. Excluded vehicles are still listed
        // but disabled, and the row shown as selected comes from the fallback in the body, not
        // straight from selected.
        @JvmStatic
        fun HighlightScope.vehicleSheetContent(
            vehicles: List<Vehicle>,
            excluded: List<Vehicle>,
            selected: Vehicle?,
            onVehicleSelected: (Vehicle) -> Unit,
            onNavigateToAddVehicle: () -> Unit,
            hideAddVehicle: Boolean,
            parentComposer: a0.l_2,
            changed: Int,
        ) {
            // current starts as selected and changes only through the fallback below. The
            // recompose scope at the end keeps the original selected.
            var current = selected
            val composer = parentComposer as a0.q
            composer.Z(-436717518)
            // vehicles has no changed guard: its 32 or 16 is always ORed in. The later groups
            // trust changed when it already has bits for them, as in vehicleSelectionSheet.
            var dirty = (if (composer.g(this)) 4 else 2) or changed or (if (composer.i(vehicles)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(excluded)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(selected)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.i(onVehicleSelected)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onNavigateToAddVehicle)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.h(hideAddVehicle)) 1048576 else 524288)
            }
            // 0x92493 covers bit 0 and the low bit of seven groups. 599186 is 2 + 16 + 128 + 1024
            // + 8192 + 65536 + 524288, the smaller value of each group.
            if ((0x92493 and dirty) == 599186 && composer.B()) {
                composer.R()
            } else {
                val modifier = m0.p_2.a
                val columnPolicy = F.w_2.a(F.k.c, m0.c_2.u, composer, 0)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnContent = m0.a_2.c(composer, modifier)
                val columnFactory = L0.i_2.b
                composer.b0()
                if (composer.O) {
                    composer.l(columnFactory)
                } else {
                    composer.l0()
                }
                a0.b_2.x(L0.i_2.f, composer, columnPolicy)
                a0.b_2.x(L0.i_2.e, composer, columnLocals)
                val setColumnKey = L0.i_2.g
                if (composer.O || composer.L() != columnKey) {
                    te.b_2.t(columnKey, composer, columnKey, setColumnKey)
                }
                a0.b_2.x(L0.i_2.d, composer, columnContent)
                // available is vehicles minus anything in excluded, compared by equals. If
                // selected is not in it, including when selected is null, the first available
                // vehicle is used, or else the first vehicle overall. Example: vehicles [A, B, C],
                // excluded [A] and selected A give available [B, C] and current B. With all three
                // excluded, current is A, shown as selected but disabled.
                val available = vehicles.filter { !excluded.contains(it) }
                if (!available.contains(selected)) {
                    current = available.firstOrNull()
                    if (current == null) {
                        current = vehicles.firstOrNull()
                    }
                }
                composer.X(2043863746)
                // Every vehicle gets a row, but only vehicles in available are enabled. isSelected
                // compares each vehicle to current with ==.
                for (vehicle in vehicles) {
                    val isSelected = vehicle == current
                    val enabled = available.contains(vehicle)
                    val rowModifier = androidx.compose.foundation.layout.b_2.l(modifier, 24f, 0.0F, 2)
                    composer.X(-1633490746)
                    // PairedAction 16 is rebuilt when the onVehicleSelected group of dirty is
                    // 16384 or composer.g reports the vehicle, so each row holds a callback bound
                    // to its own vehicle.
                    val clickChanged = ((dirty and 0xe000) == 16384) or composer.g(vehicle)
                    var clickAction = composer.L()
                    if (clickChanged || clickAction === a0.k.a) {
                        clickAction = PairedAction(16, onVehicleSelected, vehicle)
                        composer.i0(clickAction)
                    }
                    val onClick = clickAction as () -> Unit
                    composer.p(false)
                    // Passes 6 as changed, which sets bit 1 and leaves bit 0 clear. This is the
                    // bit vehicleRow's skip test requires from its caller.
                    vehicleRow(6, onClick, composer, vehicle, rowModifier, enabled, isSelected)
                }
                composer.p(false)
                val footerModifier = androidx.compose.foundation.layout.b_2.l(
                    androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), 0.0F, 8f, 1,
                )
                val footerPolicy = F.p_2.d(m0.c_2.a, false)
                val footerKey = composer.P
                val footerLocals = composer.m()
                val footerContent = m0.a_2.c(composer, footerModifier)
                val footerFactory = L0.i_2.b
                composer.b0()
                if (composer.O) {
                    composer.l(footerFactory)
                } else {
                    composer.l0()
                }
                a0.b_2.x(L0.i_2.f, composer, footerPolicy)
                a0.b_2.x(L0.i_2.e, composer, footerLocals)
                val setFooterKey = L0.i_2.g
                if (composer.O || composer.L() != footerKey) {
                    te.b_2.t(footerKey, composer, footerKey, setFooterKey)
                }
                a0.b_2.x(L0.i_2.d, composer, footerContent)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                // When true, string 2131952326 is shown in AppTypography.title with
                // AppColors.textSecondary. When false, AddVehicleLinkContent is shown with
                // onNavigateToAddVehicle. The rows above do not depend on this flag.
                if (hideAddVehicle) {
                    composer.X(1655772791)
                    val text = stringResource(composer, 2131952326)
                    val style = AppTypography.title
                    val color = AppColors.textSecondary
                    X.D3_2.b(
                        text,
                        androidx.compose.foundation.layout.b_2.n(boxScope.a(modifier, m0.c_2.f), 0.0F, 0.0F, 24f, 0.0F, 11),
                        color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 384, 12582912, 131064,
                    )
                    composer.p(false)
                } else {
                    composer.X(1656180193)
                    a0.b_2.a(
                        X.J1_2.c.a(false),
                        i0.d_2.e(994827858, AddVehicleLinkContent(12, this, onNavigateToAddVehicle), composer),
                        composer,
                        56,
                    )
                    composer.p(false)
                }
                composer.p(true)
                composer.p(true)
            }
            // X.G_2 receives the original selected, not the fallback current, so a later call
            // recomputes the fallback from the same inputs.
            val scope = composer.t()
            if (scope != null) {
                scope.d = X.G_2(
                    this, vehicles, excluded, selected, onVehicleSelected, onNavigateToAddVehicle, hideAddVehicle,
                    changed,
                )
            }
        }

        // Draws one row: VehicleRadioContent first, then a weighted text column with a title and
        // an optional subtitle, then the logo for the vehicle's make at the end. onClick drives
        // both the row's click modifier, through CallbackAction 19, and the radio content.
        @JvmStatic
        fun vehicleRow(
            changed: Int,
            onClick: () -> Unit,
            parentComposer: a0.l_2,
            vehicle: Vehicle,
            modifier: m0.s_2,
            enabled: Boolean,
            selected: Boolean,
        ) {
            val composer = parentComposer as a0.q
            composer.Z(480929344)
            // changed is not guarded by group here; it is ORed with the four composer checks.
            val dirty = changed or (if (composer.g(vehicle)) 32 else 16) or (if (composer.h(enabled)) 256 else 128) or
                (if (composer.h(selected)) 2048 else 1024) or (if (composer.i(onClick)) 16384 else 8192)
            // 0x2493 is bit 0 plus the low bit of five groups, and 9362 = 2 + 16 + 128 + 1024 +
            // 8192. Bit 1 can come only from changed. vehicleSheetContent's 6 satisfies it, while
            // a caller passing 0 always runs the full body.
            if ((dirty and 0x2493) == 9362 && composer.B()) {
                composer.R()
            } else {
                composer.X(1849434622)
                val remembered = composer.L()
                val empty: Any = a0.k.a
                // When the slot holds a0.k.a, a new MutableInteractionSource comes from
                // te.b_2.h(composer); otherwise the slot's value is cast and used.
                val interactionSource = (if (remembered === empty) te.b_2.h(composer) else remembered) as MutableInteractionSource
                composer.p(false)
                val description = vehicle.details.describe(false)
                val details = vehicle.details
                // The title is the nickname when set; otherwise the describe(false) text, or the
                // make when that text is blank. Example: nickname null with description "Blue
                // estate" gives both title and subtitle "Blue estate". Nickname "Work" with a
                // blank description gives title "Work" and no subtitle.
                var title = vehicle.nickname
                if (title == null) {
                    if (description.isBlank()) {
                        title = details.make
                    } else {
                        title = description
                    }
                }
                val subtitle = if (description.isBlank()) null else description
                // x.L_2.a receives AppColors.selectedBorder for a selected row and
                // AppColors.surface otherwise. Its value is read as a t0.s_2 when the stroke is
                // built.
                val borderColor = x.L_2.a(
                    if (selected) AppColors.selectedBorder else AppColors.surface, null, composer, 384, 10,
                )
                val centerVertically = m0.c_2.k
                val corner = 10f
                // The chain is built in this order: clip to N.e_2.a(10f), click handling through
                // androidx.compose.foundation.a_2.d with enabled, the border through i6.k.h with
                // the same shape, the alpha step, then b_2.k with 16f and 24f.
                val clipped = modifier.clip(N.e_2.a(corner))
                composer.X(5004770)
                // CallbackAction 19 wraps onClick and is rebuilt only when the onClick group of
                // dirty, bits 13 to 15, is 16384.
                val clickChanged = (dirty and 0xe000) == 16384
                var clickAction = composer.L()
                if (clickChanged || clickAction === empty) {
                    clickAction = CallbackAction(19, onClick)
                    composer.i0(clickAction)
                }
                val onRowClick = clickAction as () -> Unit
                composer.p(false)
                val clickable = androidx.compose.foundation.a_2.d(clipped, interactionSource, null, enabled, null, onRowClick, 24)
                val stroke = i6.l_2.b(1, (borderColor.value as t0.s_2).a)
                val shape = N.e_2.a(corner)
                val brush: t0.P_2 = stroke.brush
                val bordered = i6.k.h(clickable, stroke.width.value, brush, shape)
                val base: m0.s_2 = m0.p_2.a
                // Disabled rows get alpha 0.3 layered after the border and click handling;
                // enabled rows add the plain modifier.
                val faded = bordered.f(if (!enabled) base.alpha(0.3F) else base)
                val padding = 16f
                val rowModifier = androidx.compose.foundation.layout.b_2.k(faded, padding, 24f)
                val rowPolicy = F.r0_2.a(F.k.a, centerVertically, composer, 48)
                val rowKey = composer.P
                val rowLocals = composer.m()
                val rowContent = m0.a_2.c(composer, rowModifier)
                val nodeFactory = L0.i_2.b
                composer.b0()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.l0()
                }
                val setPolicy = L0.i_2.f
                a0.b_2.x(setPolicy, composer, rowPolicy)
                val setLocals = L0.i_2.e
                a0.b_2.x(setLocals, composer, rowLocals)
                val setKey = L0.i_2.g
                if (composer.O || composer.L() != rowKey) {
                    te.b_2.t(rowKey, composer, rowKey, setKey)
                }
                val setModifier = L0.i_2.d
                a0.b_2.x(setModifier, composer, rowContent)
                a0.b_2.a(
                    X.J1_2.c.a(false),
                    i0.d_2.e(292053404, VehicleRadioContent(selected, onClick, 1), composer),
                    composer,
                    56,
                )
                if (!(1.0F > 0.0)) {
                    G.a_2.a("invalid weight; must be greater than zero")
                }
                // The text column takes LayoutWeightElement(1.0F, true), so it fills the width
                // left between the radio slot and the logo.
                val textModifier = androidx.compose.foundation.layout.b_2.l(LayoutWeightElement(1.0F, true), padding, 0.0F, 2)
                val textPolicy = F.w_2.a(F.k.c, m0.c_2.u, composer, 0)
                val textKey = composer.P
                val textLocals = composer.m()
                val textContent = m0.a_2.c(composer, textModifier)
                composer.b0()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.l0()
                }
                a0.b_2.x(setPolicy, composer, textPolicy)
                a0.b_2.x(setLocals, composer, textLocals)
                if (composer.O || composer.L() != textKey) {
                    te.b_2.t(textKey, composer, textKey, setKey)
                }
                a0.b_2.x(setModifier, composer, textContent)
                val titleStyle = AppTypography.title
                val textColor = AppColors.textPrimary
                X.D3_2.b(
                    title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    W0.M_2.a(titleStyle, textColor, 0L, null, null, 0L, 0L, null, null, 16777214), composer, 0, 0,
                    131070,
                )
                composer.X(851740990)
                // The subtitle Text is composed only for a non-blank description, inside its own
                // composer.X and composer.p(false) pair.
                if (subtitle != null) {
                    X.D3_2.b(
                        subtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        W0.M_2.a(AppTypography.body, textColor, 0L, null, null, 0L, 0L, null, null, 16777214),
                        composer, 0, 0, 131070,
                    )
                }
                composer.p(false)
                composer.p(true)
                val logoSize = LogoSize.LARGE
                // The logo comes from details.make at LogoSize.LARGE. It is composed after the
                // text column is closed, so it is the row's last child.
                BrandLogos.logo(null, details.make, logoSize, null, composer, 384, 9)
                composer.p(true)
            }
            val scope = composer.t()
            if (scope != null) {
                // VehicleRowRecompose holds the original changed and every other argument.
                scope.d = VehicleRowRecompose(changed, onClick, vehicle, modifier, enabled, selected)
            }
        }

        // Builds an app bar through X.m_2.a from a title resource, a navigation-icon slot and the
        // caller's actions. Container and content colours are fixed to AppColors.surface and
        // AppColors.textPrimary; only the scrolled container colour comes from the caller. Any
        // colour equal to 16L is filled from the colour scheme's cached defaults.
        @JvmStatic
        fun topBar(
            titleRes: Int,
            navigationIconRes: Int?,
            onNavigationClick: () -> Unit,
            navigationIcon: (a0.l_2, Int) -> Unit,
            scrolledContainerColor: Long,
            actions: (Any?, a0.l_2, Int) -> Unit,
            scrollBehavior: X.N2_2?,
            parentComposer: a0.l_2,
            changed: Int,
        ) {
            val composer = parentComposer as a0.q
            composer.Z(-1888080972)
            // Seven groups are always computed from composer, and changed is ORed in with no
            // per-group guard.
            val dirty = changed or (if (composer.e(titleRes)) 4 else 2) or
                (if (composer.g(navigationIconRes)) 32 else 16) or (if (composer.i(onNavigationClick)) 256 else 128) or
                (if (composer.i(navigationIcon)) 2048 else 1024) or (if (composer.f(scrolledContainerColor)) 16384 else 8192) or
                (if (composer.i(actions)) 131072 else 65536) or (if (composer.g(scrollBehavior)) 1048576 else 524288)
            // Same skip sum as vehicleSheetContent: seven groups give 599186 under the mask
            // 0x92493.
            if ((0x92493 and dirty) == 599186 && composer.B()) {
                composer.R()
            } else {
                // TitleContent captures only titleRes. NavigationIconContent tag 0 captures the
                // click handler, the possibly null navigationIconRes and the icon slot.
                val title = i0.d_2.e(-12631697, TitleContent(titleRes), composer)
                val navigation = i0.d_2.e(
                    -1718761299, NavigationIconContent(onNavigationClick, navigationIconRes, navigationIcon, 0), composer,
                )
                val containerColor = AppColors.surface
                val contentColor = AppColors.textPrimary
                val unspecified = t0.s_2.h
                val colorScheme = composer.k(X.U.a) as X.T_2
                var defaults = colorScheme.Z
                // The default colour set is built from six colour-scheme roles the first time it
                // is needed and stored in colorScheme.Z. Later top bars under the same scheme
                // reuse that stored object.
                if (defaults == null) {
                    defaults = X.k4_2(
                        X.U.c(colorScheme, Z.f_2.a), X.U.c(colorScheme, Z.f_2.c), X.U.c(colorScheme, Z.f_2.b),
                        X.U.c(colorScheme, Z.f_2.e), X.U.c(colorScheme, Z.f_2.f), X.U.c(colorScheme, Z.f_2.d),
                    )
                    colorScheme.Z = defaults
                }
                // Each slot keeps its given colour unless that colour equals 16L, in which case
                // the matching field of defaults is used. Navigation and title both take
                // contentColor. With scrolledContainerColor at 16L, the bar uses defaults.b.
                // defaults.f is always passed through.
                val resolvedContainer = if (containerColor == 16L) defaults.a else containerColor
                val resolvedScrolled = if (scrolledContainerColor != 16L) scrolledContainerColor else defaults.b
                val resolvedNavigation = if (contentColor != 16L) contentColor else defaults.c
                val resolvedTitle = if (contentColor == 16L) defaults.d else contentColor
                val resolvedActions = if (unspecified != 16L) unspecified else defaults.e
                // The last argument remaps groups for X.m_2.a. (dirty shr 6) and 0x1c00 moves
                // actions' bits 16 to 18 down to bits 10 to 12, the fourth argument's group.
                // (dirty shl 3) and 0x1c00000 moves scrollBehavior's bits 19 to 21 up to bits 22
                // to 24, the eighth. 0x186 sets fixed bits 1, 2, 7 and 8 in the groups of title
                // and navigation.
                X.m_2.a(
                    title, null, navigation, actions, 0.0F, null,
                    X.k4_2(resolvedContainer, resolvedScrolled, resolvedNavigation, resolvedTitle, resolvedActions, defaults.f),
                    scrollBehavior, composer,
                    ((dirty shr 6) and 0x1c00) or 0x186 or ((dirty shl 3) and 0x1c00000),
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = TopBarRecompose(
                    titleRes, navigationIconRes, onNavigationClick, navigationIcon, scrolledContainerColor, actions,
                    scrollBehavior, changed,
                )
            }
        }

        // Depth-first, pre-order walk: visit runs on a node before any of its children, and the
        // children in k are walked in index order, each subtree finished before the next. A null k
        // makes the node a leaf. Recursion depth equals tree depth.
        @JvmStatic
        fun forEachNode(node: M4.f_2, visit: (M4.f_2) -> Unit) {
            visit(node)
            val children = node.k
            if (children != null) {
                val size = children.size
                for (index in 0 until size) {
                    forEachNode(children[index] as M4.f_2, visit)
                }
            }
        }

        // Same guard and error handling as markInboxItemAsRead, but the NotificationReceived
        // broadcast carries the notification plus a bundle with the inbox item's id, time,
        // visibility and expiry.
        @JvmStatic
        fun notifyInboxNotificationReceived(message: hg.e_2, notification: NotificareNotification) {
            val inboxItemId = message.x
            if (inboxItemId == null) {
                fg.a_2.a.a("Received a remote message without an inbox item id. Inbox functionality is disabled.", null)
                return
            }
            try {
                val intent = Intent(sf.k.k(), NotificareInboxSystemReceiver::class.java)
                intent.action = "re.notifica.inbox.intent.action.NotificationReceived"
                intent.putExtra("re.notifica.intent.extra.Notification", notification)
                // All four pairs are set before requireNoNulls, so that check passes. The values
                // time, visible and expires may themselves be null, and they go into the bundle as
                // such.
                val entries = arrayOfNulls<Pair<String, Any?>>(4)
                entries[0] = Pair("inboxItemId", inboxItemId)
                val time: Long? = message.b
                entries[1] = Pair("inboxItemTime", time)
                val visible: Boolean? = message.y
                entries[2] = Pair("inboxItemVisible", visible)
                val expires: Long? = message.z
                entries[3] = Pair("inboxItemExpires", expires)
                intent.putExtra("re.notifica.inbox.intent.extra.InboxBundle", androidx.core.os.bundleOf(*entries.requireNoNulls()))
                sf.k.k().sendBroadcast(intent)
            } catch (e: Exception) {
                if (e is ClassNotFoundException) {
                    fg.a_2.a.a(
                        "The inbox module is not available. Please include it if you want to leverage the inbox capabilities.",
                        null,
                    )
                } else {
                    fg.a_2.a.a("Failed to send an inbox broadcast.", e)
                }
            }
        }

        // Calls h on the receiver once for each entry of builder.a(), with the key and its value
        // list, in the iteration order of builder.a().
        @JvmStatic
        fun Z8.m_2.appendAll(builder: Z8.m_2) {
            for (entry in builder.a() as Set<Map.Entry<String, List<String>>>) {
                h(entry.key, entry.value as Iterable<String>)
            }
        }

        // Returns an f9.a_2 for the first type argument of b. Example: when b describes
        // List<String>, the result holds String's KClass and the String type. The call throws when
        // b is null, when the argument is star-projected (type null), or when the classifier is
        // not a KClass, such as a type parameter.
        @JvmStatic
        fun f9.a_2.elementTypeInfo(): f9.a_2 {
            val type = b!!
            val elementType = type.arguments[0].type!!
            val elementClass = elementType.classifier as KClass<*>
            return f9.a_2(elementClass, elementType)
        }

        // Adds to target the a value of every ea.c_2 reachable from node, left to right. ea.f_2
        // recurses into each element of a; ea.s_2 into a; ea.b_2 into a and then each element of
        // b; ea.p_2 into b only. ea.h_2 and any other type add nothing.
        @JvmStatic
        fun collectLeaves(target: t9.b_2, node: ea.k) {
            if (node is ea.c_2) {
                target.add(node.a)
                return
            }
            if (node is ea.f_2) {
                for (child in node.a) {
                    collectLeaves(target, child as ea.n_2)
                }
            } else if (node !is ea.h_2) {
                if (node is ea.s_2) {
                    collectLeaves(target, node.a)
                    return
                }
                if (node is ea.b_2) {
                    collectLeaves(target, node.a)
                    for (child in node.b) {
                        collectLeaves(target, child as ea.k)
                    }
                } else if (node is ea.p_2) {
                    collectLeaves(target, node.b)
                }
            }
        }

        /**
         * Walks up from [node] to the nearest ancestor modifier node of the 0x80000 kind and, when one is
         * attached, hands it the node's coordinates together with [boundsProvider].
         */
        @JvmStatic
        suspend fun requestFromAncestor(node: DelegatableNode, boundsProvider: () -> Any?) {
            // self.a.u gates the whole search: when it is false, the method returns without any
            // lookup or call.
            val self = node as m0.r_2
            val attached = self.a.u
            if (attached) {
                if (!attached) {
                    I0.a_2.b("visitAncestors called on an unattached node")
                }
                // The walk works on two levels. current steps along .e links within one layout
                // node's chain. When that chain runs out, layoutNode moves to layoutNode.I(), and
                // its K.e becomes the next current. A layout node whose K.f.d lacks bit 0x80000 is
                // passed over without scanning its chain.
                var current: m0.r_2? = self.a.e
                var layoutNode: L0.G_2? = L0.e_2.x(node)
                var found: m0.r_2?
                search@ while (true) {
                    found = null
                    if (layoutNode == null) {
                        break
                    }
                    if (((layoutNode.K.f as m0.r_2).d and 0x80000) != 0) {
                        while (current != null) {
                            // When current carries bit 0x80000, its nodes are searched. Reaching a
                            // Q0.a_2 ends both loops at once through break@search, with found set
                            // to it.
                            if ((current.c and 0x80000) != 0) {
                                found = current
                                var stack: c0.e_2? = null
                                while (found != null) {
                                    if (found is Q0.a_2) {
                                        break@search
                                    }
                                    // An L0.l_2 with the bit is expanded through its w and f
                                    // links. A single matching child replaces found, and the loop
                                    // continues with it. With two or more matches, the held found
                                    // and every match go onto stack, which is created with 16
                                    // slots when first needed, and found is left null.
                                    if ((found.c and 0x80000) != 0 && found is L0.l_2) {
                                        var child: m0.r_2? = found.w
                                        var count = 0
                                        while (child != null) {
                                            if ((child.c and 0x80000) != 0) {
                                                if (++count == 1) {
                                                    found = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = c0.e_2(arrayOfNulls<m0.r_2>(16))
                                                    }
                                                    if (found != null) {
                                                        stack.b(found)
                                                        found = null
                                                    }
                                                    stack.b(child)
                                                }
                                            }
                                            child = child.f
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Any node that is neither a Q0.a_2 nor expanded to exactly
                                    // one match is replaced by L0.e_2.f(stack). This includes
                                    // expansions with no match or with several matches.
                                    found = L0.e_2.f(stack)
                                }
                            }
                            current = current.e
                        }
                    }
                    // The next layout node comes from I(). If it exists and its K is non-null, K.e
                    // starts the next chain scan; otherwise current is cleared before the next
                    // pass.
                    layoutNode = layoutNode.I()
                    if (layoutNode != null) {
                        val chain: L0.c0_2? = layoutNode.K
                        if (chain != null) {
                            current = chain.e as L0.y0_2
                            continue
                        }
                    }
                    current = null
                }
                // When no match exists, found stays null and the method returns without calling
                // anything. Otherwise G receives the node's coordinates and a D4.h_2 built from
                // boundsProvider and those coordinates; boundsProvider itself is not invoked here.
                val parent = found as Q0.a_2? ?: return
                val coordinates: L0.i0_2 = L0.e_2.w(node)
                parent.G(coordinates, D4.h_2(boundsProvider, coordinates))
            }
        }

        // Builds a prefix tree over from. Each node holds one character, the entries that end
        // exactly at it, and its children. Example with length = String.length: ["ab", "ac", "b"]
        // gives two children of the root. 'a' has no complete entries and children 'b' with ["ab"]
        // and 'c' with ["ac"]; 'b' holds ["b"] and has no children. An empty list throws
        // NoSuchElementException, and any zero-length entry throws IllegalArgumentException,
        // before any node is built.
        @JvmStatic
        fun <T> buildCharTree(from: List<T>, length: (T) -> Int, charAt: (T, Int) -> Char): io.sentry.hints.i_2 {
            val longest = from.maxByOrNull { length(it) }
                ?: throw NoSuchElementException("Unable to build char tree from an empty list")
            length(longest)
            if (from.any { length(it) == 0 }) {
                throw IllegalArgumentException("There should be no empty entries")
            }
            val roots = ArrayList<T8.a_2>()
            // Every entry has a length of at least 1 here, so starting at index 0 keeps charAt
            // inside each entry.
            buildCharTreeLevel(roots, from, 0, length, charAt)
            roots.trimToSize()
            // The root (no character of its own) holds the first level's nodes.
            return io.sentry.hints.i_2(18, T8.a_2('\u0000', emptyList<T>(), roots))
        }

        // Appends to nodes one node per distinct character at position index, in first-occurrence
        // order, which groupBy preserves. Each entry passed in must be longer than index.
        @JvmStatic
        fun <T> buildCharTreeLevel(
            nodes: ArrayList<T8.a_2>,
            entries: List<T>,
            index: Int,
            length: (T) -> Int,
            charAt: (T, Int) -> Char,
        ) {
            val groups = entries.groupBy { charAt(it, index) }
            for ((char, group) in groups) {
                val nextIndex = index + 1
                val children = ArrayList<T8.a_2>()
                // Only entries longer than nextIndex go one level down, which keeps charAt within
                // bounds at every depth. An empty longer list yields no children.
                val longer = group.filter { length(it) > nextIndex }
                buildCharTreeLevel(children, longer, nextIndex, length, charAt)
                children.trimToSize()
                // Entries whose length equals nextIndex end on this node. Each entry therefore
                // appears exactly once, on the node of its last character, and duplicate entries
                // sit together in complete.
                val complete = group.filter { length(it) == nextIndex }
                nodes.add(T8.a_2(char, complete, children))
            }
        }

        // Runs workSpecDao's statement for id and for every id reachable through dependencyDao.p.
        // It then hands id alone to the processor and to each scheduler. pending is used as a
        // stack, so dependents are handled depth-first, and an id reached through two parents is
        // handled twice.
        @JvmStatic
        fun cancelWorkById(workManager: U2.s_2, id: String) {
            val database: WorkDatabase = workManager.g
            val workSpecDao: c3.n_2 = database.D()
            val dependencyDao: c3.b_2 = database.y()
            val pending = mutableListOf(id)
            while (pending.isNotEmpty()) {
                val current = pending.removeLast()
                val state = workSpecDao.n(current)
                // The statement is skipped for ids whose state code is 3 or 4, but their
                // dependents are still queued below.
                if (state != 3 && state != 4) {
                    // Sentry.getSpan() returns the active span or null. When it returns null, span
                    // stays null and every later span call is skipped through ?., so the database
                    // work runs the same without tracing.
                    val parentSpan: io.sentry.ISpan? = io.sentry.Sentry.getSpan()
                    val span: io.sentry.ISpan? =
                        parentSpan?.startChild("db.sql.room", "androidx.work.impl.model.WorkSpecDao")
                    val roomDatabase: androidx.room.RoomDatabase = workSpecDao.b as WorkDatabase_Impl
                    roomDatabase.b()
                    val statementHolder: J7.w_2 = workSpecDao.f as Lf.e_2
                    val statement: G2.i_2 = statementHolder.a()
                    statement.y(1, current)
                    // roomDatabase.b() runs before binding. c() runs before D(), and w() after it.
                    // r() runs in the inner finally, and statementHolder.j gets the statement back
                    // in the outer finally, even when D() throws. The span is marked OK only when
                    // D() and w() both return, and is finished either way.
                    try {
                        roomDatabase.c()
                        try {
                            statement.D()
                            roomDatabase.w()
                            span?.setStatus(io.sentry.SpanStatus.OK)
                        } finally {
                            roomDatabase.r()
                            span?.finish()
                        }
                    } finally {
                        statementHolder.j(statement)
                    }
                }
                // Dependents are queued whatever the state check decided, so the walk continues
                // past ids with state code 3 or 4.
                pending.addAll(dependencyDao.p(current))
            }
            val processor: U2.e_2 = workManager.j_2
            // The log line, processor.i.add(id) and processor.b(id) run together under the lock on
            // processor.k. The result of b is what U2.e_2.d receives, along with 1.
            val cancelled: U2.G_2? = synchronized(processor.k) {
                T2.y_2.e().a(U2.e_2.l, "Processor cancelling $id")
                processor.i.add(id)
                processor.b(id)
            }
            U2.e_2.d(id, cancelled, 1)
            // Every scheduler in workManager.i receives a(id) for the root id only; the dependents
            // reached above are not passed to the schedulers.
            for (scheduler in workManager.i as List<U2.g_2>) {
                scheduler.a(id)
            }
        }

        // Only a lowercase first character changes, titlecased with the default locale. "hello"
        // becomes "Hello"; "Hello" and "1st" stay as they are; an empty string is returned
        // unchanged.
        @JvmStatic
        fun String.capitalizeFirst(): String = replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }

        // Accepts 2 to 36 inclusive, Character.MIN_RADIX to Character.MAX_RADIX. For example, 1 or
        // 37 throws IllegalArgumentException with the range in the message.
        @JvmStatic
        fun checkRadix(radix: Int) {
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        // Works like Arrays.copyOf: a newLength of 0 gives an empty array, a shorter length
        // truncates, and a longer one pads with 0f. Example: [1f, 2f, 3f] with 5 gives [1f, 2f,
        // 3f, 0f, 0f]; with 2 it gives [1f, 2f]. A negative newLength throws
        // IllegalArgumentException.
        @JvmStatic
        fun copyOfFloats(original: FloatArray, newLength: Int): FloatArray {
            if (newLength < 0) {
                throw IllegalArgumentException()
            }
            val length = original.size
            if (length < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            val copyLength = Math.min(newLength, length)
            val result = FloatArray(newLength)
            System.arraycopy(original, 0, result, 0, copyLength)
            return result
        }

        // From API 28, C1.a_2.a(looper) is returned directly. Below that, the hidden
        // Handler(Looper, Callback, boolean) constructor is called by reflection with a null
        // callback and true. If reflection itself fails, a log line is written and a plain
        // Handler(looper) is returned instead.
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                return C1.a_2.a(looper)
            }
            try {
                return Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                    .newInstance(looper, null, true)
            } catch (e: InvocationTargetException) {
                // An exception thrown inside the constructor arrives wrapped in
                // InvocationTargetException. A RuntimeException or Error cause is rethrown as it
                // is; any other cause, such as a checked exception, is wrapped in a new
                // RuntimeException.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            } catch (e: ReflectiveOperationException) {
                hd.l_2.c0("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            }
        }

        // Splits path data into command nodes. A segment runs from one command letter to the next,
        // where any ASCII letter except e and E starts a command. The first character is the
        // command, the rest is parsed into numbers, and z and Z get none. Example: "M10-5.5.5z"
        // yields M with [10, -5.5, 0.5] and z with []. An empty string yields an empty array.
        @JvmStatic
        fun parsePathNodes(pathData: String): Array<B1.f_2> {
            val nodes = ArrayList<B1.f_2>()
            var start = 0
            var end = 1
            while (end < pathData.length) {
                while (end < pathData.length) {
                    val char = pathData[end]
                    // (char - 'Z') * (char - 'A') <= 0 holds exactly for 'A' to 'Z'; for example,
                    // 'M' gives -13 * 12. The lowercase test works the same way. e and E are left
                    // out so that exponents such as 1e-5 stay inside a number.
                    if (((char - 'Z') * (char - 'A') <= 0 || (char - 'z') * (char - 'a') <= 0) &&
                        char != 'e' && char != 'E'
                    ) {
                        break
                    }
                    end++
                }
                // Trimming drops every character up to ' ', spaces and control characters alike,
                // at both ends. A segment left empty, such as one made of blanks only, adds no
                // node.
                val segment = pathData.substring(start, end).trim { it <= ' ' }
                if (segment.isNotEmpty()) {
                    val values: FloatArray
                    if (segment[0] != 'z' && segment[0] != 'Z') {
                        values = try {
                            // results is sized by the segment length, an upper bound on the count
                            // of numbers, and copyOfFloats trims it to resultIndex.
                            val results = FloatArray(segment.length)
                            val count = segment.length
                            var resultIndex = 0
                            var numberStart = 1
                            // Each pass scans one number starting at numberStart. A space or ','
                            // ends it and is skipped. A '-' ends it and starts the next, unless it
                            // is the number's first character or follows e or E. A second '.' also
                            // ends it and starts the next. Example: "10-5.5.5" splits into 10,
                            // -5.5 and .5.
                            while (numberStart < count) {
                                var previousWasExponent = false
                                var seenDot = false
                                var endOfNumber = false
                                var startsNextNumber = false
                                var position = numberStart
                                while (position < segment.length) {
                                    val char = segment[position]
                                    if (char != ' ') {
                                        if (char != 'E' && char != 'e') {
                                            when (char) {
                                                ',' -> {
                                                    previousWasExponent = false
                                                    endOfNumber = true
                                                }

                                                '-' -> {
                                                    if (position != numberStart && !previousWasExponent) {
                                                        endOfNumber = true
                                                        startsNextNumber = true
                                                    }
                                                    previousWasExponent = false
                                                }

                                                '.' -> {
                                                    if (!seenDot) {
                                                        seenDot = true
                                                    } else {
                                                        endOfNumber = true
                                                        startsNextNumber = true
                                                    }
                                                    previousWasExponent = false
                                                }

                                                else -> previousWasExponent = false
                                            }
                                        } else {
                                            previousWasExponent = true
                                        }
                                    } else {
                                        previousWasExponent = false
                                        endOfNumber = true
                                    }
                                    if (endOfNumber) {
                                        break
                                    }
                                    position++
                                }
                                // An empty run, for example between ',' and a following space,
                                // adds nothing.
                                if (numberStart < position) {
                                    results[resultIndex] = segment.substring(numberStart, position).toFloat()
                                    resultIndex++
                                }
                                // When the character that ended the number also begins the next
                                // one ('-' or '.'), scanning resumes on it; otherwise the
                                // separator is stepped over.
                                if (startsNextNumber) {
                                    numberStart = position
                                } else {
                                    numberStart = position + 1
                                }
                            }
                            copyOfFloats(results, resultIndex)
                        } catch (e: NumberFormatException) {
                            // A malformed number such as "1e", or the lone "-" left by "--2",
                            // surfaces as a RuntimeException that names the segment, with the
                            // NumberFormatException as its cause.
                            throw RuntimeException("error in parsing \"$segment\"", e)
                        }
                    } else {
                        values = FloatArray(0)
                    }
                    val command = segment[0]
                    nodes.add(B1.f_2(command, values))
                }
                start = end
                end++
            }
            // The outer loop stops before a command letter that is the last character, leaving end
            // exactly one past start. This block adds that letter as a node without numbers, such
            // as the z in "M10z". A one-character path such as "z" is handled here too, because
            // the loop never runs for it.
            if (end - start == 1 && start < pathData.length) {
                val command = pathData[start]
                val values = FloatArray(0)
                nodes.add(B1.f_2(command, values))
            }
            return nodes.toTypedArray()
        }

        // Returns a new array of the same length whose entries are new objects built by
        // B1.f_2(source[index]). Replacing entries in the result leaves source untouched.
        @JvmStatic
        fun deepCopyNodes(source: Array<B1.f_2>): Array<B1.f_2> {
            val copy = arrayOfNulls<B1.f_2>(source.size)
            for (index in source.indices) {
                copy[index] = B1.f_2(source[index])
            }
            return copy as Array<B1.f_2>
        }

        // Equal characters match at once. With ignoreCase, both are uppercased and compared, then
        // those uppercase forms are lowercased and compared again, which catches characters whose
        // case mappings are not symmetric. Example: 'a' and 'A' match only when ignoreCase is
        // true.
        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond ||
                Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        // Runs forEachNode on each root in d, in index order; a null d visits nothing.
        @JvmStatic
        fun M4.g_2.forEachRootNode(visit: (M4.f_2) -> Unit) {
            val roots = d
            if (roots != null) {
                val size = roots.size
                for (index in 0 until size) {
                    forEachNode(roots[index] as M4.f_2, visit)
                }
            }
        }

        // Loads id from resourceContext by up to three routes: loadThemedDrawable while
        // drawableResourcesAvailable is true; ContextCompat.getDrawable after an
        // IllegalStateException for a foreign package; and otherwise Resources.getDrawable with
        // theme, or resourceContext's own theme when theme is null. context only supplies the
        // package name for that comparison.
        @JvmStatic
        fun getDrawableCompat(
            context: Context,
            resourceContext: Context,
            id: Int,
            theme: Resources.Theme?,
        ): Drawable? {
            try {
                if (drawableResourcesAvailable) {
                    return loadThemedDrawable(resourceContext, id, theme)
                }
            } catch (e: NoClassDefFoundError) {
                // A NoClassDefFoundError switches the first route off for every later call, and
                // this call continues to the framework lookup.
                drawableResourcesAvailable = false
            } catch (e: IllegalStateException) {
                // An IllegalStateException is rethrown when both contexts share a package. For a
                // foreign package the drawable comes from androidx.core.content.ContextCompat.getDrawable instead.
                if (context.packageName == resourceContext.packageName) {
                    throw e
                }
                return androidx.core.content.ContextCompat.getDrawable(resourceContext, id)
            } catch (e: Resources.NotFoundException) {
                // Falls through to the framework lookup below.
            }
            val resolvedTheme = theme ?: resourceContext.theme
            val resources = resourceContext.resources
            return resources.getDrawable(id, resolvedTheme)
        }
    }
}
