/*
 * Wraps a ZeroArgFunction as a Runnable; run calls the action whatever index was given.
 */
package app.graphics

import app.functions.ZeroArgFunction

class ActionRunnable(val index: Int, val action: ZeroArgFunction) : java.lang.Runnable {

    override fun run() {
        when(index) {
            0 -> action()
            else -> action()
        }
    }
}
