package app.view.touch

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView.ItemDecoration as G_2
import androidx.recyclerview.widget.RecyclerView

internal object OnDrawReference : (G_2, Canvas, RecyclerView, RecyclerView.State) -> Unit {
    /**
     * The decoration's onDraw as a function of the decoration and its arguments.
     */
    override fun invoke(decoration: G_2, canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        decoration.onDraw(canvas, parent, state)
    }
}
