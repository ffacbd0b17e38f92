package app.core3

import android.graphics.Bitmap
import android.os.Bundle
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.d0_2
import androidx.work.impl.WorkDatabase_Impl
import app.functions.OneArgFunction
import app.functions.TwoArgFunction
import app.helpers.AppUtils
import app.tasks.Call
import app.tasks.Callback
import app.tasks.Dispatcher
import app.tasks.Response
import app.tasks.WorkRunnable
import async.TaskCallback
import async.TaskListener
import async.TaskResult
import async.TaskSource
import controls.GestureController
import dbutil.DbUtils
import detector.GestureDetector
import detector.PrimaryGestureDetector
import detector.SecondaryGestureDetector
import errors.ErrorHelper
import fallback.SecondaryCache
import gesture.GestureType
import imaging.BitmapUtils
import io.sentry.H_2
import io.sentry.S_2
import io.sentry.X0_2
import io.sentry.c0_2
import io.sentry.internal.debugmeta.c_2
import io.sentry.util.a_2
import io.sentry.vendor.gson.stream.JsonWriter
import io.sentry.Sentry
import json.ObjectSerializer
import memory.BitmapLru
import memory.CacheEntry
import memory.CacheKey
import memory.CacheLayer
import memory.CachedValue
import messaging.InlineExecutor
import messaging.ResponseContinuation
import messaging.RpcClient
import pager.CancelableTask
import pager.PageItem
import pager.UserRepository
import pagerlayout.MeasuredItem
import registry.ModelEntry
import richtext.AnnotatedTextBuilder
import richtext.ParagraphStyle
import richtext.StyleRange
import saveable.SaverScope
import saveable.StateSaver
import segment.BoundaryFinder
import segment.SegmentFinder
import snapping.SnapAnchor
import snapping.SnapConstants
import snapping.SnapProvider
import taskexecutor.TaskExecutor
import text.style.Format
import text.style.TextStyleHolder
import unit.TextUnit
import work.Processor
import work.WorkSpecId
import workrunnables.StopWorkTask
import java.io.IOException
import java.io.Writer
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import v2.CacheIndex as CacheIndexV2
import v2.Database
import v2.SqlQuery

class MultiTypeHelper : Callback, SnapProvider, SegmentFinder, TaskListener, X0_2, c0_2, StateSaver, CacheLayer, TaskCallback {
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    /**
     * This constructor stores p0 in secondary and p1 in primary, the reverse of the three-argument
     * form, whose Boolean is ignored.
     */
    constructor(p0: Any?, p1: Any?) {
        this.secondary = p0
        this.primary = p1
    }

    constructor()

    constructor(p0: Any?, p1: Any?, p2: Boolean) {
        this.primary = p0
        this.secondary = p1
    }

    constructor(p0: Writer, p1: Int) {
        this.primary = JsonWriter(p0)
        this.secondary = ObjectSerializer(p1)
    }

    /**
     * 11 sets up the text builder and inline-content map used by addInlineContent and addFormat.
     * 13 sets up the scheduler and a_2 token used by f, isClosed, submit and n. Any other value
     * sets up the key list and bucket map used by listFor and getAssignableEntries.
     */
    constructor(p0: Int) {
        when (p0) {
            11 -> {
                this.primary = AnnotatedTextBuilder(16)
                this.secondary = LinkedHashMap<Any, Any>()
            }
            13 -> {
                val scheduler = Executors.newSingleThreadScheduledExecutor(H_2(1))
                this.secondary = a_2()
                this.primary = scheduler
            }
            else -> {
                this.primary = ArrayList<Any>()
                this.secondary = HashMap<Any, Any>()
            }
        }
    }

    constructor(p0: Processor, p1: TaskExecutor) {
        this.primary = p0
        this.secondary = p1
    }

