package app.settings

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import app.datastore.model.BiometricLoginPreferences

// DispatchLambda(1) replaces a corrupted file with empty preferences.
@Suppress("UNCHECKED_CAST")
val Context.biometricLoginDataStore: DataStore<BiometricLoginPreferences> by dataStore(
    fileName = "biometric_login_preferences.json",
    serializer = BiometricPrefsSerializer.INSTANCE as Serializer<BiometricLoginPreferences>,
    corruptionHandler = ReplaceFileCorruptionHandler(
        DispatchLambda(1) as (CorruptionException) -> BiometricLoginPreferences
    )
)
