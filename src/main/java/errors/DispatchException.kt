package errors

/** Thrown where a when over an enum meets a value that none of its branches holds. */
typealias DispatchException = kotlin.NoWhenBranchMatchedException
