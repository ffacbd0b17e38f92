// Stand-in for Mapbox Maps' CameraChanged (com.mapbox.maps), which no registry serves: the event of a camera change.
package com.mapbox.maps;

public final class CameraChanged {
    private final CameraState cameraState;

    public CameraChanged(CameraState cameraState) {
        this.cameraState = cameraState;
    }

    public CameraState getCameraState() {
        return cameraState;
    }
}
