package app.reveal

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import reveal.RevealLayout
import reveal.RevealManager
import reveal.Revealable

typealias RevealShape = reveal.RevealShape

typealias RevealScope = com.svenjacobs.reveal.RevealScope

/** A revealable's bounds in pixels, widened by its padding (a square around a circle). */
data class RevealResult(
    val key: Any,
    val shape: RevealShape,
    val padding: PaddingValues,
    val layout: Rect,
)

class RevealOverlayAnimation(val alphaAnimationSpec: AnimationSpec<Float>)

/** The layer the overlay is drawn in: it covers the whole reveal area. */
class RevealOverlayEffect {
    @Composable
    fun Overlay(content: @Composable () -> Unit) {
        Box(Modifier.fillMaxSize()) { content() }
    }
}

/** The scope of the content: each revealable modifier records where its element was laid out. */
class RevealScopeInstance(private val state: RevealManager) : RevealScope {
    override fun Modifier.revealable(key: Any, shape: Any?, padding: PaddingValues): Modifier =
        onGloballyPositioned { coordinates ->
            state.revealables[key] = Revealable(
                key,
                shape as? RevealShape ?: RevealShape.Rect,
                padding,
                RevealLayout(coordinates.positionInRoot(), coordinates.size),
            )
        }
}

/**
 * The dimmed overlay at [alpha], with the current revealable (or, while it changes, the previous
 * one) cut out in its shape, and the overlay's own content above it.
 */
@Composable
fun RevealOverlayContent(
    animation: RevealOverlayAnimation,
    state: RevealManager,
    currentReveal: State<RevealResult?>,
    previousReveal: State<RevealResult?>,
    modifier: Modifier,
    overlayContent: @Composable () -> Unit,
    alpha: State<Float>,
) {
    Box(
        modifier
            .fillMaxSize()
            .graphicsLayer {
                this.alpha = alpha.value
                compositingStrategy = CompositingStrategy.Offscreen
            }
            .drawBehind {
                drawRect(Color.Black.copy(alpha = 0.7f))
                val hole = currentReveal.value ?: previousReveal.value
                if (hole != null) {
                    val bounds = hole.layout
                    if (hole.shape == RevealShape.Circle) {
                        drawCircle(Color.Black, bounds.width / 2f, bounds.center, blendMode = BlendMode.Clear)
                    } else {
                        drawRect(Color.Black, bounds.topLeft, bounds.size, blendMode = BlendMode.Clear)
                    }
                }
            },
    ) {
        overlayContent()
    }
}

/** A revealable's key: any value (the tutorials' enum constants). */
typealias RevealKey = Any
