/*
 * Stores headers as lists of values keyed by name, and keeps a small pool of reusable entries.
 * Each constructor puts a different kind of object in the single untyped field `values`. Each
 * method then casts that field to the type it needs: a name-to-list map for the header methods, an
 * `ArrayDeque` for `recycle`, or a `HeaderSource` for `request`. A method used on a builder whose
 * store does not match fails on that cast. Every add goes through `getOrCreateValues`, which fires
 * the subclass hooks.
 */
package app.headers

import app.collections.HeaderList
import app.collections.HeaderMap
import app.encoding.Utf8Tables
import app.events.EventSink
import app.events.EventTarget
import app.loaders.CancelableTask
import app.loaders.Header
import app.loaders.HeaderRequest
import app.loaders.HeaderSource
import app.loaders.HeaderSourceImpl
import app.runtime.ComposerHelper
import app.stdlib.CollectionUtils
import app.stdlib.ListUtils
import app.visitors.Visitor

import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.a_2

import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections

abstract class HeaderBuilder : CancelableTask, HeaderMap {
    /**
     * Its runtime type depends on the constructor, and nothing checks it before the accessors cast
     * it.
     */
    @JvmField
    var values: Any? = null

    constructor(value: Any?) {
        this.values = value
    }

    /**
     * Kind 3 stores a `HeaderList`, kind 5 a composer state, and any other kind an `ArrayDeque`
     * pool created with an initial capacity of 20.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> this.values = HeaderList()
            5 -> this.values = ComposerHelper.createState(false)
            else -> {
                val table: CharArray = Utf8Tables.CHARS
                this.values = ArrayDeque<PoolEntry>(20)
            }
        }
    }

    /**
     * This leaves `values` null, so every casting accessor fails until a subclass or caller
     * assigns it.
     */
    constructor()

    override fun getEntries(): Set<Map.Entry<String, List<String>>> {
        // The wrapper stops callers from changing the set itself.
        return Collections.unmodifiableSet((this.values as Map<String, List<String>>).entries)
    }

    override fun getValues(name: String): List<String>? {
        return (this.values as Map<String, List<String>>)[name]
    }

    /**
     * The value hook fires before the list is fetched, so for a new name `onValueAdded` runs
     * before `onNameAdded`.
     */
    open fun add2(name: String, value: String) {
        this.onValueAdded(value)
        getOrCreateValues(name).add(value)
    }

    open fun clear2() {
        (this.values as MutableMap<String, MutableList<String>>).clear()
    }

    open fun contains(name: String): Boolean {
        return (this.values as Map<String, List<String>>).containsKey(name)
    }

    abstract fun createFrom(format: a_2): a_2

    override fun request(request: HeaderRequest): Header {
        return HeaderSourceImpl(2, this.values as HeaderSource)
    }

    /**
     * The list is fetched before the loop, so an empty `values` still registers the name. `values`
     * is iterated twice, once for the hooks and once to append, so it must be re-iterable.
     */
    override fun addAll(name: String, values: Iterable<String>) {
        val list: MutableList<String> = getOrCreateValues(name)
        for (value in values) {
            this.onValueAdded(value)
        }
        CollectionUtils.addAll(list, values)
    }

    /**
     * Example: the first call for "Accept" stores a new empty list and fires
     * `onNameAdded("Accept")`. Later calls return that same list, so callers append straight into
     * the map.
     */
    open fun getOrCreateValues(key: String): MutableList<String> {
        val map = this.values as MutableMap<String, MutableList<String>>
        var list: MutableList<String>? = map[key]
        if (list == null) {
            list = ArrayList()
            this.onNameAdded(key)
            map[key] = list
        }
        return list
    }

    open fun getFirst(name: String): String? {
        val values: List<String>? = this.getValues(name)
        if (values != null) {
            return ListUtils.firstElement(values) as String?
        }
        return null
    }

    abstract fun createTransientValues(): Any?

    abstract fun createInitialValue(): Any?

    open fun emptyMap(): Map<*, *> {
        return Collections.EMPTY_MAP
    }

    /**
     * Example: with 19 entries pooled, the entry is queued at the tail. With 20 pooled, it is
     * dropped and not kept.
     */
    open fun recycle(entry: PoolEntry) {
        val pool = this.values as ArrayDeque<PoolEntry>
        // the pool keeps at most 20 entries
        if (pool.size < 20) {
            pool.offer(entry)
        }
    }

    /**
     * This returns the map's live key set, so later adds and clears show through it.
     */
    override fun names(): Set<String> {
        return (this.values as Map<String, List<String>>).keys
    }

    abstract fun create()

    abstract fun bind(target: EventTarget, sink: EventSink)

    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseFrom(bytes: ByteString): a_2

    abstract fun setValue(value: Any?)

    abstract fun visit(visitor: Visitor)

    abstract fun release()

    @Throws(GeneralSecurityException::class)
    abstract fun validate(format: a_2)

    /**
     * Both hooks are no-ops here; subclasses override them to observe adds.
     */
    open fun onNameAdded(name: String) {
    }

    open fun onValueAdded(value: String) {
    }
}
