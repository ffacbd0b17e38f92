package app.navigator

import app.navigation.ResultNavigator

/**
 * The authentication screen's way out, by kind: 1 and 4 close it (nothing handed back), 2 and 3
 * finish it, handing `true` back to the destination that opened it.
 */
class NavigatorAction(private val navigator: ResultNavigator, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2, 3 -> navigator.navigateBack(true)
            else -> navigator.navigateBack()
        }
    }
}
