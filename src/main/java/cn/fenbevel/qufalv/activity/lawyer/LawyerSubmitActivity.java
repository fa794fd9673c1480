/*
 * Screen for writing and sending a post with a category, title, body, optional place and either up
 * to nine images or one video. Picker results from onActivityResult fill imageArrayList and lock
 * the screen to one media mode through selectType. The button runs upload(), which checks the
 * fields and starts one background upload per file; each finished upload reports its URL to the
 * main-thread handler. The handler calls submit() once every file has reported, and submit() sends
 * the post. The success dialog's close button finishes the screen and broadcasts a tab event.
 */
package cn.fenbevel.qufalv.activity.lawyer;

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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerSubmitImageAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerSubmitImageBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerSubmitBinding;
import cn.fenbevel.qufalv.engine.GlideEngine;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.LawyerSubmitTabEvent;
import cn.fenbevel.qufalv.util.AliyunOssUtil;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DateUtil;
import cn.fenbevel.qufalv.util.DisplayUtil;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the grid adapter's delete callback, so removing a thumbnail comes back to
 * lawyerSubmitImageClearClick and the slot counters stay in step with the grid.
 */
public class LawyerSubmitActivity extends AppCompatActivity implements View.OnClickListener, LawyerSubmitImageAdapter.LawyerSubmitImageClearClickListener {
    private ActivityLawyerSubmitBinding binding;
    private RxPermissions rxPermissions;
    private Handler handler;
    /**
     * Free image slots, passed to the picker as its maximum. A pick subtracts its count and each
     * delete adds one back. For example, after picking 4 images the next picker allows 9 - 4 = 5.
     */
    private int imageLimit = 9;
    /**
     * Free video slots, kept the same way as imageLimit; starting at 1 means at most one video is
     * ever selected.
     */
    private int videoLimit = 1;
    //1为图片 2为视频
    private int selectType = 0;
    /**
     * Items shown in the grid, shared with the adapter by reference. Image mode stores compressed
     * image paths; video mode stores a saved cover frame plus the video path. Its size is the
     * number of upload results the handler waits for.
     */
    private ArrayList<LawyerSubmitImageBean> imageArrayList;
    private LawyerSubmitImageAdapter imageAdapter;
    private CustomDialog successDialog;

    /**
     * Upload URLs, added by the handler in the order the uploads finish, which is not necessarily
     * the grid order.
     */
    private ArrayList<String> imageArray;
    private ArrayList<String> videoArray;
    /**
     * An empty string means no category has been chosen yet, and upload() stops at this check.
     */
    private String cateId  = "";
    private String title = "";
    private String content = "";
    private String place = "";
    /**
     * Sum of the whole seconds of every selected video, sent as videotime.
     */
    private int videotime = 0;

