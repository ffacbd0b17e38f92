package app.gesture

import kotlin.jvm.internal.Ref

class StateObserverCoroutine(
    @JvmField val state: Ref.ObjectRef<Any?>,
    @JvmField val controller: DragEventSource
) : suspend (Function1<Any?, Any?>) -> Unit {

    override suspend fun invoke(onDelta: Function1<Any?, Any?>) {
        // Hand each delta to the callback until a stop or cancel event arrives
        while (true) {
            val prevState = state.element
            // The loop exits only on a stop or cancel event.
            if (prevState is DragStopped || prevState is DragCancelled) {
                return
            }

            // Events other than deltas are stepped past without calling onDelta.
            val delta = prevState as? DragDelta
            if (delta != null) {
                onDelta.invoke(delta)
            }

            val events = controller.events
            var next: DragEvent? = null
            if (events != null) {
                // With no event source there is nothing more to observe.
                next = events.g() as DragEvent?
            } else {
                return
            }

            state.element = next
        }
    }
}
