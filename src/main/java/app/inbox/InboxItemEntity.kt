package app.inbox

import re.notifica.models.NotificareNotification
import java.util.Date

/**
 * As a data class, equals and hashCode include the mutable notification and opened fields.
 */
data class InboxItemEntity(

    val id: String,

    val notificationId: String,

    var notification: NotificareNotification,

    val time: Date,

    var opened: Boolean,
    /**
     * The end date for this `InboxItemEntity`.
     *
     * This is an optional `Date`, if there is no end date for the item `null` is returned.
     */
    val expires: Date?,
    
    val visible: Boolean,

)
