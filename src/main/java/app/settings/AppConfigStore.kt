package app.settings

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import app.datastore.model.AppConfigPreferences

// DispatchLambda(0) replaces a corrupted file with empty preferences.
@Suppress("UNCHECKED_CAST")
val Context.appConfigDataStore: DataStore<AppConfigPreferences> by dataStore(
    fileName = "AppConfigDataStore.json",
    serializer = AppConfigSerializer,
    corruptionHandler = ReplaceFileCorruptionHandler(
        DispatchLambda(0) as (CorruptionException) -> AppConfigPreferences
    )
)
