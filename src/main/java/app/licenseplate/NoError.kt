package app.licenseplate

/** The service could not be reached while the user is logged in. */
data object NoError : GlobalError
