package app.view.touch

import android.graphics.Canvas
import androidx.recyclerview.widget.G_2
import androidx.recyclerview.widget.RecyclerView

internal object OnDrawOverReference : (G_2, Canvas, RecyclerView, RecyclerView.State) -> Unit {
    /**
     * Adapts b to the draw-over callback shape; state is ignored.
     */
    override fun invoke(decoration: G_2, canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        decoration.b(canvas, parent)
    }
}
