package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** The edit that stores [productIds] under [key], replacing the set stored before. */
class SaveProductIdsTransform(
    private val key: Preferences.Key<Set<String>>,
    private val productIds: List<String>,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = productIds.toSet()
    }
}
