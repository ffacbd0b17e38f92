/*
 * Holds the achievements UI and a few standalone helpers that share no state. AchievementsScreen
 * collects the view model's state and passes it, with view-model methods and activity callbacks,
 * into AchievementsContent, which wraps AchievementsBody in a card. NetworkErrorDialog chooses its
 * texts by error kind, and ProgressBar draws a badge along a track. The top-level functions are
 * independent of one another: they turn a Drawable into a Bitmap of a target size, pass translated
 * text to Compose semantics nodes, keep a saveable RevealManager, decide whether Sentry may
 * initialise again, and let an EdgeEffect absorb a fling.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import android.widget.EdgeEffect
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.achievements.AchievementUiState
import app.achievements.AchievementsBody
import app.achievements.AchievementsViewModel
import app.components.ElevatedTextCard
import app.destinations.ActivityContext
import app.error.BackendUnavailableError
import app.error.FailureException
import app.error.NetworkError
import account.model.Achievement
import account.model.AchievementProgress
import app.motion.RevealDefaults
import reveal.RevealManager
import app.theme.AppColors
import app.theme.TextStyles
import com.google.android.gms.common.internal.N_2
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener
import app.party2.Party
import nl.dionsegijn.konfetti.core.PartySystem
import nl.dionsegijn.konfetti.core.Position
import app.party2.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import nl.qualadex.one.R
import nl.qualadex.one.presentation.MainActivity
import okio.Buffer
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.roundToInt
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions

// Moved out of app/ui/AbstractValueDecoder.kt so that the rest of it compiles (left-out.txt says
// what keeps each out): the achievements' screen, content and progress bar, the network error
// dialog, and copies of library internals.

object AbstractValueDecoderLeftOut {
@Composable
        fun NetworkErrorDialog(
            networkException: FailureException,
            onDismiss: () -> Unit
        ) {
            // The when lists only NetworkError and BackendUnavailableError; as an expression it
            // must be exhaustive, so it compiles only while FailureException admits no other
            // subtype, and a new subtype needs a branch here and below.
            val titleResource =
                when (networkException) {
                    is NetworkError -> R.string.error_no_network_title
                    is BackendUnavailableError -> R.string.error_backend_not_availible_title
                }


            val textResource =
                when (networkException) {
                    is NetworkError -> R.string.error_no_network_description
                    is BackendUnavailableError -> R.string.error_backend_not_availible_description
                }

            // Confirming and dismissing both call onDismiss, so the dialog has no separate confirm
            // action.
            AppComposables.AlertDialog(
                title = stringResource(titleResource),
                message = stringResource(textResource),
                onDismiss = onDismiss,
                confirmButtonText = stringResource(R.string.a11y_button_ok),
                onConfirm = onDismiss
            )
        }

@Composable
        fun AchievementsContent(
            user: AchievementUiState,
            onRefresh: () -> Unit,
            onNext: () -> Unit,
            onAchievementClick: (Achievement) -> Unit,
            onFinish: () -> Unit,
            onDeleteAll: () -> Unit
        ) {
            ElevatedTextCard(
                headingResource = R.string.achievements,
                iconResource = 2131230900,
                onIconClick = { onNext() }
            ) {
                // The body takes the callbacks in a different order from this function's
                // parameters (refresh, deleteAll, finish, click), so reordering either list needs
                // care.
                AchievementsBody(user, onRefresh, onDeleteAll, onFinish, onAchievementClick)
            }
        }

@Composable
        fun ProgressBar(
            progress: Float?,
            modifier: Modifier
        ) {
            // Two layers share the box: a full-width grey 10 dp track underneath, and a row above
            // it that places the badge.
            Box(modifier = modifier
                .fillMaxWidth()
            ) {
                Spacer(modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxWidth()
                    .height(10.dp)
                    .background(AppColors.divider, RoundedCornerShape(5.dp))
                )
                Row(modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxWidth()
                ) {
                    // Weights must be positive, so a null or zero progress draws no fill and the
                    // badge sits at the start.
                    if (progress != null && progress > 0f) {
                        // With progress 0.25 this segment gets weight 0.25 and the trailing spacer
                        // 0.75, so the badge sits a quarter of the way along the width left after
                        // the badge itself.
                        Spacer(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .weight(progress)
                                .height(10.dp)
                                .background(
                                    AppColors.accent,
                                    RoundedCornerShape(topStart = 5.dp, topEnd = 0.dp, bottomEnd = 5.dp, bottomStart = 5.dp)
                                )
                        )
                    }
                    Image(painter = painterResource(id = R.drawable.fuel_badge),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                    if (progress != null) {
                        val remaining = 1f - progress
                        // At progress 1 the trailing spacer is left out, because a zero weight is
                        // not allowed; the badge then ends up at the far end.
                        if (remaining != 0f) {
                            Spacer(modifier = Modifier
                                .weight(remaining))
                        }
                    }
                }
            }
        }

@Composable
        fun AchievementsScreen(
            viewModel: AchievementsViewModel = hiltViewModel(),
            actionHandler: ActivityContext,
        ) {
            val state = viewModel.uiState.collectAsStateWithLifecycle()
            // The screen must be hosted in MainActivity, because the cast fails for any other
            // activity.
            val activity = LocalActivity.current as MainActivity
            AchievementsContent(
                user = state.value,
                onRefresh = viewModel::refresh,
                onNext = { actionHandler.onNext() },
                onAchievementClick = { achievement ->
                    actionHandler.onAchievementClick(activity, achievement, state.value)
                },
                onFinish = viewModel::setHasShownCompleteAnimation,
                onDeleteAll = viewModel::deleteAllAchievements
            )
        }
}

fun drawableToBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    scale: s3.g_2,
    density: s3.f_2,
    reuseExisting: Boolean
): Bitmap {
    (drawable as? BitmapDrawable)?.let { bitmapDrawable ->
        val existingBitmap = bitmapDrawable.bitmap
        // HARDWARE bitmaps can't be drawn into by a software Canvas, so a null or HARDWARE request
        // becomes ARGB_8888, both here and for the new bitmap below.
        val desiredConfig = if (config == null || config == Bitmap.Config.HARDWARE) {
            Bitmap.Config.ARGB_8888
        } else {
            config
        }
        if (existingBitmap.config == desiredConfig) {
            // With reuseExisting set, a bitmap whose config already matches is returned as it is,
            // at whatever size it has.
            if (reuseExisting) {
                return existingBitmap
            }
            // Otherwise reuse it only if no scaling is needed
            if (i3.g_2.j(
                    existingBitmap.width, existingBitmap.height,
                    if (scale == s3.g_2.c) existingBitmap.width else u3.e_2.d(
                        scale.a, density
                    ), if (scale == s3.g_2.c) existingBitmap.height else u3.e_2.d(
                        scale.b, density
                    ), density
                ) == 1.0
            )
                return existingBitmap
        }
    }

    // mutate() keeps the bounds changes below from reaching other drawables that share this one's
    // state.
    val workingDrawable =
        drawable.mutate()


    var intrinsicWidth = (workingDrawable as? BitmapDrawable)?.bitmap?.width
        ?: workingDrawable.intrinsicWidth
    // A drawable with no intrinsic size, such as a colour, reports -1, so the bitmap falls back to
    // 512 px per side.
    if (intrinsicWidth <= 0) intrinsicWidth = 512 // Fallback

    var intrinsicHeight = (workingDrawable as? BitmapDrawable)?.bitmap?.height
        ?: workingDrawable.intrinsicHeight
    if (intrinsicHeight <= 0) intrinsicHeight = 512 // Fallback

    // The factor is computed exactly as in the reuse check above, but from the drawable's
    // intrinsic or bitmap size.
    val scaleFactor = i3.g_2.j(
        intrinsicWidth, intrinsicHeight, if (scale == s3.g_2.c) intrinsicWidth else u3.e_2.d(
            scale.a, density
        ), if (scale == s3.g_2.c) intrinsicHeight else u3.e_2.d(
            scale.b, density
        ), density
    )

    // For example, a factor of 2.0 on 24 × 24 gives a 48 × 48 bitmap; roundToInt rounds halves up,
    // so 0.5 × 25 gives 13.
    val scaledWidth = (intrinsicWidth * scaleFactor).roundToInt()
    val scaledHeight = (scaleFactor * intrinsicHeight).roundToInt()

    val bitmapConfig = if (config == null || config == Bitmap.Config.HARDWARE) {
        Bitmap.Config.ARGB_8888
    } else {
        config
    }

    val newBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, bitmapConfig)
    val canvas = Canvas(newBitmap)

    val originalBounds = workingDrawable.bounds
    val oldLeft = originalBounds.left
    val oldTop = originalBounds.top
    val oldRight = originalBounds.right
    val oldBottom = originalBounds.bottom

    // The drawable draws into its bounds, so they are set to the whole bitmap for drawing and then
    // restored so that its other users see the old layout.
    workingDrawable.setBounds(0, 0, scaledWidth, scaledHeight)
    workingDrawable.draw(canvas)

    workingDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

    return newBitmap
}

/**
 * Passes each translated text from the responses to the action registered
 * on the matching semantics node.
 *
 * @param nodes Source of the current semantics nodes, looked up by id
 * @param results Translation responses keyed by semantics id
 */
