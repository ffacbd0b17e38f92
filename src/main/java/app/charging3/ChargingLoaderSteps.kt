package app.charging3

import app.licenseplate.EncryptedPreferences

/** One page of the charging delta: its locations (the page's total is ChargingLocationsSync's). */
internal suspend fun chargingPageLoader(repository: SubscriptionRepository, query: String, limit: Int, offset: Int) =
    ChargingPageLoader(repository, query, limit, offset).load().first

/** Writes one window of the charging delta. */
internal suspend fun chargingStationsWriter(repository: SubscriptionRepository, locations: List<ZalriVanEntity>) =
    ChargingStationsWriter(repository)(locations)

/** The encrypted preferences under the names the charging loaders read them by. */
internal val EncryptedPreferences.preferences get() = prefs
internal val EncryptedPreferences.`object` get() = prefs
