/*
 * Converts a CardView's background into skeleton draw nodes by replaying the background drawable
 * onto one reused logging canvas and appending the recorded commands to the caller's list. When
 * the card's elevation meets a density-scaled threshold, the commands are marked as shadowed and
 * non-solid.
 */
package app.view.touch

import android.view.View
import androidx.cardview.widget.CardView
import metrics.ScreenMetrics as ScreenDensity
import android.util.Log as Logger
import skeleton.model.DrawNode
import skeleton.model.ShadowConfig

internal open class CardViewDescriptor : FrameLayoutProbe() {

    private val recordingCanvas = LoggingCanvas()

    private val cardViewClass: Class<CardView>? =
        try {
            CardView::class.java
        } catch (e: LinkageError) {
            null
        }

    override fun getViewClass(): Class<*>? = cardViewClass

    final override fun addBackground(
        view: View,
        children: ArrayList<DrawNode>,
    ) {
        if (view !is CardView) return

        val background = view.getBackground()
        background.draw(recordingCanvas)

        var cardElevationSafe = 0.0f
        try {
            cardElevationSafe = view.getCardElevation()
        } catch (e: NoSuchFieldException) {
            Logger.d("CardViewDescriptor", "getCardElevationSafe", e)
        }
        // Example: at density 2 the threshold is 10, so an elevation of 12 produces shadowed
        // copies, while 8 adds the commands as recorded.
        val ownBackgroundNodes =
            if (cardElevationSafe >= MIN_ELEVATION) {
                recordingCanvas.commands.map {
                    it.copy(
                        shadowConfig = ShadowConfig(2),
                        isSolid = false,
                    )
                }
            } else {
                recordingCanvas.commands
            }

        children.addAll(ownBackgroundNodes)
        // Clearing after addAll is fine because addAll has already copied the elements into
        // children, and it gives the next card an empty recording.
        recordingCanvas.commands.clear()
    }

    companion object {
        private val MIN_ELEVATION = 5.0f * ScreenDensity.density
    }
}
