package v

// androidx.collection's array map under its shortened name.

typealias e_2<K, V> = androidx.collection.ArrayMap<K, V>
