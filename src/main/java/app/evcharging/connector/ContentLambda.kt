/*
 * Renders one of three settings contents for a composable slot, picked by kind, from a composer
 * and a changed-flag integer. Kind 0 builds a column holding a row of tinted icon, weighted title
 * and Switch, then one more call and a body text. Kind 1 passes target, a relaying callback and
 * accent-derived colours to a single call. Any other kind builds a column of heading, body text
 * and a SettingsSwitchRow. Where a toggle is shown, target is its checked value and source
 * receives each new value.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.evcharging.connector

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.functions.OneArgFunction
import app.functions.TwoArgFunction
import app.theme.AppColors
import app.theme.TextStyles
import app.util2.UnitValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Switch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.materialize
import app.core2.TextComposables as Texts
import app.layout.KeyHashUpdater
import app.res.PainterResources
import app.ui.node.NodeUpdaters as NodeSetters
import app.ui.text.TextStyleSpec
import app.widgets.SettingsSwitchRow
import app.widgets.SwitchRowStyle
import io.sentry.config.a_2
import m0.compose
import runtime.ComposerApi
import runtime.ComposerCore
import runtime.Updaters
import runtime.isSkipping
import runtime.end
import runtime.currentLocalMap

/**
 * The fields are fixed at construction, so an instance always shows the same checked value; a
 * changed state appears only once a new instance with a new target is composed.
 */
