/*
 * Error handler that accepts any ReasonedException and always returns null.
 */
package app.licenseplate

import app.error.ReasonedException

object NullHandler : (ReasonedException) -> Any? {
    override fun invoke(exception: ReasonedException): Any? = null
}