    companion object {
        @JvmStatic
        fun addInlineContent(p0: MultiTypeHelper, p1: TextStyleHolder) {
            val id = UUID.randomUUID().toString()

            val inlineContents = p0.secondary as LinkedHashMap<Any, Any>
            val inlineKey = "inline:$id"
            inlineContents[inlineKey] = p1

            val byte = ParagraphStyle(
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                TextUnit.UNSPECIFIED,
                null,
                null,
                null,
                0,
                Int.MIN_VALUE,
                null
            )
            val alternateText = "\uFFFD"
            val builder = p0.primary as AnnotatedTextBuilder
            val startIndex = builder.text.length
            // A zero-length placeholder starts at the current end of the text and goes on the
            // style stack before the annotation, so the two pops below close the annotation first
            // and then the placeholder.
            val placeholderSpan = StyleRange(byte, startIndex, 0, null, 12)
            val spanList = builder.ranges
            spanList.add(placeholderSpan)

            builder.styleStack.add(placeholderSpan)

            val listSize = spanList.size

            if (!(alternateText.length > 0)) {
                ErrorHelper.fail("alternateText can't be an empty string.")
            }

            // The annotation value is the bare id, while the map key carries the "inline:" prefix.
            builder.pushAnnotation("androidx.compose.foundation.text.inlineContent", id)

            builder.append(alternateText)

            val formatSpanAlternative = builder.pop()
            val formatSpan = builder.pop()
        }
    }

    fun saveState(p0: GestureType) {
        // Only the first GestureType constant uses the primary detector. Every other constant uses
        // the secondary one.
        val isVertical = when (p0.ordinal + 1) {
            1 -> true
            else -> false
        }

        val state = this.primary as GestureController

        // Pick the detector for this gesture type
        val detector: GestureDetector = if (isVertical) {
            state.primaryDetector as PrimaryGestureDetector
        } else {
            state.secondaryDetector as SecondaryGestureDetector
        }

        // Save current enabled state
        val isScrollEnabled = detector.enabled
        (this.secondary as LinkedHashMap<Any, Any>)[p0] = isScrollEnabled

        // Disable the detector and flag a pending reset if it is active
        detector.enabled = false
        // A gesture already in progress is flagged for reset, because disabling alone does not
        // stop it.
        if (detector.active) {
            detector.resetPending = true
        }
    }

    fun restoreState(p0: GestureType) {
        val isVertical = when (p0.ordinal + 1) {
            1 -> true
            else -> false
        }

        // Get saved enabled state
        val detectors = this.secondary as LinkedHashMap<Any, Any>

        (detectors.remove(p0) as Boolean?)?.let { scrollEnabled ->
            // Pick the detector for this gesture type
            val state = this.primary as GestureController
            val detector: GestureDetector = if (isVertical) {
                state.primaryDetector as PrimaryGestureDetector
            } else {
                state.secondaryDetector as SecondaryGestureDetector
            }

            // Restore the enabled state
            detector.enabled = scrollEnabled
            // Restoring to disabled while a gesture is running needs the same reset flag that
            // saveState sets.
            if (!scrollEnabled && detector.active) {
                detector.resetPending = true
            }
        }
    }

    fun setIndent(p0: String?) {
        val writer = this.primary as JsonWriter
        // Null or empty means compact output, so the name separator drops its trailing space.
        if (p0 == null || p0.length == 0) {
            writer.d = null
            writer.e = ":"
        } else {
            writer.d = p0
            writer.e = ": "
        }
    }

    fun setCardPadding(p0: Int, p1: Int, p2: Int, p3: Int) {
        val cardView = this.secondary as CardView

        // Remember the raw insets
        val contentPadding = cardView.d
        // The raw insets are kept apart from the card's own padding, and the two are added when
        // applied. For example, an inset of 8 and card padding of 4 give 12.
        contentPadding.set(p0, p1, p2, p3)

        // Apply the insets plus the card's own padding
        val currentPadding = cardView.c
        CardView.a(
            cardView,
            p0 + currentPadding.left,
            p1 + currentPadding.top,
            p2 + currentPadding.right,
            p3 + currentPadding.bottom
        )
    }

