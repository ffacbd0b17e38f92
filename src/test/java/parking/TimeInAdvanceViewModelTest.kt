/*
 * Checks that the time-in-advance view model reads the checked value from its saved-state
 * navigation argument and fails without it.
 */
package parking

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeInAdvanceViewModelTest {

    @Test
    fun theCheckedTimeComesFromTheNavigationArgument() {
        // The key "checkedTimeInAdvance" must match the navigation argument the view model reads.
        val viewModel = TimeInAdvanceViewModel(SavedStateHandle(mapOf("checkedTimeInAdvance" to 20)))

        val state = viewModel.getTimeInAdvanceState()
        assertEquals(20, state.checkedTimeInAdvance)
        // The offered choices are fixed, from 5 to 30 in steps of 5, whatever value is checked.
        assertEquals(listOf(5, 10, 15, 20, 25, 30), state.timeInAdvanceList)
    }

    @Test
    fun theArgumentIsMandatory() {
        assertThrows(RuntimeException::class.java) { TimeInAdvanceViewModel(SavedStateHandle()) }
    }
}
