/*
 * Collects a refund reason, an optional remark and photos for one order, then asks the server to
 * cancel that order. The order id and amount come from the launching intent's extras. Photos are
 * added from the camera or gallery through a bottom sheet that opens only when storage and camera
 * permissions are granted, and imageLimit caps how many more the gallery may pick. On submit, each
 * photo is uploaded to object storage on its own thread. Each thread posts its URL to a
 * main-looper Handler, which calls submit once every photo has a URL, and submit posts the
 * comma-joined URLs with the form fields.
 */
package cn.fenbevel.qufalv.activity.user;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.common.UploadImageAdapter;
import cn.fenbevel.qufalv.bean.common.UploadImageBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveOrderThreeRefundBinding;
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
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the page and sheet buttons and as both UploadImageAdapter
 * callbacks, so taps on images, the sheet and the buttons all arrive in methods of this class.
 */
public class UserTabFiveOrderThreeRefundActivity extends AppCompatActivity implements View.OnClickListener, UploadImageAdapter.UploadImageClearClickListener, UploadImageAdapter.UploadImageAddClickListener {

    /**
     * View binding inflated in onCreate; every view access below goes through it, so it must be
     * set before setComponentView runs.
     */
    private ActivityUserTabFiveOrderThreeRefundBinding binding;

    /**
     * Renders imageArrayList and holds that same list instance, so each add or remove on the list
     * is followed by notifyDataSetChanged to redraw the grid.
     */
    private UploadImageAdapter imageAdapter;

    //图像列表
    private ArrayList<UploadImageBean> imageArrayList;
    //链接集合
    private ArrayList<String> imageArrayList2;
    //传递过来的订单id
    private int orderId = 0;
    //传递过来的订单金额
    private double orderMoney = 0.00;
    //还可选择的图片数量
    private int imageLimit = 9;
    //底部弹窗
    private BottomSheetDialog bottomSheetDialog;


    //权限
    private RxPermissions rxPermissions;
    //退款原因
    private String reason = "";


    //消息处理
    private Handler handler;



    /**
     * setComponentView reads the extras and builds the lists, Handler and grid. initSheetDialog
     * builds the sheet that uploadImageAddClick shows later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveOrderThreeRefundBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        //透明
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_background)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_background)
                .fitsSystemWindows(true)
                .init();

        //调用方法
        setComponentView();
        initSheetDialog();
    }

    /**
     * 组件的初始化和声明等
     * */
    private void setComponentView() {

        //接收传递过来的对象
        Bundle bundle = getIntent().getExtras();
        // The extras are used without a null check, so the launching screen has to supply them; a
        // missing key reads as 0 or 0.0 per Bundle defaults.
        orderId = bundle.getInt("order_id");
        orderMoney = bundle.getDouble("order_money");

        // The amount is concatenated as a double, so 12.5 shows as ￥12.5 and 12 as ￥12.0, not with
        // a fixed two decimals.
        binding.money.setText("￥" + orderMoney);

        //图片确定宽度和间隔
        int imageWidth = (DisplayUtil.getWindowsWidth(this) - DisplayUtil.dip2px(this, 110)) / 3;

        //初始化权限请求
        rxPermissions = new RxPermissions(this);

        //创建消息处理，上传主要图片
        handler = new Handler(Looper.getMainLooper()){
            // Runs on the main thread once for each finished upload thread; message 11 carries one
            // URL, or null/empty on failure. URLs are appended in completion order, which can
            // differ from the order the images were chosen because the threads run at the same
            // time.
            @Override
            public void handleMessage(@NonNull Message msg) {
                if(msg.what == 11){
                    String image_url = (String) msg.obj;
                    // A failed upload closes the progress dialog and ends this round.
                    // imageArrayList2 then stays shorter than the image list, so later successes
                    // from the same round never reach submit. Tapping the button again clears the
                    // links and uploads every image afresh.
                    if(image_url == null || image_url.isEmpty()){
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserTabFiveOrderThreeRefundActivity.this, getString(R.string.app_request_fail));
                        return;
                    }
                    // Completion is counted by size: with 3 images, the third URL to arrive
                    // triggers submit. This relies on uploadImage having cleared imageArrayList2
                    // before starting the threads.
                    imageArrayList2.add(image_url);
                    //都传完后处理
                    if(imageArrayList2.size() == imageArrayList.size()){
                        submit();
                    }
                }
                super.handleMessage(msg);
            }
        };

        //组件点击监听器
        binding.backImage.setOnClickListener(this);
        // The sheet's three rows get this same listener in initSheetDialog, so onClick tells them
        // apart by view id.
        binding.button.setOnClickListener(this);