    fun enqueueWork(p0: WorkSpecId, p1: Int) {
        val newWorkSpecId = StopWorkTask(this.primary as Processor, p0, false, p1)
        (this.secondary as TaskExecutor).execute(newWorkSpecId)
    }

    @Synchronized
    fun unblock2() {
        // Decrement the block counter
        (this.primary as java.util.concurrent.atomic.AtomicInteger).decrementAndGet()

        // Check if we've gone negative - this indicates a programming error
        val currentCount = (this.primary as java.util.concurrent.atomic.AtomicInteger).get()
        // The counter stays decremented when this throws.
        if (currentCount < 0) {
            throw IllegalStateException("Unbalanced call to unblock() detected.")
        }
    }

    @Throws(IOException::class)
    fun writeDouble(p0: Double): MultiTypeHelper {
        val writer = this.primary as JsonWriter
        writer.X()

        // Validate that the number is finite unless lenient mode is enabled
        if (!writer.f) {
            if (p0.isNaN() || p0.isInfinite()) {
                throw IllegalArgumentException("Numeric values must be finite, but was $p0")
            }
        }

        // Write comma separator before the next value
        writer.b()

        writer.a.append(p0.toString())

        return this
    }

    @Throws(IOException::class)
    fun writeLong(p0: Long): MultiTypeHelper {
        val writer = this.primary as JsonWriter
        writer.X()

        // Write comma separator before value if needed
        writer.b()

        writer.a.write(java.lang.Long.toString(p0))
        return this
    }

    @Throws(IOException::class)
    fun writeTypedValue(type: S_2, value: Any?): MultiTypeHelper {
        (this.secondary as ObjectSerializer).serialize(this, type, value)
        return this
    }

    @Throws(IOException::class)
    fun writeBooleanObject(p0: Boolean?): MultiTypeHelper {
        val writer = this.primary as JsonWriter
        // A null value goes to writer.z() and skips the X() and b() steps.
        if (p0 == null) {
            writer.z()
            return this
        }
        writer.X()

        writer.b()

        writer.a.write(if (p0) "true" else "false")

        return this
    }

    @Throws(IOException::class)
    fun writeNumber(p0: Number?): MultiTypeHelper {
        val writer = this.primary as JsonWriter
        if (p0 == null) {
            writer.z()
            return this
        }
        writer.X()
        val string = p0.toString()
        // The check uses the string form, so a Float or Double NaN or infinity is rejected unless
        // the writer is lenient, and only values that print as these three strings are caught.
        if (!writer.f) {
            // Validate that the string representation is a finite number
            // Allow special IEEE 754 values only in lenient mode
            if (string == "-Infinity" || string == "Infinity" || string == "NaN") {
                throw IllegalArgumentException("Numeric values must be finite, but was $p0")
            }
        }

        // Write comma separator before value if needed
        writer.b()

        writer.a.append(string)

        return this
    }

    @Throws(IOException::class)
    fun writeString(p0: String?): MultiTypeHelper {
        val writer = this.primary as JsonWriter
        if (p0 == null) {
            writer.z()
            return this
        }
        writer.X()

        writer.b()

        // The value goes out quoted and escaped as a JSON string.
        writer.a.write(org.json.JSONObject.quote(p0))
        return this
    }

    @Throws(IOException::class)
    fun writeBoolean(p0: Boolean): MultiTypeHelper {
        val writer = this.primary as JsonWriter
        writer.X()

        // Write comma separator before value if needed
        writer.b()

        writer.a.write(if (p0) "true" else "false")
        return this
    }

    override fun trimMemory(p0: Int) {
        val cache = this.secondary as BitmapLru
        when {
            // Levels of 40 and above empty the cache. Levels 10 to 19 halve it, for example from
            // 100 to 50. All other levels leave it unchanged.
            p0 >= 40 -> cache.evictAll()
            p0 in 10..19 -> cache.trimToSize(cache.size() / 2)
        }
    }

