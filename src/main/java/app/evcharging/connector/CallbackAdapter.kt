/*
 * Routes a three-argument callback to one of two actions by kind: kind 0 relays a selection toggle
 * to a four-argument function, and every other kind copies an error sink's owner onto an ErrorInfo
 * and unlocks it.
 */
package app.evcharging.connector

import app.functions.FourArgFunction
import app.functions.ThreeArgFunction
import app.model.Option
import app.screen.SelectionState
import app.semaphore.ErrorInfo
import app.semaphore.ErrorSink
import app.util2.UnitValue

class CallbackAdapter(val kind: Int,
                      val source: Any?,
                      val target: Any?) : ThreeArgFunction {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (kind) {
      0 -> {
        val checked = p1 as Boolean
        val option = p2 as Option
        val label = p3 as String
        val item = (target as SelectionState).item
        (source as FourArgFunction).call(item, option, label, checked)
        return UnitValue.instance
      }
      else -> {
        // Stores the sink's owner on the source, then unlocks with that owner.
        val ownerUpdater = ErrorInfo.ownerUpdater
        val sink = target as ErrorSink
        val owner = sink.owner
        val info = source as ErrorInfo
        ownerUpdater.set(info, owner)
        info.unlock(sink.owner)
        return UnitValue.instance
      }
    }
  }
}
