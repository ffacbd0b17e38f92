package lazy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** A lazy list's content scope. */
typealias LazyScope = LazyListScope

/** One item without key or content type, whose content is a lowered composable lambda. */
fun LazyListScope.item(content: ComposableLambda) = item(content = content as @Composable LazyItemScope.() -> Unit)

/** [count] items, whose content is a lowered composable lambda. */
fun LazyListScope.items(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: ComposableLambda) =
    items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?, itemContent as @Composable LazyItemScope.(Int) -> Unit)
