package app.ui2

import io.sentry.util.SampleRateUtils
import java.lang.reflect.Field

/** The sample rand a trace goes on with: the one decided, else one drawn to fit [sampled] and [sampleRate]. */
fun backfillSampleRand(sampled: Boolean?, sampleRand: Double?, sampleRate: Double?): Double? =
    SampleRateUtils.backfilledSampleRand(sampleRand, sampleRate, sampled)

/** The value of [field] in [target], private or not. */
fun readField(target: Any, field: Field): Any? {
    field.isAccessible = true
    return field.get(target)
}
