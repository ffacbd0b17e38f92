/*
 * Adapts one of two composable item functions to a (composer, flags) callback. The constructor
 * used fixes kind, and invoke then forwards the stored fields either to AppComposables.TaskItem
 * for a CancelableTask (kind 0) or to CommonUtilsKt.ToggleItem for a String name (kind 1). All
 * fields are captured once at construction and only read afterwards.
 */
package app.actions2;

import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;

import app.uiruntime.ComposerHelper;
import androidx.compose.runtime.Composer;

import app.ui.AppComposables;

import app.support2.CommonUtilsKt;

import app.tasks.CancelableTask;

import app.core.Payload;
import app.core.UnitValue;

/** Composable function adapter: (composer, flags) -> Unit. */
public final class ActionInvoker implements TwoArgFunction {
   /**
    * 0 when built from a CancelableTask, 1 when built from a String name. invoke casts target and
    * callback according to this value, so it must match the constructor that filled them.
    */
   public final int kind;
   public final int index;
   public final Object target;
   public final boolean flag;
   public final Payload callback;
   public final int mode;
   public final int extra;

   public ActionInvoker(int index, String name, boolean flag, ZeroArgFunction callback, int mode, int extra) {
      this.kind = 1;
      this.index = index;
      this.target = name;
      this.flag = flag;
      this.callback = callback;
      this.mode = mode;
      this.extra = extra;
   }

   public ActionInvoker(CancelableTask target, int index, boolean flag, OneArgFunction callback, int mode, int extra) {
      this.kind = 0;
      this.target = target;
      this.index = index;
      this.flag = flag;
      this.callback = callback;
      this.mode = mode;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object a, Object b) {
      switch (kind) {
         case 0: {
            Composer c = (Composer) a;
            // The lowest bit of mode is always set before ComposerHelper.normalizeFlags runs. The
            // result goes to TaskItem as its flags, and extra is passed unchanged.
            int fl = ComposerHelper.normalizeFlags(mode | 1);
            OneArgFunction cb = (OneArgFunction) callback;
            int ext = extra;
            AppComposables.TaskItem((CancelableTask) target, index, flag, cb, c, fl, ext);
            return UnitValue.INSTANCE;
         }
         default: {
            Composer c = (Composer) a;
            int fl = ComposerHelper.normalizeFlags(mode | 1);
            ZeroArgFunction cb = (ZeroArgFunction) callback;
            int ext = extra;
            CommonUtilsKt.ToggleItem(index, (String) target, flag, cb, c, fl, ext);
            return UnitValue.INSTANCE;
         }
      }
   }
}
