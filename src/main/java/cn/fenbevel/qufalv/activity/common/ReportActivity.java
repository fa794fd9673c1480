/*
 * Lets the user report an item: pick one of seven reason strings, type a remark, attach compressed
 * photos from the camera or gallery, then post the report. Pressing the button checks that a
 * reason is set, shows a progress dialog and starts one background upload thread per attached
 * image. Each thread sends a what=11 Message to the main-thread handler, which collects the
 * returned strings in imageArrayList2 and calls submit() once that list is as long as
 * imageArrayList. submit() picks the endpoint from the data_type extra, and a code of 1 in the
 * reply resets the reason, remark, images and imageLimit.
 */
package cn.fenbevel.qufalv.activity.common;

import android.Manifest;
import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.common.ReportImageAdapter;
import cn.fenbevel.qufalv.adapter.common.ReportReasonAdapter;
import cn.fenbevel.qufalv.bean.common.ReportImageBean;
import cn.fenbevel.qufalv.bean.common.ReportReasonBean;
import cn.fenbevel.qufalv.databinding.ActivityReportBinding;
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
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 举报 Activity
 */
public class ReportActivity extends AppCompatActivity implements View.OnClickListener,
        ReportReasonAdapter.ReportReasonClickListener,
        ReportImageAdapter.ReportImageAddClickListener,
        ReportImageAdapter.ReportImageClearClickListener {

    private ActivityReportBinding binding;

    // 动态权限
    private RxPermissions rxPermissions;
    // sheetDialog
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Local compressed paths picked by the user, in pick order; the adapter shows one cell per
     * entry plus a trailing add cell at index size().
     */
    private ArrayList<ReportImageBean> imageArrayList;
    private ReportImageAdapter imageAdapter;

    /**
     * One bean per reason string; isCheck 1 marks the selected row and 2 an unselected one, and
     * reportReasonClick keeps at most one row at 1.
     */
    private ArrayList<ReportReasonBean> reasonArrayList;
    private ReportReasonAdapter reasonAdapter;

    // 操作 Handler
    private Handler handler;

    // 类型
    private int dataType = 0;
    // DATA ID
    private int dataId = 0;

    // 图片限制
    private int imageLimit = 9;
    // 原因数组资源
    private int reasonArray[] = {
            R.string.report_reason_1,
            R.string.report_reason_2,
            R.string.report_reason_3,
            R.string.report_reason_4,
            R.string.report_reason_5,
            R.string.report_reason_6,
            R.string.report_reason_7
    };
    // 当前的举报原因（提交的时候使用）
    private String reason = "";

    /**
     * Upload results in the order the threads finish, not pick order; cleared at the start of each
     * upload round and after a successful submit, and joined into the images parameter.
     */
    private ArrayList<String> imageArrayList2;

    /**
     * The order matters: the binding must be inflated before setContentView, and initSheetDialog
     * must run before the first add-cell click, because reportImageAddClick shows
     * bottomSheetDialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化 View Binding
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 初始化沉浸式状态栏设置
        ImmersionBar.with(ReportActivity.this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_background)
                .fitsSystemWindows(true)
                .init();
        // 设置Activity所有有关View信息
        setComponentView();
        // 初始化底部弹出的Sheet
        initSheetDialog();
    }

    /**
     * 设置Activity所有有关View信息
     */
    private void setComponentView() {
        // Grid cell size is the screen width minus 80dp, split over three columns; for example a
        // 1080px-wide screen where 80dp converts to 240px gives (1080 - 240) / 3 = 280px per cell.
        int width = DisplayUtil.getWindowsWidth(ReportActivity.this);
        int marginWidth = DisplayUtil.dip2px(this, 80);
        int itemWidth = (width - marginWidth) / 3;

        // 接收传递过来的信息
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, and submit() only acts on 1 or 2, so a
        // missing data_type sends no request.
        dataType = bundle.getInt("data_type");
        dataId = bundle.getInt("data_id");

        rxPermissions = new RxPermissions(this);
        // Bound to the main looper so that upload results from worker threads touch
        // imageArrayList2, dialogs and toasts only on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // 11 is the what code set by uploadImageFunc; other messages only reach the
                // superclass.
                if (msg.what == 11) {
                    String result = (String) msg.obj;
                    // A null or empty result counts as a failed upload; it is not added, so in
                    // this round the count can no longer reach imageArrayList.size() and submit()
                    // is not called.
                    if (result == null || result.isEmpty()) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        MToast.makeTextShort(ReportActivity.this, getString(R.string.app_request_fail));
                        return;
                    }
                    imageArrayList2.add(result);
                    // Fires on the last outstanding result; with three images, submit() runs when
                    // the third message arrives, whichever thread sent it.
                    if (imageArrayList2.size() == imageArrayList.size()) {
                        submit();
                    }
                }
                super.handleMessage(msg);
            }
        };

        // Both buttons and the three sheet entries share onClick, which branches on the view id.
        binding.backImage.setOnClickListener(this::onClick);
        binding.button.setOnClickListener(this::onClick);

        // 初始化列表
        reasonArrayList = new ArrayList<>();
        // Reasons are built from the string resources in array order, each starting unchecked (2).
        for (int i = 0; i < reasonArray.length; i++) {
            String reasonText = getResources().getString(reasonArray[i]);
            ReportReasonBean bean = new ReportReasonBean(reasonText, 2);
            reasonArrayList.add(bean);
        }

        // RecyclerView 1
        reasonAdapter = new ReportReasonAdapter(ReportActivity.this, reasonArrayList, ReportActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ReportActivity.this,
                LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(reasonAdapter);

        // RecyclerView 2
        imageArrayList = new ArrayList<>();
        // The activity is both the add listener and the clear listener, and itemWidth sizes each
        // cell to fit the three-column grid below.
        imageAdapter = new ReportImageAdapter(ReportActivity.this, itemWidth,
                imageArrayList, ReportActivity.this, ReportActivity.this);
        // Three spans, matching the division by 3 used for itemWidth.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(ReportActivity.this, 3);
        gridLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        binding.imageRecyclerView.setLayoutManager(gridLayoutManager1);
        // Adds 10dp spacing between grid cells.
        binding.imageRecyclerView.addItemDecoration(new ReportImageAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10)));
        binding.imageRecyclerView.setAdapter(imageAdapter);

        imageArrayList2 = new ArrayList<>();
    }

    /**
     * 用户选择图片的弹窗组件
     */
    private void initSheetDialog() {
        // Built once and reused; each tap on the add cell shows the same dialog.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.user_tab_five_edit_sheet, null);
        bottomSheetDialog.setContentView(linearLayout);

        // The camera, gallery and cancel entries are routed to onClick by their ids.
        TextView sheetCamera = linearLayout.findViewById(R.id.sheetCamera);
        TextView sheetGallery = linearLayout.findViewById(R.id.sheetGallery);
        TextView sheetCancel = linearLayout.findViewById(R.id.sheetCancel);

        sheetCamera.setOnClickListener(this::onClick);
        sheetGallery.setOnClickListener(this::onClick);
        sheetCancel.setOnClickListener(this::onClick);
    }

    /**
     * 提交表单
     */
    private void submitForm() {
        // An empty reason means no row was tapped; the check stops before the progress dialog or
        // any upload starts.
        if (reason.equals("")) {
            MToast.makeTextShort(ReportActivity.this, "\u8bf7\u9009\u62e9\u4e3e\u62a5\u539f\u56e0");
            return;
        }

        // The progress dialog stays up across all uploads and is dismissed in the request
        // callbacks, or when an upload fails.
        MProgressDialog.showProgress(ReportActivity.this, getString(R.string.app_request));
        uploadImage();
    }

    /**
     * 循环图片
     */
    private void uploadImage() {
        // 清除上一次提交残留的上传结果
        imageArrayList2.clear();
        // With no images, submit() runs at once and sends an empty images string.
        if(imageArrayList.size()>0){
            for(int i = 0 ; i < imageArrayList.size(); i++){
                ReportImageBean bean = imageArrayList.get(i);
                String image = bean.getImage();
                // All uploads start together, one thread each, so results can come back in any
                // order.
                uploadImageFunc(image);
            }
        }else{
            submit();
        }
    }

    /**
     * 上传图片
     * @param path
     */
    private void uploadImageFunc(String path){
        // 操作 path
        String[] array = path.split("\\.");
        // 获取文件后缀
        String suffix = array[(array.length - 1)];
        // 获取目录
        String fileName = "uploads/" + DateUtil.getNowDate() + "/" + UUID.randomUUID().toString().replaceAll("-", "") + "." + suffix;
        // 线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                AliyunOssUtil aliyunOssUtil = new AliyunOssUtil();
                // fileName was built from the current date, a dash-free random UUID and the text
                // after the last dot of path, e.g. "/a/b.photo.jpg" gives suffix "jpg"; a path
                // with no dot makes the whole path the suffix. The "data" entry of easyUpload's
                // map is cast to String and becomes the result.
                String imageText = (String) aliyunOssUtil.easyUpload(ReportActivity.this, Constant.OSS_BUCKET_NAME, fileName, path).get("data");
                // Passes the result back to the main thread, where the handler counts it toward
                // the total.
                Message message = new Message();
                message.what = 11;
                message.obj = imageText;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 1 sends to the posts report endpoint and 2 to the complaint report endpoint; any other value
     * sends nothing and leaves the progress dialog showing.
     */
    private void submit(){
        if(dataType==1){
            submitOne();
        }else if(dataType==2){
            submitTwo();
        }
    }


    /**
     * 获取返回的图片，上传Api
     */
    private void submitOne() {
        // 循环图片，转换成图片请求字符串
        String images = "";
        // Joins the results with commas, e.g. ["a","b","c"] gives "a,b,c"; with no results the
        // string stays "".
        if (imageArrayList2.size() > 0) {
            for (int i = 0; i < imageArrayList2.size(); i++) {
                if (i == 0) {
                    images += imageArrayList2.get(i);
                } else {
                    images += ("," + imageArrayList2.get(i));
                }
            }
        }

        // 进行常规表单提交
        String remark = binding.remark.getText().toString();

        // 获取 Token
        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // An empty token is sent when none has been stored.
        String token = preferences.getString("token", "");

        // dataId goes out as posts_id and the chosen reason text goes out as title.
        PostRequest request = EasyHttp.post("/api/posts/postsReport")
                .params("posts_id", String.valueOf(dataId))
                .params("title", reason)
                .params("remark", remark)
                .params("images", images)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        // Both callbacks dismiss the progress dialog left up by submitForm.
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(ReportActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    // 解析 Json
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing code or msg key throws JSONException, which is only printed, so
                    // the user sees no toast.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    // Only code 1 clears the form; any other code shows the server message and
                    // keeps the input so the user can resend.
                    if (code == 1) {
                        // 提交成功清理掉所有数据
                        MToast.makeTextShort(ReportActivity.this, msg);

                        // Resetting reason makes the next submit fail the empty-reason check until
                        // a row is tapped again.
                        reason = "";
                        for (int i = 0; i < reasonArrayList.size(); i++) {
                            reasonArrayList.get(i).setIsCheck(2);
                        }
                        reasonAdapter.notifyDataSetChanged();
                        binding.remark.setText("");

                        imageArrayList.clear();
                        imageArrayList2.clear();
                        // Restores the full nine-image allowance used as the gallery's maximum.
                        imageLimit = 9;
                        imageAdapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(ReportActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mirrors submitOne except for the endpoint; dataId is still sent as posts_id, so changes to
     * the parameters or the reset steps must be made in both methods.
     */
    private void submitTwo(){
        // 循环图片，转换成图片请求字符串
        String images = "";
        if (imageArrayList2.size() > 0) {
            for (int i = 0; i < imageArrayList2.size(); i++) {
                if (i == 0) {
                    images += imageArrayList2.get(i);
                } else {
                    images += ("," + imageArrayList2.get(i));
                }
            }
        }

        // 进行常规表单提交
        String remark = binding.remark.getText().toString();

        // 获取 Token
        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");

        PostRequest request = EasyHttp.post("/api/complaint/complaintReport")
                .params("posts_id", String.valueOf(dataId))
                .params("title", reason)
                .params("remark", remark)
                .params("images", images)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(ReportActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    // 解析 Json
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {
                        // 提交成功清理掉所有数据
                        MToast.makeTextShort(ReportActivity.this, msg);

                        reason = "";
                        for (int i = 0; i < reasonArrayList.size(); i++) {
                            reasonArrayList.get(i).setIsCheck(2);
                        }
                        reasonAdapter.notifyDataSetChanged();
                        binding.remark.setText("");

                        imageArrayList.clear();
                        imageArrayList2.clear();
                        imageLimit = 9;
                        imageAdapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(ReportActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        // The id decides the action: back, submit, camera, gallery or sheet cancel.
        int tId = v.getId();
        if(tId==R.id.backImage){
            finish();
        }else if(tId==R.id.button){
            submitForm();
        }else if(tId==R.id.sheetCamera){
            // 拍照
            PictureSelector.create(ReportActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .theme(R.style.picture_default_style)
                    .forResult(1003);
            // The sheet is dismissed after the picker is launched; the result returns under code
            // 1003 to onActivityResult.
            bottomSheetDialog.dismiss();
        }else if(tId==R.id.sheetGallery){
            // 相册
            PictureSelector.create(ReportActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .minSelectNum(1)// 最小选择数量
                    .maxSelectNum(imageLimit)// 图片或视频最多选择数量
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .isPreviewImage(true)// 是否可预览图片
                    .isCompress(true)// 是否压缩
                    .theme(R.style.picture_default_style)
                    .forResult(1004);
            // Gallery picks come back under code 1004.
            bottomSheetDialog.dismiss();
        }else if(tId==R.id.sheetCancel){
            bottomSheetDialog.dismiss();
        }
    }

    // 获取返回的信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; only a non-null, non-empty picker list adds images.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1003){
            // 拍照
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if(list!=null && list.size()>=1){
                LocalMedia localMedia = list.get(0);
                // The compressed path is stored because both pickers run with isCompress(true).
                String compressPath = localMedia.getCompressPath();
                imageArrayList.add(new ReportImageBean(compressPath));
                // The camera returns one photo, so one slot is used.
                imageLimit--;
                imageAdapter.notifyDataSetChanged();
            }
        }else if(requestCode==1004){
            // 相册
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if(list!=null && list.size()>=1){
                for(int i = 0; i < list.size(); i++){
                    LocalMedia localMedia = list.get(i);
                    String compressPath = localMedia.getCompressPath();
                    imageArrayList.add(new ReportImageBean(compressPath));
                }
                // Uses up one slot per picked image, e.g. picking four with imageLimit 9 leaves 5.
                imageLimit -= list.size();
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    // 举报内容点击
    @Override
    public void reportReasonClick(int position) {
        // Single choice: every row is reset to 2 before the tapped row is set to 1, then reason
        // takes that row's text.
        for(int i = 0; i < reasonArrayList.size(); i++){
            reasonArrayList.get(i).setIsCheck(2);
        }
        reasonArrayList.get(position).setIsCheck(1);
        reasonAdapter.notifyDataSetChanged();
        // 赋值
        reason = reasonArrayList.get(position).getReason();
    }

    // 图片上传
    @Override
    public void reportImageAddClick(int position) {
        // Only the trailing add cell, at index size(), opens the picker; taps on image cells do
        // nothing here.
        if(position==imageArrayList.size()){
            // 点击的是添加（弹出对话框）
            if(rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)){
                bottomSheetDialog.show();
            }else{
                // 没有权限
                new CircleDialog.Builder()
                        .setTitle("\u63d0\u793a")
                        .setText("\u4e3a\u4e86\u60a8\u80fd\u591f\u4e0a\u4f20\u56fe\u7247\uff0c\u8be5\u529f\u80fd\u9700\u8981\u60a8\u540c\u610f\u5b58\u50a8\u6743\u9650\u548c\u76f8\u673a\u6743\u9650")
                        .setPositive("\u786e\u5b9a", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                // The request runs only after the user confirms the explanation
                                // dialog; granted is true only when both permissions are given.
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                                    if (granted) {
                                        bottomSheetDialog.show();
                                    } else {
                                        MToast.makeTextShort(ReportActivity.this, "\u60a8\u5df2\u62d2\u7edd\u5b58\u50a8\u6743\u9650\u548c\u76f8\u673a\u6743\u9650\uff0c\u53ef\u524d\u5f80\u8bbe\u7f6e\u4e2d\u6253\u5f00");
                                    }
                                });
                                return true;
                            }
                        })
                        .setNegative("\u53d6\u6d88", new OnButtonClickListener() {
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
    public void reportImageClearClick(int position) {
        // Removing an image and incrementing imageLimit return one slot, so the gallery maximum
        // grows by one.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit++;
    }

}
