package auth

/** The e-mail address given for a new account is not one. */
object EmailInvalidException : Exception("Not an e-mail address")

/** An account with the e-mail address exists already. */
object EmailDuplicateException : Exception("An account with this e-mail address exists")

/** The password does not meet the service's password rules. */
object PasswordInvalidException : Exception("The password does not meet the rules")

/** The field error that a refused registration's [reason] names, or null for another reason. */
fun registrationFieldError(reason: String?): Exception? = when (reason) {
    "INVALID_EMAIL" -> EmailInvalidException
    "EMAIL_IN_USE" -> EmailDuplicateException
    "INVALID_PASSWORD" -> PasswordInvalidException
    else -> null
}
