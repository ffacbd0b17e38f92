/*
 * Holds one priced component of a tariff, its type with net and gross prices, as an immutable
 * value with field-by-field equality.
 */
package app.charging2;

public final class TariffElement {
    public final TariffElementType type;
    public final double priceExclVat;
    public final double priceInclVat;

    public TariffElement(
            TariffElementType type,
            double priceExclVat,
            double priceInclVat
    ) {
        this.type = type;
        this.priceExclVat = priceExclVat;
        this.priceInclVat = priceInclVat;
    }

    @Override
    public String toString() {
        return "TariffElement(type="
                + type + ", priceExclVat="
                + priceExclVat
                + ", priceInclVat=" + priceInclVat
                + ")";
    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = 31 * result + Double.hashCode(priceExclVat);
        result = 31 * result + Double.hashCode(priceInclVat);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TariffElement)) return false;

        TariffElement that = (TariffElement) other;

        if (type != that.type) return false;
        // Double.compare rather than == keeps equals consistent with Double.hashCode: two NaN
        // prices count as equal, while 0.0 and -0.0 differ, so elements with those prices land in
        // different hash buckets.
        if (Double.compare(priceExclVat, that.priceExclVat) != 0) return false;
        if (Double.compare(priceInclVat, that.priceInclVat) != 0) return false;

        return true;
    }
}
