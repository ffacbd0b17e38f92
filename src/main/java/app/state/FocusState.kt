package app.state

import app.interaction.ElementNodeInfo
import app.model.PathEntry
import app.model.ViewInfo

/** The field the focus tracker follows: its chain of nodes, its view info and the path last recorded. */
class FocusState(val nodes: ArrayList<ElementNodeInfo>, val viewInfo: ViewInfo?, var lastPath: List<PathEntry>)
