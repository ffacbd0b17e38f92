package app.auth.rules

/** What a new password must hold; the registration screen lists the rules by what they require. */
data class PasswordRules(
    val minLength: Int,
    val hasUppercase: Boolean,
    val hasLowercase: Boolean,
    val hasDigit: Boolean,
    val hasSpecialChar: Boolean,
) {
    val requiresMixedCase: Boolean get() = hasUppercase && hasLowercase
    val requiresDigit: Boolean get() = hasDigit
    val requiresSpecialCharacter: Boolean get() = hasSpecialChar
}
