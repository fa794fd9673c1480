/*
 * Lets a user edit an existing complaint post. It loads the category list, then the post's saved
 * fields and media, and lets the user change the category and pick either images (nine at most in
 * all) or a video before resubmitting. The category request must finish before the detail request
 * starts, because saved category ids are turned into names using the fetched arrays. On submit,
 * local files are uploaded on background threads and their storage URLs come back through a
 * main-thread Handler. imageArray or videoArray collects every final URL, and submit() runs once
 * that list is as long as imageArrayList; selectType keeps images and video apart through picking,
 * deleting and submitting.
 */
package cn.fenbevel.qufalv.activity.user;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserPublishImageAdapter;
import cn.fenbevel.qufalv.bean.user.UserPublishImageBean;
import cn.fenbevel.qufalv.databinding.ActivityUserPublishEditBinding;
import cn.fenbevel.qufalv.engine.GlideEngine;
import cn.fenbevel.qufalv.util.AliyunOssUtil;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DateUtil;
import cn.fenbevel.qufalv.util.DisplayUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives delete taps from the image grid adapter through
 * UserPublishImageClearClickListener, handled in userPublishImageClearClick().
 */
public class UserPublishEditActivity extends AppCompatActivity implements View.OnClickListener , UserPublishImageAdapter.UserPublishImageClearClickListener{

    private ActivityUserPublishEditBinding binding;

    /**
     * Grid items shown to the user, mixing media already stored on the server with newly picked
     * local files; its size is the count that imageArray or videoArray must reach before submit()
     * is called.
     */
    private ArrayList<UserPublishImageBean>  imageArrayList;
    private UserPublishImageAdapter imageAdapter;

    //权限
    private RxPermissions rxPermissions;

    private Handler handler;

    /**
     * Picks still allowed, passed to the picker as its maximum. Items loaded from the server or
     * picked lower it, and deletions raise it; for example, 3 saved images leave 9 - 3 = 6 for the
     * picker.
     */
    private int imageLimit = 9;
    private int videoLimit = 1;
    /**
     * 0 means nothing has been chosen yet; the grid only ever holds one kind at a time, and this
     * value decides how upload(), submit() and the Handler treat its items.
     */
    private int selectType = 0; //1：照片，2：视频

    /**
     * Final storage URLs to send. Already-stored items add theirs directly in upload(), and the
     * Handler adds each finished upload's URL; both lists are cleared at the start of every
     * upload().
     */
    private ArrayList<String> imageArray;
    private ArrayList<String> videoArray;

    /**
     * Comma-separated category ids, as received in the post detail and as returned by the category
     * screen, for example "3,7"; sent unchanged as complaint_cate_id.
     */
    private String cateId = "";
    private String title = "";
    private String content = "";
    private String place = "";
    /**
     * Total seconds of newly picked videos, sent as videotime; a video already on the server adds
     * 0 because only local files are measured.
     */
    private int videotime = 0;

    /**
     * Read from the launching intent and sent back as the id parameter on submit, and used to
     * request the post's saved detail.
     */
    private int complaintId = 0; //投诉id

    private CustomDialog successDialog;  //提交成功弹框

    /**
     * Parallel arrays filled by initCate(): the name and the id at the same index describe the
     * same category.
     */
    private String [] cateNameArray; //服务分类标题数组
    private int [] cateIdArray;  //服务分类id数组

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUserPublishEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //设置沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_theme)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.color_background)
                .fitsSystemWindows(true)
                .init();

        // Must run first: it creates imageArrayList, the adapter and the Handler that the network
        // callbacks below write into.
        setComponentView();

