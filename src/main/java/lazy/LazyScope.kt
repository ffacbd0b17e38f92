package lazy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import H.m
import H.n

/** A lazy list's content scope. */
typealias LazyScope = LazyListScope

/** One item without key or content type, whose content is a lowered composable lambda. */
fun LazyListScope.item(content: ComposableLambda) = m(content)

/** [count] items, whose content is a lowered composable lambda. */
fun LazyListScope.items(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: ComposableLambda) =
    n(count, key, contentType, itemContent)
