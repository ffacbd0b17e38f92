/*
 * Runs one of many unrelated actions chosen by kind, each reading its input from data, which it
 * casts to the type that branch expects. A kind with no branch of its own falls to the final else
 * branch. Branches keep no state across calls; the only ordering they need is within a branch,
 * such as taking a lock before reading fields or setting a flag before a callback. A data value of
 * the wrong type for its kind fails with ClassCastException at the cast.
 */
package app.dispatch4

import android.app.job.JobScheduler
import android.content.Context
import android.media.MediaCodec
import android.media.MediaFormat
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import com.google.accompanist.drawablepainter.DrawablePainter
import io.sentry.R1_2
import io.sentry.l2_2
import org.json.JSONException
import java.io.File
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import a0.*

class DispatchLambda(
        val kind: Int,
        val data: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    // Builds the kind 4 lambda; the second argument is not kept.
    constructor(target: a0.q, state: a0.Y_2) : this(4, target)

    // Returns Unit for action-only kinds and a computed value for the rest, or throws, as kind 4
    // does.
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                L0.e_2.m(data as b_2)
                return Unit
            }

            1 -> return N2.c_2(1, data as DrawablePainter)
            // Builds an array of nulls with the same length as the U9.i_2 array in data, so an
            // empty input gives an empty array.
            2 -> return arrayOfNulls<Y2.c_2>((data as Array<U9.i_2>).size)
            3 -> {
                val action = data as D4.h_2
                val file = action.invoke() as File
                // A name with no dot gives an empty extension and fails, as does a name like
                // prefs.preferences_pb.bak; only a name whose last extension is preferences_pb
                // passes.
                if (file.getName().substringAfterLast('.', "") != "preferences_pb") {
                    throw IllegalStateException("File extension for file: " + file +
                            " does not match required extension for Preferences file: preferences_pb")
                }
                return file.absoluteFile
            }

            // Kind 4 always throws; the secondary constructor builds this kind with target as
            // data.
            4 -> throw NullPointerException()
            5 -> {
                val pending = data as a0.j0_2
                val keyMap = v.J_2(pending.a.size)
                val keyInfos = pending.a
                val count = keyInfos.size
                for (index in 0 until count) {
                    val keyInfo = keyInfos[index] as a0.Q_2
                    var value: Any = keyInfo
                    // Key infos with a non-null b are keyed on the pair of a and b; otherwise a
                    // alone is the key.
                    val key: Any = if (keyInfo.b != null) {
                        a0.P_2(keyInfo.a, keyInfo.b)
                    } else {
                        keyInfo.a
                    }
                    // A negative slot means the key is absent; its complement is the insert position
                    val slot = keyMap.f(key)
                    val isNew = slot < 0
                    val previous = if (isNew) null else keyMap.c[slot]
                    // Duplicates collect into one F_2: the second match wraps the stored entry and
                    // the new one in F_2(2), and later matches are appended, so three infos with
                    // one key end as a single F_2 of three.
                    if (previous != null) {
                        if (previous is v.F_2) {
                            previous.a(value)
                            value = previous
                        } else {
                            val list = v.F_2(2)
                            list.a(previous)
                            list.a(value)
                            value = list
                        }
                    }
                    if (isNew) {
                        // For example, a slot of -3 inserts the key and value at index 2.
                        val insertAt = slot.inv()
                        keyMap.b[insertAt] = key
                        keyMap.c[insertAt] = value
                    } else {
                        keyMap.c[slot] = value
                    }
                }
                return c0.a_2(keyMap)
            }

            6 -> {
                val recomposer = data as a0.w0_2
                var toResume: R9.j? = null
                // u() is read and the shutdown check made while recomposer.b is held; a state at
                // or below ShuttingDown throws before anything is resumed.
                synchronized(recomposer.b) {
                    toResume = recomposer.u()
                    if ((recomposer.t.getValue() as a0.q0_2).compareTo(a0.q0_2.ShuttingDown) <= 0) {
                        throw R9.E_2.a("Recomposer shutdown; frame clock awaiter will never resume",
                                recomposer.d)
                    }
                }
                // The continuation is resumed only after the lock on recomposer.b has been
                // released.
                if (toResume != null) {
                    (toResume as R9.l_2).resumeWith(Result.success(Unit))
                }
                return Unit
            }

            7 -> return ((data as c3.k).b as View).getContext().getSystemService("input_method") as InputMethodManager
            8 -> return BaseInputConnection((data as b1.B_2).a, false)
            9 -> {
                val callback: c.s_2 = data as d.d_2
                // a is set to true before the optional c callback runs, so that callback already
                // sees the new value.
                callback.a = true
                val onEnabledChanged = callback.c
                if (onEnabledChanged != null) {
                    (onEnabledChanged as Function0<*>).invoke()
                }
                return Unit
            }

            10 -> {
                val operation = data as U2.s_2
                val database = operation.g
                // The cancel task is built and handed to database.v before U2.j.b is called with
                // f, g and i.
                val cancelTask = Ag.m_2(database, "active_parking_transaction_work_name", operation, 9)
                database.v(kd.c_2(10, cancelTask))
                U2.j.b(operation.f, operation.g, operation.i)
                return Unit
            }

            11 -> {
                // Throws NullPointerException when e is null, and ClassCastException if any
                // certificate is not an X509Certificate.
                val handshake = (data as de.m_2).e!!
                val certificates = handshake.a() as Iterable<*>
                return certificates.map { it as X509Certificate }
            }
            12 -> return (data as e4.d_2).a.getSystemService("jobscheduler") as JobScheduler
            13 -> {
                val owner = data as g1.b_2
                var result: Any? = null
                // Returns null when the packed size equals this fixed constant or when s0.e_2.e
                // reports true for it; otherwise owner.a.b maps the size.
                if ((owner.c.getValue() as s0.e_2).a != 9205357640488583168L) {
                    val sizeState = owner.c
                    if (!s0.e_2.e((sizeState.getValue() as s0.e_2).a)) {
                        val size = (sizeState.getValue() as s0.e_2).a
                        result = owner.a.b(size)
                    }
                }
                return result
            }
            14 -> return ("Unexpected end of input: yet to parse " + (data as ga.i_2).b())
            15 -> return R.i_2.n(StringBuilder("Unexpected end of input: yet to parse '"), (data as ga.s_2).a, '\'')
            16 -> return (data as L0.h_2).invoke()
            17 -> {
                val params = data as L0.c0_2
                val engine = params.c as io.sentry.android.replay.video.a_2
                val config = params.b as l2_2
                val mimeType = engine.f
                var bitRate = engine.e
                try {
                    val videoCapabilities = (params.e as MediaCodec)
                            .getCodecInfo()
                            .getCapabilitiesForType(mimeType)
                            .getVideoCapabilities()
                    // An out-of-range bit rate is clamped; for example, 5000000 against a range of
                    // 100000 to 2000000 becomes 2000000.
                    if (!videoCapabilities.getBitrateRange().contains(bitRate)) {
                        config.getLogger().e(R1_2.DEBUG,
                                "Encoder doesn't support the provided bitRate: " + bitRate + ", the value will be clamped to the closest one")
                        bitRate = (videoCapabilities.getBitrateRange().clamp(bitRate) as Number).toInt()
                    }
                } catch (ignore: Throwable) {
                    // Any failure reading codec info is logged, and the original engine.e bit rate
                    // is kept.
                    config.getLogger().o(R1_2.DEBUG, "Could not retrieve MediaCodec info", ignore)
                }
                val format = MediaFormat.createVideoFormat(mimeType, engine.b, engine.c)
                format.setInteger("color-format", 2130708361)
                format.setInteger("bitrate", bitRate)
                format.setFloat("frame-rate", engine.d)
                // The i-frame interval key is measured in seconds, so a key frame is requested
                // every 6 seconds.
                format.setInteger("i-frame-interval", 6)
                return format
            }

            18 -> return (data as io.sentry.android.sqlite.c_2).a.getCount()
            19 -> {
                val entry = data as j0.a_2
                val value = entry.a
                val function = entry.d
                // Rejects an entry whose d is null before value.e is called.
                if (function == null) {
                    throw IllegalArgumentException("Value should be initialized")
                } else {
                    return value.e(entry, (function))
                }
            }

            20 -> {
                // The whole pass repeats as long as k0.w_2.a returns true for data after it.
                do {
                    val impl = data as k0.w_2
                    synchronized(impl.g) {
                        // c guards against re-entry: synchronized is reentrant, so a nested call
                        // from a value.a callback on this thread sees c set and skips the body.
                        if (!impl.c) {
                            impl.c = true
                            try {
                                val pending = impl.f
                                val values = pending.a
                                val valuesSize = pending.c
                                var valuesIndex = 0
                                while (valuesIndex < valuesSize) {
                                    val value = values[valuesIndex] as k0.v_2
                                    val changedScopes = value.g
                                    val scopes = changedScopes.b
                                    val metadata = changedScopes.a
                                    // Each metadata long covers eight slots, and the last long is
                                    // not scanned as a group; with three longs, groups 0 and 1 are
                                    // read, and fewer than two longs skip the scan.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slot = metadata[group]
                                            // Groups whose eight slots are all free are skipped
                                            if ((((slot.inv() shl 7) and slot) and -9187201950435737472L) != -9187201950435737472L) {
                                                // Gives 8 for groups before lastGroup and 7 for
                                                // lastGroup itself: with lastGroup 2, group 0 gives
                                                // 8 and group 2 gives 7.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (bitIndex in 0 until slotCount) {
                                                    // A low byte below 128 marks a used slot; its object
                                                    // sits at group times eight plus bitIndex, such as
                                                    // index 11 for group 1, bit 3.
                                                    if ((slot and 255L) < 128L) {
                                                        val obj = scopes[(group shl 3) + bitIndex]
                                                        value.a.invoke(obj)
                                                    }
                                                    slot = slot shr 8
                                                }
                                                // Only lastGroup gives fewer than eight slots, so
                                                // this ends the scan there.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // changedScopes.b() runs after each entry, even when no group
                                    // was scanned.
                                    changedScopes.b()
                                    valuesIndex++
                                }
                            } finally {
                                // c is reset even when a callback throws, so later calls are not
                                // locked out.
                                impl.c = false
                            }
                        }
                    }
                } while (k0.w_2.a(data as k0.w_2))
                return Unit
            }

            21 -> {
                val storageHelper = data as l4.a_2
                val source = storageHelper.a
                val stringArray = source.u(source.c)
                var rawSerialized: String? = null
                if (stringArray != null)
                    rawSerialized = String(stringArray, Charsets.UTF_8)
                val serialized = rawSerialized
                // A missing or empty byte array skips parsing but still reaches c.E() below.
                if (serialized != null && serialized.isNotEmpty()) {
                    synchronized(storageHelper.b) {
                        try {
                            y5.c_2.l(serialized, storageHelper.b)
                        } catch (e: JSONException) {
                            // On malformed JSON, storageHelper.c() runs and the error is logged;
                            // the exception does not escape.
                            storageHelper.c()
                            f4.b_2.g("Preferences", "deserializeAndFillMap(): Failed to deserialize a String due to " + e.message + "!")
                        }
                    }
                }
                storageHelper.c.E()
                return Unit
            }

            22 -> return m4.A_2(data as m4.c_2)
            23 -> {
                val params = data as n1.s_2
                var coordinates = n1.s_2.i(params)
                if (coordinates == null || !coordinates.K())
                    coordinates = null
                // True only when coordinates exist, K() reports true for them, and the popup
                // content size is known.
                return coordinates != null && params.getPopupContentSize_bOM6tXw() != null
            }

            24 -> {
                data as p2.E_2
                return p2.F_2()
            }

            25 -> return p2.v_2((data as String))
            26 -> return i.a_2.d(data as Context)
            27 -> {
                val transactionTrace: MutableMap<String, s7.a_2> = HashMap()
                val transactionEvent = data as q7.c_2
                // id and type are always set; source is added only when a is non-null, so a null a
                // leaves a two-entry map.
                val traceId: s7.a_2 = s7.a_2("id", transactionEvent.b())
                transactionTrace.put("id", traceId)

                var spanId: s7.a_2 = s7.a_2("type", transactionEvent.c())
                transactionTrace.put("type", spanId)

                var traceData = (transactionEvent.a)
                if (traceData != null) {
                    spanId = s7.a_2("source", (traceData))

                    transactionTrace.put("source", spanId)
                }
                return transactionTrace as Map<String, s7.a_2>
            }

            28 -> {
                (data as r0.t_2).J0()
                return Unit
            }

            else -> {
                // Handles every kind without its own branch, negative ones included.
                val paging = (data as r2.H_2).b.b as A1.d_2
                val listeners = (paging.c as r2.o_2).b()
                // Yields the first listener entry only if it is an r2.J_2 whose a is REFRESH; an
                // empty list or any other entry gives null.
                val combinedLoadStates = listeners.firstOrNull() as r2.M_2?
                return if (combinedLoadStates != null && combinedLoadStates is r2.J_2 && combinedLoadStates.a == r2.F_2.REFRESH) {
                    combinedLoadStates
                } else {
                    null
                }
            }
        }
    }
}
