package account.model

/** How far the user is with an achievement, from the status text the user service sends. */
enum class AchievementProgress {
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED,
    UNKNOWN;
}
