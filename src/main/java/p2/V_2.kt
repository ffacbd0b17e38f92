package p2

import androidx.navigation.PopUpToBuilder

/** Navigation's pop-up-to options under their shortened name. */
typealias V_2 = PopUpToBuilder

/** Whether the destination popped up to is popped as well. */
var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) {
        inclusive = value
    }
