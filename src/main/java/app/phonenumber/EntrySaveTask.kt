package app.phonenumber

/** The phone screen's delete row action (kind 9, the one its content uses): asks to confirm the removal of the saved number. */
class EntrySaveTask(private val viewModel: PhoneNumberViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.setDeleteConfirmationVisible(true)
    }
}
