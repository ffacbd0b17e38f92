package main

import nl.qualadex.one.presentation.MainActivity

/** MainActivity's name for app.device.remoteNotificationsSetup. */
internal suspend fun remoteNotificationsSetup(activity: MainActivity) =
    app.device.remoteNotificationsSetup(activity)
