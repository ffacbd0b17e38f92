// A shortened bag of Compose resource and Android helpers: painterResource, Uri.encode, bundleOf.
package he

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.core.os.bundleOf
import io.ktor.util.StringValues
import m0.compose

object l_2 {
    /** painterResource(id). */
    @JvmStatic
    fun y(id: Int, changed: Int, composer: Composer): Painter = composer.compose { painterResource(id) }

    @JvmStatic
    fun r(value: String): String = Uri.encode(value)

    /** StringValues' forEach over its entries (Ktor). */
    @JvmStatic
    fun s(values: StringValues, body: Function2<Any?, Any?, Any?>) {
        for ((name, list) in values.entries()) body(name, list)
    }

    @JvmStatic
    fun j(vararg pairs: Pair<String, Any?>?): Bundle = bundleOf(*pairs.map { it!! }.toTypedArray())
}
