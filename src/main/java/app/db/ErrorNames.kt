package app.db

// The names under which the screens catch the user repository's errors.

/** The service refused the licence plate (a [KnownException]). */
typealias InvalidLicensePlateException = KnownException

/** The service refused the request for a reason the user can act on (a [KnownException]). */
typealias ApiException = KnownException

/** The card of the product to connect is not known ([EntrySaveTask]). */
typealias InvalidCardNumberException = EntrySaveTask
