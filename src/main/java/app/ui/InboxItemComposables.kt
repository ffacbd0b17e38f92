/*
 * Builds the inbox item detail screen, the notification body layout and a suspending helper that
 * removes an item. InboxItemScreen picks a subtitle from the notification type string and
 * remembers back, delete, share and resume handlers so each is rebuilt only when its keys change.
 * It hands them to ShowContentPanel together with InboxItemActionContent as the content slot.
 * NotificationDetails stacks an optional first image, a relative date line in Paris time, the
 * title, an optional subtitle and the message. removeInboxItem logs any Exception from the inbox
 * removal instead of passing it on.
 */
package app.ui

import X.o2_2

import app.filters.NavigationAction

import android.app.Activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import callbacks.FetchInboxCallback

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.smartlook.android.core.api.extension.smartlook

import components.OnResumeEffect
import components.ShowContentPanel

import dates.formatClockTime
import dates.formatWithPattern
import dates.fromEpochMillisParis
import dates.isToday
import dates.isYesterday
import dates.nowInParis

import java.time.temporal.ChronoUnit

import labels.getTodayLabel
import labels.getYesterdayLabel

import app.destinations.ActivityContext

import re.notifica.inbox.internal.NotificareInboxImpl
import re.notifica.inbox.models.NotificareInboxItem
import re.notifica.models.NotificareNotification

import tasks.InboxActivityAction

import app.theme.AppColors
import theme.AppTypography

import timber.log.Timber

@Composable
fun InboxItemScreen(
    item: NotificareInboxItem,
    onAction: ActivityContext,
    viewModel: InboxViewModel = hiltViewModel(),
) {
    // as? yields null when the context is not an Activity, and that null is passed on to
    // InboxActivityAction.
    val activity = LocalContext.current as? Activity
    val scope = rememberCoroutineScope()

    // Unmatched types get no subtitle; InAppBrowser and URL share the same string.
    val subText = when (item.notification.type) {
        "re.notifica.notification.Image" -> {
            val size = item.notification.content.size
            // Image notifications get a count only when there are several content entries: 3
            // entries formats the images title with 3, while 1 or 0 entries gives null.
            if (size > 1)
                stringResource(R.string.inbox_detail_images_title, size)
            else
                null
        }

        "re.notifica.notification.Video" -> stringResource(id = R.string.inbox_detail_videos_title)
        "re.notifica.notification.WebView" -> stringResource(id = R.string.inbox_detail_web_title)
        "re.notifica.notification.InAppBrowser" -> stringResource(id = R.string.inbox_detail_url_title)
        "re.notifica.notification.URL" -> stringResource(id = R.string.inbox_detail_url_title)
        else -> null
    }

    // The remember keys decide when each handler is rebuilt; between changes ShowContentPanel
    // receives the same instances on every recomposition.
    val onBack = remember(onAction) { NavigationAction(onAction, 21) }
    val onViewDetails =
        remember(onAction) { NavigationAction(onAction, 22) }
    val onDelete = remember(viewModel, item, activity) { InboxActivityAction(viewModel, item, activity, 16) }
    // Keyed on the notification alone, so a new item carrying an equal notification keeps the old
    // share handler.
    val onShare = remember(item.notification) { o2_2(5, item.notification) }

    ShowContentPanel(
        screenTitle = R.string.inbox_detail_title,
        backIcon = R.drawable.left_small,
        onBack = onBack,
        content = i0.d_2.e(1821542464, InboxItemActionContent(scope, onAction, viewModel, item), currentComposer),
        subText = subText,
        onShowMenu = onDelete,
        onShare = onShare,
    )

    // The resume callback is rebuilt only when the view model changes, and OnResumeEffect receives
    // it with null as its first argument.
    val onResume = remember(viewModel) { FetchInboxCallback(25, viewModel) }
    OnResumeEffect(null, onResume)
    // With enabled set to false, this BackHandler does not take system back presses while that
    // flag stays false.
    androidx.activity.compose.BackHandler(false, onViewDetails)
}


@Composable
fun NotificationDetails(notification: NotificareNotification) {
    // Maps every content entry, then keeps only the first result: empty content, or a first entry
    // whose data is not a String, gives null even if a later entry holds a String.
    val imageUrl = if (notification.type == "re.notifica.notification.Image") {
        notification.content.map {
            val data = it.data
            if (data is String) {
                data
            } else {
                null
            }
        }.firstOrNull()
    } else {
        null
    }
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
        // The image and its 24dp spacer appear only when a URL was found.
        if (imageUrl != null) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(
                    data = imageUrl
                )
                    .crossfade(100)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
        // A null result from the conversion makes the date line a plain "-".
        val zdt = fromEpochMillisParis(notification.time.time)
        val dateText = if (zdt != null) {
            val timeStr = formatClockTime(zdt)
            val today = nowInParis()
            // Midnight at the start of the day one week back; for example, at 15:00 on a Wednesday
            // this is the previous Wednesday at 00:00.
            val lastWeekBase = today.minusWeeks(1L).truncatedTo(ChronoUnit.DAYS)
            // Order matters: today and yesterday are checked first, later dates inside the week
            // show the weekday name, and older ones show day-month-year, each followed by the
            // clock time.
            when {
                isToday(zdt) -> "${getTodayLabel()} - $timeStr"
                isYesterday(zdt) -> "${getYesterdayLabel()} - $timeStr"
                zdt.isAfter(lastWeekBase) -> "${
                    io.sentry.config.a_2.r(
                        formatWithPattern(
                            "EEEE",
                            zdt
                        )
                    )
                } - $timeStr"

                else -> "${formatWithPattern("dd-MM-yyyy", zdt)} - $timeStr"
            }
        } else {
            "-"
        }
        Text(
            text = dateText,
            style = AppTypography.caption.copy(color = AppColors.secondaryText),
            modifier = Modifier.padding(horizontal = 24.dp),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A null title falls back to the app name.
        Text(
            text = notification.title ?: stringResource(id = R.string.app_name),
            style = AppTypography.headline.copy(color = AppColors.primaryText),
            modifier = Modifier.padding(horizontal = 24.dp).smartlook(null, true),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The !! reads the property again after the null check, because a smart cast is not
        // available for it; with a subtitle the title-to-message gap is 8+8+12 = 28dp, without it
        // 8+12 = 20dp.
        if (notification.subtitle != null) {
            Text(
                text = notification.subtitle!!,
                style = AppTypography.subtitle.copy(color = AppColors.primaryText),
                modifier = Modifier.padding(horizontal = 24.dp).smartlook(null, true),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = notification.message,
            style = AppTypography.body.copy(color = AppColors.primaryText),
            modifier = Modifier.padding(horizontal = 24.dp).smartlook(null, true),
        )
    }
}

suspend fun removeInboxItem(item: NotificareInboxItem) {
    // Any Exception is logged through Timber and swallowed, so callers return normally whether or
    // not the removal succeeded.
    try {
        NotificareInboxImpl.remove(item)
    } catch (e: Exception) {
        Timber.e(e)
    }
}
