/*
 * Supplies a RevealManager with no key and a hidden overlay.
 */
package reveal

object RevealManagerFactory : () -> RevealManager {
    override fun invoke() = RevealManager(null, false)
}
