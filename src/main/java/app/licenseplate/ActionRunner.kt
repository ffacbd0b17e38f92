/*
 * Packs three behaviours into one two-argument function object, picked by mode. Mode 0 writes both
 * arguments into shared ObjectRef boxes and launches a DelayedCall only when no earlier job is
 * pending, so calls made during the one-second wait just overwrite the boxes and the block later
 * gets the latest pair. Mode 1 draws the fueling locations screen and any other mode draws the
 * authentication form; both use the first argument as the Composer and ignore the second.
 */
package app.licenseplate

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.auth.AuthFormData
import app.auth2.AuthMode
import app.authform.AuthenticationForm
import app.fueling.FuelingRouteHolder
import app.navigation.AppErrorNavigator
import com.mapbox.geojson.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.Serializable
import kotlin.jvm.internal.Ref

class ActionRunner : (Any?, Any?) -> Any? {

    val mode: Int
    val first: Any?
    val name: Serializable
    val points: Any?
    val callback: Any?
    val scope: Any?

    constructor(
        field: Any?,
        accessToken: String,
        body: Any?,
        job: (Any?) -> Any?,
        callback: Any?,
        policy: Int,
        mode: Int
    ) {
        // Arguments land in fields by position: job goes into callback and callback into scope,
        // which is how invoke later casts them.
        this.mode = mode
        first = field
        name = accessToken
        points = body
        this.callback = job
        scope = callback
    }

    constructor(
        firstRef: Ref.ObjectRef<Any?>,
        secondRef: Ref.ObjectRef<Any?>,
        jobRef: Ref.ObjectRef<Any?>,
        coroutineScope: CoroutineScope,
        block: suspend (Any?, Any?) -> Any?
    ) {
        // The ref-based constructor always selects the throttled mode; each invoke writes through
        // these refs, so they must stay shared with the caller.
        mode = 0
        first = firstRef
        name = secondRef
        points = jobRef
        callback = coroutineScope
        scope = block
    }

    override fun invoke(
        firstArg: Any?,
        secondArg: Any?
    ): Any? {
        when (mode) {
            0 -> {
                val firstRef = first as Ref.ObjectRef<Any?>
                firstRef.element = firstArg
                val secondRef = name as Ref.ObjectRef<Any?>
                secondRef.element = secondArg
                val jobRef = points as Ref.ObjectRef<Any?>
                val job = jobRef.element as Job?
                // Start a new delayed call only when no earlier one is still pending
                if (job == null || job.isCompleted) {
                    // Keeping the job in jobRef lets the next call see it is still pending. Once
                    // it has completed, including the block's own run, the next call starts a
                    // fresh delay.
                    jobRef.element = (callback as CoroutineScope).launch(
                        block = DelayedCall(
                            scope as suspend (Any?, Any?) -> Any?,
                            firstRef,
                            secondRef
                        )
                    )
                }
            }
            1 -> {
                FuelingRouteHolder.fuelingLocationsScreen(
                    fuelingLocations = first as List<*>,
                    loadingAction = name as String,
                    selectedLocation = points as Point?,
                    onChangeSelection = callback as (Any?) -> Unit,
                    localizationClicked = scope as () -> Unit,
                    composer = firstArg as Composer,
                    changed = updateChangedFlags(1)
                )
            }
            else -> {
                AuthenticationForm(
                    viewModel = first as AuthMode,
                    token = name as String,
                    data = points as AuthFormData,
                    onSubmit = callback as (Any?) -> Unit,
                    navigateToAppErrorScene = scope as AppErrorNavigator,
                    composer = firstArg as Composer,
                    changed = updateChangedFlags(7)
                )
            }
        }
        // Every mode returns Unit, so callers get no result back.
        return Unit
    }
}
