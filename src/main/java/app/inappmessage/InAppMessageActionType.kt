package app.inappmessage

/** Which of an in-app message's two actions (its primary or secondary action) the user took. */
enum class InAppMessageActionType(val rawValue: String) {
    PRIMARY("primary"),
    SECONDARY("secondary"),
}
