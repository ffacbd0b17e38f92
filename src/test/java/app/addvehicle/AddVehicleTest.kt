/*
 * Robolectric tests of adding a vehicle against a stub backend that is started once for the class.
 * They cover a full flow through the Compose screen, the plate input's filtering, and the error
 * flag each failed save sets.
 */
package app.addvehicle

import analytics.AnalyticsEventManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.api.SignedInUser
import app.api.StubBackend
import app.licenseplate.LicensePlatePatterns
import kotlinx.coroutines.runBlocking
import nl.qualadex.one.presentation.addvehicle.AddVehicleContent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddVehicleTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aPlateTypedOnTheScreenIsSavedAsTheUsersVehicle() {
        val repository = SignedInUser.repository()
        val viewModel = AddVehicleViewModel(repository, AnalyticsEventManager())
        compose.setContent { AddVehicleContent(viewModel) }
        compose.onNodeWithTag("license_plate").performTextInput("ab12cd")
        // Typed in lowercase without dashes, the plate is expected to be shown uppercased and
        // dashed.
        compose.onNodeWithText("AB-12-CD").assertExists()
        compose.onNodeWithTag("description").performTextInput("Car")
        compose.onNodeWithText("Save").performClick()
        // Saving is asynchronous, so the test waits up to ten seconds for the success flag before
        // checking the screen.
        compose.waitUntil(10_000) { viewModel.state.addVehicleSuccess }
        compose.onNodeWithText("Add vehicle success").assertExists()
        // The stored plate is expected without the display dashes, read from the single user held
        // in the repository's events replay cache.
        assertEquals("AB12CD", repository.events.replayCache.single()!!.vehicles.single().vehicleDetails.licensePlate)
    }

    @Test
    fun platesAreUppercasedAndCutToTheirLength() {
        val viewModel = AddVehicleViewModel(SignedInUser.repository(), AnalyticsEventManager())
        // Nine characters are refused outright and leave the plate empty, while eight are taken
        // and uppercased.
        AddVehicleLambda(viewModel, 1)("ab12cdef9")
        assertEquals("", viewModel.state.licensePlate)
        AddVehicleLambda(viewModel, 1)("ab12cdef")
        assertEquals("AB12CDEF", viewModel.state.licensePlate)
        // Once the plate is a Dutch one, no seventh character is taken.
        AddVehicleLambda(viewModel, 1)("AB12CD")
        AddVehicleLambda(viewModel, 1)("AB12CDE")
        assertEquals("AB12CD", viewModel.state.licensePlate)

        // "1ABC23" is expected back dashed with true, while "ABC123" comes back unchanged with
        // false.
        assertEquals("1-ABC-23" to true, LicensePlatePatterns.format("1ABC23"))
        assertEquals("ABC123" to false, LicensePlatePatterns.format("ABC123"))
    }

    @Test
    fun eachRefusalShowsAtItsField() = runBlocking {
        val viewModel = AddVehicleViewModel(SignedInUser.repository(), AnalyticsEventManager())
        val save = SaveVehicle(viewModel)
        // Saving with both fields empty sets both empty-field flags at once.
        save.save()
        assertTrue(viewModel.state.showLicensePlateEmptyError && viewModel.state.showDescriptionEmptyError)

        AddVehicleLambda(viewModel, 2)("Car")
        AddVehicleLambda(viewModel, 1)("AB12")
        // A four-character plate is flagged as invalid.
        save.save()
        assertTrue(viewModel.state.showLicensePlateInvalidError)

        AddVehicleLambda(viewModel, 1)("ABC123")
        save.save()
        // ABC123 is expected to come back as not found, with the invalid flag cleared and no
        // success.
        assertTrue(viewModel.state.showLicensePlateNotFoundError)
        assertFalse(viewModel.state.showLicensePlateInvalidError || viewModel.state.addVehicleSuccess)
    }
}
