// Names under which the lowered code calls the Compose runtime (androidx.compose.runtime 1.9.0).
package app.uiruntime

object ComposerHelper {
    @JvmStatic fun normalizeFlags(flags: Int): Int = a0.b_2.A(flags)
}
