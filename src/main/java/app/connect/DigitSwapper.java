package app.connect;

import androidx.compose.ui.text.input.OffsetMapping;

/**
 * Original offset 10 is transformed 9, and transformed 9 is original 10. Original 9 also gives 9,
 * which maps back to 10.
 */
public final class DigitSwapper implements OffsetMapping {
    @Override
    public final int originalToTransformed(int i) {
        return i == 10 ? 9 : i;
    }

    @Override
    public final int transformedToOriginal(int i) {
        return i == 9 ? 10 : i;
    }
}
