package app.fileio

import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.copyTo

import java.io.File
import java.io.RandomAccessFile

class FileTruncateJob(private val file: File) {

    // Copies the channel into the file and trims the file to the copied length.
    suspend operator fun invoke(scope: ReaderScope) {
        RandomAccessFile(file, "rw").use { randomAccessFile ->
            val boundedSource = randomAccessFile.channel
            val maxSize = Long.MAX_VALUE
            val result = scope.channel.copyTo(boundedSource, maxSize)
            // A freshly opened channel writes from position 0; trimming drops leftover bytes from
            // a longer file.
            randomAccessFile.setLength(result)
        }
    }
}
