/*
 * Implements many callback interfaces in one class, and each method that varies switches on the
 * kind given at construction. b and f pick the Fa.k index passed to an A_2 builder. c chooses
 * which listener method to call, d chooses which Firebase registrar supplier or factory answers,
 * and g chooses the S.r_2 value or a p_2 built from the layout. The logging callbacks a,
 * onComplete and run ignore kind.
 */
package app.attribution

import S.p_2

import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.common.geofencing.GeofencingError
import com.mapbox.common.geofencing.GeofencingUtilsUserConsentResponseCallback
import com.mapbox.maps.MapboxLogger

import timber.log.Timber

import x.A_2
import x.F_2
import x.G_2

// Shared callback implementation; [kind] selects which behaviour each method uses.
class CallbackHub(val kind: Int) :
    GeofencingUtilsUserConsentResponseCallback,
    H5.e_2,
    H5.d_2,
    G6.e_2,
    V7.a_2,
    V7.b_2,
    M2.r_2,
    S.s_2 {

    override fun a(e: Exception) {
        Timber.e(e, "Failed bind listening to transitions")
    }

    override fun b(scope: x.l_2): G_2 {
        // Only kind 16 moves the index up by one. For example, kind 15 still gets Fa.k(23) here,
        // while f gives kind 15 Fa.k(23) instead of Fa.k(22).
        return if (kind != 16) {
            A_2.m(Fa.k(23), 1)
        } else {
            A_2.m(Fa.k(24), 1)
        }
    }

    override fun c(listener: M2.q, subject: M2.s_2) {
        // Only a, d and e receive the subject. Kinds outside 22 to 25, such as 0, fall through to
        // c.
        when (kind) {
            22 -> listener.a(subject)
            23 -> listener.d(subject)
            24 -> listener.e(subject)
            25 -> listener.b()
            else -> listener.c()
        }
    }

    override fun d(container: Wf.d_2): Any? {
        // Any kind not listed, for example 0, takes the last TransportRegistrar branch instead of
        // failing.
        return when (kind) {
            8 -> ExecutorsRegistrar.a.get()
            9 -> ExecutorsRegistrar.c.get()
            10 -> ExecutorsRegistrar.b.get()
            11 -> H6.l_2.INSTANCE
            12 -> TransportRegistrar.c(container)
            13 -> TransportRegistrar.b(container)
            else -> TransportRegistrar.a(container)
        }
    }

    override fun f(scope: x.l_2): F_2 {
        return if (kind != 15) {
            A_2.k(Fa.k(22), 1)
        } else {
            A_2.k(Fa.k(23), 1)
        }
    }

    override fun g(layout: wg.a_2): p_2 {
        // Kind 27 requires layout.d to be an S.n_2 or the cast throws, and its third argument is
        // true only when the layout reports CROSSED. Kind 28 uses S.r_2.c, and every other kind
        // uses S.r_2.b.
        return if (kind != 27) {
            if (kind != 28) {
                D0.c_2.n(layout, S.r_2.b)
            } else {
                D0.c_2.n(layout, S.r_2.c)
            }
        } else {
            val info = layout.d as S.n_2
            p_2(
                info.c(info.b),
                info.c(info.c),
                layout.c() == S.k.CROSSED
            )
        }
    }

    override fun onComplete(it: H5.i_2) {
        Timber.i(
            "removed removeActivityTransitionUpdates: " + it.isSuccessful()
        )
    }

    override fun run(result: Expected<GeofencingError, None>) {
        val error = result.error
        // A result with a null error does nothing; only a failure is logged.
        if (error != null) {
            MapboxLogger.logW(
                "GeofencingConsent",
                "Unable to set user consent: " + error.type
            )
        }
    }
}
