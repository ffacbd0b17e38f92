/*
 * Storage is delegated to the wrapped list, and the overridden mutators notify observer after
 * changing it. Bulk adds go through single add so the observer gets one onAdded per element.
 * Removals report the removed value, and set reports the old value as removed before the new one
 * as added.
 */
package app.graphics

import app.collections.ListWrapper

/**
 * List that reports every added and removed element to [observer].
 */
open class ObservableList(val list: MutableList<Any?>, val observer: ListChangeListener) : MutableList<Any?> by list, ListWrapper {

    final override fun add(element: Any?): Boolean {
        // The observer is notified whatever Boolean the wrapped add returns.
        return list.add(element).apply {
            observer.onAdded(element)
        }
    }

    final override fun add(index: Int, element: Any?) {
        list.add(index, element)
        observer.onAdded(element)
    }

    final override fun addAll(elements: Collection<Any?>): Boolean {
        elements.forEach {
            add(it)
        }
        // Returns true for any non-empty input.
        return elements.isNotEmpty()
    }

    final override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        // toList copies the input first; inserting at index + i keeps order, so [a, b] at 2 puts a
        // at 2 and b at 3.
        elements.toList().forEachIndexed { i, any ->
            add(index + i, any)
        }
        return elements.isNotEmpty()
    }

    final override fun clear() {
        // Copying first keeps the removed elements available for reporting after the wrapped list
        // is cleared.
        val removed = ArrayList<Any?>(this)
        list.clear()
        removed.forEach {
            observer.onRemoved(it)
        }
    }

    final override fun set(index: Int, element: Any?): Any? {
        return list.set(index, element).apply {
            observer.onRemoved(this)
            observer.onAdded(element)
        }
    }

    final override fun remove(element: Any?): Boolean {
        if (list.remove(element)) {
            observer.onRemoved(element)
            return true
        }
        return false
    }

    final override fun removeAt(index: Int): Any? {
        return list.removeAt(index).apply {
            observer.onRemoved(this)
        }
    }

    final override fun removeAll(elements: Collection<Any?>): Boolean {
        var changed = false
        elements.forEach {
            // The loop drops every occurrence, so a list [x, x] reports onRemoved(x) twice.
            while (list.remove(it)) {
                observer.onRemoved(it)
                changed = true
            }
        }
        return changed
    }

    final override fun retainAll(elements: Collection<Any?>): Boolean {
        var changed = false
        val iterator = iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            // Elements absent from the argument are removed through the iterator and then
            // reported.
            if (!elements.contains(element)) {
                iterator.remove()
                observer.onRemoved(element)
                changed = true
            }
        }
        return changed
    }

    final override fun listIterator(): MutableListIterator<Any?> {
        // Changes made through this iterator go straight to the wrapped list without notifying
        // observer.
        return list.listIterator()
    }

    final override fun listIterator(index: Int): MutableListIterator<Any?> {
        return list.listIterator(index)
    }

    final override fun iterator(): MutableIterator<Any?> {
        return kotlin.jvm.internal.b_2(2, this)
    }

    final override fun toString(): String {
        return list.toString()
    }
}
