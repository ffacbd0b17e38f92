/*
 * Derives the app's type scale from the ButtonDefaults base style: fifteen named styles, each a
 * copy with its own font size, weight and line height. These are followed by aliases that point at
 * the same objects. displayLarge through bodyMedium set the shared text color, while bodySmall and
 * the label styles pass 0L for color with a mask that is one higher. Aliases share identity with
 * their targets, so body == bodySmall, and changing a target's definition changes every alias that
 * points to it.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;
import textstyle.TextStyleFactory;
import font.CancelableTask;
import units.TextUnits;

public abstract class TextStyles {
    public static final TextStyle bodyLarge;
    public static final TextStyle bodyMedium;
    public static final TextStyle bodySmall;
    public static final TextStyle displayMedium;
    public static final TextStyle displaySmall;
    public static final TextStyle headlineLarge;
    public static final TextStyle headlineMedium;
    public static final TextStyle headlineSmall;
    public static final TextStyle labelLarge;
    public static final TextStyle labelMedium;
    public static final TextStyle labelSmall;
    public static final TextStyle titleLarge;
    public static final TextStyle titleMedium;
    public static final TextStyle titleSmall;
    public static final TextStyle displayLarge;
    // The names the screens use for the styles above.
    public static final TextStyle body;
    public static final TextStyle BODY;
    public static final TextStyle title;
    public static final TextStyle TITLE;
    public static final TextStyle titleStyle;
    public static final TextStyle heading;
    public static final TextStyle headline;
    public static final TextStyle contentTitle;
    public static final TextStyle subtitle;
    public static final TextStyle sectionTitle;
    public static final TextStyle caption;
    public static final TextStyle CAPTION;
    public static final TextStyle captionStyle;
    public static final TextStyle hint;
    public static final TextStyle bodyStrong;
    public static final TextStyle bodyBold;
    public static final TextStyle label;
    public static final TextStyle labelStyle;
    public static final TextStyle bodyNavigation;
    public static final TextStyle labelBold;
    public static final TextStyle button;
    public static final TextStyle buttonLabel;
    public static final TextStyle textButton;
    public static final TextStyle tabLabel;

    static {
        // Reading ButtonDefaults.textStyle runs that class's static initializer first, so the font
        // family exists before any copy is made.
        TextStyleFactory textStyleFactory = ButtonDefaults.textStyle;
        // 32sp text on 44sp lines is the largest style here; displayMedium and displaySmall step
        // down to 24/32 and 20/28.
        long fontSize = TextUnits.sp(32);
        long lineHeight = TextUnits.sp(44);
        CancelableTask cancelableTask = CancelableTask.regular;
        long color = AppColors.textColor;
        displayLarge = TextStyleFactory.copy(textStyleFactory, color, fontSize, cancelableTask, null, 0L, lineHeight, null, null, 16646136);
        displayMedium = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(24), cancelableTask, null, 0L, TextUnits.sp(32), null, null, 16646136);
        displaySmall = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(20), cancelableTask, null, 0L, TextUnits.sp(28), null, null, 16646136);
        headlineLarge = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(16), cancelableTask, null, 0L, TextUnits.sp(24), null, null, 16646136);
        headlineMedium = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(14), cancelableTask, null, 0L, TextUnits.sp(24), null, null, 16646136);
        // Same size and line height as headlineLarge (16sp on 24sp), differing only in its bold
        // weight.
        headlineSmall = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(16), CancelableTask.bold, null, 0L, TextUnits.sp(24), null, null, 16646136);
        // titleLarge is smaller than titleMedium (14sp against 16sp) but bold, so the
        // Large/Medium/Small suffixes do not order sizes.
        titleLarge = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(14), CancelableTask.bold, null, 0L, TextUnits.sp(21), null, null, 16646136);
        titleMedium = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(16), cancelableTask, null, 0L, TextUnits.sp(24), null, null, 16646136);
        titleSmall = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(14), cancelableTask, null, 0L, TextUnits.sp(20), null, null, 16646136);
        // bodyLarge and bodyMedium are both 12sp on 18sp and differ only in weight, bold against
        // regular.
        bodyLarge = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(12), CancelableTask.bold, null, 0L, TextUnits.sp(18), null, null, 16646136);
        bodyMedium = TextStyleFactory.copy(textStyleFactory, color, TextUnits.sp(12), cancelableTask, null, 0L, TextUnits.sp(18), null, null, 16646136);
        // At 16sp on 24sp, bodySmall is the largest body style, and it is the one exposed as body
        // and BODY.
        bodySmall = TextStyleFactory.copy(textStyleFactory, 0L, TextUnits.sp(16), cancelableTask, null, 0L, TextUnits.sp(24), null, null, 16646137);
        labelLarge = TextStyleFactory.copy(textStyleFactory, 0L, TextUnits.sp(14), cancelableTask, null, 0L, TextUnits.sp(16), null, null, 16646137);
        labelMedium = TextStyleFactory.copy(textStyleFactory, 0L, TextUnits.sp(12), CancelableTask.medium, null, 0L, TextUnits.sp(16), null, null, 16646137);
        labelSmall = TextStyleFactory.copy(textStyleFactory, 0L, TextUnits.sp(10), CancelableTask.bold, null, 0L, TextUnits.sp(12), null, null, 16646137);
        // Aliases must be assigned after their targets, because Java rejects reading a blank
        // static final before it is assigned.
        body = bodySmall;
        BODY = bodySmall;
        title = titleMedium;
        TITLE = titleMedium;
        titleStyle = titleMedium;
        heading = headlineSmall;
        headline = headlineLarge;
        contentTitle = headlineMedium;
        subtitle = titleSmall;
        sectionTitle = titleLarge;
        caption = bodyMedium;
        CAPTION = bodyMedium;
        captionStyle = bodyMedium;
        hint = bodyMedium;
        bodyStrong = bodyLarge;
        bodyBold = bodyLarge;
        label = labelMedium;
        labelStyle = labelMedium;
        bodyNavigation = labelMedium;
        labelBold = labelSmall;
        button = labelLarge;
        buttonLabel = labelLarge;
        textButton = labelLarge;
        tabLabel = labelLarge;
    }
}
