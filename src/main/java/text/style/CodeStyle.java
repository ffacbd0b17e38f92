/*
 * Inline-code style type. Its static span style combines a monospace family, medium weight and the
 * default code block background color. getSpanStyle returns the code entry of the supplied
 * SpanStyles, not this constant.
 */
package text.style;

import androidx.compose.ui.text.SpanStyle;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.halilibo.richtext.ui.CodeBlockKt;

/**
 * Style that represents inline code.
 */
final public
class CodeStyle extends StyleType {
    public static final CodeStyle CODE = new CodeStyle("code");
    public static final SpanStyle SPAN_STYLE;

    static {
        FontFamily family = FontFamily.Companion.getMonospace();
        FontWeight weight = FontWeight.Companion.getMedium();
        long background = CodeBlockKt.getDefaultCodeBlockBackgroundColor();
        SPAN_STYLE = spanStyle(0, 0, weight, null, null, family, null, 0, null, null, null, background,
                                            null, null, 63451);
    }

    public
    CodeStyle(String title) {
        super(title);
    }

    @Override
    public
    SpanStyle getSpanStyle(SpanStyles source) {
        return source.code;
    }
}
