package nd

import P6.e_2
import androidx.navigation.NavType
import app.feedback2.FeedbackSubject
import app.inbox.codec.InboxItemSerializer

/** The app's own argument types: a feedback subject (by its name) and an inbox item. */
object a_2 {
    @JvmField
    val a = NavType.EnumType(FeedbackSubject::class.java)

    @JvmField
    val b = InboxItemSerializer(e_2())
}
