// Stand-in for the Baidu map SDK's BaiduMap: the state of a MapView (centre, zoom, markers, info window) and its listeners.
package com.baidu.mapapi.map;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    volatile LatLng center = new LatLng(35.0, 105.0);
    volatile float zoom = 12f;
    final List<Marker> markers = new CopyOnWriteArrayList<>();
    InfoWindow infoWindow;
    OnMapClickListener clickListener;
    OnMapTouchListener touchListener;
    OnMarkerClickListener markerListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** May be called from any thread. */
    public void setMapStatus(MapStatusUpdate update) {
        if (update.center != null) center = update.center;
        if (update.zoom != null) zoom = update.zoom;
        view.post(view::requestLayout);
        view.postInvalidate();
    }

    /** Adds a marker; may be called from any thread. */
    public Marker addOverlay(MarkerOptions options) {
        Marker m = new Marker(options);
        markers.add(m);
        view.postInvalidate();
        return m;
    }

    public void addOverlays(List<OverlayOptions> options) {
        // Options other than MarkerOptions are skipped and nothing is returned in this stub,
        // unlike the Baidu SDK, which adds every kind of overlay and returns the overlays it made.
        for (OverlayOptions o : options) if (o instanceof MarkerOptions) addOverlay((MarkerOptions) o);
    }

    /** Removes all markers and the info window. */
    public void clear() {
        markers.clear();
        hideInfoWindow();
        view.postInvalidate();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        view.addView(window.view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void hideInfoWindow() {
        if (infoWindow == null) return;
        View v = infoWindow.view;
        infoWindow = null;
        view.removeView(v);
    }

    public void setOnMapClickListener(OnMapClickListener l) {
        clickListener = l;
    }

    public void setOnMapTouchListener(OnMapTouchListener l) {
        touchListener = l;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerListener = l;
    }
}
