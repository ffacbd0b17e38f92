package U4

import com.fasterxml.jackson.core.ObjectCodec
import com.fasterxml.jackson.core.SerializableString
import com.fasterxml.jackson.core.io.IOContext
import com.fasterxml.jackson.core.json.WriterBasedJsonGenerator
import java.io.Writer

/** Jackson's writer-based JSON generator under its shortened name; i is its root value separator. */
class j(context: IOContext, features: Int, writer: Writer, codec: ObjectCodec?) :
    WriterBasedJsonGenerator(context, features, codec, writer) {
    var i: SerializableString?
        get() = _rootValueSeparator
        set(value) {
            _rootValueSeparator = value
        }
}
