package app.preferences.key

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

/** The key of a set of strings stored under [name]. */
fun preferenceKey(name: String): Preferences.Key<Set<String>> = stringSetPreferencesKey(name)
