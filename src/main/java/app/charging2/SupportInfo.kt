package app.charging2

/** How to reach the support of a charging location: its phone number, digits only. */
data class SupportInfo(val phoneNumber: String?)

typealias Contact = SupportInfo
