package la

/** The lowered lambdas of serialization/internal/DispatchLambda.kt under their shortened name. */
typealias i_2 = serialization.internal.DispatchLambda
