/*
 * Chooses, for each view, the skeletonizer that builds its ViewDescription, and keeps the shared
 * state that choice relies on. extract scans handlerRegistry in registration order for the first
 * entry whose viewClass accepts the view, falling back to a generic group or plain handler. It
 * then caches class details for views no handler describes exactly and calls createSkeleton with a
 * reference to itself, so children are extracted the same way. The companion's init block fills
 * the registry once, and that order is the match priority. isOverlayView separately decides
 * whether a view, or the content inside a popup or window decor wrapper, is marked by
 * FuelComposeUtils.
 */
package app.view.touch

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.core.ObjectFactory
import app.fuel.ui.FuelComposeUtils
import app.graphics.ObservableList
import model.ViewClassInfo
import model.ViewDescription
import registry.ListenerRegistry
import skeleton.ViewGroupSkeletonizer
import skeleton.ViewSkeletonizer
import text.RegexHolder
import text.StringsOps
import util.addNonNull

/**
 * Holds no state of its own; the caches and handlers live in the companion, so every instance
 * shares them.
 */
class ViewExtractor {

    /**
     * Doesn't use the geometry arguments itself. They go unchanged to the chosen skeletonizer's
     * createSkeleton, together with this function and identifyFragmentType as callbacks.
     */
    fun extract(
        view: View,
        clipRect: Rect,
        contentRect: Rect,
        offsetX: Float,
        offsetY: Float
    ): ViewDescription {
        val observableList = handlerRegistry
        var match: ViewSkeletonizer? = null
        // The first registered skeletonizer whose view class matches wins.
        run {
            if (observableList != null) {
                // isInstance accepts subclasses, so a broad entry registered early shadows
                // narrower ones after it. A handler whose viewClass is null never matches.
                observableList.list.forEach { candidate ->
                    if (candidate.viewClass?.isInstance(view) == true) {
                        match = candidate
                        return@run
                    }
                }
            } else {
                for (index in observableList.list.indices) {
                    val candidate = observableList.list[index]
                    if (candidate.viewClass?.isInstance(view) == true) {
                        match = candidate
                        break
                    }
                }
            }
        }
        // With no match, a ViewGroup uses groupViewHandler and any other view uses
        // plainViewHandler.
        val handler = match ?: if (view is ViewGroup) groupViewHandler else plainViewHandler
        // Remember class details of views that no dedicated skeletonizer describes exactly.
        if (view::class.java != handler.viewClass &&
            ((handler::class.java != ViewSkeletonizer::class.java && view::class.java != View::class.java) || handler::class.java == ViewGroupSkeletonizer::class.java)
        ) {
            // Reached when the view's exact class differs from the handler's viewClass, and either
            // the handler is exactly ViewGroupSkeletonizer, or the handler is not the base
            // ViewSkeletonizer and the view is not exactly View. So a custom ViewGroup falling
            // back to groupViewHandler is recorded, but a custom non-group view falling back to
            // plainViewHandler is not.
            val name = view::class.java.name
            // Keyed by fully qualified class name, so each view class is described once and later
            // views of that class skip the superclass walk.
            if (!viewInfoCache.containsKey(name)) {
                val appPackage = view.context.packageName
                // The pattern is anchored at the end and strips one trailing build-variant
                // segment. app.sample.debug becomes app.sample, while app.sample.dev.debug becomes
                // app.sample.dev.
                val packageName = variantSuffixPattern.pattern.matcher(appPackage).replaceAll("")!!
                val ancestors = mutableListOf<String>()
                var superClass: Class<*>? = view::class.java.superclass
                // Collects superclass names from the direct parent upward and stops before Object.
                // A class extending TextView yields android.widget.TextView, then
                // android.view.View.
                while (superClass != null && superClass != Any::class.java) {
                    ancestors.add(superClass.name)
                    superClass = superClass.superclass
                }
                // Compares against the stripped package, so app classes are still recognised when
                // the installed package carries a variant suffix.
                val isApp = StringsOps.startsWith(name, packageName, false)
                viewInfoCache[name] = ViewClassInfo(name, ancestors, isApp)
            }
        }
        // Passing ::extract lets the handler recurse into child views through this same selection
        // logic.
        return handler.createSkeleton(
            view, clipRect, contentRect, offsetX, offsetY,
            ::extract,
            ::identifyFragmentType
        )
    }

