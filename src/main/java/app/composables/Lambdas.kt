// Names under which the lowered code calls the Compose runtime (androidx.compose.runtime 1.9.0).
package app.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block) */
    @JvmStatic fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = i0.d_2.e(key, block, composer)
}
