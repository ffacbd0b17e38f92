package r9

// Kotlin's own types under their shortened names.

typealias h_2<T> = Lazy<T>

typealias i_2 = LazyThreadSafetyMode
