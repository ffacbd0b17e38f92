/*
 * Throws UnsupportedOperationException with the given message; the Nothing return type marks it as
 * never returning.
 */
package errors

object Failures {
    fun unsupported(message: String): Nothing = throw UnsupportedOperationException(message)
}
