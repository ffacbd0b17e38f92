/*
 * Wraps one composable call as a Function2: invoke casts its first argument to Composer, ignores
 * the second, and passes the stored iconRes and tint to com.bumptech.glide.c_2.i, then returns
 * C_2.a.
 */
package app.callbacks;

import a0.b_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import r9.C_2;

public final class IconContentLambda implements Function2 {
    public final int iconRes;
    public final int tint;
    public final int size;

    public IconContentLambda(int iconRes, int tint, int size) {
        this.iconRes = iconRes;
        this.tint = tint;
        this.size = size;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // size is ORed with 1 before b_2.A, so a size of 4 enters as 5.
        int changed2 = b_2.A(this.size | 1);

        com.bumptech.glide.c_2.i(iconRes, tint, c, changed2);
        return C_2.a;
    }
}
