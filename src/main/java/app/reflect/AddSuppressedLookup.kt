/*
 * Looks up Throwable's public single-Throwable addSuppressed method by reflection once, on first
 * access to the object, leaving the field null if it is absent.
 */
package app.reflect

import java.lang.reflect.Method

object AddSuppressedLookup {
    val addSuppressedMethod: Method? = run {
        val methods = Throwable::class.java.methods
        methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java
        }
    }

    init {
        // The getSuppressed lookup result is not kept.
        Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }
}