    @Synchronized
    fun block(): Boolean {
        // While the flag is set no block is counted and false is returned. Synchronized with
        // unblock2, so the check and the increment happen together.
        return if ((this.secondary as java.util.concurrent.atomic.AtomicBoolean).get()) {
            // Return false if already blocked
            false
        } else {
            // Increment the block counter
            (this.primary as java.util.concurrent.atomic.AtomicInteger).incrementAndGet()
            true
        }
    }

    fun clear() {
        val removedIndices = this.primary
        if (removedIndices != null) {
            // Filling with -1 keeps the allocated capacity while marking every slot empty.
            Arrays.fill(removedIndices as IntArray, -1)
        }
        this.secondary = null
    }

    @Throws(IOException::class)
    fun endObject(): MultiTypeHelper {
        val writer = this.primary as JsonWriter
        writer.l(3, 5, '}')
        return this
    }

    override fun previousNonWhitespaceBefore(position: Int): Int {
        var buffer = position
        while (true) {
            buffer = (this.secondary as BoundaryFinder).preceding(buffer)
            when {
                // A boundary at 0 has no character before it, so it ends the search like -1.
                buffer == -1 || buffer == 0 -> return -1
                Character.isWhitespace((this.primary as CharSequence)[buffer - 1]) -> continue
                else -> return buffer
            }
        }
    }

    fun ensureCapacity(p0: Int) {
        val elements = this.primary as IntArray?
        if (elements == null) {
            // Initialize with capacity of at least 10 elements
            val newCapacity = maxOf(p0, 10) + 1
            val newArray = IntArray(newCapacity)
            this.primary = newArray
            Arrays.fill(newArray, -1)
            return
        }
        if (p0 >= elements.size) {
            // Start with current size
            var newCapacity = elements.size

            // Doubling continues until the capacity is greater than p0, so index p0 fits. For
            // example, size 11 and p0 = 30 grow 11 → 22 → 44.
            while (newCapacity <= p0) {
                newCapacity *= 2
            }

            // Create new array with expanded capacity
            val newArray = IntArray(newCapacity)
            this.primary = newArray

            // Copy existing elements to new array
            val primarycopy = this.primary as IntArray
            System.arraycopy(
                elements,     // source array
                0,            // source position
                primarycopy,  // destination array
                0,            // destination position
                elements.size // length to copy
            )

            // Initialize remaining elements to -1
            Arrays.fill(
                this.primary as IntArray,                    // array to fill
                elements.size,                   // from index (inclusive)
                (this.primary as IntArray).size, // to index (exclusive)
                -1                               // value to set
            )
        }
    }

    override fun nextNonWhitespaceBefore(offset: Int): Int {
        // Start searching from the given offset
        var position = offset

        while (true) {
            // Move to next boundary position
            position = (this.secondary as BoundaryFinder).following(position)

            // -1 means there is no further boundary
            if (position == -1) {
                return -1
            }

            // If the character before it isn't whitespace, return the position
            if (!Character.isWhitespace((primary as CharSequence)[position - 1])) {
                return position
            }
        }
    }

    override fun nextNonWhitespace(position: Int): Int {
        var buffer = position
        while (true) {
            buffer = (this.secondary as BoundaryFinder).following(buffer)
            when {
                // A boundary at the text length has no character at that index, so it counts as
                // not found.
                buffer == -1 || buffer == (this.primary as CharSequence).length -> return -1
                Character.isWhitespace((this.primary as CharSequence)[buffer]) -> continue
                else -> return buffer
            }
        }
    }

    override fun onComplete(task: TaskResult<*>) {
        (((this.secondary as c_2).c) as MutableMap<Any?, Any?>).remove(this.primary as TaskSource)
    }

    override fun transform(input: Any?): Any? {
        return (this.secondary as OneArgFunction).invoke(input)
    }

    override fun onFailure(call: Call, exception: Throwable?) {
        (this.secondary as Dispatcher).callbackExecutor.execute(
            WorkRunnable(this, this.primary as Callback, exception , 1)
        )
    }

