package app.map

class StringSetToggler(private val state: String, private val intent: Boolean, private val index: Int) : (Any) -> Any {
    // Adds the id to the selected set when intent is true, removes it otherwise.
    override fun invoke(operator: Any): Any {
        val currentState = operator as ParkingZoneState
        // Index 0 edits the ids whose stop button is loading; any other index edits the loading
        // scheduled-stop transaction ids.
        return when (index) {
            0 -> {
                val list = currentState.isStopButtonLoadingForTransactionId
                if (intent) {
                    currentState.copy(isStopButtonLoadingForTransactionId = list + state)
                } else {
                    // Removing an id that is not present leaves the collection's contents
                    // unchanged.
                    currentState.copy(isStopButtonLoadingForTransactionId = list - state)
                }
            }
            else -> {
                val list = currentState.isUpdateScheduledStopButtonLoadingTransactionIds
                if (intent) {
                    currentState.copy(isUpdateScheduledStopButtonLoadingTransactionIds = list + state)
                } else {
                    currentState.copy(isUpdateScheduledStopButtonLoadingTransactionIds = list - state)
                }
            }
        }
    }
}
