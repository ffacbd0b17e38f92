package app.connect

/** The screen state under the name the Kotlin callers read it by ([ProductSwitchViewModel.getUiState]). */
val ProductSwitchViewModel.uiState: ConnectProductState
    get() = getUiState()

/** The product tabs' click handler ([ActionDispatcher]) under the name and type the form calls it by. */
fun EntrySaveOneTask(viewModel: ProductSwitchViewModel, variant: Int): () -> Unit = ActionDispatcher(viewModel, variant).let { { it.invoke() } }
