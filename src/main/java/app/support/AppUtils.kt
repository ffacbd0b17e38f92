/*
 * Collects stateless helpers that the rest of the app calls directly, with no fields shared
 * between calls apart from two zero constants. The helpers cover argument and state checks, column
 * lookup on a SQL statement, and focus-search geometry on rectangles. They also split query
 * strings, build a TLS handshake from a session, parse HTTP status lines and read a token's
 * expiry, and convert stored integers to and from policy and state codes. Several helpers work in
 * pairs that must change together: serialize with deserializeNetworkRequest, serializeTriggers
 * with deserializeTriggers, and parseQueryParams with parseQueryPair and the two trim helpers. The
 * rest adjust text-selection anchors, fill accessibility collection info, tint input-layout icons,
 * and draw the Compose rows, headers and screens for parking and tariff views.
 */
package app.support

import accessibility.NodeInfoWrapper
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import m0.compose
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import auth.TokenPayload
import buttons.PrimaryActionButtonLabel
import com.bumptech.glide.g
import com.bumptech.glide.l
import com.bumptech.glide.z
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import enumcheck.EnumValueChecks
import enumname.NetworkTypeNames
import enumorder.EnumOrdinals
import errors.Failures
import evcharging.EvConnectorSummary
import events.StoredEvent
import geometry.PackedOffset
import graphics.ColorPalette
import immutables.ImmutableLists
import input.CurrentLineProvider
import input.DragState
import io.sentry.config.a_2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.ProtocolException
import java.security.cert.Certificate
import java.time.Clock
import java.time.LocalDate
import java.util.Base64
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import json.JsonFactory
import jsonadapter.JsonValueAdapter
import kotlin.math.abs
import layout.Axis
import material.ParkingActionsList
import network.NetworkRequestHolder
import networkutil.NetworkRequests
import params.BaseConnectionParams
import params.ConnectionParams
import parking.ParkingTutorialStep
import parking.ParkingUiState
import parkingui.ParkingTransactionContent
import parsing.ParseError
import parsing.ParseErrorOrder
import parsing.ParseErrorText
import parsing.ParseFailure
import parsing.ParseOutput
import parsing.ParseStep
import parsing.Parser
import parsing.ParserState
import parsing.TrailingInputMessage
import platform.ContentTrigger
import platform.KeyCodes
import query.EmptyQueryParameters
import query.QueryParameters
import query.QueryParametersBuilder
import re.notifica.inbox.internal.NotificareInboxImpl
import re.notifica.models.NotificareEvent
import rowparts.SubtitleHeader
import rowtext.SubtitleBody
import schedule.DaySlot
import selection.BoundaryFinder
import selection.CrossStatus
import selection.SelectableInfo
import selection.SelectionAnchor
import selection.SelectionSpan
import selection.SnappedAnchorProvider
import selectionlayout.SelectionLayoutInfo
import semantics.CollectionInfo
import semantics.SemanticKeys
import semantics.SemanticNode
import setup.JsonSetup
import snapshot.Snapshot
import status.ResponseStatus
import tariff.InfoIcon
import tariff.TariffSectionBody
import tariff.TariffSectionHeader
import text.TextLayout
import app.theme.AppColors
import theme.AppTypography
import time.Timestamp
import tls.CipherSuiteSpec
import tls.HttpProtocol
import tls.SessionHandshake
import tlsutil.TlsVersions
import transactions.ActiveTransaction
import tutorial.TutorialOverlay
import ui.ExpandableSection
import ui.rememberScrollPosition
import ui.verticalScrolling
import validation.ArgumentChecks
import zoneui.FeedbackPrompt
import zoneui.ZoneSummary

object AppUtils {
    /**
     * Compile-time zero, inlined at every use site; ZERO_INT_B holds the same value.
     */
    const val ZERO_INT_A: Int = 0

    const val ZERO_INT_B: Int = 0

    /**
     * Checks that the given [value] is not negative (>= 0 is accepted).
     */
    fun requireNonNegative(
        value: Int,
    ) {
        // Zero passes and only negatives fail; the exception carries no message, so the stack
        // trace is the only clue to which argument failed.
        if (value < 0) throw IllegalArgumentException()
    }

    /**
     * Null check operations
     */
    fun requireNonNull(
        value: Any?,
        message: String,
    ) {
        // Only null fails, and [message] is used only then, as the exception's message.
        if (value == null) throw NullPointerException(message)
    }

    /**
     * Returns the index of the column named [columnName] in the column
     * names of the statement [c], or -1 if not found.
     *
     * Tries an exact match first, then a backtick-quoted match.
     */
    fun findColumnIndex(
        c: SqlStatementAlias,
        columnName: String,
    ): Int {
        // Exact spelling first, so a plain column name resolves without any quoting; the
        // comparison in indexOfColumn is case-sensitive.
        var columnIndex: Int = indexOfColumn(c, columnName)
        if (columnIndex >= 0) return columnIndex

        // Second try wraps the name in backticks, e.g. name `id` is looked up as the literal text
        // with backticks around it, for statements whose reported column names keep that quoting.
        columnIndex = indexOfColumn(c, "`$columnName`")
        if (columnIndex >= 0) return columnIndex

        // -1 is the not-found value shared with indexOfColumn, and findColumnIndexOrThrow turns it
        // into an exception.
        return -1
    }

    /**
     * Scans all column names in [c] and returns the index
     * of the first column whose name equals [name], or -1 if not found.
     */
    fun indexOfColumn(
        c: SqlStatementAlias,
        name: String,
    ): Int {
        // The count is read once and the scan is linear, so the first match wins: a name that
        // appears twice resolves to its lower index, e.g. columns [a, b, a] and name a give 0.
        val count: Int = c.getColumnCount()
        for (index: Int in 0..<count) {
            if (name == c.getColumnName(index)) {
                return index
            }
        }
        return -1
    }

    /**
     * Maps an integer scale type value to an [ImageView.ScaleType].
     */
    fun toScaleType(value: Int): ImageView.ScaleType {
        // Codes map through this table; 4 and any value outside 0..6, negatives included, fall to
        // CENTER, e.g. 4 gives CENTER and 7 gives CENTER.
        return when (value) {
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE

            else -> ImageView.ScaleType.CENTER
        }
    }

    /**
     * Creates a snapshot holding a bitmap of the size of [bounds], filled with a solid colour.
     */
    fun createSnapshotBitmap(
        bounds: Rect,
        aid: Long,
    ): Snapshot {
        // Only the size of [bounds] is used, not its position; Bitmap.createBitmap throws
        // IllegalArgumentException when the width or height is zero or negative, so an empty Rect
        // fails here.
        val bitmap: Bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
        val premiumDarkEcoColor: Int = -8616297
        // eraseColor overwrites every pixel with the fixed ARGB value above, so the snapshot is
        // one flat colour.
        bitmap.eraseColor(premiumDarkEcoColor)
        // [aid] goes straight into the Snapshot beside the filled bitmap, with no checks.
        return Snapshot(aid, bitmap)
    }

    /**
     * Returns the x of the packed offset for a horizontal axis, else its y.
     */
    fun getMainAxisPosition(state: DragState): Float =
        if (state.config().orientation == Axis.Horizontal) {
            // offset() packs two Float bit patterns into one Long, x in the high 32 bits and y in
            // the low 32; shifting right by 32 and toInt yields x's raw bits, and Float.fromBits
            // reinterprets them rather than converting the integer value.
            Float.fromBits((state.offset() shr 32).toInt())
        } else {
            // Masking with 0xffffffff keeps the low word, the y bits; any orientation other than
            // Horizontal reads y.
            Float.fromBits((state.offset() and 0xffffffffL).toInt())
        }

    /**
     * The delta is negated when the state is reversed and then tested against > 0, so zero and NaN
     * both give true. Example: reversed with delta 5 tests -5 and returns true; not reversed with
     * delta 5 returns false.
     */
    fun isDeltaNotPositive(
        state: DragState,
        delta: Float,
    ): Boolean = !((if (state.isReversed()) -delta else delta) > 0.0f)

    /**
     * Reads the expiration of the payload (second part) of the given token.
     * Falls back to the current time when there is no token or no expiration.
     */
    /** The expiry of the token [jwt]; see [parseTokenTimestamp]. */
    fun parseTimestamp(jwt: String?): Timestamp = parseTokenTimestamp(jwt)

