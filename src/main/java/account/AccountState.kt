/*
 * Immutable snapshot of the account screen: a user that may be null, plus the dialog flag.
 * Equality and hashing compare both fields.
 */
package account

import account.model.User

class AccountState(
    val user: User?,
    val showRequestAccountDeletionConfirmationDialog: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AccountState) return false

        if (user != other.user) return false
        if (showRequestAccountDeletionConfirmationDialog != other.showRequestAccountDeletionConfirmationDialog) return false

        return true
    }

    override fun hashCode(): Int {
        // A null user hashes to 0, and the boolean is then mixed in with the factor 31.
        var result = user?.hashCode() ?: 0
        result = 31 * result + showRequestAccountDeletionConfirmationDialog.hashCode()
        return result
    }

    override fun toString(): String =
        "AccountState(user=$user, showRequestAccountDeletionConfirmationDialog=$showRequestAccountDeletionConfirmationDialog)"
}
