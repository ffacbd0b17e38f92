package preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The Boolean stored under [key], or [default] while nothing is stored. */
fun DataStore<Preferences>.createPreferenceStore(key: String, default: Boolean): Flow<Boolean> =
    data.map { it[booleanPreferencesKey(key)] ?: default }

/** Stores [value] under [key]. */
suspend fun DataStore<Preferences>.setBooleanPreference(value: Boolean, key: String) {
    edit { it[booleanPreferencesKey(key)] = value }
}
