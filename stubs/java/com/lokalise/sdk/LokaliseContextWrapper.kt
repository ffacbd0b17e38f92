// Stand-in for Lokalise's LokaliseContextWrapper (com.lokalise.sdk), which no registry serves.
// Over-the-air strings are not fetched: the context is handed through unchanged.
package com.lokalise.sdk

import android.content.Context

object LokaliseContextWrapper {
    @JvmStatic
    fun wrap(base: Context): Context = base
}
