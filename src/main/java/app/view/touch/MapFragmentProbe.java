/*
 * Holds only a static SupportMapFragment lookup, made once when the class initializes.
 */
package app.view.touch;

import app.support2.ClassLookup;
import probe.ClassProbe;

public final class MapFragmentProbe implements ClassProbe {
	public static final Class supportMapFragmentClass = ClassLookup.find("com.google.android.gms.maps.SupportMapFragment");
}
