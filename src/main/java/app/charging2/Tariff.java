/*
 * Holds a tariff as a product, a charge type and a raw list of price elements, and at construction
 * picks out the first energy-priced element so callers can read it without scanning the list.
 * Equality and hashing cover only the three given fields; energyElement is derived from elements,
 * so two tariffs with equal lists always agree on it.
 */
package app.charging2;

import java.util.ArrayList;

public final class Tariff {
    public final TariffProduct product;
    public final ChargeType chargeType;
    public final ArrayList elements;
    public final TariffElement energyElement;

    public Tariff(
            TariffProduct product,
            ChargeType chargeType,
            ArrayList elements
    ) {
        this.product = product;
        this.chargeType = chargeType;
        this.elements = elements;

        // first element priced per energy, or null if there is none
        TariffElement energyElement = null;
        // Each element visited is cast to TariffElement, so the list must hold only those up to
        // the first ENERGY entry or a ClassCastException is thrown; an empty list leaves the field
        // null.
        for (Object element : elements) {
            if (((TariffElement) element).type == TariffElementType.ENERGY) {
                energyElement = (TariffElement) element;
                break;
            }
        }

        this.energyElement = energyElement;
    }

    @Override
    public String toString() {
        return "Tariff(product=" + product + ", chargeType=" + chargeType + ", elements=" + elements + ")";
    }

    @Override
    public int hashCode() {
        int result = product.getCurrency().hashCode();
        result = 31 * result + chargeType.hashCode();
        result = 31 * result + elements.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Tariff)) return false;

        Tariff tariff = (Tariff) other;

        if (!product.equals(tariff.product)) return false;
        if (chargeType != tariff.chargeType) return false;
        if (!elements.equals(tariff.elements)) return false;

        return true;
    }
}
