package app.onboarding

// The view model names the flags of the onboarding state by what led to them: a dismissed
// notifications step asks for the notification permission, a dismissed location step for the
// location permission, and a dismissed login leads to the map.

/** A copy with the given fields changed, by the view model's names. */
fun OnboardingContainerState.copy(
    currentPage: Int = this.currentPage,
    notificationsPermissionsDismissed: Boolean = checkNotificationsPermission,
    locationPermissionsDismissed: Boolean = checkLocationPermissions,
    loginDismissed: Boolean = navigateToMap,
) = OnboardingContainerState(currentPage, notificationsPermissionsDismissed, locationPermissionsDismissed, loginDismissed)
