package app.collections

/** The Kotlin compiler's marker for a mutable list, under the name ObservableList implements. */
typealias ListWrapper = kotlin.jvm.internal.markers.KMutableList

/** The Kotlin compiler's marker for a read-only collection, under the name ColorGrid implements. */
typealias IntArrayIterable = kotlin.jvm.internal.markers.KMappedMarker
