/*
 * Looks up the nested MenuDropDownListView by its binary name, with a dollar sign before the inner
 * class, once per instance.
 */
package app.view.touch;

import app.support2.ClassLookup;

public final class MenuDropDownListViewProbe extends DropDownProbeBase {
	public final Class menuDropDownListViewClass = ClassLookup.find("androidx.appcompat.widget.MenuPopupWindow$MenuDropDownListView");

	@Override
	public final Class getViewClass() {
		return menuDropDownListViewClass;
	}
}
