/*
 * Standalone destinations, each an object with a route pattern, an argument list and a
 * restoreState that reads those arguments back from a Bundle. A render either reads typed
 * arguments from its back stack entry, builds a result handler so its screen can answer its
 * opener, or, for reminders, gets result recipients for answers from two pickers. The two
 * forgot-password objects share one render and one argument reader. ForgotPasswordEmailDestination
 * builds a concrete route for the my-page one. A missing mandatory argument throws a
 * RuntimeException that names it.
 */
package app.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import app.feedback2.FeedbackSubject
import app.navtype.StringListNavType
import app.ui2.ParcelAndComposeUtils
import feedback.FeedbackSubjectsScreenContent
import feedback.FeedbackSubjectsScreenNavArgs
import inbox.InboxItemDetailsScreenContent
import navargs.NamedArgument
import parking.ParkingStopTimeScreenContent
import password.ForgotPasswordScreenContent
import results.rememberDestinationState
import results.rememberResultState
import scope.NavEntryScope

// The destinations that stand alone. Each result key below names the class of the destination
// that hands the result back.

typealias TextResultDestination = ForgotPasswordHomeDestination

/**
 * These aliases give the result-sending destinations the names their callers use. The my-page
 * variants map to the my-page forgot-password object and to MiscDestination.
 */
typealias MyAccountTextResultDestination = ForgotPasswordMyPageDestination

/**
 * Confirmation results come from the enum classes rather than from single objects.
 */
typealias ConfirmResultDestination = SimpleDestination

typealias MyAccountConfirmResultDestination = MiscDestination

/** The navigator that the lowered steps hand destinations to. */
typealias ActivityContext = app.destinations.ActivityContext

/**
 * A route without arguments whose screen receives two Int results.
 */
object RemindersDestination : NavDirection {
    override val items: List<NamedArgument> = emptyList()
    override val title: String = "reminders_screen"
    override val description: String = "reminders_screen"

    @Composable
    override fun NavEntryScope.render() {
        // Each recipient is requested by the sending destination's class and the boxed Int class,
        // which keeps the interval answer apart from the stop-time answer.
        ParcelAndComposeUtils.ReminderSettingsScreen(
            navigator = navigator(),
            activeParkingActionTimeIntervalResultRecipient = backStackEntry().rememberResultState(
                ActiveParkingTimeIntervalDestination::class.java,
                Int::class.javaObjectType,
            ),
            parkingActionScheduledStopTimeInAdvanceResultRecipient = backStackEntry().rememberResultState(
                ParkingStopTimeDestination::class.java,
                Int::class.javaObjectType,
            ),
            isInitialSetup = false,
        )
    }

    override fun restoreState(arguments: Bundle?) {
    }
}

object ParkingStopTimeDestination : NavDirection {
    /**
     * The getter builds a new list on every read. The item name has to match the
     * {checkedTimeInAdvance} placeholder in description.
     */
    override val items: List<NamedArgument>
        get() = listOf(NamedArgument.of("checkedTimeInAdvance") { it.type = NavType.IntType })
    override val title: String = "parking_action_scheduled_stop_time_in_advance_screen"
    override val description: String = "parking_action_scheduled_stop_time_in_advance_screen/{checkedTimeInAdvance}"

    @Composable
    override fun NavEntryScope.render() {
        ParkingStopTimeScreenContent(destination().rememberDestinationState(Int::class.javaObjectType, navController()), null)
    }

    /**
     * as? Int turns both a missing value and a non-Int value into null, and the elvis operator
     * then throws.
     */
    override fun restoreState(arguments: Bundle?): Int =
        arguments?.get("checkedTimeInAdvance") as? Int
            ?: throw RuntimeException("'checkedTimeInAdvance' argument is mandatory, but was not present!")
}

object InboxItemDetailsDestination : NavDirection {
    override val items: List<NamedArgument>
        get() = listOf(NamedArgument.of("id") { it.type = NavType.StringType })
    override val title: String = "inbox_item_details_screen"
    override val description: String = "inbox_item_details_screen/{id}"

