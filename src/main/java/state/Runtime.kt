// Names under which the lowered code calls the Compose runtime (androidx.compose.runtime 1.9.0).
package state

typealias ValueHolder = androidx.compose.runtime.State<Any?>

/** The Java-style getter of State, as these callers write it */
fun androidx.compose.runtime.State<*>.getValue(): Any? = value

object ComposerHelper {
    @JvmStatic fun createState(value: Any?): androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)
}