    override fun onResponse(call: Call, response: Response) {
        (this.secondary as Dispatcher).callbackExecutor.execute(
            WorkRunnable(this, this.primary as Callback, response, 0)
        )
    }

    /**
     * Only the memory cache is read here, so images stored in the secondary cache are never
     * returned by this method.
     */
    override fun get2(key: CacheKey): CachedValue? {
        val entry = (this.secondary as BitmapLru).get(key) as CacheEntry?
        if (entry != null) {
            return CachedValue(entry.bitmap, entry.extras)
        }
        return null
    }

    override fun dispatch(scope: SaverScope, value: Any?): Any? {
        return (this.primary as TwoArgFunction).invoke(scope, value)
    }

    /**
     * The scheduler first gets a graceful shutdown and is forced down only if it has not finished
     * within timeoutMillis. The token from a_2 is closed on every path. If the shutdown throws, a
     * second failure from close() is attached as suppressed so the first one is the one that
     * propagates.
     */
    override fun f(timeoutMillis: Long) {
        val scheduler = this.primary as ScheduledExecutorService

        val dispatcher = (this.secondary as a_2).a()
        try {
            if (!scheduler.isShutdown) {
                scheduler.shutdown()
                try {
                    if (!scheduler.awaitTermination(timeoutMillis, java.util.concurrent.TimeUnit.MILLISECONDS)) {
                        scheduler.shutdownNow()
                    }
                }
                catch (_: InterruptedException) {
                    // Interruption occurred - force immediate shutdown
                    scheduler.shutdownNow()
                    // Restore the interrupted status
                    Thread.currentThread().interrupt()
                }
            }
        }
        catch (throwable: Throwable) {
            try {
                dispatcher.close()
            }
            catch (suppressedThrowable: Throwable) {
                throwable.addSuppressed(suppressedThrowable)
            }
            throw throwable
        }
        dispatcher.close()
    }

    override fun previousNonWhitespace(position: Int): Int {
        var buffer = position
        while (true) {
            buffer = (this.secondary as BoundaryFinder).preceding(buffer)
            when {
                buffer == -1 -> return -1
                // The character at the boundary is checked here, while previousNonWhitespaceBefore
                // checks the one before it.
                Character.isWhitespace((this.primary as CharSequence)[buffer]) -> continue
                else -> return buffer
            }
        }
    }

    /**
     * Same token handling as f: it is closed after the isShutdown read whether or not that read
     * throws.
     */
    override fun isClosed(): Boolean {
        val token = (this.secondary as a_2).a()
        val shutdown: Boolean
        try {
            shutdown = (this.primary as ScheduledExecutorService).isShutdown
        }
        catch (throwable: Throwable) {
            try {
                token.close()
            }
            catch (suppressedThrowable: Throwable) {
                throwable.addSuppressed(suppressedThrowable)
            }
            throw throwable
        }
        token.close()
        return shutdown
    }

    override fun submit(task: Runnable): Future<*> {
        return (this.primary as ScheduledExecutorService).submit(task)
    }

    override fun computeScrollOffset(velocity: Float, decay: Float): Float {
        val speed = Math.abs(decay)

        val layoutInfo = (this.primary as UserRepository).layoutInfo()

        val averageItemSize = if ((layoutInfo.items as List<*>).isEmpty()) {
            0
        } else {
            val visibleItems = layoutInfo.items as List<PageItem>
            val itemCount = visibleItems.size
            var totalOffset = 0
            for (item in visibleItems) {
                totalOffset += item.size
            }
            // Integer division. Item sizes 100, 120 and 140 give 120, so a decay of -500 returns
            // -380. With no items the full decay is returned.
            totalOffset / itemCount
        }

        val remainingDecay = speed - averageItemSize.toFloat()

        // Decays smaller than one average item are cut to 0 instead of reversing direction.
        val clampedDecay = if (remainingDecay < 0f) 0f else remainingDecay

        return Math.signum(decay) * clampedDecay
    }

