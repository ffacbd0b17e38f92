/*
 * Loads the version list from the API and maps each result entry field by field into a
 * VersionCheck.
 */
package app.coroutine2

import app.api.VersionCheckApi
import app.update.VersionCheck

class VersionCheckRepository(
    private val versionCheckApi: VersionCheckApi
) {
    suspend fun fetchVersions(): List<VersionCheck> {
        // Any exception from the call or the mapping turns into an empty list, so callers cannot
        // tell a failure from there being no versions.
        return try {
            val response = versionCheckApi.getVersions()
            response.result.map {
                VersionCheck(
                    id = it.id,
                    version = it.version,
                    description = it.description,
                    mandatory = it.mandatory,
                    published = it.published,
                    storeLink = it.storeLink
                )
            }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
