package app.callbacks

/**
 * Takes the app.datastore.model.BiometricCredentials that a biometric prompt has decrypted (the
 * login form fills them in); the decoder hands them on untyped.
 */
typealias CredentialsCallback = (Any?) -> Unit
