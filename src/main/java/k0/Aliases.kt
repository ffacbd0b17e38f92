// Shortened name of androidx.compose.runtime.snapshots.
@file:Suppress("ClassName")

package k0

typealias r_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