    /**
     * Splits on '.', decodes the second segment with the basic Base64 decoder, parses it as JSON
     * into TokenPayload, and reads expiration as epoch seconds. A token without a second segment
     * makes parts[1] throw IndexOutOfBoundsException, and characters outside the basic Base64
     * alphabet make decode throw IllegalArgumentException; neither is caught here.
     */
    fun parseTokenTimestamp(jwt: String?): Timestamp {
        if (jwt == null) {
            // A null token gives the current instant from the UTC system clock, i.e. a timestamp
            // of now rather than an error.
            return Timestamp(Clock.systemUTC().instant())
        }

        val parts: List<String> = jwt.split(".")
        val payload: String = String(Base64.getDecoder().decode(parts[1]), Charsets.UTF_8)
        val idToken: TokenPayload =
            JsonFactory.create(JsonSetup(14)).decode(payload, TokenPayload.serializer()) as TokenPayload
        val expiration: Long? = idToken.expiration

        // Example: expiration 100 gives a Timestamp 100 seconds after the epoch with 0
        // nanoseconds; a payload without expiration falls back to now, like a null token.
        return if (expiration != null) {
            Timestamp.fromEpochSeconds(expiration, 0L)
        } else {
            Timestamp(Clock.systemUTC().instant())
        }
    }

