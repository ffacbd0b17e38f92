/*
 * Resolves a dynamic link on the IO dispatcher, parses the result into a Uri and presents that
 * deep link for the notification in the activity. Any exception posts a DeepLinkFailure to the
 * main-thread handler instead.
 */
package selrato

import android.app.Activity
import android.net.Uri
import core.NotificareHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import re.notifica.models.NotificareNotification
import re.notifica.push.ui.internal.NotificareSelraToImpl
import app.handler.MainThreadHandler

internal suspend fun openDeepLink(uri: Uri, activity: Activity, notification: NotificareNotification) {
    try {
        val model = withContext(Dispatchers.IO) {
            NotificareHolder.fetchDynamicLink(uri)
        }

        val deepLink = Uri.parse(model.a)
        NotificareSelraToImpl.presentDeepLink(activity, notification, deepLink)
    } catch (e: Exception) {
        MainThreadHandler.get().post(DeepLinkFailure(notification, 5))
    }
}