fun applyTranslations(nodes: o0.c_2, results: LongSparseArray<ViewTranslationResponse?>) {
    val size = results.size()

    // Each step skips with continue, so a missing response, text, node or action drops only that
    // entry and the rest of the responses still apply.
    for (i in 0 until size) {
        val semanticsId = results.keyAt(i)
        val response = results.get(semanticsId) ?: continue
        val translationValue = N_2.c(response) ?: continue

        val translatedText = translationValue.text ?: continue
        // Responses are keyed by Long ids, but nodes are looked up by Int, so the id is narrowed
        // first.
        val item = (nodes.d().b(semanticsId.toInt()) as M0.X0_2?) ?: continue
        val node = item.a ?: continue
        // Only nodes that registered SetTextSubstitution can take a translation; the others are
        // skipped.
        val action = (node.d.a.g(SemanticsActions.SetTextSubstitution) as AccessibilityAction<*>?) ?: continue
        @Suppress("UNCHECKED_CAST")
        (action.b as ((androidx.compose.ui.text.AnnotatedString) -> Boolean)?)?.invoke(androidx.compose.ui.text.AnnotatedString(translatedText.toString()))
    }
}

@Composable
fun rememberAchievementState(): RevealManager {
    val spec = RevealDefaults.spec
    // The Saver keeps the RevealManager across activity recreation, saving and restoring it with
    // the same spec. A fresh manager is created only when nothing has been saved.
    return rememberSaveable(
        saver = Saver(
            save = { manager -> manager.save(spec) },
            restore = { saved -> RevealManager.restore(saved, spec) }
        )
    ) {
        RevealManager()
    }
}

