package app.map.ui

/** The keys of the map's reveal overlays. */
enum class MessageState {
    QuickFilter,
}
