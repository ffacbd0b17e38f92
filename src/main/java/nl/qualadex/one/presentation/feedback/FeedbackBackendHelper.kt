package nl.qualadex.one.presentation.feedback

/**
 * What FeedbackActivity hands FeedbackApp titles and subtitles for: one title (and an optional
 * description) per provider, in entries order. The code names no provider, so there are none.
 */
object FeedbackBackendHelper {
    enum class ProviderId(val titleRes: Int, val descriptionRes: Int?)
}
