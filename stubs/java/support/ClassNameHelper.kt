// Stand-in for the Notificare SDK's class-name helper (support.ClassNameHelper), which its modules' loggers
// attribute their lines by: a class's simple name.
package support

import kotlin.reflect.KClass

object ClassNameHelper {
    fun nameOf(type: KClass<*>): String = type.java.simpleName
}
