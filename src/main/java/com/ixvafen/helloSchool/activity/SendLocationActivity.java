/*
 * Shows an AMap map either for picking a place near the map centre or for displaying a point
 * passed in the intent. initAllMembersView reads the lat, lng and from extras to choose the mode.
 * With no point, or from "rizhi" or "home", it builds a selectable list of nearby places and shows
 * the confirm button; otherwise it centres on the point and marks it. Each time the camera stops,
 * the centre is reverse-geocoded, and onRegeocodeSearched fills the list with nearby points of
 * interest, the first one preselected. The confirm button returns the selected place's fields as
 * the activity result.
 */
package com.ixvafen.helloSchool.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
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

public class SendLocationActivity extends BaseMapActivity<MapPresenter> implements EntityView<WeiZhiBean>, AMap.OnMarkerClickListener, AMap.OnMapClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {

    public LocationAdapter locationAdapter;
    public RecyclerView recyclerView;
    private AMapLocation location;
    private LocationSource.OnLocationChangedListener mListener;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public LinearLayout ll_weizhi;
    public ImageView iv_back;
    public TextView tv_edit;
    public Intent intent;
    /**
     * Set from the adapter's selected row and kept across clicks of the confirm button.
     */
    public WeiZhiBean selectedBean;
    /**
     * Point passed by the caller; 0 means none was given, which also decides whether activate
     * starts location updates.
     */
    public double lat;
    public double lng;

    public String title;
    private GeocodeSearch geocoderSearch;
    private MarkerOptions markOptions;
    private Marker mGPSMarker;
    private LatLng latLng;
    private Double actualLon;
    private Double actualLat;
    private String actualAddr;
    private String addressName;
    private Double custLon;
    private Double custLat;
    private String custAddr;

    //激活定位
    @Override
    public void activate(OnLocationChangedListener mListener) {
        this.mListener = mListener;
        // A new client is created on every activate, bound to the application context rather than
        // to the activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置为连续定位
        mLocationOption.setOnceLocation(false);
        // 设置强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        // 设置不允许模拟位置
        mLocationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(20000);
        mLocationClient.setLocationOption(mLocationOption);
        // The location client only runs when no point was passed in, so a caller-supplied point is
        // never replaced by the device fix. The 20-second interval matters only until the first
        // good fix, because onLocationChanged stops the client then.
        if (lat == 0) {
            mLocationClient.startLocation();
        }
    }

