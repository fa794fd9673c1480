/*
 * Collects a feedback message plus photos taken with the camera or picked from the gallery,
 * uploads each photo to Aliyun OSS on its own background thread, then posts the text and the
 * uploaded addresses to the feedback endpoint. The adapter shows imageArrayList as a three-column
 * grid and reports add and delete taps back here. A bottom sheet offers camera, gallery or cancel,
 * and it only opens once storage and camera permissions are held. Submission runs submitForm, then
 * uploadImage, then one thread per image. The main-thread handler collects each returned address
 * and calls submit once the address count matches the number of selected images.
 */
package cn.fenbevel.qufalv.activity.common;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.common.FeedbackImageAdapter;
import cn.fenbevel.qufalv.bean.common.FeedbackImageBean;
import cn.fenbevel.qufalv.databinding.ActivityFeedbackBinding;
import cn.fenbevel.qufalv.engine.GlideEngine;
import cn.fenbevel.qufalv.util.AliyunOssUtil;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DateUtil;
import cn.fenbevel.qufalv.util.DisplayUtil;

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
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener,
        FeedbackImageAdapter.FeedbackImageAddClickListener,
        FeedbackImageAdapter.FeedbackImageClearClickListener
{
    private ActivityFeedbackBinding binding;

    private FeedbackImageAdapter imageAdapter;
    /**
     * Local paths of the selected images. The adapter holds this same list, so changes made here
     * show up after notifyDataSetChanged.
     */
    private ArrayList<FeedbackImageBean> imageArrayList;
    /**
     * Addresses returned by the uploads, in the order their messages reach the handler rather than
     * the order the images were selected.
     */
    private ArrayList<String> imageArrayList2;

    private BottomSheetDialog bottomSheetDialog;

    /**
     * How many more images may still be picked. It starts at 9, drops by one per camera shot and
     * by the batch size per gallery pick, and rises by one per deletion; for example, after
     * picking 3 images it is 6.
     */
    private int imageLimit = 9;
    private RxPermissions rxPermissions;
    /**
     * Bound to the main looper so upload threads hand their results to the UI thread, which alone
     * touches the lists.
     */
    private Handler handler;

    /**
     * Holds the text captured in submitForm, because submit may run later from the handler after
     * all uploads finish.
     */
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_background)
                .fitsSystemWindows( true )
                .init();

        setComponentView();
        initSheetDialog();
    }

    private void setComponentView() {
        // Width of each grid cell: the window width minus 80dp, split across three columns. If the
        // window is 1080px and 80dp comes out as 240px, each cell is 280px.
        int width = (DisplayUtil.getWindowsWidth(this) - DisplayUtil.dip2px(this, 80f)) / 3;

        rxPermissions = new RxPermissions(this);
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                // Message 11 carries one upload address. When the collected count equals the
                // number of selected images, every upload has reported; with 3 images, the third
                // message triggers submit.
                if (msg.what == 11) {
                    String url = (String)msg.obj;
                    imageArrayList2.add(url);

                    if (imageArrayList2.size() == imageArrayList.size()) {
                        submit();
                    }
                }
                super.handleMessage(msg);
            }
        };

        binding.backImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        imageArrayList = new ArrayList<>();
        imageAdapter = new FeedbackImageAdapter(this, width, imageArrayList, this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.imageRecyclerView.setLayoutManager(layoutManager);

        int dp2px10 = DisplayUtil.dip2px(this, 10f);
        // Adds 10dp of spacing between grid cells.
        binding.imageRecyclerView.addItemDecoration(new FeedbackImageAdapter.SpacesItemDecoration(dp2px10));
        binding.imageRecyclerView.setAdapter(imageAdapter);

        imageArrayList2 = new ArrayList<>();
    }

    // 初始化底部弹出层数据
    private void initSheetDialog() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        // The sheet layout is inflated with no parent because the dialog takes it as its content
        // view.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.user_tab_five_edit_sheet, null);
        bottomSheetDialog.setContentView(linearLayout);

        TextView sheetCamera = linearLayout.findViewById(R.id.sheetCamera);
        sheetCamera.setOnClickListener(this);

        TextView sheetGallery = linearLayout.findViewById(R.id.sheetGallery);
        sheetGallery.setOnClickListener(this);

        TextView sheetCancel = linearLayout.findViewById(R.id.sheetCancel);
        sheetCancel.setOnClickListener(this);
    }

    // 表单提交
    private void submitForm() {
        // The text is stored in the field so that submit, which may run asynchronously, posts the
        // same text.
        content = binding.content.getText().toString();
        // Only an exactly empty string is rejected; the text is not trimmed, so whitespace is sent
        // as written.
        if ( content.equals("") ) {
            MToast.makeTextShort(this, "请输入内容");
            return;
        }
        // The progress dialog stays up through every upload and is dismissed only in submit's
        // callbacks.
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        uploadImage();
    }

    // 上传图片
    private void uploadImage() {
        // 清除上次未成功提交时留下的地址
        imageArrayList2.clear();
        // With no images selected, the post goes out at once with an empty images value.
        if ( imageArrayList.size() > 0 ) {
            // Starts all uploads at once, one thread each, so they can finish in any order.
            for (int i=0; i< imageArrayList.size(); i++) {
                uploadImageFunc(imageArrayList.get(i).getImage());
            }
        } else {
            submit();
        }
    }
    private void uploadImageFunc(String path) {
        // The extension is the text after the last dot; for example, a/b/photo.jpg gives jpg.
        String[] suffix = path.split("\\.");
        String ext = suffix[suffix.length-1];
        // The key places the file in a folder named by DateUtil.getNowDate and names it with a
        // 32-character hex UUID plus the original extension, so repeated uploads get distinct
        // keys.
        String  objectKey = "uploads/"+DateUtil.getNowDate()+"/"+ UUID.randomUUID().toString().replaceAll("-", "")+"."+ext;

        // easyUpload returns its result map directly, so it runs on a worker thread instead of the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AliyunOssUtil aliyunOssUtil = new AliyunOssUtil();
                Map<String, Object> resultMap = aliyunOssUtil.easyUpload(FeedbackActivity.this, Constant.OSS_BUCKET_NAME, objectKey, path);

                Message msg = new Message();
                msg.what = 11;
                msg.obj = (String) resultMap.get("data");
                // The address goes to the main-thread handler rather than being added to the list
                // from this thread.
                handler.sendMessage(msg);
            }
        }).start();
    }
    private void submit() {
        // Joins the addresses with commas: [a, b] becomes "a,b", and an empty list gives "".
        String images = "";
        if ( imageArrayList2.size() > 0 ) {
            for (int i=0; i< imageArrayList2.size(); i++) {
                if (i==0) images += imageArrayList2.get(i);
                else images += "," + imageArrayList2.get(i);
            }
        }

        // The token comes from the app's private preferences; when none is stored, an empty token
        // header is sent.
        SharedPreferences userdata = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = userdata.getString("token", "");
        EasyHttp.post("/api/account/addFeedback")
                .params("content", content)
                .params("images", images)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The text and selected images are kept on error, so pressing submit again
                        // repeats every upload from scratch.
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        MToast.makeTextShort(FeedbackActivity.this, getString(R.string.app_request_fail));
                    }
                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();

                        try {
                            JSONObject obj = new JSONObject(s);
                            int code = obj.getInt("code");
                            String msg = obj.getString("msg");

                            // Code 1 means success. The form is then reset fully: the text, both
                            // lists, and the limit back to 9.
                            if (code == 1) {
                                MToast.makeTextShort(FeedbackActivity.this, msg);

                                content = "";
                                binding.content.setText("");
                                imageArrayList.clear();
                                imageArrayList2.clear();
                                imageLimit = 9;
                                imageAdapter.notifyDataSetChanged();
                            } else {
                                MToast.makeTextShort(FeedbackActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            MToast.makeTextShort(FeedbackActivity.this, getString(R.string.app_request_fail));
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage) {
            this.finish();
        } else if (id == R.id.button) {
            submitForm();
        } else if (id == R.id.sheetCamera) {
            // The camera returns a single compressed image under request code 1005.
            PictureSelector.create(FeedbackActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
                    .isCompress(true)
                    .theme(R.style.picture_default_style)
                    .forResult(1005);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.sheetGallery) {
            PictureSelector.create(FeedbackActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
                    .minSelectNum(1) // 设置 PictureConfig.MULTIPLE 模式下最小选择数量
                    .maxSelectNum(imageLimit)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCompress(true)
                    .theme(R.style.picture_default_style)
                    .forResult(1006);
            bottomSheetDialog.dismiss();
        } else if (id == R.id.sheetCancel) {
            bottomSheetDialog.dismiss();
        }
    }

    // 编辑照片回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first result is used for a camera shot. Its compressed path is taken because
        // compression was requested in onClick.
        if ( requestCode == 1005 ) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if ( list != null && list.size() >= 1) {
                String realPath = list.get(0).getCompressPath();
                imageArrayList.add(new FeedbackImageBean(realPath));
                imageLimit -= 1;
                imageAdapter.notifyDataSetChanged();
            }
        } else if ( requestCode == 1006 ) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if ( list != null && list.size() >= 1) {
                for (int i=0; i<list.size();i++) {
                    String realPath = list.get(i).getCompressPath();
                    imageArrayList.add(new FeedbackImageBean(realPath));
                }
                // The limit drops by the batch size; for example, with 6 left and 4 picked, 2
                // remain.
                imageLimit -= list.size();
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void feedbackImageAddClick(int position) {
        // Only a tap on the slot just past the last image, at index equal to the list size, opens
        // the picker.
        if (position == imageArrayList.size()) {
            // Both permissions must already be held to open the sheet directly. Otherwise an
            // explanation dialog is shown first and the request is made from its confirm button.
            if ( rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA) ) {
                bottomSheetDialog.show();
            } else {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了您能够上传图片，该功能需要您同意存储权限和相机权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                // RxPermissions emits a single true only when every requested
                                // permission is granted, so the sheet opens only with both.
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                                    if (granted) {
                                        bottomSheetDialog.show();
                                    } else {
                                        MToast.makeTextShort(FeedbackActivity.this, "您已拒绝存储权限和相机权限，可前往设置中打开");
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
    public void feedbackImageClearClick(int position) {
        // 删除
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();

        // Each deletion gives one picking slot back.
        imageLimit += 1;
    }
}