class ContentLambda(val kind: Int,
                    val source: OneArgFunction,
                    val target: Boolean) : TwoArgFunction {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      0 -> {
        val composer = p1 as ComposerApi
        // Skipping happens only when the low two bits of p2 equal 2 and the composer allows it.
        // For example, p2 = 6 gives 6 and 3 = 2, so the group is jumped over and nothing is
        // emitted, while p2 = 1 always rebuilds.
        if (((p2 as Number).toInt() and 3) == 2) {
          val core = composer as ComposerCore
          if (core.isSkipping()) {
            core.skipToGroupEnd()
            return UnitValue.instance
          }
        }
        val modifier = Modifier
        val fullWidth = c_2.e(modifier, 1.0f)
        val padding = 16f
        val padded = b_2.j(fullWidth, padding)
        val columnPolicy = F.w_2.a(Arrangement.Top, Alignment.Start, composer, 0)
        val core = composer as ComposerCore
        // Column node
        val columnKeyHash = core.compoundKeyHash
        val columnLocals = core.currentLocalMap()
        val columnModifier = composer.materialize(padded)
        val nodeConstructor = NodeSetters.CONSTRUCTOR
        // startReusableNode must come before createNode or useNode. On first insertion a fresh
        // node is made from the constructor, and otherwise the existing node here is reused; the
        // updaters below then act on that node.
        core.startReusableNode()
        if (core.inserting) {
          core.createNode(nodeConstructor)
        } else {
          core.useNode()
        }
        val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
        Updaters.set(setMeasurePolicy, composer, columnPolicy)
        val setLocalMap = NodeSetters.SET_LOCAL_MAP
        Updaters.set(setLocalMap, composer, columnLocals)
        val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
        // The key hash is reapplied only on insertion or when the remembered value differs from
        // the current compoundKeyHash, so an unchanged node gets no redundant update.
        if (core.inserting || core.rememberedValue() != columnKeyHash) {
          KeyHashUpdater.update(columnKeyHash, core, columnKeyHash, setKeyHash)
        }
        val setModifier = NodeSetters.SET_MODIFIER
        Updaters.set(setModifier, composer, columnModifier)
        // Row node inside the column
        val centerVertically = Alignment.CenterVertically
        val rowWidth = c_2.e(modifier, 1.0f)
        val rowPolicy = F.r0_2.a(Arrangement.Start, centerVertically, composer, 48)
        val rowKeyHash = core.compoundKeyHash
        val rowLocals = core.currentLocalMap()
        val rowModifier = composer.materialize(rowWidth)
        core.startReusableNode()
        if (core.inserting) {
          core.createNode(nodeConstructor)
        } else {
          core.useNode()
        }
        Updaters.set(setMeasurePolicy, composer, rowPolicy)
        Updaters.set(setLocalMap, composer, rowLocals)
        if (core.inserting || core.rememberedValue() != rowKeyHash) {
          KeyHashUpdater.update(rowKeyHash, core, rowKeyHash, setKeyHash)
        }
        Updaters.set(setModifier, composer, rowModifier)
        // SrcIn tinting keeps the icon's shape but replaces its colours with the accent.
        val icon = PainterResources.painter(2131230897, 0, composer)
        val accent = AppColors.accent
        val tint = ColorFilter.tint(accent, BlendMode.SrcIn)
        composer.compose { Image(icon, null, c_2.o(modifier, 24f), colorFilter = tint) }
        val title = a_2.L(composer, 2131951749)
        val titleStyle = TextStyles.title
        val titleModifier = b_2.n(modifier, 20f, 0.0f, padding, 0.0f, 10)
        // The weight must be positive; 1.0f with fill true gives the title all leftover row width,
        // which pushes the Switch to the row's end.
        if (!(1.0f > 0.0)) {
          throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        Texts.text(title, titleModifier.then(LayoutWeightElement(1.0f, true)), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            null, titleStyle, composer, 0, 12582912, 131068)
        // The Switch never changes target itself; it only forwards each toggled Boolean to source.
        composer.compose { Switch(target, { source.invoke(it) }) }
        // Closes the row node opened by the second startReusableNode, so the calls that follow
        // land in the column instead.
        core.end(true)
        X.T2_2.c(b_2.l(modifier, 0.0f, padding, 1), 0.0f, 0L, composer, 6, 6)
        Texts.text(a_2.L(composer, 2131951748), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            null, TextStyles.body, composer, 0, 12582912, 131070)
        // Closes the column. Each start must be matched by an end in reverse order, or the
        // composer's node stack is left unbalanced.
        core.end(true)
        return UnitValue.instance
      }
      // This uses the same skip check as kind 0, but no node is started here, so no end call is
      // needed.
      1 -> {
        val composer = p1 as ComposerApi
        if (((p2 as Number).toInt() and 3) == 2) {
          val core = composer as ComposerCore
          if (core.isSkipping()) {
            core.skipToGroupEnd()
            return UnitValue.instance
          }
        }
        val colors = X.E_2.a(AppColors.accent, composer)
        X.J_2.a(target, { source.invoke(it) }, null, false, colors, composer, 0, 44)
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
        // The column is built like kind 0's but from 24f instead of 16f, with no nested row; both
        // texts pass textColor into a copy of their style.
        val modifier = Modifier
        val padded = b_2.j(c_2.e(modifier, 1.0f), 24f)
        val columnPolicy = F.w_2.a(Arrangement.Top, Alignment.Start, composer, 0)
        val core = composer as ComposerCore
        // Column node
        val keyHash = core.compoundKeyHash
        val locals = core.currentLocalMap()
        val columnModifier = composer.materialize(padded)
        val nodeConstructor = NodeSetters.CONSTRUCTOR
        core.startReusableNode()
        if (core.inserting) {
          core.createNode(nodeConstructor)
        } else {
          core.useNode()
        }
        Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy)
        Updaters.set(NodeSetters.SET_LOCAL_MAP, composer, locals)
        val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
        if (core.inserting || core.rememberedValue() != keyHash) {
          KeyHashUpdater.update(keyHash, core, keyHash, setKeyHash)
        }
        Updaters.set(NodeSetters.SET_MODIFIER, composer, columnModifier)
        val heading = a_2.L(composer, 2131952538)
        val titleStyle = TextStyles.title
        val textColor = AppColors.textColor
        Texts.text(heading, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            TextStyleSpec.copyDefault(titleStyle, textColor, 0L, null, null, 0L, 0L, null, null, 16777214), composer, 0, 0, 131070)
        F.c_2.d(composer, c_2.f(modifier, 8f))
        Texts.text(a_2.L(composer, 2131952537), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            null, TextStyleSpec.copyDefault(TextStyles.body, textColor, 0L, null, null, 0L, 0L, null, null, 16777214), composer, 0, 0, 131070)
        F.c_2.d(composer, c_2.f(modifier, 16f))
        // This row has no icon and takes its label from a string resource id; toggles reach source
        // just as in kind 0.
        composer.compose { SettingsSwitchRow(style = SwitchRowStyle.PLAIN, iconRes = null, textRes = 2131952536, checked = target, onCheckedChange = { source.invoke(it) }) }
        // Only one node was started in this kind, so a single end closes it.
        core.end(true)
        return UnitValue.instance
      }
    }
  }
}
