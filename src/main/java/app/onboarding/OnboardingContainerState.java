/*
 * Immutable value type for the onboarding container: the current page, whether notification and
 * location permissions should be checked, and whether to navigate to the map. Updates go through
 * copy, which takes a bit mask that chooses which fields to keep from the given state. equals,
 * hashCode and toString cover all four fields.
 */
package app.onboarding;

public final class OnboardingContainerState {
    public final int currentPage;
    public final boolean checkNotificationsPermission;
    public final boolean checkLocationPermissions;
    public final boolean navigateToMap;

    public OnboardingContainerState(int currentPage, boolean checkNotificationsPermission, boolean checkLocationPermissions,
            boolean navigateToMap) {
        this.currentPage = currentPage;
        this.checkNotificationsPermission = checkNotificationsPermission;
        this.checkLocationPermissions = checkLocationPermissions;
        this.navigateToMap = navigateToMap;
    }

    /**
     * Copies the state; each set bit of the mask keeps the matching field of the given state,
     * and navigateToMap becomes true unless its bit is set.
     */
    public static OnboardingContainerState copy(OnboardingContainerState state, int currentPage,
            boolean checkNotificationsPermission, boolean checkLocationPermissions, int mask) {
        // Example: copy(s, 0, true, false, 13) keeps page (bit 1), location (bit 4) and navigate
        // (bit 8) from s, and takes notifications = true from the arguments.
        int page = (mask & 1) != 0 ? state.currentPage : currentPage;
        boolean notifications = (mask & 2) != 0 ? state.checkNotificationsPermission : checkNotificationsPermission;
        boolean location = (mask & 4) != 0 ? state.checkLocationPermissions : checkLocationPermissions;
        // No argument supplies navigateToMap, so a clear bit 8 yields true. Copying a state whose
        // flag is true therefore never produces false.
        boolean navigate = (mask & 8) != 0 ? state.navigateToMap : true;
        return new OnboardingContainerState(page, notifications, location, navigate);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnboardingContainerState)) {
            return false;
        }
        OnboardingContainerState other = (OnboardingContainerState) o;
        int page = other.currentPage;
        // Fields are compared in declaration order, and the first difference returns false.
        if (this.currentPage != page) {
            return false;
        }
        if (checkNotificationsPermission != other.checkNotificationsPermission) {
            return false;
        }
        if (checkLocationPermissions != other.checkLocationPermissions) {
            return false;
        }
        return navigateToMap == other.navigateToMap;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with 31-based hashing. For currentPage 1 and all flags false:
        // (31+1237)*31 = 39308, then (39308+1237)*31 = 1256895, plus 1237 gives 1258132.
        int hash = ViewHelpers.mixHash(ViewHelpers.mixHash(Integer.hashCode(currentPage) * 31, 31, checkNotificationsPermission), 31,
                checkLocationPermissions);
        return Boolean.hashCode(navigateToMap) + hash;
    }

    @Override
    public final String toString() {
        return "OnboardingContainerState(currentPage=" + currentPage + ", checkNotificationsPermission=" + checkNotificationsPermission
                + ", checkLocationPermissions=" + checkLocationPermissions + ", navigateToMap=" + navigateToMap + ")";
    }

    /** The hash step of app.util2.ViewHelpers (hashBoolean), which can't compile before the composition root. */
    private static final class ViewHelpers {
        static int mixHash(int offset, int multiplier, boolean value) {
            return (Boolean.hashCode(value) + offset) * multiplier;
        }
    }
}
