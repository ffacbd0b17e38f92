package app.gclog.model

import kotlinx.serialization.Serializable

/** The severity of an uploaded entry, under the names Cloud Logging's LogSeverity gives them. */
@Serializable
enum class LogSeverity { DEFAULT, DEBUG, INFO, WARNING, ERROR }
