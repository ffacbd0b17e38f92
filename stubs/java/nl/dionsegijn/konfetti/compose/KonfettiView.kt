// Stand-in for Konfetti's Compose view (nl.dionsegijn:konfetti-compose, which no registry here
// serves): runs each party's particle system frame by frame, draws its particles and tells the
// listener when a system has ended.
package nl.dionsegijn.konfetti.compose

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import app.party2.Party
import app.party2.Particle
import nl.dionsegijn.konfetti.core.PartySystem
import nl.dionsegijn.konfetti.core.models.Shape

/** Told when a party's system has emitted all its particles and the last is gone. */
interface OnParticleSystemUpdateListener {
    fun onParticleSystemEnded(system: PartySystem, activeSystems: Int)
}

@Composable
fun KonfettiView(modifier: Modifier = Modifier, parties: List<Party>, updateListener: OnParticleSystemUpdateListener? = null) {
    val particles = remember { mutableStateOf(emptyList<Particle>()) }
    val area = remember { mutableStateOf(Size.Zero) }
    LaunchedEffect(parties) {
        val density = android.content.res.Resources.getSystem().displayMetrics.density
        val systems = parties.map { PartySystem(it, density) }.toMutableList()
        var last = 0L
        while (systems.isNotEmpty()) {
            withFrameMillis { frame ->
                val delta = if (last > 0) (frame - last) / 1000f else 0f
                last = frame
                particles.value = systems.flatMap { it.render(delta, area.value.width, area.value.height) }
                val ended = systems.filter { it.isDoneEmitting() && it.getActiveParticleAmount() == 0 }
                systems.removeAll(ended)
                ended.forEach { updateListener?.onParticleSystemEnded(it, systems.size) }
            }
        }
    }
    Canvas(modifier) {
        area.value = size
        particles.value.forEach {
            // The colours are RGB: drawn opaque, faded by the particle's alpha.
            val color = Color(it.color or 0xFF000000.toInt()).copy(alpha = it.alpha / 255f)
            rotate(it.rotation, Offset(it.x, it.y)) {
                when (it.shape) {
                    Shape.Circle -> drawCircle(color, it.width / 2, Offset(it.x, it.y))
                    else -> drawRect(color, Offset(it.x - it.width / 2, it.y - it.height / 2), Size(it.width, it.height * it.scaleX))
                }
            }
        }
    }
}
