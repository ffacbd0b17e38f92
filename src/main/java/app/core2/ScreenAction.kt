package app.core2

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options blocks that the navigation menus hand their navigator, by kind. Kind 24,
 * the menus' default step, sets no options, so the navigator pops the current destination.
 */
class ScreenAction(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {}
}
