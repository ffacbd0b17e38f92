// Stand-in for Smartlook's Compose Modifier extension as Java and the compiled code reach it
// (com.smartlook.android.core.api.extension.ModifierExtKt), which no registry serves. Nothing is
// recorded, so the modifier is returned as it was given.
package com.smartlook.android.core.api.extension;

import androidx.compose.ui.Modifier;

public final class ModifierExtKt {
    private ModifierExtKt() {
    }

    /** The call with defaults: bits of mask mark the arguments that were left out. */
    public static Modifier smartlook$default(Modifier modifier, String name, Boolean isSensitive, String tag, int mask, Object unused) {
        return SmartlookModifierKt.smartlook(modifier, name, isSensitive, tag);
    }
}
