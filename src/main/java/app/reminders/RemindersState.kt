/*
 * Holds the reminders screen state as an immutable value. It has a loading flag, six nullable
 * notification settings, three flags about permissions and the phone number, and an error-dialog
 * flag. Changes build a new instance, either through the data class copy or through the static
 * copy, whose bit mask picks which fields keep their current values.
 */
package app.reminders

import account.model.NotificationSetting

/**
 * Field order matters because the static copy's arguments and mask bits follow the constructor
 * order. Inserting a field would shift every later bit.
 */
data class RemindersState(
    val isContentLoading: Boolean,

    val parkingReminder: NotificationSetting?,
    val stopReminder: NotificationSetting?,
    val parkingStop: NotificationSetting?,
    val suspectedDepartureFromActiveParking: NotificationSetting?,
    val paidParkingChanged: NotificationSetting?,
    val longTermParkingReminder: NotificationSetting?,

    val checkNotificationsPermission: Boolean,
    val checkActivityRecognitionPermission: Boolean,
    val hasPhoneNumber: Boolean,

    val showErrorDialog: Boolean
)
{
    companion object {
        /**
         * The data class's copy in its compiled form, as the Java callers call it: a set bit of
         * [mask] keeps the field's current value (bit 0 isContentLoading, which they don't pass,
         * is otherwise cleared; bits 1 to 10 the other fields in order).
         */
        @JvmStatic
        fun copy(
            state: RemindersState,
            parkingReminder: NotificationSetting?,
            stopReminder: NotificationSetting?,
            parkingStop: NotificationSetting?,
            suspectedDepartureFromActiveParking: NotificationSetting?,
            paidParkingChanged: NotificationSetting?,
            longTermParkingReminder: NotificationSetting?,
            checkNotificationsPermission: Boolean,
            checkActivityRecognitionPermission: Boolean,
            hasPhoneNumber: Boolean,
            showErrorDialog: Boolean,
            mask: Int,
        ): RemindersState {
            // For example, mask 6 (bits 1 and 2) keeps parkingReminder and stopReminder from state
            // and takes every other field from the arguments, with isContentLoading false. Mask 0
            // replaces everything and clears loading, and bits above 10 have no effect.
            fun keeps(bit: Int) = mask and (1 shl bit) != 0
            return RemindersState(
                if (keeps(0)) state.isContentLoading else false,
                if (keeps(1)) state.parkingReminder else parkingReminder,
                if (keeps(2)) state.stopReminder else stopReminder,
                if (keeps(3)) state.parkingStop else parkingStop,
                if (keeps(4)) state.suspectedDepartureFromActiveParking else suspectedDepartureFromActiveParking,
                if (keeps(5)) state.paidParkingChanged else paidParkingChanged,
                if (keeps(6)) state.longTermParkingReminder else longTermParkingReminder,
                if (keeps(7)) state.checkNotificationsPermission else checkNotificationsPermission,
                if (keeps(8)) state.checkActivityRecognitionPermission else checkActivityRecognitionPermission,
                if (keeps(9)) state.hasPhoneNumber else hasPhoneNumber,
                if (keeps(10)) state.showErrorDialog else showErrorDialog,
            )
        }
    }
}
