/*
 * Shows one hospital's details from the AutoGuideHosModel.DataBean passed in the intent, using a
 * four-item grid that switches between an introduction, a floor list, a department and expert
 * list, and a map. Items 0 to 2 fill the ListView with an AutoHosDetailAdapter. Item 0 is built
 * from the intent model alone, while items 1 and 2 come from a POST request whose JSON is parsed
 * with Gson and applied through a Handler. The map item first checks location permissions, then
 * starts a location client whose fixes each geocode the hospital's traffic text and compute a
 * distance; the first geocode result centers the map and adds a marker whose icon is built from a
 * Picasso-loaded image. Tapping the marker opens a sheet that hands the route to one of three
 * external map apps, provided its package is installed.
 */
package com.dalnetix.yz.autoGuide;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.dalnetix.yz.R;
import com.dalnetix.yz.autoGuide.adapter.AutoHosDetailAdapter;
import com.dalnetix.yz.autoGuide.adapter.AutoTopHosAdapter;
import com.dalnetix.yz.util.ActionSheet;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.TitlebarView;
import com.dalnetix.yz.util.ToastUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields below are shared between the grid callback, the list adapter callback, the bottom
 * button, the location listener and the geocoder listener, so each of them sees the others' latest
 * writes.
 */
public class GuideHospDetailActivity extends AppCompatActivity {
    private ListView listView;
    private GridView grideView;
    /**
     * Holds the tapped grid index, or the value 1 or 3 reported by the detail adapter callback;
     * loadData passes it to the new adapter and the bottom button forwards it to callBack.
     */
    private int selctIndex;
    private List listArray;
    Context context;
    private AutoGuideHosModel.DataBean hosModel;
    private RelativeLayout linearLayout;
    private RelativeLayout placerOut;
    private RelativeLayout gifLoad;
    /**
     * Assigned only through AdaterCallBack; the bottom button's click forwards selctIndex,
     * docListB and docInfB to it.
     */
    private CallBack callBack;
    private TextView backBtn;
    private int selectIndex;
    private MapView mapView;
    // 经纬度
    private double lon;
    /**
     * Latitude of the latest location fix, written by MyLocationListener together with lon above.
     */
    private double lat;
    //判断是否为第一次定位
    private boolean isFirstLocation = true;
    /**
     * Obtained in initMap, so it is still null until the map item has been opened and the
     * permissions are granted.
     */
    private BaiduMap baiduMap;
    private LocationClient mLocationClient = null;
    private BDLocationListener myListener = new MyLocationListener();
    //地理编码
    private GeoCoder mGeoCoder = GeoCoder.newInstance();
    //起始点
    private LatLng startll;
    private String startName;
    /**
     * Hospital coordinates from the latest geocode result; together with startll they form the
     * route handed to alterUI.
     */
    private LatLng endLl;
    private String endName;
    private ActionSheet actionSheet;
    /**
     * Formatted in addMarker before the Picasso request is made, and read later by the Target
     * callbacks that build the marker view.
     */
    private String distanceStr;
    private View mapAnView;
    /**
     * Set asynchronously by the Picasso target when the marker overlay is added;
     * setPosition2Center moves it when it is non-null.
     */
    private Marker mMarker;
    private LatLng latLngMark;
    /**
     * docListB and docInfB are set by the detail adapter callback (1 or 3 sets true, 0 or 2 sets
     * false) and are forwarded by the bottom button.
     */
    private boolean docListB;
    private boolean docInfB;
    //获取实时权限
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};
    /**
     * Request code that onRequestPermissionsResult matches to recognise this screen's location
     * permission request.
     */
    private static final int OPEN_SET_REQUEST_CODE = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_hosp_detail);
        // The "hosModel" extra must be present, since the log line and every later view
        // dereference it.
        hosModel = (AutoGuideHosModel.DataBean) getIntent().getSerializableExtra("hosModel");
        LogUtil.e("内====" + hosModel.getImgUrl());

        linearLayout = (RelativeLayout) findViewById(R.id.other_content);
        mapView = (MapView) findViewById(R.id.bmapView);
        listView = (ListView) findViewById(R.id.listView);
        backBtn = (TextView) findViewById(R.id.bottm_btn);
        grideView = (GridView) findViewById(R.id.auto_guide_gridView);
        placerOut = (RelativeLayout) findViewById(R.id.placer_out);
        gifLoad = (RelativeLayout) findViewById(R.id.auto_guide_hos_gif);
        // The order of the labels matches the icon array and the indices handled in the grid
        // callback: 0 hospital introduction, 1 floor distribution, 2 department experts, 3 map
        // navigation.
        String[] words = {"医院介绍", "楼层分布", "科室专家", "地图导航"};
        context = GuideHospDetailActivity.this;
        AutoTopHosAdapter adapter = new AutoTopHosAdapter(context, words, new int[]{R.mipmap.auto_hosp, R.mipmap.auto_floor, R.mipmap.auto_doc, R.mipmap.auto_map});
        grideView.setAdapter(adapter);
        // The adapter is also the grid's click listener and reports the tapped position through
        // its CallBack.
        grideView.setOnItemClickListener(adapter);
        adapter.setCallBack(new AutoTopHosAdapter.CallBack(){
            @Override
            public void getResult(int index){
                // 获取焦点下标值
                selctIndex = index;
                // 占位页面隐藏
                placerOut.setVisibility(View.GONE);
                LogUtil.e("index=="+index);
                //按键隐藏
                backBtn.setVisibility(View.GONE);
                // 地图导航点击
                if(index == 3){
                    // The list container is hidden, and the map is set up only after the location
                    // permissions are confirmed, through initPermissions.
                    mapView.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                    initPermissions();
                }else {
                    // 默认显示下方列表list
                    mapView.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                    if(index == 0){// 医院介绍加载
                        // The introduction is rebuilt from the intent model without any network
                        // request.
                        firstCommentData(0);
                    }else if(index == 1){
                        // Floors and departments are fetched from the server; the response adapter
                        // uses selctIndex, which was already set to this index above.
                        loadData(1);
                    }else if(index == 2){
                        loadData(2);
                    }
                }

            }
        });
        // The title is set first, and then the introduction is shown by default so the screen
        // opens with content.
        init();
        firstCommentData(0);
    }

    /**
     * Puts a one-element list into a fresh AutoHosDetailAdapter, so the adapter has a single row;
     * it also receives the given index, hosModel, the screen size in pixels and the ListView. It
     * also (re)registers the bottom button's listener, which stays in place when the other list
     * items are opened.
     */
    public void firstCommentData(int index){
        listView.setVisibility(View.VISIBLE);
        gifLoad.setVisibility(View.GONE);
        placerOut.setVisibility(View.GONE);
        listArray = new ArrayList<>();
        listArray.add("123");
        // getWitdh builds a fresh DisplayMetrics on each call, so width and height here come from
        // two separate queries.
        AutoHosDetailAdapter adapter = new AutoHosDetailAdapter(context, listArray, index, hosModel, getWitdh().widthPixels,getWitdh().heightPixels,listView);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button hides itself and then reports the current selctIndex with both flags,
                // for example (1, true, false) after the adapter reported 1.
                backBtn.setVisibility(View.GONE);
                callBack.getAdapter(selctIndex, docListB,docInfB);
            }
        });

    }
    // 初始化
    private void init(){
        TitlebarView titlebarView = (TitlebarView) findViewById(R.id.guide_hosp_detail);
        // The title bar is looked up by id and is only configured when it exists in the layout.
        if(titlebarView != null){

            titlebarView.setTitle(hosModel.getHosName());
            titlebarView.setTitleSize(20);
            titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    // The back arrow returns RESULT_OK with an empty intent and closes the screen.
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
                @Override
                public void rightClick() {

                }
            });
        }
    }
    /**
     * Type 1 requests floors and type 2 requests departments, both keyed by the hospital code. Any
     * other type leaves the url empty and the map without entries. The spinner is shown until
     * either callback hides it.
     */
    private void loadData(int type){
        listView.setVisibility(View.GONE);
        // The Handler is created on the thread that calls loadData, here the main thread from the
        // grid callback, so the runnables posted from success and failed update views there.
        final android.os.Handler handler = new android.os.Handler();
        gifLoad.setVisibility(View.VISIBLE);
        Map<String,Object> map = new HashMap<>();
        String url ="";
        if(type == 1){// 楼层分布
            map.put("hosCode",hosModel.getHosCode());
            url = "http://www.health-guide.example/jkyz/guide/queryFloor";
        }
        if(type == 2){// 科室专家
            map.put("hosCode",hosModel.getHosCode());
            url = "http://www.health-guide.example/jkyz/guide/queryDepartment";
        }

        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String json) throws IOException {
                Gson gson = new Gson();
                final GuideHospDetailModel model = gson.fromJson(json,GuideHospDetailModel.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A code of 200 means the data can be shown; any other code only shows the
                        // server's message in a toast.
                        if(model.getCode() == 200){
                            List<GuideHospDetailModel.DataBean> array = model.getData();
                            // An empty data list shows the placeholder view instead of the list.
                            if(array.size() == 0){
                                placerOut.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }else {
                                placerOut.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                                final AutoHosDetailAdapter adapter = new AutoHosDetailAdapter(context, array, selctIndex, hosModel, getWitdh().widthPixels, getWitdh().heightPixels,listView);
                                listView.setAdapter(adapter);
                                listView.setOnItemClickListener(adapter);
                                // The adapter reports its inner state. The values 0 and 2 hide the
                                // bottom button and clear docListB or docInfB. Any other value
                                // shows the button and stores the value in selctIndex, with 1
                                // setting docListB and 3 setting docInfB. For example, i = 3 shows
                                // the button, sets docInfB to true and sets selctIndex to 3, while
                                // i = 4 only shows the button and sets selctIndex.
                                adapter.setCallBack(new AutoHosDetailAdapter.CallBack() {
                                    @Override
                                    public void getResult(int i) {
                                        // 楼层分布和科室专家回调返回值为0或2 处理方案
                                        if(i == 0 || i == 2){
                                            backBtn.setVisibility(View.GONE);
                                            //科室专家列表回调初始值判断
                                            if(i == 0){
                                                docListB = false;
                                            }
                                            //科室专家详情回调初始值判断
                                            if(i == 2){
                                                docInfB = false;
                                            }
                                        }else {
                                            backBtn.setVisibility(View.VISIBLE);
                                            //科室专家列表回调初始值判断
                                            if(i == 1){
                                                docListB = true;
                                            }
                                            //科室专家详情回调初始值判断
                                            if(i == 3){
                                                docInfB = true;
                                            }
                                            // 只赋给值全局变量
                                            selctIndex = i;
                                        }
                                        // Redraws the rows after the adapter changed its own state
                                        // in response to the click.
                                        adapter.notifyDataSetChanged();
                                        LogUtil.e("i===="+i);
                                    }
                                });
                            }
                        }else {
                            ToastUtil.showToast(model.getMsg(),GuideHospDetailActivity.this);
                        }
                        // The spinner is hidden on both the success path and the error-message
                        // path.
                        gifLoad.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void failed(IOException e) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On a network failure the spinner is hidden, the placeholder replaces the
                        // list, and a network error toast is shown.
                        gifLoad.setVisibility(View.GONE);
                        placerOut.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        ToastUtil.showToast("网络错误",GuideHospDetailActivity.this);
                    }
                });

            }
        },url,"post",map);

    }
    /**
     * Returns the default display's metrics in pixels; callers read widthPixels and heightPixels
     * from it.
     */
    public DisplayMetrics getWitdh(){
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    //定义接口
    public interface CallBack{
        /**
         * i carries selctIndex, a carries docListB and b carries docInfB, in that order.
         */
        void getAdapter(int i, boolean a, boolean b);
    }

    public void AdaterCallBack(CallBack callBack){
        this.callBack = callBack;
    }
    /**
     * Configures the map with the normal map type and traffic shown, and with zoom controls and
     * the location layer turned off. It then starts location updates and wires marker taps to the
     * navigation sheet.
     */
    public void initMap(){
        baiduMap = mapView.getMap();
        // 设置地图类型
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启交通图
        baiduMap.setTrafficEnabled(true);
        // 不显示缩放按钮
        mapView.showZoomControls(false);
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        // The client is created and its listener registered only once, so opening the map item
        // again does not register myListener twice.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(this);
            // 注册定位监听 并配置定位参数
            mLocationClient.registerLocationListener(myListener);
        }
        // The options must be applied before start(), because start() begins delivering fixes to
        // MyLocationListener.
        initLocation();
        mLocationClient.start();




        //添加地图监听 点击标注弹出框
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A sheet that is still open is dismissed before alterUI builds a new one and
                // replaces the actionSheet reference.
                if (actionSheet != null){
                    actionSheet.dismiss();
                }
                // Uses the start point from the latest fix and the end point from the latest
                // geocode result; both stay null until those callbacks have run.
                alterUI(startll,endLl,startName,endName);
                // Returning true consumes the marker tap.
                return  true;
            }
        });
    }
    /**
     * Requests high-accuracy fixes in bd09ll coordinates every 5000 ms, with an address, so
     * MyLocationListener runs repeatedly and can fill startName from getAddrStr.
     */
    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy
        );
        option.setCoorType("bd09ll");   //可选  不设默认gcj02
        option.setScanSpan(5000);   // 可选
        option.setIsNeedAddress(true);  //可选  是否需要地址信息
        option.setOpenGps(true);    // 可选
        option.setLocationNotify(true); // 可选
        option.setIsNeedLocationDescribe(true); // 可选
        option.setIsNeedLocationPoiList(true);  // 可选
        option.setIgnoreKillProcess(false); // 可选
        option.SetIgnoreCacheException(false);  // 可选
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }
    /**
     * Pushes the location to the map's location data. When isMoveToCenter is true, it animates to
     * that point at zoom 18 and starts adding a marker labelled with distanceDouble. getLocation
     * calls it once, with the hospital's geocoded coordinates.
     */
    public void setPosition2Center(BaiduMap map, BDLocation location,Boolean isMoveToCenter,Double distanceDouble){
        // 显示定位数据
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getRadius())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        map.setMyLocationData(locationData);
        if(isMoveToCenter){
            // 将地图移到到当前的位置
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder =  new MapStatus.Builder();
            builder.target(latLng).zoom(18.0f);
            // 改变地图状态
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            //添加Marker 覆盖物
            addMarker(latLng,distanceDouble);
            LogUtil.e("内容1");
        }
        // mMarker is assigned later by the Picasso target, so on the call that starts the marker
        // this branch only sees a marker that already existed, if any.
        if(mMarker != null){
            mMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
            LogUtil.d("内容2");
        }
    }
    //添加Marker 覆盖物
    public void addMarker(LatLng latLng,Double distanceDouble){
        // Skips any point whose latitude or longitude is exactly 0.0. Otherwise it records the
        // marker position and distance text, then loads the hospital image, and the marker is
        // created in the Target callbacks.
        System.out.println("大头针");
        if(latLng.latitude != 0.0 && latLng.longitude != 0.0){
            String url;
            // An empty image URL is replaced by a fixed non-empty string, because Picasso.load
            // rejects an empty path.
            if(hosModel.getImgUrl().isEmpty()){
                url = "12313";
            }else {
                LogUtil.d("内容不为空==="+hosModel.getImgUrl());
                url = hosModel.getImgUrl();
            }
            //定义Maker坐标点
            // 全局
            latLngMark = latLng;
            // 两点之间的距离
            distanceStr = new DecimalFormat("0.00").format(distanceDouble / 1000) + "km";
            // target is held in a field because Picasso keeps only a weak reference to a Target.
            Picasso.get()
                    .load(url)
                    .into(target);
        }

    }
    /**
     * Both of its callbacks inflate the annotation layout, fill in the hospital traffic text and
     * distanceStr, and turn the view into the marker icon at latLngMark. The only difference is
     * the image: the loaded bitmap, or the hos_placer resource.
     */
    private Target target = new Target() {
        // Runs once the image bitmap is ready and builds the marker view around that bitmap.
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            //加载成功
            LogUtil.d("加载成功");
            Bundle bundle = new Bundle();
            mapAnView = View.inflate(getApplicationContext(), R.layout.item_annotation_layout,null);
            ImageView hospImage = mapAnView.findViewById(R.id.hosp_Image);
            TextView hosTraffic = mapAnView.findViewById(R.id.hosTraffic);
            TextView distance = mapAnView.findViewById(R.id.distance);
            hospImage.setImageBitmap(bitmap);
            LogUtil.e("内容为空");
            hosTraffic.setText(hosModel.getHosTraffic());
            distance.setText(distanceStr);
            //  标注覆盖物
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(mapAnView);
            // The marker uses the captured latLngMark with z-index 9, can be dragged, and carries
            // an empty Bundle as its extra info.
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLngMark)
                    .icon(bitmapDescriptor)
                    .extraInfo(bundle)
                    .zIndex(9)
                    .draggable(true);
            // addOverlay returns an Overlay, which is cast to Marker so that setPosition2Center
            // can move it later.
            mMarker = (Marker) baiduMap.addOverlay(markerOptions);
        }

        // When the image cannot be loaded, the same marker is built with the placeholder image
        // instead.
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            Bundle bundle = new Bundle();
            mapAnView = View.inflate(getApplicationContext(),R.layout.item_annotation_layout, null);
            ImageView hospImage = mapAnView.findViewById(R.id.hosp_Image);
            hospImage.setImageResource(R.mipmap.hos_placer);
            TextView hosTraffic = mapAnView.findViewById(R.id.hosTraffic);
            TextView distance = mapAnView.findViewById(R.id.distance);

            LogUtil.e("内容为空");
            hosTraffic.setText(hosModel.getHosTraffic());
            distance.setText(distanceStr);
            //  标注覆盖物
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(mapAnView);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLngMark)
                    .icon(bitmapDescriptor)
                    .extraInfo(bundle)
                    .zIndex(9)
                    .draggable(true);
            mMarker = (Marker) baiduMap.addOverlay(markerOptions);
            //加载失败
            LogUtil.d("加载失败");
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };
    //地理编码
    public void getLocation( String city, String address,BDLocation location ){
        // Geocodes the given address within the given city and compares the result with the fix
        // passed in. The listener is replaced on every call, so only the newest closure, holding
        // the newest fix, handles the results.
        System.out.println("反编码");
        GeoCodeOption geoCodeOption = new GeoCodeOption();
        geoCodeOption.address(address);
        geoCodeOption.city(city);
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                System.out.println("反编码结果回调====");
                // A null result, or a result without a location, ends the callback without
                // updating the end point.
                if(geoCodeResult == null){
                    return;
                }
                if(geoCodeResult.getLocation() == null){
                    return;
                }
                System.out.println("====="+geoCodeResult.getAddress()+"====="
                        +geoCodeResult.getLocation().latitude +"===="+
                        geoCodeResult.getLocation().longitude);
                // Equirectangular approximation in meters, with R = 6370996.81. x =
                // Δlon·π·R·cos(mean latitude)/180 and y = Δlat·π·R/180. For example, Δlat = 0.01°
                // with equal longitudes gives y ≈ 1111.9 m, which addMarker shows as "1.11km".
                Double earthR = 6.37099681E06; //地球半径
                Double x = (location.getLongitude() - geoCodeResult.getLocation().longitude) * Math.PI*earthR*Math.cos(((location.getLatitude()+geoCodeResult.getLocation().latitude)/2 *Math.PI/180))/180;
                Double y = (location.getLatitude() - geoCodeResult.getLocation().latitude)*Math.PI*earthR/180;
                Double distance = Math.hypot(x,y);
                System.out.println("distance===="+distance);

                // The end point and the end name are refreshed on every geocode result, so the
                // navigation sheet always uses the latest ones.
                endLl = new LatLng(geoCodeResult.getLocation().latitude,geoCodeResult.getLocation().longitude);
                endName = address;
                // Only the first successful result centers the map and adds the marker. The
                // BDLocation built here carries the hospital's coordinates, so the view centers on
                // the hospital and not on the user.
                if(isFirstLocation){
                    isFirstLocation = false;
                    BDLocation bdLocation = new BDLocation();
                    bdLocation.setLongitude(geoCodeResult.getLocation().longitude);
                    bdLocation.setLatitude(geoCodeResult.getLocation().latitude);
                    setPosition2Center(baiduMap,bdLocation,true,distance);
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                System.out.println("反编码结果回调12");
            }
        });
         // The request is asynchronous; its result arrives in the listener registered above.
         mGeoCoder.geocode(geoCodeOption);
    }
    // 销毁地理编码
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The location client exists only if the map was opened with permission, so it is stopped
        // only then.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        mGeoCoder.destroy();
        mapView.onDestroy();
        // Cancels a pending image load so that the target does not add a marker after the screen
        // is gone.
        Picasso.get().cancelRequest(target);// 加载图片绑定了target 要销毁
    }
    /**
     * Receives the periodic fixes configured in initLocation.
     */
    public  class MyLocationListener implements BDLocationListener{
        /**
         * A null fix is ignored. Each valid fix replaces the start point and start name and
         * triggers a new geocode of the hospital.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null)
                return;
            bdLocation.getTime();
            bdLocation.getLocationID();
            bdLocation.getLocType();
            bdLocation.getLatitude();
            bdLocation.getLongitude();
            bdLocation.getRadius();
            bdLocation.getAddrStr();
            bdLocation.getCountry();
            bdLocation.getCountryCode();
            bdLocation.getCity();
            bdLocation.getCityCode();
            bdLocation.getDistrict();
            bdLocation.getStreet();
            bdLocation.getStreetNumber();
            bdLocation.getLocationDescribe();
            bdLocation.getPoiList();
            bdLocation.getBuildingID();
            bdLocation.getBuildingName();
            bdLocation.getFloor();
            lat = bdLocation.getLatitude();
            lon = bdLocation.getLongitude();
            startll = new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude());
            startName = bdLocation.getAddrStr();
            // Uses the hospital's getHosTraffic() text as the geocoding address with an empty
            // city, and passes the fix along for the distance calculation.
            getLocation("",hosModel.getHosTraffic(),bdLocation);

        }
    }
    @Override
    protected void onResume(){
        super.onResume();
        // The MapView follows the activity's resume and pause so the map rendering matches the
        // screen's lifecycle.
        mapView.onResume();
    }
    @Override
    protected void onPause(){
        super.onPause();
        mapView.onPause();
    }

    // 选择地图对应的proDialog
    public void alterUI(LatLng startll,LatLng end, String start, String end1) {
        // Builds a sheet with three entries, in this order: the native map app for this SDK, a
        // second map app, and Google Maps. Each entry launches its app with the same points and
        // names and then dismisses the sheet; cancelling only dismisses it.
        actionSheet = new ActionSheet.DialogBuilder(this)
                .addSheet("百度地图", (v) -> {
                    startNavi(startll, end, start,end1);
                    actionSheet.dismiss();
                }).addSheet("高德地图", (v) -> {
                    startNaviGao(startll, end, start,end1);
                    actionSheet.dismiss();
                }).addSheet("谷歌地图", (v) -> {
                    startNaviGoogle(startll, end, start,end1);
                    actionSheet.dismiss();
                }).addCancelListener((v) -> {
                    actionSheet.dismiss();
                }).create();
    }
    // 判断高德地图或者其他地图是否安装
    public static boolean isAvilible(Context context, String packageName){
        //获取PackageManager
        final PackageManager packageManager = context.getPackageManager();
        // 获取已安装应用程序信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // Collects the package names of all installed packages and checks whether the given name
        // is among them. A null package list gives false.
        List<String> packageNames = new ArrayList<String>();
        if(packageInfos != null){
            for(int i = 0; i < packageInfos.size(); i++){
                String packageName111 = packageInfos.get(i).packageName;
                packageNames.add(packageName111);
            }
        }
        return packageNames.contains(packageName);
    }
    // 调起高德地图导航功能，未安装时提示用户
    public void startNaviGao(LatLng latLng1, LatLng latLng2, String startName, String endName) {
        // The URI carries startName as sourceApplication, endName as poiname, the destination
        // latitude and longitude, and dev=0. A malformed URI is only printed, and no activity is
        // started in that case.
        if(isAvilible(getApplication(),"com.autonavi.minimap")){
            try {
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication="+startName+"&poiname=" + endName + "&lat=" + latLng2.latitude + "&lon=" + latLng2.longitude + "&dev=" + 0);
                startActivity(intent);
            }catch (URISyntaxException e){
                e.printStackTrace();
            }
        }else {
            ToastUtil.showToast("您尚未安装高德地图或地图版本过低",this);
        }
    }
    // 调起谷歌地图导航功能，未安装时提示用户
    public void startNaviGoogle(LatLng latLng1, LatLng latLng2, String startName, String endName){
        // The intent is limited to the Google Maps package and asks it to navigate to the
        // destination coordinates.
        if(isAvilible(getApplication(),"com.google.android.apps.maps")){
            Uri navigationUri = Uri.parse("google.navigation:q="+latLng2.latitude+","+latLng2.longitude);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, navigationUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        }else {
            ToastUtil.showToast("您尚未安装谷歌地图或地图版本过低",this);
        }
    }
    // 调起百度地图导航功能，未安装时提示用户
    public void startNavi(LatLng latLng1, LatLng latLng2,String startName, String endName){
        // The origin is the fixed text for "my location" and the destination is endName as text,
        // in driving mode, opened through the intent: URI form with the bdapp scheme.
        if(isAvilible(getApplication(),"com.baidu.BaiduMap")){
            Intent intent = null;
            try {
                intent = Intent.getIntent("intent://map/direction?" +
                        "origin="+"我的位置"+
                        "&destination="+endName+
                        "&mode=driving"+
                        "&src=yourCompanyName|yourAppName"+
                        "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            }catch (URISyntaxException e){
                e.printStackTrace();
            }
            startActivity(intent);
        }else {
            ToastUtil.showToast("您尚未安装百度地图或地图版本过低",this);
        }
    }
    /**
     * 检查定位权限，缺少时请求授权，否则初始化地图
     */
    private void initPermissions() {
        // If any permission is missing, all three are requested and the result arrives in
        // onRequestPermissionsResult. Otherwise the map is initialised right away.
        if (lacksPermission(permissions)) {  //开启方法询问用户授权
            //没有授权
            ActivityCompat.requestPermissions(this,  //上下文
                    permissions,      //请求权限数组
                    OPEN_SET_REQUEST_CODE);//请求码
            System.out.println("请求权限");
        }else {
            //已经拥有权限
            System.out.println("拥有权限");
            initMap();
        }
    }
    /**
     * @param permissions 需要请求的动态权限权限组
     * @return 缺少任一权限时返回true
     */
    public boolean lacksPermission(String[] permissions) {
        // Returns true at the first permission that is not granted; an empty array returns false.
        for (String permission : permissions) {
            if(ContextCompat.checkSelfPermission(this, permission)!= PackageManager.PERMISSION_GRANTED){
                //没有权限
                return true;
            }
        }
        //拥有权限
        return false;
    }
    /**
     * Only request code 100 is handled, and every entry must be granted before initMap runs. For
     * example, [GRANTED, DENIED, GRANTED] stops at index 1 with a toast. An empty result array,
     * such as from a cancelled request, also only shows the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case OPEN_SET_REQUEST_CODE:
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            //用户拒绝授予权限，后续处理
                            ToastUtil.showToast("未拥有相应权限",this);
                            return;
                        }
                    }
                    // 获取成功
                    initMap();
                } else {
                    ToastUtil.showToast("未拥有相应权限",this);
                }
                break;
        }
    }
}
