/*
 * Wraps one string whose role depends on kind: it is returned as SQL text, matched against a range
 * of text, described as an expected token, used as a lookup source and rendered by toString in a
 * kind-specific form. The companion builds an outgoing baggage header. It first parses the
 * incoming header values into a new Baggage, then writes that Baggage's e string followed by the
 * given baggage's own entries in sorted key order, keeping to limits of 64 list members and 8192
 * characters. The result wraps the joined text with kind 6, or is null when nothing was written.
 */
package sentry.baggage

import android.text.TextUtils
import io.sentry.Baggage
import io.sentry.SentryLevel
import io.sentry.util.k
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Collections
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import lookup.LookupIterator
import lookup.LookupSource
import parsing.Expectation
import sampling.SampleRates
import scope.LookupScope
import textspan.SpanCallback
import textspan.SpanMetadata
import tracing.TraceContextKeys

public class BaggageHeader : SqlQuery, SpanCallback, Expectation, LookupSource {

  /** Selects which role this instance plays (header value, query, expectation, key, ...). */
  @JvmField public val kind: Int

  @JvmField public var value: String? = null

  /**
   * The Boolean parameter is never read; it only gives this constructor a distinct signature.
   */
  public constructor(value: String, ignored: Boolean, kind: Int) {
    this.kind = kind
    this.value = value
  }

  public constructor(value: String, kind: Int) {
    this.kind = kind
    this.value = value
  }

