package app.callbacks

import app.datastore.model.BiometricCredentials

/** Takes the credentials that a biometric prompt has decrypted (the login form fills them in). */
typealias CredentialsCallback = (BiometricCredentials) -> Unit
