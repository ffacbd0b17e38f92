package E8

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.InputStream

/** Ktor's blocking InputStream over a read channel; the int is the compiled call's default mask (no parent job). */
fun t_2(mask: Int, channel: ByteReadChannel): InputStream = channel.toInputStream()
