package r9;

import kotlin.Unit;

/** kotlin.Unit under its shortened name: {@code a} is the real {@link Unit}. */
public final class C_2 {
    public static final Unit a = Unit.INSTANCE;

    private C_2() {
    }
}
