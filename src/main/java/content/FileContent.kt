/*
 * Describes one file on disk as an MP4 video part whose disposition name, file name and type are
 * fixed. Encoding is always null, and only the length varies. Equality and hashing depend on the
 * file alone.
 */
package content

import java.io.File

class FileContent(val file: File) : Content {
    override fun getDispositionName(): String {
        return "video_data"
    }

    override fun getDispositionFileName(): String {
        return "video.mp4"
    }

    override fun getType(): String {
        return "video/mp4"
    }

    override fun getEncoding(): String? {
        return null
    }

    override fun getLength(): Long {
        // Read from the file on every call, so a file that grows or is deleted changes the result;
        // a missing file gives 0.
        return file.length()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FileContent) {
            return false
        }
        return file == other.file
    }

    // The constant part stands for the fixed disposition name, file name and type.
    override fun hashCode(): Int {
        return file.hashCode() + ((1371206866 + 1331818238) * 31 + 1331848029) * 961
    }

    override fun toString(): String {
        return "FileContent(dispositionName=video_data, dispositionFileName=video.mp4, type=video/mp4, encoding=null, file=$file)"
    }
}
