/*
 * Works against RegistrationViewModel's preferences store and pageContentState. The true
 * navigateToMap it writes is what ClearPendingNavigation checks for, and that coroutine then
 * resets it to false.
 */
package app.onboarding;

import androidx.compose.runtime.MutableState;

import app.core.UnitValue;

import android.content.SharedPreferences;

import app.functions.ZeroArgFunction;

/**
 * Stores that the registration page was shown and requests navigation to the map.
 */
public final class MarkRegistrationShownAction implements ZeroArgFunction {

   public final RegistrationViewModel viewModel;

   public final int tag;


   public MarkRegistrationShownAction(final RegistrationViewModel viewModel, final int tag) {
      this.tag = tag;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Every tag value runs the same steps, so tag distinguishes instances but does not change
      // the result.
      switch (tag) {
         case 0:
            final RegistrationViewModel viewModel = this.viewModel;
            SharedPreferences.Editor editPreferences = viewModel.preferencesStore.getPrefs().edit();
            editPreferences.putBoolean("onboarding_registration_shown", true);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so later reads see the flag before the page state changes.
            editPreferences.apply();
            MutableState _pageContent = viewModel.pageContentState;
            _pageContent.getValue();
            _pageContent.setValue(new OnboardingAuthenticationUiState(true));
            break;
         default:
            final RegistrationViewModel viewModel2 = this.viewModel;
            SharedPreferences.Editor editPreferences2 = viewModel2.preferencesStore.getPrefs().edit();
            editPreferences2.putBoolean("onboarding_registration_shown", true);
            editPreferences2.apply();
            MutableState _pageContent2 = viewModel2.pageContentState;
            _pageContent2.getValue();
            _pageContent2.setValue(new OnboardingAuthenticationUiState(true));
            break;
      }

      return UnitValue.INSTANCE;
   }

}
