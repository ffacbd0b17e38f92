package app.theme;

import textstyle.TextStyleFactory;
import font.CancelableTask;
import units.TextUnits;

/**
 * Typography scale. Every style is a copy of ButtonDefaults.textStyle, so ButtonDefaults must be
 * initialised first. Its static reference guarantees that.
 */
public abstract class TextStyles {
    public static final TextStyleFactory bodyLarge;
    public static final TextStyleFactory bodyMedium;
    public static final TextStyleFactory bodySmall;
    public static final TextStyleFactory displayMedium;
    public static final TextStyleFactory displaySmall;
    public static final TextStyleFactory headlineLarge;
    public static final TextStyleFactory headlineMedium;
    public static final TextStyleFactory headlineSmall;
    public static final TextStyleFactory labelLarge;
    public static final TextStyleFactory labelMedium;
    public static final TextStyleFactory labelSmall;
    public static final TextStyleFactory titleLarge;
    public static final TextStyleFactory titleMedium;
    public static final TextStyleFactory titleSmall;

    static {
        TextStyleFactory textStyleFactory = ButtonDefaults.textStyle;
        long fontSize = TextUnits.sp(32);
        long lineHeight = TextUnits.sp(44);
        CancelableTask cancelableTask = CancelableTask.regular;
        long color = AppColors.textColor;
        TextStyleFactory.copy(textStyleFactory, color, fontSize, cancelableTask, null, 0L, lineHeight, null, null, 16646136);
        // Sizes step down, as size over line height: displayMedium 24/32 sp, displaySmall 20/28,
        // headlineLarge 16/24.
        displayMedium = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(24), cancelableTask, null, 0L, TextUnits.sp(32), null, null, 16646136);
        displaySmall = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(20), cancelableTask, null, 0L, TextUnits.sp(28), null, null, 16646136);
        headlineLarge = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(16), cancelableTask, null, 0L, TextUnits.sp(24), null, null, 16646136);
        headlineMedium = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(14), cancelableTask, null, 0L, TextUnits.sp(24), null, null, 16646136);
        // Same 16/24 sp as headlineLarge, but bold.
        headlineSmall = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(16), CancelableTask.bold, null, 0L, TextUnits.sp(24), null, null, 16646136);
        // 14 sp bold on a 21 sp line, a ratio of 1.5.
        titleLarge = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(14), CancelableTask.bold, null, 0L, TextUnits.sp(21), null, null, 16646136);
        titleMedium = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(16), cancelableTask, null, 0L, TextUnits.sp(24), null, null, 16646136);
        titleSmall = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(14), cancelableTask, null, 0L, TextUnits.sp(20), null, null, 16646136);
        // bodyLarge and bodyMedium are both 12/18 sp and differ only in weight.
        bodyLarge = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(12), CancelableTask.bold, null, 0L, TextUnits.sp(18), null, null, 16646136);
        bodyMedium = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(12), cancelableTask, null, 0L, TextUnits.sp(18), null, null, 16646136);
        // These four pass color 0 instead of AppColors.textColor, with a mask one higher than the
        // styles above. bodySmall at 16/24 sp is larger than bodyMedium.
        bodySmall = TextStyleFactory.copy(textStyleFactory, 0L, TextUnits.sp(16), cancelableTask, null, 0L, TextUnits.sp(24), null, null, 16646137);
        labelLarge = TextStyleFactory.copy(textStyleFactory, 0L, TextUnits.sp(14), cancelableTask, null, 0L, TextUnits.sp(16), null, null, 16646137);
        labelMedium = TextStyleFactory.copy(textStyleFactory, 0L, TextUnits.sp(12), CancelableTask.medium, null, 0L, TextUnits.sp(16), null, null, 16646137);
        labelSmall = TextStyleFactory.copy(textStyleFactory, 0L, TextUnits.sp(10), CancelableTask.bold, null, 0L, TextUnits.sp(12), null, null, 16646137);
    }
}
