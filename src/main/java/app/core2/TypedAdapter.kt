/*
 * Bundles many unrelated adapters into one class. Each instance stores an integer `kind` and a
 * `delegate`, and each method casts `delegate` to the type it needs, so calling a method that does
 * not match the delegate stored by the constructor fails with a ClassCastException. The
 * text-layout queries read an android Layout, the offset mapping reads a BoundarySpec and the
 * choice resolver reads a ChoiceList. The JSON serializer recurses through `serialize`,
 * `serializeCollection` and `serializeMap`, and falls back to a ReflectionSerializer delegate for
 * unknown objects. Exception collection turns a throwable graph into a deque of protocol
 * exceptions via `buildException`, and the byte-cache methods read and write files through a
 * ByteStore delegate.
 */
package app.core2

import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.Layout
import android.widget.EditText
import android.widget.TextView
import collect.ItemList
import compat.EmojiSupport
import files.StreamFactory
import fonts.FixedState
import fonts.LoadCallback
import fs.FileHelper
import logging.Logger
import model.Source
import motion.FloatMapping
import nodes.Node
import options.ChoiceList
import parse.ParsedSource
import platform.CompatVariant
import reflection.ReflectionSerializer
import registry.EntryBuilder
import runtime.ValueHolder
import runtime.Values
import storage.ByteStore
import support.EditTextHelper
import support.JsonOutput
import textinput.OffsetMapper
import threads.NamedThreadFactory
import util.ChildIterator
import util.ChildSource
import util.DateFormats
import values.ValueResolver
import widget.TextViewHelper
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable
import java.net.InetAddress
import java.net.URI
import java.nio.channels.FileChannel
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Currency
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicIntegerArray

open class TypedAdapter : OffsetMapper, FloatMapping, com.google.android.gms.common.internal.e_2, ValueResolver, ChildSource, io.sentry.l0_2, io.sentry.android.replay.util.b_2 {
    // Selects which of the combined behaviours this instance serves; `delegate` holds the matching target.
    @JvmField
    val kind: Int

