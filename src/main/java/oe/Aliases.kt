package oe

import java.io.InputStream
import okio.Source
import okio.source

// Okio's types under their shortened names, and the members the callers use.

typealias i_2 = okio.BufferedSink

typealias j = okio.BufferedSource

/** Okio's statics */
object b_2 {
    /** InputStream.source() */
    @JvmStatic
    fun k(input: InputStream): Source = input.source()
}

/** BufferedSink.writeAll(source) */
fun i_2.G0(source: Source): Long = writeAll(source)
