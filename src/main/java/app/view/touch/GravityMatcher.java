/*
 * Holds a bitmask and four ints and checks up to four pairwise comparisons among the ints; a zero
 * gravity accepts any values.
 */
package app.view.touch;

public final class GravityMatcher {
	public int gravity;
	public int left;
	public int top;
	public int bottom;
	public int right;

	// Each 3-bit group of gravity lists the accepted results (1 greater, 2 equal, 4 less) of one comparison
	public boolean matchesGravity() {
		int gravity = this.gravity;
		int a;
		// Example: gravity 0x12 with right 5, left 5 and top 3 passes, since equal sets bit 2 and
		// greater shifted by 4 sets bit 16.
		if ((gravity & 7) != 0) {
			a = right > left ? 1 : (right == left ? 2 : 4);
			if ((gravity & a) == 0) {
				return false;
			}
		}
		if ((gravity & 112) != 0) {
			a = right > top ? 1 : (right == top ? 2 : 4);
			if ((gravity & a << 4) == 0) {
				return false;
			}
		}
		if ((gravity & 1792) != 0) {
			a = bottom > left ? 1 : (bottom == left ? 2 : 4);
			if ((gravity & a << 8) == 0) {
				return false;
			}
		}
		if ((gravity & 28672) != 0) {
			a = bottom > top ? 1 : (bottom == top ? 2 : 4);
			if ((gravity & a << 12) == 0) {
				return false;
			}
		}

		return true;
	}
}
