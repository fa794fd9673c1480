/*
 * Lets the user compose a post: pick categories on a second screen, type a title and content, and
 * attach either up to nine images or one video, never both. Picked media goes into imageArrayList,
 * which drives a three-column grid; selectType records which kind was picked and hides the other
 * picker button. On submit, each file is uploaded on its own thread, and the resulting URLs come
 * back through a main-thread Handler that collects them into imageArray or videoArray. When the
 * collected count equals the number of picked items, submit() posts the form with the user's token
 * and shows a success dialog when the server returns code 1.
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserPublishImageAdapter;
import cn.fenbevel.qufalv.bean.user.UserPublishImageBean;
import cn.fenbevel.qufalv.databinding.ActivityUserPublishBinding;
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
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

//用户发布文章
public class UserPublishActivity extends AppCompatActivity implements View.OnClickListener, UserPublishImageAdapter.UserPublishImageClearClickListener {

    /**
     * View binding inflated in onCreate; every view reference in this class goes through it, so it
     * must be set before setComponentView runs.
     */
    private ActivityUserPublishBinding binding;

    /**
     * Tests whether storage and camera permissions are already granted, and requests them after
     * the user confirms the explanation dialog.
     */
    private RxPermissions rxPermissions;

    //对话框
    private CustomDialog successDialog;
    //用户图片
    private UserPublishImageAdapter imageAdapter;

    //图片数组
    private ArrayList<UserPublishImageBean> imageArrayList;

    //图片上传列表
    private ArrayList<String> imageArray;

    //视频上传列表
    private ArrayList<String> videoArray;

    //图片限制
    private int imageLimit = 9;

    //视频限制
    private int videoLimit = 1;

    //选择类型(1=图片，2=视频)
    private int selectType = 0;

    //分类ID
    private String cateId = "";

    //标题
    private String title = "";

    //内容
    private String content = "";

    //位置
    private String place = "";

    //视频时间
    private int videotime = 0;

    //异步数据接收
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserPublishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Theme-colored status bar with light icons, and fitsSystemWindows so the layout sits
        // below the status bar instead of under it.
        ImmersionBar.with(this).statusBarColor(R.color.color_theme).statusBarDarkFont(false).navigationBarColor(R.color.color_background).fitsSystemWindows(true).init();
        setComponentView();
    }

    //加载组件
    private void setComponentView() {
        rxPermissions = new RxPermissions(this);
        // Built with the calling thread's looper, which is the main thread when called from
        // onCreate, so handleMessage runs on the UI thread even though uploads post from worker
        // threads.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // what 1 is the only message sent, from uploadFunc, and obj carries the uploaded
                // file's URL.
                if (msg.what == 1) {
                    String data = (String) msg.obj;
                    if (selectType == 1) {
                        imageArray.add(data);
                        // Submits only once every picked item has reported back; e.g. with three
                        // images, the first two messages just add URLs and the third triggers
                        // submit(). URLs are stored in the order uploads finish, not in selection
                        // order.
                        if (imageArray.size() == imageArrayList.size()) {
                            submit();
                        }
                    } else if (selectType == 2) {
                        videoArray.add(data);
                        // Compared against imageArrayList because the video item is stored there
                        // too; with the one-video limit this fires on the first message.
                        if (videoArray.size() == imageArrayList.size()) {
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
        binding.addrParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        imageArrayList = new ArrayList<>();
        // The adapter shares imageArrayList by reference, so every add or remove elsewhere is
        // followed by notifyDataSetChanged. The last argument receives remove-button clicks
        // through userPublishImageClearClick.
        imageAdapter = new UserPublishImageAdapter(this, this, imageArrayList, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.imageRecyclerView.setLayoutManager(layoutManager);
        // Spacing of 10 dp converted to pixels for the current screen density.
        binding.imageRecyclerView.addItemDecoration(new UserPublishImageAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10)));
        binding.imageRecyclerView.setAdapter(imageAdapter);
        imageArray = new ArrayList<>();
        videoArray = new ArrayList<>();
    }

    //提交
    private void upload() {
        // Validation runs in the order category, title, content; the first missing one shows its
        // toast and stops before any progress dialog appears.
        if (cateId.equals("")) {
            MToast.makeTextShort(this, "请选择帖子分类");
            return;
        }
        // Kept in fields rather than passed along because submit() runs later, possibly from the
        // Handler after all uploads finish.
        title = binding.title.getText().toString().trim();
        if (title.isEmpty()) {
            MToast.makeTextShort(this, "请输入文章标题");
            return;
        }
        content = binding.content.getText().toString().trim();
        if (content.isEmpty()) {
            MToast.makeTextShort(this, "请输入文章内容");
            return;
        }
        // Stays visible across the asynchronous uploads and is dismissed only in the request
        // callbacks of submit().
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        //重新提交时清空上次的上传结果
        imageArray.clear();
        // Without these resets a second tap would add new URLs to the old ones, so the size check
        // in the Handler would no longer match, and video durations would be counted twice.
        videoArray.clear();
        videotime = 0;
        // With nothing attached, no upload starts and the form is posted at once with empty images
        // and videofile.
        if (imageArrayList.size() > 0) {
            if (selectType == 1) {
                for (int i = 0; i < imageArrayList.size(); i++) {
                    // Each call starts its own thread, so uploads run in parallel and upload()
                    // returns before any of them finishes.
                    uploadFunc(imageArrayList.get(i).getImage());
                }
            } else if (selectType == 2) {
                for (int i = 0; i < imageArrayList.size(); i++) {
                    // Duration is read on the main thread before the upload starts; the retriever
                    // is released right after extraction, and a failure to release is only logged.
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(imageArrayList.get(i).getVideo());
                    String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    try {
                        mmr.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Milliseconds become whole seconds by integer division, e.g. a duration of
                    // 65432 gives 65; the sum across picked videos is sent as videotime.
                    int duraSecond = (int) Math.floor(Integer.valueOf(duration) / 1000);
                    videotime += duraSecond;
                    uploadFunc(imageArrayList.get(i).getVideo());
                }
            }
        } else {
            submit();
        }
    }

    //上传文件
    private void uploadFunc(String path) {
        // The extension is whatever follows the last dot, e.g. /a/b.c.mp4 gives mp4; split takes a
        // regex, hence the escaped dot.
        String[] pathParts = path.split("\\.");
        String ext = pathParts[pathParts.length - 1];
        // Keys are grouped under the current date and made unique with a 32-character dashless
        // UUID, so two picked files with the same name cannot overwrite each other.
        String objectKey = "uploads/" + DateUtil.getNowDate() + "/" + UUID.randomUUID().toString().replaceAll("-", "") + "." + ext;
        // Runs the blocking upload off the main thread; the result goes back through the Handler
        // instead of touching views from here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AliyunOssUtil ossUtil = new AliyunOssUtil();
                // The data entry of the upload result is taken as the file URL that ends up in the
                // posted form.
                String url = (String) ossUtil.easyUpload(UserPublishActivity.this, Constant.OSS_BUCKET_NAME, objectKey, path).get("data");
                Message message = new Message();
                message.what = 1;
                message.obj = url;
                // Delivered to the Handler created in setComponentView, which tallies results and
                // calls submit() after the last one.
                handler.sendMessage(message);
            }
        }).start();
    }

    //提交数据
    private void submit() {
        // The token saved in the app's preference file is sent as a header; an empty string is
        // sent when none is stored.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        //图片、视频
        String images = "";
        String videoFile = "";

        // Only the list matching selectType is read, so the form carries either images or a video
        // and the other field stays empty.
        if (imageArrayList.size() > 0) {
            if (selectType == 1) {
                // Joins URLs with commas and no leading separator, e.g. u1, u2, u3 become
                // u1,u2,u3.
                for (int i = 0; i < imageArray.size(); i++) {
                    if (i == 0) {
                        images = images + imageArray.get(i);
                    } else {
                        images = images + "," + imageArray.get(i);
                    }
                }
            } else if (selectType == 2) {
                // Only the first video URL is used, matching the one-video selection limit.
                videoFile = videoArray.get(0);
            }
        }
        // place stays empty unless an address result arrives for request 301; source is always 1.
        EasyHttp.post("/api/complaint/addComplaint")
                .params("complaint_cate_id", cateId)
                .params("title", title)
                .params("content", content)
                .params("images", images)
                .params("videofile", videoFile)
                .params("place", place)
                .params("videotime", String.valueOf(videotime))
                .params("source", String.valueOf(1))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    //访问失败
                    @Override
                    public void onError(ApiException e) {
                        // Checked first because the progress dialog may already be gone.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserPublishActivity.this, getString(R.string.app_request_fail));
                    }

                    //访问成功
                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Only code 1 counts as success; any other code shows the server's
                            // msg, and an unparsable body is only logged, leaving the screen as it
                            // was.
                            if (code == 1) {
                                showSuccessDialog();
                            } else {
                                MToast.makeTextShort(UserPublishActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    //显示成功对话框
    private void showSuccessDialog() {
        (successDialog = CustomDialog.build().setCustomView(new OnBindView<CustomDialog>(R.layout.user_publish_success) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                // The dialog's button is routed to this activity's onClick, where successDialog,
                // kept from the assignment above, is dismissed before the screen closes.
                TextView backButton = (TextView) v.findViewById(R.id.backButton);
                backButton.setOnClickListener(UserPublishActivity.this);
            }
        }).setMaskColor(Color.parseColor("#8D000000"))).show();
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // One handler serves the screen's buttons and the success dialog's button, dispatched by
        // view id.
        if (v.getId() == R.id.backImage) {
            finish();
        } else if (v.getId() == R.id.cateParent) {
            Intent intent = new Intent(this, UserPublishCateActivity.class);
            Bundle bundle = new Bundle();
            // Passes the current comma-separated selection so the category screen can pre-check
            // it; its answer arrives under request 302.
            bundle.putString("cate_id", cateId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 302);
        } else if (v.getId() == R.id.imageCheck) {
            //图片
            if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                // Permissions already granted: open the image gallery directly. maxSelectNum is
                // the remaining slot count, so after four images are picked only five more can be
                // added.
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

            } else {
                // Explains why storage and camera are needed before the system prompt; only the
                // positive button requests the permissions.
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了您能够上传图片，该功能需要您同意存储权限和相机权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                // The gallery opens only when both permissions are granted;
                                // otherwise a toast points the user to settings.
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        PictureSelector.create(UserPublishActivity.this)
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
                                        MToast.makeTextShort(UserPublishActivity.this, "您已拒绝存储权限和相机权限，可前往设置中打开");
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
        } else if (v.getId() == R.id.videoCheck) {
            //视频
            if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                // Video gallery limited to videoLimit, which is 1 until a picked video is removed,
                // with camera recording capped at 120 seconds.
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
            } else {
                // Same flow as for images, but the granted branch opens the video gallery under
                // request 1002.
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了您能够上传视频，该功能需要您同意存储权限和相机权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        PictureSelector.create(UserPublishActivity.this)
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
                                        MToast.makeTextShort(UserPublishActivity.this, "您已拒绝存储权限和相机权限，可前往设置中打开");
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
        } else if (v.getId() == R.id.addrParent) {
        } else if (v.getId() == R.id.button) {
            upload();
        } else if (v.getId() == R.id.backButton) {
            // successDialog is set by now because backButton exists only inside the dialog built
            // by showSuccessDialog.
            successDialog.dismiss();
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1001 and 1002 come from the image and video galleries, 301 and 302 from
        // the address and category screens.
        if (requestCode == 1001) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            // Only a non-empty selection changes state; the result code itself isn't consulted.
            if (localMediaList != null && localMediaList.size() >= 1) {
                for (int i = 0; i < localMediaList.size(); i++) {
                    // The compressed file is used because the gallery was opened with compression
                    // on.
                    String image = localMediaList.get(i).getCompressPath();
                    imageArrayList.add(new UserPublishImageBean(1, 1, image, ""));
                }
                imageAdapter.notifyDataSetChanged();
                // Shrinks the remaining allowance, e.g. 9 - 4 leaves 5 for the next gallery visit;
                // userPublishImageClearClick gives one back per removal.
                imageLimit = imageLimit - localMediaList.size();
                // Hiding the video picker keeps a post to one media type; selectType 1 tells
                // upload and submit to use images.
                binding.videoCheck.setVisibility(View.GONE);
                binding.videoCheckSpace.setVisibility(View.GONE);
                selectType = 1;
            }
        } else if (requestCode == 1002) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList != null && localMediaList.size() >= 1) {
                //视频地址
                String video = localMediaList.get(0).getRealPath();
                //制作封面
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(video);
                // The frame from getFrameAtTime with no arguments is saved as a JPEG to serve as
                // the grid thumbnail, while the video path is kept for upload.
                Bitmap bitmap = media.getFrameAtTime();
                try {
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String image = saveBitmap(bitmap);
                imageArrayList.add(new UserPublishImageBean(2, 1, image, video));
                imageAdapter.notifyDataSetChanged();
                // Drops to zero, so no further video can be picked until the item is removed.
                videoLimit = videoLimit - 1;
                binding.imageCheck.setVisibility(View.GONE);
                binding.videoCheckSpace.setVisibility(View.GONE);
                selectType = 2;
            }
        } else if (requestCode == 301) {
            // Any other result code leaves place unchanged.
            if (resultCode == 3010) {
                place = data.getExtras().getString("address");
                binding.addr.setText(place);
            }
        } else if (requestCode == 302) {
            if (resultCode == 3020) {
                // Both values are comma-joined lists from the category screen, e.g. ids 2,5 with
                // their two names.
                cateId = data.getExtras().getString("cate_id");
                String cateName = data.getExtras().getString("cate_name");
                binding.cate.setText(cateName);
            }
        }
    }

    //保存图片
    private String saveBitmap(Bitmap bitmap) {
        // Covers go to a temp folder in the app's external pictures directory; the millisecond
        // timestamp keeps each file name separate.
        String savePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/temp";
        String fileName = savePath + "/" + System.currentTimeMillis() + ".jpg";
        // The JPEG is written only if the folder exists or can be created, yet the path is
        // returned either way; a write error is only logged.
        if (isFileExist(savePath)) {
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(fileName);
                // Quality 80 on the 0 to 100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fileName;
    }

    //检测文件夹
    private boolean isFileExist(String filePath) {
        // Returns true if the path exists, otherwise the result of creating it along with any
        // missing parent folders.
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        } else {
            return file.mkdirs();
        }
    }

    //移除图片
    @Override
    public void userPublishImageClearClick(int position) {
        // The position comes from the adapter's remove button and indexes imageArrayList directly.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        // Gives one slot back to whichever limit the current media type uses.
        if (selectType == 1) {
            imageLimit++;
        } else if (selectType == 2) {
            videoLimit++;
        }
        // Once the grid is empty both pickers reappear and selectType resets to 0, so the next
        // pick may be of either type.
        if (imageArrayList.size() == 0) {
            binding.imageCheck.setVisibility(View.VISIBLE);
            binding.videoCheck.setVisibility(View.VISIBLE);
            binding.videoCheckSpace.setVisibility(View.VISIBLE);
            selectType = 0;
        }
    }
}
