package app.party2

// Konfetti's size and rotation (the stand-in in stubs/), the names that the party's copy reads.

typealias Size = nl.dionsegijn.konfetti.core.models.Size

typealias Rotation = nl.dionsegijn.konfetti.core.Rotation
