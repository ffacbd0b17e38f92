/*
 * Resolves a chain of element descriptors into path entries within a captured frame. The first
 * descriptor is searched across every window of every layer, and each later one only beneath the
 * view matched for the descriptor before it. All searches fill one shared scratch list, which is
 * emptied after each match is copied out.
 */
package app.interaction

import app.graphics.Frame
import skeleton.model.ViewDescription
import app.model.PathEntry
import app.viewtree.AppHelpers

object FocusPathBuilder {
    /**
     * Shared between calls; each search fills it and it is cleared before the next search.
     */
    val scratchPath = ArrayList<ViewDescription>(50)

    fun buildPath(nodes: ArrayList<ElementNodeInfo>, frame: Frame, isRequired: Boolean): List<PathEntry> {
        if (nodes.isEmpty()) return emptyList()

        val first = nodes.first()

        // Traverse all layers and windows ONCE
        for (layer in frame.layers) {
            for (window in layer.windows) {
                window.views?.forEach { rootView ->
                    AppHelpers.collectByIdentity(rootView, first.identity, scratchPath)
                }
            }
        }

        if (scratchPath.isEmpty()) return emptyList()

        val result = ArrayList<PathEntry>(nodes.size.coerceAtLeast(10))

        // All but the last collected view get no position or fragment tag; only the matched view
        // at the end carries the descriptor's.
        for (i in 0 until scratchPath.size - 1) {
            result.add(PathEntry(scratchPath[i], null, null))
        }

        val firstTarget = scratchPath.last()
        result.add(PathEntry(firstTarget, first.positionInList, first.fragmentTag))
        scratchPath.clear()

        for (i in 1 until nodes.size) {
            val currentRoot = result.last().view

            // Scoped search!
            val node = nodes[i]
            AppHelpers.collectByIdentity(currentRoot, node.identity, scratchPath)

            // A miss returns an empty path when the path is optional, but when it is required it
            // only cuts the path short and returns what was found.
            if (scratchPath.isNotEmpty()) {
                for (j in 0 until scratchPath.size - 1) {
                    result.add(PathEntry(scratchPath[j], null, null))
                }
                val target = scratchPath.last()
                result.add(PathEntry(target, node.positionInList, node.fragmentTag))
                scratchPath.clear()
            } else if (!isRequired) {
                return emptyList()
            } else {
                break
            }
        }

        return result
    }
}
