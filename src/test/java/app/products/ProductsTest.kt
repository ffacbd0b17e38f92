/*
 * Checks the connected products list in its view model against the stub server. Two products are
 * connected through the repository, and the list must then show them in order. Selecting all and
 * then dropping one from the selection must disconnect only the other. Disconnecting a product the
 * server refuses must show the general error dialog.
 */
package app.products

import analytics.AnalyticsEventManager
import app.api.SignedInUser
import app.api.StubBackend
import app.connect.ConnectProductType
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ProductsTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @Test
    fun pickedProductsAreDisconnectedAndAFailureShowsTheDialog() = runBlocking {
        val repository = SignedInUser.repository()
        val viewModel = ProductsViewModel(repository, AnalyticsEventManager())
        // A vehicle is logged in first, so the two fueling requests can be sent for its plate.
        repository.login("AB12CD", "Car")
        repository.sendFuelingRequest("123456789", "AB12CD", ConnectProductType.FUELING)
        repository.sendFuelingRequest("ABC123456", "AB12CD", ConnectProductType.CHARGING)
        ShadowLooper.idleMainLooper()
        // Each card number ends with the number that was sent, and the list keeps the order the
        // requests were sent in.
        assertEquals(listOf("306004123456789", "NLMKBCABC123456"), viewModel.getState().items.map { it.cardNumber })

        viewModel.toggleSelectAll()
        assertTrue(viewModel.getState().allSelected)
        // The second item, the charging card, is taken out of the selection, so only the fueling
        // card is disconnected.
        viewModel.selectedProducts.removeAt(1)
        viewModel.disconnectSelected()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("NLMKBCABC123456"), viewModel.getState().items.map { it.cardNumber })
        // After a successful disconnect the selection is cleared and no error dialog is shown.
        assertFalse(viewModel.getState().hasSelection || viewModel.getState().showGeneralErrorDialog)

        // A product disconnected elsewhere in the meantime is refused by the server.
        val gone = viewModel.getState().items.single()
        repository.completeAchievement(gone.cardNumber)
        viewModel.selectedProducts.add(gone)
        viewModel.disconnectSelected()
        // No looper idling is needed before this check.
        assertTrue(viewModel.getState().showGeneralErrorDialog)
    }
}