    override fun put2(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        val bitmapSize = BitmapUtils.allocationSize(bitmap)
        val cache = this.secondary as BitmapLru

        // Check if the image fits in the memory cache
        if (bitmapSize <= cache.maxSize()) {
            val pooledImage = CacheEntry(bitmap, extras, bitmapSize)
            cache.put(key, pooledImage)
        }
        else {
            // Remove any existing image with this key from memory cache
            cache.remove(key)

            // Hand oversized images to the secondary cache
            (this.primary as SecondaryCache).store(key, bitmap, extras, bitmapSize)
        }
    }

    override fun n(task: Runnable, delayMillis: Long): Future<*> {
        return (this.primary as ScheduledExecutorService).schedule(
            task,
            delayMillis,
            java.util.concurrent.TimeUnit.MILLISECONDS
        )
    }

    @Throws(IOException::class)
    fun beginArray(): MultiTypeHelper {
        val writer = this.primary as JsonWriter
        writer.X()

        // Write comma separator before value if needed
        writer.b()

        // Grow the scope stack if it is full, then push the empty-array scope
        val currentDepth = writer.c
        val requiredDepthArray = writer.b
        // The scope stack doubles when it is full.
        if (currentDepth == requiredDepthArray.size) {
            val newSize = currentDepth * 2
            writer.b = Arrays.copyOf(requiredDepthArray, newSize)
        }

        writer.b[writer.c++] = 1
        writer.a.write(91)
        return this
    }

    override fun findNearestBaseline(minSpacingPx: Float): Float {
        val state = this.primary as UserRepository
        val layout = state.layoutInfo().items as List<*>

        var bestPositiveOffset = Float.NEGATIVE_INFINITY  // Start with negative infinity (any actual value will be greater)
        var bestNegativeOffset = Float.POSITIVE_INFINITY  // Start with positive infinity (any actual value will be smaller)

        for (element in layout) {
            val info = element as PageItem
            val lazyItemInfo = if (info is MeasuredItem) info else null
            // MeasuredItems reporting isSkipped() take no part in snapping; other PageItems always
            // do.
            if (lazyItemInfo == null || !lazyItemInfo.isSkipped()) {
                val center = AppUtils.viewportSize(state.layoutInfo())

                val offset = -state.layoutInfo().startPadding
                val size = state.layoutInfo().spacing
                val index = info.size

                val baseline = info.offset.toFloat()
                val density = state.layoutInfo().endPadding
                val fractionOfViewport = (this.secondary as SnapAnchor).position(center, index, offset, size)
                val distance = baseline - fractionOfViewport

                // Two candidates are kept: the largest distance that is not positive and the
                // smallest that is not negative. For example, from distances -30, 10 and 50 they
                // are -30 and 10.
                if (distance <= 0 && distance > bestPositiveOffset) {
                    bestPositiveOffset = distance
                }

                if (distance >= 0 && distance < bestNegativeOffset) {
                    bestNegativeOffset = distance
                }
            }
        }

        // The fling must reach MIN_FLING_DISTANCE, converted to pixels with the current density,
        // before it picks a direction. Below that, the nearer item wins.
        val hasMinSpacingPx = (state.layoutState.value as CancelableTask).density
        val threshold = hasMinSpacingPx.toPx(SnapConstants.MIN_FLING_DISTANCE)

        val deadZone = Math.abs(minSpacingPx) < threshold

        val snappedOffset = when {
            deadZone -> {
                // Dead zone: choose the smallest absolute offset
                if (Math.abs(bestNegativeOffset) <= Math.abs(bestPositiveOffset)) {
                    bestNegativeOffset
                }
                else {
                    bestPositiveOffset
                }
            }
            minSpacingPx > 0 -> {
                bestNegativeOffset
            }
            else -> {
                bestPositiveOffset
            }
        }

        // If the chosen side had no candidate it still holds an infinity, and 0 is returned so
        // nothing moves.
        return snappedOffset
            .takeIf { it != Float.POSITIVE_INFINITY && it != Float.NEGATIVE_INFINITY }
            ?: 0f
    }

