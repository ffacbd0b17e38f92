package app.enummap;

import parking.CostLevel;

// Maps CostLevel ordinals to the case numbers of switches over CostLevel.
public abstract class CostLevelSwitchMap {
    public static final int[] $SwitchMap$parking$CostLevel;

    static {
        // Sized to every constant; a constant that is not listed keeps 0, which matches no case.
        int[] ordinals = new int[CostLevel.values().length];
        // If a constant is missing, its slot stays 0 and class initialization still succeeds.
        try {
            ordinals[CostLevel.CHEAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CostLevel.AVERAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$parking$CostLevel = ordinals;
    }
}
