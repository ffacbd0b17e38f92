package app.feedback2

/** The feedback category under the name that the request sender uses. */
typealias ItemType = FeedbackCategory
