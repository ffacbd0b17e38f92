package app.login

import app.auth.BiometricAuthManager
import app.auth.ClearBiometricData

/** Forgets the credentials enrolled for a biometric login. */
suspend fun BiometricAuthManager.clearBiometricData() = ClearBiometricData(this)()