        // Starts the load chain: initCate() calls initData() on success, so the saved post is only
        // shown once category names are known.
        initCate();
    }

    private void setComponentView() {
        // The intent is expected to carry extras; an absent complaint_id key reads as 0 through
        // Bundle.getInt.
        Bundle extras = getIntent().getExtras();
        complaintId = extras.getInt("complaint_id");

        //开启权限申请
        rxPermissions = new RxPermissions(UserPublishEditActivity.this);

        // Built in onCreate on the main thread, so handleMessage runs on the UI thread, where the
        // URL lists, the grid and submit() are used, while uploads run elsewhere.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Message 1 carries one uploaded file's storage URL in obj, posted by uploadFunc's
                // worker thread.
                switch (msg.what) {
                    case 1:
                        String imagePath = (String) msg.obj;
                        if (selectType == 1) {
                            imageArray.add(imagePath);

                            // Submits only when uploaded and already-stored URLs together cover
                            // every grid item. For example, with 3 images where 1 was stored and 2
                            // are uploading, the first message makes the size 2 and waits, and the
                            // second makes it 3 and submits.
                            if (imageArray.size() == imageArrayList.size()) {
                                submit();
                            }
                        } else if (selectType == 2) {
                            videoArray.add(imagePath);

                            if (videoArray.size() == imageArrayList.size()) {
                                submit();
                            }
                        }
                        break;
                }
            }
        };

        //返回
        binding.backImage.setOnClickListener(this);

        //选择分类
        binding.cateParent.setOnClickListener(this);

        //选择照片
        binding.imageCheck.setOnClickListener(this);

        //选择视频
        binding.videoCheck.setOnClickListener(this);

        //选择地址
        binding.addrParent.setOnClickListener(this);

        //提交
        binding.button.setOnClickListener(this);

        // The adapter keeps this same list, so each change to it is followed by
        // notifyDataSetChanged() elsewhere in this class.
        imageArrayList = new ArrayList<>();

        imageAdapter = new UserPublishImageAdapter(this, this, imageArrayList, this);
        // Three-column vertical grid, with 10dp spacing converted to pixels for the item
        // decoration.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.imageRecyclerView.setLayoutManager(layoutManager);
        binding.imageRecyclerView.addItemDecoration(new UserPublishImageAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10)));
        binding.imageRecyclerView.setAdapter(imageAdapter);

        imageArray = new ArrayList<>();
        videoArray = new ArrayList<>();
    }

    private void initCate() {
        // Fetches the category list. Code 1 means success; any other code shows the server message
        // and stops, so the saved post is not loaded.
        EasyHttp.post("/api/complaint/complaintCate")
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The isShowing check lets these callbacks run whether or not a progress
                        // dialog was opened before the request.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(UserPublishEditActivity.this, getString(R.string.app_request_fail));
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

                            if (code == 1 /* 成功 */) {
                                JSONArray data = jsonObject.getJSONArray("data");
                                int dataNum = data.length();

                                if (dataNum > 0) {
                                    // Both arrays are sized to the returned count and filled in
                                    // server order, keeping index i paired across them.
                                    cateIdArray = new int[dataNum];
                                    cateNameArray = new String[dataNum];

                                    for (int i = 0; i < dataNum; i++) {
                                        JSONObject dataItem = data.getJSONObject(i);
                                        int id = dataItem.getInt("id");
                                        String name = dataItem.getString("name");

                                        cateIdArray[i] = id;
                                        cateNameArray[i] = name;
                                    }
                                }

                                // Only now is the post detail requested, because its saved
                                // category ids are looked up in the arrays just filled.
                                initData();
                            } else {
                                MToast.makeTextShort(UserPublishEditActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initData() {
        // Loads the saved post by complaintId and fills the form fields, the category label and
        // the grid from it.
        EasyHttp.post("/api/complaint/complaintDetail")
                .params("complaint_id", String.valueOf(complaintId))
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(UserPublishEditActivity.this, getString(R.string.app_request_fail));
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

                            if (code == 1 /* 成功 */) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                cateId = data.getString("complaint_cate_id");
                                title = data.getString("title");
                                content = data.getString("content");
                                String images = data.getString("images");
                                String videofile = data.getString("videofile");
                                place = data.getString("place");

                                // Each saved id is parsed and matched against the fetched ids, and
                                // the matching names are joined with commas in the order of the
                                // saved ids. For example, "3,7" with 3 named A and 7 named B shows
                                // "A,B"; saved ids not in the list add nothing.
                                String [] cateIdDataArray = cateId.split(",");

                                String cateName = "";
                                int cateCount = 0;
                                for (int i = 0; i < cateIdDataArray.length; i++) {
                                    for (int ii = 0; ii < cateIdArray.length; ii++) {
                                        if (Integer.parseInt(cateIdDataArray[i]) == cateIdArray[ii]) {
                                            // cateCount, rather than the loop index, decides the
                                            // separator, so skipped ids don't leave a leading
                                            // comma.
                                            if (cateCount == 0) {
                                                cateName += cateNameArray[ii];
                                            } else {
                                                cateName += "," + cateNameArray[ii];
                                            }

                                            cateCount ++;
                                        }
                                    }
                                }

                                binding.cate.setText(cateName);
                                binding.title.setText(title);
                                binding.content.setText(content);
                                binding.addr.setText(place);

                                //图片列表
                                if (!images.equals("")) {
                                    // Saved image URLs arrive as one comma-separated string; each
                                    // becomes its own grid item.
                                    String [] imageDataArray = images.split(",");

                                    for (int i = 0; i < imageDataArray.length; i++) {
                                        // Items built from server URLs pass 2 as the second
                                        // argument, where freshly picked files pass 1; upload()
                                        // only sends to storage items whose getType2() is 1.
                                        UserPublishImageBean userPublishImageBean = new UserPublishImageBean(1, 2, imageDataArray[i], "");
                                        imageArrayList.add(userPublishImageBean);
                                    }

                                    // Saved images fix the mode to images: the video picker is
                                    // hidden and the remaining image allowance shrinks by the
                                    // saved count.
                                    binding.videoCheck.setVisibility(View.GONE);
                                    imageLimit -= imageDataArray.length;
                                    selectType = 1;
                                }

                                //视频
                                if (!videofile.equals("")) {
                                    // Appends a storage-side video snapshot query to the URL, so
                                    // the grid item's image is a frame of the video, while the
                                    // plain URL is kept separately as the video.
                                    String videoShot = videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";

                                    // Holds the snapshot as the image and the real video URL in
                                    // the video slot, which upload() reads back through
                                    // getVideo().
                                    UserPublishImageBean userPublishImageBean = new UserPublishImageBean(2, 2, videoShot, videofile);
                                    imageArrayList.add(userPublishImageBean);

                                    binding.imageCheck.setVisibility(View.GONE);
                                    // A saved video uses up the single video allowance and hides
                                    // the image picker, mirroring the image branch above.
                                    videoLimit -= 1;
                                    selectType = 2;
                                }

                                imageAdapter.notifyDataSetChanged();

                            } else {
                                MToast.makeTextShort(UserPublishEditActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //上传资源到第三方存储平台
    private void upload() {
        // Checks category, title and content in that order and stops at the first missing one with
        // a toast. Only a complete form opens the progress dialog, which submit()'s callbacks
        // close.
        if (cateId.equals("")) {
            MToast.makeTextShort(this, "请选择帖子分类");
        } else {
            title = binding.title.getText().toString().trim();
            if (title.isEmpty()) {
                MToast.makeTextShort(this, "请输入文章标题");
            } else {
                content = binding.content.getText().toString().trim();
                if (content.isEmpty()) {
                    MToast.makeTextShort(this, "请输入文章内容");
                } else {
                    //上传
                    MProgressDialog.showProgress(this, getString(R.string.app_request));

                    //清空上一次提交留下的结果
                    imageArray.clear();
                    // Both URL lists and videotime are reset so that another tap after a failed
                    // request counts from zero instead of adding to earlier results.
                    videoArray.clear();
                    videotime = 0;

                    // With an empty grid the form is submitted at once. Otherwise each item is
                    // either uploaded or has its stored URL reused, and whichever path fills the
                    // list last triggers submit().
                    if (imageArrayList.size() > 0) {
                        if (selectType == 1) {
                            //上传的是图片，按次序判断是本地的还是云平台的
                            for (int i = 0; i < imageArrayList.size(); i++) {
                                int isSaveCommon = imageArrayList.get(i).getType2();
                                String imagePath = imageArrayList.get(i).getImage();

                                // Local files go to uploadFunc and return later through the
                                // Handler; stored URLs are added right away in grid order.
                                if (isSaveCommon == 1) {
                                    //上传
                                    uploadFunc(imagePath);
                                } else {
                                    //已在云平台的图片
                                    imageArray.add(imagePath);

                                    // Covers the case where every item is already stored, so no
                                    // Handler message will come to trigger submit().
                                    if (imageArray.size() == imageArrayList.size()) {
                                        submit();
                                    }
                                }
                            }
                        } else if (selectType == 2) {
                            //上传的是视频，只需判断是本地的还是云平台的
                            for (int i = 0; i < imageArrayList.size(); i++) {
                                int isSaveCommon = imageArrayList.get(i).getType2();
                                String videoPath = imageArrayList.get(i).getVideo();

                                int duration = 0;
                                // Only local videos are measured; MediaMetadataRetriever reads the
                                // duration as a millisecond string from the local file path.
                                if (isSaveCommon == 1) {
                                    //计算上传视频的时长
                                    MediaMetadataRetriever retr = new MediaMetadataRetriever();//实例化MediaMetadataRetriever对象
                                    retr.setDataSource(imageArrayList.get(i).getVideo());
                                    //该对象提供了一个统一的接口，用于从输入媒体文件中检索帧和元数据

                                    //获取视频时长
                                    String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                    //取得视频的长度(单位为毫秒）
                                    try {
                                        retr.release();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Integer division already truncates, so 125400 ms becomes 125
                                    // seconds before Math.floor runs.
                                    int diffTime = Integer.valueOf(time);

                                    duration = (int) Math.floor(diffTime / 1000);
                                }

                                videotime += duration;

                                // Same split as for images: local video paths are uploaded, and
                                // stored video URLs are reused as they are.
                                if (isSaveCommon == 1) {
                                    //上传
                                    uploadFunc(videoPath);
                                } else {
                                    //已在云平台的视频
                                    videoArray.add(videoPath);

                                    if (videoArray.size() == imageArrayList.size()) {
                                        submit();
                                    }
                                }
                            }
                        }
                    } else {
                        //没有资源需要上传
                        submit();
                    }
                }
            }
        }
    }

    //上传逻辑
    private void uploadFunc(String localImagePath) {
        // The text after the last dot becomes the storage file extension; for example,
        // ".../IMG_01.jpg" gives "jpg".
        String [] localImagePathArray = localImagePath.split("\\.");

        int localImagePathArrayLen = localImagePathArray.length;
        String fileType = localImagePathArray[localImagePathArrayLen - 1];

        // Storage key built from the current date from DateUtil and a dash-free 32-character
        // random UUID, so repeated uploads of the same file get distinct names.
        String ossFilePath = "uploads/" + DateUtil.getNowDate() + "/" + UUID.randomUUID().toString().replaceAll("-","") + "." + fileType;

        //开启子线程上传
        Thread newThread = new Thread(() -> {
            AliyunOssUtil aliyunOssUtil = new AliyunOssUtil();
            Map uploadResultOssUtil = aliyunOssUtil.easyUpload(UserPublishEditActivity.this, Constant.OSS_BUCKET_NAME, ossFilePath, localImagePath);

            // The uploaded file's URL is read from the "data" entry of the map returned by
            // easyUpload.
            String fullImagePath = (String) uploadResultOssUtil.get("data");

            Message message = new Message();
            message.what = 1;
            message.obj = fullImagePath;
            handler.sendMessage(message);
        });

        newThread.start();
    }

    //向服务器提交信息
    private void submit() {
        //登录token
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        // The login token saved in shared preferences, sent as a request header; it reads as an
        // empty string when none is stored.
        String token = sharedPreferences.getString("token", "");

        String images = "";
        String videofile = "";
        // Images are joined with commas in the order their URLs were added to imageArray, while
        // video mode sends only the first collected URL; with an empty grid both stay empty.
        if (imageArrayList.size() > 0) {
            if (selectType == 1) {
                for (int i = 0; i < imageArray.size(); i++) {
                    if (i == 0) {
                        images += imageArray.get(i);
                    } else {
                        images += "," + imageArray.get(i);
                    }
                }
            } else if (selectType == 2) {
                videofile = videoArray.get(0);
            }
        }

        // id ties the request to the post being edited, source is always sent as 1, and the token
        // goes in a header rather than in the form parameters.
        EasyHttp.post("/api/complaint/addComplaint")
                .params("id", String.valueOf(complaintId))
                .params("complaint_cate_id", cateId)
                .params("title", title)
                .params("content", content)
                .params("images", images)
                .params("videofile", videofile)
                .params("place", place)
                .params("videotime", String.valueOf(videotime))
                .params("source", String.valueOf(1))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(UserPublishEditActivity.this, getString(R.string.app_request_fail));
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

                            // Code 1 shows the success dialog; the screen stays open until its
                            // back button is pressed.
                            if (code == 1 /* 成功 */) {
                                showSuccessDialog();
                            } else {
                                MToast.makeTextShort(UserPublishEditActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //显示提交成功提示
    private void showSuccessDialog() {
        // The dialog's back button is wired to this activity's onClick, whose backButton branch
        // closes both the dialog and the screen.
        successDialog = CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.user_publish_edit_success) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView backButton = (TextView) v.findViewById(R.id.backButton);
                        backButton.setOnClickListener(UserPublishEditActivity.this);
                    }
                })
                .setMaskColor(Color.parseColor("#8D000000"));

        successDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id for the header, the form rows and the success dialog's button, all
        // of which register this activity as their listener.
        int id = view.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.cateParent) {
            //跳转服务分类
            Intent intent = new Intent(this, UserPublishCateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cate_id", cateId);
            intent.putExtras(bundle);

            // Passes the current ids to the category screen; onActivityResult accepts the answer
            // only for request 302 with result code 3020.
            startActivityForResult(intent, 302);
        } else if (id == R.id.imageCheck) {
            //选择图片
            //判断是否有文件读取权限和拍照权限
            if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                // maxSelectNum uses the remaining imageLimit, so saved and earlier-picked images
                // count against nine. Compression is on, which is why the 1001 result reads
                // getCompressPath().
                PictureSelector.create(UserPublishEditActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .minSelectNum(1)
                        .maxSelectNum(imageLimit)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isCompress(true)
                        .isCamera(true)
                        .theme(R.style.picture_default_style)
                        .forResult(1001);
            } else {
                //需要申请权限
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了您能够上传图片，该功能需要您同意存储权限和相机权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(hasPermission -> {
                                    if (hasPermission) {
                                        PictureSelector.create(UserPublishEditActivity.this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .minSelectNum(1)
                                                .maxSelectNum(imageLimit)
                                                .selectionMode(PictureConfig.MULTIPLE)
                                                .isPreviewImage(true)
                                                .isCompress(true)
                                                .isCamera(true)
                                                .theme(R.style.picture_default_style)
                                                .forResult(1001);
                                    } else {
                                        MToast.makeTextShort(UserPublishEditActivity.this, "您已拒绝存储权限和相机权限，可前往设置中打开");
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
        } else if (id == R.id.videoCheck) {
            if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                // Same flow as for images, with the video picker and videoLimit; recordVideoSecond
                // limits camera recordings to 120 seconds, and results come back under 1002.
                PictureSelector.create(UserPublishEditActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .minSelectNum(1)
                        .maxSelectNum(videoLimit)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isCompress(true)
                        .isCamera(true)
                        .recordVideoSecond(120)
                        .theme(R.style.picture_default_style)
                        .forResult(1002);
            } else {
                //需要申请权限
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了您能够上传视频，该功能需要您同意存储权限和相机权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(hasPermission -> {
                                    if (hasPermission) {
                                        PictureSelector.create(UserPublishEditActivity.this)
                                                .openGallery(PictureMimeType.ofVideo())
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .minSelectNum(1)
                                                .maxSelectNum(videoLimit)
                                                .selectionMode(PictureConfig.MULTIPLE)
                                                .isPreviewImage(true)
                                                .isCompress(true)
                                                .isCamera(true)
                                                .recordVideoSecond(120)
                                                .theme(R.style.picture_default_style)
                                                .forResult(1002);
                                    } else {
                                        MToast.makeTextShort(UserPublishEditActivity.this, "您已拒绝存储权限和相机权限，可前往设置中打开");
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
        } else if (id == R.id.addrParent) {
            //点击地址栏不做处理
        } else if (id == R.id.button) {
            //提交
            upload();
        } else if (id == R.id.backButton) {
            //关闭提交成功弹框
            successDialog.dismiss();

            //关闭界面
            setResult(2010);
            // Returns result code 2010 to the launching screen after the success dialog is
            // dismissed.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picked images are added as local items, and the allowance drops by the count picked; for
        // example, 6 left minus 2 picked leaves 4. The video picker and its spacer are hidden.
        if (requestCode == 1001) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // The size check leaves all state unchanged when the picker returned no selection.
            if (selectList != null && selectList.size() >= 1) {
                for (int i = 0; i < selectList.size(); i++) {
                    String localImagePath = selectList.get(i).getCompressPath();

                    // Second argument 1 marks a local file, which upload() sends to storage; the
                    // path is the compressed copy made by the picker.
                    UserPublishImageBean userPublishImageBean = new UserPublishImageBean(1, 1, localImagePath, "");
                    imageArrayList.add(userPublishImageBean);
                }

                imageAdapter.notifyDataSetChanged();

                imageLimit -= selectList.size();

                binding.videoCheck.setVisibility(View.GONE);
                binding.videoCheckSpace.setVisibility(View.GONE);

                selectType = 1;
            }
        } else if (requestCode == 1002){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            if (selectList != null && selectList.size() >= 1) {
                // Only the first selection is used; its real path feeds the frame grab here and
                // later both the duration probe and the upload.
                String localVideoPath = selectList.get(0).getRealPath();

                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(localVideoPath);

                // The first available frame is saved as a JPEG file whose path becomes the grid
                // item's image, while the video path is kept separately.
                Bitmap bitmap = mmr.getFrameAtTime();
                try {
                    mmr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String saveImagePath = saveBitmap(bitmap);

                UserPublishImageBean userPublishImageBean = new UserPublishImageBean(2, 1, saveImagePath, localVideoPath);
                imageArrayList.add(userPublishImageBean);

                imageAdapter.notifyDataSetChanged();

                videoLimit -= 1;

                binding.imageCheck.setVisibility(View.GONE);
                binding.videoCheckSpace.setVisibility(View.GONE);

                selectType = 2;
            }
        } else if (requestCode == 301 && resultCode == 3010) {
            //选择地点
            Bundle extras = data.getExtras();
            place = extras.getString("address");

            binding.addr.setText(place);
        } else if (requestCode == 302 && resultCode == 3020) {
            //选择服务分类
            Bundle extras = data.getExtras();
            cateId = extras.getString("cate_id");
            String cateTitle = extras.getString("cate_name");

            binding.cate.setText(cateTitle);
        }
    }

    //把bitmap保存在本地
    private String saveBitmap(Bitmap bitmap) {
        // Writes into a temp folder under the app's external pictures directory, naming the file
        // by the current time in milliseconds, as JPEG at quality 80.
        String savePath = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/temp";

        String saveImagePath =  savePath + "/" + System.currentTimeMillis() + ".jpg" ;

        // Writes only once the folder exists or has been created; the path is returned either way.
        if (isFileExist(savePath)) {
            try {
                FileOutputStream out = new FileOutputStream(saveImagePath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return saveImagePath;
    }

    /**
     * Despite its name, it creates the directory tree when it is missing; it returns true if the
     * path already exists or mkdirs succeeds.
     */
    private boolean isFileExist(String fileName) {
        File file = new File(fileName);

        if(file.exists()) {
            return true;
        } else {
            return file.mkdirs();
        }
    }

    //子级删除资源
    @Override
    public void userPublishImageClearClick(int position) {
        // position is the adapter's index into the shared imageArrayList, so the adapter is
        // refreshed right after the removal.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();

        // Each deletion gives one pick back to the active mode; for example, removing one of 4
        // images raises imageLimit from 5 to 6.
        if (selectType == 1) {
            imageLimit += 1;
        } else if (selectType == 2) {
            videoLimit += 1;
        }

        // Once the grid is empty, both pickers and the spacer come back and selectType returns to
        // 0, so the next pick can choose either images or a video.
        if (imageArrayList.size() == 0) {
            binding.imageCheck.setVisibility(View.VISIBLE);
            binding.videoCheck.setVisibility(View.VISIBLE);
            binding.videoCheckSpace.setVisibility(View.VISIBLE);

            selectType = 0;
        }
    }
}
