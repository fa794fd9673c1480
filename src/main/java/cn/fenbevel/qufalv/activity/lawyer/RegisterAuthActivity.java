/*
 * Collects a lawyer's profile and identity-document details, fills the form from the server, and
 * saves it back. onCreate wires the click handlers and bottom sheets, starts the profile-detail
 * request, then tries to get a device location. The detail reply and the user's choices (sheets,
 * region picker, two child screens via onActivityResult) write into the same shared fields. On
 * submit, fields are checked in order. A newly picked photo is uploaded first and its returned url
 * is passed to the save request; otherwise the stored url is reused. A successful save opens the
 * lawyer tab screen and closes this one.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityRegisterAuthBinding;
import cn.fenbevel.qufalv.engine.GlideEngine;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.LocationUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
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
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for its own views and for the rows inside all three bottom sheets;
 * onClick tells them apart by view id.
 */
public class RegisterAuthActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityRegisterAuthBinding binding;
    /**
     * Handle of the lawyer-detail request, kept so onDestroy can dispose it.
     */
    private Disposable detailRequest;

    private int sex = 0; // 1为男，2为女
    /**
     * Region parts are sent to the server as three separate params but shown joined in one text
     * view. All three must be non-empty for submit to pass.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Id string of the chosen specialties, set from the server detail or from the picker screen's
     * result and sent unchanged as seek_cate_ids; empty blocks submit.
     */
    private String goodatIds = "";
    /**
     * Held apart from the text view: submit checks and sends this field, which changes only from
     * the server detail or the intro screen's result.
     */
    private String intro = "";
    /**
     * 0 means unset and blocks submit; 1 to 6 match the six rows of the card-type sheet and their
     * strings.
     */
    private int cardtype = 0;
    /**
     * Local compressed path of a newly picked photo. It stays empty until the user picks one, and
     * once set it makes submit upload before saving.
     */
    private String cardphoto = "";
    /**
     * Server-side path of the first stored image from the detail reply, sent again when no new
     * photo is picked.
     */
    private String cardphotoUrl = "";

    private BottomSheetDialog sexSheetDialog;
    private BottomSheetDialog cardtypeSheetDialog;
    /**
     * Camera or gallery chooser for the card photo, shown only after storage and camera permission
     * are granted.
     */
    private BottomSheetDialog bottomSheetDialog;

    private RxPermissions rxPermissions;

    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Fallback coordinates sent when neither the server detail nor a location fix supplies one.
     * Both of those sources overwrite them, and the later one wins.
     */
    private double longitude = 116.397128;
    private double latitude = 39.916527;

    /**
     * Stays true while the server detail reports no card type; in that state a new photo is
     * mandatory and is always uploaded.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before requestLocation, since it creates rxPermissions and locationManager,
        // which getLocation and onClick use.
        setComponentView();

        initSheetDialog();

        // The reply arrives asynchronously and may set coordinates; a location fix that comes
        // after it overwrites them again.
        initData();

        requestLocation();
    }

    private void setComponentView() {
        binding.sexParent.setOnClickListener(this);
        binding.areaParent.setOnClickListener(this);
        binding.goodatParent.setOnClickListener(this);
        binding.introParent.setOnClickListener(this);
        binding.cardtypeParent.setOnClickListener(this);
        binding.cardphoto.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        rxPermissions = new RxPermissions(RegisterAuthActivity.this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Builds the three bottom sheets once. Each row's click goes to onClick, which stores the
     * chosen value and dismisses the sheet.
     */
    private void initSheetDialog() {
        // 性别
        sexSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        LinearLayout sexSheetView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.lawyer_tab_five_auth_sex_sheet, null);
        sexSheetDialog.setContentView(sexSheetView);
        TextView sheetBoy = sexSheetView.findViewById(R.id.sheetBoy);
        sheetBoy.setOnClickListener(this);
        TextView sheetGirl = sexSheetView.findViewById(R.id.sheetGirl);
        sheetGirl.setOnClickListener(this);
        TextView sheetSexCancel = sexSheetView.findViewById(R.id.sheetSexCancel);
        sheetSexCancel.setOnClickListener(this);

        // 证件类型
        cardtypeSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        LinearLayout cardtypeSheetView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.lawyer_tab_five_auth_cardtype_sheet, null);
        cardtypeSheetDialog.setContentView(cardtypeSheetView);
        TextView sheetCardtype1 = cardtypeSheetView.findViewById(R.id.sheetCardtype1);
        sheetCardtype1.setOnClickListener(this);
        TextView sheetCardtype2 = cardtypeSheetView.findViewById(R.id.sheetCardtype2);
        sheetCardtype2.setOnClickListener(this);
        TextView sheetCardtype3 = cardtypeSheetView.findViewById(R.id.sheetCardtype3);
        sheetCardtype3.setOnClickListener(this);
        TextView sheetCardtype4 = cardtypeSheetView.findViewById(R.id.sheetCardtype4);
        sheetCardtype4.setOnClickListener(this);
        cardtypeSheetView.findViewById(R.id.sheetCardtype5).setOnClickListener(this);
        cardtypeSheetView.findViewById(R.id.sheetCardtype6).setOnClickListener(this);
        TextView sheetCardtypeCancel = cardtypeSheetView.findViewById(R.id.sheetCardtypeCancel);
        sheetCardtypeCancel.setOnClickListener(this);

        // 证件照片
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        LinearLayout editSheetView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.lawyer_tab_five_edit_sheet, null);
        bottomSheetDialog.setContentView(editSheetView);
        TextView sheetCamera = editSheetView.findViewById(R.id.sheetCamera);
        sheetCamera.setOnClickListener(this);
        TextView sheetGallery = editSheetView.findViewById(R.id.sheetGallery);
        sheetGallery.setOnClickListener(this);
        TextView sheetCancel = editSheetView.findViewById(R.id.sheetCancel);
        sheetCancel.setOnClickListener(this);
    }

    /**
     * Fetches the current lawyer detail with the token saved in preferences and fills the form and
     * shared fields from it.
     */
    private void initData() {
        SharedPreferences settings = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = settings.getString("token", "");

        PostRequest request = EasyHttp.post("/api/law/lawDetail").headers("token", token).cacheKey(this.getClass().getSimpleName());
        detailRequest = request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // This request never shows the progress dialog itself; the check only closes one
                // left open.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(RegisterAuthActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Code 1 means success; any other code shows the server's msg and leaves the
                    // form as it was.
                    if (code == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String name = data.getString("name");
                        sex = data.getInt("sex");
                        // Null region parts become empty strings, so submit's emptiness check
                        // treats them as unset.
                        province = data.isNull("province") ? "" : data.getString("province");
                        city = data.isNull("city") ? "" : data.getString("city");
                        area = data.isNull("area") ? "" : data.getString("area");
                        String company = data.getString("company_name");
                        goodatIds = data.getString("seek_cate_ids");
                        JSONArray majorJsonArray = data.getJSONArray("major");
                        int experience = data.getInt("experience");
                        intro = data.getString("brief");
                        cardtype = data.getInt("type");
                        String idNum = data.getString("id_num");
                        String address = data.getString("address");

                        // Server coordinates replace the defaults only when present; a later
                        // location fix still overrides them.
                        if (!data.isNull("lng")) {
                            longitude = data.getDouble("lng");
                        }
                        if (!data.isNull("lat")) {
                            latitude = data.getDouble("lat");
                        }

                        String images = data.isNull("images") ? "" : data.getString("images");

                        // A stored card type makes the photo optional on this visit, because
                        // cardphotoUrl can be sent again.
                        if (cardtype != 0) {
                            isFirst = false;
                        }

                        binding.name.setText(name);
                        // Any other sex value leaves the text as laid out, and a value of 0 still
                        // blocks submit.
                        if (sex == 1) {
                            binding.sex.setText("男");
                        } else if (sex == 2) {
                            binding.sex.setText("女");
                        }
                        binding.area.setText(province + city + area);
                        binding.company.setText(company);
                        // Joins the major names with commas, for example ["A","B","C"] gives
                        // "A,B,C". The view shows names while goodatIds keeps ids, and an empty
                        // array leaves the view untouched.
                        if (majorJsonArray.length() > 0) {
                            String major = "";
                            for (int i = 0; i < majorJsonArray.length(); i++) {
                                if (i == 0) {
                                    major = major + majorJsonArray.getString(i);
                                } else {
                                    major = major + "," + majorJsonArray.getString(i);
                                }
                            }
                            binding.goodat.setText(major);
                        }
                        binding.experience.setText(String.valueOf(experience));
                        binding.intro.setText(intro);

                        if (cardtype == 1) {
                            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_1));
                        } else if (cardtype == 2) {
                            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_2));
                        } else if (cardtype == 3) {
                            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_3));
                        } else if (cardtype == 4) {
                            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_4));
                        } else if (cardtype == 5) {
                            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_5));
                        } else if (cardtype == 6) {
                            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_6));
                        }

                        binding.cardnumber.setText(idNum);
                        binding.address.setText(address);

                        // Only the first comma-separated image is shown and kept, for example
                        // "a.jpg,b.jpg" keeps "a.jpg". An empty value leaves the placeholder icon
                        // visible.
                        if (!images.equals("")) {
                            String[] imagesArray = images.split(",");
                            Glide.with(RegisterAuthActivity.this).load(Constant.IMAGE_URL + imagesArray[0]).into(binding.cardphotoView);
                            binding.cardphotoIcon.setVisibility(View.GONE);
                            cardphotoUrl = imagesArray[0];
                        }
                    } else {
                        MToast.makeTextShort(RegisterAuthActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestLocation() {
        getLocation();
    }

    /**
     * On API 23 and up, asks for both location permissions only when either is missing. If the
     * user denies, no location is read and the default or server coordinates remain.
     */
    private void getLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int coarsePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int finePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (coarsePermission != PackageManager.PERMISSION_GRANTED || finePermission != PackageManager.PERMISSION_GRANTED) {
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                    if (granted) {
                        getLocationFunc();
                    }
                });
            } else {
                getLocationFunc();
            }
        } else {
            getLocationFunc();
        }
    }

    /**
     * If neither GPS nor the network provider is enabled, this opens the system location settings
     * instead of reading a location.
     */
    private void getLocationFunc() {
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gpsEnabled || networkEnabled) {
            List<String> providers = locationManager.getProviders(true);
            String locationProvider = "";
            // Network is checked second, so it wins when both providers are listed. For example,
            // with GPS and network both on, the provider is NETWORK_PROVIDER.
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                locationProvider = LocationManager.GPS_PROVIDER;
            }
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                locationProvider = LocationManager.NETWORK_PROVIDER;
            }
            // Live updates are taken from locationProvider, every 1000 ms with no minimum
            // distance, as is the cached fix read below.
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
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
            };
            locationManager.requestLocationUpdates(locationProvider, 1000, 0, locationListener);
            // Applies the provider's cached fix at once, so coordinates can change before the
            // first live callback; a null cached fix is ignored by locationUpdate.
            locationUpdate(locationManager.getLastKnownLocation(locationProvider));
        } else {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Sets both coordinates from the same fix, so they always form one pair; null leaves them
     * unchanged.
     */
    private void locationUpdate(Location location) {
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
    }

    /**
     * Reloads the region lists through LocationUtil on each open. The lists are nested by index:
     * options1 picks a province, options2 a city within it, and options3 an area within that city.
     */
    private void showAreaPicker() {
        HashMap<String, Object> map = LocationUtil.getLocation(LocationUtil.getJson(this));
        ArrayList<String> province = (ArrayList<String>) map.get("province");
        ArrayList<ArrayList<String>> city = (ArrayList<ArrayList<String>>) map.get("city");
        ArrayList<ArrayList<ArrayList<String>>> area = (ArrayList<ArrayList<ArrayList<String>>>) map.get("area");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(RegisterAuthActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // All three parts are set together, so after any pick the region check in submit
                // passes.
                RegisterAuthActivity.this.province = province.get(options1);
                RegisterAuthActivity.this.city = city.get(options1).get(options2);
                RegisterAuthActivity.this.area = area.get(options1).get(options2).get(options3);
                binding.area.setText(RegisterAuthActivity.this.province + RegisterAuthActivity.this.city + RegisterAuthActivity.this.area);
            }
        }).build();
        pvOptions.setPicker(province, city, area);
        pvOptions.show();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so each tap shows at most
     * one message.
     */
    private void submit() {
        String name = binding.name.getText().toString().trim();
        if (name.isEmpty()) {
            MToast.makeTextShort(this, "请输入真实姓名");
            return;
        }

        if (sex == 0) {
            MToast.makeTextShort(this, "请选择性别");
            return;
        }

        if (province.equals("") || city.equals("") || area.equals("")) {
            MToast.makeTextShort(this, "请选择所在地区");
            return;
        }

        String company = binding.company.getText().toString().trim();
        if (company.isEmpty()) {
            MToast.makeTextShort(this, "请填写机构");
            return;
        }

        if (goodatIds.equals("")) {
            MToast.makeTextShort(this, "请选择擅长领域");
            return;
        }

        String experienceText = binding.experience.getText().toString().trim();
        // Empty or unreadable text is treated as 0, so it is rejected by the check below.
        int experience;
        try {
            experience = experienceText.isEmpty() ? 0 : Integer.valueOf(experienceText);
        } catch (NumberFormatException e) {
            experience = 0;
        }
        if (experience == 0) {
            MToast.makeTextShort(this, "请输入经验");
            return;
        }

        if (intro.equals("")) {
            MToast.makeTextShort(this, "请输入个人简介");
            return;
        }

        if (cardtype == 0) {
            MToast.makeTextShort(this, "请选择证件类型");
            return;
        }

        String cardnumber = binding.cardnumber.getText().toString().trim();
        if (cardnumber.isEmpty()) {
            MToast.makeTextShort(this, "请输入证件号码");
            return;
        }

        String address = binding.address.getText().toString().trim();
        if (address.isEmpty()) {
            MToast.makeTextShort(this, "请输入详细地址");
            return;
        }

        // A photo is required only on first registration, where no stored image can be sent again.
        if (isFirst) {
            if (cardphoto.equals("")) {
                MToast.makeTextShort(this, "请上传证件照片");
                return;
            }
        }

        // First registration always uploads. Later edits upload only when a new photo was picked;
        // otherwise they send cardphotoUrl directly.
        if (isFirst) {
            upload(name, company, experience, cardnumber, address);
        } else {
            if (cardphoto.equals("")) {
                submitFunc(name, company, experience, cardnumber, address, cardphotoUrl);
            } else {
                upload(name, company, experience, cardnumber, address);
            }
        }
    }

    /**
     * Uploads the picked photo, then passes the url from the reply to submitFunc together with the
     * form values, which are not changed in between.
     */
    private void upload(String name, String company, int experience, String cardnumber, String address) {
        File file = new File(cardphoto);
        SharedPreferences settings = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = settings.getString("token", "");

        // The file name is URL-encoded for the multipart part, and the progress callback is empty,
        // so no upload progress is shown.
        PostRequest request = EasyHttp.post("/api/common/upload").params("file", file, URLEncoder.encode(file.getName()), new ProgressResponseCallBack() {
            @Override
            public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
            }
        }).headers("token", token).cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(RegisterAuthActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Only a code-1 reply leads to the save; otherwise the server msg is shown and
                    // nothing is saved.
                    if (code == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String url = data.getString("url");

                        submitFunc(name, company, experience, cardnumber, address, url);
                    } else {
                        MToast.makeTextShort(RegisterAuthActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the passed values and the shared fields to saveLaw. Images is either a fresh upload
     * url or the stored one, and the coordinates are whatever the default, server detail or
     * location fix left last.
     */
    private void submitFunc(String name, String company, int experience, String cardnumber, String address, String images) {
        SharedPreferences settings = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = settings.getString("token", "");

        // Shown here and dismissed by either callback below.
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/law/saveLaw")
                .params("name", name)
                .params("sex", String.valueOf(sex))
                .params("seek_cate_ids", goodatIds)
                .params("company_name", company)
                .params("experience", String.valueOf(experience))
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
                .cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(RegisterAuthActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // On success the tab screen opens and this one finishes, so pressing back does
                    // not return to the form.
                    if (code == 1) {
                        MToast.makeTextShort(RegisterAuthActivity.this, msg);
                        Intent intent = new Intent(RegisterAuthActivity.this, LawyerTabActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        MToast.makeTextShort(RegisterAuthActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.sexParent) {
            sexSheetDialog.show();
        } else if (id == R.id.areaParent) {
            showAreaPicker();
        } else if (id == R.id.goodatParent) {
            // Passes the current ids so the picker can preselect them; the result returns with
            // request code 501.
            Intent intent1 = new Intent(RegisterAuthActivity.this, LawyerTabFiveGoodatActivity.class);
            Bundle bundle1 = new Bundle();
            bundle1.putString("goodat_ids", goodatIds);
            intent1.putExtras(bundle1);
            startActivityForResult(intent1, 501);
        } else if (id == R.id.introParent) {
            // The intro screen gets the displayed text rather than the intro field; both are set
            // together, so they normally match.
            String intro = binding.intro.getText().toString().trim();
            Intent intent2 = new Intent(RegisterAuthActivity.this, LawyerTabFiveIntroActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putString("intro", intro);
            intent2.putExtras(bundle2);
            startActivityForResult(intent2, 502);
        } else if (id == R.id.cardtypeParent) {
            cardtypeSheetDialog.show();
        } else if (id == R.id.cardphoto) {
            // Both permissions must be granted before the photo-source sheet appears; a denial
            // does nothing.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                if (granted) {
                    bottomSheetDialog.show();
                }
            });
        } else if (id == R.id.button) {
            submit();
        } else if (id == R.id.sheetBoy) {
            sex = 1;
            binding.sex.setText(getResources().getString(R.string.bottom_dialog_boy));
            sexSheetDialog.dismiss();
        } else if (id == R.id.sheetGirl) {
            sex = 2;
            binding.sex.setText(getResources().getString(R.string.bottom_dialog_girl));
            sexSheetDialog.dismiss();
        } else if (id == R.id.sheetSexCancel) {
            sexSheetDialog.dismiss();
        } else if (id == R.id.sheetCardtype1) {
            cardtype = 1;
            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_1));
            cardtypeSheetDialog.dismiss();
        } else if (id == R.id.sheetCardtype2) {
            cardtype = 2;
            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_2));
            cardtypeSheetDialog.dismiss();
        } else if (id == R.id.sheetCardtype3) {
            cardtype = 3;
            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_3));
            cardtypeSheetDialog.dismiss();
        } else if (id == R.id.sheetCardtype4) {
            cardtype = 4;
            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_4));
            cardtypeSheetDialog.dismiss();
        } else if (id == R.id.sheetCardtype5) {
            cardtype = 5;
            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_5));
            cardtypeSheetDialog.dismiss();
        } else if (id == R.id.sheetCardtype6) {
            cardtype = 6;
            binding.cardtype.setText(getResources().getString(R.string.bottom_dialog_cardtype_6));
            cardtypeSheetDialog.dismiss();
        } else if (id == R.id.sheetCardtypeCancel) {
            cardtypeSheetDialog.dismiss();
        } else if (id == R.id.sheetCamera) {
            PictureSelector.create(RegisterAuthActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .theme(R.style.picture_default_style)
                    .forResult(5001);
            // The chosen photo comes back through onActivityResult with request code 5001.
            bottomSheetDialog.dismiss();
        } else if (id == R.id.sheetGallery) {
            PictureSelector.create(RegisterAuthActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .minSelectNum(1)
                    .maxSelectNum(1)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCompress(true)
                    .theme(R.style.picture_default_style)
                    .forResult(5002);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.sheetCancel) {
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 5010 and 5020 are treated as confirmation from the child screens; any other
        // code, such as a back press, leaves the state unchanged.
        if (requestCode == 501) {
            if (resultCode == 5010) {
                Bundle bundle1 = data.getExtras();
                goodatIds = bundle1.getString("goodat_ids");
                String goodatName = bundle1.getString("goodat_names");
                binding.goodat.setText(goodatName);
            }
        } else if (requestCode == 502) {
            if (resultCode == 5020) {
                Bundle bundle2 = data.getExtras();
                intro = bundle2.getString("intro");
                binding.intro.setText(intro);
            }
        } else if (requestCode == 5001) {
            // Takes the compressed path, since compression is enabled for both camera and gallery.
            // Setting cardphoto marks a new photo for upload on the next submit.
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() >= 1) {
                LocalMedia media = result.get(0);
                cardphoto = media.getCompressPath();
                Glide.with(this).load(new File(cardphoto)).into(binding.cardphotoView);
                binding.cardphotoIcon.setVisibility(View.GONE);
            }
        } else if (requestCode == 5002) {
            // Handled the same way as the camera branch.
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() >= 1) {
                LocalMedia media = result.get(0);
                cardphoto = media.getCompressPath();
                Glide.with(this).load(new File(cardphoto)).into(binding.cardphotoView);
                binding.cardphotoIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the live updates started in getLocationFunc. The listener stays null when no
        // provider was enabled or permission was denied, so this is skipped then.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }
        // A detail reply after the screen is closed would load images into the destroyed screen.
        detailRequest.dispose();
        super.onDestroy();
    }
}
