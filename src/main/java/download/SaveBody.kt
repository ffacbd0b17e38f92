package download

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.File
import java.io.FileOutputStream

/** Appends the whole body of [response] to [file] as it arrives, without holding it in memory. */
suspend fun saveBodyToFile(response: HttpResponse, file: File): File {
    response.bodyAsChannel().toInputStream().use { body ->
        FileOutputStream(file, true).use { body.copyTo(it) }
    }
    return file
}
