/*
 * Adapts a stored ComposableLambda to the three-argument shape that Compose passes to content
 * blocks, with kind choosing the form. Kind 1, and any kind outside 0 to 4, treat p1 as
 * PaddingValues and forward it with the composer. The other kinds ignore p1 and call content with
 * only the composer and 0. p2 is always the Composer, and p3 is the changed value in the branches
 * that read it.
 */
package app.ui.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Content lambdas that forward to [content]: with the padding they receive, or
 * without arguments for animated visibility, card and bottom sheet content.
 */
class ScaffoldContentLambda(
    val content: ComposableLambda,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                content.invoke(composer, 0)
            }
            1 -> {
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // If no padding bits arrived, padding is compared with the last composition: if it
                // changed, 4 is set, otherwise 2. Starting from 0 with unchanged padding, changed
                // becomes 2, and 2 and 0x13 gives 2, not 18, so content still runs.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only bits 1 to 3 are passed on, so content sees the padding state and
                    // nothing else.
                    content.invoke(innerPadding, composer, changed and 0xe)
                }
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when bit 4 is set, bit 0 is clear and the composer allows skipping;
                // kinds 0 and 3 never skip and ignore p3.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
            3 -> {
                val composer = p2 as Composer
                content.invoke(composer, 0)
            }
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
            else -> {
                // Same handling as kind 1, applied to every kind not matched above, including
                // negative values.
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(padding, composer, changed and 0xe)
                }
            }
        }
        return Unit
    }
}
