// Stand-in for Konfetti's particle models (nl.dionsegijn:konfetti-core, which no registry here
// serves): the shapes a particle is drawn as and its size with its mass.
package nl.dionsegijn.konfetti.core.models

/** The shape a particle is drawn as. */
sealed class Shape {
    object Square : Shape()
    object Circle : Shape()
}

/** A particle's size in dp and its mass, which slows its fall. */
data class Size(val sizeInDp: Int, val mass: Float = 5f)
