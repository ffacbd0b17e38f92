/*
 * Bundles up to four captured values with an integer kind and, when invoked, casts those values
 * back to the types that kind expects and runs the matching branch. Each constructor fixes the
 * kind and which slot each value lands in, so a caller must pair a kind with values of exactly the
 * types its branch casts to, or invoke throws ClassCastException. Most branches end by calling
 * captured lambdas, view models or navigation objects, often after launching a coroutine on a
 * captured scope. Every branch returns Unit except kind 5, which returns null.
 */
package app.actions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.work.impl.foreground.SystemForegroundService
import analytics.AnalyticsEvent
import app.device.MainUiState
import app.device.MainViewModel
import app.feedback2.FeedbackCategory
import app.feedback2.FeedbackItem
import app.feedback2.FeedbackSubject
import app.inbox.InboxItemDetailsViewModel
import app.inbox.RemoveInboxItemCoroutine
import app.parking.ParkingZone
import app.parking.ParkingZoneLabel
import app.registration.RegistrationConfirmationViewModel
import app.registration.RegistrationOrigin
import app.reminders.RemindersCoroutine
import app.reminders.RemindersViewModel
import app.results.FailureResult
import app.results.SuccessResult
import app.stops.ScheduledStop
import app.tracking.EventLogger
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.ZonedDateTime
import java.util.UUID
import re.notifica.inbox.models.NotificareInboxItem
import a0.*
import androidx.compose.foundation.pager.PagerState

/**
 * A no-argument action that runs one of several callbacks, chosen by [kind].
 * The captured values are kept in [first], [second], [third] and [fourth].
 */
class ActionTask : () -> Any? {
    /**
     * Selects the branch in invoke: 0 through 9 have their own branches, and any other value falls
     * into the reminders branch under else.
     */
    val kind: Int
    /**
     * The four slots have no fixed meaning; each kind decides which captured value sits in which
     * slot.
     */
    val first: Any?
    val second: Any?
    val fourth: Any?
    val third: Any?

    constructor(
        onTimePicked: (ScheduledStop, ZonedDateTime) -> Unit,
        stop: ScheduledStop,
        onDismiss: () -> Unit,
        selectedTime: MutableState<ZonedDateTime>
    ) {
        // The time-picker constructor always sets kind 4; the dismiss callback goes to fourth and
        // the time state to third, matching the casts in branch 4.
        kind = 4
        first = onTimePicked
        second = stop
        fourth = onDismiss
        third = selectedTime
    }

    /**
     * Builds the inbox-removal action with kind 6, putting the view model in first, the scope in
     * second, the navigator in third and the item in fourth, as branch 6 casts them.
     */
    constructor(
        scope: CoroutineScope,
        navigator: c8.b_2,
        viewModel: InboxItemDetailsViewModel,
        item: NotificareInboxItem
    ) {
        kind = 6
        second = scope
        first = viewModel
        third = navigator
        fourth = item
    }

