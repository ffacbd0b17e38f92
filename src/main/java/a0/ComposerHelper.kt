// A second shortened name of the Compose runtime's updateChangedFlags, used by a few Java callers.
package a0

object ComposerHelper {
    @JvmStatic fun A(flags: Int): Int = b_2.A(flags)
}
