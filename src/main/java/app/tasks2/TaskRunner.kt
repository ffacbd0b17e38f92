/*
 * Runs one of many small tasks on a target object, chosen by an integer kind. Each branch casts
 * the target to the type that branch expects. The tasks include registering a lifecycle observer,
 * logging analytics screens, launching refresh coroutines, building a SQLite helper and resetting
 * or enqueuing scheduled work. The largest branch decodes an image into a drawable, handling
 * sampling, density scaling and EXIF orientation. Every branch either returns Unit or returns a
 * value taken from or built around the target.
 */
package app.tasks2

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Z_2
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelStoreOwner
import androidx.work.impl.WorkDatabase_Impl
import app.analytics.logEvent
import app.auth.AuthState
import app.auth2.AuthViewModel
import app.bytes.PeekingSource
import app.bytes.SourceBuffers
import app.channel.SourceChannel
import app.common.ErrorCapturingSource
import app.common.UnsupportedStateException
import app.coroutines.AppDatabase
import app.coroutines.CoroutineBuilders
import app.coroutines.DispatcherProvider
import app.coroutines.GlobalCoroutineScope
import app.enqueue.EnqueueHelper
import app.exif.ExifReader
import app.feedback.FeedbackState
import app.feedback.FeedbackViewModel
import app.functions.ZeroArgFunction
import app.holders.DbLogger
import app.imagedecode.BitmapDecoder
import app.imagedecode.DecodePaints
import app.imagedecode.DecodedImage
import app.imagedecode.ExifInfo
import app.imagedecode.ExifInputStream
import app.imagedecode.ExifMimeTypes
import app.imagedecode.ResourceImageMetadata
import app.imagerequest.ImageLoadRequest
import app.imagesize.TargetSize
import app.imageutil.DimensionUtils
import app.inbox.InboxAnalyticsViewModel
import app.ui.InboxViewModel
import app.jobs.JobSchedulerNamespaces
import app.jobs.SystemJobScheduler
import app.json.JsonFormat
import app.location.SaveableLocation
import app.login.LoginViewModel
import app.mapfilters.FilterRefreshBlock
import app.mapfilters.MapFiltersChargingViewModel
import app.mapstyle.OsmdroidStyleViewModel
import app.mapstyle.StyleRefreshBlock
import app.mapview.MapRefreshBlock
import app.mapview.OsmdroidMapViewHolder
import app.mathutil.MathUtils
import app.provided.ProvidedValue
import app.rawsource.StreamSource
import app.room.DbLogger2
import app.presentation.injection.SaveLocationViewModel
import app.scheduling.IoScheduler
import app.sqliteframework.DbLogger3
import app.sqliteframework.Migration9To10
import app.statements.StatementExecutor
import app.statements.StatementSource
import app.streams.ChannelContent
import app.streams.SourceInputStream
import analytics.AnalyticsEvent
import app.transfer.ChannelFactory
import app.transfer.ChannelWriter
import app.transfer.WriteBlock
import app.ui.UiHolder
import app.core2.LoadingState
import app.widgets.LocationsHolder
import app.widgets.LocationsUpdateBlock
import app.widgets.UiStateHolder
import app.workimpl.WorkContinuationImpl
import app.workimpl.WorkEnqueueUtils
import app.workimpl.WorkManagerImpl
import app.workspec.WorkSpecUtils
import coil.compose.AsyncImagePainter
import com.mapbox.maps.MapView
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.O_2
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.io.File
import java.io.InputStream
import nl.qualadex.one.presentation.MainActivity
import nl.qualadex.one.presentation.savelocation.SaveLocationActivity

