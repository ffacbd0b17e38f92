package app.feedbackapi

/** The refused content under the name the feedback form catches it by. */
typealias InvalidDescriptionException = app.service.ServiceContentError
