package app.evcharging.connector

import app.functions.OneArgFunction
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.util2.UnitValue

/**
 * Both kinds fill the canvas with a circle of colour target (DrawScope's drawCircle with its
 * defaults, which the lowered form calls Canvas2.fill) and otherwise behave the same.
 */
class CanvasDrawer(val target: Long, val kind: Int) : OneArgFunction {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val canvas = p1 as DrawScope
        canvas.drawCircle(Color(target.toULong()))
        return UnitValue.instance
      }
      else -> {
        val canvas = p1 as DrawScope
        canvas.drawCircle(Color(target.toULong()))
        return UnitValue.instance
      }
    }
  }
}
