/*
 * Lets a lawyer view and edit their verification profile and resubmit it. onCreate loads the saved
 * details from /api/law/lawDetail into the form. Edits come from bottom sheets, a three-level area
 * picker and child activities that report back through onActivityResult, and photo picks go into a
 * grid whose free slots are tracked in imageLimit. On submit, the fields are checked, each newly
 * picked photo is uploaded to /api/common/upload while saved photo URLs pass straight through, and
 * once imageArrayList2 holds one URL per photo the whole form is posted to /api/law/saveLaw.
 * Shared fields (sex, age, area parts, goodatIds, intro, cardtype, coordinates) hold the form
 * state that the server, the pickers and the location listener all write into.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveAuthCheckimageAdapter;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveAuthImageAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveAuthCheckimageBean;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveAuthImageBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveAuthBinding;
import cn.fenbevel.qufalv.engine.GlideEngine;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.LawyerInfoEvent;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DisplayUtil;
import cn.fenbevel.qufalv.util.LocationUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabFiveAuthActivity extends AppCompatActivity implements View.OnClickListener, LawyerTabFiveAuthImageAdapter.LawyerTabFiveAuthImageAddClickListener, LawyerTabFiveAuthImageAdapter.LawyerTabFiveAuthImageClearClickListener {

    private ActivityLawyerTabFiveAuthBinding binding;
    /**
     * Session token read from shared preferences in setComponentView and sent as the "token"
     * header on every request this screen makes.
     */
    private String token = "";
    private RxPermissions rxPermissions;
    private LocationManager locationManager;
    private LocationListener locationListener;
    private BottomSheetDialog sexSheetDialog;
    private BottomSheetDialog cardtypeSheetDialog;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Photos shown in the editable grid. A bean of type 1 holds a local compressed path picked in
     * this session and must be uploaded; type 2 holds a value returned by the server and is sent
     * back unchanged.
     */
    private ArrayList<LawyerTabFiveAuthImageBean> imageArrayList;
    private LawyerTabFiveAuthImageAdapter imageAdapter;
    /**
     * Read-only copy of the server photos, filled only by initData and shown when the review
     * status is 1.
     */
    private ArrayList<LawyerTabFiveAuthCheckimageBean> checkimageArrayList;
    private LawyerTabFiveAuthCheckimageAdapter checkimageAdapter;
    /**
     * Number of photo slots still free out of three; it is the gallery's maxSelectNum. It goes
     * down when photos load or are picked and up by one when a photo is cleared.
     */
    private int imageLimit = 3;
    /**
     * 0 means not chosen and makes submit stop; 1 and 2 come from the sex sheet or the server.
     */
    private int sex = 0;
    /**
     * 0 means not set; submit rejects it, and a null age from the server also maps to 0.
     */
    private int age = 0;
    /**
     * Province, city and area must all be non-empty for submit to pass; they are set together by
     * the area picker or from the server.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Id string exchanged with LawyerTabFiveGoodatActivity and sent as seek_cate_ids; empty means
     * none chosen.
     */
    private String goodatIds = "";
    private String intro = "";
    /**
     * 0 means not chosen; 1 to 6 match the six rows of the card type sheet and the six
     * bottom_dialog_cardtype strings.
     */
    private int cardtype = 0;
    /**
     * Default coordinates used only if neither the server record nor a location fix supplies one;
     * whichever of those writes last is what saveLaw sends.
     */
    private double longitude = 116.397128;
    private double latitude = 39.916527;
    /**
     * Review status; -1 until initData reads "status", and only 0, 1 and 2 change the layout.
     */
    private int checkStatus = -1;
    /**
     * URLs gathered during one submit, one per photo; when its size matches imageArrayList the
     * save request is sent.
     */
    private ArrayList<String> imageArrayList2;

    /**
     * The order matters: setComponentView reads the token and builds the adapters, RxPermissions
     * and LocationManager that initData and getLocation then use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFiveAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        ImmersionBar.with(this).statusBarColor(R.color.color_background).statusBarDarkFont(true).navigationBarColor(R.color.color_background).fitsSystemWindows(true).init();
        initSheetDialog();
        initData();
        getLocation();
    }

    private void setComponentView() {
        // Cell width for a three-column grid after an 80 dp total margin; for example a 1080 px
        // wide window with 80 dp converting to 240 px gives (1080 - 240) / 3 = 280 px per cell.
        int imageWidth = (DisplayUtil.getWindowsWidth(this) - DisplayUtil.dip2px(this, 80)) / 3;

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");

        binding.backImage.setOnClickListener(this);
        binding.sexParent.setOnClickListener(this);
        binding.ageParent.setOnClickListener(this);
        binding.areaParent.setOnClickListener(this);
        binding.goodatParent.setOnClickListener(this);
        binding.introParent.setOnClickListener(this);
        binding.cardtypeParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        rxPermissions = new RxPermissions(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        imageArrayList = new ArrayList<>();
        // The activity is passed twice, as the add-click and the clear-click listener, so the
        // grid's buttons land in lawyerTabFiveAuthImageAddClick and
        // lawyerTabFiveAuthImageClearClick.
        imageAdapter = new LawyerTabFiveAuthImageAdapter(this, imageWidth, imageArrayList, this, this);
        GridLayoutManager imageGridLayoutManager = new GridLayoutManager(this, 3);
        imageGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.cardphotoView.setLayoutManager(imageGridLayoutManager);
        // Same 10 dp spacing decoration is used on both grids so the editable and read-only
        // layouts line up.
        binding.cardphotoView.addItemDecoration(new LawyerTabFiveAuthImageAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10)));
        binding.cardphotoView.setAdapter(imageAdapter);

        checkimageArrayList = new ArrayList<>();
        // The read-only adapter gets no listeners, so its cells cannot add or remove photos.
        checkimageAdapter = new LawyerTabFiveAuthCheckimageAdapter(this, imageWidth, checkimageArrayList);
        GridLayoutManager checkimageGridLayoutManager = new GridLayoutManager(this, 3);
        checkimageGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.cardphotoView2.setLayoutManager(checkimageGridLayoutManager);
        binding.cardphotoView2.addItemDecoration(new LawyerTabFiveAuthImageAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10)));
        binding.cardphotoView2.setAdapter(checkimageAdapter);

        imageArrayList2 = new ArrayList<>();
    }

    /**
     * Builds the three bottom sheets once; every row's click goes to this activity's onClick,
     * which tells them apart by view id.
     */
    private void initSheetDialog() {
        sexSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        LinearLayout sexLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.lawyer_tab_five_auth_sex_sheet, null);
        sexSheetDialog.setContentView(sexLayout);
        TextView boyTextView = sexLayout.findViewById(R.id.sheetBoy);
        boyTextView.setOnClickListener(this);
        TextView girlTextView = sexLayout.findViewById(R.id.sheetGirl);
        girlTextView.setOnClickListener(this);
        TextView cancelTextView = sexLayout.findViewById(R.id.sheetSexCancel);
        cancelTextView.setOnClickListener(this);

        cardtypeSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        LinearLayout cardtypeLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.lawyer_tab_five_auth_cardtype_sheet, null);
        cardtypeSheetDialog.setContentView(cardtypeLayout);
        TextView cardtype1TextView = cardtypeLayout.findViewById(R.id.sheetCardtype1);
        cardtype1TextView.setOnClickListener(this);
        TextView cardtype2TextView = cardtypeLayout.findViewById(R.id.sheetCardtype2);
        cardtype2TextView.setOnClickListener(this);
        TextView cardtype3TextView = cardtypeLayout.findViewById(R.id.sheetCardtype3);
        cardtype3TextView.setOnClickListener(this);
        TextView cardtype4TextView = cardtypeLayout.findViewById(R.id.sheetCardtype4);
        cardtype4TextView.setOnClickListener(this);
        TextView cardtype5TextView = cardtypeLayout.findViewById(R.id.sheetCardtype5);
        cardtype5TextView.setOnClickListener(this);
        TextView cardtype6TextView = cardtypeLayout.findViewById(R.id.sheetCardtype6);
        cardtype6TextView.setOnClickListener(this);
        TextView cancelTextView2 = cardtypeLayout.findViewById(R.id.sheetCardtypeCancel);
        cancelTextView2.setOnClickListener(this);

        // Photo source sheet (camera, gallery, cancel), shown from lawyerTabFiveAuthImageAddClick
        // after the storage and camera permissions are held.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        LinearLayout editLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.lawyer_tab_five_edit_sheet, null);
        bottomSheetDialog.setContentView(editLayout);
        TextView cameraTextView = editLayout.findViewById(R.id.sheetCamera);
        cameraTextView.setOnClickListener(this);
        TextView galleryTextView = editLayout.findViewById(R.id.sheetGallery);
        galleryTextView.setOnClickListener(this);
        TextView cancelTextView3 = editLayout.findViewById(R.id.sheetCancel);
        cancelTextView3.setOnClickListener(this);
    }

    /**
     * Fetches the saved profile and fills both the form fields and the state fields that submit
     * later checks, so a resubmit without edits sends the stored values back.
     */
    private void initData() {
        EasyHttp.post("/api/law/lawDetail")
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Dismisses the progress dialog only if some other request left it
                        // showing; this load never shows it itself.
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveAuthActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Only code 1 counts as success; any other code shows the server's msg
                            // and leaves the form empty.
                            if (code == 1) {
                                JSONObject json = jsonObject.getJSONObject("data");
                                // Keys read with plain getString or getInt throw JSONException
                                // when absent; the catch below then stops filling, so fields set
                                // before the missing key keep their new values.
                                String name = json.getString("name");
                                sex = json.getInt("sex");
                                // Nullable keys fall back to the same "unset" values that submit
                                // rejects: age 0 and empty area parts.
                                age = json.isNull("age") ? 0 : json.getInt("age");
                                province = json.isNull("province") ? "" : json.getString("province");
                                city = json.isNull("city") ? "" : json.getString("city");
                                area = json.isNull("area") ? "" : json.getString("area");
                                String companyName = json.getString("company_name");
                                goodatIds = json.getString("seek_cate_ids");
                                JSONArray goodatJsonArray = json.getJSONArray("major");
                                int experience = json.getInt("experience");
                                intro = json.getString("brief");
                                cardtype = json.getInt("type");
                                String cardnumber = json.getString("id_num");
                                String address = json.getString("address");
                                checkStatus = json.getInt("status");
                                // Coordinates are only replaced when the server has them,
                                // otherwise the default or an earlier location fix stays.
                                if (!json.isNull("lng")){
                                    longitude = json.getDouble("lng");
                                }
                                if (!json.isNull("lat")){
                                    latitude = json.getDouble("lat");
                                }
                                String imageString = json.isNull("images") ? "" : json.getString("images");

                                binding.name.setText(name);
                                // Any sex value other than 1 or 2 leaves the label as laid out,
                                // and sex stays as read, so submit still rejects 0.
                                if (sex == 1){
                                    binding.sex.setText("男");
                                }else if (sex == 2){
                                    binding.sex.setText("女");
                                }
                                binding.age.setText(String.valueOf(age));
                                binding.area.setText(province + city + area);
                                binding.company.setText(companyName);

                                // Joins the major names with commas for display, e.g. ["a", "b",
                                // "c"] becomes "a,b,c"; an empty array leaves the label untouched.
                                if (goodatJsonArray.length() > 0){
                                    String goodatString = "";
                                    for (int i = 0; i < goodatJsonArray.length(); i ++){
                                        if (i == 0){
                                            goodatString = goodatString + goodatJsonArray.getString(i);
                                        }else {
                                            goodatString = goodatString + "," + goodatJsonArray.getString(i);
                                        }
                                    }
                                    binding.goodat.setText(goodatString);
                                }
                                binding.experience.setText(String.valueOf(experience));
                                binding.intro.setText(intro);
                                // Same 1 to 6 mapping as the card type sheet rows in onClick;
                                // other values leave the label blank.
                                if (cardtype == 1){
                                    binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_1));
                                }else if (cardtype == 2){
                                    binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_2));
                                }else if (cardtype == 3){
                                    binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_3));
                                }else if (cardtype == 4){
                                    binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_4));
                                }else if (cardtype == 5){
                                    binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_5));
                                }else if (cardtype == 6){
                                    binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_6));
                                }
                                binding.cardnumber.setText(cardnumber);
                                binding.address.setText(address);

                                // Splits the comma list into one type 2 bean per value in each
                                // grid; e.g. "u1,u2" adds two beans to each list and leaves
                                // imageLimit at 3 - 2 = 1.
                                if (!imageString.equals("")){
                                    String[] imageStringArray = imageString.split(",");
                                    for (int i = 0; i < imageStringArray.length; i ++){
                                        LawyerTabFiveAuthImageBean imageBean = new LawyerTabFiveAuthImageBean(2, imageStringArray[i]);
                                        imageArrayList.add(imageBean);

                                        LawyerTabFiveAuthCheckimageBean checkimageBean = new LawyerTabFiveAuthCheckimageBean(2, imageStringArray[i]);
                                        checkimageArrayList.add(checkimageBean);
                                    }
                                    imageAdapter.notifyDataSetChanged();
                                    checkimageAdapter.notifyDataSetChanged();
                                    imageLimit = imageLimit - imageArrayList.size();
                                }

                                // Status 0 swaps view1 for view2; status 1 turns the screen
                                // read-only by hiding the dropdown arrows, the bottom bar and the
                                // editable grid and showing the read-only one; status 2 shows the
                                // rejection remark and keeps the editable grid.
                                if (checkStatus != -1){
                                    if (checkStatus == 0){
                                        binding.view1.setVisibility(View.GONE);
                                        binding.view2.setVisibility(View.VISIBLE);
                                    }else if (checkStatus == 1){
                                        binding.authTitle.setText(R.string.lawyer_tab_five_auth_title_2);
                                        binding.authDesc.setText(R.string.lawyer_tab_five_auth_desc_2);
                                        binding.sexDown.setVisibility(View.GONE);
                                        binding.areaDown.setVisibility(View.GONE);
                                        binding.goodatDown.setVisibility(View.GONE);
                                        binding.introDown.setVisibility(View.GONE);
                                        binding.cardtypeDown.setVisibility(View.GONE);
                                        binding.bottom.setVisibility(View.GONE);
                                        binding.cardphotoView.setVisibility(View.GONE);
                                        binding.cardphotoView2.setVisibility(View.VISIBLE);
                                    }else if (checkStatus == 2){
                                        // A null fail_remark shows the prefix with an empty
                                        // reason.
                                        String failRemark = json.isNull("fail_remark") ? "" : json.getString("fail_remark");
                                        binding.authTitle.setText(R.string.lawyer_tab_five_auth_title_3);
                                        binding.authDesc.setText("驳回原因："+failRemark);
                                        binding.cardphotoView.setVisibility(View.VISIBLE);
                                        binding.cardphotoView2.setVisibility(View.GONE);
                                    }
                                }
                            }else {
                                MToast.makeTextShort(LawyerTabFiveAuthActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged; no toast is shown.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Goes straight to location lookup when both location permissions are already held; otherwise
     * a rationale dialog asks first, and cancelling it skips location so the coordinates stay at
     * their current values.
     */
    private void getLocation() {
        if (rxPermissions.isGranted(ACCESS_COARSE_LOCATION) && rxPermissions.isGranted(ACCESS_FINE_LOCATION)) {
            getLocationFunc();
        } else {
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("为了能够向用户展示附近的法师数据，需要获取您的位置，该功能需要您同意位置权限")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            // RxPermissions emits true only when every requested permission is
                            // granted; a partial grant lands in the denial toast.
                            rxPermissions.request(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION).subscribe(isGranted -> {
                                if (isGranted) {
                                    getLocationFunc();
                                } else {
                                    MToast.makeTextShort(LawyerTabFiveAuthActivity.this, "您已拒绝位置权限，可前往设置中打开");
                                }
                            });
                            return true;
                        }
                    })
                    .setNegative("取消", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            return true;
                        }
                    })
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Needs at least one of GPS or network enabled; with both off it opens the system location
     * settings instead of requesting updates.
     */
    private void getLocationFunc() {
        boolean enabledByGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean enabledByNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!enabledByGps && !enabledByNetwork) {
            // 跳转至开启定位界面
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
        } else {
            // 取最近一次已知位置时优先使用网络定位，其次GPS
            List<String> providers = locationManager.getProviders(true);
            String provider = "";
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            }
            // Checked after GPS so that, when both are available, the network provider overwrites
            // the GPS choice.
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            }
            // 用于获取位置，传入定位方式和监听器
            // 单位：Time-毫秒，Distance-米
            locationManager.requestLocationUpdates(provider, 1000, 0, locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        // 位置更新时调用的方法
                        locationUpdate(location);
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            });

            // 位置更新时调用的方法
            locationUpdate(locationManager.getLastKnownLocation(provider));
        }
    }

    /**
     * Null fixes are ignored so existing coordinates, from the server or an earlier fix, are kept.
     */
    private void locationUpdate(Location location) {
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
    }

    /**
     * The helper returns three parallel lists: provinces, cities per province and areas per city.
     * The picker's three indices walk them in turn, e.g. options 2, 0, 3 give provinces[2],
     * cities[2][0] and areas[2][0][3].
     */
    private void showAreaPicker(){
        HashMap<String, Object> areaMap = LocationUtil.getLocation(LocationUtil.getJson(LawyerTabFiveAuthActivity.this));
        ArrayList<String> provinces = (ArrayList<String>) areaMap.get("province");
        ArrayList<ArrayList<String>> cities = (ArrayList<ArrayList<String>>)areaMap.get("city");
        ArrayList<ArrayList<ArrayList<String>>> areas = (ArrayList<ArrayList<ArrayList<String>>>)areaMap.get("area");

        OptionsPickerView areaPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = provinces.get(options1);
                city = cities.get(options1).get(options2);
                area = areas.get(options1).get(options2).get(options3);
                binding.area.setText(province + city + area);
            }
        }).build();
        // Setting all three levels links the wheels so the city and area columns follow the chosen
        // province.
        areaPicker.setPicker(provinces, cities, areas);
        areaPicker.show();
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with its own toast. Text
     * fields are read from the views, the rest from the state fields, so a value counts only once
     * it has been set through a picker, a child screen or the server.
     */
    private void submit(){
        if (binding.name.getText().toString().trim().isEmpty()){
            MToast.makeTextShort(LawyerTabFiveAuthActivity.this, "请输入真实姓名");
            return;
        }
        if (sex == 0){
            MToast.makeTextShort(LawyerTabFiveAuthActivity.this, "请选择性别");
            return;
        }
        if (age == 0){
            MToast.makeTextShort(LawyerTabFiveAuthActivity.this, "请输入年龄");
            return;
        }
        if (province.equals("") || city.equals("") || area.equals("")){
            MToast.makeTextShort(LawyerTabFiveAuthActivity.this, "请选择所在地区");
            return;
        }
        if (binding.address.getText().toString().trim().isEmpty()){
            MToast.makeTextShort(LawyerTabFiveAuthActivity.this, "请输入详细地址");
            return;
        }
        if (binding.company.getText().toString().trim().isEmpty()){
            MToast.makeTextShort(LawyerTabFiveAuthActivity.this, "请填写律所/学院/单位");
            return;
        }
        if (goodatIds.equals("")){
            MToast.makeTextShort(LawyerTabFiveAuthActivity.this, "请选择擅长领域");
            return;
        }
        // Experience is the only number typed directly into this form, so it is parsed here rather
        // than kept in a field.
        String experienceText = binding.experience.getText().toString().trim();
        // An empty or unreadable field reads as 0 and so fails the check below.
        int experiece;
        try {
            experiece = experienceText.isEmpty() ? 0 : Integer.valueOf(experienceText).intValue();
        } catch (NumberFormatException e) {
            experiece = 0;
        }
        if (experiece == 0){
            MToast.makeTextShort(LawyerTabFiveAuthActivity.this, "请输入从业年限");
            return;
        }
        if (intro.equals("")){
            MToast.makeTextShort(LawyerTabFiveAuthActivity.this, "请输入个人简介");
            return;
        }
        if (cardtype == 0){
            MToast.makeTextShort(LawyerTabFiveAuthActivity.this, "请选择证件类型");
            return;
        }
        if (binding.cardnumber.getText().toString().trim().isEmpty()){
            MToast.makeTextShort(LawyerTabFiveAuthActivity.this, "请输入证件号码");
            return;
        }
        // At least one photo, saved or newly picked, is required.
        if (imageArrayList.size() == 0){
            MToast.makeTextShort(LawyerTabFiveAuthActivity.this, "请上传证件照片");
            return;
        }

        // The progress dialog shown here is closed by whichever upload or save callback runs
        // first.
        MProgressDialog.showProgress(this, getString(R.string.app_request));

        uploadImage();
    }

    /**
     * Clearing first keeps URLs from an earlier failed attempt out of this count. Then each photo
     * goes through uploadImageFunc, which submits once imageArrayList2 has as many entries as
     * there are photos.
     */
    private void uploadImage(){
        imageArrayList2.clear();
        for (int i = 0; i <imageArrayList.size(); i ++){
            uploadImageFunc(imageArrayList.get(i).getType(), imageArrayList.get(i).getImage());
        }
    }

    /**
     * Type 1 photos are uploaded and their returned URL is added when the response arrives. Other
     * types are added at once, so a form with only saved photos saves within this loop. An upload
     * error or a non-1 code adds nothing, the count never matches, and the save is not sent.
     */
    private void uploadImageFunc(int type, String image){
        if (type == 1){
            File file = new File(image);
            EasyHttp.post("/api/common/upload")
                    .params("file",file, URLEncoder.encode(file.getName()), new ProgressResponseCallBack() {
                        @Override
                        public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                        }
                    })
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if (MProgressDialog.isShowing()){
                                MProgressDialog.dismissProgress();
                            }
                            MToast.makeTextShort(LawyerTabFiveAuthActivity.this, getString(R.string.app_request_fail));
                        }

                        @Override
                        public void onSuccess(String s) {
                            if (MProgressDialog.isShowing()){
                                MProgressDialog.dismissProgress();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 1){
                                    JSONObject json = jsonObject.getJSONObject("data");
                                    String url = json.getString("url");
                                    imageArrayList2.add(url);
                                    // Uploads finish asynchronously, so only the response that
                                    // brings the list up to the photo count triggers the save.
                                    // With two new photos and one saved photo, the saved URL is
                                    // added during the loop and the second upload response to
                                    // arrive makes three.
                                    if (imageArrayList2.size() == imageArrayList.size()){
                                        submitFunc();
                                    }
                                }else {
                                    MToast.makeTextShort(LawyerTabFiveAuthActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }else {
            // Saved photos already have a server value and need no upload.
            imageArrayList2.add(image);
            if (imageArrayList2.size() == imageArrayList.size()){
                submitFunc();
            }
        }
    }

    /**
     * Collects the form into one saveLaw request. It is reached only from uploadImageFunc after
     * every photo has a URL.
     */
    private void submitFunc(){
        String name = binding.name.getText().toString().trim();
        String company = binding.company.getText().toString().trim();
        // submit has already checked this field parses to a nonzero integer, so it is read again
        // here without a fallback.
        int experiece = Integer.valueOf(binding.experience.getText().toString().trim()).intValue();
        String cardnumber = binding.cardnumber.getText().toString().trim();
        String address = binding.address.getText().toString().trim();

        // Comma-joins the collected URLs, the same format initData splits, e.g. [u1, u2] gives
        // "u1,u2".
        String images = "";
        for (int i = 0; i < imageArrayList2.size(); i ++){
            if (i == 0){
                images = images + imageArrayList2.get(i);
            }else {
                images = images + "," + imageArrayList2.get(i);
            }
        }

        EasyHttp.post("/api/law/saveLaw")
                .params("name", name)
                .params("sex", String.valueOf(sex))
                .params("age", String.valueOf(age))
                .params("seek_cate_ids", goodatIds)
                .params("company_name", company)
                .params("experience", String.valueOf(experiece))
                .params("brief", intro)
                .params("type", String.valueOf(cardtype))
                .params("id_num", cardnumber)
                .params("images", images)
                .params("province", province)
                .params("city", city)
                .params("area", area)
                .params("lng", String.valueOf(longitude))
                .params("lat", String.valueOf(latitude))
                .params("address", address)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveAuthActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // On success the new intro is published on RxBus in a LawyerInfoEvent
                            // before the screen closes; other codes show msg and keep the screen
                            // open for another try.
                            if (code == 1) {
                                MToast.makeTextShort(LawyerTabFiveAuthActivity.this, msg);
                                LawyerInfoEvent lawyerInfoEvent = new LawyerInfoEvent("", "", "", intro, 1, 0);
                                RxBus.getInstance().post(lawyerInfoEvent);
                                finish();
                            } else {
                                MToast.makeTextShort(LawyerTabFiveAuthActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Handles the screen's rows and every bottom-sheet row by view id. The child screens for age
     * (503), specialties (501) and intro (502) get the current value and answer through
     * onActivityResult.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backImage) {
            finish();
        } else if (v.getId() == R.id.sexParent) {
            sexSheetDialog.show();
        } else if (v.getId() == R.id.ageParent) {
            Intent intent = new Intent(LawyerTabFiveAuthActivity.this, LawyerTabFiveAgeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("age", age);
            intent.putExtras(bundle);
            startActivityForResult(intent, 503);
        } else if (v.getId() == R.id.areaParent) {
            showAreaPicker();
        } else if (v.getId() == R.id.goodatParent) {
            Intent intent = new Intent(LawyerTabFiveAuthActivity.this, LawyerTabFiveGoodatActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("goodat_ids", goodatIds);
            intent.putExtras(bundle);
            startActivityForResult(intent, 501);
        } else if (v.getId() == R.id.introParent) {
            // The intro editor is seeded from the displayed text, trimmed, not from the intro
            // field.
            String content = binding.intro.getText().toString().trim();
            Intent intent = new Intent(LawyerTabFiveAuthActivity.this, LawyerTabFiveIntroActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("intro", content);
            intent.putExtras(bundle);
            startActivityForResult(intent, 502);
        } else if (v.getId() == R.id.cardtypeParent) {
            cardtypeSheetDialog.show();
        } else if (v.getId() == R.id.button) {
            submit();
        } else if (v.getId() == R.id.sheetBoy) {
            // Choosing a sex row sets both the state field that submit checks and the label, then
            // closes the sheet; card type rows below work the same way with values 1 to 6.
            sex = 1;
            binding.sex.setText(getResources().getString(R.string.bottom_dialog_boy));
            sexSheetDialog.dismiss();
        } else if (v.getId() == R.id.sheetGirl) {
            sex = 2;
            binding.sex.setText(getResources().getString(R.string.bottom_dialog_girl));
            sexSheetDialog.dismiss();
        } else if (v.getId() == R.id.sheetSexCancel) {
            sexSheetDialog.dismiss();
        } else if (v.getId() == R.id.sheetCardtype1) {
            cardtype = 1;
            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_1));
            cardtypeSheetDialog.dismiss();
        } else if (v.getId() == R.id.sheetCardtype2) {
            cardtype = 2;
            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_2));
            cardtypeSheetDialog.dismiss();
        } else if (v.getId() == R.id.sheetCardtype3) {
            cardtype = 3;
            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_3));
            cardtypeSheetDialog.dismiss();
        } else if (v.getId() == R.id.sheetCardtype4) {
            cardtype = 4;
            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_4));
            cardtypeSheetDialog.dismiss();
        } else if (v.getId() == R.id.sheetCardtype5) {
            cardtype = 5;
            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_5));
            cardtypeSheetDialog.dismiss();
        } else if (v.getId() == R.id.sheetCardtype6) {
            cardtype = 6;
            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_6));
            cardtypeSheetDialog.dismiss();
        } else if (v.getId() == R.id.sheetCardtypeCancel) {
            cardtypeSheetDialog.dismiss();
        } else if (v.getId() == R.id.sheetCamera) {
            // Camera capture returns under request code 5001 with a single compressed image; the
            // source sheet closes as soon as the picker starts.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .theme(R.style.picture_default_style)
                    .forResult(5001);
            bottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.sheetGallery) {
            // 多选模式
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .minSelectNum(1)
                    .maxSelectNum(imageLimit)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCompress(true)
                    .theme(R.style.picture_default_style)
                    .forResult(5002);
            bottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.sheetCancel) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * The child screens for specialties, intro and age must answer with their matching result code
     * (5010, 5020, 5030) or the result is ignored. Photo results are matched by request code
     * alone, and the null and size checks on the selection cover an empty pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 501 && resultCode == 5010) {
            Bundle bundle = data.getExtras();
            goodatIds = bundle.getString("goodat_ids");
            String goodatNames = bundle.getString("goodat_names");
            binding.goodat.setText(goodatNames);
        } else if (requestCode == 502 && resultCode == 5020) {
            Bundle bundle = data.getExtras();
            intro = bundle.getString("intro");
            binding.intro.setText(intro);
        } else if (requestCode == 503 && resultCode == 5030) {
            Bundle bundle = data.getExtras();
            age = bundle.getInt("age");
            binding.age.setText(String.valueOf(age));
        } else if (requestCode == 5001) {
            // Uses the compressed path, since the camera was opened with compression on; only the
            // first result is taken.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() >= 1) {
                String url = selectList.get(0).getCompressPath();
                LawyerTabFiveAuthImageBean imageBean = new LawyerTabFiveAuthImageBean(1, url);
                imageArrayList.add(imageBean);
                imageLimit = imageLimit -1;
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 5002) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() >= 1) {
                for (int i = 0; i < selectList.size(); i ++){
                    String url = selectList.get(i).getCompressPath();
                    LawyerTabFiveAuthImageBean imageBean = new LawyerTabFiveAuthImageBean(1, url);
                    imageArrayList.add(imageBean);
                }
                // One slot is used per selected image, e.g. 2 free slots and 2 picks leave 0.
                imageLimit = imageLimit - selectList.size();
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only a click on the cell just past the last photo opens the source sheet; clicks on photo
     * cells do nothing here. Storage and camera permissions must both be held, and a rationale
     * dialog requests them when they are not.
     */
    @Override
    public void lawyerTabFiveAuthImageAddClick(int position) {
        if (position == imageArrayList.size()) {
            if (rxPermissions.isGranted(WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(CAMERA)) {
                bottomSheetDialog.show();
            } else {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了您能够上传图片，该功能需要您同意存储权限和相机权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                rxPermissions.request(WRITE_EXTERNAL_STORAGE, CAMERA).subscribe(isGranted -> {
                                    if (isGranted) {
                                        bottomSheetDialog.show();
                                    } else {
                                        MToast.makeTextShort(LawyerTabFiveAuthActivity.this, "您已拒绝存储权限和相机权限，可前往设置中打开");
                                    }
                                });
                                return true;
                            }
                        })
                        .setNegative("取消", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                return true;
                            }
                        })
                        .show(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void lawyerTabFiveAuthImageClearClick(int position) {
        // Removing a photo frees one slot. A removed saved photo is also left out of the next
        // saveLaw, since the images string is built only from the current list.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit = imageLimit + 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is null when location was never requested, so updates are removed only if
        // one was registered.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }
}
