/*
 * Centers a Baidu map on coordinates passed in the intent, places one project marker there, and
 * labels the screen with the passed address. The activity forwards its resume, pause and destroy
 * events to the MapView.
 */
package com.zalnovex.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * 项目位置地图：按 address、latitude、longitude 显示项目所在位置。
 */
public class ProjectMapActivity extends BaseActivity {

    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_project_map);
        // A missing extra defaults to 0 for that coordinate, which still centers the map and
        // places the marker.
        LatLng latLng = new LatLng(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
        ((TextView) findViewById(R.id.tvAddress)).setText(getIntent().getStringExtra("address"));
        mMapView = (MapView) findViewById(R.id.mapView);
        mMapView.showZoomControls(false);
        BaiduMap baiduMap = mMapView.getMap();
        // Zoom is set first and the center second, so the map ends at level 15 over the project.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15.0f));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_project)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is given each activity lifecycle event so its rendering pauses, resumes and
        // is released with the screen.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
