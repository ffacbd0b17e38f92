package navargs

import android.os.Bundle
import androidx.navigation.NavType

/** A navigation argument type whose value is read from a bundle by key and parsed from a route. */
abstract class BaseNavType<T>(isNullableAllowed: Boolean) : NavType<T>(isNullableAllowed) {
    abstract fun get(key: String, bundle: Bundle): T

    abstract fun parse(value: String): T

    override fun get(bundle: Bundle, key: String): T = get(key, bundle)

    override fun parseValue(value: String): T = parse(value)
}
