/*
 * The main screen's state: a pending destination and a version-check dialog, both null at start.
 */
package app.device

import app.deeplink.Destination
import app.update.VersionCheck

internal data class MainUiState(
    val destination: Destination?,
    val showVersionCheckDialog: VersionCheck?
)
