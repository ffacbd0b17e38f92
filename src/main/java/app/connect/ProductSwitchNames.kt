package app.connect

/** The screen state under the name the Kotlin callers read it by ([ProductSwitchViewModel.getUiState]). */
val ProductSwitchViewModel.uiState: ConnectProductState
    get() = getUiState()
