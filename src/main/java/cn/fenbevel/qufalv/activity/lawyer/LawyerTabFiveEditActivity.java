/*
 * Edits the lawyer's nickname and avatar. The current avatar path and nickname arrive as launch
 * extras and are displayed, and the server path is prefixed with Constant.IMAGE_URL. Tapping the
 * avatar checks storage and camera permissions, then opens a bottom sheet that launches
 * PictureSelector for the camera or the gallery. The compressed image path returned to
 * onActivityResult is stored in newAvatar and previewed. Tapping the nickname opens a separate
 * screen for result. Submit uploads newAvatar first if one was picked, then posts the account
 * edit. On success it broadcasts a LawyerInfoEvent over RxBus and updates the IM profile.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveEditBinding;
import cn.fenbevel.qufalv.engine.GlideEngine;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.LawyerInfoEvent;
import cn.fenbevel.qufalv.util.Constant;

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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabFiveEditActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLawyerTabFiveEditBinding binding;

    /**
     * RxPermissions is created with this activity in setComponentView, before any permission check
     * in onClick uses it.
     */
    private RxPermissions rxPermissions;
    /**
     * The sheet is built once with its three option views and reused for every avatar tap. Its
     * options report to this activity's onClick.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * This is a server-relative path. It is shown by prefixing Constant.IMAGE_URL.
     */
    private String avatar = "";
    /**
     * This starts as the launch extra. It is replaced by the value returned from the nickname
     * screen and sent as-is on submit.
     */
    private String nickname = "";
    /**
     * Empty means no new picture has been picked. Otherwise it holds a local compressed file path,
     * and it decides which branch submit takes.
     */
    private String newAvatar = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFiveEditBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setComponentView();
        initData();
    }


    private void setComponentView() {
        Bundle bundle = getIntent().getExtras();
        avatar = bundle.getString("avatar");
        nickname = bundle.getString("nickname");

        rxPermissions = new RxPermissions(LawyerTabFiveEditActivity.this);
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        // The sheet layout is inflated with no parent, because the dialog supplies its own
        // container through setContentView.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(LawyerTabFiveEditActivity.this).inflate(R.layout.lawyer_tab_five_edit_sheet, null);
        bottomSheetDialog.setContentView(linearLayout);
        TextView sheetCamera = linearLayout.findViewById(R.id.sheetCamera);
        TextView sheetGallery = linearLayout.findViewById(R.id.sheetGallery);
        TextView sheetCancel = linearLayout.findViewById(R.id.sheetCancel);
        sheetCamera.setOnClickListener(this);
        sheetGallery.setOnClickListener(this);
        sheetCancel.setOnClickListener(this);

        binding.backImage.setOnClickListener(this);
        binding.avatarParent.setOnClickListener(this);
        binding.nicknameParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }


    private void initData() {
        Glide.with(LawyerTabFiveEditActivity.this)
                .load(Constant.IMAGE_URL + avatar)
                .into(binding.avatar);

        binding.nickname.setText(nickname);
    }


    private void submit() {
        // Example: with no picture picked, newAvatar is "" and only the nickname is posted. After
        // a pick, the file is uploaded and the returned url is posted with the nickname.
        if (newAvatar.equals("")) {
            submitFunc("");
        } else {
            uploadAvatar();
        }
    }


    private void uploadAvatar() {
        File file = new File(newAvatar);

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/common/upload")
                .params("file", file, URLEncoder.encode(file.getName()), new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                })
                .headers("token", token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // No progress dialog is shown during the upload itself. The dialog appears
                        // only once submitFunc runs.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveEditActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                JSONObject json = jsonObject.getJSONObject("data");
                                // The url is a server path. submitFunc sends it unchanged and
                                // prefixes Constant.IMAGE_URL only for display and for the IM face
                                // URL.
                                String url = json.getString("url");

                                // The account edit runs only after an upload with code 1. Any
                                // upload failure also leaves the nickname unsaved.
                                submitFunc(url);
                            } else {
                                MToast.makeTextShort(LawyerTabFiveEditActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void submitFunc(String url) {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // Shown once here and dismissed in the callbacks of whichever branch runs.
        MProgressDialog.showProgress(LawyerTabFiveEditActivity.this, getString(R.string.app_request));

        // The two branches differ only in whether "avatar" is sent and in what the success path
        // refreshes.
        if (url.equals("")) {
            EasyHttp.post("/api/account/edit")
                    .params("nickname", nickname)
                    .headers("token", token)
                    .cacheKey(getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            MToast.makeTextShort(LawyerTabFiveEditActivity.this, getString(R.string.app_request_fail));
                        }

                        @Override
                        public void onSuccess(String s) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }

                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 1) {
                                    MToast.makeTextShort(LawyerTabFiveEditActivity.this, msg);

                                    // This branch builds the event with an empty first argument,
                                    // while the avatar branch passes the uploaded url in that
                                    // position. Subscribers on RxBus receive it.
                                    LawyerInfoEvent lawyerInfoEvent = new LawyerInfoEvent("", nickname, "", "", 0, 0);
                                    RxBus.getInstance().post(lawyerInfoEvent);

                                    V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                                    info.setNickname(nickname);
                                    // Only the IM nickname is changed here. The null callback
                                    // means the outcome of setSelfInfo is not checked.
                                    V2TIMManager.getInstance().setSelfInfo(info, null);
                                } else {
                                    MToast.makeTextShort(LawyerTabFiveEditActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            EasyHttp.post("/api/account/edit")
                    .params("nickname", nickname)
                    .params("avatar", url)
                    .headers("token", token)
                    .cacheKey(getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            MToast.makeTextShort(LawyerTabFiveEditActivity.this, getString(R.string.app_request_fail));
                        }

                        @Override
                        public void onSuccess(String s) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }

                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 1) {
                                    MToast.makeTextShort(LawyerTabFiveEditActivity.this, msg);

                                    // After saving, the view shows the server copy rather than the
                                    // local file, unless the screen was closed while the save was
                                    // out. The follow-ups below run either way.
                                    if (!isDestroyed()) {
                                        Glide.with(LawyerTabFiveEditActivity.this)
                                                .load(Constant.IMAGE_URL + url)
                                                .into(binding.avatar);
                                    }

                                    LawyerInfoEvent lawyerInfoEvent = new LawyerInfoEvent(url, nickname, "", "", 0, 0);
                                    RxBus.getInstance().post(lawyerInfoEvent);

                                    V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                                    info.setNickname(nickname);
                                    // The IM profile needs a full address, so the server path is
                                    // prefixed with Constant.IMAGE_URL.
                                    info.setFaceUrl(Constant.IMAGE_URL + url);
                                    V2TIMManager.getInstance().setSelfInfo(info, null);
                                } else {
                                    MToast.makeTextShort(LawyerTabFiveEditActivity.this, msg);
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
        int viewId = v.getId();

        if (viewId == R.id.backImage) {
            finish();
        } else if (viewId == R.id.avatarParent) {
            // The sheet opens directly only when both permissions are already granted. Otherwise
            // an explanation dialog asks before requesting them.
            if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                bottomSheetDialog.show();
            } else {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了您能够上传图片，该功能需要您同意存储权限和相机权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                bottomSheetDialog.show();
                                            } else {
                                                MToast.makeTextShort(LawyerTabFiveEditActivity.this, "您已拒绝存储权限和相机权限，可前往设置中打开");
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
        } else if (viewId == R.id.nicknameParent) {
            Intent intent = new Intent(LawyerTabFiveEditActivity.this, LawyerTabFiveEditNicknameActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("nickname", nickname);
            intent.putExtras(bundle);
            // Request code 501 is matched in onActivityResult together with result code 5010.
            startActivityForResult(intent, 501);
        } else if (viewId == R.id.button) {
            submit();
        } else if (viewId == R.id.sheetCamera) {
            // The camera result comes back under request code 5001 and the gallery result under
            // 5002. The sheet is dismissed right after each launch.
            PictureSelector.create(LawyerTabFiveEditActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .theme(R.style.picture_default_style)
                    .forResult(5001);
            bottomSheetDialog.dismiss();
        } else if (viewId == R.id.sheetGallery) {
            PictureSelector.create(LawyerTabFiveEditActivity.this)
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
        } else if (viewId == R.id.sheetCancel) {
            bottomSheetDialog.dismiss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must match, so leaving the nickname screen by its back button changes
        // nothing. The new nickname is only kept locally until submit posts it.
        if (requestCode == 501 && resultCode == 5010) {
            Bundle bundle = data.getExtras();
            nickname = bundle.getString("nickname");
            binding.nickname.setText(nickname);
        } else if (requestCode == 5001) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // A null or empty selection keeps any earlier newAvatar. Otherwise the first item's
            // compressed path is previewed from the local file, and nothing is uploaded until
            // submit.
            if (selectList != null && selectList.size() >= 1) {
                newAvatar = selectList.get(0).getCompressPath();
                Glide.with(LawyerTabFiveEditActivity.this)
                        .load(new File(newAvatar))
                        .into(binding.avatar);
            }
        } else if (requestCode == 5002) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() >= 1) {
                newAvatar = selectList.get(0).getCompressPath();
                Glide.with(LawyerTabFiveEditActivity.this)
                        .load(new File(newAvatar))
                        .into(binding.avatar);
            }
        }
    }

}
