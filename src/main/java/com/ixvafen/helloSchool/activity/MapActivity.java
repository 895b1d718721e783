/*
 * Picks a place on an AMap map and returns it to the caller. BaseMapActivity builds the map and
 * then calls initAllMembersView. That method registers this class as the map's location source and
 * camera listener, then enables my-location. The map then calls activate, which starts a one-shot
 * location client. onLocationChanged hands the fix to the map, stores it in BaseApp's model and
 * moves the camera. Each finished camera move sends a reverse-geocode query, and
 * onRegeocodeSearched turns the nearby POIs into WeiZhiBean rows that replace the list. The
 * presenter and the loading and model callbacks do nothing on this screen.
 */
package com.ixvafen.helloSchool.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.LocationAdapter;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.base.BaseApp;
import com.ixvafen.helloSchool.base.BaseMapActivity;
import com.ixvafen.helloSchool.beans.WeiZhiBean;
import com.ixvafen.helloSchool.presenter.MapPresenter;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置
 * Address picker for the publish form, the home filter and the address screens. The map centres on
 * the device, the places near the map's centre are listed, and tapping one returns RESULT_OK with
 * the String extras "address", "lat" and "lng".
 */
public class MapActivity extends BaseMapActivity<MapPresenter> implements EntityView<WeiZhiBean>, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {

    /**
     * Holds the POI rows; choose indexes its mData directly, so a tapped position maps straight to
     * a row.
     */
    public LocationAdapter locationAdapter;
    public RecyclerView recyclerView;
    public ImageView iv_back;
    /**
     * The map's callback for fixes; it is null while deactivated, and onLocationChanged uses that
     * to drop fixes that arrive late.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * A new client is built on each activate and released and nulled in deactivate.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * A single instance serves every reverse-geocode query; its answers arrive in
     * onRegeocodeSearched.
     */
    private GeocodeSearch geocoderSearch;

    //激活定位
    @Override
    public void activate(OnLocationChangedListener mListener) {
        this.mListener = mListener;
        // The client is bound to the application context, not to the activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // One fix is enough to centre the map.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        // The one fix arrives in onLocationChanged.
        mLocationClient.startLocation();
    }

    //停止定位
    @Override
    public void deactivate() {
        // Cleared first so that a fix arriving during teardown is ignored by onLocationChanged.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            // Nulling makes a second deactivate a no-op.
            mLocationClient = null;
        }
    }

    @Override
    protected void initAllMembersView() {
        recyclerView = findViewById(R.id.recycle_view);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        locationAdapter = new LocationAdapter(getContext());
        recyclerView.setAdapter(locationAdapter);
        // Positions go to choose, which also filters out any footer position.
        locationAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                choose(position);
            }
        });

        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Must come before setMyLocationEnabled below, so the map starts this class's client
        // through activate.
        aMap.setLocationSource(this);
        aMap.setOnCameraChangeListener(this);// 屏幕中心点变化
        // Hides the built-in button; location is started only by the map itself.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // The last known position shows at once; the device's fix moves the map when it comes.
        if (!StringUtil.isEmpty(BaseApp.getModel().getLat()) && !StringUtil.isEmpty(BaseApp.getModel().getLng())) {
            // Zoom 17, tilt 0, bearing 0. When the move ends it already triggers a reverse geocode
            // for the stored position.
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(Double.parseDouble(BaseApp.getModel().getLat()), Double.parseDouble(BaseApp.getModel().getLng())), 17f, 0, 0)));
        }
        // With a location source set, this makes the map call activate.
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Returns the tapped place. The footer row (position past the data) is ignored.
     */
    private void choose(int position) {
        // Example: with 5 rows, position 5 is the footer slot and returns without a result.
        if (position < 0 || position >= locationAdapter.mData.size()) {
            return;
        }
        WeiZhiBean bean = locationAdapter.mData.get(position);
        Intent intent = new Intent();
        // The POI title is used; the snippet address is the fallback when the title is empty.
        intent.putExtra("address", StringUtil.isEmpty(bean.name) ? bean.address : bean.name);
        // Coordinates go back as strings, for example 31.2 becomes "31.2".
        intent.putExtra("lat", String.valueOf(bean.lat));
        intent.putExtra("lng", String.valueOf(bean.lng));
        // The result is set before finishing, so the caller's onActivityResult gets it.
        setResult(RESULT_OK, intent);
        finishActivity();
    }

    /**
     * BaseMapActivity attaches this presenter before initAllMembersView runs.
     */
    @Override
    public MapPresenter createPresenter() {
        return new MapPresenter();
    }

    @Override
    protected String provideTitle() {
        return "选择位置";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_map;
    }

    /**
     * The loading and model callbacks are left empty, so nothing is shown while a query runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dissmissLoading() {

    }

    @Override
    public void model(WeiZhiBean weiZhiBean) {

    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Drops fixes that arrive after deactivate, and null fixes.
        if (mListener == null || location == null) {
            return;
        }
        // An error code of 0 means a valid fix; any other value is a failure.
        if (location.getErrorCode() == 0) {
            // Draws the device's own position marker on the map.
            mListener.onLocationChanged(location);
            // Kept for the next map screen (SendLocationActivity reads it too).
            BaseApp.getModel().setLat(String.valueOf(location.getLatitude()));
            BaseApp.getModel().setLng(String.valueOf(location.getLongitude()));
            // When this camera move finishes, onCameraChangeFinish refreshes the list for the
            // device's position.
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(location.getLatitude(), location.getLongitude()), 17f, 0, 0)));
            mLocationClient.stopLocation();
        } else {
            // On failure the map stays where the stored position, if any, put it.
            ToolsUtils.toast(getContext(), "定位失败");
        }
    }

    /**
     * Only the end of a move is used, so dragging sends one query, not one per frame.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    //滑动地图
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The places around the new centre, within 500 m, come back in onRegeocodeSearched.
        LatLng target = cameraPosition.target;
        // 500 is the search radius in metres; GeocodeSearch.AMAP gives the coordinate system of
        // the point.
        geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(target.latitude, target.longitude), 500, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
        // On failure or an empty answer the previous list stays unchanged.
        if (resultCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
        List<WeiZhiBean> weiZhiBeans = new ArrayList<>();
        // With no POIs the list becomes empty, because page 1 still clears the rows.
        for (PoiItem poi : address.getPois()) {
            WeiZhiBean weiZhiBean = new WeiZhiBean();
            weiZhiBean.name = poi.getTitle();
            weiZhiBean.address = poi.getSnippet();
            weiZhiBean.lat = poi.getLatLonPoint().getLatitude();
            weiZhiBean.lng = poi.getLatLonPoint().getLongitude();
            // Province, city and district come from the address, so they are the same for every
            // row of one answer.
            weiZhiBean.province = address.getProvince();
            weiZhiBean.city = address.getCity();
            weiZhiBean.district = address.getDistrict();
            weiZhiBeans.add(weiZhiBean);
        }
        // Page 1 replaces the rows, and addDatas turns the footer on when rows came back, hence
        // the call below.
        locationAdapter.addDatas(weiZhiBeans, 1);
        // The list is complete: no load-more row.
        locationAdapter.setShowFooter(false);
    }

    /**
     * Forward geocoding is never requested here, so this callback stays empty.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {

    }
}