  /**
   * Only kind 8 gets a value here, and every other kind leaves value null, so for kind 1 toString
   * yields "<null>".
   */
  public constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      8 -> {
        // evaluated for its side effects only
        TraceContextKeys.logger
        value = "opencensus-trace-span-key"
      }
      else -> {}
    }
  }

  override fun result(): Any = this

  override fun handle(text: CharSequence, start: Int, end: Int, span: SpanMetadata): Boolean {
    if (TextUtils.equals(text.subSequence(start, end), value)) {
      // On a match, flags keep only their two lowest bits plus the bit worth 4, and false is
      // returned; a mismatch returns true.
      span.flags = (span.flags and 3) or 4
      return false
    }
    return true
  }

  override fun describe(): String = "expected '$value'"

  override fun sql(): String? = value

  override fun iterate(scope: LookupScope, name: String): Iterator<*> =
      LookupIterator(this, scope, name, 1)

  override fun bindTo(program: QueryProgram) {}

  override fun toString(): String =
      when (kind) {
        1 -> "<$value>"
        3 -> "Phase('$value')"
        8 -> value!!
        else -> super.toString()
      }

  public companion object {
    @JvmStatic
    public fun fromBaggageAndOutgoingHeader(
        baggage: Baggage,
        outgoingPropertyValue: List<String?>?,
    ): BaggageHeader? {
      val logger = baggage.h
      // all incoming header values joined into a single header value
      val sentryBaggageHeader: String? = k.c(outgoingPropertyValue)

      // Holds the decoded sentry- entries other than sample_rate and sample_rand; a repeated key
      // overwrites the earlier value.
      val actualPropagatedContent = ConcurrentHashMap<String, String>()
      val thirdPartyItems: MutableList<String> = ArrayList()
      var propagateSentryValues = false
      var sampleRate: Double? = null
      var sampleRand: Double? = null
      if (sentryBaggageHeader != null) {
        try {
          // Split on every comma with no quoting, so "a=1, sentry-x=2" yields " sentry-x=2", which
          // the trimmed prefix check still recognises.
          val keyValuePairs: List<String> = sentryBaggageHeader.split(",")
          for (keyValuePair in keyValuePairs) {
            // a well-defined key value pair:
            // sentry-xxx=foo
            // sentry-sample_rate=xyz
            if (!keyValuePair.trim { it <= ' ' }.startsWith("sentry-")) {
              // keep 3rd party items for later
              thirdPartyItems.add(keyValuePair.trim { it <= ' ' })
              continue
            }
            try {
              val index: Int = keyValuePair.indexOf("=")
              val key: String = keyValuePair.substring(0, index).trim { it <= ' ' }
              val encodedKey = URLDecoder.decode(key, "UTF-8")
              // The value is everything after the first '=', so "sentry-x=a=b" stores "a=b".
              val value: String = keyValuePair.substring(index + 1).trim { it <= ' ' }
              val encodedValue = URLDecoder.decode(value, "UTF-8")

              if ("sentry-sample_rate" == encodedKey) {
                sampleRate =
                    if (encodedValue == null) {
                      null
                    } else {
                      try {
                        // A rate that parses but fails SampleRates.isValid becomes null, just like
                        // an unparsable one.
                        encodedValue.toDouble().takeIf { SampleRates.isValid(it, false) }
                      } catch (e: NumberFormatException) {
                        // might be caused by empty values, e.g. "sentry-sample_rate="
                        null
                      }
                    }
              } else if ("sentry-sample_rand" == encodedKey) {
                sampleRand =
                    if (encodedValue == null) {
                      null
                    } else {
                      try {
                        encodedValue.toDouble().takeIf { SampleRates.isValid(it, false) }
                      } catch (e: NumberFormatException) {
                        // might be caused by empty values, e.g. "sentry-sample_rand="
                        null
                      }
                    }
              } else {
                actualPropagatedContent[encodedKey] = encodedValue
              }

              // This compares the raw, undecoded key and ignores case; a header carrying only
              // sentry-sample_rand leaves propagateSentryValues false, while any other sentry- key
              // sets it even if its value was rejected.
              if (!"sentry-sample_rand".equals(key, ignoreCase = true)) {
                propagateSentryValues = true
              }
            } catch (e: Throwable) { // e.g. UnsupportedEncodingException or a pair without '='
              logger.log(
                  SentryLevel.ERROR,
                  e,
                  "Unable to decode baggage key value pair %s",
                  keyValuePair,
              )
            }
          }
        } catch (e: Throwable) {
          logger.log(SentryLevel.ERROR, e, "Unable to decode baggage header %s", sentryBaggageHeader)
        }
      }

      // Third-party items are kept verbatim, not decoded, and are joined with k.c only if any
      // exist.
      val thirdPartyBaggageHeader: String? =
          if (thirdPartyItems.isEmpty()) null else k.c(thirdPartyItems)

      val incomingBaggage =
          Baggage(
              actualPropagatedContent,
              sampleRate,
              sampleRand,
              thirdPartyBaggageHeader,
              propagateSentryValues,
              logger,
          )

      // write outgoing header
      val baggageValues = baggage.a
      val sb = StringBuilder()
      val thirdPartyHeader = incomingBaggage.e
      var listMemberCount = 0
      var separator: String
      if (thirdPartyHeader != null && !thirdPartyHeader.isEmpty()) {
        sb.append(thirdPartyHeader)
        // Members are counted from commas, so "a=1,b=2" gives 2 and leaves room for 62 more
        // entries before the limit of 64.
        listMemberCount = thirdPartyHeader.count { it == ',' } + 1
        separator = ","
      } else {
        separator = ""
      }

      // The keys are copied into a TreeSet while the token from baggage.b.a() is held, and the
      // token is closed on both paths; the copy is then iterated without it, in sorted order.
      val token = baggage.b.a()
      val keys =
          try {
            TreeSet(Collections.list(baggageValues.keys()))
          } catch (e: Throwable) {
            try {
              token.close()
            } catch (suppressed: Throwable) {
              e.addSuppressed(suppressed)
            }
            throw e
          }
      token.close()

      // Always propagate sample_rate and sample_rand even if they are not set
      keys.add("sentry-sample_rate")
      keys.add("sentry-sample_rand")

      for (key in keys) {
        // sample_rate and sample_rand are read through Baggage.b from c and d rather than from the
        // map; a null result skips the key.
        val value: String? =
            when (key) {
              "sentry-sample_rate" -> Baggage.b(baggage.c)
              "sentry-sample_rand" -> Baggage.b(baggage.d)
              else -> baggageValues[key]
            }
        if (value != null) {
          val baggageLogger = baggage.h
          // The limit is checked before encoding, so once 64 members exist every remaining key is
          // logged and skipped.
          if (listMemberCount >= 64) {
            baggageLogger.log(
                SentryLevel.ERROR,
                "Not adding baggage value %s as the total number of list members would exceed the maximum of %s.",
                key,
                64,
            )
            continue
          }
          try {
            // URLEncoder writes spaces as '+', which becomes %20: key "sentry-release" with value
            // "my app" becomes "sentry-release=my%20app", preceded by a comma after the first
            // member.
            val encodedKeyValue =
                separator +
                    URLEncoder.encode(key, "UTF-8").replace("+", "%20") +
                    "=" +
                    URLEncoder.encode(value, "UTF-8").replace("+", "%20")
            // The length limit includes the separator; an entry that does not fit is logged and
            // skipped, but later shorter entries may still be added.
            if (sb.length + encodedKeyValue.length <= 8192) {
              listMemberCount++
              sb.append(encodedKeyValue)
              separator = ","
              continue
            }
            baggageLogger.log(
                SentryLevel.ERROR,
                "Not adding baggage value %s as the total header value length would exceed the maximum of %s.",
                key,
                8192,
            )
          } catch (e: Throwable) {
            baggageLogger.log(
                SentryLevel.ERROR,
                e,
                "Unable to encode baggage key value pair (key=%s,value=%s).",
                key,
                value,
            )
          }
        }
      }

      val outgoingBaggageValue = sb.toString()
      // An empty builder means no third-party text and no encodable entries were written, so no
      // header object is produced.
      return if (outgoingBaggageValue.isEmpty()) null
      else BaggageHeader(outgoingBaggageValue, false, 6)
    }
  }
}