    fun insertGap(position: Int, length: Int) {
        // Early return if the array is not initialized or position is out of bounds
        val currentArray = this.primary as IntArray? ?: return

        if (position >= currentArray.size) return

        // Calculate the new total size needed
        val newSize = position + length

        // Ensure we have enough capacity in the array
        ensureCapacity(newSize)

        // Get the (potentially new) array reference
        val updatedArray = this.primary as IntArray

        // Shift existing elements to the right to make room for the gap
        val elementsToMove = updatedArray.size - position - length
        // After ensureCapacity the array is longer than position + length, so this count is at
        // least 1. The last length slots are shifted off the end and lost. For example, with size
        // 11, position 3 and length 2, slots 3..8 move to 5..10 and the old 9 and 10 are dropped.
        System.arraycopy(
            updatedArray,           // source array
            position,               // source position
            updatedArray,           // destination array
            position + length,      // destination position
            elementsToMove          // number of elements to copy
        )

        // Fill the gap with -1 to mark empty positions
        Arrays.fill(
            this.primary as IntArray,      // array to fill
            position,          // start position (inclusive)
            newSize,           // end position (exclusive)
            -1                 // value to set
        )

        // Adjust any stored indices that come after the gap insertion point
        val mappedIndices = this.secondary as ArrayList<d0_2>?
        if (mappedIndices != null) {
            // Tracked indices at or after the gap move right by length, so they keep pointing at
            // the same shifted values.
            for (i in mappedIndices.size - 1 downTo 0) {
                val entry = (this.secondary as ArrayList<d0_2>)[i]

                // If this entry's index is at or after the insertion point, shift it
                if (entry.a >= position) {
                    entry.a += length // Increase the index by the gap length
                }
            }
        }
    }

    fun removeRange(p0: Int, p1: Int) {
        // Early return if the array is not initialized or position is out of bounds
        val currentArray = this.primary as IntArray? ?: return

        if (p0 >= currentArray.size) return

        // Calculate the end position of the range to remove
        val endPos = p0 + p1

        // Ensure we have enough capacity in the array
        ensureCapacity(endPos)

        // Get the (potentially new) array reference
        val updatedArray = this.primary as IntArray

        // Shift elements after the removed range to the left
        System.arraycopy(
            updatedArray,          // source array
            endPos,                // source position
            updatedArray,          // destination array
            p0,                    // destination position
            updatedArray.size - p0 - p1  // number of elements to copy
        )

        // Clear the elements that were moved (at the end of the array)
        val clearedArray = this.primary as IntArray
        // The last p1 slots still hold copies of values that moved left, so they are reset to -1.
        Arrays.fill(clearedArray, clearedArray.size - p1, clearedArray.size, -1)

        // Handle any tracking arrays/lists attached to this object
        val mappedIndices = this.secondary as ArrayList<d0_2>?
        if (mappedIndices != null) {
            // Iterate backwards through the list to safely remove items while iterating
            for (i in mappedIndices.size - 1 downTo 0) {
                val entry = (this.secondary as ArrayList<d0_2>)[i]

                // If this entry's index is at or after the removal start position
                if (entry.a >= p0) {
                    when {
                        // If the index points to a removed element, remove it from tracking
                        entry.a < endPos -> (this.secondary as ArrayList<d0_2>).removeAt(i)
                        // Otherwise, adjust its index to account for the removed range
                        else -> entry.a -= p1
                    }
                }
            }
        }
    }

    @Synchronized
    fun listFor(p0: String): List<*> {
        // Remember the key if it is new
        if (!(this.primary as ArrayList<Any>).contains(p0)) {
            (this.primary as ArrayList<Any>).add(p0)
        }

        // Retrieve or create the list stored for this key
        val categories = this.secondary as HashMap<Any, Any>
        var buckets = categories.get(p0) as MutableList<Any?>?
        if (buckets == null) {
            buckets = ArrayList<Any?>()
            (this.secondary as HashMap<Any, Any>)[p0] = buckets
        }
        return buckets
    }

