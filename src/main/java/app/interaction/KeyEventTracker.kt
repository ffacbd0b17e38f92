/*
 * Records a key interaction when the volume up, volume down or back key is released, coded as 3, 2
 * and 1; other keys are ignored.
 */
package app.interaction

import android.view.KeyEvent
import android.view.View
import app.model.KeyInteraction
import app.ui.nextId

class KeyEventTracker(recorder: InteractionRecorder) : InteractionTracker(recorder) {
    override fun onKeyEvent(rootView: View, event: KeyEvent) {
        // Only the release counts, so each press is recorded once.
        if (event.action != KeyEvent.ACTION_UP) return

        val id = nextId()
        val timeNow = System.currentTimeMillis()

        val interaction = when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> KeyInteraction(id, timeNow, 3)
            KeyEvent.KEYCODE_VOLUME_DOWN -> KeyInteraction(id, timeNow, 2)
            KeyEvent.KEYCODE_BACK -> KeyInteraction(id, timeNow, 1)
            else -> return
        }

        recorder.record(interaction, null)
    }
}