fun shouldInitSentry(
    currentOptions: SentryOptions?,
    newOptions: SentryOptions,
    isForceInit: Boolean
): Boolean {
    val isAndroid = io.sentry.util.g_2.a
            // The detector is swapped before the check below, so on non-Android the check runs on
            // the io.sentry.D0_2 built from newOptions.
            if (!isAndroid && newOptions.versionDetector is io.sentry.W0_2) {
                newOptions.versionDetector = io.sentry.D0_2(newOptions)
            }
            // A detected version mix doesn't return false; it logs an error and throws, so callers
            // see an IllegalStateException instead of a skipped init. The linked page depends on
            // isAndroid.
            if (newOptions.versionDetector.d()) {
                newOptions.logger.e(
                    SentryLevel.ERROR,
                    "Not initializing Sentry because mixed SDK versions have been detected."
                )
                val troubleshootingUrl =
                    if (isAndroid) "https://docs.sentry.io/platforms/android/troubleshooting/mixed-versions" else "https://docs.sentry.io/platforms/java/troubleshooting/mixed-versions"
                throw IllegalStateException(
                    "Sentry SDK has detected a mix of versions. This is not supported and likely leads to crashes. Please always use the same version of all SDK modules (dependencies). See " + troubleshootingUrl + " for more details."
                )
            }
            // Initialisation goes ahead unless the caller forces it while a current setup exists
            // that newOptions doesn't force and that has a higher priority ordinal. For example,
            // current ordinal 2 against new ordinal 1 gives false; 1 against 2 gives true.
            return !isForceInit
                    || currentOptions == null
                    || newOptions.isForceInit
                    || currentOptions.initPriority.ordinal <= newOptions.initPriority.ordinal
}

// Lets the edge effect absorb the fling when the fling distance fits into the current stretch.
fun absorbEdgeEffect(
    edge: EdgeEffect,
    deltaDistance: Float,
    displacement: Float,
    density: Density
): Float {
    val physicalCoefficient = (density.density * 386.0878f * 160.0f * 0.84f).toDouble()
    // The fling distance comes from a scaled speed, |deltaDistance| × 0.35, fed through a
    // logarithmic decay built from the three z.D_2 values and the density-based coefficient.
    val scaledVelocity = (abs(deltaDistance) * 0.35f).toDouble()
    val frictionCoefficient = z.D_2.a * physicalCoefficient
    val exponentialDecay = ln(scaledVelocity / frictionCoefficient)
    val flingDistance = (exp(z.D_2.b / z.D_2.c * exponentialDecay) * frictionCoefficient).toFloat()
    val sdkInt = Build.VERSION.SDK_INT
    // From API 31 the threshold is displacement times F1.a_2.b(edge); below 31 it is zero, so only
    // a fling distance of zero or less is absorbed.
    if (flingDistance <= (if (sdkInt >= 31) F1.a_2.b(edge) else 0.0f) * displacement) {
        val incrementAmount = deltaDistance.roundToInt()
        // From API 31 onAbsorb is always called. Below it is called only when the edge has
        // finished, yet deltaDistance is returned in both cases.
        if (sdkInt >= 31) {
            edge.onAbsorb(incrementAmount)
            return deltaDistance
        }
        if (edge.isFinished) {
            edge.onAbsorb(incrementAmount)
        }
        // Returning deltaDistance reports the fling as consumed; 0 leaves it to the caller.
        return deltaDistance
    }
    return 0.0f
}
