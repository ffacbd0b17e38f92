package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import preferences.setBooleanPreference

/** Stores [value] under [key] of [store]. */
suspend fun writeBoolean(store: DataStore<Preferences>, value: Boolean, key: String) = store.setBooleanPreference(value, key)

/** Stores [value] under [key] of [store]. */
suspend fun putBoolean(store: DataStore<Preferences>, value: Boolean, key: String) = store.setBooleanPreference(value, key)

/** Stores [value] under [key] of [store]. */
suspend fun putPreference(store: DataStore<Preferences>, value: Boolean, key: String) = store.setBooleanPreference(value, key)
