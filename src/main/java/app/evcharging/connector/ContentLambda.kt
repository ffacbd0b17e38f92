@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.evcharging.connector

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.functions.OneArgFunction
import app.functions.TwoArgFunction
import app.theme.AppColors
import app.theme.TextStyles
import app.util2.UnitValue
import checks.InlineChecks
import graphics.TintFilter
import image.ImageComposables
import io.sentry.config.a_2
import layout.Arrangements
import layout.ColumnLayout
import layout.RowLayout
import layout.Spacers
import material.Dividers
import material.Texts
import material.ToggleDefaults
import material.Toggles
import modifier.Alignments
import modifier.BaseModifier
import modifier.ModifierMaterializer
import node.NodeSetters
import nodeutil.NodeUtils
import resources.PainterResources
import runtime.ComposerApi
import runtime.ComposerCore
import runtime.Updaters
import settings.SettingRows
import text.TextStyleSpec
import toggles.SwitchRows
import runtime.isSkipping
import runtime.end
import runtime.currentLocalMap

/**
 * Kind selects one of three layouts. Each passes target as the switch state and source as its
 * callback to a switch or toggle.
 */
class ContentLambda(val kind: Int,
                    val source: OneArgFunction,
                    val target: Boolean) : TwoArgFunction {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      0 -> {
        val composer = p1 as ComposerApi
        // Compose change mask: low two bits equal to 2 mean no input changed, so the body is
        // skipped when the composer allows it. Every branch repeats this check.
        if (((p2 as Number).toInt() and 3) == 2) {
          val core = composer as ComposerCore
          if (core.isSkipping()) {
            core.skipToGroupEnd()
            return UnitValue.instance
          }
        }
        val modifier = BaseModifier.instance
        val fullWidth = c_2.e(modifier, 1.0f)
        val padding = 16f
        val padded = b_2.j(fullWidth, padding)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangements.vertical, Alignments.start, composer, 0)
        val core = composer as ComposerCore
        // Column node
        val columnKeyHash = core.compoundKeyHash
        val columnLocals = core.currentLocalMap()
        val columnModifier = ModifierMaterializer.materialize(composer, padded)
        val nodeConstructor = NodeSetters.constructor
        // Each startReusableNode must be matched by core.end(true). This column is closed at the
        // end of this branch.
        core.startReusableNode()
        if (core.inserting) {
          core.createNode(nodeConstructor)
        } else {
          core.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        Updaters.set(setMeasurePolicy, composer, columnPolicy)
        val setLocalMap = NodeSetters.setLocalMap
        Updaters.set(setLocalMap, composer, columnLocals)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        // The key hash is written only when the node is new or the remembered hash differs, which
        // avoids redundant node updates.
        if (core.inserting || core.rememberedValue() != columnKeyHash) {
          NodeUtils.applyKeyHash(columnKeyHash, core, columnKeyHash, setKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        Updaters.set(setModifier, composer, columnModifier)
        // Row node inside the column
        val centerVertically = Alignments.centerVertically
        val rowWidth = c_2.e(modifier, 1.0f)
        // Children of the row are centered vertically, so the icon, title and switch line up.
        val rowPolicy = RowLayout.measurePolicy(Arrangements.horizontal, centerVertically, composer, 48)
        val rowKeyHash = core.compoundKeyHash
        val rowLocals = core.currentLocalMap()
        val rowModifier = ModifierMaterializer.materialize(composer, rowWidth)
        core.startReusableNode()
        if (core.inserting) {
          core.createNode(nodeConstructor)
        } else {
          core.useNode()
        }
        Updaters.set(setMeasurePolicy, composer, rowPolicy)
        Updaters.set(setLocalMap, composer, rowLocals)
        if (core.inserting || core.rememberedValue() != rowKeyHash) {
          NodeUtils.applyKeyHash(rowKeyHash, core, rowKeyHash, setKeyHash)
        }
        Updaters.set(setModifier, composer, rowModifier)
        val icon = PainterResources.painter(2131230897, 0, composer)
        val accent = AppColors.accent
        val tint = TintFilter(accent, 5)
        ImageComposables.image(icon, null, c_2.o(modifier, 24f), null, null, 0.0f, tint, composer,
            1573296, 56)
        val title = a_2.L(composer, 2131951749)
        val titleStyle = TextStyles.title
        val titleModifier = b_2.n(modifier, 20f, 0.0f, padding, 0.0f, 10)
        if (!(1.0f > 0.0)) {
          InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        // Weight 1 lets the title take the space left by the icon and switch, which keeps the
        // switch at the row's end.
        Texts.text(title, titleModifier.then(LayoutWeightElement(1.0f, true)), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            null, titleStyle, composer, 0, 12582912, 131068)
        SwitchRows.switchControl(target, source, false, composer, 0, 4)
        // This closes the row before the divider, so the divider and body text become children of
        // the column, not the row.
        core.end(true)
        Dividers.divider(b_2.l(modifier, 0.0f, padding, 1), 0.0f, 0L, composer, 6, 6)
        Texts.text(a_2.L(composer, 2131951748), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            null, TextStyles.body, composer, 0, 12582912, 131070)
        // This closes the column opened at the top of this branch.
        core.end(true)
        return UnitValue.instance
      }
      1 -> {
        val composer = p1 as ComposerApi
        if (((p2 as Number).toInt() and 3) == 2) {
          val core = composer as ComposerCore
          if (core.isSkipping()) {
            core.skipToGroupEnd()
            return UnitValue.instance
          }
        }
        val defaultSize = ToggleDefaults.defaultSize
        val colors = ToggleDefaults.colors(AppColors.accent, composer)
        // The toggle shows target and reports changes to source, using the accent color.
        Toggles.toggle(target, source, null, false, colors, composer, 0, 44)
        return UnitValue.instance
      }
      else -> {
        val composer = p1 as ComposerApi
        if (((p2 as Number).toInt() and 3) == 2) {
          val core = composer as ComposerCore
          if (core.isSkipping()) {
            core.skipToGroupEnd()
            return UnitValue.instance
          }
        }
        val modifier = BaseModifier.instance
        val padded = b_2.j(c_2.e(modifier, 1.0f), 24f)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangements.vertical, Alignments.start, composer, 0)
        val core = composer as ComposerCore
        // Column node
        val keyHash = core.compoundKeyHash
        val locals = core.currentLocalMap()
        val columnModifier = ModifierMaterializer.materialize(composer, padded)
        val nodeConstructor = NodeSetters.constructor
        core.startReusableNode()
        if (core.inserting) {
          core.createNode(nodeConstructor)
        } else {
          core.useNode()
        }
        Updaters.set(NodeSetters.setMeasurePolicy, composer, columnPolicy)
        Updaters.set(NodeSetters.setLocalMap, composer, locals)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (core.inserting || core.rememberedValue() != keyHash) {
          NodeUtils.applyKeyHash(keyHash, core, keyHash, setKeyHash)
        }
        Updaters.set(NodeSetters.setModifier, composer, columnModifier)
        val heading = a_2.L(composer, 2131952538)
        val titleStyle = TextStyles.title
        val textColor = AppColors.textColor
        // The title style is copied with only the text color overridden.
        Texts.text(heading, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            TextStyleSpec.copy(titleStyle, textColor, 0L, null, null, 0L, 0L, null, null, 16777214), composer, 0, 0, 131070)
        Spacers.spacer(composer, c_2.f(modifier, 8f))
        Texts.text(a_2.L(composer, 2131952537), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            null, TextStyleSpec.copy(TextStyles.body, textColor, 0L, null, null, 0L, 0L, null, null, 16777214), composer, 0, 0, 131070)
        Spacers.spacer(composer, c_2.f(modifier, 16f))
        // The toggle row follows the heading and body, spaced 8 and 16 below them, and is bound to
        // target and source.
        SettingRows.toggleRow(null, 2131952536, null, target, source, false, composer, 0, 37)
        // This closes the column opened at the top of this branch.
        core.end(true)
        return UnitValue.instance
      }
    }
  }
}
