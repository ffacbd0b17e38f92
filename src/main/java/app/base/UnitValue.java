package app.base;

import kotlin.Unit;

/** kotlin.Unit under the name these callers use: every field is the real {@link Unit}. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
