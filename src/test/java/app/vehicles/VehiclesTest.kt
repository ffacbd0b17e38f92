/*
 * Tests the vehicles view model against the stub server. Vehicles are logged in through the
 * repository, and one gets a fueling product. The state must then group the vehicles with a
 * product apart from the others. Removals are queued in pendingRemovals and carried out by
 * RemoveVehiclesJob, which on success ends edit mode and empties the queue. After a failed
 * removal, edit mode and the queue stay as they were.
 */
package app.vehicles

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
class VehiclesTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @Test
    fun vehiclesAreGroupedByProductAndPickedOnesRemoved() = runBlocking {
        val repository = SignedInUser.repository()
        val viewModel = VehiclesViewModel(repository, AnalyticsEventManager())
        repository.login("AB12CD", "Car")
        repository.login("12ABC3", "Van")
        repository.sendFuelingRequest("123456789", "AB12CD", ConnectProductType.FUELING)
        ShadowLooper.idleMainLooper()
        // Only AB12CD has a product, so there is exactly one product key, and single() fails
        // otherwise.
        val product = viewModel.state.connectedVehicles.keys.single()
        assertEquals(listOf("AB12CD"), viewModel.state.connectedVehicles.getValue(product).map { it.vehicleDetails.licensePlate })
        // The van without a product is listed among the other vehicles.
        assertEquals(listOf("12ABC3"), viewModel.state.otherVehicles.map { it.vehicleDetails.licensePlate })

        viewModel.toggleEditMode()
        // Edit mode comes first, then the van is queued for removal.
        viewModel.pendingRemovals.add(viewModel.state.otherVehicles.single())
        RemoveVehiclesJob(viewModel)()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Any>(), viewModel.state.otherVehicles)
        // On success both edit mode and loading are over.
        assertFalse(viewModel.state.isEditable || viewModel.state.isLoading)
        assertTrue(viewModel.pendingRemovals.isEmpty())
    }

    @Test
    fun aFailedRemovalKeepsEditModeAndShowsTheErrorWhileTheMaximumIsFlagged() = runBlocking {
        val repository = SignedInUser.repository()
        val viewModel = VehiclesViewModel(repository, AnalyticsEventManager())
        // Five plates are logged in, and the state must then flag the maximum as reached.
        for (plate in listOf("AB12CD", "AB12CE", "AB12CF", "AB12CG", "AB12CH")) repository.login(plate, "Car")
        ShadowLooper.idleMainLooper()
        assertTrue(viewModel.state.maxNumberVehiclesReached)

        viewModel.toggleEditMode()
        val gone = viewModel.state.otherVehicles.first()
        // fetchCard is called for this plate before it is queued; the removal that follows is
        // expected to fail.
        repository.fetchCard(gone.vehicleDetails.licensePlate)
        viewModel.pendingRemovals.add(gone)
        RemoveVehiclesJob(viewModel)()
        assertTrue(viewModel.state.showGeneralErrorDialog && viewModel.state.isEditable)
        // After the failure the queue still holds exactly the vehicle that could not be removed.
        assertEquals(listOf(gone), viewModel.pendingRemovals.toList())
    }
}
