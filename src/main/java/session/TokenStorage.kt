package session

/** The encrypted preferences that hold the access and refresh tokens. */
typealias TokenStorage = app.licenseplate.EncryptedPreferences
