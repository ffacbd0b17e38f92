package i

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** Shortened serializer helpers; here p, the nullable form (the other members are not written yet). */
object b_2 {
    @JvmStatic
    fun <T : Any> p(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
