/*
 * Pairs a pricing regulation type with its list of fares and compares instances by value. hashCode
 * is the fares hash plus 31 times the type hash.
 */
package app.geo;

import java.util.ArrayList;

public final class ParkingZoneRegulation {
    public final PricingRegulationType type;
    public final ArrayList fares;

    public ParkingZoneRegulation(PricingRegulationType type, ArrayList fares) {
        this.type = type;
        this.fares = fares;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParkingZoneRegulation)) {
            return false;
        }
        ParkingZoneRegulation parkingZoneRegulation = (ParkingZoneRegulation) obj;
        // The type is compared with ==. The fares use ArrayList equality, which is element by
        // element and depends on order.
        return this.type == parkingZoneRegulation.type && this.fares.equals(parkingZoneRegulation.fares);
    }

    public final int hashCode() {
        return this.fares.hashCode() + (this.type.hashCode() * 31);
    }

    public final String toString() {
        return "ParkingZonePricingRegulation(type=" + this.type + ", fares=" + this.fares + ")";
    }
}
