/*
 * Carries the first and last name sent to update a user.
 */
package models.user

import kotlinx.serialization.Serializable

@Serializable(with = UpdateUserRequestDTOSerializer::class)
data class UpdateUserRequestDTO(
    val firstName: String,
    val lastName: String,
)
