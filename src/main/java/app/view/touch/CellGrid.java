/*
 * Holds a flat array of width times height separate GravityMatcher objects, each starting with all
 * fields zero; a 3 by 2 grid gets six, and a zero dimension gets none.
 */
package app.view.touch;

public final class CellGrid {
	public final GravityMatcher[] cells;
	public final int width;
	public final int height;

	public CellGrid(int width, int height) {
		this.width = width;
		this.height = height;
		int count = width * height;
		GravityMatcher[] matchers = new GravityMatcher[count];

		for(int index = 0; index < count; ++index) {
			GravityMatcher matcher = new GravityMatcher();
			matchers[index] = matcher;
		}
		cells = matchers;
	}
}
