package app.evcharging.connector

import app.functions.OneArgFunction
import app.map.Canvas2
import app.util2.UnitValue

/**
 * Both kinds fill the canvas with target and otherwise behave the same.
 */
class CanvasDrawer(val target: Long, val kind: Int) : OneArgFunction {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val canvas = p1 as Canvas2
        Canvas2.fill(canvas, target, 0.0f, 0L, 0, 126)
        return UnitValue.instance
      }
      else -> {
        val canvas = p1 as Canvas2
        Canvas2.fill(canvas, target, 0.0f, 0L, 0, 126)
        return UnitValue.instance
      }
    }
  }
}
