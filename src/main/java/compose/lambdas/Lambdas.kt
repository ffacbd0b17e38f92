// Names under which the lowered code calls the Compose runtime's composable lambdas.
package compose.lambdas

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block) */
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: androidx.compose.runtime.Composer): ComposableLambda =
        i0.d_2.e(key, block, composer)
}
