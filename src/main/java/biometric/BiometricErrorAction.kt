package biometric

/** The biometric error dialog's dismiss (kind 2) and confirm (kind 3): both hide the error. */
class BiometricErrorAction(private val updateShowBiometricError: (Boolean) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() = updateShowBiometricError(false)
}
