package io.sentry.config

import account.model.Achievement
import account.model.AchievementProgress
import models.user.AchievementDTO

// The app's own members of the shortened helper object a_2.

/** A card number, code or licence plate as the services compare them: letters and digits only, in capitals. */
fun a_2.H(text: String): String = text.filter { it.isLetterOrDigit() }.uppercase()

/** An achievement from its DTO; a progress the app doesn't know is UNKNOWN. */
fun a_2.P(dto: AchievementDTO): Achievement = Achievement(
    id = dto.id,
    name = dto.name,
    translationKey = dto.translationKey,
    startEvent = dto.startEvent,
    completeEvent = dto.completeEvent,
    progress = AchievementProgress.entries.firstOrNull { it.name == dto.progress } ?: AchievementProgress.UNKNOWN,
)

/** [text] with its first letter a capital, as a label starts (a weekday, a month). */
fun a_2.r(text: String): String = text.replaceFirstChar { it.titlecase() }
