// Shortened names of androidx.compose.foundation.lazy: the list scope and its item builders, whose
// content is a lowered composable lambda.
package H

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

typealias i_2 = LazyListScope

/** item(content): one item without key or content type. */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun LazyListScope.m(content: Any) = item(content = content as @Composable LazyItemScope.() -> Unit)

/** items(count, key, contentType, itemContent). */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun LazyListScope.n(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Any) = items(
    count, key as ((Int) -> Any)?, contentType as (Int) -> Any?, itemContent as @Composable LazyItemScope.(Int) -> Unit
)
