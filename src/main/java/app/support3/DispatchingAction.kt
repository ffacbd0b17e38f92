/*
 * Runs one of seventeen unrelated tasks, chosen by kind, on a payload whose type must match that
 * task. Some tasks log an analytics event for a view model, build a Compose alignment from a
 * State, run a Runnable or Callable, copy a view model's state, or decode a parking transaction
 * from an Activity intent. The largest task, kind 7, scans a class loader for classpath
 * directories and for jar files, and parses each jar's zip central directory to build its entry
 * list. Callers must pair kind and payload correctly, because each branch casts payload without
 * checking it.
 */
package app.support3

import parking.action.ActiveParkingViewModel
import analytics.AnalyticsEvent
import nl.qualadex.one.presentation.parkingtransactionsummary.ParkingTransactionSummaryActivity
import pa.b0_2
import app.parking4.ParkingTransaction
import app.sessiondetail.SessionDetailViewModel
import app.ui.settings.UserSettingsViewModel
import parking.TimeInAdvanceViewModel
import ui.logEvent
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import a0.*
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.compose.runtime.State

/**
 * kind picks the branch and payload must be of the type that branch casts to; a mismatch throws
 * ClassCastException, and any kind outside 0 to 15 falls to the last branch, which needs a
 * TimeInAdvanceViewModel.
 */
