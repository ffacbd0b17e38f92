package parking.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** The interval of the active-parking reminder: the one checked, and the one handed back once applied. */
data class ActiveParkingTimeIntervalState(
    val checkedTimeInterval: Int,
    val isResultReady: Boolean = false,
    val result: Int? = null,
)

/** The active-parking reminder's interval screen, opened with the interval checked now. */
class ActiveParkingViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val state: MutableState<ActiveParkingTimeIntervalState>

    @get:JvmName("currentTimeIntervalState")
    val timeIntervalState: ActiveParkingTimeIntervalState
        get() = state.value

    init {
        // Opening this screen without an Int "checkedTimeInterval" throws.
        val checkedTimeInterval = savedStateHandle.get<Any>("checkedTimeInterval") as? Int
            ?: throw RuntimeException("'checkedTimeInterval' argument is mandatory, but was not present!")
        state = mutableStateOf(ActiveParkingTimeIntervalState(checkedTimeInterval))
    }

    fun getTimeIntervalState(): ActiveParkingTimeIntervalState = state.value

    /** Applies the checked interval: the screen hands it back. */
    fun onButtonClick() {
        state.value = state.value.copy(isResultReady = true, result = state.value.checkedTimeInterval)
    }

    /** Opens a link in the browser. */
    fun onLinkClick(context: Context, link: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
