package d8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.NavResultRecipient
import app.navigation.ResultNavigator
import app.navigation.resultKey

/** The navigator with which a destination of type [resultOriginType] hands a [resultType] result back. */
class f_2(navController: NavController, resultOriginType: Class<*>, resultType: Class<*>) :
    ResultNavigator(navController, resultKey(resultOriginType, resultType)) {

    /**
     * Prepares the navigator where the screen first composes it; leaving without a result hands
     * nothing back, so there is nothing to prepare.
     */
    @Suppress("UNUSED_PARAMETER")
    fun a(composer: Composer, changed: Int) {
    }

    /** Leaves the destination, handing [result] back. */
    fun b(result: Any?) = navigateBack(result)
}

/** Receives, on the back stack entry [a], the [resultType] result that a [resultOriginType] destination hands back. */
class h_2(@JvmField val a: NavBackStackEntry, resultOriginType: Class<*>, resultType: Class<*>) :
    NavResultRecipient(a, resultKey(resultOriginType, resultType)) {

    /** Calls [listener] with each result that arrives. */
    @Composable
    fun a(listener: (Any?) -> Unit) = onResult(listener)

    /** [a] as the compiled screens call it, with their composer. */
    @JvmName("aWithComposer")
    fun a(listener: (Any?) -> Unit, composer: Composer, changed: Int) = observeResult(listener, composer, changed)
}
