package content

/** One part of an upload: its disposition, type, encoding and length. */
interface Content {
    fun getDispositionName(): String

    fun getDispositionFileName(): String?

    fun getType(): String

    fun getEncoding(): String?

    fun getLength(): Long
}
