/*
 * Describes a JSON text part under a disposition name chosen by the caller, with no file name or
 * encoding. Equality and hashing cover both the name and the text.
 */
package content

class StringContent(@JvmField val dispositionName: String, val string: String) : Content {
    override fun getDispositionName(): String {
        return dispositionName
    }

    override fun getDispositionFileName(): String? {
        return null
    }

    override fun getType(): String {
        return "application/json"
    }

    override fun getEncoding(): String? {
        return null
    }

    override fun getLength(): Long {
        // Counts UTF-16 chars, not encoded bytes: the text "é" gives 1 here, though it takes two
        // bytes in UTF-8.
        return string.length.toLong()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StringContent) {
            return false
        }
        return dispositionName == other.dispositionName && string == other.string
    }

    // The constant part stands for the fixed type.
    override fun hashCode(): Int {
        val result = (dispositionName.hashCode() * 961 - 43840953) * 31
        return string.hashCode() + result
    }

    override fun toString(): String {
        return "StringContent(dispositionName=$dispositionName, dispositionFileName=null, type=application/json, string=$string)"
    }
}
