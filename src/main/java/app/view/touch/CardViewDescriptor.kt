package app.view.touch

import android.view.View
import androidx.cardview.widget.CardView
import app.graphics.ScreenDensity
import app.logging.Logger
import app.render.DrawNode
import app.render.ShadowConfig

internal open class CardViewDescriptor : FrameLayoutProbe() {

    private val recordingCanvas = LoggingCanvas()

    // Touching a static member fails when the CardView library is absent.
    private val cardViewClass: Class<CardView>? =
        try {
            CardView::class.java.also { CardView.f }
        } catch (e: Exception) {
            null
        }

    override fun getViewClass(): Class<*>? = cardViewClass

    final override fun addBackground(
        view: View,
        children: ArrayList<DrawNode>,
    ) {
        if (view !is CardView) return

        val background = view.getBackground()
        // Draws into a canvas shared across calls; its nodes are cleared at the end so each call
        // starts empty.
        background.draw(recordingCanvas)

        var cardElevationSafe = 0.0f
        // Elevation stays zero, so no shadow, when reading it throws NoSuchFieldException.
        try {
            cardElevationSafe = view.getCardElevation()
        } catch (e: NoSuchFieldException) {
            Logger.d("CardViewDescriptor", "getCardElevationSafe", e)
        }
        val ownBackgroundNodes =
            if (cardElevationSafe >= MIN_ELEVATION) {
                recordingCanvas.nodes.map {
                    it.copy(
                        shadowConfig = ShadowConfig(2),
                        isTransparent = false,
                    )
                }
            } else {
                recordingCanvas.nodes
            }

        children.addAll(ownBackgroundNodes)
        // Clear only after addAll: below the threshold the added list is this same list.
        recordingCanvas.nodes.clear()
    }

    companion object {
        private val MIN_ELEVATION = 5.0f * ScreenDensity.density
    }
}
