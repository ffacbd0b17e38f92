package o6

import com.google.crypto.tink.KeysetHandle

// Tink (com.google.crypto.tink) under its shortened names.

/** Aead. */
typealias a_2 = com.google.crypto.tink.Aead

/** DeterministicAead. */
typealias c_2 = com.google.crypto.tink.DeterministicAead

/** KeyTemplates: [a] is get(name). */
object b_2 {
    @JvmStatic
    fun a(name: String): com.google.crypto.tink.KeyTemplate = com.google.crypto.tink.KeyTemplates.get(name)
}

/** KeysetHandle.getPrimitive(primitive). */
@Suppress("DEPRECATION")
fun <P> KeysetHandle.o0(primitive: Class<P>): P = getPrimitive(primitive)
