/*
 * Immutable value holding a single show flag. Equality, hash and text form all come from that one
 * flag, so two instances built with the same flag compare equal and hash alike.
 */
package app.filter;

public final class ParkingFilter {
    public final boolean show;

    public ParkingFilter(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParkingFilter)) {
            return false;
        }
        return this.show == ((ParkingFilter) other).show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return "ParkingFilter(show=" + this.show + ")";
    }
}
