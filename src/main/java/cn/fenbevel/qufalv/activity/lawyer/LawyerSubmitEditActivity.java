/*
 * Loads an existing post for editing and lets the user change its category, title, body, images or
 * single video and the video fee flag, then uploads any newly picked media and resubmits the post.
 * Loading is a chain of three requests, each started only when the one before succeeds: the
 * category table, then the account role, then the post detail, whose category ids are turned into
 * names with that table. On submit, locally picked files are uploaded on background threads. Each
 * resulting URL comes back through a main-thread Handler, and addPosts is sent once the number of
 * collected URLs equals the number of grid items. The grid list, the remaining pick limits and
 * selectType together decide which picker buttons are shown and which upload path runs.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.Manifest;
import android.content.Intent;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerSubmitImageAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerSubmitImageBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerSubmitEditBinding;
import cn.fenbevel.qufalv.engine.GlideEngine;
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
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the grid adapter's clear listener so that a removed item gives its slot back to the
 * matching limit and, when the grid empties, both pickers return.
 */
public class LawyerSubmitEditActivity extends AppCompatActivity implements View.OnClickListener, LawyerSubmitImageAdapter.LawyerSubmitImageClearClickListener {
    private ActivityLawyerSubmitEditBinding binding;
    private RxPermissions rxPermissions;
    /**
     * Remaining image picks. It starts at 9, shrinks by the images already on the post and by each
     * pick, and grows by one per removal, so the picker's maximum keeps the grid at 9 images at
     * most.
     */
    private int imageLimit = 9;
    /**
     * Remaining video picks, 1 or 0. A post holds at most one video, which is why submit reads
     * only the first collected video URL.
     */
    private int videoLimit = 1;
    /**
     * Which media the grid holds: 0 none, 1 images, 2 a video. It chooses the upload branch, which
     * result list the Handler fills and which limit a removal restores.
     */
    private int selectType = 0;
    private LawyerSubmitImageAdapter imageAdapter;
    /**
     * Items shown in the grid. As used here, each bean has a kind (1 image, 2 video), a type2 flag
     * (1 a local file still to upload, 2 a URL already stored), an image path or URL, and a video
     * path or URL.
     */
    private ArrayList<LawyerSubmitImageBean> imageArrayList;
    /**
     * Category ids from the category list, parallel by index to cateNameArray; both stay null if
     * the server returns an empty list.
     */
    private int[] cateIdArray;
    private String cateId = "";
    private String[] cateNameArray;
    private String title = "";
    private String content = "";
    /**
     * Final image URLs gathered during one submit pass; their count is compared with the grid size
     * to tell when every upload has come back.
     */
    private ArrayList<String> imageArray;
    private ArrayList<String> videoArray;
    private Handler handler;
    private String place = "";
    /**
     * Sum in whole seconds of the durations of newly picked videos, reset at the start of each
     * upload pass and sent as videotime.
     */
    private int videotime = 0;
    /**
     * Account role from accountInfo; a newly picked video shows the fee choice only when this is
     * 1.
     */
    private int role = 0;
    /**
     * Video fee flag sent as is_videocharge: 1 selects the videofee1 option and 0 the videofee0
     * option, and the two check icons are kept in step with it.
     */
    private int isVideocharge = 0;
    /**
     * Id of the post being edited, read from the post_id extra; used as posts_id when loading and
     * sent back as id in addPosts.
     */
    private int postId = 0;
    private CustomDialog successDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerSubmitEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        initCate();
    }
    /**
     * Runs before initCate, so the Handler, the grid list and the result lists exist before any
     * network callback or click can use them.
     */
    private void setComponentView(){
        Bundle bundle = this.getIntent().getExtras();
        postId = bundle.getInt("post_id");

        rxPermissions = new RxPermissions(this);
        // Created during onCreate on the main thread, so handleMessage runs there too. Upload
        // threads post their results here instead of touching the lists, and because upload() also
        // runs on the main thread, these messages are handled only after its loop finishes.
        handler = new Handler(Looper.myLooper()){
            @Override
            public void handleMessage(Message msg) {
                // what 1 carries one uploaded file URL in obj.
                if(msg.what == 1){
                    String path = (String)msg.obj;
                    if(selectType == 1) {
                        imageArray.add(path);
                        // Submits only when the last outstanding upload arrives. Stored URLs were
                        // already added by upload(), so the list reaches the grid size once per
                        // pass; for example, 2 stored images plus 1 new one give sizes 2 and then
                        // 3, and submit runs at 3.
                        if(imageArray.size() == imageArrayList.size()){
                            submit();
                        }
                    }else if(selectType == 2){
                        videoArray.add(path);
                        // Same rule for the video: with a single grid item, the first URL that
                        // arrives triggers submit.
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

        imageArrayList = new ArrayList<>();

        // The adapter is given this list. Every later change mutates the list and then calls
        // notifyDataSetChanged, so the list must not be replaced with a new one.
        imageAdapter = new LawyerSubmitImageAdapter(this, this, imageArrayList, this);
        // Three columns; the 10dp gap is converted to pixels for the spacing decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.imageRecyclerView.setLayoutManager(gridLayoutManager);
        binding.imageRecyclerView.addItemDecoration(new LawyerSubmitImageAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10)));
        binding.imageRecyclerView.setAdapter(imageAdapter);

        // Created once here; upload() clears them at the start of each pass instead of making new
        // ones.
        imageArray = new ArrayList<>();
        videoArray = new ArrayList<>();
    }
    /**
     * Loads the id and name table that initData needs to turn the post's category ids into names,
     * then the account and the post.
     */
    private void initCate(){
        // Each request in the loading chain starts only when the previous one answered with code
        // 1. A network error or a rejected reply shows a toast and ends the chain, leaving the
        // form unfilled.
        EasyHttp.post("/api/posts/postsCate")
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        MToast.makeTextShort(LawyerSubmitEditActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                JSONArray array = jsonObject.getJSONArray("data");
                                // An empty list leaves both arrays null.
                                if(array.length() > 0){
                                    cateIdArray = new int[array.length()];
                                    cateNameArray = new String[array.length()];
                                    for(int i = 0; i < array.length(); i++){
                                        JSONObject object = array.getJSONObject(i);
                                        int cate_id = object.getInt("id");
                                        String cate_name = object.getString("name");
                                        cateIdArray[i] = cate_id;
                                        cateNameArray[i] = cate_name;
                                    }
                                }
                                // Called here so that the post detail is loaded only after the id
                                // and name table exists.
                                initAccountInfo();

                            } else {
                                MToast.makeTextShort(LawyerSubmitEditActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged, so the chain stops without a
                            // message to the user.
                            e.printStackTrace();
                        }
                    }
                });
    }
    private void initAccountInfo(){
        // The saved token, or an empty string if none was saved, is sent as the token header.
        String token = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE).getString("token", "");
        EasyHttp.post("/api/account/accountInfo")
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        MToast.makeTextShort(LawyerSubmitEditActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                // Stored before initData runs; onActivityResult reads it when a
                                // new video is picked.
                                role = object.getInt("role");
                                initData();
                            } else {
                                MToast.makeTextShort(LawyerSubmitEditActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    private void initData(){
        String token = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE).getString("token", "");
        EasyHttp.post("/api/posts/postsDetail")
                .params("posts_id", String.valueOf(postId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        MToast.makeTextShort(LawyerSubmitEditActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                // posts_cate_id is a comma-separated list of ids. It is kept as a
                                // string and sent back unchanged unless the category screen
                                // returns a new one.
                                cateId = object.getString("posts_cate_id");
                                title = object.getString("title");
                                content = object.getString("content");
                                String images = object.getString("images");
                                String videofile = object.getString("videofile");
                                place = object.getString("place");
                                isVideocharge = object.getInt("is_videocharge");

                                String cateNames = "";
                                int t = 0;
                                // Maps each id to its name by scanning the whole table, in the
                                // order the ids appear; t counts matches so only the first name
                                // has no leading comma. Example: table {3:A, 7:B} with cateId
                                // "7,3" gives "B,A", and an id missing from the table is skipped.
                                String[] temp = cateId.split(",");
                                for(int j = 0; j < temp.length; j++){
                                    for(int i = 0; i < cateIdArray.length; i++){
                                        if(Integer.parseInt(temp[j]) == cateIdArray[i]){
                                            if(t == 0){
                                                cateNames += (cateNameArray[i]);
                                            }else{
                                                cateNames += ("," + cateNameArray[i]);
                                            }
                                            t++;
                                        }
                                    }
                                }
                                binding.cate.setText(cateNames);
                                binding.title.setText(title);
                                binding.content.setText(content);
                                binding.addr.setText(place);
                                // Stored images lock the form to image mode: the video picker and
                                // the fee row are hidden, and the limit shrinks by their count, so
                                // 4 stored images leave 5 picks.
                                if(!images.equals("")){
                                    String[] li = images.split(",");
                                    for(int i = 0; i < li.length; i++){
                                        // type2 2 marks a stored URL, so upload() passes it
                                        // through without uploading it again.
                                        LawyerSubmitImageBean imageBean = new LawyerSubmitImageBean(1,2,li[i],"");
                                        imageArrayList.add(imageBean);
                                    }
                                    binding.videoCheck.setVisibility(View.GONE);
                                    imageLimit = imageLimit - li.length;
                                    selectType = 1;
                                    binding.videofeeParent.setVisibility(View.GONE);
                                }
                                if(!videofile.equals("")){
                                    String cover = videofile+"?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";//获取第1帧作为视频封面
                                    // The image slot holds the snapshot URL shown in the grid,
                                    // while the video slot holds the stored video URL that
                                    // upload() resubmits.
                                    LawyerSubmitImageBean imageBean = new LawyerSubmitImageBean(2,2,cover,videofile);
                                    imageArrayList.add(imageBean);
                                    binding.imageCheck.setVisibility(View.GONE);
                                    // Leaves 0 video picks, since only one video is allowed.
                                    videoLimit = videoLimit - 1;
                                    selectType = 2;
                                    // A stored video shows the fee row without checking role,
                                    // unlike a newly picked one.
                                    binding.videofeeParent.setVisibility(View.VISIBLE);
                                    // Restores the saved fee choice into the two check icons,
                                    // using the same pairing as the onClick toggles.
                                    if(isVideocharge == 0){
                                        binding.videofeeImage1.setImageResource(R.drawable.icon_check);
                                        binding.videofeeImage0.setImageResource(R.drawable.icon_checked);
                                    }else{
                                        binding.videofeeImage1.setImageResource(R.drawable.icon_checked);
                                        binding.videofeeImage0.setImageResource(R.drawable.icon_check);
                                    }
                                }

                                // One refresh after both media branches have filled the list.
                                imageAdapter.notifyDataSetChanged();
                            } else {
                                MToast.makeTextShort(LawyerSubmitEditActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Validates the form, then starts the submit pass. The checks run in the order category,
     * title, content, and the first failure shows a toast and returns before the progress dialog
     * appears. The title and content are trimmed and stored in the fields that submit() sends.
     */
    private void upload(){
        if(cateId.equals("")){
            MToast.makeTextShort(LawyerSubmitEditActivity.this, "请选择普法分类");
            return;
        }
        title = binding.title.getText().toString().trim();
        if(title.isEmpty()){
            MToast.makeTextShort(LawyerSubmitEditActivity.this, "请输入文章标题");
            return;
        }
        content = binding.content.getText().toString().trim();
        if(content.isEmpty()){
            MToast.makeTextShort(LawyerSubmitEditActivity.this, "请输入文章内容");
            return;
        }

        // Stays up until addPosts answers; only submit's callbacks dismiss it.
        MProgressDialog.showProgress(LawyerSubmitEditActivity.this, getString(R.string.app_request));

        // start each attempt from a clean state so a retry does not reuse earlier results
        imageArray.clear();
        videoArray.clear();
        videotime = 0;

        // With no media there is nothing to wait for, so the else branch submits at once with
        // empty images and videofile.
        if(imageArrayList.size() > 0) {
            if (selectType == 1) {
                for(int i = 0; i < imageArrayList.size(); i++) {
                    int type2 = imageArrayList.get(i).getType2();
                    String path = imageArrayList.get(i).getImage();
                    // Local files are uploaded asynchronously and stored URLs are added now. The
                    // joined list therefore holds stored URLs first, followed by uploaded ones in
                    // the order their uploads finish.
                    if (type2 == 1){
                        uploadFunc(path);
                    }else{
                        imageArray.add(path);
                        // This is true here only when every item was already stored; otherwise the
                        // Handler makes the final submit call.
                        if(imageArray.size() == imageArrayList.size()){
                            submit();
                        }
                    }
                }
            } else if (selectType == 2) {
                for(int i = 0; i < imageArrayList.size(); i++) {
                    int type2 = imageArrayList.get(i).getType2();
                    // For a video, the video slot is what gets uploaded or passed on, never the
                    // thumbnail in the image slot.
                    String path = imageArrayList.get(i).getVideo();
                    int videoTime = 0;
                    // Only a newly picked file is measured; a stored video adds 0 to videotime.
                    if(type2 == 1){
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        mmr.setDataSource(imageArrayList.get(i).getVideo());
                        // extractMetadata returns the duration as a decimal string of
                        // milliseconds, which is parsed here.
                        int durationMs = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        releaseRetriever(mmr);
                        // The metadata value is in milliseconds. Integer division
                        // truncates, so 125400 becomes 125.
                        videoTime = (int) Math.floor(durationMs / 1000);
                    }
                    // Accumulated across the loop; with one video allowed, the total is that
                    // video's seconds.
                    videotime = videotime + videoTime;
                    if (type2 == 1){
                        uploadFunc(path);
                    }else{
                        videoArray.add(path);
                        if(videoArray.size() == imageArrayList.size()){
                            submit();
                        }
                    }
                }
            }
        }else{
            submit();
        }
    }
    /**
     * Uploads one local file to the OSS bucket under a new random key and hands the resulting URL
     * to the Handler.
     */
    private void uploadFunc(String path){
        // The extension is the text after the last dot, so /sdcard/a.b.jpg gives jpg; a path with
        // no dot yields the whole path.
        String[] split = path.split("\\.");
        String type = split[split.length - 1];
        // A random UUID without dashes gives uploads of the same file different keys.
        String fileName=UUID.randomUUID().toString().replaceAll("-","");
        // The key is built from uploads/, the current date from DateUtil, then the random name and
        // the extension.
        String objectKey = "uploads/" + DateUtil.getNowDate() + "/" + fileName + "." + type;
        // The upload call blocks, so it runs on its own thread, one per file, and results can come
        // back in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AliyunOssUtil aliyunOssUtil = new AliyunOssUtil();
                // The data entry of the upload result is taken as the file's URL and forwarded as
                // is.
                String url = (String) aliyunOssUtil.easyUpload(LawyerSubmitEditActivity.this, Constant.OSS_BUCKET_NAME, objectKey, path).get("data");
                // A Message with what 1 is the only kind the Handler acts on.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = url;
                handler.sendMessage(msg);
            }
        }).start();
    }
    /**
     * Joins the collected URLs and sends the whole current form to addPosts together with the post
     * id, so every field is resent, not only the changed ones.
     */
    private void submit(){
        String token = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE).getString("token", "");
        String images = "";
        String videofile = "";
        if(imageArrayList.size() > 0) {
            if (selectType == 1) {
                // Comma-joins the image URLs in collection order, so [u1, u2] gives "u1,u2", the
                // same format that initData splits.
                for (int i = 0; i < imageArray.size(); i++) {
                    if (i == 0) {
                        images += imageArray.get(i);
                    } else {
                        images += ("," + imageArray.get(i));
                    }
                }
            } else if (selectType == 2) {
                // Only the first URL is used; videoLimit keeps the list to one video.
                videofile = videoArray.get(0);
            }
        }
        // place and the fee flag go out as loaded or as changed on this screen; videotime is 0
        // when the video was already stored.
        EasyHttp.post("/api/posts/addPosts")
                .params("id", String.valueOf(postId))
                .params("posts_cate_id", cateId)
                .params("title", title)
                .params("content", content)
                .params("images", images)
                .params("videofile", videofile)
                .params("place", place)
                .params("videotime", String.valueOf(videotime))
                .params("is_videocharge", String.valueOf(isVideocharge))
                .params("source", String.valueOf(1))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        MToast.makeTextShort(LawyerSubmitEditActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                // The activity stays open until the dialog's back button is
                                // pressed.
                                showSuccessDialog();
                            } else {
                                MToast.makeTextShort(LawyerSubmitEditActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Builds the success dialog and keeps a reference to it so onClick can dismiss it before
     * leaving.
     */
    private void showSuccessDialog() {
        successDialog = CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.lawyer_submit_edit_success) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView backButton = v.findViewById(R.id.backButton);
                        // Routes the button to this activity's onClick, whose backButton branch
                        // dismisses the dialog, sets the result and finishes.
                        backButton.setOnClickListener(LawyerSubmitEditActivity.this);
                    }
                })
                .setMaskColor(Color.parseColor("#8D000000"));
        successDialog.show();
    }
    @Override
    public void onClick(View view) {
        // One handler for all clickable views, chosen by view id; backButton lives in the success
        // dialog, not in the layout binding.
        int id = view.getId();
        if (R.id.backImage == id) {
            this.finish();
        } else if (R.id.cateParent == id) {
            // Opens the category picker with the current comma-separated ids; its answer comes
            // back under request 302.
            Intent intent = new Intent(this, LawyerSubmitCateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cate_id", cateId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 302);
        } else if (R.id.videofeeImage1 == id || R.id.videofeeLabel1 == id) {
            // Either the icon or its label sets the flag, and the icons are updated to show it.
            isVideocharge = 1;
            binding.videofeeImage1.setImageResource(R.drawable.icon_checked);
            binding.videofeeImage0.setImageResource(R.drawable.icon_check);
        } else if (R.id.videofeeImage0 == id || R.id.videofeeLabel0 == id) {
            isVideocharge = 0;
            binding.videofeeImage1.setImageResource(R.drawable.icon_check);
            binding.videofeeImage0.setImageResource(R.drawable.icon_checked);
        } else if (R.id.imageCheck == id) {
            // Opens the picker at once when storage and camera access are both granted; otherwise
            // a dialog explains why they are needed and asks first. Both paths use the same picker
            // setup, capped by imageLimit and returning to request 1001.
            if(rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)){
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
            }else {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了您能够上传图片，该功能需要您同意存储权限和相机权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                // Requests both permissions; the picker opens only if all are
                                // granted, otherwise a toast points to the settings.
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        PictureSelector.create(LawyerSubmitEditActivity.this)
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
                                        MToast.makeTextShort(LawyerSubmitEditActivity.this, "您已拒绝存储权限和相机权限，可前往设置中打开");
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
        } else if (R.id.videoCheck == id) {
            // Same flow for video: capped by videoLimit, recording limited to 120 seconds and
            // returning to request 1002.
            if(rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)){
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .minSelectNum(1)
                        .maxSelectNum(videoLimit)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isCompress(true)
                        .isCamera(true)
                        .recordVideoSecond(120) //最长时间 单位秒
                        .theme(R.style.picture_default_style)
                        .forResult(1002);
            }else {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了您能够上传视频，该功能需要您同意存储权限和相机权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                // As in the image branch, the picker opens only after both
                                // permissions are granted.
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        PictureSelector.create(LawyerSubmitEditActivity.this)
                                                .openGallery(PictureMimeType.ofVideo())
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .minSelectNum(1)
                                                .maxSelectNum(videoLimit)
                                                .selectionMode(PictureConfig.MULTIPLE)
                                                .isPreviewImage(true)
                                                .isCompress(true)
                                                .isCamera(true)
                                                .recordVideoSecond(120) //最长时间 单位秒
                                                .theme(R.style.picture_default_style)
                                                .forResult(1002);
                                    } else {
                                        MToast.makeTextShort(LawyerSubmitEditActivity.this, "您已拒绝存储权限和相机权限，可前往设置中打开");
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
        } else if (R.id.addrParent == id) {
            // address row does nothing on click
        } else if (R.id.button == id) {
            upload();
        } else if (R.id.backButton == id) {
            successDialog.dismiss();
            // Result code 2010 is set only here, after addPosts succeeded and the user closed the
            // dialog.
            setResult(2010);
            finish();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the two pickers (1001 images, 1002 video) and the address and category screens
        // (301, 302).
        if(requestCode == 1001) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // A cancelled or empty pick changes nothing.
            if(selectList != null && selectList.size() >= 1) {
                for (int i = 0; i < selectList.size(); i++) {
                    // The compressed copy is used because the picker was asked to compress; these
                    // items get type2 1, so they are uploaded on submit.
                    String fileName = selectList.get(i).getCompressPath();
                    LawyerSubmitImageBean imageBean = new LawyerSubmitImageBean(1,1,fileName,"");
                    imageArrayList.add(imageBean);
                }
                imageAdapter.notifyDataSetChanged();
                // For example, with 5 picks left and 2 chosen, 3 remain.
                imageLimit = imageLimit - selectList.size();
                binding.videoCheck.setVisibility(View.GONE);
                binding.videoCheckSpace.setVisibility(View.GONE);
                // Switches to image mode, which is why the video picker and its spacer were hidden
                // above.
                selectType = 1;
            }
        }else if(requestCode == 1002) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() >= 1) {
                // Only the first selected video is used, matching the limit of one.
                String videoPath = selectList.get(0).getRealPath();
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(videoPath);
                Bitmap bitmap = media.getFrameAtTime();  //截取第一帧作为缩略图
                releaseRetriever(media);
                // The first frame is saved as a JPEG file so the grid can show it in the image
                // slot, while the video's own path goes in the video slot.
                String imgPath = saveBitmap(bitmap);
                LawyerSubmitImageBean imageBean = new LawyerSubmitImageBean(2, 1, imgPath, videoPath);
                imageArrayList.add(imageBean);
                imageAdapter.notifyDataSetChanged();
                // Drops to 0 until the video is removed.
                videoLimit--;
                binding.imageCheck.setVisibility(View.GONE);
                binding.videoCheckSpace.setVisibility(View.GONE);
                selectType = 2;
                // The fee choice is offered only to accounts with role 1; otherwise isVideocharge
                // keeps its current value.
                if(role == 1) {
                    binding.videofeeParent.setVisibility(View.VISIBLE);
                }
            }
        }else if(requestCode == 301) {
            // Only result code 3010 carries an address; any other code leaves place unchanged.
            if (requestCode == 301 && resultCode == 3010) {
                Bundle bundle = data.getExtras();
                place = bundle.getString("address");
                binding.addr.setText(place);
            }
        }else if(requestCode == 302){
            // Only result code 3020 carries a new choice, as ids plus a display name; any other
            // code keeps the loaded category.
            if (requestCode == 302 && resultCode == 3020) {
                Bundle bundle = data.getExtras();
                cateId = bundle.getString("cate_id");
                String cate_name = bundle.getString("cate_name");
                binding.cate.setText(cate_name);
            }
        }
    }
    /**
     * Writes a frame to a new JPEG in a temp folder under the app's external pictures directory,
     * named by the current time in milliseconds.
     */
    private String saveBitmap(Bitmap bm) { //保存图片
        String mPath = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/temp";
        String tempPath = mPath + "/" + System.currentTimeMillis() + ".jpg";
        // The file is written only if the folder exists or can be created, but the path is
        // returned in every case, including when the folder or the write failed.
        if (isFileExist(mPath)) {
            try (FileOutputStream fos = new FileOutputStream(tempPath)) {
                // Quality 80 on the 0 to 100 JPEG scale.
                bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return tempPath;
    }
    /**
     * Release errors are printed and swallowed, so a failed cleanup never interrupts reading a
     * video's frame or duration.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Besides checking, it creates the folder and any missing parents, and returns whether that
     * succeeded.
     */
    private boolean isFileExist(String mpath) {
        File file = new File(mpath);
        if (file.exists()) {
            return true;
        } else {
            return file.mkdirs();
        }
    }
    /**
     * Called by the adapter with the removed item's position. It gives one slot back to the
     * current mode's limit, so removing one of 4 images with 5 picks left makes 6. When the grid
     * becomes empty, it resets to mode 0 with both pickers shown and the fee row hidden.
     */
    @Override
    public void lawyerSubmitImageClearClick(int position) {
        // A removed stored item is left out of the next addPosts, since submit sends only what the
        // grid still holds.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        if(selectType == 1){
            imageLimit++;
        }else if(selectType == 2){
            videoLimit++;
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
