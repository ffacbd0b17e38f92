package app.cache

import app.model.Interaction
import app.model.ViewInfo
import java.util.concurrent.TimeUnit

/**
 * The recorder's recent interactions, oldest first, with the view info of those that have one;
 * the recorder drops those older than [maxAge] (the given minutes) as new ones come.
 */
class InteractionCache(maxAgeMinutes: Int) {
    val interactions = ArrayList<Interaction>()
    val viewInfos = HashMap<Int, ViewInfo>()
    val maxAge: Long = TimeUnit.MINUTES.toMillis(maxAgeMinutes.toLong())
}
