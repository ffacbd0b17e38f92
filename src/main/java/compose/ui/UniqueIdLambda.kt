/*
 * Zero-argument factories picked by kind: kind 1 returns the fixed string DEFAULT_TEST_TAG, and
 * every other kind returns a new random UUID.
 */
package compose.ui

import java.util.UUID

import kotlin.jvm.internal.Lambda

internal class UniqueIdLambda(
    arity: Int,
    private val kind: Int,
) : Lambda<Any>(arity), () -> Any {

    companion object {
        val RANDOM_ID = UniqueIdLambda(0, 0)
        val DEFAULT_TEST_TAG = UniqueIdLambda(0, 1)
        val RANDOM_ID_FALLBACK = UniqueIdLambda(0, 2)
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> UUID.randomUUID()
            1 -> "DEFAULT_TEST_TAG"
            else -> UUID.randomUUID()
        }
    }
}
