/*
 * Holds two ComposableLambda singletons created once in the static initializer. Each wraps an
 * AnimatedVisibilityContent constant, with a fixed key and tracking off.
 */
package app.onboarding;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OnboardingButtonStyles {

   public static final ComposableLambda PRIMARY_STYLE;
   public static final ComposableLambda SECONDARY_STYLE;

   static {
      AnimatedVisibilityContent animatedVisibilityContentDuplicate = AnimatedVisibilityContent.ANIMATED_SECONDARY_CONTENT;
      // PRIMARY_STYLE wraps ANIMATED_SECONDARY_CONTENT, while SECONDARY_STYLE wraps
      // ANIMATED_CONTENT.
      PRIMARY_STYLE = ComposableLambdaKt.composableLambdaInstance(-1987157163, false, animatedVisibilityContentDuplicate);
      AnimatedVisibilityContent animatedVisibilityContent = AnimatedVisibilityContent.ANIMATED_CONTENT;
      SECONDARY_STYLE = ComposableLambdaKt.composableLambdaInstance(-1089129730, false, animatedVisibilityContent);
   }
}
