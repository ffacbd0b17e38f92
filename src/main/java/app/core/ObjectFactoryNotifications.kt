@file:JvmName("ObjectFactory")

package app.core

import app.json.JsonProvider
import re.notifica.models.NotificareNotification

// Moved out of the left-out ObjectFactory.kt, whose companion held it; the inbox's DAO callables
// call it as ObjectFactory.loadNotification.

fun loadNotification(raw: String?): NotificareNotification? {
    // A null input returns null without touching the JSON adapter.
    if (raw == null) return null
    return JsonProvider.get()
            .adapterFor(NotificareNotification::class.java)
            .fromJson(raw) as NotificareNotification?
}
