package app.viewtree

import skeleton.model.ViewDescription

object AppHelpers {
    /**
     * Appends to [path] the views from [root] down to the first one (depth first) whose identity is
     * [identity], root first; appends nothing when none is.
     */
    fun collectByIdentity(root: ViewDescription, identity: String, path: ArrayList<ViewDescription>): Boolean {
        path.add(root)
        if (root.identity == identity || root.children.orEmpty().any { collectByIdentity(it, identity, path) }) return true
        path.removeAt(path.size - 1)
        return false
    }
}
