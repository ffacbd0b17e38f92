package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/** The saved-state key under which a destination of class [sender] hands back a [type] result. */
fun resultKey(sender: Class<*>, type: Class<*>): String = "${sender.name}@${type.name}@result"

/** Hands a result back to the previous destination, or just leaves this one. */
open class ResultNavigator(
    private val navController: NavController,
    private val key: String,
) {
    fun navigateBack(result: Any?) {
        navController.previousBackStackEntry?.savedStateHandle?.set(key, result)
        navController.navigateUp()
    }

    fun navigateBack() {
        navController.navigateUp()
    }

    fun navigateUp() {
        navController.navigateUp()
    }
}

/** Receives the result a destination handed back to this back stack entry, once. */
open class NavResultRecipient(
    private val backStackEntry: NavBackStackEntry,
    private val key: String,
) {
    @Composable
    fun onResult(listener: (Any?) -> Unit) {
        val handle = backStackEntry.savedStateHandle
        val result by handle.getStateFlow<Any?>(key, null).collectAsState()
        LaunchedEffect(result) {
            val value = result ?: return@LaunchedEffect
            handle[key] = null
            listener(value)
        }
    }

    /** [onResult] as the compiled screens call it, with their composer. */
    fun observeResult(listener: (Any?) -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { onResult(listener) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
