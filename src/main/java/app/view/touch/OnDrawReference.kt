package app.view.touch

import android.graphics.Canvas
import androidx.recyclerview.widget.G_2
import androidx.recyclerview.widget.RecyclerView

internal object OnDrawReference : (G_2, Canvas, RecyclerView, RecyclerView.State) -> Unit {
    /**
     * Only parent reaches a; canvas and state are ignored.
     */
    override fun invoke(decoration: G_2, canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        decoration.a(parent)
    }
}
