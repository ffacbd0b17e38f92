/*
 * Stores a NotificareInboxItem in a Bundle as a Parcelable under a key. It also rebuilds one from
 * a string that holds a class name and url-safe Base64 parcel bytes.
 */
package app.inbox.codec

import P6.e_2
import X7.a_2
import android.os.Bundle
import android.os.Parcel
import java.lang.reflect.Modifier
import java.nio.charset.StandardCharsets
import java.util.Base64
import re.notifica.inbox.models.NotificareInboxItem

class InboxItemSerializer(
    val creatorResolver: e_2
) : a_2<NotificareInboxItem?>(true) {

    override fun a(key: String, bundle: Bundle): NotificareInboxItem? {
        return bundle.getParcelable<NotificareInboxItem>(key)
    }

    // Parses "<className>@<url-safe Base64 of the parcel bytes>"
    override fun d(value: String): NotificareInboxItem? {
        // An exact match of this sentinel returns null before any splitting or decoding.
        if (value == "\u0002null\u0003") {
            return null
        }
        val parts = value.split("@")
        if (parts.size != 2) {
            throw IllegalArgumentException("Impossible to get Parcelable from " + value)
        }
        val className = parts[0]
        val encoded = parts[1]
        // For a final, non-interface NotificareInboxItem, className is ignored and the type itself
        // goes to e_2.r; otherwise Class.forName loads className.
        val creator = if (!NotificareInboxItem::class.java.isInterface &&
            Modifier.isFinal(NotificareInboxItem::class.java.modifiers)
        ) {
            e_2.r(NotificareInboxItem::class.java)
        } else {
            e_2.r(Class.forName(className))
        }
        val bytes = Base64.getUrlDecoder().decode(encoded.toByteArray(StandardCharsets.UTF_8))
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // Rewinds after unmarshall so that createFromParcel reads from the first byte.
        parcel.setDataPosition(0)
        val item = creator.createFromParcel(parcel)
        parcel.recycle()
        return item as NotificareInboxItem
    }

    override fun e(bundle: Bundle, key: String, value: NotificareInboxItem?) {
        bundle.putParcelable(key, value)
    }
}
