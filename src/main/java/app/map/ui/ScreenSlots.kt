/*
 * Provides a screen's slot contents as shared callables selected by kind. Two kinds draw rows that
 * pair an icon, an 8f spacer and a label in the button tint. Three kinds draw section headers for
 * lazy list items, and one draws a spacer item. Every kind first checks its change flags and may
 * skip to the end of its group instead of emitting anything. The row kinds build their layout node
 * by hand, so node creation, updates and closing must stay in that order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.map.ui

import androidx.compose.foundation.lazy.LazyItemScope
import app.functions.ThreeArgFunction
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.components.SectionHeaders
import app.ui.util.ComposeUtilsKt
import app.ui.util.Icons
import ui.core.Alignments
import ui.core.BaseModifier
import ui.core.Modifiers
import ui.keys.CompositeKeyHashes
import ui.layout.Arrangements
import ui.layout.RowMeasurePolicies
import ui.layout.RowScope
import ui.layout.Spacers
import ui.node.UiNodeUpdates
import ui.res.Painters
import ui.runtime.Composer
import ui.runtime.ComposerImpl
import ui.runtime.Updater
import ui.text.TextStyleSpec
import ui.runtime.getSkipping
import ui.runtime.end
import ui.runtime.currentLocalMap

/**
 * Behavior depends only on kind: values 0 to 4 pick specific slots, and any other value, including
 * 5, draws the second icon row.
 */
class ScreenSlots(val kind: Int) : ThreeArgFunction {
    /**
     * One instance per kind is created once and shared, since the callable holds no other state.
     */
    companion object {
        val buttonSlot = ScreenSlots(0)
        val firstItemSlot = ScreenSlots(1)
        val secondItemSlot = ScreenSlots(2)
        val thirdItemSlot = ScreenSlots(3)
        val spacerSlot = ScreenSlots(4)
        val defaultButtonSlot = ScreenSlots(5)
    }

    /**
     * p1 is the slot's receiver scope, RowScope for the row kinds and LazyItemScope for the list
     * kinds; p2 is the composer and p3 the change flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Each kind renders the content of a different slot
        when (kind) {
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer allows
                // skipping; for example, flags 0x10 give 16 and may skip, while 0x11 gives 17 and
                // the row is emitted again.
                val skip = ((changed and 0x11) == 16) && (composer as ComposerImpl).getSkipping()
                if (skip) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val horizontal = Arrangements.rowArrangement
                    val vertical = Alignments.rowAlignment
                    val modifier = BaseModifier
                    // The row measure policy combines the shared horizontal arrangement and
                    // vertical alignment, and it is computed before the node so it can be set on
                    // the node below.
                    val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(horizontal, vertical, composer, 54)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = Modifiers.materialize(composer, modifier)
                    val factory = UiNodeUpdates.factory
                    // Row node holding the icon, a spacer and the label
                    impl.startReusableNode()
                    // First composition creates the row node from the factory; later passes reuse
                    // it and only apply updates.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(UiNodeUpdates.setMeasurePolicy, composer, measurePolicy)
                    Updater.set(UiNodeUpdates.setLocals, composer, localMap)
                    val setKeyHash = UiNodeUpdates.setKeyHash
                    // The compound key hash is pushed to the node only on insertion or when it
                    // differs from the remembered one.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositeKeyHashes.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set(UiNodeUpdates.setModifier, composer, materialized)
                    // The icon painter is loaded by resource id; kind 0 and the default kind
                    // differ only in this id and the string id below.
                    val icon = Painters.painter(2131230995, 0, composer)
                    val tint = AppColors.buttonContent
                    // Icon and label share the buttonContent tint, so both are drawn in one color.
                    Icons.Icon(icon, null, null, tint, composer, 3120, 4)
                    // An 8f spacer sits between the icon and the label.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.s(modifier, 8f))
                    ComposeUtilsKt.Text(
                        io.sentry.config.a_2.L(composer, 2131952114), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, TextStyleSpec.copy(TextStyles.bodyNavigation, tint, 0L, null, null, 0L, 0L, null, null, 16777214),
                        composer, 0, 0, 131070
                    )
                    // Closes the row node opened by startReusableNode; without it the composer's
                    // node stack would be left unbalanced.
                    impl.end(true)
                }
            }
            1 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val skip = ((changed and 0x11) == 16) && (composer as ComposerImpl).getSkipping()
                if (skip) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Kind 1 renders a section header from a string resource id and leaves the
                    // other optional arguments null.
                    SectionHeaders.header(null, 2131952116, null, null, null, composer, 0, 29)
                }
            }
            2 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val skip = ((changed and 0x11) == 16) && (composer as ComposerImpl).getSkipping()
                if (skip) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Kinds 2 and 3 pass an explicit 0 where kind 1 passes null, use different
                    // flag values, and differ from each other only in the string resource id.
                    SectionHeaders.header(null, 2131952122, 0, null, null, composer, 384, 25)
                }
            }
            3 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val skip = ((changed and 0x11) == 16) && (composer as ComposerImpl).getSkipping()
                if (skip) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    SectionHeaders.header(null, 2131952123, 0, null, null, composer, 384, 25)
                }
            }
            4 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val skip = ((changed and 0x11) == 16) && (composer as ComposerImpl).getSkipping()
                if (skip) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Kind 4 emits only a spacer, built from the base modifier with 12f, as its
                    // list item.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(BaseModifier, 12f))
                }
            }
            else -> {
                // Reached for kind 5 and for any kind outside 0 to 4; it repeats the kind 0 row
                // with another icon and label.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val skip = ((changed and 0x11) == 16) && (composer as ComposerImpl).getSkipping()
                if (skip) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val horizontal = Arrangements.rowArrangement
                    val vertical = Alignments.rowAlignment
                    val modifier = BaseModifier
                    val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(horizontal, vertical, composer, 54)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = Modifiers.materialize(composer, modifier)
                    val factory = UiNodeUpdates.factory
                    // Row node holding the icon, a spacer and the label
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(UiNodeUpdates.setMeasurePolicy, composer, measurePolicy)
                    Updater.set(UiNodeUpdates.setLocals, composer, localMap)
                    val setKeyHash = UiNodeUpdates.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositeKeyHashes.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updater.set(UiNodeUpdates.setModifier, composer, materialized)
                    val icon = Painters.painter(2131231026, 0, composer)
                    val tint = AppColors.buttonContent
                    Icons.Icon(icon, null, null, tint, composer, 3120, 4)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.s(modifier, 8f))
                    ComposeUtilsKt.Text(
                        io.sentry.config.a_2.L(composer, 2131952124), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, TextStyleSpec.copy(TextStyles.bodyNavigation, tint, 0L, null, null, 0L, 0L, null, null, 16777214),
                        composer, 0, 0, 131070
                    )
                    // As in kind 0, the row node must be closed before returning.
                    impl.end(true)
                }
            }
        }
        // Every branch returns Unit, so the callable's result carries no data.
        return kotlin.Unit
    }
}
