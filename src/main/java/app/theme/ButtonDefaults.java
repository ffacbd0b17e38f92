/*
 * Builds, at class load, a six-font family from resource ids in bold, regular and medium weights,
 * two per weight, and a base text style that uses it. TextStyles copies textStyle for each of its
 * styles.
 */
package app.theme;

import textstyle.TextStyleFactory;
import font.CancelableTask;
import font.Font;
import font.FontFamily;
import collections.ArrayConverters;

public abstract class ButtonDefaults {
    public static final FontFamily fontFamily;
    public static final TextStyleFactory textStyle;

    static {
        // Array order is bold, bold, regular, regular, medium, medium; within each weight the two
        // entries differ in the last argument, 12 then 8.
        Font[] fontArr = new Font[6];
        CancelableTask cancelableTask = CancelableTask.bold;
        fontArr[0] = com.bumptech.glide.c_2.c(2131296261, cancelableTask, 12);
        Font font1 = com.bumptech.glide.c_2.c(2131296258, cancelableTask, 8);
        CancelableTask cancelableTask2 = CancelableTask.regular;
        Font font2 = com.bumptech.glide.c_2.c(2131296256, cancelableTask2, 12);
        Font font3 = com.bumptech.glide.c_2.c(2131296257, cancelableTask2, 8);
        CancelableTask cancelableTask3 = CancelableTask.medium;
        fontArr[1] = font1;
        fontArr[2] = font2;
        fontArr[3] = font3;
        fontArr[4] = com.bumptech.glide.c_2.c(2131296259, cancelableTask3, 12);
        fontArr[5] = com.bumptech.glide.c_2.c(2131296260, cancelableTask3, 8);
        FontFamily family = new FontFamily(ArrayConverters.asList(fontArr));
        fontFamily = family;
        // Apart from the family, every argument passed here is zero or null.
        textStyle = new TextStyleFactory(0L, 0L, null, family, 0L, 0, 0L, null, 16777183);
    }
}
