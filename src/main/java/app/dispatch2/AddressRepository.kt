package app.dispatch2

/** [RawQueryLambda] under the name the fuel repository uses. */
typealias AddressRepository<T> = RawQueryLambda<T>
