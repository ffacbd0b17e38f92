package app.model

import skeleton.model.ViewDescription

/** One view of a focus path, with its list position and fragment tag where the path gives them. */
data class PathEntry(val view: ViewDescription, val positionInList: Int?, val fragmentTag: String?)
