/*
 * One lambda class serves two Compose slots, chosen by kind: a column with two menu items, and a
 * row with an icon action followed by h_2.a. The constructor chosen sets kind: scope first gives
 * 0, visibleState first gives 1. The row branch builds a fresh kind-0 instance with the same
 * scope, actions and visibleState as the content passed to h_2.a, so both branches share one
 * MutableState. Click handlers are kept in the composer and rebuilt only when their inputs change,
 * or on first composition.
 */
package app.ui

import X.T2_2
import X.h_2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import kotlinx.coroutines.CoroutineScope

import state.DispatchAction

import app.theme.AppColors

/**
 * The generic (Any?, Any?, Any?) signature lets one class fill slots with different receiver
 * types; the real types are restored by casts inside invoke.
 */
class InboxMenuContent : (Any?, Any?, Any?) -> Unit {
    /**
     * Fixed by the constructor, 0 or 1; every value except 0 takes the row branch.
     */
    val kind: Int
    val visibleState: MutableState<Boolean>
    val scope: CoroutineScope
    val actions: AnalyticsViewModel

    constructor(scope: CoroutineScope, actions: AnalyticsViewModel, visibleState: MutableState<Boolean>) {
        this.kind = 0
        this.scope = scope
        this.actions = actions
        this.visibleState = visibleState
    }

    constructor(visibleState: MutableState<Boolean>, scope: CoroutineScope, actions: AnalyticsViewModel) {
        this.kind = 1
        this.visibleState = visibleState
        this.scope = scope
        this.actions = actions
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        // Each branch casts its arguments to the types its slot uses, so passing a kind-0 instance
        // where a RowScope is given would throw ClassCastException.
        when (this.kind) {
            // Items of the dropdown menu
            0 -> {
                scope as ColumnScope
                composer as Composer
                changed as Int
                // Same skip test as elsewhere: masked bits equal to 0x10 while skipping means
                // nothing changed.
                if ((changed and 0x11) != 0x10 || !composer.skipping) {
                    composer.startReplaceGroup(-1746271574)
                    // Both item groups share the key -1746271574 and are told apart only by their
                    // order, so the two blocks must stay in this sequence.
                    val firstInvalid = composer.changedInstance(this.scope) or composer.changedInstance(actions)
                    var onFirstItemClick = composer.rememberedValue()
                    if (firstInvalid || onFirstItemClick === Composer.Empty) {
                        // The two item handlers differ only in the final argument, 0 here and 1
                        // below.
                        onFirstItemClick = MenuItemAction(this.scope, actions, visibleState, 0)
                        composer.updateRememberedValue(onFirstItemClick)
                    }
                    composer.endReplaceGroup()
                    h_2.b(InboxMenuSlots.firstItemLabel, onFirstItemClick as () -> Unit, null, false, null, null, composer, 6)

                    composer.startReplaceGroup(-1746271574)
                    val secondInvalid = composer.changedInstance(this.scope) or composer.changedInstance(actions)
                    var onSecondItemClick = composer.rememberedValue()
                    if (secondInvalid || onSecondItemClick === Composer.Empty) {
                        onSecondItemClick = MenuItemAction(this.scope, actions, visibleState, 1)
                        composer.updateRememberedValue(onSecondItemClick)
                    }
                    composer.endReplaceGroup()
                    h_2.b(InboxMenuSlots.secondItemLabel, onSecondItemClick as () -> Unit, null, false, null, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Top bar action that opens the dropdown menu
            else -> {
                scope as RowScope
                composer as Composer
                changed as Int
                if ((changed and 0x11) != 0x10 || !composer.skipping) {
                    composer.startReplaceGroup(5004770)
                    var onCloseMenu = composer.rememberedValue()
                    // No change keys are checked, so this handler is created once at this position
                    // and then reused.
                    if (onCloseMenu === Composer.Empty) {
                        onCloseMenu = DispatchAction(visibleState, 9)
                        composer.updateRememberedValue(onCloseMenu)
                    }
                    composer.endReplaceGroup()
                    T2_2.d(onCloseMenu as () -> Unit, null, false, null, null, InboxMenuSlots.actionIcon, composer, 0x180006, 62)
                    // Reading visibleState.value during composition subscribes this slot to the
                    // state, so a change to it recomposes the row.
                    val checkboxChecked = visibleState.value
                    composer.startReplaceGroup(5004770)
                    var onVisibilityChange = composer.rememberedValue()
                    if (onVisibilityChange === Composer.Empty) {
                        onVisibilityChange = DispatchAction(visibleState, 10)
                        composer.updateRememberedValue(onVisibilityChange)
                    }
                    composer.endReplaceGroup()
                    // The nested content is a new instance from the scope-first constructor, so it
                    // always has kind 0 and shares this instance's visibleState.
                    h_2.a(
                        checkboxChecked,
                        onVisibilityChange as () -> Unit,
                        Modifier.background(AppColors.menuBackground, RectangleShape),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        i0.d_2.e(1826847802, InboxMenuContent(this.scope, actions, visibleState), composer),
                        composer,
                        0x1b0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
