/*
 * Shared constants for camera options: four CameraOptionType keys built with the distinct integers
 * 0 to 3, and an EdgeInsets with all four sides zero.
 */
package app.map.camera;

import com.mapbox.maps.EdgeInsets;

public abstract class CameraOptionKeys {
    public static final CameraOptionType anchorType = new CameraOptionType(0);
    public static final CameraOptionType bearingType = new CameraOptionType(1);
    public static final EdgeInsets defaultInsets = new EdgeInsets(0.0d, 0.0d, 0.0d, 0.0d);
    public static final CameraOptionType paddingType = new CameraOptionType(2);
    public static final CameraOptionType pitchType = new CameraOptionType(3);
}