/** Runs one of several small tasks on [target], chosen by [kind]. */
class TaskRunner(
    val kind: Int,
    val target: Any?
) : ZeroArgFunction<Any?> {
    /**
     * The kind and target are fixed at construction, so a kind paired with a target of the wrong
     * type fails with ClassCastException at the branch's first cast.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val owner: LifecycleOwner = target as StateRegistryOwner
                owner.lifecycle.addObserver(SavedStateSaverObserver(
                    0, owner
                ))
                return Unit
            }
            28 -> {
                val activity = target as MainActivity
                activity.handleIntent(activity.getIntent())
                return Unit
            }
            27 -> {
                // Decodes the image into a bitmap, applying sampling, scaling and the EXIF orientation.
                val options = BitmapFactory.Options()
                val decoder = target as BitmapDecoder
                val input = decoder.source
                // The wrapper records a read failure instead of letting it disappear inside
                // BitmapFactory, so its exception is checked and rethrown after each pass over the
                // source.
                val errorSource = ErrorCapturingSource(input.openSource())
                val safeSource = SourceBuffers.buffer(errorSource)

                // The first pass only reads the bounds, from a peeked copy of the source.
                options.inJustDecodeBounds = true
                // Reading through a peeking wrapper leaves safeSource unconsumed, so the final
                // decode still starts at the first byte.
                val boundsSource = SourceBuffers.buffer(PeekingSource(safeSource))
                BitmapFactory.decodeStream(SourceInputStream(3, boundsSource), null, options)
                errorSource.exception?.let { throw it }
                // The flag must be cleared before the real decode, otherwise BitmapFactory would
                // again return only dimensions.
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                // Policy ordinal 0 never reads EXIF. Ordinal 1 reads it only for MIME types in the
                // supported set, and ordinal 2 always reads it. Any other ordinal throws.
                val policy = decoder.exifOrientationPolicy.ordinal
                val exifInfo = if (policy == 0) {
                    ExifInfo.NONE
                } else if (policy == 1 && (outMimeType == null || !ExifMimeTypes.SUPPORTED.contains(outMimeType))) {
                    ExifInfo.NONE
                } else if (policy != 1 && policy != 2) {
                    throw UnsupportedStateException()
                } else {
                    val exifSource = SourceBuffers.buffer(PeekingSource(safeSource))
                    val exif = ExifReader(ExifInputStream(SourceInputStream(3, exifSource)))
                    val orientation = exif.orientation()
                    // In the EXIF standard, orientations 2, 4, 5 and 7 are the mirrored ones. For
                    // example, orientation 7 yields isFlipped true with 90 degrees, and
                    // orientation 3 yields not flipped with 180.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotationDegrees = when (exif.orientation()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifInfo(isFlipped, rotationDegrees)
                }
                errorSource.exception?.let { throw it }

                options.inMutable = false
                val decodeOptions = decoder.options
                val colorSpace = decodeOptions.colorSpace
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.premultipliedAlpha
                val rotation = exifInfo.rotationDegrees
                var config = decodeOptions.config
                val flipped = exifInfo.isFlipped
                // The transform step creates a new bitmap with the decoded bitmap's config and
                // draws into it through a Canvas. A HARDWARE config cannot be used for that, so a
                // flipped or rotated image is decoded as ARGB_8888 instead.
                if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha channel, so the downgrade is limited to JPEG, which carries
                // none.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // A source that reports RGBA_F16 keeps its wide-gamut config unless HARDWARE was
                // requested.
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config

                val metadata = input.metadata()
                val isResource = metadata is ResourceImageMetadata
                val context = decodeOptions.context
                val size = decodeOptions.size
                // A resource at its original size is not sampled. BitmapFactory instead scales it
                // from the resource's density to the display density.
                if (isResource && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = (metadata as ResourceImageMetadata).density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // For 90 and 270 degrees the stored width and height are swapped, so they
                        // match the target size given for the upright image.
                        val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                        val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                        val scale = decodeOptions.scale
                        val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else DimensionUtils.toPx(size.width, scale)
                        val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else DimensionUtils.toPx(size.height, scale)
                        // Integer division then highestOneBit yields a power of two. For a
                        // 4000x3000 source and a 1000x1000 target, widthSample is 4 and
                        // heightSample is 2. Ordinal 0 picks 2 and ordinal 1 picks 4. A target
                        // larger than the source gives 0, which is raised to 1 below.
                        val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize = when (scale.ordinal) {
                            0 -> Math.min(widthSample, heightSample)
                            1 -> Math.max(widthSample, heightSample)
                            else -> throw UnsupportedStateException()
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        // With sample size 2, the 4000x3000 example decodes at 2000x1500. That
                        // gives widthPercent 0.5 and heightPercent about 0.667. Ordinal 0 takes
                        // the larger value and ordinal 1 the smaller.
                        val widthPercent = dstWidth / (srcWidth / sample)
                        val heightPercent = dstHeight / (srcHeight / sample)
                        var multiplier = when (scale.ordinal) {
                            0 -> Math.max(widthPercent, heightPercent)
                            1 -> Math.min(widthPercent, heightPercent)
                            else -> throw UnsupportedStateException()
                        }
                        // When an inexact size is allowed, the image is never enlarged beyond its
                        // sampled size.
                        if (decodeOptions.allowInexactSize && multiplier > 1.0) {
                            multiplier = 1.0
                        }
                        val exact = multiplier == 1.0
                        options.inScaled = !exact
                        if (!exact) {
                            if (multiplier > 1.0) {
                                // BitmapFactory scales by inTargetDensity divided by inDensity.
                                // Fixing one side at Int.MAX_VALUE keeps the most precision, so a
                                // multiplier of 0.667 becomes a target density of about two thirds
                                // of Int.MAX_VALUE.
                                options.inDensity = MathUtils.roundToInt(Int.MAX_VALUE / multiplier)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = MathUtils.roundToInt(Int.MAX_VALUE * multiplier)
                            }
                        }
                    } else {
                        // Without known bounds there is nothing to compute a sample from, so the
                        // image is decoded at full size and unscaled.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // use closes safeSource once the decode returns or throws.
                val decodedBitmap = safeSource.use {
                    BitmapFactory.decodeStream(SourceInputStream(3, safeSource), null, options)
                }
                errorSource.exception?.let { throw it }
                var bitmap = decodedBitmap
                    ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                // Tagging the bitmap with the display density keeps BitmapDrawable from rescaling
                // it again.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Apply the EXIF flip and rotation.
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (flipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    // For 90 and 270 degrees the output swaps the decoded width and height.
                    val transformed = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, DecodePaints.PAINT)
                    // The decoded bitmap is recycled only after it has been drawn into the new
                    // one, which then replaces it.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val resources = context.resources
                val drawable = BitmapDrawable(resources, bitmap)
                // The result is reported as sampled when either power-of-two sampling or density
                // scaling was applied.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                return DecodedImage(drawable, isSampled)
            }
            22 -> {
                return Z_2.i(target as ViewModelStoreOwner)
            }
            23 -> {
                val holder: StatementSource = target as StatementExecutor
                return holder.getColumnStrategy()
                    .getValue(holder.getBase().getKey())
            }
            24 -> {
                val painter = target as AsyncImagePainter
                return painter.y.value as ImageLoadRequest
            }
            20 -> {
                val holder = target as UiStateHolder
                holder.action.invoke()
                return Unit
            }
            19 -> {
                val holder = target as UiHolder
                return holder.controller.state.current()
            }
            21 -> {
                val holder = target as LoadingState
                return holder.value
            }
            18 -> {
                val holder = target as LocationsHolder
                // The update block runs in the holder's own coroutine scope, and launch is called
                // without a dispatcher argument.
                CoroutineBuilders.launch(
                    holder.coroutineScope(), null, null,
                    LocationsUpdateBlock(
                        holder,
                        null
                    ), 3
                )
                return Unit
            }
            26 -> {
                val viewModel = target as InboxAnalyticsViewModel
                logEvent(viewModel.analytics, AnalyticsEvent.INBOX_VIEW)
                return Unit
            }
            25 -> {
                val viewModel = target as InboxViewModel
                logEvent(
                    viewModel.analytics,
                    AnalyticsEvent.INBOX_ITEM_DETAILS_VIEW
                )
                return Unit
            }
            17 -> {
                val mapView = target as MapView
                val camera = mapView.getMapboxMap().getCameraState()
                return camera.getCenter()
            }
            5 -> {
                val holder = target as ChannelFactory
                return holder.create()
            }
            4 -> {
                val db = target as AppDatabase
                db.close()
                return Unit
            }
            6 -> {
                return target as ProvidedValue
            }
            7 -> {
                val config = target as Migration9To10
                // The database path goes under noBackupFilesDir only when a name exists and the
                // no-backup flag is set. Otherwise the name is passed on unchanged, including
                // null.
                val db = if (config.name != null && config.useNoBackupDirectory) {
                    val noBackupFilesDir = config.context.noBackupFilesDir
                    val dbPath = File(noBackupFilesDir, config.name).absolutePath
                    DbLogger3(
                        config.context,
                        dbPath, DbLogger(
                            21
                        ), config.callback, config.allowDataLossOnRecovery
                    )
                } else {
                    DbLogger3(
                        config.context,
                        config.name, DbLogger(
                            21
                        ), config.callback, config.allowDataLossOnRecovery
                    )
                }
                // The write-ahead logging setting is applied to whichever helper was built above.
                db.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return db
            }
            16 -> {
                val manager = target as WorkManagerImpl
                val sdkInt = Build.VERSION.SDK_INT
                val context = manager.context
                // On API 34 and above, every job in WorkManager's own JobScheduler namespace is
                // cancelled first. Pending jobs from the plain scheduler are then cancelled one id
                // at a time.
                if (sdkInt >= 34) {
                    JobSchedulerNamespaces.forWorkManager(context)
                        .cancelAll()
                }
                val scheduler =
                    context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = SystemJobScheduler.getPendingJobs(
                    context, scheduler
                )
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    val iterator: Iterator<*> = pendingJobs.iterator()
                    while (iterator.hasNext()) {
                        val jobId: Int = (iterator.next() as JobInfo).id
                        SystemJobScheduler.cancelJob(
                            scheduler,
                            jobId
                        )
                    }
                }
                val workDatabase = manager.workDatabase
                val dao = workDatabase.D()
                val sqlSpan = Sentry.getSpan()
                // A child span is created only when Sentry has an active span, so every later span
                // call is null-safe.
                val queueSpan = sqlSpan?.startChild(
                    "db.sql.room",
                    "androidx.work.impl.model.WorkSpecDao"
                )
                val database = dao.database as WorkDatabase_Impl
                database.b()
                val statement = dao.sharedStatement as DbLogger2
                val query = statement.acquire()
                // The nesting guarantees cleanup in order: database.r() and the span finish run
                // even when the update throws, and the statement is released last. The span status
                // becomes OK only when executeUpdateDelete and database.w() both complete.
                try {
                    database.c()
                    try {
                        query.executeUpdateDelete()
                        database.w()
                        queueSpan?.setStatus(SpanStatus.OK)
                    } finally {
                        database.r()
                        queueSpan?.finish()
                    }
                } finally {
                    statement.release(query)
                }
                // Scheduling runs again only after the stored update has finished.
                WorkEnqueueUtils.schedule(
                    manager.configuration, workDatabase,
                    manager.schedulers
                )
                return Unit
            }
            15 -> {
                val continuation = target as WorkContinuationImpl

                val ids = HashSet<String>()
                ids.addAll(continuation.ids)

                // A cycle exists when any of the continuation's own ids appears among its
                // prerequisites. For example, ids {a} with prerequisites {b, a} throws before
                // anything is enqueued.
                val allPrerequisiteIds = WorkContinuationImpl.collectAllPrerequisiteIds(continuation)

                var hasCycle = false
                val iterator = ids.iterator()
                while (iterator.hasNext()) {
                    if (allPrerequisiteIds.contains(iterator.next())) {
                        hasCycle = true
                        break
                    }
                }
                if (!hasCycle) {
                    ids.removeAll(continuation.ids)
                }
                if (hasCycle) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }

                val manager = continuation.workManager
                val executor = manager.workDatabase
                val context = manager.configuration
                executor.c()
                var scheduled = false
                // scheduled is read inside the try, but scheduling happens only after database.r()
                // has run. It happens only when the continuation was found to be enqueued.
                try {
                    WorkSpecUtils.enqueueContinuation(executor, context, continuation)
                    scheduled = EnqueueHelper.isEnqueued(continuation)
                    executor.w()
                } finally {
                    executor.r()
                }
                if (scheduled) {
                    WorkEnqueueUtils.schedule(
                        context, manager.workDatabase,
                        manager.schedulers
                    )
                }
                return Unit
            }
            14 -> {
                (target as LoginViewModel).setShowBiometricError(true)
                return Unit
            }
            13 -> {
                val viewModel = target as MapFiltersChargingViewModel
                // Branches 13, 12 and 10 each launch their refresh block in the view model's scope
                // on IoScheduler and return at once, without waiting for the refresh.
                CoroutineBuilders.launch(
                    viewModel.viewModelScope,
                    IoScheduler, null, FilterRefreshBlock(
                        viewModel, null
                    ), 2
                )
                return Unit
            }
            12 -> {
                val viewModel = target as OsmdroidMapViewHolder
                CoroutineBuilders.launch(
                    viewModel.viewModelScope,
                    IoScheduler, null, MapRefreshBlock(
                        viewModel, null
                    ), 2
                )
                return Unit
            }
            11 -> {
                // Kind 11 returns the target unchanged.
                return target
            }
            10 -> {
                val viewModel = target as OsmdroidStyleViewModel
                CoroutineBuilders.launch(
                    viewModel.viewModelScope,
                    IoScheduler, null, StyleRefreshBlock(
                        viewModel, null
                    ), 2
                )
                return Unit
            }
            9 -> {
                val writer = target as ChannelWriter
                // A WriteBlock built from the writer's factory and the writer itself is handed to
                // O_2.v with GlobalCoroutineScope and the unconfined dispatcher. Its result is
                // returned directly.
                return O_2.v(
                    GlobalCoroutineScope,
                    DispatcherProvider.unconfined,
                    WriteBlock(
                        writer.factory, writer, null
                    ), 2
                )
            }
            8 -> {
                val viewModel = target as FeedbackViewModel
                // The state is replaced by a copy of the current state rather than changed in
                // place.
                viewModel.state.value = FeedbackState.copy(
                    viewModel.currentState(), null, null, 3
                )
                return Unit
            }
            3 -> {
                val viewModel = target as SaveLocationViewModel
                logEvent(
                    viewModel.analytics, AnalyticsEvent.SAVE_LOCATION_VIEW
                )
                return Unit
            }
            2 -> {
                val activity = target as SaveLocationActivity
                // The extra holds a JSON string decoded with the default format. A missing extra
                // leaves value null, so checkNotNull throws IllegalStateException with
                // "saveableLocation required".
                val extras = activity.getIntent()
                    .getStringExtra("saveable_location_intent_id")
                var value: Any? = null
                if (extras != null) {
                    val json = JsonFormat.DEFAULT
                    val serializer = SaveableLocation.serializer()
                    value = json.decode(
                        extras, serializer
                    ) as SaveableLocation?
                }
                checkNotNull(value) {
                    "saveableLocation required"
                }
                return value
            }
            1 -> {
                val holder = target as ChannelContent
                // Content kind 0 is already a ByteReadChannel. Any other kind is treated as an
                // InputStream and read into a channel on IoScheduler.
                val inputSource: ByteReadChannel = when (holder.kind) {
                    0 -> {
                        holder.content as ByteReadChannel
                    }
                    else -> {
                        val stream = holder.content as InputStream
                        val ioDispatcher = IoScheduler
                        SourceChannel(
                            StreamSource(stream),
                            ioDispatcher
                        )
                    }
                }
                return inputSource
            }
            else -> {
                val viewModel = target as AuthViewModel
                // Mode ordinal 0 logs the login screen view and ordinal 1 the registration screen
                // view. Any other mode throws before anything is logged.
                val screen =
                    (viewModel.state.value as AuthState).mode.ordinal
                val analytics = viewModel.analytics
                var event: AnalyticsEvent
                if (screen == 0) {
                    event = AnalyticsEvent.LOGIN_VIEW
                } else if (screen != 1) {
                    throw UnsupportedStateException()
                } else {
                    event = AnalyticsEvent.REGISTRATION_VIEW
                }
                logEvent(analytics, event)
                return Unit
            }
        }
    }
}
