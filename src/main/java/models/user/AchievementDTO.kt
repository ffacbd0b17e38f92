/*
 * Immutable achievement record whose wire form comes from a custom serializer using snake_case
 * keys.
 */
package models.user

import kotlinx.serialization.Serializable

@Serializable(with = AchievementDtoSerializer::class)
data class AchievementDTO(
    val id: String,
    val name: String,
    val translationKey: String,
    val startEvent: String?,
    val completeEvent: String?,
    val progress: String,
)
