// Stand-in for the AMap map SDK (not available here): the map's state (camera, markers, my-location layer)
// without rendering. Camera moves are reported to the camera listener on the main thread.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;
    private Location myLocation;
    private CameraPosition camera = new CameraPosition(null, 10f, 0f, 0f);
    private CameraPosition reported;
    private boolean reportPending;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        if (sourceActive) deactivateSource();
        locationSource = source;
        if (myLocationEnabled) activateSource();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** true activates the LocationSource; its fixes move the camera there on the first fix. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) activateSource();
        else deactivateSource();
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position != null ? update.position
                : new CameraPosition(camera.target, update.zoom, camera.tilt, camera.bearing);
        reportCamera();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The markers not removed, oldest first. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            if (!marker.isRemoved()) shown.add(marker);
        }
        return shown;
    }

    /** Test hook: a tap on the map at a point. */
    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }

    /** Test hook: a tap on a marker. */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    void destroy() {
        deactivateSource();
        handler.removeCallbacksAndMessages(null);
    }

    private void activateSource() {
        if (sourceActive || locationSource == null) return;
        sourceActive = true;
        myLocation = null;
        locationSource.activate(new LocationSource.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location == null) return;
                boolean first = myLocation == null;
                myLocation = location;
                if (first) {
                    LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
                    moveCamera(new CameraUpdate(new CameraPosition(here, camera.zoom, camera.tilt, camera.bearing), camera.zoom));
                }
                mapView.invalidate();
            }
        });
    }

    private void deactivateSource() {
        if (!sourceActive) return;
        sourceActive = false;
        locationSource.deactivate();
    }

    /** Reports the camera once it has settled, if it looks somewhere and has changed since the last report. */
    private void reportCamera() {
        if (reportPending) return;
        reportPending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                reportPending = false;
                CameraPosition now = camera;
                if (now.target == null || now.equals(reported) || cameraChangeListener == null) return;
                reported = now;
                cameraChangeListener.onCameraChange(now);
                cameraChangeListener.onCameraChangeFinish(now);
            }
        });
        mapView.invalidate();
    }
}
