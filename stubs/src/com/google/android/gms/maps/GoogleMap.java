// Stand-in for Google Play services' GoogleMap: keeps the camera position and the markers, draws
// nothing. Moving the camera calls the camera-idle listener, as a map does when it stops moving.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private CameraPosition cameraPosition = CameraPosition.builder().target(new LatLng(0, 0)).build();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private OnCameraIdleListener onCameraIdleListener;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public void clear() {
        markers.clear();
    }

    public void setMapType(int type) {
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    /**
     * This stub calls the camera-idle listener at once inside this call, whereas a real map calls
     * it later, once the camera has stopped moving.
     */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
