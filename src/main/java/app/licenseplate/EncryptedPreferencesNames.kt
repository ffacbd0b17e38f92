package app.licenseplate

import android.content.SharedPreferences

// The names under which the repositories read the encrypted preferences.

/** The stored access token, or null when none is stored. */
val EncryptedPreferences.accessToken: String?
    get() = getAccessToken()

fun EncryptedPreferences.accessToken(): String? = getAccessToken()

/** The encrypted preferences themselves. */
val EncryptedPreferences.sharedPreferences: SharedPreferences
    get() = prefs

val EncryptedPreferences.preferences: SharedPreferences
    get() = prefs

/** The loaded achievements, or null while loading or after a failure. */
val AchievementsResult.achievements: List<account.model.Achievement>?
    get() = getItems()