    @Composable
    override fun NavEntryScope.render() {
        // The id is read through restoreState from this entry's arguments, so a missing id throws
        // while the screen is being drawn.
        InboxItemDetailsScreenContent(navigator(), restoreState(backStackEntry().arguments), null)
    }

    override fun restoreState(arguments: Bundle?): String =
        arguments?.getString("id") ?: throw RuntimeException("'id' argument is mandatory, but was not present!")
}

object FeedbackSubjectsDestination : NavDirection {
    override val items: List<NamedArgument>
        get() = listOf(
            NamedArgument.of("subjects") { it.type = StringListNavType },
            NamedArgument.of("checkedSubject") { it.type = nd.a_2.a },
        )
    override val title: String = "feedback_subjects_screen"
    override val description: String = "feedback_subjects_screen/{subjects}/{checkedSubject}"

    @Composable
    override fun NavEntryScope.render() {
        FeedbackSubjectsScreenContent(destination().rememberDestinationState(FeedbackSubject::class.java, navController()), null)
    }

    /**
     * Both parts are mandatory. subjects is checked first, so when both are missing the message
     * names subjects.
     */
    override fun restoreState(arguments: Bundle?): FeedbackSubjectsScreenNavArgs {
        val subjects = arguments?.getStringArrayList("subjects")
            ?: throw RuntimeException("'subjects' argument is mandatory, but was not present!")
        // A value of another type fails this cast with a ClassCastException, not with the
        // RuntimeException below.
        val checkedSubject = arguments.get("checkedSubject") as FeedbackSubject?
            ?: throw RuntimeException("'checkedSubject' argument is mandatory, but was not present!")
        return FeedbackSubjectsScreenNavArgs(subjects, checkedSubject)
    }
}

/**
 * A forgot-password screen's render: the e-mail address of its route, the route's empty-value
 * markers standing for none.
 */
@Composable
private fun NavEntryScope.forgotPassword() {
    // The cast holds because both forgot-password objects return a String from restoreState. The
    // fixed marker value stands for no address and is turned into null.
    val email = (destination().restoreState(backStackEntry().arguments) as String).takeUnless { it == "\u0002\u0003" }
    // The screen hands back a String result.
    ForgotPasswordScreenContent(destination().rememberDestinationState(String::class.java, navController()), email)
}

/**
 * Shared by both forgot-password objects. A missing email throws.
 */
private fun emailArgument(arguments: Bundle?): String =
    arguments?.getString("email") ?: throw RuntimeException("'email' argument is mandatory, but was not present!")

/**
 * Has the same render and argument reader as the my-page object; only the route differs.
 */
object ForgotPasswordHomeDestination : NavDirection {
    override val items: List<NamedArgument>
        get() = listOf(NamedArgument.of("email") { it.type = NavType.StringType })
    override val title: String = "forgot_password_home_screen"
    override val description: String = "forgot_password_home_screen/{email}"

    @Composable
    override fun NavEntryScope.render() = forgotPassword()

    override fun restoreState(arguments: Bundle?): String = emailArgument(arguments)
}

/**
 * Its title is the prefix that ForgotPasswordEmailDestination builds its route on.
 */
object ForgotPasswordMyPageDestination : NavDirection {
    override val items: List<NamedArgument>
        get() = listOf(NamedArgument.of("email") { it.type = NavType.StringType })
    override val title: String = "forgot_password_my_mkb_screen"
    override val description: String = "forgot_password_my_mkb_screen/{email}"

    @Composable
    override fun NavEntryScope.render() = forgotPassword()

    override fun restoreState(arguments: Bundle?): String = emailArgument(arguments)
}

/** My page's forgot-password screen with the e-mail address typed so far. */
class ForgotPasswordEmailDestination(private val email: String) : screen.state.f_2 {
    /**
     * An empty address becomes a fixed marker instead of an empty path segment. Any other address
     * is escaped by Uri.encode, so jo+1 becomes jo%2B1.
     */
    override fun f(): String = ForgotPasswordMyPageDestination.title + "/" + if (email.isEmpty()) "%02%03" else android.net.Uri.encode(email)
}
