package X7

import android.os.Bundle
import androidx.navigation.NavType

/** A navigation argument type that [a] reads from a bundle, [d] parses from a route and [e] puts in a bundle. */
abstract class a_2<T>(isNullableAllowed: Boolean) : NavType<T>(isNullableAllowed) {
    abstract fun a(key: String, bundle: Bundle): T

    abstract fun d(value: String): T

    abstract fun e(bundle: Bundle, key: String, value: T)

    override fun get(bundle: Bundle, key: String): T = a(key, bundle)

    override fun parseValue(value: String): T = d(value)

    override fun put(bundle: Bundle, key: String, value: T) = e(bundle, key, value)
}
