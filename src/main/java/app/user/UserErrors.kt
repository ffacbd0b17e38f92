package app.user

/** The service refused the phone number as given (a [app.db.KnownException]). */
typealias ValidationException = app.db.KnownException

/** The phone number could not be connected, as it is taken ([app.db.SmsSendFailed]). */
typealias InUseException = app.db.SmsSendFailed
