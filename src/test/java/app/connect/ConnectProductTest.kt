/*
 * Three tests of the product connection on an account created by SignedInUser. The first renders
 * the screen's content with Compose, switches tabs, fills the form by its field texts and submits.
 * It then waits on the main looper for the success state and scrolls to the message. The second
 * drives the view model directly through BottomButtonAction setters to check the empty, mismatch,
 * length and edit rules. The third applies a list of attribute changes through
 * ProductAttributeSync and reads the resulting map filters from the filter store.
 */
package app.connect

import app.api.waitOnMainLooper
import analytics.AnalyticsEventManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavController
import app.destinations.nav.ScreenNavigator
import connect.ConnectProductHomeScreenContent
import d8.f_2
import org.junit.Rule
import androidx.test.core.app.ApplicationProvider
import app.api.SignedInUser
import app.api.StubBackend
import app.filter.FuelingLocationFilter
import app.settings.FilterPreferences
import app.sync.AttributeChange
import app.sync.ProductAttributes
import app.tasks.UnsupportedAttributeException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectProductTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    /**
     * The rule hosts content only in the first test; the other tests never set content.
     */
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theScreensFormSwitchesProductAndConnectsTheCard() {
        // Each call creates a new account with its own token.
        val repository = SignedInUser.repository()
        // Only the login is blocked on; the rest of this test is not a coroutine, so the compose
        // actions run outside runBlocking.
        runBlocking { repository.login("AB12CD", "Car") }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val viewModel = ProductSwitchViewModel(repository, AnalyticsEventManager(), FilterPreferences(context))
        val navController = NavController(context)
        // One NavController backs both navigation arguments.
        compose.setContent { ConnectProductHomeScreenContent(ScreenNavigator(navController), f_2(navController, Any::class.java, Boolean::class.java), viewModel) }

        // The second tab picks the charging card, the first the fuel pass again.
        compose.onNodeWithText("Tol sub title").performClick()
        // After the second tab is clicked, the state's product type is CHARGING.
        assertEquals(ConnectProductType.CHARGING, viewModel.getUiState().connectProductType)
        compose.onNodeWithText("Main title").performClick()
        // The text fields are found by the exact text they display.
        compose.onNodeWithText("string_7f1300a8").performTextInput("123456789")
        compose.onNodeWithText("string_7f1300ac").performTextInput("ab12cd")
        // The plate typed in lower case is kept in upper case.
        assertEquals("AB12CD", viewModel.getUiState().licensePlate)
        // Matching on text plus a click action picks the button, not some other node with the same
        // text.
        compose.onNode(hasText("Products connect product") and hasClickAction()).performClick()
        // The request completes on the main looper, so the state is polled until the success flag
        // is set.
        waitOnMainLooper { viewModel.getUiState().showSuccessMessage }
        // The success message follows the form in the list; the button now leaves.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Connect product success AB-12-CD"))
        // assertExists only checks that the node is in the tree, not that it is visible.
        compose.onNodeWithText("Connect product done").assertExists()
    }

    @Test
    fun emptyFieldsAndACardInUseShowTheirErrorsUntilEdited() = runBlocking {
        val repository = SignedInUser.repository()
        repository.login("AB12CD", "Car")
        val viewModel = ProductSwitchViewModel(repository, AnalyticsEventManager(), FilterPreferences(ApplicationProvider.getApplicationContext()))
        // The number selects the field: by the assertions below, 1 sets the card number and 2 the
        // license plate.
        val cardNumber = BottomButtonAction(viewModel, 1)
        val licensePlate = BottomButtonAction(viewModel, 2)

        // Empty fields are refused before any request.
        viewModel.connectProduct()
        // Both empty-field flags must be set at once.
        assertTrue(viewModel.getUiState().showCardNumberEmptyError && viewModel.getUiState().showLicensePlateEmptyError)

        // A card already connected is refused by the server: the fields show the mismatch.
        repository.sendFuelingRequest("111111111", "AB12CD", ConnectProductType.FUELING)
        cardNumber("111111111")
        licensePlate("ab12cd")
        viewModel.connectProduct()
        assertTrue(viewModel.getUiState().showMismatchError)
        // A refused request sets the mismatch flag and never the success flag.
        assertFalse(viewModel.getUiState().showSuccessMessage)

        // A fuel pass number has at most 13 digits; an edit clears the mismatch.
        cardNumber("12345678901234")
        assertEquals("111111111", viewModel.getUiState().cardNumber)
        cardNumber("123456789")
        // No request is sent by an edit, so isLoading stays false as well.
        assertFalse(viewModel.getUiState().showMismatchError || viewModel.getUiState().isLoading)
    }

    @Test
    fun theProfilesAttributesSetTheMapFiltersInOrderUpToAnUnknownOne() = runBlocking {
        val filters = FilterPreferences(ApplicationProvider.getApplicationContext())
        // The view model writes into this same filters instance, which the asserts read directly.
        val viewModel = ProductSwitchViewModel(SignedInUser.repository(), AnalyticsEventManager(), filters)
        // Four changes in order. The third is UNKNOWN and the only one whose flag is true.
        val attributes = ProductAttributes(
            listOf(
                AttributeChange(AttributeTypeDTO.FUELING, false, mapOf("fueling_card" to "USD", "affiliated" to "TRUE", "product_id" to "")),
                AttributeChange(AttributeTypeDTO.PARKING_ZONE, false, emptyMap()),
                AttributeChange(AttributeTypeDTO.UNKNOWN, true, emptyMap()),
                AttributeChange(AttributeTypeDTO.CARWASH, false, emptyMap()),
            )
        )
        // sync throws UnsupportedAttributeException at the UNKNOWN entry. runCatching lets the
        // test go on to read what was applied before it.
        assertTrue(runCatching { ProductAttributeSync(attributes, viewModel).sync() }.exceptionOrNull() is UnsupportedAttributeException)

        // Only a European card keeps that filter on; an empty product id keeps the default. (The
        // store itself: the view model's collectors refresh the cached filters on the main thread.)
        assertEquals(FuelingLocationFilter(false, null, null, true, true, false), filters.getFuelingLocationFilters().first())
        // The PARKING_ZONE change carried false, and the stored filter's show is now false.
        assertFalse(filters.getParkingZoneFiltersOnce().show)
        // The change after the unknown attribute is not applied.
        assertTrue(filters.getCarwashFilters().first().show)
    }
}
