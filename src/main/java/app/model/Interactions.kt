package app.model

import android.graphics.Rect

// The session recorder's interactions as its trackers make them and its recorder keeps them: each
// has an id from the recorder's counter and the time it happened.

abstract class Interaction(val id: Int, val timestamp: Long)

/** A key released: 1 back, 2 volume down, 3 volume up. */
class KeyInteraction(id: Int, timestamp: Long, val key: Int) : Interaction(id, timestamp)

/** The screen's orientation: 1 portrait, 2 landscape. */
class OrientationInteraction(id: Int, timestamp: Long, val orientation: Int) : Interaction(id, timestamp)

/** Focus on the view at the end of [path], or off the tracked field (null). */
class FocusChangeInteraction(id: Int, timestamp: Long, val path: List<PathEntry>?) : Interaction(id, timestamp)

// The recorded kinds that no tracker in the tree makes.
class TouchInteraction(id: Int, timestamp: Long) : Interaction(id, timestamp)

class ClickInteraction(id: Int, timestamp: Long) : Interaction(id, timestamp)

class ScrollInteraction(id: Int, timestamp: Long) : Interaction(id, timestamp)

class TextInteraction(id: Int, timestamp: Long) : Interaction(id, timestamp)

class SelectionInteraction(id: Int, timestamp: Long) : Interaction(id, timestamp)

class DialogInteraction(id: Int, timestamp: Long) : Interaction(id, timestamp)

class NavigationInteraction(id: Int, timestamp: Long) : Interaction(id, timestamp)

class GestureInteraction(id: Int, timestamp: Long) : Interaction(id, timestamp)

/** The view an interaction happened on: its class and its bounds in its window's root. */
class ViewInfo(val className: String, val bounds: Rect)
