package app.window

import android.view.Window

/** A window callback that hands every call on to [delegate]; subclasses watch some of them. */
open class WindowCallbackWrapper(val delegate: Window.Callback) : Window.Callback by delegate
