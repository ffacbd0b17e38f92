// Stand-in for Lokalise's LokaliseResources (com.lokalise.sdk), which no registry serves.
// No over-the-air bundle exists, so a key resolves to the app's own string of that name, and to
// null when the app has none.
package com.lokalise.sdk

import android.content.Context

class LokaliseResources(private val context: Context) {
    fun getString(key: String): String? {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id == 0) null else context.getString(id)
    }
}