    /**
     * Filled from the account info response; only role 1 shows the paid-video options after a
     * video is picked.
     */
    private int role = 0;
    /**
     * Sent as is_videocharge: 1 when the paid option is ticked, otherwise 0.
     */
    private int isVideocharge = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerSubmitBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setComponentView();
        // The account request is asynchronous, so role stays 0 until the response arrives. A video
        // picked before then does not show the fee panel.
        initAccountInfo();
    }

    private void setComponentView(){
        rxPermissions = new RxPermissions(this);
        // Bound to the looper of the thread running onCreate, the main thread. Upload threads
        // therefore hand their results here, and the URL lists are only changed on that one
        // thread.
        handler = new Handler(Looper.myLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Each what == 1 message is one finished upload. Once the URL count equals the
                // number of selected items, submit() runs. For example, with three images the
                // third message triggers it.
                if(msg.what == 1){
                    String url = (String)msg.obj;
                    if(selectType == 1){
                        imageArray.add(url);
                        if(imageArray.size() == imageArrayList.size()){
                            submit();
                        }
                    }else if(selectType == 2){
                        videoArray.add(url);
                        if(videoArray.size() == imageArrayList.size()){
                            submit();
                        }
                    }
                }
            }
        };
        binding.backImage.setOnClickListener(this);
        binding.cateParent.setOnClickListener(this);
        binding.imageCheck.setOnClickListener(this);
        binding.videoCheck.setOnClickListener(this);
        binding.videofeeImage1.setOnClickListener(this);
        binding.videofeeLabel1.setOnClickListener(this);
        binding.videofeeImage0.setOnClickListener(this);
        binding.videofeeLabel0.setOnClickListener(this);
        binding.addrParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        imageArrayList = new ArrayList<LawyerSubmitImageBean>();
        // The adapter works on imageArrayList itself, so every add or remove here must be followed
        // by notifyDataSetChanged.
        imageAdapter = new LawyerSubmitImageAdapter(LawyerSubmitActivity.this, LawyerSubmitActivity.this, imageArrayList, this);
        GridLayoutManager layoutManager = new GridLayoutManager(LawyerSubmitActivity.this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.imageRecyclerView.setLayoutManager(layoutManager);
        // Gap between grid cells: 10 dp converted to pixels for the current screen.
        binding.imageRecyclerView.addItemDecoration(new LawyerSubmitImageAdapter.SpacesItemDecoration(DisplayUtil.dip2px(LawyerSubmitActivity.this, 10)));
        binding.imageRecyclerView.setAdapter(imageAdapter);

        imageArray = new ArrayList<String>();
        videoArray = new ArrayList<String>();
    }

    /**
     * Reads the saved token and asks the server for the account's role; failures only show a
     * toast, and role keeps its previous value.
     */
    private void initAccountInfo(){
        //获取本地存储的token
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // The cache key is the class's simple name, the same one submit() uses.
        EasyHttp.post("/api/account/accountInfo").headers("token", token).cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerSubmitActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                try{
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // A code of 1 means success; any other code shows the server's msg. A
                    // malformed body is only printed to the log.
                    if(code == 1){
                        JSONObject data = object.getJSONObject("data");
                        role = data.getInt("role");
                    }else{
                        MToast.makeTextShort(LawyerSubmitActivity.this, msg);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks the fields in order (category, then title, then body) and stops with a toast at the
     * first missing one. It then shows progress and either starts the uploads or, with no media,
     * submits straight away.
     */
    private void upload(){
        //请选择普法类别,请输入文章标题,请输入文章内容
        if(cateId.equals("")){
            MToast.makeTextShort(LawyerSubmitActivity.this, "请选择普法分类");
            return;
        }
        title = binding.title.getText().toString().trim();
        if(title.isEmpty()){
            MToast.makeTextShort(LawyerSubmitActivity.this, "请输入文章标题");
            return;
        }
        content = binding.content.getText().toString().trim();
        if(content.isEmpty()){
            MToast.makeTextShort(LawyerSubmitActivity.this, "请输入文章内容");
            return;
        }
        //开始上传
        MProgressDialog.showProgress(LawyerSubmitActivity.this, getString(R.string.app_request));

        //清空上一次提交的上传结果
        imageArray.clear();
        videoArray.clear();
        // Reset because the video loop below adds to this total instead of assigning it; a second
        // tap would otherwise double the duration.
        videotime = 0;

        // With nothing selected, no handler message will ever come, so submit() is called directly
        // with empty images and video fields.
        if(imageArrayList.size() > 0) {
            if (selectType == 1) {
                for(int i=0;i<imageArrayList.size();i++){
                    uploadFunc(imageArrayList.get(i).getImage());
                }
            }else if(selectType == 2){
                for(int i=0;i<imageArrayList.size();i++){
                    //获取视频时长
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    // The duration is read from the local file's metadata as a string of
                    // milliseconds.
                    mediaMetadataRetriever.setDataSource(imageArrayList.get(i).getVideo());
                    String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    try {
                        mediaMetadataRetriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int durationNumber = Integer.valueOf(duration);
                    // Integer division already drops the fraction, so 65432 ms becomes 65 s before
                    // floor is applied.
                    durationNumber = (int)Math.floor(durationNumber / 1000);
                    videotime = videotime + durationNumber;
                    //视频时长获取完毕
                    uploadFunc(imageArrayList.get(i).getVideo());
                }
            }
        }else{
            submit();
        }
    }



    /**
     * Starts one upload and returns at once; the result arrives later as a handler message.
     */
    private void uploadFunc(String imagePath){
        String[] stringArray = imagePath.split("\\.");
        // The text after the last dot becomes the file extension, for example "jpg" from
        // "/x/y/pic.jpg".
        String suffix = stringArray[stringArray.length - 1];
        // Key shape is uploads/<date>/<32 hex chars>.<ext>. The random UUID with dashes removed
        // keeps names unique within a day.
        String objectKey = "uploads" + "/" + DateUtil.getNowDate() + "/" + UUID.randomUUID().toString().replaceAll("-", "") + "." + suffix;
        //创建新线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                AliyunOssUtil oss = new AliyunOssUtil();
                Map<String, Object> uploadResult = oss.easyUpload(LawyerSubmitActivity.this, Constant.OSS_BUCKET_NAME, objectKey, imagePath);
                String resultUrl = (String)uploadResult.get("data");
                Message message = new Message();
                message.what = 1;
                message.obj = resultUrl;
                // Hands the URL back to the main-thread handler, which does the counting and
                // decides when to submit.
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Sends the post with whatever was gathered: image URLs joined by commas in image mode, or the
     * single video URL in video mode. The token is read again from local storage.
     */
    private void submit(){
        //获取本地存储的token
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        String images = "";
        String videoFile = "";
        if(imageArrayList.size() > 0) {
            if (selectType == 1) {
                // The URLs are joined with commas, so [u1, u2, u3] becomes "u1,u2,u3".
                for(int i=0;i<imageArray.size();i++){
                    if(i == 0){
                        images = images + imageArray.get(i);
                    }else{
                        images = images + "," + imageArray.get(i);
                    }
                }
            }else if(selectType == 2) {
                // Only the first URL is used; videoLimit keeps video mode to one file.
                videoFile = videoArray.get(0);
            }
        }

        // place is empty unless an address result was received, and source is always sent as "1".
        EasyHttp.post("/api/posts/addPosts").params("posts_cate_id", cateId).params("title", title).params("content", content).params("images", images).params("videofile", videoFile).params("place", place)
                .params("videotime", String.valueOf(videotime)).params("is_videocharge", String.valueOf(isVideocharge)).params("source", String.valueOf(1))
                .headers("token", token).cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerSubmitActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try{
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            // The progress dialog is dismissed before this point in every outcome,
                            // so only success shows the dialog.
                            if(code == 1){
                                //显示提交成功对话框
                                showSuccessDialog();
                            }else{
                                MToast.makeTextShort(LawyerSubmitActivity.this, msg);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    //提交成功提示信息
    private void showSuccessDialog(){
        // The close button inside the custom layout is routed to this activity's onClick under the
        // backButton id.
        successDialog = CustomDialog.build().setCustomView(new OnBindView<CustomDialog>(R.layout.lawyer_submit_success) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView close = v.findViewById(R.id.backButton);
                close.setOnClickListener(LawyerSubmitActivity.this);
            }
        }).setMaskColor(Color.parseColor("#8D000000"));
        successDialog.show();
    }

    /**
     * Handles every click on this screen, and the success dialog's close button, by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backImage){
            finish();
        }else if (v.getId() == R.id.cateParent){
            Intent intent = new Intent(LawyerSubmitActivity.this, LawyerSubmitCateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cate_id", cateId);
            intent.putExtras(bundle);
            // Request code 302 pairs with result code 3020 in onActivityResult. The current cateId
            // is sent along as cate_id.
            startActivityForResult(intent, 302);
        }else if(v.getId() == R.id.videofeeImage1 || v.getId() == R.id.videofeeLabel1){
            isVideocharge = 1;
            binding.videofeeImage1.setImageResource(R.drawable.icon_checked);
            binding.videofeeImage0.setImageResource(R.drawable.icon_check);
        }else if(v.getId() == R.id.videofeeImage0 || v.getId() == R.id.videofeeLabel0){
            isVideocharge = 0;
            binding.videofeeImage1.setImageResource(R.drawable.icon_check);
            binding.videofeeImage0.setImageResource(R.drawable.icon_checked);
        }else if (v.getId() == R.id.imageCheck){
            // The gallery opens directly only when both storage and camera are already granted.
            // Otherwise a dialog explains why and then asks for them.
            if(rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                // Request 1001 selects compressed images, between 1 and the remaining imageLimit,
                // with camera capture allowed.
                PictureSelector.create(this)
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
            }else{
                CircleDialog.Builder dialog = new CircleDialog.Builder();
                dialog.setTitle("提示").setText("为了您能够上传图片，该功能需要您同意存储权限和相机权限").setPositive("确定", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        // RxPermissions emits true only when every requested permission is
                        // granted; a single refusal leads to the settings hint.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                            if(granted){
                                PictureSelector.create(LawyerSubmitActivity.this)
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
                            }else{
                                MToast.makeTextShort(LawyerSubmitActivity.this, "您已拒绝存储权限和相机权限，可前往设置中打开");
                            }
                        });
                        return true;
                    }
                }).setNegative("取消", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        return true;
                    }
                }).show(getSupportFragmentManager());
            }
        }else if (v.getId() == R.id.videoCheck){
            if(rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                // Request 1002 selects up to videoLimit videos, and recording in the camera is
                // capped at 120 seconds.
                PictureSelector.create(this)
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
            }else{
                CircleDialog.Builder dialog = new CircleDialog.Builder();
                dialog.setTitle("提示").setText("为了您能够上传视频，该功能需要您同意存储权限和相机权限").setPositive("确定", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                            if(granted){
                                PictureSelector.create(LawyerSubmitActivity.this)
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
                            }else{
                                MToast.makeTextShort(LawyerSubmitActivity.this, "您已拒绝存储权限和相机权限，可前往设置中打开");
                            }
                        });
                        return true;
                    }
                }).setNegative("取消", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        return true;
                    }
                }).show(getSupportFragmentManager());
            }
        }else if (v.getId() == R.id.button){
            upload();
        }else if (v.getId() == R.id.backButton){
            successDialog.dismiss();
            finish();
            LawyerSubmitTabEvent event = new LawyerSubmitTabEvent(2);
            RxBus.getInstance().post(event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image is added by its compressed path. Image mode is then locked in by
        // hiding the video option and setting selectType to 1.
        if(requestCode == 1001){
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if(list != null && list.size() >= 1){
                for(int i=0;i<list.size();i++){
                    String image = list.get(i).getCompressPath();
                    LawyerSubmitImageBean imageBean = new LawyerSubmitImageBean(1, 1, image, "");
                    imageArrayList.add(imageBean);
                }
                imageAdapter.notifyDataSetChanged();
                //设置数量
                imageLimit = imageLimit - list.size();
                binding.videoCheck.setVisibility(View.GONE);
                binding.videoCheckSpace.setVisibility(View.GONE);
                selectType = 1;
            }
        }else if(requestCode == 1002){
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if(list != null && list.size() >= 1){
                //根据视频生成封面
                String video = list.get(0).getRealPath();
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(video);
                // getFrameAtTime with no argument returns a frame chosen by the retriever. That
                // frame is saved as a JPEG and shown in the grid in place of the video.
                Bitmap coverImage = retriever.getFrameAtTime();
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String imageUrl = saveBitmap(coverImage);
                LawyerSubmitImageBean imageBean = new LawyerSubmitImageBean(2, 1, imageUrl, video);
                imageArrayList.add(imageBean);
                imageAdapter.notifyDataSetChanged();
                //设置数量
                videoLimit = videoLimit - 1;
                // Video mode hides the image picker and sets selectType to 2, so the two media
                // types never mix.
                binding.imageCheck.setVisibility(View.GONE);
                binding.videoCheckSpace.setVisibility(View.GONE);
                selectType = 2;
                // The fee panel appears only for role 1.
                if(role == 1){
                    binding.videofeeParent.setVisibility(View.VISIBLE);
                }
            }
        }else if(requestCode == 301){
            // Result code 3010 carries the chosen address, which becomes place and is shown on
            // screen.
            if(resultCode == 3010){
                Bundle bundle = data.getExtras();
                place = bundle.getString("address");
                binding.addr.setText(place);
            }
        }else if(requestCode == 302){
            // Result code 3020 carries both the category id that is sent and the name that is
            // displayed.
            if(resultCode == 3020){
                Bundle bundle = data.getExtras();
                cateId = bundle.getString("cate_id");
                String cate_name = bundle.getString("cate_name");
                binding.cate.setText(cate_name);
            }
        }
    }

    //保存图片到本地
    private String saveBitmap(Bitmap mBitmap) {
        //获取根目录
        File picturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The file goes under the app's own pictures folder, so no shared-storage path is needed.
        String rootPath = picturesDir.getAbsolutePath();
        String dirName = "temp";
        // The name is the current time in ms, for example <pictures>/temp/1700000000000.jpg; JPEG
        // quality is 80.
        String savePath = rootPath + "/" + dirName + "/" + System.currentTimeMillis() + ".jpg";
        // The write is attempted only if the temp folder exists or can be created. savePath is
        // returned whether or not the write happened.
        if (isFileExist(rootPath + "/" + dirName)) {
            try {
                //保存图片
                try (FileOutputStream saveImgOut = new FileOutputStream(savePath)) {
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, saveImgOut);

                    //刷新输出流，try 结束时关闭
                    saveImgOut.flush();
                }
            } catch (Exception e) {
                //保存失败
                e.printStackTrace();
            }
        }
        return savePath;
    }

    /**
     * Returns true if the folder already exists; otherwise returns the result of creating it with
     * its parents.
     */
    private boolean isFileExist(String rootPath) {
        //判断文件夹是否存在，不存在则创建
        File file = new File(rootPath);
        if(file.exists()){
            return true;
        }else{
            return file.mkdirs();
        }
    }

    /**
     * Removes one grid item and gives its slot back to whichever mode is active. When the grid
     * becomes empty, both pickers are shown again, the mode returns to 0 and the fee panel is
     * hidden, so the next pick can choose either mode.
     */
    @Override
    public void lawyerSubmitImageClearClick(int position) {
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        if(selectType == 1){
            imageLimit = imageLimit + 1;
        }else if(selectType == 2){
            videoLimit = videoLimit + 1;
        }
        if(imageArrayList.size() == 0){
            binding.imageCheck.setVisibility(View.VISIBLE);
            binding.videoCheck.setVisibility(View.VISIBLE);
            binding.videoCheckSpace.setVisibility(View.VISIBLE);
            selectType = 0;
            binding.videofeeParent.setVisibility(View.GONE);
        }
    }
}
