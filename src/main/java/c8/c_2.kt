package c8

import androidx.navigation.NavOptionsBuilder
import screen.state.f_2

/** The app's navigation options over navigation's [NavOptionsBuilder]. */
class c_2(private val builder: NavOptionsBuilder) {
    /** Pops up to the graph [route]; [block] sets the pop options. */
    fun a(route: f_2, block: (Any?) -> Any?) = builder.popUpTo(route.f()) { block(this) }
}
