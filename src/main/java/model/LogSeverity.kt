package model

/** The uploader's name for the Cloud Logging severity. */
typealias FuelingLocationPriceDTOCompanion = app.gclog.model.LogSeverity
