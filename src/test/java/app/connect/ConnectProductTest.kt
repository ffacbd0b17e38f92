package app.connect

import analytics.AnalyticsEventManager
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

    @Test
    fun aCardIsConnectedToTheVehicleAfterTheFormsErrors() = runBlocking {
        val repository = SignedInUser.repository()
        repository.login("AB12CD", "Car")
        val viewModel = ProductSwitchViewModel(repository, AnalyticsEventManager(), FilterPreferences(ApplicationProvider.getApplicationContext()))
        val cardNumber = BottomButtonAction(viewModel, 1)
        val licensePlate = BottomButtonAction(viewModel, 2)

        // Empty fields are refused before any request.
        viewModel.connectProduct()
        assertTrue(viewModel.getUiState().showCardNumberEmptyError && viewModel.getUiState().showLicensePlateEmptyError)

        // A card already connected is refused by the server: the fields show the mismatch.
        repository.sendFuelingRequest("111111111", "AB12CD", ConnectProductType.FUELING)
        cardNumber("111111111")
        licensePlate("ab12cd")
        viewModel.connectProduct()
        assertTrue(viewModel.getUiState().showMismatchError)
        assertFalse(viewModel.getUiState().showSuccessMessage)

        // A fuel pass number has at most 13 digits; an edit clears the mismatch.
        cardNumber("12345678901234")
        cardNumber("123456789")
        assertFalse(viewModel.getUiState().showMismatchError)
        viewModel.connectProduct()
        assertTrue(viewModel.getUiState().showSuccessMessage)
        assertEquals("AB-12-CD", viewModel.getUiState().vehicleDescription)
        assertFalse(viewModel.getUiState().isLoading)
    }

    @Test
    fun theProfilesAttributesSetTheMapFiltersInOrderUpToAnUnknownOne() = runBlocking {
        val filters = FilterPreferences(ApplicationProvider.getApplicationContext())
        val viewModel = ProductSwitchViewModel(SignedInUser.repository(), AnalyticsEventManager(), filters)
        val attributes = ProductAttributes(
            listOf(
                AttributeChange(AttributeTypeDTO.FUELING, false, mapOf("fueling_card" to "USD", "affiliated" to "TRUE", "product_id" to "")),
                AttributeChange(AttributeTypeDTO.PARKING_ZONE, false, emptyMap()),
                AttributeChange(AttributeTypeDTO.UNKNOWN, true, emptyMap()),
                AttributeChange(AttributeTypeDTO.CARWASH, false, emptyMap()),
            )
        )
        assertTrue(runCatching { ProductAttributeSync(attributes, viewModel).sync() }.exceptionOrNull() is UnsupportedAttributeException)

        // Only a European card keeps that filter on; an empty product id keeps the default.
        assertEquals(FuelingLocationFilter(false, null, null, true, true, false), filters.getFuelingLocationFiltersOnce())
        assertFalse(filters.getParkingZoneFiltersOnce().show)
        // The change after the unknown attribute is not applied.
        assertTrue(filters.getCarwashFilters().first().show)
    }
}
