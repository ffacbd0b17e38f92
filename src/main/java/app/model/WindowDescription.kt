package app.model

/** The capture steps' window: a window of a recorded frame. */
typealias WindowDescription = app.graphics.Frame.Window
