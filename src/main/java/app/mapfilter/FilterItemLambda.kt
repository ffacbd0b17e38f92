/*
 * Renders one map-filter row per index as a Compose content function taking three untyped
 * arguments: the second is the Composer, the third the changed-flags integer, and the first is
 * ignored. Indices 0 to 3 each read one visibility flag from the view model's state and pass it,
 * with a remembered toggle callback, to the matching filter item. Index 4 and any other index
 * render the whole filter content instead.
 */
package app.mapfilter

import androidx.compose.runtime.Composer
import app.fueling.FuelingFilterItem
import app.mapfilter.content.MapFilterContent
import app.parkingzones.ParkingZoneFilterItem
import app.stations.CarwashFilterItem
import app.stations.ChargingFilterItem

/**
 * The index is fixed at construction, so an instance always takes the same branch; the unchecked
 * cast is the one that turns the remembered value into a (Boolean) -> Unit.
 */
@Suppress("UNCHECKED_CAST")
public class FilterItemLambda(
  private val viewModel: MapFilterViewModel,
  private val index: Int,
) : Function3<Any?, Any?, Any?, Any> {
  /**
   * Always returns Unit; each branch either skips its group when the composer allows it or emits
   * its content.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    when(index) {
      0 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Nothing changed since the last composition, so the item can be skipped
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Reading the flag through the view model's Compose state during composition makes this
          // row recompose when that flag changes.
          val showParkingZones = viewModel.getState().showParkingZones
          // Remembered toggle callback, recreated only when the view model changes
          composer.startReplaceGroup(5004770)
          val viewModelChanged = composer.changed(viewModel)
          var remembered = composer.rememberedValue()
          // Composer.Empty marks a slot with nothing stored yet, so the first composition always
          // creates the callback.
          if (viewModelChanged || remembered === Composer.Empty) {
            // The toggle index is the row index plus one: parking zones 0 gives 1, charging 1
            // gives 2, fueling 2 gives 3, carwashes 3 gives 4.
            remembered = FilterToggleLambda(viewModel, 1)
            composer.updateRememberedValue(remembered)
          }
          val onToggle = remembered as (Boolean) -> Unit
          // Each startReplaceGroup needs this matching end before the branch finishes, or the
          // composer's groups would be left unbalanced.
          composer.endReplaceGroup()
          ParkingZoneFilterItem(showParkingZones, onToggle, composer, 0)
        }
        return Unit
      }
      1 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Same skip test and remember pattern as the parking-zone branch, differing only in the
        // state flag, toggle index and item shown.
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val showChargingLocations = viewModel.getState().showChargingLocations
          composer.startReplaceGroup(5004770)
          val viewModelChanged = composer.changed(viewModel)
          var remembered = composer.rememberedValue()
          if (viewModelChanged || remembered === Composer.Empty) {
            remembered = FilterToggleLambda(viewModel, 2)
            composer.updateRememberedValue(remembered)
          }
          val onToggle = remembered as (Boolean) -> Unit
          composer.endReplaceGroup()
          ChargingFilterItem(showChargingLocations, onToggle, composer, 0)
        }
        return Unit
      }
      2 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val showFuelingLocations = viewModel.getState().showFuelingLocations
          composer.startReplaceGroup(5004770)
          val viewModelChanged = composer.changed(viewModel)
          var remembered = composer.rememberedValue()
          if (viewModelChanged || remembered === Composer.Empty) {
            remembered = FilterToggleLambda(viewModel, 3)
            composer.updateRememberedValue(remembered)
          }
          val onToggle = remembered as (Boolean) -> Unit
          composer.endReplaceGroup()
          FuelingFilterItem(showFuelingLocations, onToggle, composer, 0)
        }
        return Unit
      }
      3 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val showCarwashes = viewModel.getState().showCarwashes
          composer.startReplaceGroup(5004770)
          val viewModelChanged = composer.changed(viewModel)
          var remembered = composer.rememberedValue()
          if (viewModelChanged || remembered === Composer.Empty) {
            remembered = FilterToggleLambda(viewModel, 4)
            composer.updateRememberedValue(remembered)
          }
          val onToggle = remembered as (Boolean) -> Unit
          composer.endReplaceGroup()
          CarwashFilterItem(showCarwashes, onToggle, composer, 0)
        }
        return Unit
      }
      4 -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The full content receives the view model itself rather than a single flag, so no
          // callback is remembered here.
          MapFilterContent(viewModel, composer, 0)
        }
        return Unit
      }
      else -> {
        // Any index outside 0 to 4 falls back to the same full content as index 4.
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          MapFilterContent(viewModel, composer, 0)
        }
        return Unit
      }
    }
  }
}
