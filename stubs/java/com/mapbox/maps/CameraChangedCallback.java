// Stand-in for Mapbox Maps' CameraChangedCallback (com.mapbox.maps), which no registry serves: called on each camera change.
package com.mapbox.maps;

public interface CameraChangedCallback {
    void run(CameraChanged cameraChanged);
}
