package app.enummap;

import app.geo.ParkingClassification;

// Maps the parking cost level's ordinals (ParkingClassification, which the switches name
// parking.CostLevel) to the case numbers of switches over it.
public abstract class CostLevelSwitchMap {
    public static final int[] $SwitchMap$parking$CostLevel;

    static {
        // Sized to every constant; a constant that is not listed keeps 0, which matches no case.
        int[] ordinals = new int[ParkingClassification.values().length];
        // If a constant is missing, its slot stays 0 and class initialization still succeeds.
        try {
            ordinals[ParkingClassification.CHEAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ParkingClassification.AVERAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$parking$CostLevel = ordinals;
    }
}