class DispatchingAction(val kind: Int, val payload: Any) : () -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? =
    when (kind) {
      0 -> logEvent(
        (payload as SupportViewModel).analyticsEventManager,
        AnalyticsEvent.SUPPORT_VIEW,
      )
      1 -> {
        val serializer = payload as la.d_2
        na.b_2(
          i6.a_2.k(
            "kotlinx.serialization.Polymorphic",
            na.c_2.c,
            emptyArray<SerialDescriptor>(),
            X.o2_2(13, serializer),
          ),
          serializer.a,
        )
      }
      // Horizontal bias comes from the state's numeric value and vertical bias is 0, the vertical
      // centre; for example, a value of 0.5 gives a point halfway between centre and end.
      2 -> androidx.compose.ui.BiasAlignment(
        ((payload as State<Any?>).value as Number).toFloat(),
        0.0f,
      )
      3 -> (payload as na.h_2).let { b0_2.f(it, it.j) }
      4 -> i6.a_2.k(
        "kotlin.Unit",
        na.k.f,
        emptyArray<SerialDescriptor>(),
        X.o2_2(16, payload as pa.Y_2),
      )
      // Decodes the transaction from the JSON stored in the intent extra; a missing extra throws
      // IllegalStateException, and malformed JSON throws from the decoder instead.
      5 -> (payload as ParkingTransactionSummaryActivity).intent
        .getStringExtra("parking_transaction_intent_id")
        ?.let { kotlinx.serialization.json.Json.decodeFromString(ParkingTransaction.serializer(), it) as ParkingTransaction? }
        ?: throw IllegalStateException("parkingTransaction required")
      6 -> logEvent(
        (payload as SessionDetailViewModel).analytics,
        AnalyticsEvent.TRANSACTION_SUMMARY_VIEW,
      )
      // Collects two lists for s9.n_2.k0: classpath root directories reached through file URLs,
      // each paired with the system file system, and jar files found through their manifest, each
      // opened as a zip file system built here.
      7 -> {
        val resourceFileSystem = payload as pe.f_2
        s9.n_2.k0(
          resourceFileSystem.b
            .getResources("")
            .let { Collections.list(it) }
            .mapNotNull {
              // Only file URLs are kept
              if (it.protocol == "file") {
                Pair(resourceFileSystem.c, cg.b_2.r(File(it.toURI())))
              } else {
                null
              }
            },
          resourceFileSystem.b
            .getResources("META-INF/MANIFEST.MF")
            .let { Collections.list(it) }
            .mapNotNull {
              val s = it.toString()
              // Only manifests inside local jars qualify; other URL forms yield null and are
              // dropped by mapNotNull.
              if (s.startsWith("jar:file:")) {
                val i = O9.m_2.G0(6, s, "!")
                // i is used as the end of the jar path, so -1, meaning no '!' was found, drops the
                // URL.
                if (i == -1) {
                  null
                } else {
                  // Dropping the 'jar:' prefix and everything from the '!' onward turns, for
                  // example, jar:file:/x/a.jar!/META-INF/MANIFEST.MF into file:/x/a.jar, which is
                  // then made into a File and a path.
                  val zipPath = cg.b_2.r(File(URI.create(s.substring("jar:".length, i))))
                  val systemFileSystem = resourceFileSystem.c
                  val fileHandle = systemFileSystem.a0(zipPath)
                  // Any failure while parsing closes the file handle and rethrows, so one bad jar
                  // aborts the whole kind 7 task rather than being skipped.
                  val zipFileSystem = try {
                    // Scan backwards for the end of central directory record
                    var scanOffset = fileHandle.l() - 22
                    // 22 bytes is the smallest size of the record, so a shorter file fails at once
                    // with its size in the message.
                    if (scanOffset < 0L) {
                      throw IOException("not a zip: size=" + fileHandle.l())
                    }
                    // The search goes back at most 65536 bytes beyond the first try, enough room
                    // for a maximal trailing archive comment, and never below offset 0.
                    val stopOffset = Math.max(scanOffset - 65536L, 0L)
                    var source = oe.b_2.c(fileHandle.t(scanOffset))
                    while (true) {
                      // If reading fails, the source is closed before rethrowing so it is not left
                      // open.
                      val signature = try {
                        source.A()
                      } catch (e: Throwable) {
                        source.close()
                        throw e
                      }
                      // On a mismatch the loop moves back one byte and reopens a source there, so
                      // scanOffset ends at the record's start.
                      if (signature == 101010256) break
                      source.close()
                      scanOffset -= 1L
                      if (scanOffset < stopOffset) {
                        throw IOException("not a zip: end of central directory signature not found")
                      }
                      source = oe.b_2.c(fileHandle.t(scanOffset))
                    }

                    var record: pe.d_2
                    val commentByteCount: Int
                    try {
                      // Masking with 0xffff reads each 16-bit field as unsigned, so a raw -1
                      // becomes 65535.
                      val diskNumber = source.Y().toInt() and 0xffff
                      val diskWithCentralDir = source.Y().toInt() and 0xffff
                      val entryCount = (source.Y().toInt() and 0xffff).toLong()
                      val totalEntryCount = (source.Y().toInt() and 0xffff).toLong()
                      // Archives split across disks are rejected: both disk numbers must be 0 and
                      // this disk's entry count must equal the total.
                      if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                        throw IOException("unsupported zip: spanned")
                      }
                      source.m0(4L)
                      // The 32-bit offset is widened as unsigned, so a raw -2 becomes 4294967294
                      // instead of a negative position.
                      val centralDirectoryOffset = source.A().toLong() and 0xffffffffL
                      commentByteCount = source.Y().toInt() and 0xffff
                      record = pe.d_2(entryCount, centralDirectoryOffset, commentByteCount)
                      source.a0(commentByteCount)
                    } finally {
                      source.close()
                    }

                    // Zip64 locator, if present, replaces the record
                    val zip64LocatorOffset = scanOffset - 20
                    // The locator is only looked for when there is room for it before the record
                    // at a positive offset.
                    if (zip64LocatorOffset > 0L) {
                      oe.b_2.c(fileHandle.t(zip64LocatorOffset)).use { locator ->
                        if (locator.A() == 117853008) {
                          val diskWithCentralDir = locator.A()
                          val zip64RecordOffset = locator.U()
                          // The locator must name disk 0 and a total of one disk, or the archive
                          // counts as spanned.
                          if (locator.A() != 1 || diskWithCentralDir != 0) {
                            throw IOException("unsupported zip: spanned")
                          }
                          oe.b_2.c(fileHandle.t(zip64RecordOffset)).use { zip64Source ->
                            val zip64Signature = zip64Source.A()
                            if (zip64Signature != 101075792) {
                              throw IOException(
                                "bad zip: expected " + pe.b_2.c(101075792) +
                                  " but was " + pe.b_2.c(zip64Signature),
                              )
                            }
                            zip64Source.m0(12L)
                            val diskNumber = zip64Source.A()
                            val diskWithCentralDirStart = zip64Source.A()
                            val entryCount = zip64Source.U()
                            if (entryCount != zip64Source.U() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                              throw IOException("unsupported zip: spanned")
                            }
                            zip64Source.m0(8L)
                            val centralDirectoryOffset = zip64Source.U()
                            // The zip64 values replace the entry count and directory offset but
                            // keep the comment length read from the classic record.
                            record = pe.d_2(entryCount, centralDirectoryOffset, commentByteCount)
                          }
                        }
                      }
                    }

                    val entries = ArrayList<pe.g_2>()
                    oe.b_2.c(fileHandle.t(record.b)).use { centralDirectory ->
                      for (index in 0L until record.a) {
                        val entry = pe.b_2.d(centralDirectory)
                        // An entry whose h is not below record.b makes the whole archive fail,
                        // rather than only that entry being skipped.
                        if (entry.h >= record.b) {
                          throw IOException("bad zip: local file header offset >= central directory offset")
                        }
                        // Only entries that pass ca.n_2.f join the list handed to pe.b_2.b.
                        if (ca.n_2.f(entry.a)) {
                          entries.add(entry)
                        }
                      }
                    }
                    oe.L_2(zipPath, systemFileSystem, pe.b_2.b(entries))
                  } catch (e: Throwable) {
                    try {
                      fileHandle.close()
                    } catch (closeError: Throwable) {
                      // The close error is attached as suppressed so the parse error stays the one
                      // thrown.
                      e.addSuppressed(closeError)
                    }
                    throw e
                  }
                  // On success, a failure to close the handle is ignored, so the built file system
                  // is still returned.
                  try {
                    fileHandle.close()
                  } catch (ignored: Throwable) {
                  }
                  Pair(zipFileSystem, pe.f_2.e)
                }
              } else {
                null
              }
            },
        )
      }
      // Returns an iterator over the array's elements in index order.
      8 -> (payload as Array<*>).iterator()
      9 -> logEvent(
        (payload as UserSettingsViewModel).analytics,
        AnalyticsEvent.REGISTRATION_CONFIRMATION_VIEW,
      )
      // Runnable.run returns Unit, so this branch yields Unit; kind 11 yields whatever the
      // Callable returns and lets its exceptions propagate.
      10 -> (payload as Runnable).run()
      11 -> (payload as Callable<*>).call()
      12 -> {
        // statement.a must be a RoomDatabase, and the SQL text is taken from the statement before
        // any database call.
        val statement = payload as J7.w_2
        val sql = statement.c()
        val database = statement.a as androidx.room.RoomDatabase
        database.a()
        database.b()
        database.k().B0().E(sql)
      }
      13 -> {
        val permissionsState = payload as Y4.c_2
        // The launcher gets the a field of each entry in b as an array; when f is null the branch
        // throws IllegalStateException with the message shown.
        permissionsState.f?.a(
          (permissionsState.b as Iterable<Y4.f_2>).map { it.a }.toTypedArray(),
        ) ?: error("ActivityResultLauncher cannot be null")
        // Unit is returned explicitly so the branch result does not depend on what the launcher
        // call returns.
        Unit
      }
      // Publishes a copy of timeIntervalState as the new state value; the else branch does the
      // same with currentState and timeInAdvanceState.
      14 -> (payload as ActiveParkingViewModel)
        .run { this.state.value = this.timeIntervalState.copy() }
      15 -> (payload as Q.p_2).d(":memory:")
      else -> (payload as TimeInAdvanceViewModel)
        .run { this.timeInAdvanceState.value = this.currentState.copy() }
    }
}
