/*
 * Supplies the content of a row slot for one inbox item, as a Compose lambda taking the row scope,
 * composer and change flags. Each call either skips the group, when Compose reports that nothing
 * changed, or builds an ActionTask click handler. That handler is remembered against the scope,
 * item, view model and onAction, then passed with ButtonActionItem.content to T2_2.j.
 */
package app.ui

import X.T2_2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

import kotlinx.coroutines.CoroutineScope

import app.destinations.ActivityContext

import re.notifica.inbox.models.NotificareInboxItem

import app.actions.ActionTask

class InboxItemActionContent(
    val scope: CoroutineScope,
    val onAction: ActivityContext,
    val viewModel: InboxViewModel,
    val item: NotificareInboxItem,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {

        // Masks bits 0x11 of changed: 0x10 while the composer is skipping means no input changed,
        // so the group is skipped; 0x11, for example, gives 0x11 and forces content to be emitted.
        if ((changed and 0x11) != 0x10 || !composer.skipping) {

            // Cache the click handler in the composition until one of its inputs changes
            composer.startReplaceGroup(-1224400529)
            // Plain or, not ||, makes every changed call run each time, keeping the composer's
            // slot reads in the same order on each pass.
            val invalid = composer.changedInstance(this.scope) or composer.changedInstance(item) or
                composer.changedInstance(viewModel) or composer.changed(onAction)
            var onClick = composer.rememberedValue()
            // Composer.Empty means nothing is remembered yet, as on first composition.
            if (invalid || onClick === Composer.Empty) {
                onClick = ActionTask(this.scope, onAction, viewModel, item)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()

            @Suppress("UNCHECKED_CAST")
            T2_2.j(
                onClick as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                ButtonActionItem.content,
                composer,
                0x30000000,
                510
            )

        } else composer.skipToGroupEnd()
    }
}
