/*
 * Builds density-aware copies of the given parties, publishes them through the shared reference,
 * then keeps collecting a StateCombiner built from the pin, route and state flows. The function
 * only ends when its coroutine is cancelled or a collect call throws.
 */
package app.party

import android.content.res.Resources
import app.gesture.StateCombiner
import app.image.ImageStore
import app.party2.Party
import app.party2.PartyWithDensity
import app.state.MutableBoolState
import io.sentry.util.l_2
import kotlin.jvm.internal.Ref

class PartyListLoader(
    private val listRef: Ref.ObjectRef<List<PartyWithDensity>>,
    private val parties: List<Party>,
    private val imageStore: ImageStore,
    private val pinsFlow: MutableBoolState,
    private val routesFlow: MutableBoolState,
    private val callback: l_2,
    private val stateFlow: MutableBoolState
) {

    suspend fun load() {
        val copies = mutableListOf<PartyWithDensity>()
        for (party in parties) {
            copies.add(
                PartyWithDensity(
                    Party(
                        angle = party.angle,
                        spread = party.spread,
                        speed = party.speed,
                        maxSpeed = party.maxSpeed,
                        damping = party.damping,
                        size = party.size,
                        colors = party.colors,
                        shapes = party.shapes.toMutableList(),
                        timeToLive = party.timeToLive,
                        fadeOutEnabled = party.fadeOutEnabled,
                        position = party.position,
                        delay = party.delay,
                        rotation = party.rotation,
                        emitter = party.emitter
                    ),
                    Resources.getSystem().displayMetrics.density
                )
            )
        }
        // Set before collecting so the combiner, which receives the same reference, sees the
        // copies.
        listRef.element = copies
        // Keeps collecting until the surrounding coroutine is cancelled.
        while (true) {
            // A fresh combiner is built each time collect returns.
            StateCombiner(pinsFlow, routesFlow, listRef, callback, stateFlow).collect()
        }
    }
}
