/*
 * Holds process-wide state shared by the recorder and trackers: the set of interaction types to
 * keep, the interaction cache, the trackers that all use the single recorder, and the listeners.
 */
package app.interaction

import app.cache.InteractionCache
import app.model.ClickInteraction
import app.model.DialogInteraction
import app.model.FocusChangeInteraction
import app.model.GestureInteraction
import app.model.Interaction
import app.model.KeyInteraction
import app.model.NavigationInteraction
import app.model.OrientationInteraction
import app.model.ScrollInteraction
import app.model.SelectionInteraction
import app.model.TextInteraction
import app.model.TouchInteraction
import app.startup.StartupCache
import kotlin.reflect.KClass

object RecorderState {
    var enabled: Boolean = false

    /**
     * Mutable: InteractionRecorder drops any interaction whose class is absent, so removing a type
     * stops it being cached or forwarded.
     */
    val recordedTypes: MutableSet<KClass<out Interaction>> = hashSetOf(
        OrientationInteraction::class,
        TouchInteraction::class,
        ClickInteraction::class,
        FocusChangeInteraction::class,
        ScrollInteraction::class,
        TextInteraction::class,
        SelectionInteraction::class,
        DialogInteraction::class,
        NavigationInteraction::class,
        KeyInteraction::class,
        GestureInteraction::class
    )

    val interactionCache = InteractionCache(2)

    val trackers = arrayListOf(
        ActivityLifecycleTracker(InteractionRecorder),
        KeyEventTracker(InteractionRecorder),
        ViewRootTracker(InteractionRecorder),
        FocusTracker(InteractionRecorder),
        OrientationTracker(InteractionRecorder)
    )

    /**
     * Each receives every interaction that passes the type filter, after the cache is updated.
     */
    val listeners = arrayListOf<InteractionRecorder>()

    val lock = StartupCache(3)

    val helper = ViewTypeHelper()
}
