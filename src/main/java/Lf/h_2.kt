package Lf

import android.content.Context
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.integration.android.AndroidKeysetManager

/**
 * Tink's AndroidKeysetManager.Builder under its shortened name: the context [a], keyset name [b],
 * preferences file [c], master key URI [d] and key template [f] are set one by one, and [c] builds.
 */
class h_2 {
    var a: Context? = null
    var b: String? = null
    var c: String? = null
    var d: String? = null
    var f: KeyTemplate? = null

    fun c(): AndroidKeysetManager = AndroidKeysetManager.Builder()
        .withSharedPref(a, b, c)
        .withKeyTemplate(f)
        .withMasterKeyUri(d)
        .build()
}
