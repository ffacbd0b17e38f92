/*
 * Reports whatever ClassLookup.find returns for the AppCompat image button name, looked up again
 * for each new instance.
 */
package app.view.touch;

import app.support2.ClassLookup;

public class AppCompatImageButtonProbe extends ImageButtonProbe {

	public final Class appCompatImageButtonClass = ClassLookup.find("androidx.appcompat.widget.AppCompatImageButton");

	@Override
    public Class getViewClass() {
		return appCompatImageButtonClass;
	}
}
