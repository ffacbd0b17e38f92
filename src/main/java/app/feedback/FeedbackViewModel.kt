/*
 * Keeps the feedback screen state in Compose state, so composables that read uiState recompose
 * when setUiState replaces it. At construction the login flag is taken from whether a stored token
 * exists. sendFeedback hands the whole view model to FeedbackSubmitCoroutine, which can reach the
 * repositories through remoteApi and fuelClient.
 */
package app.feedback

import analytics.AnalyticsEventManager
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth3.AuthRepository
import app.feedback2.FeedbackItem
import app.fuel.FuelPriceRepository
import app.service.ServiceRequestSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackViewModel(
    private val feedbackRepository: ServiceRequestSender,
    private val fuelingLocationRepository: FuelPriceRepository,
    val authenticationRepository: AuthRepository,
    val analyticsEventManager: AnalyticsEventManager,
) : ViewModel()
{
    /**
     * The starting state has an empty string and every flag false.
     */
    private val _uiState = mutableStateOf(
        FeedbackState(false, "", false, false, false, false, false, false, false, false, false, false)
    )

    internal val uiState: FeedbackState
        get() = _uiState.value

    private var submitted = false

    /**
     * Reading feedbackItem or getFeedbackItem before a value is set throws
     * UninitializedPropertyAccessException. Check isFeedbackItemInitialized first.
     */
    private lateinit var _feedbackItem: FeedbackItem

    internal var feedbackItem: FeedbackItem
        get() = _feedbackItem
        set(value) { _feedbackItem = value }

    val isFeedbackItemInitialized: Boolean
        get() = ::_feedbackItem.isInitialized

    fun getFeedbackItem(): FeedbackItem = _feedbackItem

    fun getUiState(): FeedbackState = uiState

    /** The feedback sender and the fuel price reports, under the names the submit reads them by. */
    val remoteApi: ServiceRequestSender
        get() = feedbackRepository

    val fuelClient: FuelPriceRepository
        get() = fuelingLocationRepository

    init {
        // This runs after _uiState is created, since property initializers run in declaration
        // order before this block.
        setUiState(uiState.copy(isLoggedIn = authenticationRepository.hasStoredToken()))
    }

    fun setUiState(state: FeedbackState)
    {
        _uiState.value = state
    }

    fun sendFeedback()
    {
        // Runs off the main thread in viewModelScope, so clearing the view model cancels it. Each
        // call starts its own submission.
        viewModelScope.launch(Dispatchers.IO) {
            FeedbackSubmitCoroutine(this@FeedbackViewModel)
        }
    }
}
