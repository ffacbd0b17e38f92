package O4

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.ObjectCodec
import com.fasterxml.jackson.core.SerializableString
import com.fasterxml.jackson.core.io.ContentReference
import com.fasterxml.jackson.core.io.IOContext

/**
 * Jackson's JsonFactory under its shortened name, with the members that the callers use to make
 * a generator by hand: a = content reference, b = I/O context, e = generator features,
 * k = codec, j = root value separator, w = the default separator.
 */
open class b_2 : JsonFactory() {
    val e: Int get() = _generatorFeatures
    val k: ObjectCodec? get() = _objectCodec
    val j: SerializableString get() = _rootValueSeparator

    fun a(content: Any): ContentReference = _createContentReference(content)

    fun b(content: ContentReference, resourceManaged: Boolean): IOContext = _createContext(content, resourceManaged)

    companion object {
        @JvmField
        val w: SerializableString = DEFAULT_ROOT_VALUE_SEPARATOR
    }
}
