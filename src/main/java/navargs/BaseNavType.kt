package navargs

import android.os.Bundle
import androidx.navigation.NavType

/** A navigation argument type whose value is read from a bundle by key. */
abstract class BaseNavType<T>(isNullableAllowed: Boolean) : NavType<T>(isNullableAllowed) {
    abstract fun get(key: String, bundle: Bundle): T

    override fun get(bundle: Bundle, key: String): T = get(key, bundle)
}
