/*
 * Bundles many unrelated one-argument callbacks in one class, and lambdaId picks which body runs
 * on each call. Every branch casts its argument to the type it expects, so an argument of another
 * type throws ClassCastException. Most branches configure the given builder or semantics receiver
 * and return Unit. A few compute a value instead: a string, a length, a Boolean, an Int or a
 * filtered context element.
 */
package parking.config

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.geo.ParkingClassification
import app.theme.AppColors
import app.ui.common.ViewUtils
import app.ui.util.toHexColor
import kotlin.coroutines.CoroutineContext
import lambdas.ValueLambdas
import p7.a_2
import p7.c_2
import kotlinx.serialization.json.JsonBuilder
import R9.c0_2
import T0.s_2
import t0.J_2
import W7.b_2
import X.D3_2
import androidx.compose.material3.SheetValue
import X.u2_2
import y.L_2
import Z.G_2
import kotlinx.coroutines.CoroutineDispatcher

// Holds several small callbacks; lambdaId selects the one that invoke runs.
class ParkingConfigBuilder(@JvmField val lambdaId: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (lambdaId) {
            0 -> {
                // Ids 0 to 3 run the identical configureFields call, so they behave the same.
                ViewUtils.configureFields(o as a_2, "\$this\$eq", "parking_zone_classification_type_feature_property", "PROHIBITED")
                Unit
            }
            1 -> {
                ViewUtils.configureFields(o as a_2, "\$this\$eq", "parking_zone_classification_type_feature_property", "PROHIBITED")
                Unit
            }
            2 -> {
                ViewUtils.configureFields(o as a_2, "\$this\$eq", "parking_zone_classification_type_feature_property", "PROHIBITED")
                Unit
            }
            3 -> {
                ViewUtils.configureFields(o as a_2, "\$this\$eq", "parking_zone_classification_type_feature_property", "PROHIBITED")
                Unit
            }
            4 -> {
                // FREE's comparison and colour are added before PROHIBITED's.
                // AppColors.fallbackZoneColor goes last with no comparison of its own, so moving
                // any of these calls changes which value follows which condition.
                val builder = o as a_2
                val arguments = builder.b
                val free = a_2("==")
                free.e("parking_zone_classification_type_feature_property")
                free.h("FREE")
                arguments.add(free.b())
                builder.h(toHexColor(J_2.y(ParkingClassification.FREE.color)))
                val prohibited = a_2("==")
                prohibited.e("parking_zone_classification_type_feature_property")
                prohibited.h("PROHIBITED")
                arguments.add(prohibited.b())
                builder.h(toHexColor(J_2.y(ParkingClassification.PROHIBITED.color)))
                builder.h(toHexColor(J_2.y(AppColors.fallbackZoneColor)))
                Unit
            }
            5 -> {
                // After l() and k(), the numbers go in as consecutive pairs: 9.0 with 0.5, 15.0
                // with 1.0 and 16.0 with 1.1. The first member of each pair rises from pair to
                // pair.
                val interpolate = o as c_2
                interpolate.l()
                interpolate.k()
                interpolate.g(9.0)
                interpolate.g(0.5)
                interpolate.g(15.0)
                interpolate.g(1.0)
                interpolate.g(16.0)
                interpolate.g(1.1)
                Unit
            }
            6 -> {
                // This branch has the same shape with two pairs: 0.0 with 0.5 and 16.0 with 1.0.
                val interpolate = o as c_2
                interpolate.l()
                interpolate.k()
                interpolate.g(0.0)
                interpolate.g(0.5)
                interpolate.g(16.0)
                interpolate.g(1.0)
                Unit
            }
            7 -> {
                val pair = o as Pair<*, *>
                val name = pair.first as String
                val value = pair.second
                // Pair("zone", 3) yields "zone=3", while a null second member yields just "zone"
                // with no trailing "=".
                if (value != null) "$name=$value" else name
            }
            // This gives the last character of the matched text, or an empty string for an empty
            // match.
            8 -> (o as MatchResult).value.takeLast(1)
            // Ids 9 and 10 use safe casts, so an element of another type gives null rather than
            // throwing.
            9 -> (o as CoroutineContext.Element) as? CoroutineDispatcher
            10 -> (o as CoroutineContext.Element) as? c0_2
            11 -> (o as CharSequence).length
            12 -> (o as Q8.u_2).a.length
            13 -> {
                o as b_2
                Unit
            }
            14 -> {
                (o as JsonBuilder).d = true
                Unit
            }
            15 -> {
                // Any SheetValue is accepted and the answer is always true.
                o as SheetValue
                true
            }
            16 -> {
                s_2.h(o as SemanticsPropertyReceiver, 0)
                Unit
            }
            17 -> {
                o as SemanticsPropertyReceiver
                Unit
            }
            18 -> {
                s_2.d(o as SemanticsPropertyReceiver)
                Unit
            }
            19 -> {
                s_2.d(o as SemanticsPropertyReceiver)
                Unit
            }
            20 -> o as Int
            21 -> {
                (o as SemanticsPropertyReceiver).set(SemanticsProperties.HorizontalScrollAxisRange, ScrollAxisRange(ValueLambdas(28), ValueLambdas(28)))
                Unit
            }
            22 -> {
                s_2.k(o as SemanticsPropertyReceiver)
                Unit
            }
            23 -> {
                s_2.h(o as SemanticsPropertyReceiver, 0)
                Unit
            }
            24 -> {
                o as SheetValue
                u2_2.a
                true
            }
            25 -> {
                s_2.k(o as SemanticsPropertyReceiver)
                Unit
            }
            26 -> {
                ((o as SemanticsPropertyReceiver) as SemanticsConfiguration).set(SemanticsProperties.IsDialog, Unit)
                Unit
            }
            27 -> {
                val keyframes = o as L_2
                // The total of 6000 matches the last keyframe time. The first step reaches 90 at
                // 300. Each later quarter step takes 300 ms (1500 to 1800 for 180, 3000 to 3300
                // for 270, 4500 to 4800 for 360), and each value is held for 1200 ms.
                keyframes.a = 6000
                // G_2.b is set only on the keyframe at 300.
                keyframes.a(300, 90.0f).b = G_2.b
                keyframes.a(1500, 90.0f)
                keyframes.a(1800, 180.0f)
                keyframes.a(3000, 180.0f)
                keyframes.a(3300, 270.0f)
                keyframes.a(4500, 270.0f)
                keyframes.a(4800, 360.0f)
                keyframes.a(6000, 360.0f)
                Unit
            }
            28 -> {
                s_2.d(o as SemanticsPropertyReceiver)
                Unit
            }
            else -> {
                // Any lambdaId outside 0 to 28 lands here, negative ones included.
                o as W0.J_2
                D3_2.a
                Unit
            }
        }
    }
}
