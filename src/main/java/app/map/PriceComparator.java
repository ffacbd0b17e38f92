/*
 * Orders fueling locations by a delegate comparator and breaks ties with one product's price
 * entry, either by price or by transaction date. mode picks the tie-breaker and also the type the
 * delegate must have, so comparators chain. For example, a date comparator wrapping a price
 * comparator that wraps a KeyComparator sorts by key, then by price, then by date.
 */
package app.map;

import app.comparison.NullableComparisons;
import app.fueling.FuelingLocationWithProductPriceEntity;
import app.fueling.FuelingProductPriceEntity;
import app.sort.KeyComparator;
import java.util.Comparator;

public final class PriceComparator implements Comparator {
	public final Comparator delegate;
	public final String key;
	/**
	 * 0 means a price tie-break with a KeyComparator delegate; any other value means a
	 * transactionDate tie-break with a PriceComparator delegate. A delegate of the wrong type
	 * throws ClassCastException in compare.
	 */
	public final int mode;

	public PriceComparator(Comparator delegate, String key, int mode) {
		this.mode = mode;
		this.delegate = delegate;
		this.key = key;
	}

	public int compare( Object lhs, Object rhs ) {
		int result;
		String productKey;
		switch (mode) {
			case 0:
				result = ((KeyComparator) this.delegate).compare(lhs, rhs);
				if (result == 0) {
					productKey = this.key;
					FuelingProductPriceEntity leftPrice = ((FuelingLocationWithProductPriceEntity)lhs).getProductPrice(productKey);
					FuelingProductPriceEntity rightPrice = ((FuelingLocationWithProductPriceEntity)rhs).getProductPrice(productKey);

					// A location with no price entry for key gives null, and compareNullable
					// receives that null as it is.
					Double rightValue = rightPrice != null ? rightPrice.price : null;
					result = NullableComparisons.compareNullable(leftPrice != null ? leftPrice.price : null, rightValue);
				}
				break;
			default:
				result = ((PriceComparator) this.delegate).compare(lhs, rhs);
				if (result == 0) {
					productKey = this.key;
					FuelingProductPriceEntity leftEntry = ((FuelingLocationWithProductPriceEntity)lhs).getProductPrice(productKey);
					FuelingProductPriceEntity rightEntry = ((FuelingLocationWithProductPriceEntity)rhs).getProductPrice(productKey);

					// Dates are compared as String values, not parsed.
					String rightDate = rightEntry != null ? rightEntry.transactionDate : null;
					result = NullableComparisons.compareNullable(leftEntry != null ? leftEntry.transactionDate : null, rightDate);
				}
				break;
		}

		return result;
	}
}