    /**
     * Serializes the request of [requestCompat] into a ByteArray.
     *
     * Transports and capabilities are stored as counted int lists.
     */
    fun serialize(requestCompat: NetworkRequestHolder): ByteArray {
        // Below API 28 nothing is written and an empty array is returned;
        // deserializeNetworkRequest reads an empty array back as a holder with no request, so the
        // round trip stays consistent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return ByteArray(0)

        // A holder without a request also yields an empty array, which is the same encoding as the
        // API-level case above.
        val network: NetworkRequest = requestCompat.request ?: return ByteArray(0)

        // Written layout is an int transport count, that many transport ints, an int capability
        // count, then that many capability ints. deserializeNetworkRequest reads them in exactly
        // this order, so any change here must be mirrored there. Example: one transport t and two
        // capabilities c1 and c2 write 1, t, 2, c1, c2 after the object stream header.
        return ByteArrayOutputStream().use {
            ObjectOutputStream(it).use { out ->
                // Below API 31 the flags can only be probed one by one.
                val transports: IntArray =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // From API 31 the request reports its full transport array in one call.
                        network.transportTypes
                    } else {
                        // Fallback probes each code in this fixed list with hasTransport and keeps
                        // the matches in list order, so on older APIs the stored order follows
                        // this list rather than the platform's.
                        intArrayOf(2, 0, 3, 6, 9, 8, 4, 1, 5)
                            .filter { network.hasTransport(it) }
                            .toIntArray()
                    }

                val caps: IntArray =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // From API 31 the capability array is read directly, like the transports.
                        network.capabilities
                    } else {
                        // Fallback probes each listed code with hasCapability; any capability not
                        // in this list is never written on older APIs.
                        intArrayOf(
                            17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35, 34, 8,
                            1, 25, 14, 16, 6, 9,
                        ).filter { network.hasCapability(it) }.toIntArray()
                    }

                // Each count comes before its items so the reader can size its arrays before
                // reading the values.
                out.writeInt(transports.size)
                transports.forEach(out::writeInt)
                out.writeInt(caps.size)
                caps.forEach(out::writeInt)
            }
            // The bytes are taken after the inner use block has closed the ObjectOutputStream,
            // which flushes its buffered block data; reading them earlier could miss the last
            // ints.
            it.toByteArray()
        }
    }

    /**
     * Reads a request written by [serialize]; an empty holder when there is nothing to read.
     */
    fun deserializeNetworkRequest(bytes: ByteArray): NetworkRequestHolder {
        // Both the API check and a non-empty array are required. Truncated or foreign bytes make
        // ObjectInputStream or readInt throw an IOException such as EOFException, which is not
        // caught here and reaches the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && bytes.isNotEmpty()) {
            // The nested use blocks close both streams even when a read throws.
            return ByteArrayInputStream(bytes).use { stream ->
                ObjectInputStream(stream).use { input ->
                    val transports: IntArray = IntArray(input.readInt()) { input.readInt() }
                    // IntArray(n) { readInt() } reads n ints in index order; a negative count read
                    // from the stream makes IntArray throw NegativeArraySizeException.
                    val capabilities: IntArray = IntArray(input.readInt()) { input.readInt() }
                    // Capabilities are passed before transports, the reverse of the order in which
                    // they sit in the stream.
                    NetworkRequests.build(capabilities, transports)
                }
            }
        }
        return NetworkRequestHolder(null)
    }

    /**
     * Splits [encodedQuery] on '&' into parameters, without decoding them.
     */
    fun parseQueryParams(encodedQuery: String): QueryParameters {
        // If empty, return an immutable empty view.
        if (encodedQuery.lastIndex < 0) return EmptyQueryParameters

        // One builder collects every pair, and build() at the end produces the result.
        val result: QueryParametersBuilder = QueryParametersBuilder(3)
        // pos is where the current pair starts, equalsFrom is the index of that pair's first '='
        // or -1, and count is how many pairs have been emitted.
        var pos: Int = 0
        var equalsFrom: Int = -1
        var count: Int = 0

        // One pass over the string: each '&' closes the pair running from pos up to it. Example:
        // x=1&y emits (x, 1) at index 3, and y is emitted after the loop as a key with no values.
        for (index: Int in 0..encodedQuery.lastIndex) {
            // At most 1000 pairs are read.
            if (count == 1000) {
                // Once 1000 pairs have been emitted the scan stops, and everything after that
                // point, including the tail after the last '&', is dropped.
                break
            }

            // Characters are compared raw: nothing is percent-decoded, so %26 stays inside a value
            // and does not split it.
            val char: Char = encodedQuery.get(index)
            if (char == '&') {
                parseQueryPair(
                    result = result,
                    encodedQuery = encodedQuery,
                    pos = pos,
                    equalsStart = equalsFrom,
                    end = index,
                )
                // The next pair starts just after the '&', and its '=' search is reset.
                pos = index + 1
                equalsFrom = -1
                count++
            } else if (char == '=' && equalsFrom == -1) {
                // Only the first '=' of a pair is recorded, so a=b=c gives key a and value b=c.
                equalsFrom = index
            }
        }

        // Add a pair for the last query string
        if (count != 1000) {
            // The segment after the last '&', or the whole string when there is none, is emitted
            // here. A string that ends in '&' leaves a blank segment, which parseQueryPair
            // discards.
            parseQueryPair(
                result = result,
                encodedQuery = encodedQuery,
                pos = pos,
                equalsStart = equalsFrom,
                end = encodedQuery.length,
            )
        }

        // Pairs appear in the builder in the order they occur in the string; a repeated key is
        // appended again, not replaced.
        return result.build()
    }

    /**
     * Extracts [key, value] from the pair separated by '=' and adds them to the [result].
     * A pair without '=' is added as a key without values.
     */
    fun parseQueryPair(
        result: QueryParametersBuilder,
        encodedQuery: String,
        pos: Int,
        equalsStart: Int,
        end: Int,
    ) {
        // Without '=' the trimmed segment becomes a key with an empty value list; blank segments,
        // such as the one between '&&', add nothing.
        if (equalsStart == -1) {
            val keyStart: Int = trimStartIndex(pos, end, encodedQuery)
            val keyEnd: Int = trimEndIndex(keyStart, end, encodedQuery)
            // keyEnd > keyStart holds only when at least one non-whitespace character remains
            // after trimming.
            if (keyEnd > keyStart) {
                val key: String = encodedQuery.substring(keyStart, keyEnd)
                result.appendAll(key, emptyList())
            }
            return
        }

        // With '=' the key is the trimmed text before it, and a blank key drops the whole pair
        // even when a value follows, e.g. ' =v' adds nothing.
        val keyStart: Int = trimStartIndex(pos, equalsStart, encodedQuery)
        val keyEnd: Int = trimEndIndex(keyStart, equalsStart, encodedQuery)
        if (keyEnd > keyStart) {
            val key: String = encodedQuery.substring(keyStart, keyEnd)
            // The value is trimmed on both sides and may be empty, so k= appends k with an empty
            // value rather than no value.
            val valueStart: Int = trimStartIndex(equalsStart + 1, end, encodedQuery)
            val value: String = encodedQuery.substring(valueStart, trimEndIndex(valueStart, end, encodedQuery))
            result.append(key, value)
        }
    }

    /**
     * Moves [end] back over trailing whitespace, not past [start].
     */
    fun trimEndIndex(
        start: Int,
        end: Int,
        text: String,
    ): Int {
        // The result always lies in [start, end]. Example: text "ab  " with start 0 and end 4
        // gives 2.
        var index: Int = end
        // isWhitespace follows Unicode whitespace, so tabs and other space characters are trimmed
        // as well as ' '.
        while (index > start && text[index - 1].isWhitespace()) index--
        return index
    }

    /**
     * Moves [start] forward over leading whitespace, not past [end].
     */
    fun trimStartIndex(
        start: Int,
        end: Int,
        text: String,
    ): Int {
        // Mirror of trimEndIndex with the same bounds. Example: text "  ab" with start 0 and end 4
        // gives 2, and an all-whitespace range gives end.
        var index: Int = start
        while (index < end && text[index].isWhitespace()) index++
        return index
    }

    /**
     * Builds the handshake of the given TLS session.
     */
    @Throws(IOException::class)
    fun handshakeFromSession(session: SSLSession): SessionHandshake {
        // One empty list serves every case where the session reports no certificates.
        val emptyCertificates: List<Certificate> = emptyList()

        // A missing cipher suite is an IllegalStateException, whereas the null-cipher names below
        // raise IOException, so code catching only IOException sees the second case but not the
        // first.
        val cipherSuiteString: String =
            session.cipherSuite
                ?: throw IllegalStateException("cipherSuite == null")

        // These names mean no cipher was negotiated, so the session is refused before any lookup
        // is made.
        if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
            throw IOException("cipherSuite == $cipherSuiteString")
        }

        // The Java name is resolved to the app's cipher suite type; the name check above has
        // already run.
        val cipherSuite = CipherSuiteSpec.forJavaName(cipherSuiteString)

        val protocolString: String =
            session.protocol
                ?: throw IllegalStateException("tlsVersion == null")

        // A protocol of "NONE" is refused in the same way as the null cipher suites, with an
        // IOException.
        if ("NONE" == protocolString) {
            throw IOException("tlsVersion == NONE")
        }

        val tlsVersion = TlsVersions.forJavaName(protocolString)

        var peerCertificateList: List<Certificate>
        // getPeerCertificates throws SSLPeerUnverifiedException when the peer was not verified;
        // here that becomes an empty list rather than a failed handshake.
        try {
            val peerCertificates: Array<Certificate>? = session.peerCertificates
            peerCertificateList =
                if (peerCertificates != null) {
                    ImmutableLists.of(*peerCertificates)
                } else {
                    emptyCertificates
                }
        } catch (_: SSLPeerUnverifiedException) {
            peerCertificateList = emptyCertificates
        }

        val localCertificates: Array<Certificate>? = session.localCertificates
        // Peer certificates are supplied through a lambda that returns the list already computed
        // above, so the session is not queried again.
        return SessionHandshake(
            tlsVersion,
            cipherSuite,
            if (localCertificates != null) ImmutableLists.of(*localCertificates) else emptyCertificates,
        ) { peerCertificateList }
    }

    /**
     * Returns the zero-based index for the given column name, or -1 if the column doesn't exist.
     */
    fun getColumnIndex(
        stmt: SqlStatementAlias,
        columnName: String,
    ): Int = findColumnIndex(stmt, columnName)

    /**
     * Returns the zero-based index for the given column name,
     * or throws [IllegalArgumentException] listing the available columns if it doesn't exist.
     */
    fun findColumnIndexOrThrow(
        statement: SqlStatementAlias,
        columnName: String,
    ): Int {
        // Same lookup as getColumnIndex, exact name then backtick-quoted, so both functions find
        // the same columns.
        val columnIndex: Int = findColumnIndex(statement, columnName)
        if (columnIndex >= 0) return columnIndex

        // The message names every column the statement reports, joined by joinToString's default
        // ", ". Example: columns id and name, when asked for age, give Column 'age' does not
        // exist. Available columns: [id, name].
        val names: String = List(statement.getColumnCount()) { statement.getColumnName(it) }.joinToString()
        throw IllegalArgumentException("Column '$columnName' does not exist. Available columns: [$names]")
    }

    /**
     * Reads the event's key code and returns KeyCodes.toKey of it as a Long.
     */
    fun toKeyCode(event: KeyEvent): Long {
        val keyCode: Int = event.getKeyCode()
        return KeyCodes.toKey(keyCode)
    }

    /**
     * Obtient le timeout de socket en millisecondes des paramètres spécifiés.
     *
     * http.socket.timeout
     * @return le délai d'attente du socket.
     */
    fun getSocketTimeout(params: ConnectionParams): Int {
        // Rejects null params, then casts to BaseConnectionParams and reads the integer under
        // http.socket.timeout; any other ConnectionParams implementation makes the cast throw
        // ClassCastException.
        ArgumentChecks.requireNonNullValue(params, "HTTP parameters")
        return (params as BaseConnectionParams).getInt(0, "http.socket.timeout")
    }

    /**
     * Same pattern as getSocketTimeout for the http.connection.stalecheck flag: a null check, then
     * a cast to BaseConnectionParams, then a read with true passed alongside the key.
     */
    fun isStaleCheckingEnabled(params: ConnectionParams): Boolean {
        ArgumentChecks.requireNonNullValue(params, "HTTP parameters")
        return (params as BaseConnectionParams).getBoolean("http.connection.stalecheck", true)
    }

    /**
     * Returns the 7 days of the week starting with today, using the slot of [slots]
     * for a day when there is one and an empty slot otherwise.
     */
    fun buildWeekdayList(slots: List<DaySlot>?): ArrayList<DaySlot> {
        // DayOfWeek.value runs from 1 for Monday to 7 for Sunday, so subtracting 1 gives Monday 0
        // to Sunday 6, the numbering compared with DaySlot.dayOfWeek; today comes from the system
        // default time zone.
        var dayValue: Int =
            LocalDate
                .now()
                .dayOfWeek.value
                .minus(1)
        val weekdays: ArrayList<DaySlot> = ArrayList<DaySlot>()
        // Seven steps starting today and wrapping with % 7; example: a Thursday start, 3, visits
        // 3, 4, 5, 6, 0, 1, 2.
        repeat(7) {
            // The first slot matching the day wins and later duplicates for that day are ignored;
            // a null list makes every day a placeholder.
            val existing: DaySlot? = slots?.firstOrNull { it.dayOfWeek == dayValue }
            val slot: DaySlot =
                if (existing != null) {
                    existing
                } else {
                    // The placeholder carries only the day number, with false and nulls for its
                    // other fields.
                    DaySlot(
                        null,
                        dayValue,
                        false,
                        null,
                    )
                }
            weekdays.add(slot)
            // % 7 keeps dayValue in 0..6, so Sunday (6) is followed by Monday (0).
            dayValue = (dayValue + 1) % 7
        }
        return weekdays
    }

    /**
     * Maps [KeyEvent.ACTION_DOWN] to 2, [KeyEvent.ACTION_UP] to 1 and anything else to 0.
     */
    fun keyActionType(event: KeyEvent): Int {
        // Any action other than down or up, such as ACTION_MULTIPLE, maps to 0.
        val keyActionType: Int
        when (event.getAction()) {
            KeyEvent.ACTION_DOWN -> keyActionType = 2
            KeyEvent.ACTION_UP -> keyActionType = 1
            else -> keyActionType = 0
        }
        return keyActionType
    }

    /**
     * Returns the singleton object itself; no instance is created.
     */
    fun getNotificareInbox(): NotificareInboxImpl = NotificareInboxImpl

    /**
     * Converts a stored value to a backoff policy value.
     */
    fun toBackoffPolicy(policy: Int): Int =
        when (policy) {
            // Stored 0 and 1 map to 1 and 2; any other value throws IllegalArgumentException that
            // names the value.
            0 -> 1
            1 -> 2
            else -> throw IllegalArgumentException("Could not convert " + policy + " to BackoffPolicy")
        }

    /**
     * Stored codes 0..4 map to 1..5, each shifted up by one.
     */
    fun toNetworkType(networkTypeInt: Int): Int =
        when (networkTypeInt) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            // Stored 5 maps to 6 only on API 30 or newer; on older APIs it throws like an unknown
            // value.
            5 -> if (Build.VERSION.SDK_INT >= 30) 6 else throw IllegalArgumentException("Could not convert " + networkTypeInt + " to NetworkType")
            else -> throw IllegalArgumentException("Could not convert " + networkTypeInt + " to NetworkType")
        }

    /**
     * Same shift-by-one scheme as toBackoffPolicy: 0 becomes 1, 1 becomes 2, and anything else
     * throws.
     */
    fun toOutOfQuotaPolicy(policy: Int): Int =
        when (policy) {
            0 -> 1
            1 -> 2
            else -> throw IllegalArgumentException("Could not convert " + policy + " to OutOfQuotaPolicy")
        }

    /**
     * Stored 0..5 map to 1..6; negatives and values above 5 throw.
     */
    fun toWorkState(workStateInt: Int): Int =
        when (workStateInt) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            else -> throw IllegalArgumentException("Could not convert " + workStateInt + " to State")
        }

    /**
     * Reverse of toNetworkType: the value is checked first, then the ordinal returned by
     * EnumOrdinals.ordinalOf picks the stored int, with ordinals 0..4 stored as themselves.
     */
    fun networkTypeToInt(networkType: Int): Int {
        EnumValueChecks.requireValue(networkType, "networkType")
        return when (EnumOrdinals.ordinalOf(networkType)) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else ->
                if (Build.VERSION.SDK_INT >= 30 && networkType == 6) {
                    // Any other ordinal is stored as 5 only on API 30 or newer when the value
                    // equals 6, matching toNetworkType's 5-to-6 pair; otherwise the error names
                    // the value through NetworkTypeNames.
                    5
                } else {
                    throw IllegalArgumentException("Could not convert " + NetworkTypeNames.nameOf(networkType) + " to int")
                }
        }
    }

    /**
     * Reverse of toWorkState: after the value check, ordinals 0..5 are stored as themselves and
     * any other ordinal throws NoWhenBranchMatchedException.
     */
    fun workStateToInt(state: Int): Int {
        EnumValueChecks.requireValue(state, "state")
        return when (EnumOrdinals.ordinalOf(state)) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Throws IllegalStateException with the text "<name> is null", e.g. name config gives "config
     * is null".
     */
    fun requireStateNotNull(
        value: Any?,
        name: String,
    ) {
        if (value == null) throw IllegalStateException("$name is null")
    }

    /**
     * The message comes before the condition, and a false condition throws IllegalStateException;
     * the message string is built by the caller even when the check passes.
     */
    fun checkState(
        message: String,
        condition: Boolean,
    ) {
        if (!condition) throw IllegalStateException(message)
    }

    /**
     * Same argument order as checkState, but a false condition throws IllegalArgumentException.
     */
    fun checkArgument(
        message: String,
        condition: Boolean,
    ) {
        if (!condition) throw IllegalArgumentException(message)
    }

    /**
     * Returns whether [rect2] is a better focus candidate than [rect1] in [direction]
     * from [sourceRect].
     *
     * @param sourceRect The source, relative to which we're looking for other rects
     * @param rect2 The candidate rect.
     * @param rect1 The rect the candidate is compared against.
     */
    fun isCandidateInDirection(
        direction: Int,
        sourceRect: Rect,
        rect2: Rect,
        rect1: Rect,
    ): Boolean {
        // rect2 must overlap the source on the axis perpendicular to [direction] and rect1 must
        // not; if either test fails, rect2 does not win and the result is false.
        val candidateIsInRocket: Boolean = isOverlappingInDirection(direction, sourceRect, rect2)
        val inTargetDirection: Boolean = !isOverlappingInDirection(direction, sourceRect, rect1)
        if (!inTargetDirection || !candidateIsInRocket) {
            return false
        }

        val crossesOther: Boolean
        // crossesOther is true when rect1 is not wholly past the source's leading edge, e.g.
        // FOCUS_LEFT with source.left 100 and rect1.right 120 gives true, and rect2 wins at once.
        // An unknown direction throws here, although isOverlappingInDirection would already have
        // thrown.
        when (direction) {
            View.FOCUS_LEFT -> crossesOther = sourceRect.left < rect1.right
            View.FOCUS_UP -> crossesOther = sourceRect.top < rect1.bottom
            View.FOCUS_RIGHT -> crossesOther = sourceRect.right > rect1.left
            View.FOCUS_DOWN -> crossesOther = sourceRect.bottom > rect1.top
            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
        if (crossesOther) {
            return true
        }

        val beats: Boolean
        // For left and right, an overlapping rect2 always wins once the check above has passed;
        // only up and down compare distances.
        if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
            val gapInSameDirection: Int = getGapInDirection(direction, sourceRect, rect2)
            val gapInDifferentDirection: Int

            when (direction) {
                View.FOCUS_LEFT -> gapInDifferentDirection = sourceRect.left - rect1.left
                View.FOCUS_UP -> gapInDifferentDirection = sourceRect.top - rect1.top
                View.FOCUS_RIGHT -> gapInDifferentDirection = rect1.right - sourceRect.right
                else -> gapInDifferentDirection = rect1.bottom - sourceRect.bottom
            }
            // rect2 wins when its gap from the source is smaller than rect1's far-edge distance,
            // with that distance floored at 1. Example FOCUS_DOWN: source.bottom 100 and rect2.top
            // 110 give gap 10, rect1.bottom 150 gives 50, and 10 < 50 returns true.
            beats = gapInSameDirection < maxOf(1, gapInDifferentDirection)
        } else {
            beats = true
        }

        return beats
    }

    /**
     * Returns whether [destination] overlaps [sourceRect] on the axis perpendicular to [direction].
     *
     * @param sourceRect   The source, relative to which we're looking for other rects
     * @param destination The second rect, whose overlap with the source rect we're determining
     */
    fun isOverlappingInDirection(
        direction: Int,
        sourceRect: Rect,
        destination: Rect,
    ): Boolean {
        // Left and right test vertical overlap, up and down test horizontal overlap, and the
        // inclusive comparisons count touching edges as overlap. Example FOCUS_LEFT: source
        // spanning 0..10 and destination spanning 10..20 vertically gives true.
        when (direction) {
            View.FOCUS_LEFT ->
                return destination.bottom >= sourceRect.top && destination.top <= sourceRect.bottom
            View.FOCUS_UP, View.FOCUS_DOWN ->
                return destination.right >= sourceRect.left && destination.left <= sourceRect.right
            View.FOCUS_RIGHT ->
                return destination.bottom >= sourceRect.top && destination.top <= sourceRect.bottom
            else ->
                throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }

    /**
     * Returns whether [destination] lies in [direction] from [sourceRect].
     */
    fun isInDirection(
        direction: Int,
        sourceRect: Rect,
        destination: Rect,
    ): Boolean {
        // The destination must start beyond the source and also reach further in that direction.
        // Example FOCUS_RIGHT: source 0..10 and destination 5..20 give true, while destination
        // 0..20 gives false because neither source.left < dest.left nor source.right <= dest.left
        // holds.
        when (direction) {
            View.FOCUS_LEFT -> return (sourceRect.right > destination.right || sourceRect.left >= destination.right) &&
                    sourceRect.left > destination.left
            View.FOCUS_UP -> return (sourceRect.bottom > destination.bottom || sourceRect.top >= destination.bottom) &&
                    sourceRect.top > destination.top
            View.FOCUS_RIGHT -> return (sourceRect.left < destination.left || sourceRect.right <= destination.left) &&
                    sourceRect.right < destination.right
            View.FOCUS_DOWN -> return (sourceRect.top < destination.top || sourceRect.bottom <= destination.top) &&
                    sourceRect.bottom < destination.bottom
            else ->
                throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }

    /**
     * Calculates the distance between the centres of two rects on the axis perpendicular to [direction]
     */
    fun getCenterDistanceInDirection(
        direction: Int,
        sourceRect: Rect,
        destination: Rect,
    ): Int {
        // Centres use integer division of the size, so odd sizes round toward zero. Example
        // FOCUS_LEFT: source top 0, height 10, centre 5; destination top 20, height 5, centre 22;
        // result 17.
        when (direction) {
            View.FOCUS_LEFT ->
                return abs(
                    (sourceRect.top + sourceRect.height() / 2) -
                            (destination.top + destination.height() / 2),
                )
            View.FOCUS_UP ->
                return abs(
                    (sourceRect.left + sourceRect.width() / 2) -
                            (destination.left + destination.width() / 2),
                )
            View.FOCUS_RIGHT ->
                return abs(
                    (sourceRect.top + sourceRect.height() / 2) -
                            (destination.top + destination.height() / 2),
                )
            View.FOCUS_DOWN ->
                return abs(
                    (sourceRect.left + sourceRect.width() / 2) -
                            (destination.left + destination.width() / 2),
                )
            else ->
                throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }

    /**
     * Find the gap in the given direction between two rectangles.
     *
     *
     * Note: This does not check whether the rects actually intersect in the other direction, so
     * in some cases the gap reported here is not the actual distance between the rects.
     *
     * @param direction The direction in which to judge the gap, must be one of
     * [View.FOCUS_LEFT] or [View.FOCUS_RIGHT] or
     * [View.FOCUS_UP] or [View.FOCUS_DOWN].
     * @param rect2 The source rect
     * @param rect1 The other rect
     * @return the gap between the two rects in the given direction, at least 0
     */
    fun getGapInDirection(
        direction: Int,
        rect2: Rect,
        rect1: Rect,
    ): Int {
        // Subtracts the facing edges and clamps at 0, so overlapping rects report no gap. For left
        // and up rect2 supplies the first edge; for right and down rect1 does. Example FOCUS_LEFT:
        // rect2.left 50 with rect1.right 30 gives 20, and rect1.right 60 gives 0.
        val first: Int
        val second: Int

        when (direction) {
            View.FOCUS_LEFT -> {
                first = rect2.left
                second = rect1.right
            }
            View.FOCUS_UP -> {
                first = rect2.top
                second = rect1.bottom
            }
            View.FOCUS_RIGHT -> {
                first = rect1.left
                second = rect2.right
            }
            View.FOCUS_DOWN -> {
                first = rect1.top
                second = rect2.bottom
            }

            else -> {
                throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        return maxOf(0, first - second)
    }

    /**
     * Runs [grammar] and its follow-up parsers depth first over [input], starting from a copy
     * of [initialContainer]. Returns the first output that consumed the whole input, or throws
     * a [ParseFailure] describing the collected errors.
     */
    fun parseWithGrammar(
        grammar: Parser,
        input: String,
        initialContainer: ParseOutput,
    ): ParseOutput {
        // Errors from every abandoned branch are kept, but they are reported only if no branch
        // consumes the whole input.
        val errors: ArrayList<ParseError> = ArrayList()
        // Each pending state holds an output, a parser and a start position; popping from the end
        // of the list makes the search depth first.
        val stack: MutableList<ParserState> = mutableListOf(ParserState(initialContainer, grammar, 0))

        outer@ while (true) {
            val current: ParserState = stack.removeLastOrNull() ?: break
            // The output is copied when a state is popped, so sibling states pushed with the same
            // output object each start from the same contents, whatever earlier branches changed.
            val output: ParseOutput = current.output.copy() as ParseOutput
            val parser: Parser = current.parser
            val stepCount: Int = parser.steps.size
            var position: Int = current.position
            var index: Int = 0

            while (index < stepCount) {
                // A step returns either the new position as an Int, meaning success, or a
                // ParseError; any other result is treated as a broken step and throws
                // IllegalStateException.
                val result: Any? = (parser.steps[index] as ParseStep).consume(output, input, position)
                if (result is Int) {
                    position = result
                    index++
                    continue
                }
                if (result !is ParseError) {
                    throw IllegalStateException("Unexpected parse result: $result")
                }
                errors.add(result)
                // A failed step abandons only this branch; continue@outer pops the next pending
                // state and leaves the others untouched.
                continue@outer
            }

            val followedBy: List<*> = parser.followedBy
            if (followedBy.isEmpty()) {
                // A parser with no followers succeeds only when the whole input is consumed, and
                // the first such branch in depth-first order is returned, so earlier alternatives
                // take priority.
                if (position == input.length) {
                    return output
                }
                // Leftover input is recorded as an error at the position where this branch
                // stopped.
                errors.add(ParseError(position, TrailingInputMessage.INSTANCE))
                continue
            }

            // Followers are pushed in reverse so the first one is popped first. Example: followers
            // [A, B] push B and then A, so A is explored first.
            for (i: Int in followedBy.indices.reversed()) {
                stack.add(ParserState(output, followedBy[i] as Parser, position))
            }
        }

        // A single error skips the sort; several are ordered with ParseErrorOrder before
        // formatting.
        if (errors.size > 1) {
            errors.sortWith(ParseErrorOrder(0))
        }

        // One error gives "Position p: message"; several are joined with ", ", each formatted
        // through ParseErrorText.
        val message: String =
            if (errors.size == 1) {
                "Position ${errors[0].position}: ${errors[0].message.invoke()}"
            } else {
                val builder: StringBuilder = StringBuilder(errors.size * 33)
                errors.joinTo(builder, ", ", transform = ParseErrorText.INSTANCE)
                builder.toString()
            }
        throw ParseFailure(message)
    }

    /**
     * A vertically scrolling column shows the zone summary, the actions list, the options and a
     * feedback prompt, with fixed 16, 16, 16 and 24 dp spacers between them.
     */
    @Composable
    fun ParkingActionsSection(
        entries: List<Any?>,
        state: ParkingUiState,
        onOptionSelected: (Any?) -> Unit,
        onFeedbackClick: () -> Unit,
        onItemClick: (Any?) -> Unit,
        tutorialStep: ParkingTutorialStep?,
        updateTutorialState: (Any?) -> Unit,
        skipTutorial: () -> Unit,
        hasShownIndication: Boolean,
        onIndicationShown: () -> Unit,
    ) {
        // The scroll position is remembered, so it survives recomposition of this section.
        val scrollState = rememberScrollPosition()
        Column(modifier = verticalScrolling(Modifier.fillMaxWidth(), scrollState, true)) {
            // Label, sub-label and caption from the state feed the summary at the top and the
            // options block further down.
            ZoneSummary(state.label, state.subLabel, state.caption)
            Spacer(Modifier.height(16.dp))
            l(
                content = {
                    ParkingActionsList(
                        entries,
                        state,
                        onItemClick,
                        tutorialStep,
                        updateTutorialState,
                        skipTutorial,
                        onIndicationShown,
                        hasShownIndication,
                    )
                },
            )
            Spacer(Modifier.height(16.dp))
            g(state.options, state.label, state.subLabel, state.caption, onOptionSelected)
            Spacer(Modifier.height(16.dp))
            FeedbackPrompt(onClick = onFeedbackClick)
            Spacer(Modifier.height(24.dp))
        }
    }

    /**
     * Shows the parking transaction content; nothing is shown while there is no zone.
     * Vehicles already used by an active transaction are left out of the vehicle choice.
     */
    @Composable
    fun ParkingTransactionScreen(
        state: ParkingUiState?,
        activeParkingTransaction: List<ActiveTransaction>,
        onDismissVehiclePickerBottomSheet: () -> Unit,
        onVehicleSelected: (Any?) -> Unit,
        onNavigateToAddVehicle: () -> Unit,
        onDismissScheduledStopPickerBottomSheet: () -> Unit,
        onConfirmScheduledStopClick: (Any?, Any?) -> Unit,
        onRemoveScheduledStopClick: (Any?) -> Unit,
        onParkingTransactionEvent: (Any?) -> Unit,
        onParkingZonePricingDateSelected: (Any?) -> Unit,
        onFeedbackButtonClick: (Any?) -> Unit,
        onDismissStartParkingTransactionWarning: () -> Unit,
        onConfirmStartParkingTransactionWarning: (Any?, Any?) -> Unit,
        onCloseClick: () -> Unit,
        tutorialStep: ParkingTutorialStep?,
        updateParkingTutorialState: (Any?) -> Unit,
        skipParkingTutorial: () -> Unit,
        hasShownParkingEndTimeIndication: Boolean,
        setHasShownParkingEndTimeIndication: () -> Unit,
        isExpanded: Boolean,
    ) {
        // The context is read before the early return so it can be handed to the content lambda
        // below.
        val context = LocalContext.current
        // Nothing is drawn when the state or its zone is null; past this line zone is non-null.
        val zone = state?.zone ?: return
        val details = state.pricing?.details
        // Vehicles already attached to an active transaction; they are passed to the content as
        // is.
        val vehiclesInUse = activeParkingTransaction.map { it.vehicle }
        // The choice excludes every vehicle whose id matches one in use, and a null vehicle list
        // gives an empty choice. Example: ids [1, 2, 3] with 2 in use leave [1, 3].
        val availableVehicles =
            state.vehicles?.filter { item -> vehiclesInUse.none { it.id == item.id } } ?: emptyList()

        // The overlay gets an empty targets list, and its content lambda ignores its argument,
        // drawing the same content for every step.
        TutorialOverlay(
            step = tutorialStep,
            onStepChange = updateParkingTutorialState,
            onSkip = skipParkingTutorial,
            targets = emptyList(),
            content = { _ ->
                ParkingTransactionContent(
                    state,
                    vehiclesInUse,
                    onDismissVehiclePickerBottomSheet,
                    onVehicleSelected,
                    onNavigateToAddVehicle,
                    isExpanded,
                    onParkingZonePricingDateSelected,
                    onDismissStartParkingTransactionWarning,
                    onConfirmStartParkingTransactionWarning,
                    onDismissScheduledStopPickerBottomSheet,
                    onConfirmScheduledStopClick,
                    onRemoveScheduledStopClick,
                    zone,
                    details,
                    onCloseClick,
                    availableVehicles,
                    onFeedbackButtonClick,
                    context,
                    onParkingTransactionEvent,
                    tutorialStep,
                    updateParkingTutorialState,
                    skipParkingTutorial,
                    hasShownParkingEndTimeIndication,
                    setHasShownParkingEndTimeIndication,
                )
            },
        )
    }

    /**
     * Draws an icon, a 16 dp gap, then a text column that takes the remaining width through
     * weight(1f), so long titles shrink instead of pushing the row wider.
     */
    @Composable
    fun IconTitleRow(
        modifier: Modifier,
        icon: @Composable () -> Unit,
        title: String,
        subtitle: String?,
        expanded: Boolean = false,
        trailing: (@Composable () -> Unit)? = null,
    ) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            icon()
            Spacer(Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                // The title is limited to one line and cut with an ellipsis.
                Text(
                    title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.titleMedium.copy(color = AppColors.textPrimary),
                )
                // The subtitle area appears when there is a trailing slot or a subtitle; header
                // and body both receive trailing, and [expanded] sets the section's open state.
                if (trailing != null || subtitle != null) {
                    Spacer(Modifier.height(2.dp))
                    ExpandableSection(
                        { SubtitleHeader(trailing) },
                        { SubtitleBody(subtitle, trailing) },
                        expanded,
                    )
                }
            }
        }
    }

    /**
     * Draws a primary-coloured button with 24 dp corners, no elevation and 20 by 12 dp padding;
     * its label is fixed and only the click action varies.
     */
    @Composable
    fun PrimaryActionButton(onClick: () -> Unit) {
        Button(
            onClick = onClick,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
            contentPadding = PaddingValues(20.dp, 12.dp, 20.dp, 12.dp),
            content = { PrimaryActionButtonLabel() },
        )
    }

    /**
     * Parses an HTTP status line ("HTTP/1.x code message" or "ICY code message").
     */
    @Throws(ProtocolException::class)
    fun parseStatusLine(statusLine: String): ResponseStatus {
        // HTTP/1.0 is assumed, and also used for ICY lines, until the minor version digit says
        // otherwise.
        var protocol: HttpProtocol = HttpProtocol.HTTP_1_0
        val codeStart: Int
        // "HTTP/1." is seven characters, so index 7 holds the minor digit, index 8 must be a
        // space, and the code starts at index 9.
        if (statusLine.startsWith("HTTP/1.")) {
            codeStart = 9
            // The length check comes before indexing, so "HTTP/1.1" with nothing after it throws
            // ProtocolException rather than an index error.
            if (statusLine.length < 9 || statusLine[8] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // Subtracting '0' gives the digit's value; only 0 and 1 are accepted, e.g. "HTTP/1.2
            // 200 OK" throws.
            val httpMinorVersion: Int = statusLine[7] - '0'
            if (httpMinorVersion != 0) {
                if (httpMinorVersion != 1) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                protocol = HttpProtocol.HTTP_1_1
            }
        } else {
            if (!statusLine.startsWith("ICY ")) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // ICY lines begin with "ICY " (four characters), so their code starts at index 4.
            codeStart = 4
        }

        // The code is exactly three characters, and they must parse as an Int or ProtocolException
        // is thrown.
        val codeEnd: Int = codeStart + 3
        if (statusLine.length < codeEnd) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        val code: Int =
            try {
                statusLine.substring(codeStart, codeEnd).toInt()
            } catch (_: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

        val message: String
        // After the code, either the line ends and the message is empty, or a space must follow.
        // Example: "HTTP/1.1 404 Not Found" gives HTTP_1_1, 404, "Not Found", and "ICY 200" gives
        // HTTP_1_0, 200 and an empty message.
        if (statusLine.length > codeEnd) {
            if (statusLine[codeEnd] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // codeStart + 4 skips the three code characters and the separating space.
            message = statusLine.substring(codeStart + 4)
        } else {
            message = ""
        }
        return ResponseStatus(protocol, code, message)
    }

    /**
     * Draws a full-width header with 24 dp side padding: the text with 24 dp above and 8 dp below,
     * then a divider in the border colour.
     */
    @Composable
    fun SectionHeader(
        text: String,
        modifier: Modifier,
    ) {
        Column(modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
            Text(
                text,
                modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
                style = AppTypography.titleSmall.copy(color = AppColors.textPrimary),
            )
            HorizontalDivider(color = AppColors.border)
        }
    }

    /**
     * Icon and label are both optional; the 6 dp gap is added only after an icon, so a label-only
     * tag has no leading space.
     */
    @Composable
    fun TagLabel(
        selected: Boolean,
        label: String?,
        icon: (@Composable () -> Unit)?,
    ) {
        Row(
            modifier = z(Modifier, selected, RoundedCornerShape(4.dp), AppColors.border),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                icon()
                Spacer(Modifier.width(6.dp))
            }
            if (label != null) {
                Text(
                    label,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.labelSmall.copy(color = AppColors.textSecondary),
                )
            }
        }
    }

    /**
     * Tints the icon of [button] with the colour [list] has for the combined drawable state
     * of [layout] and [button].
     */
    fun refreshIconDrawableState(
        layout: TextInputLayout,
        button: CheckableImageButton,
        list: ColorStateList?,
    ) {
        val drawable = button.drawable
        // Acts only when the button has a drawable and the list is stateful; otherwise the current
        // drawable and its tint are left as they are.
        if (button.drawable != null && list != null && list.isStateful) {
            val drawableState: IntArray = layout.drawableState
            val buttonState: IntArray = button.drawableState
            val length: Int = drawableState.size
            // The merged state is the layout's states followed by the button's: copyOf pads the
            // array with zeros and arraycopy fills that tail. Example: layout [a, b] and button
            // [c] give [a, b, c].
            val mergedState: IntArray = drawableState.copyOf(drawableState.size + buttonState.size)
            System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
            // One colour is resolved for the merged state, falling back to the list's default
            // colour, then applied as a single-colour list, so later state changes on the drawable
            // do not change it until this runs again.
            val colorForState: Int = list.getColorForState(mergedState, list.defaultColor)
            // mutate() keeps the tint from spreading to other drawables that share the same
            // constant state.
            val mutated: Drawable = drawable.mutate()
            mutated.setTintList(ColorStateList.valueOf(colorForState))
            button.setImageDrawable(mutated)
        }
    }

    @Composable
    fun ExpandableHeader(
        expanded: Boolean,
        onToggle: () -> Unit,
        onInfoClick: () -> Unit,
        highlighted: Boolean,
    ) {
        // The arrow turns between 0 and 180 degrees over 300 ms each time [expanded] flips.
        val rotation by animateFloatAsState(if (expanded) 180.0f else 0.0f, tween(300), label = "")
        // The interaction source is remembered and the indication is null, so taps toggle the
        // section without a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier =
                z(Modifier, highlighted, RoundedCornerShape(8.dp), AppColors.border)
                    .clickable(interactionSource = interactionSource, indication = null, onClick = { onToggle() }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painterResource(2131230940),
                null,
                Modifier.rotate(rotation),
                ColorPalette.iconTint,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                a_2.L(currentComposer, 2131951806),
                style = AppTypography.labelLarge.copy(color = AppColors.accent),
            )
            Spacer(Modifier.width(8.dp))
            // The info button handles its own click, separate from the row's toggle click.
            InfoIconButton(onInfoClick)
        }
    }

    /**
     * Sets the node's own collection item info, and that of a selected item inside a selectable
     * group; its index counts the selectable siblings placed before it.
     */
    fun setCollectionItemInfo(
        infoWrapper: NodeInfoWrapper,
        node: SemanticNode,
    ) {
        val configuration: SemanticsConfiguration = node.config()
        // A node's own collection item info is set as it is, with its selected state.
        val ownItemInfo = configuration.getOrNull(SemanticKeys.collectionItemInfo)
        // The node's own collection info is copied index and span as is, with heading false and
        // selected false when the key is unset.
        if (ownItemInfo != null) {
            infoWrapper.info.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(
                ownItemInfo.rowIndex, ownItemInfo.rowSpan, ownItemInfo.columnIndex, ownItemInfo.columnSpan,
                false, configuration.getOrNull(SemanticKeys.selected) ?: false))
        }
        // Only a child of a selectable group goes on. If the group has collection info, its row
        // and column counts must be non-negative, and the node itself must carry a selected key;
        // the computed info then replaces the one set above.
        val parent: SemanticNode = node.parent() ?: return
        if (parent.config().getOrNull(SemanticKeys.selectableGroup) == null) return
        val collectionInfo: CollectionInfo? = parent.config().getOrNull(SemanticKeys.collectionInfo) as CollectionInfo?
        if (collectionInfo != null && !(collectionInfo.rowCount >= 0 && collectionInfo.columnCount >= 0)) return
        if (!node.config().contains(SemanticKeys.selected)) return

        val selectableItems: ArrayList<SemanticNode> = ArrayList()
        val children: List<SemanticNode> = SemanticNode.childrenOf(4, parent)
        var index: Int = 0
        // Every sibling with a selected key is gathered, and the index counts those placed before
        // this node. Example: three selectable siblings placed 0, 1 and 2, with this node at 2,
        // give index 2.
        for (i: Int in 0..<children.size) {
            val child: SemanticNode = children[i]
            if (child.config().contains(SemanticKeys.selected)) {
                selectableItems.add(child)
                if (child.layoutNode.placeOrder() < node.layoutNode.placeOrder()) {
                    index++
                }
            }
        }
        if (selectableItems.isNotEmpty()) {
            // A horizontal layout puts the index in the column and row 0, otherwise in the row and
            // column 0; both spans are 1.
            val horizontal: Boolean = isHorizontallyStacked(selectableItems)
            val rowIndex: Int = if (horizontal) 0 else index
            val columnIndex: Int = if (horizontal) index else 0
            // A missing selected value counts as not selected.
            val selected: Boolean = (node.config().getOrNull(SemanticKeys.selected) ?: false) as Boolean
            val itemInfo: AccessibilityNodeInfo.CollectionItemInfo =
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, 1, columnIndex, 1, false, selected)
            infoWrapper.info.setCollectionItemInfo(itemInfo)
        }
    }

    /**
     * Draws a 12 dp icon button holding the info icon; TextWithInfoButton, TariffInfoRow and
     * ExpandableHeader all use it.
     */
    @Composable
    fun InfoIconButton(onClick: () -> Unit) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(12.dp),
            content = { InfoIcon() },
        )
    }

    /**
     * Makes [button] focusable when it has a click listener or [listener] is set.
     */
    fun setIconClickable(
        button: CheckableImageButton,
        listener: View.OnLongClickListener?,
    ) {
        val hasOnClickListeners: Boolean = button.hasOnClickListeners()
        val longClickable: Boolean = listener != null
        // The button is focusable when either kind of click applies, but clickable and pressable
        // only with click listeners, and long-clickable only when [listener] is set.
        val clickable: Boolean = hasOnClickListeners || longClickable
        button.isFocusable = clickable
        button.isClickable = hasOnClickListeners
        button.setPressable(hasOnClickListeners)
        button.isLongClickable = longClickable
        // 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and _NO, so a button with no listeners
        // is hidden from accessibility services.
        button.importantForAccessibility = if (clickable) 1 else 2
    }

    @Composable
    fun TariffHeader(
        singleTariff: Boolean,
        title: String,
        onToggle: () -> Unit,
        onInfoClick: () -> Unit,
        expanded: Boolean,
        highlighted: Boolean,
    ) {
        // A single tariff shows plain text with an info button and nothing at all when the title
        // is empty; several tariffs show the expandable header instead.
        if (singleTariff) {
            if (title.length > 0) {
                TextWithInfoButton(title, onInfoClick, highlighted)
            }
        } else {
            ExpandableHeader(expanded, onToggle, onInfoClick, highlighted)
        }
    }

    fun serializeTriggers(triggers: Set<ContentTrigger>): ByteArray {
        // An empty set gives an empty array, which deserializeTriggers reads back as an empty set
        // without opening a stream.
        if (triggers.isEmpty()) {
            return ByteArray(0)
        }
        // Written layout is an int count, then for each trigger the URI string in modified UTF-8
        // and its descendants flag, in set iteration order; deserializeTriggers reads the same
        // order back.
        return ByteArrayOutputStream().use { stream ->
            ObjectOutputStream(stream).use { out ->
                out.writeInt(triggers.size)
                for (trigger: ContentTrigger in triggers) {
                    // writeUTF allows at most 65535 encoded bytes per string and throws
                    // UTFDataFormatException for a longer URI.
                    out.writeUTF(trigger.uri.toString())
                    out.writeBoolean(trigger.isTriggeredForDescendants)
                }
            }
            // The bytes are read after the ObjectOutputStream has been closed and flushed, as in
            // serialize.
            stream.toByteArray()
        }
    }

    /**
     * Reads triggers written by [serializeTriggers]; read errors are printed and what was read is kept.
     */
    fun deserializeTriggers(bytes: ByteArray): LinkedHashSet<ContentTrigger> {
        val set: LinkedHashSet<ContentTrigger> = LinkedHashSet()
        if (bytes.isEmpty()) {
            return set
        }
        ByteArrayInputStream(bytes).use { stream ->
            try {
                // An IOException partway through, such as EOFException from truncated bytes, is
                // printed, and the triggers read before it are returned, so a short array yields a
                // partial set rather than an error. Other exceptions are not caught here.
                ObjectInputStream(stream).use { input ->
                    repeat(input.readInt()) {
                        // Each URI comes back through Uri.parse, so an equal string gives an equal
                        // Uri, and a repeated trigger is added only once.
                        val uri: Uri = Uri.parse(input.readUTF())
                        val triggerForDescendants: Boolean = input.readBoolean()
                        // The LinkedHashSet keeps the written order and drops duplicates.
                        set.add(ContentTrigger(uri, triggerForDescendants))
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return set
    }

    @Composable
    fun TextWithInfoButton(
        text: String,
        onInfoClick: () -> Unit,
        highlighted: Boolean,
    ) {
        // Draws the text and the info button in one rounded row, with an 8 dp gap between them.
        Row(
            modifier = z(Modifier, highlighted, RoundedCornerShape(8.dp), AppColors.border),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text, style = AppTypography.bodyMedium.copy(color = AppColors.textSecondary))
            Spacer(Modifier.width(8.dp))
            InfoIconButton(onInfoClick)
        }
    }

    @Composable
    fun TariffInfoRow(onInfoClick: () -> Unit) {
        // Draws the text, an 8 dp gap and the info button in a full-width row.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                a_2.L(currentComposer, 2131951811),
                style = AppTypography.bodyMedium.copy(color = AppColors.textSecondary),
            )
            Spacer(Modifier.width(8.dp))
            InfoIconButton(onInfoClick)
        }
    }

    /**
     * Converts a stored event into a [NotificareEvent], parsing its JSON data when present.
     */
    fun toNotificareEvent(source: StoredEvent): NotificareEvent {
        // JSON data is parsed and cast to a map, and null data stays null rather than becoming an
        // empty map.
        val json: String? = source.data
        val data: Map<String, Any?>? =
            if (json != null) {
                (NotificareEvent.h.value as JsonValueAdapter).fromJson(json) as Map<String, Any?>
            } else {
                null
            }

        // Type, timestamp, device, session, notification and user ids are copied unchanged, with
        // the parsed data last.
        return NotificareEvent(
            source.type,
            source.timestamp,
            source.deviceId,
            source.sessionId,
            source.notificationId,
            source.userId,
            data,
        )
    }

    @Composable
    fun EvConnectorTariffSection(
        singleTariff: Boolean,
        tariffExpanded: Boolean,
        evConnectorSummary: EvConnectorSummary,
        onTariffDropdownClick: () -> Unit,
        onTariffInformationButtonClick: () -> Unit,
        highlighted: Boolean,
        expanded: Boolean,
    ) {
        // [expanded] drives both the section and its body, while tariffExpanded goes only to the
        // body, so the two flags can differ.
        ExpandableSection(
            { TariffSectionHeader(singleTariff, highlighted) },
            {
                TariffSectionBody(
                    expanded,
                    evConnectorSummary,
                    tariffExpanded,
                    singleTariff,
                    onTariffDropdownClick,
                    onTariffInformationButtonClick,
                    highlighted,
                )
            },
            expanded,
        )
    }

    /**
     * Example: a 10 by 20 ARGB_8888 bitmap gives "Bitmap(width: 10, height: 20, config:
     * ARGB_8888)".
     */
    fun describeBitmap(bitmap: Bitmap): String =
        "Bitmap(width: " + bitmap.width + ", height: " + bitmap.height + ", config: " + bitmap.config + ")"

    /**
     * Both anchors come from the same current selectable, each snapped through boundaryFinder; the
     * crossed flag is kept in the span and also decides which end of each range becomes which
     * anchor.
     */
    fun adjustToBoundaries(
        layout: SelectionLayoutInfo,
        boundaryFinder: BoundaryFinder,
    ): SelectionSpan {
        val crossed: Boolean = layout.crossStatus() == CrossStatus.CROSSED
        val info: SelectableInfo = layout.currentInfo as SelectableInfo
        return SelectionSpan(
            anchorForBoundary(info, crossed, true, boundaryFinder),
            anchorForBoundary(info, crossed, false, boundaryFinder),
            crossed,
        )
    }

    /**
     * Moves the handle of [layout] to the raw offset, or snaps it to a word boundary
     * depending on where the previous handle was.
     */
    fun updateSelectionBoundary(
        layout: SelectionLayoutInfo,
        info: SelectableInfo,
        previousAnchor: SelectionAnchor,
    ): SelectionAnchor {
        val isStartHandle: Boolean = layout.isStartHandle
        val rawEnd: Int = info.rawEndOffset
        val rawStart: Int = info.rawStartOffset
        val currentRawOffset: Int = if (isStartHandle) rawStart else rawEnd
        // The current line and the snapped anchor are computed lazily, without locking, and only
        // when a branch below needs them.
        val currentRawLine: Lazy<Int> =
            lazy(LazyThreadSafetyMode.NONE, CurrentLineProvider(info, currentRawOffset))
        val otherRawOffset: Int = if (isStartHandle) rawEnd else rawStart
        val snappedAnchor: Lazy<SelectionAnchor> =
            lazy(
                LazyThreadSafetyMode.NONE,
                SnappedAnchorProvider(info, currentRawOffset, otherRawOffset, layout, currentRawLine),
            )
        // A previous anchor from any selectable other than id 1 snaps straight away.
        if (1L != previousAnchor.selectableId) {
            return snappedAnchor.value
        }
        val previousRawOffset: Int = info.rawPreviousOffset
        // A handle that has not moved keeps its previous anchor unchanged.
        if (currentRawOffset == previousRawOffset) {
            return previousAnchor
        }
        val textLayout: TextLayout = info.textLayout as TextLayout
        val previousLine: Int = textLayout.lineForOffset(previousRawOffset)
        // Moving to another line snaps to the boundary.
        if (currentRawLine.value != previousLine) {
            return snappedAnchor.value
        }
        val anchorOffset: Int = previousAnchor.offset
        val wordBoundary: Long = textLayout.wordBoundary(anchorOffset)
        // On the same line, the code decides whether the handle moves outward. The cross status
        // follows from the raw offsets: start < end is not crossed, start > end is crossed, and
        // equal is collapsed. An uncrossed start handle moving left, or an uncrossed end handle
        // moving right, counts as outward; a crossed selection flips both. A previous offset of -1
        // also enters this branch.
        if (previousRawOffset == -1 ||
            currentRawOffset != previousRawOffset &&
            (
                if (isStartHandle xor
                    (
                        (
                            if (rawStart < rawEnd) {
                                CrossStatus.NOT_CROSSED
                            } else if (rawStart > rawEnd) {
                                CrossStatus.CROSSED
                            } else {
                                CrossStatus.COLLAPSED
                            }
                        ) == CrossStatus.CROSSED
                    )
                ) {
                    currentRawOffset < previousRawOffset
                } else {
                    currentRawOffset > previousRawOffset
                }
            )
        ) {
            // Moving outward, a previous anchor that sits inside a word rather than on either of
            // its packed boundary ends takes the raw offset. Example: word bounds (3, 8) with
            // anchor 5 give the raw anchor, while anchor 8 gives the snapped one.
            if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (wordBoundary and 0xffffffffL).toInt()) {
                return info.anchorFor(currentRawOffset)
            }
            return snappedAnchor.value
        }
        // Moving inward always uses the raw offset, so shrinking a selection never snaps.
        return info.anchorFor(currentRawOffset)
    }

    /**
     * An empty or inverted range gives 0 when reversed and end - start otherwise. Traced with
     * start 10 and end 20: not reversed, value 15 gives 5 and value 3 gives 3; reversed, value 4
     * gives 4, value 12 gives 2 and value 10 gives 0.
     */
    fun adjustOffset(
        value: Int,
        start: Int,
        end: Int,
        reversed: Boolean,
    ): Int {
        if (start >= end) {
            if (reversed) {
                return 0
            }
            return end - start
        }
        if (if (!reversed) start <= value else end - start > value) {
            if (!reversed) {
                return value - start
            }
        } else {
            if (if (reversed) start > value else end - start <= value) {
                if (!reversed) {
                    return 0
                }
                return end - start
            }
            if (reversed) {
                return value - start
            }
        }
        return value
    }

    fun anchorForBoundary(
        info: SelectableInfo,
        handlesCrossed: Boolean,
        isStart: Boolean,
        boundaryFinder: BoundaryFinder,
    ): SelectionAnchor {
        // The range packs two offsets, one in the high 32 bits and one in the low 32 bits; it is
        // computed from the raw start for the start anchor and from the raw end for the end
        // anchor.
        val range: Long = boundaryFinder.range(info, if (isStart) info.rawStartOffset else info.rawEndOffset)
        val offset: Long =
            if (handlesCrossed xor isStart) {
                range shr 32
            } else {
                range and 0xffffffffL
            }
        return info.anchorFor(offset.toInt())
    }

    /**
     * Tints the icon of [button] with [list], using the combined drawable state of [layout] and
     * [button] when [list] is stateful, and applies [mode] when given.
     */
    fun applyIconTint(
        layout: TextInputLayout,
        button: CheckableImageButton,
        list: ColorStateList?,
        mode: PorterDuff.Mode?,
    ) {
        // The drawable is mutated before tinting, and a button without a drawable is left
        // untouched.
        var drawable: Drawable? = button.drawable
        if (drawable != null) {
            drawable = drawable.mutate()
            // A stateful list is reduced to one colour for the merged layout and button state, as
            // in refreshIconDrawableState; a non-stateful list is applied as is, and null clears
            // the tint list.
            if (list != null && list.isStateful) {
                val drawableState: IntArray = layout.drawableState
                val buttonState: IntArray = button.drawableState
                val length: Int = drawableState.size
                val mergedState: IntArray = drawableState.copyOf(drawableState.size + buttonState.size)
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
                drawable.setTintList(ColorStateList.valueOf(list.getColorForState(mergedState, list.defaultColor)))
            } else {
                drawable.setTintList(list)
            }
            // [mode] is applied only when given, so the existing tint mode stays otherwise.
            if (mode != null) {
                drawable.setTintMode(mode)
            }
        }
        // mutate() may return the same instance, and the drawable is set again only when it
        // returned a different one.
        if (button.drawable !== drawable) {
            button.setImageDrawable(drawable)
        }
    }

    /**
     * Returns true when the centres of [nodes] lie further apart horizontally than vertically,
     * summed over neighbouring nodes, or when there are fewer than two nodes.
     */
    fun isHorizontallyStacked(nodes: ArrayList<SemanticNode>): Boolean {
        // Fewer than two nodes give true. Otherwise each neighbouring pair's centres, packed with
        // x in the high 32 bits and y in the low 32, give an absolute dx and dy packed the same
        // way.
        if (nodes.size >= 2) {
            val deltas: List<PackedOffset>
            if (nodes.size <= 1) {
                deltas = emptyList()
            } else {
                val result: ArrayList<PackedOffset> = ArrayList()
                var previous: SemanticNode = nodes[0]
                for (index: Int in 1..nodes.lastIndex) {
                    val current: SemanticNode = nodes[index]
                    val dx: Float =
                        abs(
                            Float.fromBits((previous.bounds().center() shr 32).toInt()) -
                                Float.fromBits((current.bounds().center() shr 32).toInt()),
                        )
                    val dy: Float =
                        abs(
                            Float.fromBits((previous.bounds().center() and 0xffffffffL).toInt()) -
                                Float.fromBits((current.bounds().center() and 0xffffffffL).toInt()),
                        )
                    val packed: Long = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                    result.add(PackedOffset(packed))
                    previous = current
                }
                deltas = result
            }

            val total: Long
            // A single delta is used as it is; longer lists are summed through PackedOffset.plus.
            if (deltas.size == 1) {
                total = deltas.first().packedValue
            } else {
                if (deltas.isEmpty()) {
                    Failures.unsupported("Empty collection can't be reduced.")
                }
                var accumulator: PackedOffset = deltas.first()
                for (index: Int in 1..deltas.lastIndex) {
                    accumulator = PackedOffset(PackedOffset.plus(accumulator.packedValue, deltas[index].packedValue))
                }
                total = accumulator.packedValue
            }

            val x: Float = Float.fromBits((total shr 32).toInt())
            // The result is true only when the summed dy is strictly below the summed dx, so equal
            // sums and NaN give false. Example: centres (0, 0), (10, 2) and (20, 1) sum to dx 20
            // and dy 3, giving true.
            if (!(Float.fromBits((total and 0xffffffffL).toInt()) < x)) {
                return false
            }
        }
        return true
    }

    /**
     * Keeps the selectable id of [anchor] but takes the text direction at the new offset from the
     * selectable's layout.
     */
    fun anchorWithOffset(
        anchor: SelectionAnchor,
        info: SelectableInfo,
        offset: Int,
    ): SelectionAnchor {
        val direction = (info.textLayout as TextLayout).directionAt(offset)
        return SelectionAnchor(direction, offset, anchor.selectableId)
    }

    /** [app.support.InfoText] as lowered code calls it, with its composer. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun InfoText(text: String, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.compose { app.support.InfoText(text, modifier) }

    /** A list's section header: [text] in the headline style. */
    @androidx.compose.runtime.Composable
    fun ListHeader(text: String, modifier: Modifier = Modifier) =
        androidx.compose.material3.Text(text, modifier.padding(horizontal = 24.dp, vertical = 8.dp), style = app.theme.TextStyles.headlineSmall.copy(color = app.theme.AppColors.textPrimary))
}

/**
 * Short name for sqlite.SqlStatement, used by the column-lookup functions above.
 */
private typealias SqlStatementAlias = sqlite.SqlStatement
