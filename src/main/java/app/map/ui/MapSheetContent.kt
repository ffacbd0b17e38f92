/*
 * Composes the map sheet's content in one of two layouts chosen by kind, storing every argument
 * untyped and casting it back inside invoke. The constructor taking a LazyListState and a Point
 * builds kind 0, a full-size column with an optional divider above a scrolling list. The
 * constructor taking a MapSheetHeader and a RevealController builds kind 1, which animates a
 * RevealSheetContent in and out. Values must match the constructor that set kind, or the casts in
 * invoke throw.
 */
package app.map.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.map.sheet.MapSheetHeader
import app.reveal.RevealController
import app.theme.AppColors
import com.bumptech.glide.c_2
import com.mapbox.geojson.Point

/**
 * This is shared storage for both layouts, and several fields change type with kind. For example,
 * point is a Point for kind 0 but a Function0 for kind 1, and secondaryItems is a List or a
 * Function0.
 */
class MapSheetContent private constructor(
    val kind: Int,
    val visible: Boolean,
    val header: Any?,
    val title: String,
    val items: List<*>,
    val expanded: Boolean,
    val onToggle: Function1<*, *>,
    val point: Any?,
    val onItemClick: Function1<*, *>,
    val onDismiss: Function1<*, *>,
    val secondaryItems: Any?,
    val dismissible: Boolean,
    val onSecondaryClick: Function1<*, *>,
    val onPrimary: Function<*>,
    val footerItems: Any?,
    val onFooter: Function<*>,
    val reveal: Any?
) {

    /**
     * Kind 0 takes a list state, a Point, plain lists and one-argument callbacks. onPrimary,
     * onFooter and reveal must be Function1 values, because kind 0 casts them to that type.
     */
    constructor(
        visible: Boolean,
        header: LazyListState,
        title: String,
        items: List<*>,
        expanded: Boolean,
        onToggle: Function1<*, *>,
        point: Point,
        onItemClick: Function1<*, *>,
        onDismiss: Function1<*, *>,
        secondaryItems: List<*>,
        dismissible: Boolean,
        onSecondaryClick: Function1<*, *>,
        onPrimary: Function1<*, *>,
        footerItems: List<*>,
        onFooter: Function1<*, *>,
        reveal: Function1<*, *>
    ) : this(
        0,
        visible,
        header,
        title,
        items,
        expanded,
        onToggle,
        point,
        onItemClick,
        onDismiss,
        secondaryItems,
        dismissible,
        onSecondaryClick,
        onPrimary,
        footerItems,
        onFooter,
        reveal
    )

    /**
     * Kind 1 takes a header, a reveal controller and zero-argument functions for secondaryItems,
     * footerItems and point, which are passed unchanged to RevealSheetContent.
     */
    constructor(
        visible: Boolean,
        expanded: Boolean,
        header: MapSheetHeader,
        onToggle: Function1<*, *>,
        secondaryItems: Function0<*>,
        footerItems: Function0<*>,
        items: List<*>,
        dismissible: Boolean,
        onItemClick: Function1<*, *>,
        title: String,
        onDismiss: Function1<*, *>,
        onPrimary: Function0<*>,
        onFooter: Function0<*>,
        onSecondaryClick: Function1<*, *>,
        reveal: RevealController,
        point: Function0<*>
    ) : this(
        1,
        visible,
        header,
        title,
        items,
        expanded,
        onToggle,
        point,
        onItemClick,
        onDismiss,
        secondaryItems,
        dismissible,
        onSecondaryClick,
        onPrimary,
        footerItems,
        onFooter,
        reveal
    )

    /**
     * Only the branch for the stored kind runs, and its casts are repeated on every recomposition.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val listState = header as LazyListState
                // The sheet background fills the whole column, and the content starts 96 dp below
                // its top.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .background(AppColors.sheetBackground, RectangleShape)
                        .padding(top = 96.dp)
                ) {
                    // The divider is drawn only when visible is true. Its horizontal inset
                    // animates from 24 dp to 0 dp once the list can scroll backward, which means
                    // it has been scrolled away from its start, and returns to 24 dp at the top.
                    if (visible) {
                        HorizontalDivider(
                            modifier = Modifier.padding(
                                horizontal = animateDpAsState(if (listState.canScrollBackward) 0.dp else 24.dp).value
                            ),
                            color = AppColors.divider
                        )
                    }
                    val sheetPoint = point as Point
                    val secondaryList = secondaryItems as List<*>
                    val footerList = footerItems as List<*>
                    val onPrimaryClick = onPrimary as Function1<*, *>
                    val onFooterClick = onFooter as Function1<*, *>
                    val onReveal = reveal as Function1<*, *>
                    // The list content lambda is rebuilt only when a key changes by equality.
                    // listState is not a key, because it is passed separately.
                    val listContent = remember(
                        title,
                        items,
                        expanded,
                        onToggle,
                        sheetPoint,
                        onItemClick,
                        onDismiss,
                        secondaryList,
                        dismissible,
                        onSecondaryClick,
                        onPrimaryClick,
                        footerList,
                        onFooterClick,
                        onReveal
                    ) {
                        SheetListContent(
                            title,
                            items,
                            expanded,
                            secondaryList,
                            dismissible,
                            footerList,
                            onToggle,
                            sheetPoint,
                            onItemClick,
                            onDismiss,
                            onSecondaryClick,
                            onPrimaryClick,
                            onFooterClick,
                            onReveal
                        )
                    }
                    // c_2.e receives the remembered content, the list state and 24 dp of bottom
                    // padding, along with a full-width modifier whose size changes animate.
                    c_2.e(
                        Modifier.fillMaxWidth().animateContentSize(),
                        listState,
                        PaddingValues(bottom = 24.dp),
                        content = listContent
                    )
                }
            }
            else -> {
                // When expanded, entering adds a vertical expand to the slide and fade, and
                // exiting adds a vertical shrink. When collapsed, the sheet only slides and fades.
                val enter = if (expanded) {
                    slideInVertically() + expandVertically() + fadeIn()
                } else {
                    slideInVertically() + fadeIn()
                }
                val exit = if (expanded) {
                    slideOutVertically() + shrinkVertically() + fadeOut()
                } else {
                    slideOutVertically() + fadeOut()
                }
                AnimatedVisibility(visible = visible, enter = enter, exit = exit) {
                    // A new RevealSheetContent is built from the stored arguments each time this
                    // block recomposes, and it is invoked at once with the AnimatedVisibility
                    // scope.
                    RevealSheetContent(
                        header as MapSheetHeader,
                        onToggle,
                        secondaryItems as Function0<*>,
                        footerItems as Function0<*>,
                        items,
                        dismissible,
                        onItemClick,
                        title,
                        onDismiss,
                        onPrimary as Function0<*>,
                        onFooter as Function0<*>,
                        onSecondaryClick,
                        reveal as RevealController,
                        point as Function0<*>
                    )(this)
                }
            }
        }
    }
}