    /**
     * Set by each constructor. Its runtime type must match the cast made by whichever method is
     * called, for example a Layout for the line queries or a ByteStore for the byte cache.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Stores both values as given, so the caller must pick a delegate that fits the methods it
     * will call.
     */
    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * The `marker` byte only selects this overload and is not read. Kind 16 leaves `delegate`
     * null, and every kind not listed gets an object chosen by SDK level, with API 28 and above
     * taking the first branch.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            15 -> delegate = LinkedHashSet<Any?>()
            16 -> {}
            28 -> delegate = io.sentry.util.e_2(io.sentry.android.core.d_2(8))
            29 -> delegate = io.sentry.transport.o_2()
            else -> delegate = if (Build.VERSION.SDK_INT >= 28) io.sentry.hints.i_2(23) else CompatVariant(24)
        }
    }

    constructor(builder: EntryBuilder) {
        kind = 12
        // Copies the builder's entries into a new HashMap before wrapping it, so later changes to
        // the builder do not reach this map.
        delegate = Collections.unmodifiableMap(HashMap(builder.entries))
    }

    constructor(maxDepth: Int) {
        kind = 24
        delegate = ReflectionSerializer(maxDepth)
    }

    constructor(serializable: Serializable) {
        kind = 19
        delegate = serializable
    }

    constructor(view: TextView) {
        kind = 9
        delegate = TextViewHelper(view)
    }

    constructor(text: EditText) {
        kind = 8
        delegate = EditTextHelper(text)
    }

    constructor(factory: NamedThreadFactory) {
        kind = 11
        // With no core threads, an unbounded maximum and a SynchronousQueue, each task is handed
        // straight to an idle thread or a new one, and idle threads end after 60 seconds.
        delegate = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), factory)
    }

    /**
     * These line queries cast `delegate` to an android Layout and pass the call through. `g`
     * ignores its `line` argument and reports the horizontal position of `offset` alone.
     */
    override fun a(line: Int): Int = (delegate as Layout).getLineStart(line)
    override fun b(): Int = (delegate as Layout).lineCount

    // Colour of the foreground span covering the longest range, made fully opaque.
    override fun c(): Int? {
        val layout = (delegate as Layout)
        if (layout.text !is android.text.Spanned) {
            return null
        }
        val spanned = (layout.text as android.text.Spanned)
        val spans = spanned.getSpans(0, layout.text.length, android.text.style.ForegroundColorSpan::class.java)
        // Only a strictly longer range replaces the colour, so ties keep the earlier span. Spans
        // whose start or end is -1 are skipped. Example: spans over 0–5 and 2–10 yield the colour
        // of the second, whose length is 8.
        var maxLength = Int.MIN_VALUE
        var color: Int? = null
        spans.forEach { span ->
            val start = (layout.text as android.text.Spanned).getSpanStart(span)
            val end = (layout.text as android.text.Spanned).getSpanEnd(span)
            if (start != -1 && end != -1 && end - start > maxLength) {
                maxLength = end - start
                color = span.foregroundColor
            }
        }
        // With no spanned text, or no usable span, the result is null.
        return if (color != null) 0xff000000.toInt() or color!! else null
    }
    /**
     * Checks for mixed library versions and reports through the options' fatal logger, so
     * `delegate` must be the Android options object.
     */
    override fun d(): Boolean = run { val options = (delegate as io.sentry.android.core.SentryAndroidOptions); io.sentry.SentryIntegrationPackageStorage.getInstance().checkForMixedVersions(options.getFatalLogger()) }
    override fun e(line: Int): Int = (delegate as Layout).getLineVisibleEnd(line)
    override fun f(line: Int): Int = (delegate as Layout).getLineTop(line)
    override fun g(line: Int, offset: Int): Float = (delegate as Layout).getPrimaryHorizontal(offset)
    /**
     * Always 0, whatever the two distances are.
     */
    override fun offsetBetween(dx: Float, dy: Float): Float = 0f
    override fun i(line: Int): Int = (delegate as Layout).getEllipsisCount(line)
    override fun j(line: Int): Int = (delegate as Layout).getLineBottom(line)
    override fun transform(x: Float): Float = (delegate as JsonOutput).transform(x)

    // The transformed text has two extra characters inserted at the given boundaries.
    override fun transformedToOriginal(offset: Int): Int { val spec = delegate as BoundarySpec; val minBoundary = spec.minBoundary; val maxBoundary = spec.maxBoundary; val selectionAndCoreSize = spec.selectionAndCoreSize; return when { offset <= minBoundary - 1 -> offset; offset <= maxBoundary -> offset - 1; offset <= selectionAndCoreSize + 1 -> offset - 2; else -> selectionAndCoreSize } }
    /**
     * Example with minBoundary 3, maxBoundary 7 and selectionAndCoreSize 10: original 2 stays 2, 5
     * becomes 6, 9 becomes 11, and anything past 10 clamps to 12. The reverse mapping sends 6 back
     * to 5 and 11 back to 9, and clamps transformed offsets above 11 to 10.
     */
    override fun originalToTransformed(offset: Int): Int { val spec = delegate as BoundarySpec; val minBoundary = spec.minBoundary; val maxBoundary = spec.maxBoundary; val selectionAndCoreSize = spec.selectionAndCoreSize; return when { offset < minBoundary -> offset; offset < maxBoundary -> offset + 1; offset <= selectionAndCoreSize -> offset + 2; else -> selectionAndCoreSize + 2 } }

    /**
     * Finds the new label's index and adds the source offset before asking the mapper. It then
     * subtracts the offset from the returned index and reads that label. Example: with offset 1
     * and the label at index 2, the mapper gets 3; if it returns 4, the label at 3 is returned. A
     * null from the mapper yields null, and a label missing from `labels` gives index -1, which is
     * still shifted and passed on.
     */
    override fun resolve(current: Any?, newValue: Any?): Any? {
        val value = (delegate as ChoiceList)
        val provider = value.source.mapper
        val lookup = value.labels
        val index = lookup.indexOf(newValue as String)
        return (provider.resolve(current, index + value.source.offset) as Int?)?.let { providerIndex -> lookup[providerIndex - value.source.offset] as String }
    }
    /**
     * Builds a new ChildIterator on every call, passing this adapter, the node, the relation and a
     * starting value of 0.
     */
    override fun children(node: Node, relation: String?): Iterator<*> = ChildIterator(this, node, relation, 0)

    // Walks the cause chain and suppressed exceptions, adding each one once, outermost last.
    fun collectExceptions(throwable: Throwable?, counter: AtomicInteger, seen: HashSet<Throwable>, queue: ArrayDeque<io.sentry.protocol.s_2>, mechanismType: String?) {
        var current = throwable
        var type = mechanismType
        // `parentId` starts from the counter's current value. A negative counter means nothing is
        // written to the mechanism's `i`.
        var parentId = counter.get()
        // `seen.add` returns false for a throwable already visited, which ends the loop and stops
        // cycles in cause or suppressed chains.
        while (current != null && seen.add(current)) {
            // Only the first throwable of a call keeps `mechanismType`. Causes get "chained"
            // because `type` is reset to null at the end of each pass.
            if (type == null) {
                type = "chained"
            }
            var error: Throwable = current
            val thread: Thread
            val snapshot: Boolean
            val mechanism: io.sentry.protocol.k
            // A wrapping exception supplies its own mechanism, thread and snapshot flag, and the
            // throwable it wraps is the one converted. Otherwise a fresh mechanism and the current
            // thread are used.
            if (error is io.sentry.exception.a_2) {
                mechanism = error.a
                thread = error.c
                snapshot = error.d
                error = error.b
            } else {
                mechanism = io.sentry.protocol.k()
                thread = Thread.currentThread()
                snapshot = false
            }
            // A null `d` does not equal false, so only an explicit false sets notHandled.
            val notHandled = mechanism.d == false
            val stackTrace = error.stackTrace
            val frames = (delegate as io.sentry.D0_2).b(stackTrace, notHandled)
            // Because of addFirst, a cause collected after its wrapper ends up in front of it in
            // the deque.
            queue.addFirst(buildException(error, mechanism, thread.id, frames, snapshot))
            if (mechanism.a == null) {
                mechanism.a = type
            }
            if (counter.get() >= 0) {
                mechanism.i = parentId
            }
            // Example: with the counter at 0, the first exception gets h 1 and i 0. Its suppressed
            // exception, recursing, gets h 2 and i 1. Its cause then gets h 3 and i 1, because the
            // local parentId is not changed by the recursion.
            parentId = counter.incrementAndGet()
            mechanism.h = parentId
            val suppressed = error.suppressed
            if (suppressed != null && suppressed.size > 0) {
                for (item in suppressed) {
                    collectExceptions(item, counter, seen, queue, "suppressed")
                }
            }
            current = error.cause
            type = null
        }
    }

    @Throws(IOException::class)
    fun openChannel(): FileChannel {
        // Kind 2 expects a File delegate. Every other kind treats the delegate as a
        // ParcelFileDescriptor.
        when (kind) {
            2 -> {
                val file = delegate as File
                return StreamFactory.create(file, FileInputStream(file)).channel
            }
            else -> {
                val descriptor = delegate as ParcelFileDescriptor
                // ParcelFileDescriptor reports a stat size of -1 when the descriptor is not a
                // regular file. It is closed before throwing so it is not left open.
                if (descriptor.statSize == -1L) {
                    descriptor.close()
                    throw IllegalArgumentException("Not a file: $descriptor")
                }
                // AutoCloseInputStream takes ownership of the descriptor and closes it when the
                // stream or channel is closed.
                return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
            }
        }
    }

    /**
     * If emoji support already reports load state 1, a fixed true state is returned. Otherwise a
     * mutable false state is returned after being handed, together with this adapter, to a
     * LoadCallback registered with emoji support.
     */
    fun loadState(): ValueHolder {
        val support = EmojiSupport.instance()
        if (support.loadState() == 1) {
            return FixedState(true)
        }
        val state = Values.mutableOf(false)
        support.addInitCallback(LoadCallback(state, this))
        return state
    }

    /**
     * Only a ParsedSource contributes items. Any other source gives an empty ItemList built with
     * the same arguments. The items are added to a new list, so adding to or removing from either
     * list leaves the other unchanged.
     */
    fun copyItems(): ItemList {
        val source = delegate as Source
        if (source is ParsedSource) {
            val items = source.content.items
            val list = ItemList(10, false)
            list.items.addAll(items)
            return list
        }
        return ItemList(10, false)
    }

    /**
     * Treats the key as a file path. A missing file and any read failure both give null, and a
     * failure is also logged as a warning.
     */
    fun loadBytes(key: String): ByteArray? {
        val file = File(key)
        if (file.exists()) {
            try {
                return (delegate as ByteStore).read(file)
            } catch (e: Exception) {
                Logger.warn("FilePermanentCache", "loadBytes(): Failed to load bytes from a file due to " + e.message + "!")
                return null
            }
        }
        return null
    }

    /**
     * Dispatches on the runtime type in a fixed order, so earlier checks win. A String is written
     * before the Collection and Map checks are reached. An object of the library's serializable
     * type writes itself. Arrays of any component type are boxed element by element through
     * java.lang.reflect.Array.
     */
    @Throws(IOException::class)
    fun serialize(writer: JsonOutput, logger: io.sentry.S_2, value: Any?) {
        val jsonWriter = writer.writer as io.sentry.vendor.gson.stream.c_2
        if (value == null) {
            jsonWriter.z()
            return
        }
        if (value is Char) {
            writer.writeString(value.toString())
            return
        }
        if (value is String) {
            writer.writeString(value)
            return
        }
        if (value is Boolean) {
            writer.writeBoolean(value)
            return
        }
        if (value is Number) {
            writer.writeNumber(value)
            return
        }
        // Date and TimeZone failures are logged, and the raw writer's `z()` is called in place of
        // a value so serialization continues.
        if (value is Date) {
            try {
                writer.writeString(DateFormats.timestamp(value))
            } catch (e: Exception) {
                logger.o(io.sentry.R1_2.ERROR, "Error when serializing Date", e)
                jsonWriter.z()
            }
            return
        }
        if (value is TimeZone) {
            try {
                writer.writeString(value.id)
            } catch (e: Exception) {
                logger.o(io.sentry.R1_2.ERROR, "Error when serializing TimeZone", e)
                jsonWriter.z()
            }
            return
        }
        if (value is io.sentry.A0_2) {
            value.serialize(writer, logger)
            return
        }
        if (value is Collection<*>) {
            serializeCollection(writer, logger, value)
            return
        }
        if (value.javaClass.isArray) {
            serializeCollection(writer, logger, List(java.lang.reflect.Array.getLength(value)) { java.lang.reflect.Array.get(value, it) })
            return
        }
        if (value is Map<*, *>) {
            serializeMap(writer, logger, value)
            return
        }
        if (value is Locale) {
            writer.writeString(value.toString())
            return
        }
        if (value is AtomicIntegerArray) {
            val length = value.length()
            val list = ArrayList<Int>(length)
            for (i in 0 until length) {
                list.add(value.get(i))
            }
            serializeCollection(writer, logger, list)
            return
        }
        if (value is AtomicBoolean) {
            writer.writeBoolean(value.get())
            return
        }
        if (value is URI) {
            writer.writeString(value.toString())
            return
        }
        if (value is InetAddress) {
            writer.writeString(value.toString())
            return
        }
        if (value is UUID) {
            writer.writeString(value.toString())
            return
        }
        if (value is Currency) {
            writer.writeString(value.toString())
            return
        }
        // Calendar is turned into a map by io.sentry.util.c_2.a and written through the map path.
        if (value is Calendar) {
            serializeMap(writer, logger, io.sentry.util.c_2.a(value))
            return
        }
        // Enums write toString, which can differ from name() when overridden.
        if (value.javaClass.isEnum) {
            writer.writeString(value.toString())
            return
        }
        // Any other object is converted by the ReflectionSerializer delegate, which the int
        // constructor sets up, and passed back through `serialize`. If conversion or writing
        // throws, the string "[OBJECT]" is written instead.
        try {
            serialize(writer, logger, (delegate as ReflectionSerializer).toSerializable(logger, value))
        } catch (e: Exception) {
            logger.o(io.sentry.R1_2.ERROR, "Failed serializing unknown object.", e)
            writer.writeString("[OBJECT]")
        }
    }

    // Opens a JSON array directly on the underlying writer, growing its nesting stack when full.
    @Throws(IOException::class)
    fun serializeCollection(writer: JsonOutput, logger: io.sentry.S_2, collection: Collection<*>) {
        val jsonWriter = writer.writer as io.sentry.vendor.gson.stream.c_2
        jsonWriter.X()
        jsonWriter.b()
        val depth = jsonWriter.c
        val stack = jsonWriter.b
        // When depth equals capacity the stack array doubles. For example, a full stack of 32
        // becomes 64 before the new entry is stored at index depth and depth is incremented.
        if (depth == stack.size) {
            jsonWriter.b = Arrays.copyOf(stack, depth * 2)
        }
        jsonWriter.b[jsonWriter.c++] = 1
        jsonWriter.a.write(91)
        // Each element goes back through `serialize`, so nested collections and maps recurse.
        for (item in collection) {
            serialize(writer, logger, item)
        }
        jsonWriter.l(1, 2, ']')
    }

    @Throws(IOException::class)
    fun serializeMap(writer: JsonOutput, logger: io.sentry.S_2, map: Map<*, *>) {
        writer.beginObject()
        // Only String keys are written; entries with other key types are skipped without notice.
        // Each value is looked up again by its key.
        for (key in map.keys) {
            if (key is String) {
                writer.name(key)
                serialize(writer, logger, map[key])
            }
        }
        writer.endObject()
    }

    /**
     * Prepares the file first, then writes through the ByteStore. Any exception from either step
     * is logged and swallowed, so callers cannot tell that a save failed.
     */
    fun saveBytes(key: String, bytes: ByteArray?) {
        val file = File(key)
        try {
            FileHelper.prepare(file)
            (delegate as ByteStore).write(file, bytes)
        } catch (e: Exception) {
            Logger.warn("FilePermanentCache", "saveBytes(): Failed to save bytes due to " + e.message + "!")
        }
    }

    companion object {
        /**
         * Strips the package prefix from the class name and keeps the package name as the module;
         * for example, java.io.IOException gives name IOException and module java.io. A class with
         * no package keeps its full name and a null module. A stacktrace is attached only when
         * `frames` is non-empty, and the snapshot flag is set on it only in that case.
         */
        @JvmStatic
        fun buildException(throwable: Throwable, mechanism: io.sentry.protocol.k?, threadId: Long?, frames: List<*>?, snapshot: Boolean): io.sentry.protocol.s_2 {
            val pkg = throwable.javaClass.getPackage()
            var name = throwable.javaClass.name
            val exception = io.sentry.protocol.s_2()
            val message = throwable.message
            if (pkg != null) {
                name = name.replace(pkg.name + ".", "")
            }
            val module = pkg?.name
            if (frames != null && !frames.isEmpty()) {
                val stacktrace = io.sentry.protocol.y_2(frames)
                if (snapshot) {
                    stacktrace.c = true
                }
                exception.e = stacktrace
            }
            exception.d = threadId
            exception.a = name
            exception.f = mechanism
            exception.c = module
            exception.b = message
            return exception
        }
    }
}