    companion object {
        /**
         * These framework classes are looked up by name. Any class that doesn't exist on the
         * running platform stays null, and comparing a real view class with null never succeeds.
         */
        @JvmField
        val popupDecorViewClass: Class<*>? = try { Class.forName("android.widget.PopupWindow\$PopupDecorView") } catch (e: Exception) { null }
        @JvmField
        val popupBackgroundViewClass: Class<*>? = try { Class.forName("android.widget.PopupWindow\$PopupBackgroundView") } catch (e: Exception) { null }
        @JvmField
        val decorViewClass: Class<*>? = try { Class.forName("com.android.internal.policy.DecorView") } catch (e: Exception) { null }
        @JvmField
        val phoneDecorViewClass: Class<*>? = try { Class.forName("com.android.internal.policy.impl.PhoneWindow\$DecorView") } catch (e: Exception) { null }
        @JvmField
        val phoneWindowDecorViewClass: Class<*>? = try { Class.forName("com.android.internal.policy.PhoneWindow\$DecorView") } catch (e: Exception) { null }

        @JvmField
        var initialized = false
        /**
         * A shared instance is enough, because instances carry no state.
         */
        @JvmField
        val instance = ViewExtractor()
        @JvmField
        val variantSuffixPattern = RegexHolder("\\.(?>debug|release|alpha|beta|dev|prod)$")

        @JvmField
        val locationBuffer = IntArray(2)
        /**
         * extract adds entries and this class removes none, so the map grows with each distinct
         * view class met. It is a plain HashMap, so extract should run on one thread.
         */
        @JvmField
        val viewInfoCache = HashMap<String, ViewClassInfo>()

        /**
         * Fallbacks used when no registry entry matches; they are not in the registry themselves.
         */
        @JvmField
        val plainViewHandler = ViewSkeletonizer()
        @JvmField
        val groupViewHandler = ViewGroupSkeletonizer()

        @JvmField
        val handlerList = mutableListOf<ViewSkeletonizer>()
        /**
         * Wraps handlerList, which holds the entries that extract iterates over.
         */
        @JvmField
        val handlerRegistry: ObservableList<ViewSkeletonizer> =
            ObservableList(handlerList, ObjectFactory(10))
        @JvmField
        val extraHandlers = mutableListOf<ViewSkeletonizer>()

        /**
         * Runs once, when the companion is first used. Registration order is the matching
         * priority, so a new skeletonizer must go before any entry whose viewClass is a superclass
         * of its own, or it will never be chosen.
         */
        init {
            handlerRegistry.addNonNull(FirstSkeletonizer())
            handlerRegistry.addNonNull(SecondSkeletonizer())
            handlerRegistry.addNonNull(ThirdSkeletonizer())
            handlerRegistry.addNonNull(FourthSkeletonizer())
            handlerRegistry.addNonNull(PopupViewContainerProbe())
            handlerRegistry.addNonNull(SixthSkeletonizer())
            handlerRegistry.addNonNull(ViewAnimatorProbe())
            handlerRegistry.addNonNull(EighthSkeletonizer())
            handlerRegistry.addNonNull(DatePickerProbe())
            handlerRegistry.addNonNull(TenthSkeletonizer())
            handlerRegistry.addNonNull(EleventhSkeletonizer())
            handlerRegistry.addNonNull(TwelfthSkeletonizer())
            handlerRegistry.addNonNull(CollapsingToolbarTarget())
            handlerRegistry.addNonNull(SearchViewProbe())
            handlerRegistry.addNonNull(FifteenthSkeletonizer())
            handlerRegistry.addNonNull(SixteenthSkeletonizer())
            handlerRegistry.addNonNull(SeventeenthSkeletonizer())
            handlerRegistry.addNonNull(EighteenthSkeletonizer())
            handlerRegistry.addNonNull(NineteenthSkeletonizer())
            handlerRegistry.addNonNull(TwentiethSkeletonizer())
            handlerRegistry.addNonNull(SyncParkingCoroutine())
            handlerRegistry.addNonNull(TwentySecondSkeletonizer())
            handlerRegistry.addNonNull(TwentyThirdSkeletonizer())
            handlerRegistry.addNonNull(TwentyFourthSkeletonizer())
            handlerRegistry.addNonNull(TwentyFifthSkeletonizer())
            handlerRegistry.addNonNull(TwentySixthSkeletonizer())
            handlerRegistry.addNonNull(ChipProbe())
            handlerRegistry.addNonNull(TwentyEighthSkeletonizer())
            handlerRegistry.addNonNull(ViewStyleProbe())
            handlerRegistry.addNonNull(ThirtiethSkeletonizer())
            handlerRegistry.addNonNull(ThirtyFirstSkeletonizer())
            handlerRegistry.addNonNull(ThirtySecondSkeletonizer())
            handlerRegistry.addNonNull(ResourceStyleProbe())
            handlerRegistry.addNonNull(SurfaceViewDescriptor())
            handlerRegistry.addNonNull(ActionBarContainerProbe())
            handlerRegistry.addNonNull(BottomNavigationItemViewProbe())
            handlerRegistry.addNonNull(Scope())
            handlerRegistry.addNonNull(ThirtyEighthSkeletonizer())
            handlerRegistry.addNonNull(ThirtyNinthSkeletonizer())
            handlerRegistry.addNonNull(FortiethSkeletonizer())
            handlerRegistry.addNonNull(FortyFirstSkeletonizer())
            handlerRegistry.addNonNull(FortySecondSkeletonizer())
            handlerRegistry.addNonNull(FrameworkListMenuItemViewProbe())
            handlerRegistry.addNonNull(FortyFourthSkeletonizer())
            handlerRegistry.addNonNull(FortyFifthSkeletonizer())
            handlerRegistry.addNonNull(FortySixthSkeletonizer())
            handlerRegistry.addNonNull(SnackbarContentLayoutProbe())
            handlerRegistry.addNonNull(SnackbarLayoutProbe())
            handlerRegistry.addNonNull(FortyNinthSkeletonizer())
            handlerRegistry.addNonNull(FiftiethSkeletonizer())
            handlerRegistry.addNonNull(FiftyFirstSkeletonizer())
            handlerRegistry.addNonNull(FiftySecondSkeletonizer())
            handlerRegistry.addNonNull(RecycleListViewProbe())
            handlerRegistry.addNonNull(FiftyFourthSkeletonizer())
            handlerRegistry.addNonNull(ListMenuItemViewProbe())
            handlerRegistry.addNonNull(FiftySixthSkeletonizer())
            handlerRegistry.addNonNull(MenuDropDownListViewProbe())
            handlerRegistry.addNonNull(DropDownProbeBase())
            handlerRegistry.addNonNull(ListViewProbeBase())
            handlerRegistry.addNonNull(SixtiethSkeletonizer())
            handlerRegistry.addNonNull(PopupBackgroundViewProbe())
            handlerRegistry.addNonNull(SixtySecondSkeletonizer())
            handlerRegistry.addNonNull(CheckedTextViewProbe())
            handlerRegistry.addNonNull(SixtyFourthSkeletonizer())
            handlerRegistry.addNonNull(SixtyFifthSkeletonizer())
            handlerRegistry.addNonNull(SixtySixthSkeletonizer())
            handlerRegistry.addNonNull(SixtySeventhSkeletonizer())
            handlerRegistry.addNonNull(MessageState())
            handlerRegistry.addNonNull(SixtyNinthSkeletonizer())
            handlerRegistry.addNonNull(CardViewDescriptor())
            handlerRegistry.addNonNull(SeventyFirstSkeletonizer())
            handlerRegistry.addNonNull(RefreshFuelingCoroutine())
            handlerRegistry.addNonNull(ToolbarProbeBase())
            handlerRegistry.addNonNull(ActionMenuViewProbe())
            handlerRegistry.addNonNull(SeventyFifthSkeletonizer())
            handlerRegistry.addNonNull(SeventySixthSkeletonizer())
            handlerRegistry.addNonNull(SeventySeventhSkeletonizer())
            handlerRegistry.addNonNull(ProductDTO())
            handlerRegistry.addNonNull(SeventyNinthSkeletonizer())
            handlerRegistry.addNonNull(RefreshMapCoroutine())
            handlerRegistry.addNonNull(SwitchMaterialProbe())
            handlerRegistry.addNonNull(EightySecondSkeletonizer())
            handlerRegistry.addNonNull(ProgressStyleProbe())
            handlerRegistry.addNonNull(MaterialRadioButtonProbe())
            handlerRegistry.addNonNull(MaterialStyleProbe())
            handlerRegistry.addNonNull(ProbeRoot())
            handlerRegistry.addNonNull(SyncStateCoroutine())
            handlerRegistry.addNonNull(EntryDeleteTask())
            handlerRegistry.addNonNull(EightyNinthSkeletonizer())
            handlerRegistry.addNonNull(NinetiethSkeletonizer())
            handlerRegistry.addNonNull(LoadFuelingCoroutine())
            handlerRegistry.addNonNull(NumericTextViewProbe())
            handlerRegistry.addNonNull(DialogStyleProbe())
            handlerRegistry.addNonNull(TextViewStyleProbe())
            handlerRegistry.addNonNull(CheckableImageButtonProbe())
            handlerRegistry.addNonNull(AppCompatImageViewProbe())
            handlerRegistry.addNonNull(AppCompatImageButtonProbe())
            handlerRegistry.addNonNull(ImageButtonProbe())
            handlerRegistry.addNonNull(TextInputEditTextProbe())
            handlerRegistry.addNonNull(EditTextProbeBase())
            handlerRegistry.addNonNull(FuelingLocationPriceReportDTOCompanion())
            handlerRegistry.addNonNull(HundredSecondSkeletonizer())
            handlerRegistry.addNonNull(HundredThirdSkeletonizer())
            handlerRegistry.addNonNull(MapActions())
            handlerRegistry.addNonNull(LocationDTOCompanion())
            handlerRegistry.addNonNull(HundredSixthSkeletonizer())
            handlerRegistry.addNonNull(HundredSeventhSkeletonizer())
            handlerRegistry.addNonNull(ThemeStyleProbe())
            handlerRegistry.addNonNull(SpinnerProbe())
            handlerRegistry.addNonNull(HundredTenthSkeletonizer())
            handlerRegistry.addNonNull(HundredEleventhSkeletonizer())
            handlerRegistry.addNonNull(ToolbarProbe())
            handlerRegistry.addNonNull(PriceDTO())
            handlerRegistry.addNonNull(FitWindowsInterop())
            handlerRegistry.addNonNull(FragmentContainerViewProbe())
            handlerRegistry.addNonNull(HundredSixteenthSkeletonizer())
            handlerRegistry.addNonNull(HundredSeventeenthSkeletonizer())
            handlerRegistry.addNonNull(ConstraintLayoutDescriptor())
            handlerRegistry.addNonNull(HundredNineteenthSkeletonizer())
            handlerRegistry.addNonNull(HundredTwentiethSkeletonizer())
            handlerRegistry.addNonNull(FrameLayoutProbe())
            handlerRegistry.addNonNull(ViewProbeBase())
            handlerRegistry.addNonNull(ScrollViewProbe())
            handlerRegistry.addNonNull(HundredTwentyFourthSkeletonizer())
            handlerRegistry.addNonNull(HundredTwentyFifthSkeletonizer())
            handlerRegistry.addNonNull(ViewPagerDescriptor())
            handlerRegistry.addNonNull(HundredTwentySeventhSkeletonizer())
            handlerRegistry.addNonNull(LocationsViewModel())
            handlerRegistry.addNonNull(HundredTwentyNinthSkeletonizer())
            handlerRegistry.addNonNull(HundredThirtiethSkeletonizer())
            handlerRegistry.addNonNull(ParkingTimeUpdate())
            handlerRegistry.addNonNull(HundredThirtySecondSkeletonizer())
            // Matches NestedScrollView and its subclasses only if no earlier entry claims them
            // first.
            handlerRegistry.addNonNull(NestedScrollViewHandler())
            handlerRegistry.addNonNull(MapViewInterop())
            handlerRegistry.addNonNull(HundredThirtyFifthSkeletonizer())
            handlerRegistry.addNonNull(EditTextProbe())
            handlerRegistry.addNonNull(HundredThirtySeventhSkeletonizer())
            handlerRegistry.addNonNull(HundredThirtyEighthSkeletonizer())
            handlerRegistry.addNonNull(UserRepository())
            handlerRegistry.addNonNull(LayoutViewTarget())
            handlerRegistry.addNonNull(SyncMapCoroutine())
            handlerRegistry.addNonNull(HundredFortySecondSkeletonizer())
            handlerRegistry.addNonNull(ProgressBarInterop())
            handlerRegistry.addNonNull(TextProbeBase())
            handlerRegistry.addNonNull(ImageViewTarget())
            handlerRegistry.addNonNull(HundredFortySixthSkeletonizer())
            handlerRegistry.addNonNull(VehicleSelection())
            handlerRegistry.addNonNull(VicoCartesianChartDescriptor())
            // Kept in extraHandlers rather than handlerRegistry, so extract doesn't consider it.
            extraHandlers.addNonNull(MapFragmentProbe())
            // Registering this listener is a side effect of the same class initialisation, so it
            // happens the first time the companion is touched.
            ListenerRegistry.listeners.addNonNull(BridgeListenerStub())
        }

        /**
         * Returns true at once for a marked view. Otherwise it looks through known wrapper views
         * and tests the view they hold instead.
         */
        @JvmStatic
        fun isOverlayView(view: View): Boolean {
            if (FuelComposeUtils.isMarkedView(view)) {
                return true
            }
            if (view is ViewGroup) {
                val viewClass = view::class.java
                // For a popup decor view only the first child is tested, or, when that child is
                // the popup background view, the background's first child. An empty group yields
                // false.
                if (viewClass == popupDecorViewClass) {
                    val child = view.getChildAt(0)
                    if (child != null && child is ViewGroup && child::class.java == popupBackgroundViewClass) {
                        val grandChild = (child as ViewGroup).getChildAt(0)
                        return grandChild != null && FuelComposeUtils.isMarkedView(grandChild)
                    }
                    return child != null && FuelComposeUtils.isMarkedView(child)
                }
                // A window decor view is judged by its android.R.id.content view, and missing
                // content yields false. Any of the three decor classes that failed to load is null
                // and matches nothing.
                if (viewClass == decorViewClass || viewClass == phoneDecorViewClass || viewClass == phoneWindowDecorViewClass) {
                    val content = view.findViewById<View>(android.R.id.content)
                    return content != null && FuelComposeUtils.isMarkedView(content)
                }
            }
            return FuelComposeUtils.isMarkedView(view)
        }
    }
}
