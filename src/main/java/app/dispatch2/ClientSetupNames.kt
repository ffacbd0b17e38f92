package app.dispatch2

/** The encrypted store of the tokens, under the name the authorised client's set-up reads it by. */
typealias FeatureAdapter = app.licenseplate.EncryptedPreferences
