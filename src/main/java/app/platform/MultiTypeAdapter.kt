/*
 * Maps, encodes, reads streams, tracks pointers, handles theme lookups and drives animation,
 * depending on an integer kind and one untyped target object. Each method casts target to the type
 * it needs (InputStream, Parcel, LongMap, AnimState, MainActivity and others), so a caller must
 * use only the methods that match the target of the instance it holds. The constructors fix kind
 * and supply or create the target. The stream methods read from an InputStream target, and
 * processPointerEvent keeps a LongMap of pointers that are down across calls. animateOffset swaps
 * the target for a new AnimState before launching a coroutine.
 */
package app.platform

import animation.AnimState
import animation.AnimStates
import animation.Converters
import animation.FloatVector
import capture.CaptureSource
import capture.PriceDTO
import app.capture.SwitchedAction
import collection.LongMap
import coroutines.CoroutineBuildersKt
import coroutines.CoroutineScope
import encoding.EncodeOptions
import encoding.Encoder
import errors.Errors
import events.PointerEventBatch
import fueling.LoadFuelingCoroutine
import fueling.OffsetDefaults
import fueling.SyncFuelingCoroutine
import header.ByteReader
import header.EndOfStreamException
import input.RawPointerEvent
import layout.DepthSortedNodes
import layout.NodeOrder
import layout.TreeNode
import app.graphics.ListChangeListener
import loading.CancelableTask
import loading.Loader
import loading.LoaderOptions
import loading.LoaderRegistry
import loading.OptionsLoader
import loading.PixelCopyHolder
import mapping.Mapper
import media.MediaType
import media.MediaTypeMatcher
import pointer.PointerChange
import pointer.PointerData
import pointer.PointerState
import pool.BufferPool
import recording.AnnotationScanner
import recording.AuthenticationRepository
import remote.RemoteLoader
import resource.ClosableResource
import snapshots.Snapshots
import storage.ContextStore
import app.ui.components.AppHelpers
import units.ScreenDensity
import units.TextUnits
import units.UnitTypes
import wireframe.DrawNode
import wireframe.ViewDescription
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import androidx.compose.ui.platform.AndroidComposeView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Optional
import nl.qualadex.one.presentation.MainActivity