    /**
     * General constructor for the remaining kinds; the caller supplies the kind and must order the
     * values to match the casts of that branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Nothing is type-checked at construction, so a value in the wrong slot only fails here, at
     * the cast.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Closes the sheet and reacts to a finished result.
                val viewModel = first as MainViewModel
                val uiState = viewModel.uiState
                val isSuccess = (uiState.value as MainUiState).result is SuccessResult
                val scope = second as CoroutineScope
                val sheetVisible = third as MutableState<Boolean>
                val host = fourth as PagerState
                // Each result check hides the sheet and clears the result with setResult(null)
                // before launching its coroutine with the pager state.
                if (isSuccess) {
                    AppUtils.setState(sheetVisible, false)
                    viewModel.setResult(null)
                    // launch returns without waiting, so invoke finishes before the coroutine runs
                    // to completion.
                    scope.launch(block = SuccessResultCoroutine(host, null) as suspend CoroutineScope.() -> Unit)
                }
                if ((uiState.value as MainUiState).result is FailureResult) {
                    AppUtils.setState(sheetVisible, false)
                    viewModel.setResult(null)
                    scope.launch(block = FailureResultCoroutine(host, null) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            1 -> {
                // Copies the three values from second, third and fourth into the sheet state's f,
                // g and d fields; nothing else changes.
                val spec = second as y.j0_2
                val sheetState = first as androidx.compose.material3.SheetState
                sheetState.f = spec
                sheetState.g = third as y.j0_2
                sheetState.d = fourth as y.j0_2
                return Unit
            }
            2 -> {
                val sheetState = first as androidx.compose.material3.SheetState
                // The current sheet value is read from a state held inside sheetState.e.
                val currentValue = (sheetState.e.h as MutableState<Any?>).value as androidx.compose.material3.SheetValue
                val expanded = androidx.compose.material3.SheetValue.Expanded
                val scope = second as CoroutineScope
                if (currentValue == expanded) {
                    val anchors = sheetState.e.i()
                    val partiallyExpanded = androidx.compose.material3.SheetValue.PartiallyExpanded
                    // An expanded sheet with a partially expanded anchor only collapses.
                    if ((anchors.a as Map<*, *>).containsKey(partiallyExpanded)) {
                        // Both coroutines go on the same scope and the branch returns early, so
                        // the dismiss callback is not attached in this case.
                        val animation = third as Animatable<Float, AnimationVector1D>
                        scope.launch(block = X.g2(animation, null) as suspend CoroutineScope.() -> Unit)
                        scope.launch(block = X.h2_2(sheetState, null) as suspend CoroutineScope.() -> Unit)
                        return Unit
                    }
                }
                // Reached when the sheet is not expanded or has no partially expanded anchor; the
                // handler built from onDismiss runs when the job completes, whether it finishes
                // normally or is cancelled.
                val job = scope.launch(block = X.i2_2(sheetState, null) as suspend CoroutineScope.() -> Unit)
                val onDismiss = fourth as () -> Unit
                job.invokeOnCompletion(X.k(1, onDismiss))
                return Unit
            }
            3 -> {
                val zone = second as ParkingZone
                val context = third as Context
                val subject = FeedbackSubject.LOCATION
                val label = fourth as ParkingZoneLabel?
                val labelText = label?.resolve(context)
                // A missing label, or one whose text resolves to null, gives an empty name.
                val zoneName = labelText ?: ""
                // The description is a string resource formatted with the zone's name.
                val description = context.getString(2131952358, zone.name)
                val category = FeedbackCategory.PARKING_ZONES
                // Only the zone id, subject, name, description and category carry data; content is
                // empty and the three price fields are null.
                val item = FeedbackItem(zone.id, subject, "", zoneName, description, category, null, null, null)
                (first as (FeedbackItem) -> Unit)(item)
                return Unit
            }
            4 -> {
                // The time is read from the state when the action runs, not when it was built, so
                // the latest pick is used; the pick callback runs before onDismiss.
                val selectedTime = (third as MutableState<ZonedDateTime>).value
                (first as (ScheduledStop, ZonedDateTime) -> Unit)(second as ScheduledStop, selectedTime)
                (fourth as () -> Unit)()
                return Unit
            }
            5 -> {
                val updater = first as d3.o_2
                val id = second as UUID
                val foregroundInfo = third as T2.o_2
                val context = fourth as Context
                // The work spec is looked up by the UUID's string form.
                val workSpecId = id.toString()
                val workSpec = updater.c.o(workSpecId)
                // Throws when no spec exists for the id, or when the check on the spec's b field
                // returns true.
                if (workSpec == null || R.i_2.b(workSpec.b)) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = updater.b
                // Under the processor.k lock, the wrapper is moved from processor.g to
                // processor.f, a wake lock is created and acquired only while processor.a is still
                // null, and a foreground service is started with the foreground info; with no
                // wrapper for the id, nothing inside the lock changes.
                synchronized(processor.k) {
                    T2.y_2.e().f(U2.e_2.l, "Moving WorkSpec ($workSpecId) to the foreground")
                    val wrapper = processor.g.remove(workSpecId) as U2.G_2?
                    if (wrapper != null) {
                        if (processor.a == null) {
                            val wakeLock = d3.k.a(processor.b, "ProcessorForegroundLck")
                            processor.a = wakeLock
                            wakeLock.acquire()
                        }
                        processor.f.put(workSpecId, wrapper)
                        val startIntent = b3.a_2.a(processor.b, B5.c_2.s(wrapper.a), foregroundInfo)
                        androidx.core.content.ContextCompat.startForegroundService(processor.b, startIntent)
                    }
                }
                val generationalId = B5.c_2.s(workSpec)
                // Independently of the locked block, an ACTION_NOTIFY intent carrying the
                // notification id, service type, notification, spec id and generation is sent to
                // SystemForegroundService with startService.
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                intent.putExtra("KEY_GENERATION", generationalId.b)
                context.startService(intent)
                // Unlike every other branch, this one returns null.
                return null
            }
            6 -> {
                val item = fourth as NotificareInboxItem
                val removeItem = RemoveInboxItemCoroutine(item, null)
                (second as CoroutineScope).launch(block = removeItem as suspend CoroutineScope.() -> Unit)
                val viewModel = first as InboxItemDetailsViewModel
                val event = AnalyticsEvent.INBOX_ITEM_DETAILS_REMOVE_BUTTON
                EventLogger.log(viewModel.tracker, event)
                (third as c8.b_2).b()
                return Unit
            }
            7 -> {
                val notSelected = false
                // Runs only when first is exactly false; null and true both skip the callbacks.
                if ((first as Boolean?) == notSelected) {
                    // For a chosen time of 14:30:15, the result is the current day at 14:30:15,
                    // including the chosen nanoseconds, in the zone of the value AppUtils.now()
                    // returns; the setter callback runs before the fourth callback.
                    val now = AppUtils.now()
                    val time = second as ZonedDateTime
                    // Today's date with the chosen time of day.
                    val dateTime = now.withHour(time.hour).withMinute(time.minute)
                        .withSecond(time.second).withNano(time.nano)
                    (third as (ZonedDateTime) -> Unit)(dateTime)
                    (fourth as () -> Unit)()
                }
                return Unit
            }
            8 -> {
                // A null from b(), or a null from the conversion below, ends the branch without
                // calling either callback.
                val millis = (first as X.Y0_2).b()
                if (millis != null) {
                    val date = AppUtils.toZonedDateTime(millis)
                    if (date != null) {
                        // Only hour through nano come from the chosen time, so its own date and
                        // zone are ignored; a picked day with a chosen 09:05 gives that day at
                        // 09:05.
                        val time = second as ZonedDateTime
                        // The picked date with the chosen time of day.
                        val dateTime = date.withHour(time.hour).withMinute(time.minute)
                            .withSecond(time.second).withNano(time.nano)
                        (third as (ZonedDateTime) -> Unit)(dateTime)
                        (fourth as () -> Unit)()
                    }
                }
                return Unit
            }
            9 -> {
                val viewModel = first as RegistrationConfirmationViewModel
                val event = AnalyticsEvent.REGISTRATION_CONFIRMATION_NOT_NOW_BUTTON
                EventLogger.log(viewModel.tracker, event)
                val onBoarding = RegistrationOrigin.ON_BOARDING
                // A null origin falls into the else path, like any origin other than onboarding.
                if ((second as RegistrationOrigin?) == onBoarding) {
                    // The direction is built with argument 8 and passed to the navigator's a.
                    val direction = la.i_2(8)
                    (third as c8.b_2).a(direction)
                } else {
                    // Any other origin passes true to b on the value in the fourth slot.
                    val result = true
                    (fourth as d8.f_2).b(result)
                }
                return Unit
            }
            else -> {
                val viewModel = second as RemindersViewModel
                // The reminders coroutine is launched only when a permission state exists and
                // c3.e_2.F returns true for its b().
                val permissionState = first as Y4.f_2?
                if (permissionState != null && c3.e_2.F(permissionState.b())) {
                    viewModel.viewModelScope.launch(block = RemindersCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
                }
                val context = fourth as Context
                // "notification" is the value of Context.NOTIFICATION_SERVICE, so the returned
                // service is a NotificationManager.
                val systemService = context.getSystemService("notification")
                val enabled = (systemService as NotificationManager).areNotificationsEnabled()
                (third as MutableState<Boolean>).value = enabled
                val event = AnalyticsEvent.REMINDERS_VIEW
                EventLogger.log(viewModel.tracker, event)
                return Unit
            }
        }
    }
}
