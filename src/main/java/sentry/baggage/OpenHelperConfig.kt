/*
 * Immutable holder that groups the context, optional name, callback and two flags used to open a
 * helper.
 */
package sentry.baggage

import android.content.Context

public class OpenHelperConfig(
    @JvmField public val context: Context,
    @JvmField public val name: String?,
    @JvmField public val callback: OpenHelperCallback,
    @JvmField public val useNoBackup: Boolean,
    @JvmField public val allowDataLoss: Boolean,
)
