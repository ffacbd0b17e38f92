// Sentry's SentryIntegrationPackageStorage under a shortened name: `d` is the instance, `a` adds an
// integration's name, `c` checks the packages for mixed versions.
package io.sentry

class P1 private constructor(private val storage: SentryIntegrationPackageStorage) {
    /** A null name (which the storage's non-null parameter can't take) adds nothing. */
    fun a(integration: String?) {
        if (integration != null) storage.addIntegration(integration)
    }

    fun c(logger: ILogger): Boolean = storage.checkForMixedVersions(logger)

    companion object {
        @JvmStatic
        fun d() = P1(SentryIntegrationPackageStorage.getInstance())
    }
}
