@file:JvmName("ViewHelpers")
@file:JvmMultifileClass

package app.util2

import params.a_2

// Moved out of ViewHelpers.kt so the rest of it compiles: it hands out the composition root's
// factory through params.a_2, which the files don't tell.

fun StringBuilder(target: a_2, value: Long) {
    target.b().j()
    target.h(value)
}
