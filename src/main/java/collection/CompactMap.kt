package collection

/** The small map that Room's relation loaders fill by key (androidx.collection). */
typealias CompactMap<K, V> = androidx.collection.ArrayMap<K, V>
