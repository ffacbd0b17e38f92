/*
 * Exposes app.api.VersionCheckApi under the app.versioncheck package for callers there.
 */
package app.versioncheck

typealias VersionCheckApi = app.api.VersionCheckApi
