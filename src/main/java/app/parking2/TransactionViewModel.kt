package app.parking2

import analytics.AnalyticsEventManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.ParkingTransactionRepository
import app.licenseplate.AchievementsResult
import app.licenseplate.ParkingListLoading
import app.network.Pagination
import app.parking4.ParkingTransaction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import transactionui.ChangeScheduledStopEvent
import transactionui.StopEvent
import transactionui.TransactionEvent
import transactionui.TransactionUpdateEvent
import java.time.ZonedDateTime

/**
 * The transactions screen's state: the active transactions as the repository holds them, the
 * completed ones loaded so far with the pagination of the last page, and the transaction whose
 * scheduled stop the time picker edits.
 */
data class TransactionViewModelState(
    val activeTransactions: AchievementsResult = ParkingListLoading,
    val transactions: List<ParkingTransaction> = emptyList(),
    val pagination: Pagination? = null,
    val loading: Boolean = false,
    val error: Throwable? = null,
    val dialog: ParkingTransaction? = null,
) {
    companion object {
        /**
         * copy() as the first commit's ParkingSummaryCollector makes it: a clear bit 0 of [mask] takes
         * [activeTransactions]. The six values after it stand for fields of the first commit's state
         * that its callers don't name, so those of [state] are kept.
         */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNUSED_PARAMETER")
        fun copyMasked(
            state: TransactionViewModelState, activeTransactions: AchievementsResult?, second: Any?, third: Any?,
            fourth: Any?, fifth: Any?, sixth: Boolean, seventh: Boolean, mask: Int,
        ) = if (mask and 1 != 0) state else state.copy(activeTransactions = activeTransactions!!)
    }
}

/** The parking transactions history: completed transactions page by page, and the active ones to stop or schedule. */
class TransactionViewModel(
    private val repository: ParkingTransactionRepository,
    @JvmField val analytics: AnalyticsEventManager,
) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(TransactionViewModelState())

    init {
        viewModelScope.launch {
            repository.activeTransactions.collectLatest(ParkingSummaryCollector(this@TransactionViewModel, null) as suspend (AchievementsResult) -> Unit)
        }
    }

    /** Refreshes the active transactions and loads the first page of completed ones again. */
    fun loadActiveTransactions(emitLoading: Boolean) {
        state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            repository.fetchActiveTransactions(emitLoading)
            loadPage(0)
        }
    }

    /** Appends the next page of completed transactions, if the last page names one. */
    fun loadNextPage() {
        val current = state.value
        val pagination = current.pagination ?: return
        if (current.loading || pagination.next == null) return
        state.update { it.copy(loading = true) }
        viewModelScope.launch { loadPage(pagination.offset + pagination.limit) }
    }

    // The repository's getParkingTransactions takes the limit and then the offset.
    private suspend fun loadPage(offset: Int) {
        runCatching { repository.getParkingTransactions(PAGE_SIZE, offset) }
            .onSuccess { (pagination, page) ->
                state.update {
                    it.copy(
                        transactions = if (offset == 0) page else it.transactions + page,
                        pagination = pagination,
                        loading = false,
                    )
                }
            }
            .onFailure { error -> state.update { it.copy(loading = false, error = error) } }
    }

    fun onEvent(event: TransactionEvent) {
        when (event) {
            is StopEvent -> viewModelScope.launch {
                runCatching { repository.stopParkingTransaction(event.transaction.id) }
                    .onSuccess { loadActiveTransactions(false) }
                    .onFailure { error -> state.update { it.copy(error = error) } }
            }
            is SetScheduledStopEvent -> state.update { it.copy(dialog = event.transaction) }
            is ChangeScheduledStopEvent -> state.update { it.copy(dialog = event.transaction) }
            is DialogEvent -> state.update { it.copy(dialog = event.transaction) }
            is TransactionUpdateEvent -> loadActiveTransactions(false)
        }
    }

    /** Sets the picked stop time of the edited transaction, or removes it when null. */
    fun updateScheduledStop(transaction: ParkingTransaction, scheduledStop: ZonedDateTime?) {
        state.update { it.copy(dialog = null) }
        viewModelScope.launch {
            runCatching { repository.updateScheduledStop(transaction.id, scheduledStop) }
                .onFailure { error -> state.update { it.copy(error = error) } }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
