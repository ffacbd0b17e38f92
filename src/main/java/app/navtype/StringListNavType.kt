/*
 * Carries a nullable string list through navigation: get and put use the Bundle's string list
 * directly, while parse rebuilds the list from a text form.
 */
package app.navtype

import navargs.BaseNavType

import android.os.Bundle

object StringListNavType : BaseNavType<ArrayList<String>?>(
    isNullableAllowed = true
) {

    override fun get(
        key: String,
        bundle: Bundle
    ): ArrayList<String>? {
        return bundle.getStringArrayList(key)
    }

    override fun parse(value: String): ArrayList<String>? {
        if (value == "\u0002null\u0003") return null
        if (value == "[]") return arrayListOf()

        // Drops the outer brackets before splitting on the encoded comma, so "[a%2Cb]" becomes [a,
        // b].
        return value
            .subSequence(1, value.length - 1)
            .split("%2C")
            .map {
                if (it == "\u0002\u0003") "" else it
            }
            .toCollection(ArrayList())
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: ArrayList<String>?
    ) {
        bundle.putStringArrayList(key, value)
    }
}
