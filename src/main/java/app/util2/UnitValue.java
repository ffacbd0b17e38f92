package app.util2;

import kotlin.Unit;

/** kotlin.Unit under the name these callers use: every field is the real {@link Unit}. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    public static final Unit instance = Unit.INSTANCE;

    private UnitValue() {
    }
}
