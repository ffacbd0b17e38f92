package app.lazylist

/** Compose's lazy list scope under the name its callers give it. */
typealias LazyScope = androidx.compose.foundation.lazy.LazyListScope
