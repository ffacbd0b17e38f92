package app.prefs

/** The editor of the app's shared preferences. */
typealias PreferencesEditor = android.content.SharedPreferences.Editor
