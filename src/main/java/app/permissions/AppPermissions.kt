package app.permissions

/** The runtime permissions the app asks for by name. */
object AppPermissions {
    /** The suspected-departure reminder watches for the user driving off. */
    const val reminderPermission = "android.permission.ACTIVITY_RECOGNITION"
}
