package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import preferences.createPreferenceStore as booleanFlow
import preferences.setBooleanPreference as storeBoolean

/** The Boolean preference helpers of the preferences package, called with the store first. */
object PreferenceUtils {
    fun createPreferenceStore(store: DataStore<Preferences>, key: String, default: Boolean): Flow<Boolean> =
        store.booleanFlow(key, default)

    suspend fun setBooleanPreference(store: DataStore<Preferences>, value: Boolean, key: String) =
        store.storeBoolean(value, key)
}
