package feedback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.feedback2.FeedbackSubject
import app.navigation.NavResultRecipient
import app.navigation.ResultNavigator
import app.navigation.resultKey
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feedback form's subject picker offers the subjects it was given and hands the chosen one back. */
@RunWith(RobolectricTestRunner::class)
class FeedbackSubjectsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private fun showPicker() {
        val viewModel = FeedbackSubjectsViewModel(
            SavedStateHandle(mapOf("subjects" to arrayListOf("LOCATION", "OPENING_HOURS", "OTHER"), "checkedSubject" to FeedbackSubject.LOCATION))
        )
        compose.setContent {
            val navController = rememberNavController()
            // The recipient and the navigator must use this same key, or the form never receives
            // the result.
            val key = resultKey(FeedbackSubjectsScreenTest::class.java, FeedbackSubject::class.java)
            NavHost(navController, startDestination = "form") {
                composable("form") { entry ->
                    val subject = remember { mutableStateOf("none") }
                    // The subject's toString() is shown, so a choice of OPENING_HOURS reads
                    // "Subject OPENING_HOURS".
                    NavResultRecipient(entry, key).onResult { subject.value = it.toString() }
                    Column {
                        Text("Subject ${subject.value}")
                        Text("Pick", Modifier.clickable { navController.navigate("subjects") })
                    }
                }
                composable("subjects") { FeedbackSubjectsScreenContent(ResultNavigator(navController, key), viewModel) }
            }
        }
    }

    @Test
    fun theChosenSubjectGoesBackToTheForm() {
        showPicker()
        compose.onNodeWithText("Pick").performClick()
        compose.onNodeWithText("Feedback option opening hours").performClick()
        compose.onNodeWithText("Choose").performClick()
        // Choose must return to the form with the picked subject, not with the LOCATION that was
        // checked at the start.
        compose.onNodeWithText("Subject OPENING_HOURS").assertExists()
    }

    @Test
    fun goingBackKeepsTheFormsSubject() {
        showPicker()
        compose.onNodeWithText("Pick").performClick()
        compose.onNodeWithText("Feedback option other").performClick()
        // Back leaves without a result, even after another option was tapped, so the form still
        // shows "none".
        compose.onNodeWithText("Back").performClick()
        compose.onNodeWithText("Subject none").assertExists()
    }
}

