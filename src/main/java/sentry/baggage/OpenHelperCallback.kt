package sentry.baggage

/** androidx.sqlite's open-helper callback, under the name OpenHelperConfig holds it by. */
typealias OpenHelperCallback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
