/*
 * Lets the user edit their profile (avatar, nickname, sex, age, job and location) and save it to
 * the server. Starting values come from the intent extras into fields, are shown in the bound
 * views, and then change in place through a dialog, the area picker, or sub-screens whose results
 * come back in onActivityResult. The button runs submit, which either uploads a newly picked image
 * first and passes the returned url to submitFunc, or calls submitFunc straight away. On a success
 * reply the edited values are posted on RxBus as a UserInfoEvent and pushed to the Tencent IM self
 * profile. Each request reads the token from shared preferences and sends it as a header.
 */
package cn.fenbevel.qufalv.activity.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveEditBinding;
import cn.fenbevel.qufalv.engine.GlideEngine;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserInfoEvent;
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
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

public class UserTabFiveEditActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityUserTabFiveEditBinding binding;

    private RxPermissions rxPermissions;
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Relative image path as received; it is always loaded with Constant.IMAGE_URL in front.
     */
    private String avatar = "";
    private String nickname = "";
    /**
     * Local path of the compressed image the user picked. It stays empty until a camera or gallery
     * result arrives, and while it is empty submit skips the upload.
     */
    private String newAvatar = "";
    /**
     * Only 1 and 2 have labels, set by showSexDialog; the value is sent to the server as a string.
     */
    private int sex = 0;
    private int age = 0;
    /**
     * Sent to the server under the zhiye_id parameter, while jobName is only shown and passed on
     * in the event.
     */
    private int jobId = 0;
    private String jobName = "";
    private String province = "";
    private String city = "";
    private String area = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveEditBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        setComponentView();
        initData();
    }

    /**
     * The starting intent must carry extras, because every field is read from the bundle without a
     * null check.
     */
    private void setComponentView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        avatar = bundle.getString("avatar");
        nickname = bundle.getString("nickname");
        sex = bundle.getInt("sex");
        age = bundle.getInt("age");
        jobId = bundle.getInt("jobId");
        jobName = bundle.getString("jobName");
        province = bundle.getString("province");
        city = bundle.getString("city");
        area = bundle.getString("area");

        rxPermissions = new RxPermissions(this);

        // The sheet is built once and reused. Its three rows send clicks to this activity's
        // onClick, so they are dispatched by view id along with the page's own views.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        @SuppressLint("InflateParams") LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.user_tab_five_edit_sheet, null);
        bottomSheetDialog.setContentView(linearLayout);
        TextView sheetCamera = linearLayout.findViewById(R.id.sheetCamera);
        sheetCamera.setOnClickListener(this);
        TextView sheetGallery = linearLayout.findViewById(R.id.sheetGallery);
        sheetGallery.setOnClickListener(this);
        TextView sheetCancel = linearLayout.findViewById(R.id.sheetCancel);
        sheetCancel.setOnClickListener(this);

        binding.backImage.setOnClickListener(this);
        binding.avatarParent.setOnClickListener(this);
        binding.nicknameParent.setOnClickListener(this);
        binding.sexParent.setOnClickListener(this);
        binding.ageParent.setOnClickListener(this);
        binding.jobParent.setOnClickListener(this);
        binding.areaParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    private void initData() {
        Glide.with(this).load(Constant.IMAGE_URL + avatar).into(binding.avatar);
        binding.nickname.setText(nickname);
        // A sex value other than 1 or 2 leaves the label as the layout defines it.
        if(sex == 1) {
            binding.sex.setText(getString(R.string.user_tab_five_edit_sex_boy));
        } else if(sex == 2) {
            binding.sex.setText(getString(R.string.user_tab_five_edit_sex_girl));
        }
        if(age >= 0) {
            binding.age.setText(String.valueOf(age));
        }
        if (!jobName.equals("")) {
            binding.job.setText(jobName);
        }
        // Shown only when all three parts are non-empty. They are joined with no separator, so
        // "P", "C" and "A" display as "PCA".
        if(!province.equals("") && !city.equals("") && !area.equals("")) {
            binding.area.setText(province + city + area);
        }
    }

    private void showSexDialog() {
        // The two arrays run in parallel by position, so tapping row 1 sets sex to 2 and shows the
        // second label.
        final int[] sexArray = {1, 2};
        final String[] nameArray = {getString(R.string.user_tab_five_edit_sex_boy), getString(R.string.user_tab_five_edit_sex_girl)};
        new CircleDialog.Builder()
                .setTitle(getString(R.string.register_select_type_title))
                .setItems(nameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        sex = sexArray[position];
                        binding.sex.setText(nameArray[position]);
                        return true;
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * The three lists are nested by index. cityList.get(p) holds the cities of province p, and
     * areaList.get(p).get(c) holds the areas of city c. Picks (2, 0, 3) give provinceList[2],
     * cityList[2][0] and areaList[2][0][3]. The location JSON is read again every time the picker
     * opens.
     */
    private void showAreaPicker() {
        String areaJson = LocationUtil.getJson(this);
        HashMap<String, Object> areaMap = LocationUtil.getLocation(areaJson);
        final ArrayList provinceList = (ArrayList) areaMap.get("province");
        final ArrayList cityList = (ArrayList) areaMap.get("city");
        final ArrayList areaList = (ArrayList) areaMap.get("area");

        // A pick only updates the fields and the label. Nothing is sent until the button runs
        // submit.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = (String) provinceList.get(options1);
                city = (String) ((ArrayList) cityList.get(options1)).get(options2);
                area = (String) ((ArrayList) ((ArrayList) areaList.get(options1)).get(options2)).get(options3);

                binding.area.setText(province + city + area);
            }
        }).build();
        // All three lists go in at once, which links the wheels: the second and third columns
        // follow the current province and city.
        pickerView.setPicker(provinceList, cityList, areaList);
        pickerView.show();
    }

    /**
     * Picks the save path. A picked image needs a server url before the edit can reference it, so
     * the upload must finish first.
     */
    private void submit() {
        if (newAvatar.equals("")) {
            submitFunc("");
        } else {
            uploadAvatar();
        }
    }

    /**
     * Posts the picked file as the form field "file", with a URL-encoded file name and the token
     * header. On a code-1 reply, the url in data is handed to submitFunc, which sends it as the
     * avatar. The progress callback does nothing.
     */
    private void uploadAvatar() {
        File upFile = new File(newAvatar);

        SharedPreferences mySettings = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = mySettings.getString("token", "");

        PostRequest postRequest = EasyHttp.post("/api/common/upload")
                .params("file", upFile, URLEncoder.encode(upFile.getName()), new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                })
                .headers("token", token)
                .cacheKey(getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Closes any progress dialog still open before the failure toast, so the screen is
                // not left blocked.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabFiveEditActivity.this, getString(R.string.app_request_fail));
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
                    // Code 1 means success. Any other code shows the server's msg and stops the
                    // chain. A malformed response is printed and shows the request-failed message.
                    if (code == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String url = data.getString("url");

                        submitFunc(url);
                    } else {
                        MToast.makeTextShort(UserTabFiveEditActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MToast.makeTextShort(UserTabFiveEditActivity.this, getString(R.string.app_request_fail));
                }
            }
        });
    }

    /**
     * Shows the progress dialog, then posts every edited field to the account edit endpoint. Each
     * callback closes the dialog before showing its result. The two branches differ only in
     * whether an avatar parameter is sent and in what the success path updates.
     */
    private void submitFunc(String avatar) {
        SharedPreferences mySettings = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = mySettings.getString("token", "");

        MProgressDialog.showProgress(this, getString(R.string.app_request));

        // With no uploaded url, the avatar parameter is left out of the form entirely.
        if (avatar.equals("")) {
            PostRequest postRequest = EasyHttp.post("/api/account/edit")
                    .params("nickname", nickname)
                    .params("sex", String.valueOf(sex))
                    .params("age", String.valueOf(age))
                    .params("zhiye_id", String.valueOf(jobId))
                    .params("province", province)
                    .params("city", city)
                    .params("area", area)
                    .headers("token", token)
                    .cacheKey(getClass().getSimpleName());
            postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }
                    MToast.makeTextShort(UserTabFiveEditActivity.this, getString(R.string.app_request_fail));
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
                        if (code == 1) {
                            MToast.makeTextShort(UserTabFiveEditActivity.this, msg);

                            // The avatar argument is empty in this branch, and the third argument
                            // is empty in both branches. Subscribers on RxBus receive the saved
                            // nickname, sex, age, job and location.
                            UserInfoEvent userInfoEvent = new UserInfoEvent("", nickname, "", sex, age, jobId, jobName, province, city, area);
                            RxBus.getInstance().post(userInfoEvent);

                            V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                            v2TIMUserFullInfo.setNickname(nickname);
                            // Only the nickname goes to the IM profile here. The null callback
                            // means the result of that call is ignored.
                            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, null);
                        } else {
                            MToast.makeTextShort(UserTabFiveEditActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        // A malformed reply is only printed here, with no toast, while the
                        // progress dialog has already been closed above.
                        e.printStackTrace();
                    }
                }
            });
        } else {
            PostRequest postRequest = EasyHttp.post("/api/account/edit")
                    .params("nickname", nickname)
                    .params("avatar", avatar)
                    .params("sex", String.valueOf(sex))
                    .params("age", String.valueOf(age))
                    .params("zhiye_id", String.valueOf(jobId))
                    .params("province", province)
                    .params("city", city)
                    .params("area", area)
                    .headers("token", token)
                    .cacheKey(getClass().getSimpleName());
            postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }
                    MToast.makeTextShort(UserTabFiveEditActivity.this, getString(R.string.app_request_fail));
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
                        if (code == 1) {
                            MToast.makeTextShort(UserTabFiveEditActivity.this, msg);

                            // Skipped if the screen was closed while the save was out. The
                            // follow-ups below run either way.
                            if (!isDestroyed()) {
                                Glide.with(UserTabFiveEditActivity.this).load(Constant.IMAGE_URL + avatar).into(binding.avatar);
                            }

                            // Carries the uploaded relative url, so subscribers get the new avatar
                            // along with the other fields.
                            UserInfoEvent userInfoEvent = new UserInfoEvent(avatar, nickname, "", sex, age, jobId, jobName, province, city, area);
                            RxBus.getInstance().post(userInfoEvent);

                            V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                            v2TIMUserFullInfo.setNickname(nickname);
                            // The IM profile gets a full address, built by prefixing
                            // Constant.IMAGE_URL to the returned url.
                            v2TIMUserFullInfo.setFaceUrl(Constant.IMAGE_URL + avatar);
                            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, null);
                        } else {
                            MToast.makeTextShort(UserTabFiveEditActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.avatarParent) {
            // The sheet opens at once only if both storage and camera are already granted.
            // Otherwise a dialog explains the need, and its confirm button asks for both.
            // RxPermissions emits true only when every requested permission is granted, so denying
            // either one leads to the toast.
            if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                bottomSheetDialog.show();
            } else {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了您能够上传图片，该功能需要您同意存储权限和相机权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                rxPermissions
                                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                bottomSheetDialog.show();
                                            } else {
                                                MToast.makeTextShort(UserTabFiveEditActivity.this, "您已拒绝存储权限和相机权限，可前往设置中打开");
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
        } else if (id == R.id.nicknameParent) {
            Intent intent = new Intent(UserTabFiveEditActivity.this, UserTabFiveEditNicknameActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("nickname", nickname);
            intent.putExtras(bundle);
            // Request 501 pairs with result code 5010 in onActivityResult. Any other result leaves
            // the nickname unchanged.
            startActivityForResult(intent, 501);
        } else if (id == R.id.sexParent) {
            showSexDialog();
        } else if (id == R.id.ageParent) {
            Intent intent = new Intent(UserTabFiveEditActivity.this, UserTabFiveEditAgeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("age", age);
            intent.putExtras(bundle);
            // Request 502 pairs with result code 5020, which UserTabFiveEditAgeActivity sets when
            // it returns a valid age.
            startActivityForResult(intent, 502);
        } else if (id == R.id.jobParent) {
            Intent intent = new Intent(UserTabFiveEditActivity.this, UserTabFiveEditJobActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("jobId", jobId);
            bundle.putString("jobName", jobName);
            intent.putExtras(bundle);
            // Request 503 pairs with result code 5030, which UserTabFiveEditJobActivity sets when
            // a job row is tapped.
            startActivityForResult(intent, 503);
        } else if (id == R.id.areaParent) {
            showAreaPicker();
        } else if (id == R.id.button) {
            submit();
        } else if (id == R.id.sheetCamera) {
            // Opens the camera for one compressed image, with its result coming back under request
            // code 5001.
            PictureSelector.create(UserTabFiveEditActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .theme(R.style.picture_default_style)
                    .forResult(5001);
            // The sheet closes right after the picker launches, so it is not still open when the
            // user returns.
            bottomSheetDialog.dismiss();
        } else if (id == R.id.sheetGallery) {
            // Gallery pick uses multiple mode but with both minimum and maximum set to one, so at
            // most one image comes back, under 5002.
            PictureSelector.create(UserTabFiveEditActivity.this)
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Sub-screen results are applied only when both the request code and the custom result
        // code match. Leaving a sub-screen with back returns no such code, so the field keeps its
        // value.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 501 && resultCode == 5010) {//修改昵称返回
            Bundle bundle = data.getExtras();
            nickname = bundle.getString("nickname");
            binding.nickname.setText(nickname);
        } else if (requestCode == 502 && resultCode == 5020) {//修改年龄返回
            Bundle bundle = data.getExtras();
            age = bundle.getInt("age");
            binding.age.setText(String.valueOf(age));
        } else if (requestCode == 503 && resultCode == 5030) {//修改职业返回
            Bundle bundle = data.getExtras();
            jobId = bundle.getInt("jobId");
            jobName = bundle.getString("jobName");
            binding.job.setText(jobName);
        } else if (requestCode == 5001) {//拍照返回
            // No result-code check is made for the picker, so the null and size guard decides.
            // Only the first selected item is used.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if(selectList != null && selectList.size() >= 1) {
                // Compression is on for both pickers, so the compressed path is taken. This path
                // is the file uploadAvatar later sends.
                newAvatar = selectList.get(0).getCompressPath();
                Glide.with(this).load(new File(newAvatar)).into(binding.avatar);
            }
        } else if (requestCode == 5002) {//从相册返回
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if(selectList != null && selectList.size() >= 1) {
                newAvatar = selectList.get(0).getCompressPath();
                Glide.with(this).load(new File(newAvatar)).into(binding.avatar);
            }
        }
    }
}
