// compose-ui-unit's InlineClassHelper under its shortened name: `a` throws IllegalArgumentException
// with the message (the library keeps its own throwIllegalArgumentException internal).
package j1

object i_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
