/*
 * Stores each interaction of an enabled type in the shared cache in timestamp order, prunes
 * expired entries, then passes it to every registered listener.
 */
package app.interaction

import app.model.Interaction
import app.model.ViewInfo

object InteractionRecorder {
    fun record(interaction: Interaction, viewInfo: ViewInfo?) {
        if (interaction::class !in RecorderState.recordedTypes) return
        synchronized(RecorderState.interactionCache) {
            val list = RecorderState.interactionCache.interactions
            if (list.isNotEmpty()) {
                // Keep the list ordered by timestamp: insert after the newest entry that is not later
                var inserted = false
                for (index in list.indices.reversed()) {
                    val existing = list[index]
                    // Equal timestamps insert after existing ones; e.g. timestamps 10, 20, 30 with
                    // a new 25 stop at 20 and give 10, 20, 25, 30.
                    if ((existing.timestamp - interaction.timestamp) <= 0) {
                        list.add(index + 1, interaction)
                        inserted = true
                        break
                    }
                }
                // Older than every entry, so it goes first.
                if (!inserted) {
                    list.add(0, interaction)
                }
            } else {
                list.add(interaction)
            }

            if (viewInfo != null) {
                RecorderState.interactionCache.viewInfos[interaction.id] = viewInfo
            }

            val now = System.currentTimeMillis()
            // Pruning walks from the oldest and stops at the first entry within maxAge, relying on
            // the sorted order; each removed interaction's view info goes with it.
            val iterator = RecorderState.interactionCache.interactions.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (now - next.timestamp <= RecorderState.interactionCache.maxAge) break

                RecorderState.interactionCache.viewInfos.remove(next.id)
                iterator.remove()
            }
        }

        // Listeners are called outside the cache lock.
        for (listener in RecorderState.listeners) {
            listener.record(interaction, viewInfo)
        }
    }
}
