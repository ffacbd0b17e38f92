package app.device

import re.notifica.models.NotificareNotification

/** The extra values that a notification was sent with, under the shortened name its listener reads. */
internal val NotificareNotification.k_2: Map<String, String> get() = extra
