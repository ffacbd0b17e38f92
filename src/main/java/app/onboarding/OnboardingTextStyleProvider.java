/*
 * Stateless composable lambda, shared through the single instance field. It returns a copy of
 * TextStyles.headlineSmall with AppColors.onSurface as its color, instead of Unit.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import app.theme.AppColors;
import app.theme.TextStyles;

import app.ui.text.TextStyleSpec;

import app.functions.TwoArgFunction;

/** Composable lambda that provides the onboarding text style. */
public final class OnboardingTextStyleProvider implements TwoArgFunction {

   public static final OnboardingTextStyleProvider instance = new OnboardingTextStyleProvider();

   @Override
   public final Object invoke(final Object obj, final Object obj2) {
      final Composer composer = (Composer) obj;
      // The fixed key opens a replace group that is closed before returning, so the copy is made
      // inside its own group.
      composer.startReplaceGroup(1381414485);
      final TextStyle textStyle = TextStyleSpec.copyDefault(TextStyles.headlineSmall, AppColors.onSurface, 0L, null, null, 0L, 0L, null, null, 16777214);
      composer.endReplaceGroup();
      return textStyle;
   }
}
