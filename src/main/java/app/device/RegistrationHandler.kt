/*
 * A single FlowCollector whose kind picks the reaction to each value. Kind 2 registers the device
 * for a non-null User, kind 1 sets DefaultDestination, and kind 0 syncs favorite locations for a
 * non-null User. Any other kind ignores the value.
 */
package app.device

import account.model.User
import kotlinx.coroutines.flow.FlowCollector
import navigation.DefaultDestination
import re.notifica.Notificare
import re.notifica.ktx.device

internal class RegistrationHandler(
    val owner: MainViewModel,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> registerDevice(value as User?)
            1 -> owner.setDestination(DefaultDestination)
            0 -> (value as User?)?.let { owner.syncFavoriteLocations() }
        }
    }

    suspend fun registerDevice(user: User?) {
        if (user == null) return
        Notificare.device().register(user.id, user.name)
        // This cancel is reached only after register returns without throwing.
        owner.deviceRegistrationJob?.cancel()
    }
}
