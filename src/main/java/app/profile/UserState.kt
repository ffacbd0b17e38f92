package app.profile

/** The user's profile as the repository keeps it: its product attributes. */
typealias UserState = app.sync.ProductAttributes
