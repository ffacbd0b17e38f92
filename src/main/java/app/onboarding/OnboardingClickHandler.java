/*
 * Zero-argument click callback for the onboarding pages of OnboardingViewModel. The tag fixed at
 * construction picks one branch, which may log an analytics event and write a preference flag with
 * apply. The branch then changes the page through setPageContent, updateOnboardingPage,
 * dismissLocationPermissions or enableNotifications. Any tag outside 0 to 6 runs the location
 * not-now branch.
 */
package app.onboarding;

import android.os.Build;

import app.functions.ZeroArgFunction;

import app.ui3.AnalyticsLogger;

import analytics.AnalyticsEvent;

import android.content.SharedPreferences;

import app.core.UnitValue;

/**
 * Click handlers of the onboarding pages, selected by {@link #tag}.
 */
public final class OnboardingClickHandler implements ZeroArgFunction {

	/** Selects which onboarding action this handler runs. */
	public final int tag;

	public final OnboardingViewModel viewModel;

	public OnboardingClickHandler(final OnboardingViewModel viewModel, final int integer) {
		this.tag = integer;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke() {
		switch (tag) {
			case 0:
				final OnboardingViewModel viewModel = this.viewModel;
				AnalyticsLogger.logEvent(viewModel.analyticsEventManager, AnalyticsEvent.ONBOARDING_REGISTRATION_NOT_NOW_BUTTON);
				SharedPreferences.Editor edit0 = viewModel.preferencesStore.getPrefs().edit();
				edit0.putBoolean("onboarding_registration_shown", true);
				edit0.apply();
				// Mask 7 keeps currentPage and both permission flags from the current content. Bit
				// 8 is clear, so only navigateToMap changes, to true.
				viewModel.setPageContent(OnboardingContainerState.copy(viewModel.getPageContent(), 0, false, false, 7));
				break;
			case 1:
				final OnboardingViewModel viewModel2 = this.viewModel;
				// Tags 1 and 2 differ only in the value passed to trackLocationEnableClick.
				viewModel2.trackLocationEnableClick(true);
				viewModel2.dismissLocationPermissions(true);
				break;
			case 2:
				final OnboardingViewModel viewModel3 = this.viewModel;
				viewModel3.trackLocationEnableClick(false);
				viewModel3.dismissLocationPermissions(true);
				break;
			case 3:
				final OnboardingViewModel viewModel4 = this.viewModel;
				final OnboardingViewModel viewModel8 = viewModel4;
				SharedPreferences.Editor edit = viewModel8.preferencesStore.getPrefs().edit();
				edit.putBoolean("key_terms_and_conditions_accepted", true);
				edit.apply();
				viewModel8.updateOnboardingPage();
				break;
			case 4:
				int sdkInt = Build.VERSION.SDK_INT;
				final OnboardingViewModel viewModel5 = this.viewModel;
				// From API 33, where notifications need a runtime permission, this branch sets
				// checkNotificationsPermission in the content instead of calling
				// enableNotifications.
				if (sdkInt >= 33) {
					// Mask 13 (1+4+8) keeps currentPage, checkLocationPermissions and
					// navigateToMap and sets checkNotificationsPermission to true. The copy is
					// built from the content as it was before resetContent runs.
					OnboardingContainerState requestState = OnboardingContainerState.copy(viewModel5.getPageContent(), 0, true, false, 13);
					viewModel5.resetContent();
					viewModel5.setPageContent(requestState);
				} else {
					viewModel5.enableNotifications();
				}
				break;
			case 5:
				final OnboardingViewModel viewModel6 = this.viewModel;
				final OnboardingViewModel viewModel9 = viewModel6;
				AnalyticsLogger.logEvent(viewModel9.analyticsEventManager, AnalyticsEvent.ONBOARDING_NOTIFICATIONS_NOT_NOW_BUTTON);
				// resetContent runs before the dismissal flag is stored and before
				// updateOnboardingPage.
				viewModel9.resetContent();
				SharedPreferences.Editor edit2 = viewModel9.preferencesStore.getPrefs().edit();
				edit2.putBoolean("key_onboarding_notifications_permission_dismissed", true);
				edit2.apply();
				viewModel9.updateOnboardingPage();
				break;
			case 6:
				final OnboardingViewModel viewModel10 = this.viewModel;
				// Both copies use mask 11 (1+2+8), which keeps every field except
				// checkLocationPermissions. The content is set with that flag false and then true,
				// so the final set always changes the value, even when it was already true.
				OnboardingContainerState containerState = OnboardingContainerState.copy(viewModel10.getPageContent(), 0, false, true, 11);
				viewModel10.setPageContent(OnboardingContainerState.copy(viewModel10.getPageContent(), 0, false, false, 11));
				viewModel10.setPageContent(containerState);
				break;
			default:
				final OnboardingViewModel viewModel11 = this.viewModel;
				final OnboardingViewModel viewModel12 = viewModel11;
				AnalyticsLogger.logEvent(viewModel12.analyticsEventManager, AnalyticsEvent.ONBOARDING_LOCATION_NOT_NOW_BUTTON);
				viewModel12.dismissLocationPermissions(false);
				break;
		}

		return UnitValue.INSTANCE;
	}
}