    //停止定位
    @Override
    public void deactivate() {
        mListener = null;
        // Stopping and destroying the client releases it; activate builds a fresh one on each
        // call.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void initAllMembersView() {
        recyclerView = findViewById(R.id.recycle_view);
        tv_edit = findViewById(R.id.tv_edit);
        ll_weizhi = findViewById(R.id.ll_weizhi);
        // Missing extras read as 0.0, the same as an explicit zero point.
        lat = getIntent().getDoubleExtra("lat", 0.0);
        lng = getIntent().getDoubleExtra("lng", 0.0);
        /**
         * 判断是不是日志进入的
         */
        if (lat == 0) {
            // Only lat is tested here, while the branch further down needs both lat and lng to be
            // non-zero; a non-zero lat with a zero lng shows the controls here and then takes the
            // list branch below.
            ll_weizhi.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.VISIBLE);
        } else {
            if (getIntent().getStringExtra("from").equals("rizhi")) {
                ll_weizhi.setVisibility(View.VISIBLE);
                tv_edit.setVisibility(View.VISIBLE);
            } else if (getIntent().getStringExtra("from").equals("home")) {
                ll_weizhi.setVisibility(View.VISIBLE);
                tv_edit.setVisibility(View.VISIBLE);
            } else {
                // Hiding the confirm button in the point-only mode also keeps its click handler
                // away from locationAdapter, which that mode never creates.
                ll_weizhi.setVisibility(View.GONE);
                tv_edit.setVisibility(View.GONE);
            }
        }

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the last selected row, and the item click handler leaves at most one
                // selected. With nothing selected and no earlier choice, the click does nothing.
                for (int i = 0; i < locationAdapter.mData.size(); i++) {
                    if (locationAdapter.mData.get(i).isSelect) {
                        selectedBean = locationAdapter.mData.get(i);
                    }
                }
                if (selectedBean != null) {
                    intent = new Intent();
                    // The result carries the place's coordinates, name, region parts and, under
                    // locuri, the static map request.
                    intent.putExtra("latitude", selectedBean.lat);
                    intent.putExtra("longitude", selectedBean.lng);
                    intent.putExtra("address", selectedBean.name);
                    intent.putExtra("province", selectedBean.province);
                    intent.putExtra("city", selectedBean.city);
                    intent.putExtra("district", selectedBean.district);
                    intent.putExtra("locuri", selectedBean.photo);
                    setResult(RESULT_OK, intent);
                    finishActivity();
                }
            }
        });

        // The geocoder and map listeners are wired before the first camera animation below, so the
        // event that ends that animation already reaches the search.
        geocoderSearch = new GeocodeSearch(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setLocationSource(this);
        aMap.setOnCameraChangeListener(this);// 屏幕中心点变化
        geocoderSearch.setOnGeocodeSearchListener(this);
        /**
         * 判断进入方式,不是地图进入的显示附近地址
         */
        if (lat != 0 && lng != 0) {
            // "rizhi" and "home" show the list and its confirm button (see above), so both build it.
            if (getIntent().getStringExtra("from").equals("rizhi") || getIntent().getStringExtra("from").equals("home")) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                // locationAdapter exists only in the list modes; every other use either checks it
                // for null or cannot be reached without it.
                locationAdapter = new LocationAdapter(getContext());
                recyclerView.setAdapter(locationAdapter);
                locationAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Marks only the clicked row as selected, giving single selection across
                        // the list.
                        for (int i = 0; i < locationAdapter.mData.size(); i++) {
                            if (i == position) {
                                locationAdapter.mData.get(i).isSelect = true;
                            } else {
                                locationAdapter.mData.get(i).isSelect = false;
                            }
                        }
                        // Redraws every row so the old selection mark clears.
                        locationAdapter.notifyDataSetChanged();
                    }
                });
                aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
                // Turning on the location layer makes the map call activate with its listener.
                aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
                // In the list modes the camera goes to the position stored on the app model, not
                // to the intent's point, and stays put when that latitude string is empty. The
                // move ends in onCameraChangeFinish, which starts the first search.
                if (!StringUtil.isEmpty(BaseApp.getModel().getLat())) {
                    CameraUpdate cameraupdate = CameraUpdateFactory
                            .newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(BaseApp.getModel().getLat()), Double.parseDouble(BaseApp.getModel().getLng())), 17f, 0, 0));
                    aMap.animateCamera(cameraupdate);
                }
            } else {
                // Point-only mode: zoom 17 on the passed point, with a marker and no list.
                CameraUpdate cameraupdate = CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(new LatLng(lat, lng), 17f, 0, 0));
                aMap.animateCamera(cameraupdate);
                setMarker(new LatLng(lat, lng), "", "");
            }
        } else {

            // No point was passed, so this repeats the list setup of the rizhi and home case.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            locationAdapter = new LocationAdapter(getContext());
            recyclerView.setAdapter(locationAdapter);
            locationAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    for (int i = 0; i < locationAdapter.mData.size(); i++) {
                        if (i == position) {
                            locationAdapter.mData.get(i).isSelect = true;
                        } else {
                            locationAdapter.mData.get(i).isSelect = false;
                        }
                    }
                    locationAdapter.notifyDataSetChanged();
                }
            });
            aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            if (!StringUtil.isEmpty(BaseApp.getModel().getLat())) {
                CameraUpdate cameraupdate = CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(BaseApp.getModel().getLat()), Double.parseDouble(BaseApp.getModel().getLng())), 17f, 0, 0));
                aMap.animateCamera(cameraupdate);
            }
        }
    }

    @Override
    public MapPresenter createPresenter() {
        return new MapPresenter();
    }

    @Override
    protected String provideTitle() {
        return "位置";
    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_map_location;
    }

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
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
        Log.e("TAG", "位置信息1" + regeocodeResult);
        // Failed searches leave the list unchanged.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            // Only the list screens have an adapter; the map that just shows a point lists nothing.
            if (locationAdapter != null && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                List<WeiZhiBean> weiZhiBeans = new ArrayList<>();
                // Each point of interest becomes one row. Province, city and district come from
                // the overall address, so every row shares them, and an empty POI list adds an
                // empty list.
                for (int j = 0; j < regeocodeResult.getRegeocodeAddress().getPois().size(); j++) {
                    WeiZhiBean weiZhiBean = new WeiZhiBean();
                    weiZhiBean.name = regeocodeResult.getRegeocodeAddress().getPois().get(j).getTitle();
                    weiZhiBean.address = regeocodeResult.getRegeocodeAddress().getPois().get(j).getSnippet();
                    weiZhiBean.lat = regeocodeResult.getRegeocodeAddress().getPois().get(j).getLatLonPoint().getLatitude();
                    weiZhiBean.lng = regeocodeResult.getRegeocodeAddress().getPois().get(j).getLatLonPoint().getLongitude();
                    weiZhiBean.province = regeocodeResult.getRegeocodeAddress().getProvince();
                    weiZhiBean.city = regeocodeResult.getRegeocodeAddress().getCity();
                    weiZhiBean.district = regeocodeResult.getRegeocodeAddress().getDistrict();
                    // photo is a static map image request centred on and marked at the point, with
                    // longitude first and then latitude.
                    weiZhiBean.photo = "https://restapi.amap.com/v3/staticmap?location=" + weiZhiBean.lng + "," + weiZhiBean.lat + "&scale=2&zoom=16&size=408*240&markers=mid,,A:"
                            + weiZhiBean.lng + "," + weiZhiBean.lat + "&key=YOUR_AMAP_KEY";
                    // The first row starts selected, so confirming without a tap returns it.
                    if (j == 0) {
                        weiZhiBean.isSelect = true;
                    }
                    weiZhiBeans.add(weiZhiBean);
                }
                // Each search hands its whole batch to the adapter at once.
                locationAdapter.addDatas(weiZhiBeans, 1);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the zoom level to 17 whenever the screen resumes.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));//改变缩放
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
        Log.e("TAG", "位置信息2" + geocodeResult);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        location = aMapLocation;
        // mListener is null before activate and after deactivate; either case, or a null location,
        // shows the failure toast.
        if (mListener == null || location == null) {
            ToolsUtils.toast(getContext(), "定位失败");
            return;
        }
        // A non-zero error code is ignored silently, and the client keeps polling every 20 seconds
        // until a fix succeeds; after that it is stopped.
        if (location != null && location.getErrorCode() == 0) {
            mListener.onLocationChanged(location);
            // The marker gets the city as its title and the area name as its snippet, which show
            // when it is tapped.
            setMarker(new LatLng(location.getLatitude(), location.getLongitude()), location.getCity(), location.getAoiName());
            actualAddr = location.getAddress();
            actualLon = location.getLongitude();
            actualLat = location.getLatitude();
            // Stopping after the first good fix leaves later positions to the user panning the
            // map.
            mLocationClient.stopLocation();
        }
    }

    //滑动地图
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Fires after every camera movement, whether from a pan or from the animations in setup,
        // so the list follows the map centre.
        latLng = cameraPosition.target;
        Double geoLat = latLng.latitude;
        Double geoLng = latLng.longitude;
        Log.e("latitude", geoLat + "");
        Log.e("longitude", geoLng + "");
        // Reverse-geocodes the camera target, which is the screen centre, not the marker's raised
        // spot.
        getAddress(new LatLonPoint(geoLat, geoLng));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Toggles the info window that shows the title and snippet given to setMarker; returning
        // false leaves the map's default marker handling in place.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        return false;
    }

    private void setMarker(LatLng latLng, String title, String snippet) {
        // Removing the old marker keeps at most one on the map.
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }
        WindowManager wm = this.getWindowManager();
        // Fixed pixel position at the horizontal centre and 80 px above the vertical centre; on a
        // 1080 by 1920 display that is 540 by 880.
        int x = wm.getDefaultDisplay().getWidth() / 2;
        int y = wm.getDefaultDisplay().getHeight() / 2 - 80;
        markOptions = new MarkerOptions();
        markOptions.draggable(true);
        mGPSMarker = aMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        mGPSMarker.setTitle(title);
        mGPSMarker.setSnippet(snippet);
        // Pinning by pixels keeps the marker at that screen spot while the map pans beneath it.
        mGPSMarker.setPositionByPixels(x, y);
        mMapView.invalidate();
    }

    public void getAddress(final LatLonPoint latLonPoint) {
        // 第一个参数表示一个Latlng(经纬度)，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        // The query is answered asynchronously through onRegeocodeSearched, the listener set in
        // initAllMembersView.
        geocoderSearch.getFromLocationAsyn(query);
    }
}
