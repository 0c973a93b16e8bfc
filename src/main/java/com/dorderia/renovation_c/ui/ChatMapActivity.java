/*
 * Shows a map from chat in one of two modes, chosen by whether the launch Intent carried an
 * address. With an address, the map marks that fixed point with an info window and offers routing
 * to it in an external map app. Without one, the camera center is the pick point: each time the
 * camera stops, a reverse geocode fills the address line and a paged POI search around the center
 * fills the list, while tapping a list row moves the camera without starting a new search. Sending
 * takes a map screenshot, saves it as a PNG and returns the coordinates, address and image path as
 * the activity result. Location fixes come from an AMapLocationClient that the map starts and
 * stops through the LocationSource callbacks.
 */
package com.dorderia.renovation_c.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.message.bean.LocationBean;
import com.dorderia.renovation_c.ui.message.adapter.MapPositionAdapter;
import com.dorderia.renovation_c.utils.AMapUtil;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Description：聊天中的地图
 */

public class ChatMapActivity extends BaseActivity implements AMapLocationListener,
        AMap.InfoWindowAdapter, AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, AMap.OnMapScreenShotListener,
        LocationSource, GeocodeSearch.OnGeocodeSearchListener , PoiSearch.OnPoiSearchListener {

    /**
     * Extra keys shared by the launch Intent built in toChatMapActivity and the result Intent
     * built in buildResultIntent.
     */
    public final static String KEY_LATITUDE = "latitude";

    public final static String KEY_LONGITUDE = "longitude";

    public final static String KEY_ADDRESS = "address";

    /**
     * An alpha of 180 out of 255 keeps the accuracy circle's outline mostly opaque, while the
     * alpha of 10 in fillColor leaves its fill nearly clear.
     */
    private final static int strokeColor = Color.argb(180, 3, 145, 255);// 边框颜色

    private final static int fillColor = Color.argb(10, 0, 0, 180);// 填充颜色

    @BindView(R.id.map)
    MapView mapView;//地图

    @BindView(R.id.btn)
    Button mBtn;//发送

    @BindView(R.id.my_location)
    ImageView mMyLocation;//回到当前位置

    @BindView(R.id.address)
    TextView mAddress;//当前地址

    @BindView(R.id.img_center)
    ImageView mImageCenter;//中间位置

    @BindView(R.id.position_list)
    ListView mPositionList;//位置列表

    @BindView(R.id.send_layout)
    View mSendLayout;

    @BindView(R.id.list_layout)
    View mListLayout;

    @BindView(R.id.to_position_layout)
    View mToPositionLayout;

    @BindView(R.id.loading)
    ProgressBar mLoading;

    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;

    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptrl;

    @BindView(R.id.to_address)
    TextView mToAddress;

    @BindView(R.id.tv_common_title)
    TextView tvTitle;

    /**
     * Target point from the launch Intent; both values default to 0 when the extras are absent,
     * and addLocationMarker, onMapLoaded and routing use them.
     */
    private double longitude;

    private double latitude;

    /**
     * A non-empty address selects view mode; initMap, initLocationStyle and onLocationChanged all
     * branch on it.
     */
    private String address;

    private AMap aMap;

    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    private OnLocationChangedListener locationChangedListener;

    private AMapLocationClient locationClient;

    private AMapLocationClientOption locationOption;

    /**
     * Most recent fix with a non-zero coordinate; it is the fallback when sending and the start
     * point when routing.
     */
    private AMapLocation lastLocation;

    /**
     * Stays true until the first usable fix in pick mode zooms the camera and fills the address
     * line.
     */
    private boolean firstLocate;

    /**
     * Center of the last finished camera move; doSearchQuery searches around it, so it has to be
     * set before any search runs.
     */
    private LatLng cameraCenter;

    private Animation bounceAnimation;

    private GeocodeSearch geocodeSearch;

    /**
     * Address of the picked point, from the reverse geocode or from a tapped list row; when
     * non-empty it takes priority over lastLocation on sending.
     */
    private String currentAddress;

    /**
     * Coordinates paired with currentAddress; set by getAddress and by list taps, and read for the
     * first list row and for the result.
     */
    private LatLng selectedLatLng;

    private MapPositionAdapter positionAdapter;

    /**
     * POI搜索
     */
    private PoiSearch.Query poiQuery;

    private PoiSearch poiSearch;

    private PoiResult poiResult;

    private List<PoiItem> poiItems;

    /**
     * Rows shown in the list: on page 0 a row for the picked point comes first, then POI rows are
     * appended page after page.
     */
    private List<LocationBean> positionList;

    /**
     * Zero-based POI page; reset to 0 on every new camera stop or pull refresh and incremented on
     * load more.
     */
    private int pageNum = 0;

    private int pageSize = 20;

    /**
     * 列表点击选中position后为换下一次不因为执行到地图onCameraChangeFinish而
     * 执行换回默认第一个，所以需要一个标志
     */
    private boolean positionSelected = false;

    private String imagePath;

    @OnClick(R.id.iv_common_back)
    void onBackButtonClick() {
        finish();
    }

    @OnClick(R.id.btn)
    void Onclick() {
        // Sending needs either a picked address or a device fix, the two sources onMapScreenShot
        // picks from; the progress bar stays visible until the screenshot callback hides it.
        if(TextUtils.isEmpty(currentAddress)&&lastLocation==null){
            Toaster.showLong(this,"获取位置失败");
        }else{
            mProgressbar.setVisibility(View.VISIBLE);
            aMap.getMapScreenShot(this);
        }
    }

    @OnClick(R.id.my_location)
    void onMyClick() {
        if(lastLocation!=null){
            // Recentres first, then zooms to 18 in a separate move; in pick mode the camera stop
            // also triggers a new geocode and POI search.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude())));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        }else{
            Toaster.showLong(this,"获取位置失败");
        }
    }

    @OnClick(R.id.to_position)
    void onToThere() {
        // Index 0 is preselected, so the flag is reset to true to match it each time the dialog
        // opens.
        useBaiduMap = true;
        // The single-choice rows only update useBaiduMap; the choice takes effect when the
        // positive button is pressed.
        final String[] mothed = {"百度地图", "高德地图"};
        new AlertDialog.Builder(this).setSingleChoiceItems(mothed, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    useBaiduMap = true;

                } else if (which == 1) {
                    useBaiduMap = false;
                }
            }
        })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Routing with the first choice runs from the device fix to the received
                        // point, so it needs lastLocation; the second choice is given only the
                        // destination coordinates, as strings.
                        if (useBaiduMap) {
                            if (AMapUtil.isInstallByRead("com.baidu.BaiduMap")) {
                                if (lastLocation == null) {
                                    Toaster.showLong(ChatMapActivity.this, "获取位置失败");
                                    return;
                                }
                                try {
                                    AMapUtil.goToBaiduActivity(ChatMapActivity.this,lastLocation.getAddress(),address,new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()),new LatLng(latitude, longitude));
                                } catch (URISyntaxException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toaster.showShort(ChatMapActivity.this, "未安装百度地图,请先安装！");
                            }
                        } else {
                            if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                                String sourceApplication = "AndroidTest";
                                AMapUtil.goToNaviActivity(ChatMapActivity.this, sourceApplication, "", latitude+"", longitude+"", "1", "2");
                            } else {
                                Toaster.showShort(ChatMapActivity.this, "未安装高德地图,请先安装！");
                            }
                        }
                    }
                })
                .setNegativeButton("取消", null).show();

    }

    /**
     * @param address 位置的地址信息
     * @param longitude 经度
     * @param latitude 维度
     */
    public static void toChatMapActivity(Context context, double longitude, double latitude, String address) {
        // A non-empty address opens the screen in view mode; a null or empty one opens pick mode.
        Intent intent = new Intent(context, ChatMapActivity.class);
        intent.putExtra(KEY_LATITUDE, latitude);
        intent.putExtra(KEY_LONGITUDE, longitude);
        intent.putExtra(KEY_ADDRESS, address);
        context.startActivity(intent);
    }

    /**
     * Route choice for onToThere's dialog; true selects the first listed app.
     */
    private boolean useBaiduMap = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        tvTitle.setText("位置");
        Intent intent = getIntent();
        if (intent != null) {
            address = intent.getStringExtra(KEY_ADDRESS);
            longitude = intent.getDoubleExtra(KEY_LONGITUDE, 0);
            latitude = intent.getDoubleExtra(KEY_LATITUDE, 0);

        }
        // The MapView lifecycle is forwarded here and again in onResume, onPause,
        // onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_interpolator);
        // Set before initMap so that the first fix after location starts still zooms the camera.
        firstLocate = true;
        initMap();
        // Location permission is requested after map setup; request code 1001 ties the result to
        // startLocation on grant and failStartLocation on denial.
        PermissionGen.with(mActivity)
                .addRequestCode(1001)
                .permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .request();
    }

    private void initMap() {
        // The null check makes setup run only once for the life of the activity.
        if (aMap == null) {
            aMap = mapView.getMap();
            initLocation();
            // View mode: hide the picking UI, mark the received point and show the route bar with
            // its address.
            if (!TextUtils.isEmpty(address)) {
                initMapUi();
                mToPositionLayout.setVisibility(View.VISIBLE);//查看位置
                mToAddress.setText(address);
            }

        }
    }

    private void initMapUi() {
        // With onMapLoaded registered, view mode starts centred on the received point.
        aMap.setOnMapLoadedListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        mMyLocation.setVisibility(View.GONE);
        mSendLayout.setVisibility(View.GONE);
        mListLayout.setVisibility(View.GONE);
        mImageCenter.setVisibility(View.GONE);
        addLocationMarker();
    }

    private void addLocationMarker() {
        Log.v("TAG", "latitude = " + latitude + ", longitude = " + longitude);
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title("位置")
                .icon((BitmapDescriptorFactory.fromResource(R.drawable.navigation)))
                .draggable(false));
        // The snippet reaches render through getInfoWindow, and showing the window at once keeps
        // the address visible without a tap.
        marker.setSnippet(address);
        marker.showInfoWindow();
    }

    /**
     * 设置一些amap的属性
     */
    private void initLocation() {
        // Registering this activity as the LocationSource is what leads to activate, which starts
        // the location client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        //定位一次，且将视角移动到地图中心点。
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 关闭内置缩放控制
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //设置定位蓝点的Style
        initLocationStyle();
    }


    private void initLocationStyle() {
        // 自定义系统定位蓝点样式
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        // 自定义定位蓝点图标
        locationStyle.strokeColor(strokeColor);
        // 设置圆形的边框颜色
        locationStyle.radiusFillColor(fillColor);
        // 设置圆形的填充颜色
        locationStyle.strokeWidth(0.5f);
        // 设置圆形的边框粗细
        aMap.setMyLocationStyle(locationStyle);
        // Pick-mode wiring only: the camera-stop listener, geocoder, pull-to-refresh and list
        // adapter are created here, so they stay null in view mode.
        if (TextUtils.isEmpty(address)) {
            aMap.setOnCameraChangeListener(this);
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
            initRefreshListener();
            positionList = new ArrayList<>();
            positionAdapter = new MapPositionAdapter(this);
            mPositionList.setAdapter(positionAdapter);
            mPositionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks the row, then records its address and point before moving the camera;
                    // positionSelected makes the next camera stop keep the list instead of
                    // resetting to row 0 and searching again. Example: tapping row 3 shows that
                    // row's title joined to its details, and the loaded list stays as it is.
                    positionAdapter.setSelectedPosition(position);
                    positionAdapter.notifyDataSetChanged();
                    LocationBean bean = positionList.get(position);
                    currentAddress = bean.getPositionTitle() + bean.getPositionDetails();
                    selectedLatLng = convertToLatLng(bean.getLatLonPoint());
                    mAddress.setText(currentAddress);
                    positionSelected = true;
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(selectedLatLng.latitude,selectedLatLng.longitude)));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                }
            });
        }
    }

    private void initRefreshListener(){
        // Pulling down restarts from page 0 with an empty list; load more keeps the list and
        // requests the next page, which onPoiSearched appends.
        ptrl.setOnRefreshLoadListener(new PullToRefreshLayout.OnRefreshLoadListener() {
            @Override
            public void onRefresh() {
                pageNum = 0;
                positionList.clear();
                doSearchQuery();
            }

            @Override
            public void onLoadMore() {
                pageNum ++;
                doSearchQuery();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // deactivate leaves locationClient null, so a later activate builds a fresh client.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // locationClient may already be null here after onPause called deactivate.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                double longitude = aMapLocation.getLongitude();
                double latitude = aMapLocation.getLatitude();
                // A fix at exactly 0,0 is treated as empty and dropped, so it neither moves the
                // location dot nor replaces lastLocation.
                if(longitude!=0|| latitude!=0){
                    locationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                    // Only the first usable fix in pick mode zooms to 16 and shows its address;
                    // later fixes just update the dot and lastLocation.
                    if (firstLocate&& TextUtils.isEmpty(address)) {
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                        mAddress.setText(aMapLocation.getAddress());
                        firstLocate = false;
                    }
                    lastLocation = aMapLocation;
                }
            } else {
                // A non-zero error code is only logged, and lastLocation keeps its previous value.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": "
                        + aMapLocation.getErrorInfo();
                Log.e("AmapErr",errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationChangedListener = listener;
        // The client is built only once; calling activate again while it exists just swaps the
        // listener.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Builds a new info window view on each call and fills it from the marker through render.
        View view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        render(marker, view);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * 自定义infowinfow窗口
     */
    public void render(Marker marker, View view) {
        // The badge is the same for every marker; a null title or snippet is shown as an empty
        // string.
        int badge;
        // 使用默认位置点的Marker
        badge = R.drawable.mylocation;
        ((ImageView) view.findViewById(R.id.badge)).setImageResource(badge);
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        if (title != null) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
        if (snippet != null) {
            snippetUi.setText(snippet);
        } else {
            snippetUi.setText("");
        }
    }

    @Override
    public void onMapLoaded() {
        // Registered only in view mode, so this always centres on the received point at zoom 14.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Stored before the search below because doSearchQuery reads cameraCenter.
        cameraCenter = cameraPosition.target;
        mImageCenter.startAnimation(bounceAnimation);
        // A stop caused by a list tap only clears the flag and keeps the list and its selection;
        // any other stop selects row 0, reverse geocodes the new center and reloads page 0, with
        // the list disabled until finishPoiLoading.
        if (positionSelected) {
            positionSelected = false;
        } else {
            positionAdapter.setSelectedPosition(0);
            getAddress(cameraPosition.target);
            pageNum = 0;
            positionList.clear();
            mLoading.setVisibility(View.VISIBLE);
            mPositionList.setEnabled(false);
            doSearchQuery();
        }

    }

    public void getAddress(final LatLng latLng) {
        // selectedLatLng follows the center at once, while currentAddress changes only when the
        // geocode answer arrives.
        selectedLatLng = latLng;
        // The 200 here is the query's search radius, and GeocodeSearch.AMAP gives the coordinate
        // type of the point.
        RegeocodeQuery query = new RegeocodeQuery(convertToLatLonPoint(latLng), 200,
                GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    public static LatLonPoint convertToLatLonPoint(LatLng latlon) {
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    public LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int resultCode) {
        // Only a successful answer with a formatted address replaces currentAddress; every other
        // outcome leaves it unchanged and shows a toast.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                currentAddress = result.getRegeocodeAddress().getFormatAddress();
                mAddress.setText(currentAddress);
            } else {
                mAddress.setText("无相关位置");
                Toaster.showLong(this, "无相关位置");
            }
        } else if (resultCode == 27) {
            Toaster.showLong(this, "网络错误");
        } else if (resultCode == 32) {
            Toaster.showLong(this, "错误编码");
        } else {
            Toaster.showLong(this, "定位错误");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        // Each search builds a new query object, and onPoiSearched compares answers against it so
        // that replies to older searches are ignored.
        poiQuery = new PoiSearch.Query("", "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        poiQuery.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(pageNum);// 设置查询页码

        LatLonPoint latLonPoint = convertToLatLonPoint(cameraCenter);
        if (latLonPoint != null) {
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            // Results are limited to a circle of 50000 metres around the camera center.
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 50000,
                    true));// 设置搜索区域为以lp点为圆心，其周围50000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // An answer whose query differs from the latest poiQuery is ignored.
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                    poiResult = result;
                    // 取得当前页的poiitem数据，页数从数字0开始
                    poiItems = poiResult.getPois();
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    // Page 0 starts with a row for the picked point itself, so the row 0 selected
                    // on a camera stop is the center. Example: with pageSize 20, page 0 holds up
                    // to 21 rows and each later page adds up to 20.
                    if(pageNum==0){
                        positionList.add(new LocationBean("位置", currentAddress, convertToLatLonPoint(selectedLatLng)));
                    }
                    for (PoiItem item : poiItems) {
                        LocationBean bean = new LocationBean(item.getTitle(), item.getSnippet(), item.getLatLonPoint());
                        positionList.add(bean);
                    }
                    positionAdapter.setData(positionList);
                    positionAdapter.notifyDataSetChanged();
                    finishPoiLoading();
                    // Only a fresh first page scrolls back to the top; later pages keep the scroll
                    // position.
                    if(pageNum==0){
                        mPositionList.setSelection(0);
                    }
                }
            } else {
                finishPoiLoading();
                Toaster.showLong(ChatMapActivity.this, "对不起，没有搜索到相关数据！");
            }
        } else {
            finishPoiLoading();
        }
    }

    /**
     * Re-enables the list, hides the spinner and ends both pull-to-refresh states; called on
     * success, on an empty result and on an error code.
     */
    private void finishPoiLoading() {
        mPositionList.setEnabled(true);
        mLoading.setVisibility(View.GONE);
        ptrl.refreshFinish(0);
        ptrl.loadmoreFinish(0);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int status) {
        // A null bitmap hides the progress bar and returns early with no result set.
        if (null == bitmap) {
            mProgressbar.setVisibility(View.GONE);
            Toaster.showLong(this,"截屏失败");
            return ;
        }
        // The file name is the current time down to the second, in yyyyMMddHHmmss form, inside a
        // folder in external storage.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        imagePath = Environment
                .getExternalStorageDirectory()
                + "/renovation_b/"
                + simpleDateFormat.format(new Date())
                + ".png";
        boolean isSave = false;
        // The parent folder is created first so that the FileOutputStream can open the file.
        new File(imagePath).getParentFile().mkdirs();
        try{
            FileOutputStream fos = new FileOutputStream(imagePath);
            // isSave starts false and holds compress's result, so a stream that fails to open also
            // counts as a failure in finally.
            isSave = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            try {
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            StringBuffer buffer = new StringBuffer();
            if (isSave) {
                buffer.append("截屏成功 ");
            } else {
                buffer.append("截屏失败 ");
            }
            if (status != 0) {
                buffer.append("地图渲染完成，截屏无网格");
            } else {
                buffer.append("地图未渲染完成，截屏有网格");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Runs even when the file couldn't be written; then no result is set.
            mProgressbar.setVisibility(View.GONE);
            if(!isSave){
                Toaster.showLong(this,"截屏失败");
            }else if(!TextUtils.isEmpty(currentAddress)){
                setResult(Activity.RESULT_OK, buildResultIntent(selectedLatLng.latitude, selectedLatLng.longitude, currentAddress, imagePath));
                finish();
            }else if(lastLocation!=null){
                setResult(Activity.RESULT_OK, buildResultIntent(lastLocation.getLatitude(), lastLocation.getLongitude(), lastLocation.getAddress(), imagePath));
                finish();
            }
        }

    }

    /**
     * Holds the same three keys as the launch Intent, plus the image path under imagepath.
     */
    private Intent buildResultIntent(double latitude,double longitude,String address,String path){
        Intent intent = new Intent();
        intent.putExtra(KEY_LATITUDE,latitude);
        intent.putExtra(KEY_LONGITUDE,longitude);
        intent.putExtra(KEY_ADDRESS,address);
        intent.putExtra("imagepath",path);
        return intent;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so that PermissionGen can call the handler annotated for request code 1001.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1001)
    public void startLocation(){

    }

    @PermissionFail(requestCode = 1001)
    public void failStartLocation(){
        Toaster.showShort(mActivity,"权限获取失败!");
    }
}
