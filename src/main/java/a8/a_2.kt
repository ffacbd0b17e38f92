package a8

import app.navtype.StringListNavType

/** The string list argument type under its shortened holder's name. */
object a_2 {
    @JvmField
    val k = StringListNavType
}
