/*
 * Runs one of two composable bodies chosen by kind, treating the four constructor values as
 * captured inputs. Kind 0 calls ShowPriceLabel for a reveal target and wraps the captured
 * callbacks in remembered lambdas that are rebuilt only when their inputs change. Any other kind
 * forwards everything to DestinationContent.render for a navigation destination.
 */
package app.map.ui

import app.actions.DispatchLambda
import app.config.ScreenConfig
import app.functions.FourArgFunction
import app.functions.OneArgFunction
import app.functions.ZeroArgFunction
import app.map.MapMode
import app.navigation.DestinationContent
import app.overlay.ShowPriceLabel
import app.prompts.ConfirmLambda
import app.state.ScreenState
import kotlinx.coroutines.CoroutineScope
import reveal.RevealManager
import reveal.RevealScope
import ui.animation.AnimatedContentScope
import ui.lambdas.ComposableContent
import ui.navigation.NavBackStackEntry
import ui.navigation.Navigator
import ui.runtime.Composer
import ui.runtime.ComposerEmpty
import ui.runtime.ComposerImpl
import ui.runtime.startGroup
import ui.runtime.end

class RevealContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : FourArgFunction {

    /**
     * Arguments come in as the lambda's scope, key, composer and change flags, and the captured
     * fields are cast to the types each kind expects.
     */
    override fun apply(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (kind) {
            0 -> {
                val anchorBounds = p1 as RevealScope
                val c = p3 as Composer
                val changed = (p4 as Number).toInt()
                val revealMode = p2 as MapMode
                val composer = c as ComposerImpl
                // Callbacks are remembered and rebuilt only when their inputs change
                composer.startGroup(5004770)
                val onDismissRequest = first as OneArgFunction
                val dismissChanged = composer.changed(onDismissRequest)
                var cDismiss = composer.rememberedValue()
                val empty = ComposerEmpty.value
                // ComposerEmpty.value marks a slot with nothing remembered yet, so the first
                // composition always builds the lambda.
                if (dismissChanged || cDismiss === empty) {
                    cDismiss = DispatchLambda(onDismissRequest, 21)
                    composer.updateRememberedValue(cDismiss)
                }
                val dismiss = cDismiss as OneArgFunction
                composer.end(false)
                composer.startGroup(-1746271574)
                val onConfirm = second as ZeroArgFunction
                val confirmChanged = composer.changed(onConfirm)
                val scope = third as CoroutineScope
                // The non-short-circuit or makes every changed check run on each pass, which keeps
                // the composer's slot reads in the same order even when an earlier input has
                // already changed.
                val scopeChanged = confirmChanged or composer.changedInstance(scope)
                val state = fourth as RevealManager
                val anyChanged = scopeChanged or composer.changed(state)
                var cConfirm = composer.rememberedValue()
                if (anyChanged || cConfirm === empty) {
                    cConfirm = ConfirmLambda(onConfirm, scope, state, 15)
                    composer.updateRememberedValue(cConfirm)
                }
                val confirm = cConfirm as ZeroArgFunction
                composer.end(false)
                // Masking with 0xe keeps only the flag bits of the first argument, which are bits
                // 1 to 3, for anchorBounds.
                ShowPriceLabel(anchorBounds, revealMode, dismiss, confirm, composer, changed and 0xe)
                return kotlin.Unit
            }
            else -> {
                val contentScope = p1 as AnimatedContentScope
                val navBackStackEntry = p2 as NavBackStackEntry
                val c = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Keeps the first argument's bits and moves bits 4 to 6 (mask 0x70) of the flags
                // to bits 10 to 12; for changed 0x36 this gives 0x6 or 0xC00, that is 0xC06.
                DestinationContent.render(
                    contentScope, first as ScreenState, second as Navigator, navBackStackEntry,
                    third as ComposableContent, fourth as ScreenConfig, c,
                    (changed and 0xe) or ((changed shl 6) and 0x1c00)
                )
                return kotlin.Unit
            }
        }
    }
}
