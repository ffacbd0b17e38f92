package S4

// Jackson's I/O context and serializable string under their shortened names.

typealias d_2 = com.fasterxml.jackson.core.io.IOContext

typealias j = com.fasterxml.jackson.core.SerializableString