    // Gets tags for a specific WorkSpec ID
    fun getTagsForWorkSpec(p0: String): ArrayList<*> {
        // Query to get distinct tags for the work spec
        val sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"

        // Begin tracing if a span is active
        val parentSpan = Sentry.getSpan()
        val roomSpan = parentSpan?.startChild("db.sql.room", "androidx.work.impl.model.WorkTagDao")

        val queryPool = SqlQuery.queryPool

        // Create SQLite statement with the query
        val statement = CacheIndexV2.acquire(1, sql)

        // Bind the work spec ID parameter to the query
        statement.bindString(1, p0)

        // Assert database is not closed
        val database: Database = this.primary as WorkDatabase_Impl
        database.assertNotClosed()

        // Execute the query
        val cursor = DbUtils.query(database, statement)

        // The cursor is closed, the span finished and the statement released even when reading a
        // row throws.
        try {
            // Create result list with initial capacity matching cursor count
            val tags = ArrayList<String>(cursor.count)

            // Process each row in the result
            while (cursor.moveToNext()) {
                // Get the tag from column 0 and add to results
                tags.add(cursor.getString(0))
            }

            return tags
        } finally {
            // Always close the cursor
            cursor.close()

            // Finish tracing
            roomSpan?.finish()

            // Release the query statement
            statement.release()
        }
    }

    fun name(p0: String?): MultiTypeHelper {
        val writer = this.primary as JsonWriter

        if (p0 == null) {
            throw NullPointerException("name == null")
        }

        // Only one pending name is allowed, and it must be consumed by a value before another
        // name.
        if (writer.g != null) {
            // Can't write a name when there's already a pending name
            throw IllegalStateException()
        }

        // A scope depth of 0 is treated as closed.
        if (writer.c == 0) {
            throw IllegalStateException("JsonWriter is closed.")
        }

        // Store the new name
        writer.g = p0

        return this
    }

    override fun then(task: TaskResult<*>): Any? {
        val client = this.primary as RpcClient
        // Failed tasks and results without the "google.messenger" key are passed through
        // unchanged. Only a result with that key sends the secondary bundle again.
        if (!task.isSuccessful) {
            return task
        }
        val result = task.result as Bundle?
        return if (result != null && result.containsKey("google.messenger")) {
            client.send(this.secondary as Bundle).onSuccessTask(InlineExecutor.INSTANCE, ResponseContinuation.INSTANCE)
        } else {
            task
        }
    }

    @Synchronized
    fun getAssignableEntries(p0: Class<*>, p1: Class<*>): ArrayList<Any?> {
        val result = ArrayList<Any?>()

        for (key in this.primary as ArrayList<String>) {
            val assignableEntries = (this.secondary as HashMap<*, *>)[key] as List<ModelEntry>? ?: continue

            for (entry in assignableEntries) {
                // An entry matches when p0 is a subtype of its source and its target is a subtype
                // of p1. Each target class is listed once.
                if (entry.sourceClass.isAssignableFrom(p0)) {
                    val targetType = entry.targetClass
                    if (p1.isAssignableFrom(targetType) && !result.contains(targetType)) {
                        result.add(targetType)
                    }
                }
            }
        }

        return result
    }

    fun addFormat(p0: Format): Int {
        // Get or generate the tag for this format
        val gestureDetectors = this.secondary as LinkedHashMap<Any?, Any?>
        var customSetter: String? = p0.tag
        if (customSetter == null) {
            // Create a unique tag if none exists
            val uniqueTag = UUID.randomUUID().toString()
            // A generated tag is stored without its prefix, while the annotation gets "format:"
            // plus the tag. A format that already has a tag is not added to the map and its tag is
            // pushed unchanged.
            gestureDetectors[uniqueTag] = p0
            customSetter = "format:$uniqueTag"
        }

        // Push the format annotation and return its index
        val formats = Format.ANNOTATION_TAG
        val formatIndex = (this.primary as AnnotatedTextBuilder).pushAnnotation(formats, customSetter)
        return formatIndex
    }
}
