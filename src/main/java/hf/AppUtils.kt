/*
 * Groups unrelated static helpers in one object. These cover reflective field access, submitting
 * and shutting down executors with Sentry options, DTO conversion, rule checks, sampling-rate
 * math, biometric and distance text, a fragment-operation observer, and character scanners over an
 * h_2 cursor. The Compose-style functions each take a composer and a changed bitmask and cast the
 * composer to q. They test the bitmask to decide on skipping, resolve a view model through the
 * ViewModelStoreOwner when they do not keep the passed one, hold callbacks in slots between
 * passes, and store a restart lambda at the end. CrossfadeContent forwards to AnimatedItemList,
 * DialogHost calls ObserveDialogState, observeFragmentTransactions reads fields through
 * getFieldValue, and withDefaultValues calls computeRate.
 */
package hf

import androidx.compose.animation.core.tween
import Ag.WorkRunnable
import B.T0_2
import F.L_2
import F.M_2
import Kb.Address
import Tb.FuelingLocationDetails
import Tb.Region
import Xa.FuelingLocationDetailsDTO
import a0.*
import a0.q
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.mapbox.geojson.Point
import e7.P_2
import gf.h_2
import app.ui.C_2
import app.ui.w_2
import io.ktor.utils.io.O_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.text.DecimalFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import app.addvehicle.ActionViewModel
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.support3.SupportViewModel
import m0.s_2
import app.onboarding.OnboardingViewModel
import q2.o_2
import v.J_2
import v.Q_2
import x.u_2
import y.A_2
import y.B0_2
import y.x0_2
import t0.b
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.activity.compose.BackHandler
import m0.compose
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object AppUtils {
    /**
     * Scans from the cursor s until endChar and reports how it stopped. It returns true when s.j()
     * yields endChar, before s.g() is called on it, or when s.d() turns false. It returns false
     * only when endChar is ')' and an unescaped '(' comes first. Example with endChar ')': on a(b)
     * the '(' returns false; on a\)b) the escaped ')' is passed over and the second ')' returns
     * true.
     */
    @JvmStatic
    fun skipUntilChar(s: h_2, endChar: Char): Boolean {
        while (s.d()) {
            val current = s.j()
            if (current == '\\') {
                s.g()
                val next = s.j()
                // The four ranges together cover every printable ASCII punctuation character.
                // After a backslash, s.g() runs once more for such a character, so an escaped
                // endChar never matches. For any other following character, such as a letter, only
                // the backslash is passed over, and that character is examined on the next turn as
                // ordinary input.
                when (next) {
                    in '!'..'/', in ':'..'@', in '['..'`', in '{'..'~' -> s.g()
                    else -> continue
                }
                continue
            }
            if (current == endChar) return true
            if (endChar == ')' && current == '(') return false
            s.g()
        }
        // Running out of input also gives true, so the result alone does not tell a found endChar
        // from a scan that reached the end.
        return true
    }

    /**
     * Finds the field by name through o4.a_2.a on the runtime class of target and writes value
     * into it through setFieldForce, so final fields are written as well.
     */
    @JvmStatic
    fun setFieldValue(target: Any, fieldName: String, value: Any?) {
        val field = o4.a_2.a(target.javaClass, fieldName)
        setFieldForce(field, target, value)
    }

    /**
     * Makes field accessible and stores value in it for target. The FINAL bit is cleared in the
     * modifier value held by the Field object itself. Example: public final is 0x11; with
     * Modifier.FINAL being 0x10, 0x01 is written back.
     */
    @JvmStatic
    fun setFieldForce(field: Field, target: Any, value: Any?) {
        field.isAccessible = true
        // Clears the final flag so that the field can be written.
        val modifiersField = Field::class.java.getDeclaredField("accessFlags")
        modifiersField.isAccessible = true
        modifiersField.setInt(field, field.modifiers and Modifier.FINAL.inv())
        // Field.set ignores target for a static field and throws IllegalArgumentException for a
        // value of the wrong type.
        field.set(target, value)
    }

    /**
     * Runs task through executor, wrapped in WorkRunnable with options, taskName and 12. On a
     * thread whose name starts with SentryReplayIntegration, task runs at once on the calling
     * thread and nothing is submitted.
     */
    @JvmStatic
    fun submitSafely(executor: ExecutorService, options: SentryOptions, taskName: String, task: Runnable) {
        if (Thread.currentThread().name.startsWith("SentryReplayIntegration")) {
            task.run()
            return
        }
        // A throw from submit, such as RejectedExecutionException after shutdown, is logged at
        // ERROR with taskName and swallowed, so the task is then never run.
        try {
            executor.submit(WorkRunnable(task, options, taskName, 12))
        } catch (e: Throwable) {
            options.logger.log(SentryLevel.ERROR, "Failed to submit task $taskName to executor", e)
        }
    }

    /**
     * Maps a fueling-location DTO to FuelingLocationDetails field by field. id, name and
     * affiliated pass through unchanged; products and schedule are converted by i6 helpers.
     */
    @JvmStatic
    fun toGeocodingResult(fuelingLocationDetailsDTO: FuelingLocationDetailsDTO): FuelingLocationDetails {
        val products = fuelingLocationDetailsDTO.products.map { i6.k.s(it) }
        val address = fuelingLocationDetailsDTO.address.let { Address(it.a, it.b, it.d, it.e, it.f, it.g) }
        // A null schedule gives a null opening instead of an error.
        val opening = fuelingLocationDetailsDTO.schedule?.let { i6.l_2.p(it) }
        // Index 0 of location.a becomes the longitude and index 1 the latitude, matching the
        // argument order of Point.fromLngLat. location.a needs at least two entries, or the
        // indexing throws.
        val location = Point.fromLngLat(fuelingLocationDetailsDTO.location.a[0].toDouble(), fuelingLocationDetailsDTO.location.a[1].toDouble())
        // The region is the first Region entry whose a equals card; when no entry matches,
        // Region.UNKNOWN is used.
        val region = Region.entries.find { it.a == fuelingLocationDetailsDTO.card }
            ?: Region.UNKNOWN
        return FuelingLocationDetails(
            fuelingLocationDetailsDTO.id,
            products,
            address,
            opening,
            location,
            fuelingLocationDetailsDTO.name,
            fuelingLocationDetailsDTO.affiliated,
            region
        )
    }

    /**
     * Checks value against every rule of ruleset in the order given by the comparator B2.i_2(17).
     * Each result that is a u4.d_2 is reported through onRuleFailure. A failing rule whose a flag
     * is true ends the check at once with false; other failures only clear isValid and let later
     * rules run. Example: R1 fails without the flag, R2 fails with it, R3 follows; both failures
     * are reported, R3 is never called, and the result is false.
     */
    @JvmStatic
    fun matchesRuleset(value: String, ruleset: v4.a_2): Boolean {
        var isValid = true
        // sortedWith works on a sorted copy, so ruleset.rules keeps its own order.
        ruleset.rules.sortedWith(B2.i_2(17)).forEach { rule ->
            when (val failure = rule.a(value)) {
                is u4.d_2 -> {
                    ruleset.onRuleFailure(failure.a)
                    if (rule.a) return false
                    isValid = false
                }
                else -> Unit
            }
        }
        return isValid
    }

    /**
     * Draws the ActionViewModel screen. It calls i6.b_2.d with close, action and input callbacks,
     * i6.a_2.b with a back callback, and hd.m_2.e for an error dialog while e().h is non-null.
     * When e().i is set, it also finishes the activity and still draws in the same pass.
     */
    @JvmStatic
    fun ErrorDialogHost(viewModel: ActionViewModel, composer: a0.l_2, changed: Int) {
        val impl = composer as q
        impl.Z(-1896623293)
        val resolvedViewModel: ActionViewModel
        // Forcing bit 1 on makes the test depend only on bit 0 of changed. With bit 0 clear, (x or
        // 2) and 3 is 2, and the body is skipped only if impl.B() also returns true. Example:
        // changed 0 gives 2, changed 1 gives 3.
        if (((changed or 2) and 3) == 2 && impl.B()) {
            impl.R()
            resolvedViewModel = viewModel
        } else {
            impl.T()
            // With bit 0 of changed set and impl.z() false, the passed viewModel is kept.
            // Otherwise one is obtained through the ViewModelStoreOwner below and used in place of
            // the parameter.
            if ((changed and 1) != 0 && !impl.z()) {
                impl.R()
                resolvedViewModel = viewModel
            } else {
                impl.Y(1890788296)
                // A null owner aborts with IllegalStateException instead of drawing without a view
                // model.
                val owner = m2.a_2.a(impl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val scope = v9.g_2.B(owner, impl)
                impl.Y(1729797275)
                // Owners that are androidx.lifecycle.HasDefaultViewModelProviderFactory supply their own
                // defaultViewModelCreationExtras; any other owner gets l2.a_2.b.
                val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else l2.a_2.b
                // C_2.q receives the class, the owner, the scope from v9.g_2.B and the extras. Its
                // result is cast to ActionViewModel, so a different type throws ClassCastException
                // here.
                val created = C_2.q(ActionViewModel::class.java, owner, scope, extras, impl)
                impl.p(false)
                impl.p(false)
                resolvedViewModel = created as ActionViewModel
            }
            impl.q()
            val activity = impl.k(d.g_2.a) as Activity?
            if (resolvedViewModel.e().i) {
                // The activity is nullable. With no activity, result code 2222 is not set and
                // nothing finishes, but drawing carries on.
                activity?.setResult(2222)
                activity?.finish()
            }
            val iconRes: Int? = 2131230939
            impl.X(5004770)
            val activityChanged = impl.i(activity)
            var storedClose = impl.L()
            val empty = a0.k.a
            // The close callback is rebuilt and handed to impl.i0 only when impl.i reports a
            // different activity or impl.L() returned the a0.k.a marker; otherwise the value from
            // impl.L() is used as is. Each later callback block has the same shape, keyed on
            // resolvedViewModel.
            if (activityChanged || storedClose === empty) {
                storedClose = Dd.e_2(activity, 1)
                impl.i0(storedClose)
            }
            val onClose = storedClose as Function0<Unit>
            impl.p(false)
            val backgroundColor = Ed.a_2.n
            val actionRes: Int? = 2131951723
            impl.X(5004770)
            val actionChanged = impl.i(resolvedViewModel)
            var storedAction = impl.L()
            if (actionChanged || storedAction === empty) {
                // jc.b_2 is called with selectors 0, 1, 2 and 3 for the action, back, dismiss and
                // confirm callbacks. The selector is the only argument that differs between these
                // four.
                storedAction = jc.b_2(resolvedViewModel, 0)
                impl.i0(storedAction)
            }
            val onAction = storedAction as Function0<Unit>
            impl.p(false)
            // e().a is read fresh on every pass and passed as the action's enabled flag, while the
            // callbacks come from their slots.
            val actionEnabled = resolvedViewModel.e().a
            impl.X(5004770)
            val inputChanged = impl.i(resolvedViewModel)
            var storedInput = impl.L()
            if (inputChanged || storedInput === empty) {
                storedInput = jc.c_2(resolvedViewModel, 0)
                impl.i0(storedInput)
            }
            val onInput = storedInput as Function1<Any?, Unit>
            impl.p(false)
            i6.b_2.d(
                2131951672, iconRes, onClose, null, null, backgroundColor, actionRes, null, onAction, null, actionEnabled,
                false, null, null, null, false, null, null, null, null, onInput, impl, 196608, 0, 1047192
            )
            impl.X(5004770)
            val backChanged = impl.i(resolvedViewModel)
            var storedBack = impl.L()
            if (backChanged || storedBack === empty) {
                storedBack = jc.b_2(resolvedViewModel, 1)
                impl.i0(storedBack)
            }
            val onBack = storedBack as Function0<Unit>
            impl.p(false)
            i6.a_2.b(null, onBack, impl, 0)
            val error = resolvedViewModel.e().h
            // The dialog exists only while e().h is non-null, and its dismiss and confirm
            // callbacks are held inside this branch.
            if (error != null) {
                // The runtime type of error picks the message: a Db.l_2 and a Db.m_2 each select
                // their own string, and every other type shares a third. Title and button text
                // never vary.
                val messageRes = if (error is Db.l_2) 2131952394 else if (error is Db.m_2) 2131952393 else 2131952402
                val title = io.sentry.config.a_2.L(impl, 2131952403)
                val message = io.sentry.config.a_2.L(impl, messageRes)
                impl.X(5004770)
                val dismissChanged = impl.i(resolvedViewModel)
                var storedDismiss = impl.L()
                if (dismissChanged || storedDismiss === empty) {
                    storedDismiss = jc.b_2(resolvedViewModel, 2)
                    impl.i0(storedDismiss)
                }
                val onDismiss = storedDismiss as Function0<Unit>
                impl.p(false)
                val buttonText = io.sentry.config.a_2.L(impl, 2131951700)
                impl.X(5004770)
                val confirmChanged = impl.i(resolvedViewModel)
                var storedConfirm = impl.L()
                if (confirmChanged || storedConfirm === empty) {
                    storedConfirm = jc.b_2(resolvedViewModel, 3)
                    impl.i0(storedConfirm)
                }
                val onConfirm = storedConfirm as Function0<Unit>
                impl.p(false)
                hd.m_2.e(
                    title, message, null, onDismiss, buttonText, onConfirm, null, null, false, false, null, null, null,
                    false, impl, 0, 0, 32708
                )
            }
        }
        // impl.t() may return null, and then no restart lambda is stored. Otherwise jc.d_2
        // captures resolvedViewModel rather than the parameter, with last argument 0;
        // CenteredContent passes 1 to the same factory.
        val restartScope = impl.t()
        if (restartScope != null) {
            restartScope.d = jc.d_2(resolvedViewModel, changed, 0)
        }
    }

    /**
     * Calls com.bumptech.glide.c_2.l with a modifier from b_2.l and a content lambda made by
     * i0.d_2.e from Bd.h_2(9, viewModel); nothing else is emitted.
     */
    @JvmStatic
    fun CenteredContent(viewModel: ActionViewModel, composer: a0.l_2, changed: Int) {
        val impl = composer as q
        impl.Z(893730738)
        // The viewModel slot is 4 when impl.i reports a change and 2 otherwise, ORed into changed.
        // Only the value 2, with bit 0 clear, lets impl.B() decide to skip. Example: changed 0
        // with an unchanged view model gives 2; changed 1 gives 3, and the body runs.
        if ((((if (impl.i(viewModel)) 4 else 2) or changed) and 3) == 2 && impl.B()) {
            impl.R()
        } else {
            com.bumptech.glide.c_2.l(
                androidx.compose.foundation.layout.b_2.l(m0.p_2.a, 0.0f, 16f, 1),
                i0.d_2.e(1048583772, Bd.h_2(9, viewModel), impl),
                impl,
                54,
                0
            )
        }
        val restartScope = impl.t()
        if (restartScope != null) {
            restartScope.d = jc.d_2(viewModel, changed, 1)
        }
    }

    /**
     * Folds parameter changes into dirty, fills omitted parameters, and forwards to
     * AnimatedItemList with a state built by B0_2.e from targetState and the label. Bits 2, 4 and
     * 8 of defaultValue mark modifier, spec and label as omitted; their defaults are m0.p_2.a,
     * tween() and "Crossfade".
     */
    @JvmStatic
    fun CrossfadeContent(
        targetState: Any?,
        modifier: s_2?,
        spec: A_2?,
        label: String?,
        content: i0.c_2,
        composer: a0.l_2,
        changed: Int,
        defaultValue: Int
    ) {
        val impl = composer as q
        impl.Z(-310686752)
        // If changed already has bits in mask 6, it is used as is. Otherwise bit 3 picks the check
        // for targetState: impl.g when clear, impl.i when set. Either way the slot gets 4 or 2.
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) impl.g(targetState) else impl.i(targetState)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = defaultValue and 2
        if (modifierDefault != 0) {
            // An omitted parameter sets both bits of its slot: 0x30, 0x180 or 0xc00. That includes
            // the slot's low bit, so the test below counts it like an unchanged parameter.
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.g(modifier)) 32 else 16)
        }
        val specDefault = defaultValue and 4
        var resolvedSpec = spec
        if (specDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.i(spec)) 256 else 128)
        }
        val labelDefault = defaultValue and 8
        var resolvedLabel = label
        if (labelDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.g(label)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (impl.i(content)) 16384 else 8192)
        }
        val resolvedModifier: s_2?
        if (impl.O(dirty and 1, (dirty and 0x2493) != 9362)) {
            resolvedModifier = if (modifierDefault != 0) m0.p_2.a else modifier
            if (specDefault != 0) {
                // Defaults are applied only on this branch. On the skip branch, resolvedSpec and
                // resolvedLabel keep the passed values, and the restart lambda captures those.
                resolvedSpec = tween()
            }
            if (labelDefault != 0) {
                resolvedLabel = "Crossfade"
            }
            // The flags for B0_2.e keep the targetState slot in bits 1-3 and shift the label slot
            // from bits 10-12 down by 6 into bits 4-6. Example: an omitted label's 0xc00 becomes
            // 0x30. AnimatedItemList gets dirty and 0xe3f0, which keeps the modifier, spec and
            // content slots and drops targetState and label.
            AnimatedItemList(
                B0_2.e(targetState, resolvedLabel, impl, (dirty and 0xe) or ((dirty shr 6) and 0x70), 0),
                resolvedModifier,
                resolvedSpec,
                null,
                content,
                impl,
                dirty and 0xe3f0
            )
        } else {
            impl.R()
            resolvedModifier = modifier
        }
        val restartScope = impl.t()
        if (restartScope != null) {
            // M_2 receives the original changed and defaultValue, so a restart runs the default
            // resolution again from the start.
            restartScope.d = M_2(targetState, resolvedModifier, resolvedSpec, resolvedLabel, content, changed, defaultValue)
        }
    }

    /**
     * Keeps a list of keys to show, seeded with state.a.k(), and a content lambda per key in
     * setStateActions; all are emitted in one box, each inside impl.V with its key. Example: keys
     * [A], target B while current is still A. setStateActions.b(B) being false appends B to give
     * [A, B], and both keys get content. Once current equals B, keys matched by the u_2(state, 0)
     * predicate are removed.
     */
    @JvmStatic
    fun AnimatedItemList(
        state: x0_2,
        modifier: s_2?,
        spec: A_2?,
        contentKey: x.c_2?,
        content: i0.c_2,
        composer: a0.l_2,
        changed: Int
    ) {
        val impl = composer as q
        impl.Z(679005231)
        var dirty = if ((changed and 6) == 0) (if (impl.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.g(modifier)) 32 else 16)
        }
        // The contentKey slot always gets 0xc00 whatever changed holds. Its low bit is set, so
        // contentKey never makes the skip test true.
        dirty = (if ((changed and 0x180) == 0) dirty or (if (impl.i(spec)) 256 else 128) else dirty) or 0xc00
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (impl.i(content)) 16384 else 8192)
        }
        val resolvedContentKey: x.c_2?
        if (impl.O(dirty and 1, (dirty and 0x2493) != 9362)) {
            // On this branch the contentKey argument is replaced by x.c_2.k, which the restart
            // lambda then captures; the passed value survives only on the skip branch.
            resolvedContentKey = x.c_2.k
            var storedKeys = impl.L()
            val empty = a0.k.a
            val transitionState = state.a
            // The key list and the J_2 instance are each created once, on the pass where impl.L()
            // returns the a0.k.a marker; later passes work on the same objects.
            if (storedKeys === empty) {
                val keys = SnapshotStateList<Any?>()
                storedKeys = keys
                keys.add(transitionState.k())
                impl.i0(storedKeys)
            }
            val visibleKeys = storedKeys as SnapshotStateList<Any?>
            var storedActions = impl.L()
            if (storedActions === empty) {
                Q_2.a
                storedActions = J_2<Any?, Any?>()
                impl.i0(storedActions)
            }
            val setStateActions = storedActions as J_2<Any?, Any?>
            val currentState = transitionState.k()
            val targetState = state.d
            // Pruning runs only when state.a.k() already equals the target value, and a list
            // holding just that target is left alone.
            if (currentState == targetState.value) {
                impl.X(860925177)
                if (visibleKeys.size == 1 && visibleKeys[0] == targetState.value) {
                    impl.X(861249809)
                    impl.p(false)
                } else {
                    impl.X(861059531)
                    // (dirty and 0xe) == 4 means the state slot recorded a change, which forces a
                    // new predicate built from the current state.
                    val stateChanged = (dirty and 0xe) == 4
                    var storedFilter = impl.L()
                    if (stateChanged || storedFilter === empty) {
                        storedFilter = u_2(state, 0)
                        impl.i0(storedFilter)
                    }
                    // setStateActions.a() follows the removal, so both structures are touched in
                    // the same pass.
                    visibleKeys.removeAll(storedFilter as (Any?) -> Boolean)
                    setStateActions.a()
                    impl.p(false)
                }
                impl.p(false)
            } else {
                impl.X(861255761)
                impl.p(false)
            }
            // When setStateActions.b(target) is false, the target key is appended if missing or
            // overwritten in place at its index, keeping its position. Then setStateActions.a()
            // runs, and every visible key, not only the new one, gets a fresh lambda from P_2 with
            // state, spec, the key and content.
            if (!setStateActions.b(targetState.value)) {
                impl.X(861316428)
                val index = visibleKeys.indexOfFirst { it == targetState.value }
                if (index == -1) {
                    visibleKeys.add(targetState.value)
                } else {
                    visibleKeys[index] = targetState.value
                }
                setStateActions.a()
                val size = visibleKeys.size
                for (position in 0 until size) {
                    val keyText = visibleKeys[position]
                    setStateActions.l(keyText, i0.d_2.e(-1426421288, P_2(state, spec, keyText, content, 1), impl))
                }
                impl.p(false)
            } else {
                impl.X(862059281)
                impl.p(false)
            }
            // Emits the box node that stacks the visible items.
            val measurePolicy = F.p_2.d(m0.c_2.a, false)
            // compositeKey, locals and the materialized modifier are read before the node sequence
            // starts. impl.O chooses between impl.l(factory) and impl.l0(). te.b_2.t runs only if
            // impl.O is true or impl.L() differs from compositeKey. CircleIcon, OnboardingScreen
            // and LayoutContainer repeat this sequence.
            val compositeKey = impl.P
            val locals = impl.m()
            val materialized = m0.a_2.c(impl, modifier)
            val factory = L0.i_2.b
            impl.b0()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.l0()
            }
            a0.b_2.x(L0.i_2.f, impl, measurePolicy)
            a0.b_2.x(L0.i_2.e, impl, locals)
            val setCompositeKey = L0.i_2.g
            if (impl.O || impl.L() != compositeKey) {
                te.b_2.t(compositeKey, impl, compositeKey, setCompositeKey)
            }
            a0.b_2.x(L0.i_2.d, impl, materialized)
            impl.X(-187474512)
            val size = visibleKeys.size
            for (position in 0 until size) {
                val keyText = visibleKeys[position]
                // impl.V takes the key itself, and two impl.p(false) calls close it with the X
                // group inside. A key with no stored lambda still opens its groups but draws
                // nothing.
                impl.V(-1081865889, keyText)
                val itemContent = setStateActions.g(keyText) as Function2<Any?, Any?, Any?>?
                if (itemContent == null) {
                    impl.X(821932266)
                } else {
                    impl.X(-1081864713)
                    itemContent.invoke(impl, 0)
                }
                impl.p(false)
                impl.p(false)
            }
            impl.p(false)
            // impl.p(true) comes after the loop over keys and ends the sequence begun at
            // impl.b0(), so every item is emitted before it.
            impl.p(true)
        } else {
            impl.R()
            resolvedContentKey = contentKey
        }
        val restartScope = impl.t()
        if (restartScope != null) {
            restartScope.d = L_2(state, modifier, spec, resolvedContentKey, content, changed)
        }
    }

    /**
     * Shows a dialog for each back-stack entry whose h.d compares at or above
     * androidx.lifecycle.q.STARTED, or for every entry when LocalInspectionMode reads true. The transition set
     * and dialogsToDispose are then handed to an effect.
     */
    @JvmStatic
    fun DialogHost(dialogNavigator: q2.p_2, composer: a0.l_2, changed: Int) {
        val impl = composer as q
        impl.Z(294589392)
        // Unlike the other functions here, bits of changed in mask 6 are not checked first: the
        // navigator slot is always computed with impl.g and ORed in.
        val dirty = (if (impl.g(dialogNavigator)) 4 else 2) or changed
        if ((dirty and 3) != 2 || !impl.B()) {
            val saveableStateHolder = i6.a_2.A(impl)
            val backStackState = a0.b_2.k(dialogNavigator.b().e, impl)
            val backStack = backStackState.value as Collection<*>
            val inPreview = impl.k(LocalInspectionMode) as Boolean
            val backStackChanged = impl.g(backStack)
            var storedVisible = impl.L()
            val empty = a0.k.a
            // The visible list is rebuilt only when impl.g reports a different backStack or
            // nothing is stored yet. Between rebuilds the same SnapshotStateList is passed to
            // ObserveDialogState as its first argument.
            if (backStackChanged || storedVisible === empty) {
                val entries = SnapshotStateList<Any?>()
                storedVisible = entries
                val started = ArrayList<Any?>()
                for (item in backStack) {
                    val entry = item as p2.l_2
                    if (inPreview || entry.h.d.compareTo(androidx.lifecycle.q.STARTED) >= 0) {
                        started.add(item)
                    }
                }
                entries.addAll(started)
                impl.i0(storedVisible)
            }
            val visibleBackStack = storedVisible as SnapshotStateList<Any?>
            // Receives the visible list and the full back stack, so ObserveDialogState's
            // permissionGranted is the visible dialog list here and permissionsToRequest is every
            // back-stack entry.
            ObserveDialogState(visibleBackStack, backStackState.value as Collection<*>, impl, 0)
            val transitionInProgress = a0.b_2.k(dialogNavigator.b().f, impl)
            var storedDisposing = impl.L()
            // dialogsToDispose is created once and never rebuilt, even when dialogNavigator
            // changes; every dialog content lambda and the final effect share this one list.
            if (storedDisposing === empty) {
                storedDisposing = SnapshotStateList<Any?>()
                impl.i0(storedDisposing)
            }
            val dialogsToDispose = storedDisposing as SnapshotStateList<Any?>
            impl.X(1361037007)
            val iterator = visibleBackStack.listIterator()
            while (iterator.hasNext()) {
                val entry = iterator.next() as p2.l_2
                val destination = entry.b as o_2
                // The dismiss callback q0.b_2(1, dialogNavigator, entry) is rebuilt when impl.i
                // reports a different entry or the navigator slot shows 4.
                val entryChanged = impl.i(entry) or ((dirty and 0xe) == 4)
                var storedDismiss = impl.L()
                if (entryChanged || storedDismiss === empty) {
                    storedDismiss = q0.b_2(1, dialogNavigator, entry)
                    impl.i0(storedDismiss)
                }
                val onDismissRequest = storedDismiss as Function0<Unit>
                val dialogContent = i0.d_2.e(
                    1129586364,
                    q2.l_2(entry, dialogNavigator, saveableStateHolder, dialogsToDispose, destination),
                    impl
                )
                // C_2.a runs once per visible entry, with destination.j and the content lambda,
                // inside the group opened by impl.X(1361037007).
                C_2.a(onDismissRequest, destination.j, dialogContent, impl, 384)
            }
            impl.p(false)
            val transitions = transitionInProgress.value as Set<*>
            // The q2.m_2 effect is rebuilt when the transition state object or the navigator
            // changes, and a0.b_2.g receives the current transition set and dialogsToDispose.
            val effectChanged = impl.g(transitionInProgress) or ((dirty and 0xe) == 4)
            var storedEffect = impl.L()
            if (effectChanged || storedEffect === empty) {
                storedEffect = q2.m_2(transitionInProgress, dialogNavigator, dialogsToDispose, null)
                impl.i0(storedEffect)
            }
            a0.b_2.g(transitions, dialogsToDispose, storedEffect as Function2<Any?, Any?, Any?>, impl)
        } else {
            impl.R()
        }
        val restartScope = impl.t()
        if (restartScope != null) {
            restartScope.d = T0_2(changed, 23, dialogNavigator)
        }
    }

    /**
     * Builds a modifier from c_2.o(base, 12f), w_2.s with shape N.e_2.a, and i6.k.g with 1f, color
     * and the same shape. Inside it goes either the image from iconRes, faded with Modifier.alpha,
     * or, when iconRes is null, a box filled with t0.s_2.b(alpha, color). Slots are checked with
     * impl.f for color, impl.d for alpha and impl.g for iconRes.
     */
    @JvmStatic
    fun CircleIcon(color: Long, alpha: Float, iconRes: Int?, composer: a0.l_2, changed: Int) {
        val impl = composer as q
        impl.Z(1532479976)
        var dirty = if ((changed and 6) == 0) (if (impl.f(color)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.d(alpha)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.g(iconRes)) 256 else 128)
        }
        // 0x93 is 147, and 146 is 2 + 16 + 128. Skipping is possible only when all three slots
        // show their unchanged code and bit 0 is clear.
        if ((dirty and 0x93) == 146 && impl.B()) {
            impl.R()
        } else {
            val base = m0.p_2.a
            val sized = androidx.compose.foundation.layout.c_2.o(base, 12f)
            val shape = N.e_2.a
            val bordered = i6.k.g(w_2.s(sized, shape), 1f, color, shape)
            val measurePolicy = F.p_2.d(m0.c_2.a, false)
            val compositeKey = impl.P
            val locals = impl.m()
            val materialized = m0.a_2.c(impl, bordered)
            val factory = L0.i_2.b
            impl.b0()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.l0()
            }
            a0.b_2.x(L0.i_2.f, impl, measurePolicy)
            a0.b_2.x(L0.i_2.e, impl, locals)
            val setCompositeKey = L0.i_2.g
            if (impl.O || impl.L() != compositeKey) {
                te.b_2.t(compositeKey, impl, compositeKey, setCompositeKey)
            }
            a0.b_2.x(L0.i_2.d, impl, materialized)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            // A null and a non-null iconRes run different branches, each under its own impl.X key,
            // so switching between them swaps the whole child.
            if (iconRes != null) {
                impl.X(971896683)
                val painter = impl.compose { painterResource(iconRes) }
                val contentScale = ContentScale.FillHeight
                hd.m_2.b(painter, null, base.alpha(alpha), null, contentScale, 0.0f, null, impl, 24624, 104)
                impl.p(false)
            } else {
                impl.X(972143536)
                F.p_2.a(
                    androidx.compose.foundation.a_2.b(boxScope.b(base), t0.s_2.b(alpha, color), t0.J_2.a),
                    impl,
                    0
                )
                impl.p(false)
            }
            impl.p(true)
        }
        val restartScope = impl.t()
        if (restartScope != null) {
            restartScope.d = id.g_2(color, alpha, iconRes, changed)
        }
    }

    /**
     * Resolves the OnboardingViewModel, builds four pages with od.r_2, keeps a pager in step with
     * f().a, runs the notification and location permission flows, and draws a background image
     * with the pager over it. The navigator is used only by the last page's main action, the
     * finish effect and the restart lambda.
     */
    @JvmStatic
    fun OnboardingScreen(navigator: c8.b_2, viewModel: OnboardingViewModel, composer: a0.l_2, changed: Int) {
        val impl = composer as q
        impl.Z(1331052268)
        // The viewModel slot is forced to 16 every time, so the test under mask 0x13 depends on
        // the navigator slot and bit 0 alone. 2 + 16 = 18 when the navigator is unchanged and bit
        // 0 is clear.
        val dirty = (if (impl.g(navigator)) 4 else 2) or changed or 0x10
        val resolvedViewModel: OnboardingViewModel
        if ((dirty and 0x13) == 18 && impl.B()) {
            impl.R()
            resolvedViewModel = viewModel
        } else {
            impl.T()
            val resolvedDirty: Int
            if ((changed and 1) != 0 && !impl.z()) {
                impl.R()
                // Clearing mask 0x70 drops the viewModel slot. Only the navigator slot, read later
                // as navigatorDirty, is used from resolvedDirty.
                resolvedDirty = dirty and 0x70.inv()
                resolvedViewModel = viewModel
            } else {
                impl.Y(1890788296)
                val owner = m2.a_2.a(impl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val scope = v9.g_2.B(owner, impl)
                impl.Y(1729797275)
                val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else l2.a_2.b
                val created = C_2.q(OnboardingViewModel::class.java, owner, scope, extras, impl)
                impl.p(false)
                impl.p(false)
                resolvedViewModel = created as OnboardingViewModel
                resolvedDirty = dirty and 0x70.inv()
            }
            impl.q()
            val uiController = Z4.c_2.a(impl)
            impl.X(1849434622)
            var storedRationale = impl.L()
            val empty = a0.k.a
            if (storedRationale === empty) {
                // showRationale starts false and is created once. onRationaleChange, built from
                // Ac.b_2(showRationale, 9), is also built only once, because its block checks
                // nothing but the a0.k.a marker.
                storedRationale = mutableStateOf(false)
                impl.i0(storedRationale)
            }
            val showRationale = storedRationale as MutableState<Any?>
            impl.p(false)
            impl.X(-759011171)
            // POST_NOTIFICATIONS exists only from API 33. Below that, notificationPermission stays
            // null and the whole notification flow further down is passed over.
            val notificationPermission = if (Build.VERSION.SDK_INT >= 33) {
                a.a_2.L("android.permission.POST_NOTIFICATIONS", null, impl, 2)
            } else {
                null
            }
            impl.p(false)
            val locationPermissions = U2.u_2.B(
                listOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
                impl
            )
            val rationaleValue = showRationale.value as Boolean?
            impl.X(5004770)
            var storedRationaleChange = impl.L()
            if (storedRationaleChange === empty) {
                storedRationaleChange = Ac.b_2(showRationale, 9)
                impl.i0(storedRationaleChange)
            }
            val onRationaleChange = storedRationaleChange as Function1<Any?, Unit>
            impl.p(false)
            impl.X(5004770)
            val firstActionChanged = impl.i(resolvedViewModel)
            var storedFirstAction = impl.L()
            if (firstActionChanged || storedFirstAction === empty) {
                // od.k selectors map to callbacks: 3 first action, 4 and 5 second page, 6 and 7
                // third page, 0 last skip, 1 and 2 location granted and denied. Each is keyed on
                // the view model alone.
                storedFirstAction = od.k(resolvedViewModel, 3)
                impl.i0(storedFirstAction)
            }
            val firstAction = storedFirstAction as Function0<Unit>
            impl.p(false)
            val rationaleShown = showRationale.value as Boolean
            // rationaleValue and rationaleShown read the same state, once as nullable and once as
            // Boolean, so both reflect the value at this pass.
            val firstPage = od.r_2(
                2131231044, 2131952315, 2131952314, rationaleValue, onRationaleChange, 2131951713, firstAction,
                rationaleShown, null, null, 7680
            )
            impl.X(5004770)
            val secondActionChanged = impl.i(resolvedViewModel)
            var storedSecondAction = impl.L()
            if (secondActionChanged || storedSecondAction === empty) {
                storedSecondAction = od.k(resolvedViewModel, 4)
                impl.i0(storedSecondAction)
            }
            val secondAction = storedSecondAction as Function0<Unit>
            impl.p(false)
            val secondSkipRes: Int? = 2131952303
            impl.X(5004770)
            val secondSkipChanged = impl.i(resolvedViewModel)
            var storedSecondSkip = impl.L()
            if (secondSkipChanged || storedSecondSkip === empty) {
                storedSecondSkip = od.k(resolvedViewModel, 5)
                impl.i0(storedSecondSkip)
            }
            val secondSkip = storedSecondSkip as Function0<Unit>
            impl.p(false)
            val secondPage = od.r_2(
                2131231042, 2131952306, 2131952305, null, null, 2131952304, secondAction, false, secondSkipRes,
                secondSkip, 6456
            )
            impl.X(5004770)
            val thirdActionChanged = impl.i(resolvedViewModel)
            var storedThirdAction = impl.L()
            if (thirdActionChanged || storedThirdAction === empty) {
                storedThirdAction = od.k(resolvedViewModel, 6)
                impl.i0(storedThirdAction)
            }
            val thirdAction = storedThirdAction as Function0<Unit>
            impl.p(false)
            val thirdSkipRes: Int? = 2131952299
            impl.X(5004770)
            val thirdSkipChanged = impl.i(resolvedViewModel)
            var storedThirdSkip = impl.L()
            if (thirdSkipChanged || storedThirdSkip === empty) {
                storedThirdSkip = od.k(resolvedViewModel, 7)
                impl.i0(storedThirdSkip)
            }
            val thirdSkip = storedThirdSkip as Function0<Unit>
            impl.p(false)
            val thirdPage = od.r_2(
                2131231041, 2131952302, 2131952301, null, null, 2131952300, thirdAction, false, thirdSkipRes,
                thirdSkip, 6456
            )
            impl.X(-1633490746)
            val viewModelChanged = impl.i(resolvedViewModel)
            val navigatorDirty = resolvedDirty and 0xe
            val lastActionChanged = viewModelChanged or (navigatorDirty == 4)
            var storedLastAction = impl.L()
            if (lastActionChanged || storedLastAction === empty) {
                // The last page's main action is the only page action built with the navigator,
                // through md.d_2. It is rebuilt when the view model changes or the navigator slot
                // shows 4.
                storedLastAction = md.d_2(1, resolvedViewModel, navigator)
                impl.i0(storedLastAction)
            }
            val lastAction = storedLastAction as Function0<Unit>
            impl.p(false)
            val lastSkipRes: Int? = 2131952308
            impl.X(5004770)
            val lastSkipChanged = impl.i(resolvedViewModel)
            var storedLastSkip = impl.L()
            if (lastSkipChanged || storedLastSkip === empty) {
                storedLastSkip = od.k(resolvedViewModel, 0)
                impl.i0(storedLastSkip)
            }
            val lastSkip = storedLastSkip as Function0<Unit>
            impl.p(false)
            val lastPage = od.r_2(
                2131231043, 2131952312, 2131952311, null, null, 2131952307, lastAction, false, lastSkipRes, lastSkip,
                312
            )
            val pages = listOf(firstPage, secondPage, thirdPage, lastPage)
            val currentPage = resolvedViewModel.f().a
            impl.X(5004770)
            val pagesChanged = impl.g(pages)
            var storedPageCount = impl.L()
            if (pagesChanged || storedPageCount === empty) {
                storedPageCount = la.k(pages, 2)
                impl.i0(storedPageCount)
            }
            val pageCount = storedPageCount as Function0<Any?>
            impl.p(false)
            // The f().a value that seeds the pager here is read again as pageIndex for the sync
            // effect below, so the view model's index reaches the pager in both places.
            val pagerState = K.L_2.b(currentPage, pageCount, impl, 48)
            impl.X(5004770)
            val controllerChanged = impl.g(uiController)
            var storedApplyColors = impl.L()
            if (controllerChanged || storedApplyColors === empty) {
                storedApplyColors = Dd.d_2(uiController, 9)
                impl.i0(storedApplyColors)
            }
            val applyColors = storedApplyColors as Function0<Unit>
            impl.p(false)
            // applyColors is rebuilt when impl.g reports a different uiController and is handed to
            // a0.b_2.h on every pass.
            a0.b_2.h(applyColors, impl)
            impl.X(-758889066)
            // The notification flow needs f().b true and a permission object. If c3.e_2.F holds
            // for its b(), e() and j() run. Otherwise, if c3.e_2.E holds, h(false), e(), the
            // stored flag and k() run. With neither, a request callback from Uc.d_2 goes to
            // a0.b_2.h.
            if (resolvedViewModel.f().b && notificationPermission != null) {
                if (c3.e_2.F(notificationPermission.b())) {
                    resolvedViewModel.e()
                    resolvedViewModel.j()
                } else if (c3.e_2.E(notificationPermission.b())) {
                    resolvedViewModel.h(false)
                    resolvedViewModel.e()
                    val editor = resolvedViewModel.c.a.edit()
                    // The flag is written with apply(), which updates the in-memory preferences at
                    // once and commits to disk in the background.
                    editor.putBoolean("key_onboarding_notifications_permission_dismissed", true)
                    editor.apply()
                    resolvedViewModel.k()
                } else {
                    impl.X(5004770)
                    val permissionChanged = impl.g(notificationPermission)
                    var storedRequest = impl.L()
                    if (permissionChanged || storedRequest === empty) {
                        storedRequest = Uc.d_2(notificationPermission, 1)
                        impl.i0(storedRequest)
                    }
                    val requestPermission = storedRequest as Function0<Unit>
                    impl.p(false)
                    a0.b_2.h(requestPermission, impl)
                }
            }
            impl.p(false)
            impl.X(-758865093)
            // The location prompt i6.b_2.c is composed only while f().c is true, for the coarse
            // and fine location permissions collected by U2.u_2.B.
            if (resolvedViewModel.f().c) {
                impl.X(5004770)
                val grantedChanged = impl.i(resolvedViewModel)
                var storedGranted = impl.L()
                if (grantedChanged || storedGranted === empty) {
                    storedGranted = od.k(resolvedViewModel, 1)
                    impl.i0(storedGranted)
                }
                val onGranted = storedGranted as Function0<Unit>
                impl.p(false)
                impl.X(5004770)
                val deniedChanged = impl.i(resolvedViewModel)
                var storedDenied = impl.L()
                if (deniedChanged || storedDenied === empty) {
                    storedDenied = od.k(resolvedViewModel, 2)
                    impl.i0(storedDenied)
                }
                val onDenied = storedDenied as Function0<Unit>
                impl.p(false)
                i6.b_2.c(locationPermissions, onGranted, onDenied, impl, 0)
            }
            impl.p(false)
            val pageIndex: Int? = resolvedViewModel.f().a
            impl.X(-1633490746)
            val pageSyncChanged = impl.g(pagerState) or impl.i(resolvedViewModel)
            var storedPageSync = impl.L()
            if (pageSyncChanged || storedPageSync === empty) {
                storedPageSync = od.l_2(pagerState, resolvedViewModel, null)
                impl.i0(storedPageSync)
            }
            val pageSync = storedPageSync as Function2<Any?, Any?, Any?>
            impl.p(false)
            // pageSync is rebuilt when the pager state or view model changes and runs with
            // pageIndex. onFinished is rebuilt when the navigator slot or view model changes and
            // runs with f().d.
            a0.b_2.f(pageSync, impl, pageIndex)
            val finished: Boolean? = resolvedViewModel.f().d
            impl.X(-1633490746)
            val finishChanged = (navigatorDirty == 4) or impl.i(resolvedViewModel)
            var storedFinish = impl.L()
            if (finishChanged || storedFinish === empty) {
                storedFinish = od.m_2(resolvedViewModel, navigator, null)
                impl.i0(storedFinish)
            }
            val onFinished = storedFinish as Function2<Any?, Any?, Any?>
            impl.p(false)
            a0.b_2.f(onFinished, impl, finished)
            val base = m0.p_2.a
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val boxModifier = androidx.compose.foundation.a_2.b(F.c_2.l(fillMaxSize), Ed.a_2.m, t0.J_2.a)
            val measurePolicy = F.p_2.d(m0.c_2.a, false)
            val compositeKey = impl.P
            val locals = impl.m()
            val materialized = m0.a_2.c(impl, boxModifier)
            val factory = L0.i_2.b
            impl.b0()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.l0()
            }
            a0.b_2.x(L0.i_2.f, impl, measurePolicy)
            a0.b_2.x(L0.i_2.e, impl, locals)
            val setCompositeKey = L0.i_2.g
            if (impl.O || impl.L() != compositeKey) {
                te.b_2.t(compositeKey, impl, compositeKey, setCompositeKey)
            }
            a0.b_2.x(L0.i_2.d, impl, materialized)
            val background = impl.compose { painterResource(2131230994) }
            val contentScale = ContentScale.Inside
            hd.m_2.b(
                background,
                null,
                androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.e(base, 1.0f), 0.4f),
                null,
                contentScale,
                0.0f,
                null,
                impl,
                25008,
                104
            )
            // The pager draws every page through od.n_2(pages) and is driven by the pagerState
            // built above.
            a.a_2.f(
                0.0f, 100663344, 16124, null, null, null, null, pagerState, null, impl, null,
                i0.d_2.e(2141977715, od.n_2(pages), impl), null, fillMaxSize, false
            )
            impl.p(true)
        }
        val restartScope = impl.t()
        if (restartScope != null) {
            // Fc.p_2 gets 26 here and 22 in ErrorPanel; besides the captured values, that number
            // is the only difference between the two restart lambdas.
            restartScope.d = Fc.p_2(changed, 26, navigator, resolvedViewModel)
        }
    }

    /**
     * For each entry of the second collection, builds an observer with K.p_2 from the first list,
     * the entry and the LocalInspectionMode flag, and passes it to a0.b_2.c with the entry's h.
     * The observer is rebuilt when the flag, the list or the entry changes.
     */
    @JvmStatic
    fun ObserveDialogState(permissionGranted: SnapshotStateList<Any?>, permissionsToRequest: Collection<*>, composer: a0.l_2, changed: Int) {
        val impl = composer as q
        impl.Z(1537894851)
        // Both slots come from impl.i. Under mask 0x13, 2 + 16 = 18 means both are unchanged and
        // bit 0 is clear.
        if ((((if (impl.i(permissionGranted)) 4 else 2) or changed or (if (impl.i(permissionsToRequest)) 32 else 16)) and 0x13) == 18 && impl.B()) {
            impl.R()
        } else {
            val inPreview = impl.k(LocalInspectionMode) as Boolean
            for (item in permissionsToRequest) {
                // Each element is cast to p2.l_2, so an element of another type throws
                // ClassCastException.
                val entry = item as p2.l_2
                val lifecycle = entry.h
                val keysChanged = impl.h(inPreview) or impl.i(permissionGranted) or impl.i(entry)
                var storedObserver = impl.L()
                if (keysChanged || storedObserver === a0.k.a) {
                    storedObserver = K.p_2(permissionGranted, entry, inPreview)
                    impl.i0(storedObserver)
                }
                a0.b_2.c(lifecycle, storedObserver as Function1<Any?, Any?>, impl)
            }
        }
        val restartScope = impl.t()
        if (restartScope != null) {
            restartScope.d = q2.k(permissionGranted, permissionsToRequest, changed)
        }
    }

    /**
     * Resolves SupportViewModel as OnboardingScreen resolves its view model. It then calls
     * i6.f_2.k with a back callback and content from Ad.c_2(17, resolvedViewModel), calls i6.a_2.b
     * with a close callback from kd.c_2, and registers a BackHandler with a callback from kc.e_2.
     */
    @JvmStatic
    fun ErrorPanel(navigator: c8.b_2, viewModel: SupportViewModel, composer: a0.l_2, changed: Int) {
        val impl = composer as q
        impl.Z(-1709072165)
        val dirty = (if (impl.g(navigator)) 4 else 2) or changed or 0x10
        val resolvedViewModel: SupportViewModel
        if ((dirty and 0x13) == 18 && impl.B()) {
            impl.R()
            resolvedViewModel = viewModel
        } else {
            impl.T()
            val resolvedDirty: Int
            if ((changed and 1) != 0 && !impl.z()) {
                impl.R()
                resolvedDirty = dirty and 0x70.inv()
                resolvedViewModel = viewModel
            } else {
                impl.Y(1890788296)
                val owner = m2.a_2.a(impl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val scope = v9.g_2.B(owner, impl)
                impl.Y(1729797275)
                val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else l2.a_2.b
                val created = C_2.q(SupportViewModel::class.java, owner, scope, extras, impl)
                impl.p(false)
                impl.p(false)
                resolvedViewModel = created as SupportViewModel
                resolvedDirty = dirty and 0x70.inv()
            }
            impl.q()
            val iconRes: Int? = 2131230900
            impl.X(5004770)
            // navigatorChanged is computed once and keys both kc.e_2 callbacks, with selectors 1
            // and 2; neither depends on the view model.
            val navigatorChanged = (resolvedDirty and 0xe) == 4
            var storedBack = impl.L()
            val empty = a0.k.a
            if (navigatorChanged || storedBack === empty) {
                storedBack = kc.e_2(navigator, 1)
                impl.i0(storedBack)
            }
            val onBack = storedBack as Function0<Unit>
            impl.p(false)
            i6.f_2.k(
                2131952604, iconRes, onBack, null, 0L, null,
                i0.d_2.e(361827323, Ad.c_2(17, resolvedViewModel), impl), impl, 1572864, 56
            )
            impl.X(5004770)
            val viewModelChanged = impl.i(resolvedViewModel)
            var storedClose = impl.L()
            if (viewModelChanged || storedClose === empty) {
                storedClose = kd.c_2(0, resolvedViewModel)
                impl.i0(storedClose)
            }
            val onClose = storedClose as Function0<Unit>
            impl.p(false)
            i6.a_2.b(null, onClose, impl, 0)
            impl.X(5004770)
            var storedLoadingAction = impl.L()
            if (navigatorChanged || storedLoadingAction === empty) {
                storedLoadingAction = kc.e_2(navigator, 2)
                impl.i0(storedLoadingAction)
            }
            val onLoadingAction = storedLoadingAction as Function0<Unit>
            impl.p(false)
            // BackHandler's first argument is its enabled flag, passed as false, so
            // onLoadingAction is registered but not called on back presses while it stays false.
            impl.compose { BackHandler(false, onLoadingAction) }
        }
        val restartScope = impl.t()
        if (restartScope != null) {
            restartScope.d = Fc.p_2(changed, 22, navigator, resolvedViewModel)
        }
    }

    /**
     * Emits a node with measure policy F.w_2.a(F.k.c, m0.c_2.u) and a modifier from Ed.a_2.n and
     * the scroll state from w_2.E. Its children, in order, are content from Dd.h_2(18, target,
     * context), an F.c_2.d element sized by c_2.f(base, 16f), and the fixed kd.b_2.b content.
     */
    @JvmStatic
    fun LayoutContainer(target: SupportViewModel, composer: a0.l_2, changed: Int) {
        val impl = composer as q
        impl.Z(-955882878)
        if ((((if (impl.i(target)) 4 else 2) or changed) and 3) == 2 && impl.B()) {
            impl.R()
        } else {
            // The LocalContext value is read on every pass and captured by the first child's
            // content lambda.
            val context = impl.k(LocalContext) as Context
            val scrollState = w_2.E(impl)
            val base = m0.p_2.a
            val updatedModifier = w_2.F(
                androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, Ed.a_2.n, t0.J_2.a),
                scrollState,
                true
            )
            val measurePolicy = F.w_2.a(F.k.c, m0.c_2.u, impl, 0)
            val compositeKey = impl.P
            val locals = impl.m()
            val materialized = m0.a_2.c(impl, updatedModifier)
            val factory = L0.i_2.b
            impl.b0()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.l0()
            }
            a0.b_2.x(L0.i_2.f, impl, measurePolicy)
            a0.b_2.x(L0.i_2.e, impl, locals)
            val setCompositeKey = L0.i_2.g
            if (impl.O || impl.L() != compositeKey) {
                te.b_2.t(compositeKey, impl, compositeKey, setCompositeKey)
            }
            a0.b_2.x(L0.i_2.d, impl, materialized)
            com.bumptech.glide.c_2.l(
                androidx.compose.foundation.layout.b_2.n(base, 0.0f, 24f, 0.0f, 0.0f, 13),
                i0.d_2.e(195968674, Dd.h_2(18, target, context), impl),
                impl,
                54,
                0
            )
            F.c_2.d(impl, androidx.compose.foundation.layout.c_2.f(base, 16f))
            com.bumptech.glide.c_2.l(null, kd.b_2.b, impl, 48, 1)
            impl.p(true)
        }
        val restartScope = impl.t()
        if (restartScope != null) {
            restartScope.d = B8.m_2(changed, 18, target)
        }
    }

    /**
     * Returns requirement itself when d is already set. Otherwise it builds a new Wf.d_2 that
     * copies b, c, e and f and takes d from computeRate(b, null, c). Because globalRate is null,
     * that value always comes from the sampling branch.
     */
    @JvmStatic
    fun withDefaultValues(requirement: Wf.d_2): Wf.d_2 {
        if (requirement.d != null) return requirement
        val sampleRand = computeRate(requirement.b, null, requirement.c)
        return Wf.d_2(requirement.b, requirement.c, sampleRand, requirement.e, requirement.f)
    }

    /**
     * Returns globalRate when given. Otherwise it takes r from io.sentry.util.i_2.a().c() and
     * combines it with customRate according to baseRate. Example with customRate 0.25 and r 0.8:
     * true gives 0.2, false gives 0.75 * 0.8 + 0.25 = 0.85, and a null customRate or baseRate
     * gives 0.8. For r in [0, 1), true stays at most customRate and false at or above it.
     */
    @JvmStatic
    fun computeRate(baseRate: Boolean?, globalRate: Double?, customRate: Double?): Double? {
        if (globalRate != null) return globalRate
        val random = io.sentry.util.i_2.a().c()
        return when {
            customRate == null || baseRate == null -> random
            baseRate == true -> customRate * random
            else -> (1.0 - customRate) * random + customRate
        }
    }

    /**
     * getDeclaredConstructor finds a no-argument constructor of any visibility, but newInstance
     * still throws IllegalAccessException for one the caller cannot reach. An exception from the
     * constructor itself surfaces as InvocationTargetException, and a non-ViewModel type as
     * ClassCastException; neither is wrapped.
     */
    @JvmStatic
    fun createInstance(type: Class<*>): ViewModel {
        // Only these three exceptions are rewrapped, each in a RuntimeException with the same
        // message naming type.
        try {
            return type.getDeclaredConstructor().newInstance() as ViewModel
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $type", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $type", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $type", e)
        }
    }

    /**
     * Finds the field on the runtime class of target through o4.a_2.a and reads it with readField,
     * so private fields are read too; a primitive comes back boxed.
     */
    @JvmStatic
    fun getFieldValue(target: Any, fieldName: String): Any? {
        val field = o4.a_2.a(target.javaClass, fieldName)
        return readField(target, field)
    }

    /**
     * Field.get ignores target when the field is static.
     */
    @JvmStatic
    fun readField(target: Any, field: Field): Any? {
        field.isAccessible = true
        return field.get(target)
    }

    /**
     * Maps errorCode to a localized string. A null context gives an empty string without logging,
     * and codes 7 and 9 share one message. Any code other than 1, 7, 9, 10, 11 and 12 is logged
     * under BiometricUtils and answered with a generic string.
     */
    @JvmStatic
    fun getBiometricErrorMessage(context: Context?, errorCode: Int): String {
        return if (context == null) "" else when (errorCode) {
            1 -> context.getString(2131951854)
            7, 9 -> context.getString(2131951856)
            10 -> context.getString(2131951858)
            11 -> context.getString(2131951857)
            12 -> context.getString(2131951855)
            else -> {
                hd.l_2.T("BiometricUtils", "Unknown error code: $errorCode")
                context.getString(2131951799)
            }
        }
    }

    /**
     * Joins the runtime class name and the identity hash in lower-case hex, as in
     * android.widget.TextView@1b6d3586. Two equal but distinct views still get different strings.
     */
    @JvmStatic
    fun describeView(view: View): String {
        return "${view.javaClass.name}@${Integer.toHexString(System.identityHashCode(view))}"
    }

    /**
     * Formats distance with three decimals and splits off the last digit, which alone gets the
     * extra Z0.a_2 span; the rest goes through D6.b_2.A. Both parts share one color: Ed.a_2.h when
     * the unit's mapping is 1 or 2, Ed.a_2.m otherwise, including a null unit, which maps to -1.
     */
    @JvmStatic
    fun formatDistanceText(unit: Tb.h_2?, distance: Double): SpannableStringBuilder {
        val mapping = if (unit == null) -1 else uc.b_2.`$SwitchMap$Tb$h_2`[unit.ordinal]
        val color = if (mapping != 1 && mapping != 2) Ed.a_2.m else Ed.a_2.h
        // DecimalFormat uses the default locale and HALF_EVEN rounding, so the separator may be a
        // comma, which the replace below turns into a dot before parsing. Example: 2.5 gives 2.500
        // or 2,500, last digit 0, and 2.50 parses to 2.5. "#" allows no leading zero: 0.5 gives
        // .500, which still parses.
        val formattedNumber = DecimalFormat("#.000").format(distance)
        // The digit comes from the formatted text, so it always matches the rounded value shown.
        val lastDigit = formattedNumber.last().toString()
        val formattedDouble = D6.b_2.A(
            formattedNumber.dropLast(1).replace(",", ".").toDouble(),
            null,
            false,
            1
        )

        val spannableDouble = SpannableString(formattedDouble).apply {
            setSpan(
                ForegroundColorSpan(t0.J_2.y(color)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The last digit is styled separately from the rest of the number.
        val spannableLastDigit = SpannableString(lastDigit).apply {
            setSpan(Z0.a_2(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(t0.J_2.y(color)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return SpannableStringBuilder()
            .append(spannableDouble)
            .append(spannableLastDigit)
    }

    /**
     * Uses the runtime class of the argument; an anonymous class gives an empty string, as
     * Class.getSimpleName does.
     */
    @JvmStatic
    fun getSimpleClassName(clazz: Any): String = clazz::class.java.simpleName

    /**
     * Under the executor's monitor, starts a shutdown if none is under way and waits up to
     * options.shutdownTimeoutMillis for tasks to finish. A second caller blocks on the monitor for
     * as long as the first waits.
     */
    @JvmStatic
    fun shutdownExecutor(executorService: ScheduledExecutorService, options: SentryOptions) {
        synchronized(executorService) {
            if (!executorService.isShutdown) executorService.shutdown()
            try {
                // A timed-out wait makes awaitTermination return false, and shutdownNow then drops
                // queued tasks and attempts to stop running ones.
                if (!executorService.awaitTermination(options.shutdownTimeoutMillis, TimeUnit.MILLISECONDS)) executorService.shutdownNow()
            } catch (interruptedException: InterruptedException) {
                // An interrupt during the wait also forces shutdownNow, then restores the thread's
                // interrupt flag so callers can still see it.
                executorService.shutdownNow()
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * True for values in [0.0, 1.0] inclusive, false for NaN or anything outside, and defaultValue
     * only when value is null. Example: 1.0 gives true, 1.0001 false, and null with defaultValue
     * true gives true.
     */
    @JvmStatic
    fun isFractionOrDefault(value: Double?, defaultValue: Boolean): Boolean =
        value?.let { !it.isNaN() && it >= 0.0 && it <= 1.0 } ?: defaultValue

    /**
     * Finds the object tagged on the fragment's parent view and reads its mPendingOperations list.
     * For each operation with a fragment, it calls listener with START, then attaches a completion
     * listener from io.sentry.android.replay.s_2 through a reflective addCompletionListener call.
     * It returns quietly when the fragment has no view, the parent is not a View, the tag id is
     * unresolved or no tag is set.
     */
    @JvmStatic
    fun observeFragmentTransactions(listener: (m4.k, Fragment) -> Unit, fragment: Fragment) {
        val parentView = fragment.view?.parent as? View ?: return
        val context = parentView.context
        val cachedId = e_2.c
        // The lookup runs only while e_2.c holds 0. A failed lookup stores null, after which every
        // call returns at the null check below without trying again; a found id is stored for all
        // later calls.
        if (cachedId != null && cachedId == 0) {
            val name = context.packageName + ":id/special_effects_controller_view_tag"
            e_2.c = runCatching {
                val resources = context.resources
                val value = TypedValue()
                // getValue throws Resources.NotFoundException for an unknown name, which
                // runCatching turns into null.
                resources.getValue(name, value, false)
                value.resourceId
            }.getOrNull()
        }
        val tagId = e_2.c ?: return
        val tag = parentView.getTag(tagId) ?: return
        try {
            val pendingOperations = getFieldValue(tag, "mPendingOperations") as ArrayList<Any>?
            if (pendingOperations != null) {
                for (operation in pendingOperations) {
                    val operationFragment = getFieldValue(operation, "mFragment") as Fragment?
                        ?: continue
                    val completionListener = io.sentry.android.replay.s_2(listener, operationFragment)
                    // START is reported before the completion listener is attached, so an
                    // operation can see START without a completion listener if attaching throws.
                    listener.invoke(m4.k.START, operationFragment)
                    val method = o4.a_2.b(
                        operation.javaClass,
                        "addCompletionListener",
                        Unit::class.java,
                        arrayOf<Class<*>>(Runnable::class.java)
                    )
                    method.invoke(operation, completionListener)
                }
            }
        } catch (e: Exception) {
            // Any Exception, including a failed cast of either field, is logged under
            // FragmentTransactionObserver, and the operations not yet visited are skipped.
            f4.b_2.d("FragmentTransactionObserver", "observe", e)
        }
    }

    /**
     * Rebuilds the query of builder without the parameter named by the literal below. The other
     * names keep the order Uri reports them in. The builder is built first so old values can still
     * be read after clearQuery. A repeated name is re-added once with only its first value, since
     * getQueryParameter returns the first.
     */
    @JvmStatic
    fun stripWebViewQuery(builder: Uri.Builder) {
        val uri = builder.build()
        builder.clearQuery()

        for (queryParameter in uri.queryParameterNames) {
            if (queryParameter != "notificareWebView") {
                builder.appendQueryParameter(queryParameter, uri.getQueryParameter(queryParameter))
            }
        }
    }

    /**
     * Passes request.d().c() to O_2.n and the result to ia.j.f with -1, suspending as needed. It
     * then returns a new z8.e_2 that reuses request.a, request.c() and request.d() and carries the
     * read result as its body.
     */
    @JvmStatic
    suspend fun readBodyBytes(request: z8.c_2): z8.e_2 {
        val packet = O_2.n(request.d().c())
        val body = ia.j.f(packet, -1)
        return z8.e_2(request.a, request.c(), request.d(), body)
    }

    /**
     * Tests whether the text at s forms one of two token shapes. If s.h('<') is true, a '>' must
     * come before any newline, unescaped '<' or end of input. Otherwise the text runs up to a
     * space, a control character, an unmatched ')' or the end, with at most 32 parentheses open at
     * once.
     */
    @JvmStatic
    fun isSimpleToken(s: h_2): Boolean {
        // Empty input is rejected before either shape is tried.
        if (!s.d()) return false
        if (s.h('<')) {
            while (s.d()) {
                val current = s.j()
                // A newline or a second '<' fails the angle shape, but an escaped '<' is passed
                // over by the backslash handling below, since '<' lies in the ':'..'@' range.
                if (current == '\n' || current == '<') return false
                // On '>', s.g() runs once more before true is returned; running out of input in
                // this shape returns false.
                if (current == '>') {
                    s.g()
                    return true
                }
                if (current == '\\') {
                    s.g()
                    val next = s.j()
                    when (next) {
                        in '!'..'/', in ':'..'@', in '['..'`', in '{'..'~' -> s.g()
                    }
                } else {
                    s.g()
                }
            }
            return false
        }

        // parenthesesCount tracks unescaped nesting, and isEmpty turns false after the first
        // character that does not end the scan, including an escape. Example: a(b)c followed by a
        // space returns true at the space; 33 '(' in a row return false at the 33rd; a ')' at the
        // very start returns true.
        var parenthesesCount = 0
        var isEmpty = true

        while (s.d()) {
            val current = s.j()
            if (current == ' ') return !isEmpty
            if (current == '\\') {
                s.g()
                val next = s.j()
                when (next) {
                    in '!'..'/', in ':'..'@', in '['..'`', in '{'..'~' -> s.g()
                }
            } else if (current == '(') {
                parenthesesCount++
                if (parenthesesCount > 32) return false
                s.g()
            } else if (current == ')') {
                if (parenthesesCount == 0) return true
                parenthesesCount--
                s.g()
            } else if (Character.isISOControl(current)) {
                // Control characters such as tab or newline end the token as a space does, and at
                // the start they give false.
                return !isEmpty
            } else {
                s.g()
            }
            isEmpty = false
        }
        // End of input accepts the token even with parentheses still open.
        return true
    }

    /**
     * Scans to the next unescaped ']' and returns true there without passing it. An unescaped '['
     * returns false first, and end of input returns true. An escaped bracket such as \] is passed
     * over by the punctuation rule, so it neither opens nor closes anything.
     */
    @JvmStatic
    fun skipUntilBracket(s: h_2): Boolean {
        while (s.d()) {
            when (s.j()) {
                '\\' -> {
                    s.g()
                    val next = s.j()
                    when (next) {
                        in '!'..'/', in ':'..'@', in '['..'`', in '{'..'~' -> s.g()
                    }
                    // continue skips the s.g() at the bottom, since the escape branch has already
                    // called s.g() for the backslash and, for punctuation, once more for the
                    // escaped character.
                    continue
                }
                '[' -> return false
                ']' -> return true
            }
            s.g()
        }
        return true
    }
}
