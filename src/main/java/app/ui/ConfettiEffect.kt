/*
 * Shows one confetti burst in the given modifier's bounds and calls onAnimationFinished when the
 * particle system reports that it has ended.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.party2.Party
import app.party2.Rotation
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener
import nl.dionsegijn.konfetti.core.PartySystem
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

// Moved out of app/ui/AbstractValueDecoder.kt (left out), whose companion held it.

@Composable
fun ConfettiEffect(
    onAnimationFinished: () -> Unit,
    modifier: Modifier
) {
    // The party list is remembered, so every recomposition passes KonfettiView the same list
    // instance.
    val configuration = remember {
        // The list holds a single party; its emitter runs for 500 ms at 50 particles per second,
        // which is 0.5 × 50 = 25 particles in all.
        listOf(
            Party(
                angle = 0, spread = 360, speed = 4f, maxSpeed = 0f, damping = 0.9f,
                size = listOf(
                    Size(3, 8f),
                    Size(5, 10f)),
                colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF), shapes = listOf(Shape.Square, Shape.Circle),
                timeToLive = 2000L, fadeOutEnabled = true, position = Position.Relative(0.2, 0.0), delay = 0,
                rotation = Rotation(), emitter = Emitter(500L, TimeUnit.MILLISECONDS).perSecond(50)
            )
        )
    }

        KonfettiView(
            modifier = modifier,
            parties = configuration,
            updateListener = object : OnParticleSystemUpdateListener {
                // activeSystems is not checked, so the callback runs each time any system ends;
                // with one party in the list, that is the only system.
                override fun onParticleSystemEnded(system: PartySystem, activeSystems: Int) {
                    onAnimationFinished()
                }
            }
        )
}
