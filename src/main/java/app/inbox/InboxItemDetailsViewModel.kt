package app.inbox

/** The view model of the inbox item details, under the name the details' actions use. */
typealias InboxItemDetailsViewModel = app.ui.InboxViewModel
