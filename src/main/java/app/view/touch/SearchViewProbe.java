/*
 * Reports ClassLookup.find's result for the AppCompat SearchView name, under ToolbarProbeBase
 * handling.
 */
package app.view.touch;

import app.support2.ClassLookup;

public final class SearchViewProbe extends ToolbarProbeBase {
	public final Class searchViewClass = ClassLookup.find("androidx.appcompat.widget.SearchView");

	@Override
	public final Class getViewClass() {
		return searchViewClass;
	}
}
