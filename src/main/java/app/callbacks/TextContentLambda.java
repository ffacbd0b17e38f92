/*
 * Captures the full argument list of one call to com.bumptech.glide.d_2.k and replays it when
 * invoked. invoke casts the first argument to Composer, ignores the second, converts the three
 * stored changed masks with b_2.A, and calls d_2.k with every field in constructor order. All
 * fields are final, so each invocation passes the same values apart from the composer.
 */
package app.callbacks;

import b1.H_2;

import androidx.compose.ui.Modifier;

import N.d_2;

import kotlin.jvm.functions.Function2;

import a0.b_2;
import androidx.compose.runtime.Composer;

import r9.C_2;

public final class TextContentLambda implements Function2 {

    public final Modifier style;
    public final String text;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final Integer placeholderRes;
    public final String placeholder;
    public final boolean enabled;
    public final i0.c_2 leadingIcon;
    public final i0.c_2 trailingIcon;
    public final boolean singleLine;
    public final H_2 colors;
    public final int maxLines;
    public final int minLines;
    public final boolean readOnly;
    public final d_2 visualTransformation;
    /**
     * colorStart through colorBottom are four longs in a row, and maxLines and minLines are
     * adjacent ints. A swap between them still compiles but sends values to the wrong d_2.k
     * parameter.
     */
    public final long colorStart;
    public final long colorEnd;
    public final long colorTop;
    public final long colorBottom;
    public final float cornerRadius;
    public final Integer maxWidth;
    public final Integer maxHeight;
    public final kotlin.jvm.functions.Function1 onFocusChange;
    /**
     * bits goes to d_2.k as is, just before the composer.
     */
    public final int bits;
    /**
     * changedFlags, changedFlags1 and changedFlags2 become the three masks that follow the
     * composer. defaultBits is passed last without conversion.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int defaultBits;

    /**
     * Every parameter is stored exactly as given, so null Integer or Function1 values are kept
     * rather than replaced.
     */
    public TextContentLambda(Modifier style, String text, kotlin.jvm.functions.Function1 onValueChange,
                             Integer placeholderRes, String placeholder, boolean enabled,
                             i0.c_2 leadingIcon, i0.c_2 trailingIcon,
                             boolean singleLine, H_2 colors,
                             int maxLines, int minLines, boolean readOnly,
                             d_2 visualTransformation, long colorStart,
                             long colorEnd, long colorTop, long colorBottom,
                             float cornerRadius, Integer maxWidth, Integer maxHeight,
                             kotlin.jvm.functions.Function1 onFocusChange, int bits, int changedFlags,
                             int changedFlags1, int changedFlags2, int defaultBits) {
        this.style = style;
        this.text = text;
        this.onValueChange = onValueChange;
        this.placeholderRes = placeholderRes;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.singleLine = singleLine;
        this.colors = colors;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.readOnly = readOnly;
        this.visualTransformation = visualTransformation;
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
        this.colorTop = colorTop;
        this.colorBottom = colorBottom;
        this.cornerRadius = cornerRadius;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.onFocusChange = onFocusChange;
        this.bits = bits;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Only the first mask gets its lowest bit set before b_2.A, so a stored 6 enters as 7.
        // changedFlags1 and changedFlags2 enter b_2.A unchanged.
        int changed2 = b_2.A(changedFlags | 1);
        int changed3 = b_2.A(changedFlags1);
        int changed4 = b_2.A(changedFlags2);

        com.bumptech.glide.d_2.k(style, text, onValueChange, placeholderRes, placeholder,
                enabled, leadingIcon, trailingIcon,
                singleLine, colors, maxLines, minLines,
                readOnly, visualTransformation, colorStart,
                colorEnd, colorTop, colorBottom, cornerRadius,
                maxWidth, maxHeight, onFocusChange, bits,
                composer, changed2, changed3, changed4, defaultBits);

        // The result of d_2.k is discarded, and C_2.a is returned every time.
        return C_2.a;
    }
}
