package app.ui.common

import io.ktor.util.cio.writeChannel
import io.ktor.utils.io.ByteWriteChannel
import java.io.File

/** A channel that writes into this file, from its start. */
fun File.openFileWriter(): ByteWriteChannel = writeChannel()
