/*
 * A single-argument callback that chooses a receiver type and an action by id, then casts both the
 * receiver and the value to fit. Most ids pass an edited text or flag on to a registration, login
 * or contact view model. Login edits also clear the related error flags. Some ids forward a
 * success or failure to a Notificare callback. Id 17 tells registered observers about changed
 * table ids, and the default case reacts to focus changes.
 */
package app.auth2

import app.contact.ContactViewModel
import app.login.LoginViewModel
import app.registration.RegistrationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import re.notifica.models.NotificareApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A receiver or value whose type doesn't fit the id throws ClassCastException when invoked; every
 * case returns Unit except 14.
 */
@Suppress("UNCHECKED_CAST")
class LoginDelegate(
    private val id: Int,
    private val receiver: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> (receiver as RegistrationViewModel).onFirstNameChanged(value as String)

            1 -> (receiver as RegistrationViewModel).onLastNameChanged(value as String)

            2 -> {
                val email = value as String
                val viewModel = receiver as LoginViewModel
                // Editing the email clears emailError, credentialsError and loginFailed but leaves
                // passwordError unchanged.
                viewModel.state = viewModel.state.copy(
                    email = email,
                    emailError = false,
                    credentialsError = false,
                    loginFailed = false,
                )
            }

            3 -> {
                val password = value as String
                val viewModel = receiver as LoginViewModel
                // Editing the password clears passwordError, credentialsError and loginFailed but
                // leaves emailError unchanged.
                viewModel.state = viewModel.state.copy(
                    credentialsError = false,
                    password = password,
                    passwordError = false,
                    loginFailed = false,
                )
            }

            4 -> (receiver as LoginViewModel).setStoreCredentials(value as Boolean)

            5 -> {
                val enabled = value as Boolean
                val viewModel = receiver as LoginViewModel
                viewModel.state = viewModel.state.copy(biometricEnabled = enabled)
            }

            6 -> (receiver as AuthViewModel).onAction(value as AuthAction)

            7 -> (receiver as RegistrationViewModel).onEmailChanged(value as String)

            8 -> (receiver as RegistrationViewModel).onPasswordChanged(value as String)

            9 -> (receiver as ContactViewModel).form.onNameChanged(value as String)

            10 -> (receiver as ContactViewModel).form.onEmailChanged(value as String)

            11 -> (receiver as ContactViewModel).form.onPhoneChanged(value as String)

            12 -> (receiver as ContactViewModel).form.onSubjectChanged(value as String)

            13 -> (receiver as ContactViewModel).form.onMessageChanged(value as String)

            14 -> {
                receiver as sf.k
                val block: suspend () -> Any? = { withContext(Dispatchers.IO, sf.d_2(2, null)) }
                // The block starts directly on the caller's continuation, and its result (the
                // block's value, or COROUTINE_SUSPENDED) is returned as is instead of Unit.
                return block.startCoroutineUninterceptedOrReturn(value as Continuation<Any?>)
            }

            15 -> (receiver as re.notifica.NotificareCallback<NotificareApplication>).onSuccess(value as NotificareApplication)

            16 -> (receiver as re.notifica.NotificareCallback<NotificareApplication>).onFailure(value as Exception)

            17 -> {
                val tableIds = value as Set<Int>
                val tracker = receiver as v2.s_2
                // Observers are copied while the lock is held, so the callbacks below run without
                // it and can change the map while they run.
                val lock = tracker.e
                lock.lock()
                val observers = try {
                    tracker.d.values.toList()
                } finally {
                    lock.unlock()
                }
                // For an observer with one id, a match selects the whole observer.d; with several
                // ids, each match adds observer.c at the same index, e.g. ids [3,5,7] and changed
                // {5,9} add only c[1].
                for (observer in observers as List<v2.D_2>) {
                    val ids = observer.b
                    var invalidated: Set<String> = emptySet()
                    if (ids.isNotEmpty()) {
                        if (ids.size != 1) {
                            invalidated = buildSet {
                                ids.forEachIndexed { index, tableId ->
                                    if (tableIds.contains(tableId)) {
                                        add(observer.c[index])
                                    }
                                }
                            }
                        } else if (tableIds.contains(ids[0])) {
                            invalidated = observer.d
                        }
                    }
                    // An observer whose ids don't match is never called.
                    if (invalidated.isNotEmpty()) {
                        observer.a.a(invalidated)
                    }
                }
            }

            18 -> (receiver as re.notifica.NotificareCallback<Unit>).onSuccess(value as Unit)

            19 -> (receiver as re.notifica.NotificareCallback<Unit>).onFailure(value as Exception)

            20 -> (receiver as re.notifica.NotificareCallback<Unit>).onSuccess(value as Unit)

            21 -> (receiver as re.notifica.NotificareCallback<Unit>).onFailure(value as Exception)

            else -> {
                // This branch covers id 22 and above, and negative ids too.
                val focused = value as Boolean
                val node = receiver as z.j
                if (focused) {
                    node.O0()
                } else {
                    val interactionSource = node.x
                    val pressInteractions = node.I
                    // With no interactionSource the scan is skipped, but pressInteractions.a() and
                    // node.P0() still run.
                    if (interactionSource != null) {
                        // Cancel every key press that is still in progress
                        val values = pressInteractions.c
                        val metadata = pressInteractions.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // Each metadata Long packs 8 one-byte markers; a group is skipped
                                // whole when every byte has its top bit set and its lowest bit
                                // clear, so any byte below 128 forces a scan.
                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Groups before lastIndex scan 8 slots; the group at lastIndex
                                    // scans 7, since (0).inv() ushr 31 is 1.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        if ((slots and 0xffL) < 128L) {
                                            // Slot s of group g maps to values[g*8+s], e.g. group
                                            // 2 slot 3 is index 19.
                                            val press = values[(group shl 3) + slot] as D.m_2
                                            node.w0().launch(block = z.e_2(node, press, null))
                                        }
                                        slots = slots shr 8
                                    }
                                    // Only the last group scans fewer than 8 slots, so a short
                                    // count means the scan is done.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                    }
                    pressInteractions.a()
                    node.P0()
                }
            }
        }
        return Unit
    }
}
