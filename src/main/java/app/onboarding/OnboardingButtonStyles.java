package app.onboarding;

import app.uiblocks.ComposableBlock;

public abstract class OnboardingButtonStyles {

   /**
    * Both are built once when the class loads and shared; each wraps one AnimatedVisibilityContent
    * constant.
    */
   public static final ComposableBlock PRIMARY_STYLE;
   public static final ComposableBlock SECONDARY_STYLE;

   static {
      AnimatedVisibilityContent animatedVisibilityContentDuplicate = AnimatedVisibilityContent.ANIMATED_SECONDARY_CONTENT;
      PRIMARY_STYLE = new ComposableBlock(-1987157163, animatedVisibilityContentDuplicate, false);
      AnimatedVisibilityContent animatedVisibilityContent = AnimatedVisibilityContent.ANIMATED_CONTENT;
      SECONDARY_STYLE = new ComposableBlock(-1089129730, animatedVisibilityContent, false);
   }
}
