/*
 * Composable (composer, flags) adapter with two shapes, chosen by constructor. One forwards a
 * RegistrationState, four one-argument handlers and four zero-argument callbacks to
 * ComposeUiHelpers.ConfirmationContent. The other forwards four strings, three callbacks, an
 * Integer, a Boolean and a one-argument callback to SharedHelpers.confirmDialog. Both shapes share
 * the same generic slots, whose runtime types depend on tag, and each call receives its arguments
 * in the order the constructor took them.
 */
package app.onboarding;

import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;

import app.registration.RegistrationState;

import app.ui.ComposeUiHelpers;
import app.ui.SharedHelpers;

import app.uiruntime.ComposerHelper;
import androidx.compose.runtime.Composer;

import app.core.UnitValue;

public final class RegistrationContent implements TwoArgFunction {

   /**
    * 0: registration confirmation content | 1: confirmation dialog
    */
   public final int tag;

   /**
    * Slot use by tag. For 0, first is the state, second is the last zero-argument callback, and
    * third to sixth are the one-argument handlers. For 1, first to fourth are the strings, fifth
    * is the Integer and sixth is the Boolean.
    */
   public final Object first;
   public final Object second;
   public final ZeroArgFunction firstAction;
   public final Object third;
   public final ZeroArgFunction secondAction;
   public final Object fourth;
   public final ZeroArgFunction thirdAction;
   public final Object fifth;
   public final Object sixth;
   public final OneArgFunction content;


   public RegistrationContent(final RegistrationState state, final ZeroArgFunction firstCallback, final ZeroArgFunction secondCallback,
                              final OneArgFunction content, final OneArgFunction firstHandler, final OneArgFunction secondHandler,
                              final OneArgFunction thirdHandler, final OneArgFunction fourthHandler, final ZeroArgFunction thirdCallback,
                              final ZeroArgFunction fourthCallback, final int integer) {
      this.tag = 0;
      this.first = state;
      this.firstAction = firstCallback;
      this.secondAction = secondCallback;
      this.content = content;
      this.third = firstHandler;
      this.fourth = secondHandler;
      this.fifth = thirdHandler;
      this.sixth = fourthHandler;
      this.thirdAction = thirdCallback;
      // fourthCallback goes into the Object slot second and is cast back to ZeroArgFunction in
      // invoke.
      this.second = fourthCallback;
   }

   public RegistrationContent(final String firstStr, final String secondStr, final ZeroArgFunction secondCallback, final String thirdStr,
                              final ZeroArgFunction thirdCallback, final String fourthStr, final ZeroArgFunction fifthCallback,
                              final Integer byteButtons, final Boolean cancelable, final OneArgFunction content, final int integer) {

      this.tag = 1;
      this.first = firstStr;
      this.second = secondStr;
      this.firstAction = secondCallback;
      this.third = thirdStr;
      this.secondAction = thirdCallback;
      this.fourth = fourthStr;
      this.thirdAction = fifthCallback;
      this.fifth = byteButtons;
      this.sixth = cancelable;
      this.content = content;
   }

   @Override
   public final Object invoke(final Object a, final Object b) {
      switch (tag) {
         case 0:
            final Composer composer = (Composer) a;
            // Flags are normalized from the constant 1 in both branches. The casts below rely on
            // tag 0 having been set by the RegistrationState constructor.
            int flags = ComposerHelper.normalizeFlags(1);
            ZeroArgFunction zeroCallback = thirdAction;
            ZeroArgFunction zeroCallback2 = (ZeroArgFunction) second;
            ComposeUiHelpers.ConfirmationContent((RegistrationState) first, firstAction, secondAction,
                    content, (OneArgFunction) third, (OneArgFunction) fourth, (OneArgFunction) fifth,
                    (OneArgFunction) sixth, zeroCallback, zeroCallback2, composer, flags);
            break;
         default:
            final Composer composer2 = (Composer) a;
            int flags2 = ComposerHelper.normalizeFlags(1);
            // sixth and fifth are read back as the boxed Boolean and Integer that the tag 1
            // constructor stored, so a null passed in reaches confirmDialog unchanged.
            Boolean cancelable = (Boolean) sixth;
            OneArgFunction cancelCallback = content;
            SharedHelpers.confirmDialog(
                    (String) first, (String) second, firstAction, (String) third,
                    secondAction, (String) fourth, thirdAction,
                    (Integer) fifth, cancelable, cancelCallback, composer2, flags2);
            break;
      }
      return UnitValue.INSTANCE;
   }
}
