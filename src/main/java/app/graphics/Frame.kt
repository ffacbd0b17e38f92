package app.graphics

import skeleton.model.ViewDescription

/**
 * One recorded frame of the screen: its layers, each with the windows shown in it, each with the
 * descriptions of its root views (null when none were described).
 */
class Frame(val layers: List<Layer>) {
    class Layer(val windows: List<Window>)

    class Window(val views: List<ViewDescription>?)
}
