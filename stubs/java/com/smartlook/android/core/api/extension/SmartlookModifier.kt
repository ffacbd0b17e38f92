// Stand-in for Smartlook's Compose Modifier extension (com.smartlook.android.core.api.extension),
// which no registry serves. Nothing is recorded, so the modifier is returned as it was given.
package com.smartlook.android.core.api.extension

import androidx.compose.ui.Modifier

@Suppress("UNUSED_PARAMETER")
fun Modifier.smartlook(name: String? = null, isSensitive: Boolean? = null, tag: String? = null): Modifier = this
