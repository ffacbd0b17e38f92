package app.connect;

import input.DigitMapping;

/**
 * Encode turns 10 into 9 and decode turns 9 into 10. Encode(9) also gives 9, which decodes to 10.
 */
public final class DigitSwapper implements DigitMapping {
    @Override // input.DigitMapping
    public final int encode(int i) {
        return i == 10 ? 9 : i;
    }

    @Override // input.DigitMapping
    public final int decode(int i) {
        return i == 9 ? 10 : i;
    }
}
