package app.licenseplate

import app.error.FailureException

/**
 * Represents the state when a network error occurs.
 */
data class Network(
  val exception: FailureException
) : AuthenticationState
