package B8

// Kotlin's two-argument function type under its shortened name, as the callers use it.

typealias m_2 = Function2<Any?, Any?, Any?>
