/*
 * Pairs an email with a password as one serializable value.
 */
package app.datastore.model

import kotlinx.serialization.Serializable

@Serializable
public data class BiometricCredentials(
    public val email: String,
    public val password: String,
) {
  public companion object
}
