@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.semaphore

import kotlinx.coroutines.sync.SemaphoreSegment

// Creates the segment with the given id that follows prev in a semaphore's segment list.
internal object SemaphoreSegmentCreatorCopy : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    /**
     * Builds a fresh segment on every call; prev is passed through as given, null included.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
