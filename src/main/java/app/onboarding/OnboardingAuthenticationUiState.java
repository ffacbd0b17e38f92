/*
 * Immutable one-flag UI state for the registration onboarding page, kept in
 * RegistrationViewModel.pageContentState. Equality is by value on navigateToMap, so two instances
 * with the same flag compare equal.
 */
package app.onboarding;

import app.strings.StringBuilderUtil;

public final class OnboardingAuthenticationUiState {
    public final boolean navigateToMap;

    public OnboardingAuthenticationUiState(final boolean navigateToMap) {
        this.navigateToMap = navigateToMap;
    }

    @Override
    public final boolean equals(final Object compare) {
        if (this != compare) {

            if (compare instanceof OnboardingAuthenticationUiState) {
                final OnboardingAuthenticationUiState compare2 = (OnboardingAuthenticationUiState) compare;
                if (navigateToMap == compare2.navigateToMap)
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which stays consistent with
        // equals, since equals also compares only navigateToMap.
        return Boolean.hashCode(navigateToMap);
    }

    @Override
    public final String toString() {
        StringBuilder variableBuilder = new StringBuilder("OnboardingAuthenticationUiState(navigateToMap=");
        return StringBuilderUtil.buildString(variableBuilder, navigateToMap, ")");
    }
}
