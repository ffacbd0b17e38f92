package app.inbox

import re.notifica.models.NotificareNotification
import java.util.Date

/**
 * As a data class, equals and hashCode include the mutable notification and opened fields.
 */
data class InboxItemEntity(

    @JvmField
    val id: String,

    @JvmField
    val notificationId: String,

    @JvmField
    var notification: NotificareNotification,

    @JvmField
    val time: Date,

    @JvmField
    var opened: Boolean,
    /**
     * The end date for this `InboxItemEntity`.
     *
     * This is an optional `Date`, if there is no end date for the item `null` is returned.
     */
    @JvmField
    val expires: Date?,
    
    @JvmField
    val visible: Boolean,

)