class MultiTypeAdapter : Mapper,
    CancelableTask,
    Encoder,
    ByteReader,
    MediaTypeMatcher,
    ListChangeListener {
    /**
     * Chooses the default target in the single-int constructor, the loader that build returns and
     * the output of toString; it is fixed at construction.
     */
    val kind: Int
    /**
     * Every method casts this to its own required type, so a mismatched kind fails with
     * ClassCastException; animateOffset reassigns it.
     */
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }
    constructor(source: CaptureSource, handler: SwitchedAction) {
        this.kind = 14
        target = handler
    }
    constructor(context: Context) {
        this.kind = 5
        target = ContextStore(context, 0, false)
    }
    /**
     * Creates a default target per kind: kind 10 gets LoaderOptions(7), which build wraps in an
     * OptionsLoader, and kind 17 nests a kind-11 adapter. Kind 21 gets null and any unlisted kind
     * gets an empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            10 -> LoaderOptions(7)
            11 -> PixelCopyHolder(500L)
            15 -> PriceDTO()
            17 -> MultiTypeAdapter(11)
            18 -> LongMap(null)
            21 -> null
            22 -> SparseArray<Any>()
            27 -> AnimState(Converters.floatConverter, 0.0f, FloatVector(0.0f), Long.MIN_VALUE, Long.MIN_VALUE, false)
            29 -> DepthSortedNodes(NodeOrder.byDepth)
            else -> HashSet<Any>()
        }
    }

    /**
     * Wraps the target Mapper's result in Optional, so a null result comes back as
     * Optional.empty() rather than null.
     */
    override fun map(input: Any?): Any? {
        val resource = input as ClosableResource
        return Optional.ofNullable((target as Mapper).map(resource))
    }

    /**
     * Copies the InputStream o into file through a 64 KiB buffer from the target BufferPool. It
     * returns true on success and false on any IOException, which is logged only when debug
     * logging is enabled. The finally block returns the buffer to the pool on every path.
     */
    override fun encode(o: Any, file: File, options: EncodeOptions): Boolean {
        var outputStream: OutputStream? = null
        val data = o as InputStream
        val bufferPool = target as BufferPool
        val buffer = bufferPool.acquire(65536, ByteArray::class.java) as ByteArray
        try {
            outputStream = AppHelpers.wrapFileOutputStream(FileOutputStream(file), file)
            var readCount: Int
            // Writes only readCount bytes, because the last read may fill just part of the buffer.
            while (data.read(buffer).also { readCount = it } != -1) {
                outputStream.write(buffer, 0, readCount)
            }
            outputStream.close()
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            // Covers the paths where an exception skipped the close inside try; a failure here is
            // ignored so the buffer is still released.
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
            bufferPool.release(buffer)
        }
    }

    @Throws(IOException::class)
    override fun skipBytes(n: Long): Long {
        val total = n
        var toSkip = total
        if (toSkip < 0) return 0
        while (toSkip > 0) {
            val `is` = target as InputStream
            val skipped = `is`.skip(toSkip)
            if (skipped > 0) {
                toSkip -= skipped
                continue
            }
            if (`is`.read() == -1) break
            // The probe byte that was read counts as one skipped byte.
            toSkip -= 1
        }
        return total - toSkip
    }

    override fun matches(other: MediaType): Boolean {
        return other.match(target as MediaType)
    }

    @Throws(IOException::class)
    override fun readByte(): Short {
        val v = (target as InputStream).read()
        if (v == -1) throw EndOfStreamException()
        return v.toShort()
    }

    @Throws(IOException::class)
    override fun readShort(): Int {
        return (readByte().toInt() shl 8) or readByte().toInt()
    }

    /**
     * Every kind other than 10 needs a MultiTypeAdapter target, as kind 17 has, to build a
     * RemoteLoader.
     */
    override fun build(registry: LoaderRegistry): Loader? {
        return when (kind) {
            10 -> OptionsLoader(1, target as LoaderOptions)
            else -> RemoteLoader(target as MultiTypeAdapter)
        }
    }

    @Throws(IOException::class)
    override fun readFully(targetSize: Int, sink: ByteArray): Int {
        var read: Int = 0
        var result: Int = 0
        while (read < targetSize) {
            result = (target as InputStream).read(sink, read, targetSize - read)
            if (result == -1) break
            read += result
        }
        if (read == 0 && result == -1) throw EndOfStreamException()
        return read
    }

    fun addNode(node: TreeNode) {
        // Unattached nodes are passed to Errors.illegalState before anything is added.
        if (!node.isAttached()) Errors.illegalState("DepthSortedSet.add called on an unattached node")
        (target as DepthSortedNodes).add(node)
    }

    fun writeByte2(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat2(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    // Writes the unit type as a tag byte, followed by the value when a type is set.
    fun writeTextUnit(unit: Long) {
        // Turns the unit type into a tag: the zero type gives 0, 4294967296 gives 1, 8589934592
        // gives 2, and any other type also gives 0.
        val type = TextUnits.type(unit)
        val code: Byte = if (UnitTypes.same(type, 0L)) {
            0
        } else if (UnitTypes.same(type, 4294967296L)) {
            1
        } else if (UnitTypes.same(type, 8589934592L)) {
            2
        } else 0

        writeByte2(code)
        // For the zero type only the tag byte is written; every other type is followed by its
        // float value.
        if (!UnitTypes.same(TextUnits.type(unit), 0L)) {
            writeFloat2(TextUnits.value(unit))
        }
    }

    // Resolves theme attributes by their raw resource ids.
    fun applyTheme() {
        val typedValue = TypedValue()
        val activity = target as MainActivity
        val theme = activity.theme
        theme.resolveAttribute(2130969993, typedValue, true)
        // A drawable is fetched only when this attribute resolves.
        if (theme.resolveAttribute(2130969991, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(2130969715, typedValue, true)
        resolveThemeResource(theme, typedValue)
    }

    // Builds the changes for every pointer of the event and remembers the state of pointers that are still down.
    fun processPointerEvent(event: RawPointerEvent, view: AndroidComposeView): PointerEventBatch {
        val list = event.pointers as ArrayList<*>
        val changes = LongMap(list.size)
        for (i in 0 until list.size) {
            val data = list[i] as PointerData
            val cache = target as LongMap
            // The target LongMap keeps the last state of each pointer that was down, keyed by id,
            // from one event to the next.
            val cached = cache.get(data.id) as PointerState?
            val previousUptime: Long
            val previousDown: Boolean
            val previousPosition: Long
            // A pointer with no cached state reports its own uptime and position as the previous
            // ones, with previousDown false.
            if (cached == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                previousPosition = view.G(cached.screenPosition)
                previousUptime = cached.uptime
                previousDown = cached.down
            }
            changes.put(
                data.id,
                PointerChange(
                    data.id, data.uptime, data.position, data.down, data.pressure,
                    previousUptime, previousPosition, previousDown, data.type,
                    data.historical, data.scrollDelta, data.originalPosition
                )
            )
            // Only pointers that are still down stay cached; a released id is dropped, so a later
            // press with that id starts without history.
            if (data.down) {
                cache.put(data.id, PointerState(data.uptime, data.screenPosition, data.down))
            } else {
                cache.remove(data.id)
            }
        }
        return PointerEventBatch(changes, event)
    }

    /**
     * Adds the node to the last entry of the target repository. A placeholder entry with an empty
     * Rect is opened first when there is no entry or composeEntryOpen is false. The entry's bounds
     * grow to enclose each node.
     */
    override fun onAdded(o: Any) {
        val node = o as DrawNode
        val page = target as AuthenticationRepository
        var data = page.entries.lastOrNull()
        if (data == null || !page.composeEntryOpen) {
            val view = ViewDescription("", "JetpackComposeElement", Rect(), null, "JetpackComposeElement", false, null, 1f, ArrayList(), null, ArrayList(), "", true, false, null)
            data = AnnotationScanner(null, view)
            page.entries.add(data)
            // Later nodes join this entry for as long as the flag stays set.
            page.composeEntryOpen = true
        }
        val vd = data.view
        vd.bounds.union(node.bounds)
        (vd.skeletons as MutableList<DrawNode>).add(node)
    }

    override fun onRemoved(o: Any) {
        val valueObject = o as DrawNode
    }

    fun removeNode(node: TreeNode): Boolean {
        // Uses the same attachment check as addNode and returns the result of the target's remove.
        if (!node.isAttached()) Errors.illegalState("DepthSortedSet.remove called on an unattached node")
        return (target as DepthSortedNodes).remove(node)
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 29 prints its DepthSortedNodes; other kinds use the default Object form.
            29 -> (target as DepthSortedNodes).toString()
            else -> super.toString()
        }
    }

    fun resolveThemeResource(theme: Resources.Theme, typedValue: TypedValue) {
        if (theme.resolveAttribute(2130969619, typedValue, true)) {
            val resId = typedValue.resourceId
            // A resource id of 0 means nothing resolved, so the theme is left unchanged.
            if (resId != 0) (target as MainActivity).setTheme(resId)
        }
    }

    /**
     * Returns early unless offset exceeds the threshold converted to pixels. Otherwise it reads
     * the AnimState target without snapshot read observation and launches a coroutine bound to
     * this adapter. The finally block restores the previous snapshot state even on failure.
     */
    fun animateOffset(offset: Float, containerSize: ScreenDensity, scope: CoroutineScope) {
        if (offset <= containerSize.toPixels(OffsetDefaults.threshold)) {
            return
        }
        val snapshot = Snapshots.current()
        val readObserver = snapshot?.readObserver()
        val previous = Snapshots.enterNonObservable(snapshot)
        try {
            // The state's current value starts the shifted state: a value of 50 with an offset of
            // 20 gives 30.
            val velocity = ((target as AnimState).valueState.value as Number).toFloat()
            val animator = target as AnimState
            // A running animation is copied and continued by LoadFuelingCoroutine; an idle one is
            // replaced by a fresh state at -offset and run by SyncFuelingCoroutine.
            if (animator.isRunning) {
                target = AnimStates.copy(animator, velocity - offset, 0f, 30)
                CoroutineBuildersKt.launch(scope, null, null, LoadFuelingCoroutine(this, null), 3)
            } else {
                target = AnimState(Converters.floatConverter, -offset, null, 60)
                CoroutineBuildersKt.launch(scope, null, null, SyncFuelingCoroutine(this, null), 3)
            }
        } finally {
            Snapshots.restore(snapshot, previous, readObserver)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: MultiTypeAdapter? = null
    }
}