        //上传图片
        imageArrayList = new ArrayList<>();
        //实例化图片列表适配器
        imageAdapter = new UploadImageAdapter(this, imageWidth, imageArrayList, this, this);
        //设置图片网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Three columns match the cell width worked out above: the window width minus 110 dp,
        // split three ways. For example, a 1080 px window where 110 dp converts to 330 px gives
        // 250 px cells.
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.imageRecyclerView.setLayoutManager(gridLayoutManager);
        //设置图片间隔
        binding.imageRecyclerView.addItemDecoration(new UploadImageAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10)));
        //设置图片列表适配器
        binding.imageRecyclerView.setAdapter(imageAdapter);

        // Created here so it exists before any button tap can reach uploadImage or the Handler.
        imageArrayList2 = new ArrayList<>();

    }

    /***
     * 初始化底部弹窗
     * */
    private void initSheetDialog() {
        // Built once and reused for every add tap; it is shown and dismissed, never rebuilt.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View sheetLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.user_tab_five_edit_sheet, null);
        bottomSheetDialog.setContentView(sheetLayout);

        TextView sheetCamera = sheetLayout.findViewById(R.id.sheetCamera);
        sheetCamera.setOnClickListener(this);
        TextView sheetGallery = sheetLayout.findViewById(R.id.sheetGallery);
        sheetGallery.setOnClickListener(this);
        TextView sheetCancel = sheetLayout.findViewById(R.id.sheetCancel);
        sheetCancel.setOnClickListener(this);
    }

    /**
     * 验证表单，通过后上传图片，再提交表单
     * */
    private void submitForm() {

        // Kept in a field because submit reads it later, after the uploads finish. Only an exactly
        // empty reason is rejected; it isn't trimmed, unlike the remark in submit.
        reason = binding.reason.getText().toString();
        if(reason.equals("")){
            MToast.makeTextShort(UserTabFiveOrderThreeRefundActivity.this, "请输入退款原因");
            return;
        }
        // The progress dialog stays up through the uploads and is dismissed in the request
        // callbacks, or when an upload fails.
        MProgressDialog.showProgress(UserTabFiveOrderThreeRefundActivity.this, getString(R.string.app_request));

        uploadImage();
    }

    /**
     * 循环上传图片
     * */
    private void uploadImage() {
        //清空上次提交留下的链接
        imageArrayList2.clear();
        //开始处理图片
        if(imageArrayList.size() > 0){
            //循环上传主图
            for(int i = 0; i < imageArrayList.size(); i++){
                // Each path is the compressed path stored in onActivityResult. One thread starts
                // per image, and the threads run at the same time.
                String image_url = imageArrayList.get(i).getImage();
                //执行上传
                uploadImageFunc(image_url);
            }
        }else{
            submit();
        }
    }

    /**
     * 指定上传路径(需要开子线程)
     * */
    private void uploadImageFunc(String path){
        //读取&生成路径
        String[] split = path.split("\\.");
        // The suffix is the text after the last dot; for example, /x/IMG_1.jpg gives jpg. A path
        // with no dot yields the whole path as the suffix.
        String image_suffix = split[split.length - 1];
        String date_name = DateUtil.getNowDate();
        // The key is uploads/, the string DateUtil.getNowDate returns, a slash, then the UUID with
        // its dashes removed (32 hex characters) plus the suffix, so each file gets its own name
        // inside the day's folder.
        String objectKey = "uploads/" + date_name + "/" + UUID.randomUUID().toString().replaceAll("-", "") + "." + image_suffix;

        //调用上传
        Thread thread = new Thread(new Runnable() {
            // The upload blocks this background thread, not the UI. The lists are only touched
            // later, on the main thread, through the Handler.
            @Override
            public void run() {
                AliyunOssUtil aliyunOssUtil = new AliyunOssUtil();
                Map<String, Object> resultMap = aliyunOssUtil.easyUpload(UserTabFiveOrderThreeRefundActivity.this, Constant.OSS_BUCKET_NAME, objectKey, path);
                // The map's data entry is taken as the URL; a null there reaches the Handler and
                // is treated as a failure.
                String image_url = (String)resultMap.get("data");

                //处理结果
                Message msg = new Message();
                msg.what = 11;
                msg.obj = image_url;
                handler.sendMessage(msg);
            }
        });
        thread.start();
    }

    /**
     * 图片上传结束后提交
     * */
    private void submit() {

        //链接列表拼接成字符串
        String image_urls = "";
        // Links are joined with commas in arrival order, so [a, b, c] becomes a,b,c. With no
        // images, the images parameter is sent as an empty string.
        if(imageArrayList2.size() > 0) {
            for (int i = 0; i < imageArrayList2.size(); i++) {
                String image_url = imageArrayList2.get(i);
                if (i == 0) {
                    image_urls += image_url;
                } else {
                    image_urls += ("," + image_url);
                }
            }
        }

        // The remark is optional and trimmed; an empty remark is still sent.
        String content = binding.content.getText().toString().trim();

        //执行网络请求
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // With no stored token, the header goes out as an empty string.
        String token = sharedPreferences.getString("token", "");
        PostRequest postRequest = EasyHttp.post("/api/seek_order/cancelSeekOrder")
                .params("order_id", String.valueOf(orderId))
                .params("reason", reason)
                .params("remark", content)
                .params("images", image_urls)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        // onSuccess only means a response body arrived. The business result is the code field in
        // that body, with 1 meaning success.
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                //隐藏弹窗进度条
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                MToast.makeTextShort(UserTabFiveOrderThreeRefundActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                //隐藏弹窗进度条
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if(code == 1){
                        MToast.makeTextShort(UserTabFiveOrderThreeRefundActivity.this, msg);
                        //通知上个页面做处理
                        UserTabFiveOrderThreeRefundActivity.this.setResult(5050);
                        UserTabFiveOrderThreeRefundActivity.this.finish();
                    }else{
                        MToast.makeTextShort(UserTabFiveOrderThreeRefundActivity.this, msg);
                    }
                } catch (JSONException e) {
                    // A body that isn't the expected JSON is only logged; the dialog is already
                    // closed and no toast appears.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 组价点击回调
     * */
    @Override
    public void onClick(View v) {
        // Routes by view id. The page's back and submit buttons and the three sheet rows all share
        // this listener.
        int viewId = v.getId();
        if(viewId == R.id.backImage)
        {
            finish();
        }
        else if(viewId == R.id.button)
        {
            submitForm();
        }
        else if(viewId == R.id.sheetCamera)
        {
            //启动相机
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .theme(R.style.picture_default_style)
                    .forResult(1005);

            // The sheet is dismissed right after the picker is launched; the photo comes back in
            // onActivityResult under request 1005.
            bottomSheetDialog.dismiss();
        }
        else if(viewId == R.id.sheetGallery)
        {
            //打开相册多选
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .minSelectNum(1)
                    .maxSelectNum(imageLimit)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCompress(true)
                    .theme(R.style.picture_default_style)
                    .forResult(1006);

            // Gallery results come back under 1006. maxSelectNum uses the current imageLimit: with
            // 7 images already chosen, imageLimit is 2, so at most 2 more can be picked.
            bottomSheetDialog.dismiss();
        }
        else if(viewId == R.id.sheetCancel)
        {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * 上传图片的回调
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the request code is checked. A null or empty selection leaves the list and
        // imageLimit unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        //相机返回
        if (requestCode == 1005) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            if(selectList != null && selectList.size() >= 1){
                // The compressed path is stored because compression was requested; this is the
                // file uploadImage later sends.
                String image = selectList.get(0).getCompressPath();

                imageArrayList.add(new UploadImageBean(image));

                //图片数量减一
                imageLimit -= 1;

                // Each camera shot lowers imageLimit by one, keeping it equal to 9 minus the
                // number of images held.
                imageAdapter.notifyDataSetChanged();
            }
        }
        //多图片选择返回
        else if(requestCode == 1006){

            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            if(selectList != null && selectList.size() >= 1){
                // Every picked image is appended and imageLimit drops by the count picked; picking
                // 3 from 9 leaves 6.
                for(int i = 0; i < selectList.size(); i++){
                    String image = selectList.get(i).getCompressPath();
                    imageArrayList.add(new UploadImageBean(image));
                }

                //图片数量减少
                imageLimit -= selectList.size();
                //更新视图
                imageAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 图片列表事件回调
     * */
    @Override
    public void uploadImageAddClick(int position) {
        //点击了最后一个按钮
        if(position == imageArrayList.size()){
            //判断申请权限
            if(rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)){
                // With both permissions already granted, the sheet opens at once. Otherwise an
                // explanation dialog comes first, and the permissions are requested when the user
                // confirms.
                bottomSheetDialog.show();
            }else{

                CircleDialog.Builder dialogBuilder = new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了您能够上传图片，该功能需要您同意存储权限和相机权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {

                                //申请相机和访问权限
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                                    // The request reports one combined result, so the sheet opens
                                    // only when both permissions are granted; any denial shows the
                                    // settings hint.
                                    if(granted){
                                        bottomSheetDialog.show();
                                    }else{
                                        MToast.makeTextShort(UserTabFiveOrderThreeRefundActivity.this, "您已拒绝存储权限和相机权限，可前往设置中打开");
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
                        });
                dialogBuilder.show(getSupportFragmentManager());
            }
        }
    }

    /**
     * 图片列表事件回调
     * */
    @Override
    public void uploadImageClearClick(int position) {
        // Removes the image at the tapped position and returns one slot to imageLimit, keeping
        // imageLimit equal to 9 minus the images held.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit += 1;
    }
}
