/*
 * Reports a confetti emitter as expired once its remaining value is zero or negative.
 */
package app.party2

import nl.dionsegijn.konfetti.core.emitter.Confetti as RippleEffect

object ParticleExpiredPredicate : (RippleEffect) -> Boolean {
    override fun invoke(p1: RippleEffect): Boolean {
        return p1.remaining <= 0
    }
}
