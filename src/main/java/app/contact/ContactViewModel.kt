package app.contact

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.db.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** A contact form's view model: the form's fields, which start from the signed-in user (ContactFormTask). */
class ContactViewModel(val userRepository: UserRepository) : ViewModel() {
    val form = ContactForm()
}

/** The contact form's fields, each set by its field's handler. */
class ContactForm {
    var name by mutableStateOf("")
        private set
    var email by mutableStateOf("")
        private set
    var phone by mutableStateOf("")
        private set
    var subject by mutableStateOf("")
        private set
    var message by mutableStateOf("")
        private set

    fun onNameChanged(name: String) { this.name = name }
    fun onEmailChanged(email: String) { this.email = email }
    fun onPhoneChanged(phone: String) { this.phone = phone }
    fun onSubjectChanged(subject: String) { this.subject = subject }
    fun onMessageChanged(message: String) { this.message = message }
}

/** The contact form's start (on IO): the signed-in user's name, e-mail address and phone number fill the fields still empty. */
class ContactFormTask(private val viewModel: ContactViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = viewModel.userRepository.events.first() ?: return
        val form = viewModel.form
        if (form.name.isEmpty()) form.onNameChanged("${user.firstName} ${user.lastName}".trim())
        if (form.email.isEmpty()) form.onEmailChanged(user.email)
        if (form.phone.isEmpty()) user.smsNumber?.let(form::onPhoneChanged)
    }
}
