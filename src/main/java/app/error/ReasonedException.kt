/*
 * Carries reason, message text and details as fields; Exception's own message stays null.
 */
package app.error

import java.util.ArrayList

class ReasonedException(
    val reason: String,
    val errorMessage: String,
    val details: ArrayList<Any>,
) : Exception()
