package app.map

class StringSetToggler(private val state: String, private val intent: Boolean, private val index: Int) : (Any) -> Any {
    // Adds the id to the selected set when intent is true, removes it otherwise.
    override fun invoke(operator: Any): Any {
        val currentState = operator as ParkingZoneState
        // Index 0 edits activeParkingTransactions; any other index edits the loading transaction
        // ids.
        return when (index) {
            0 -> {
                val list = currentState.activeParkingTransactions
                if (intent) {
                    currentState.copy(activeParkingTransactions = list plusElement state)
                } else {
                    // Removing an id that is not present leaves the collection's contents
                    // unchanged.
                    currentState.copy(activeParkingTransactions = list minusElement state)
                }
            }
            else -> {
                val list = currentState.isUpdateScheduledStopButtonLoadingTransactionIds
                if (intent) {
                    currentState.copy(isUpdateScheduledStopButtonLoadingTransactionIds = list plusElement state)
                } else {
                    currentState.copy(isUpdateScheduledStopButtonLoadingTransactionIds = list minusElement state)
                }
            }
        }
    }
}
