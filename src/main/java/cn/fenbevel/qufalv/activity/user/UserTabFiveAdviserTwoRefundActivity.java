/*
 * Collects a refund reason, an optional remark and up to nine images for one order, uploads each
 * image to Aliyun OSS on its own background thread, then posts the refund request. The order id
 * and amount come from the launching Intent's extras. Images picked through the bottom sheet
 * (camera or gallery via PictureSelector) pile up in imageArrayList, and imageLimit counts the
 * slots left. Each upload thread reports back to the main thread through handler messages with
 * what 11. Once imageArrayList2 holds as many URLs as there are images, submit() sends the
 * comma-joined URLs with the stored token, and a reply code of 1 sets result 5050 and finishes.
 */
package cn.fenbevel.qufalv.activity.user;

import android.Manifest.permission;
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

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.common.UploadImageAdapter;
import cn.fenbevel.qufalv.bean.common.UploadImageBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveAdviserTwoRefundBinding;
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

public class UserTabFiveAdviserTwoRefundActivity extends AppCompatActivity implements View.OnClickListener, UploadImageAdapter.UploadImageAddClickListener, UploadImageAdapter.UploadImageClearClickListener {

    private ActivityUserTabFiveAdviserTwoRefundBinding binding;
    private RxPermissions rxPermissions;
    private BottomSheetDialog bottomSheetDialog;
    private Handler handler;
    private UploadImageAdapter imageAdapter;
    /**
     * Local compressed paths of the picked images. The adapter is given this same list, so every
     * add or remove here must be followed by notifyDataSetChanged.
     */
    private ArrayList<UploadImageBean> imageArrayList;
    /**
     * Remote URLs collected as uploads finish. submit() is triggered when its size reaches the
     * size of imageArrayList.
     */
    private ArrayList<String> imageArrayList2;
    /**
     * imageLimit is the number of slots still free and becomes the gallery's maxSelectNum. It
     * starts at 9, drops on each pick and rises on each removal.
     */
    private int imageLimit=9, orderId=0;
    private double orderMoney=0.00;
    private String reason="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =ActivityUserTabFiveAdviserTwoRefundBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).statusBarColor(R.color.color_background).statusBarDarkFont(true).navigationBarColor(R.color.color_background).fitsSystemWindows(true).init();
        setComponentView();
        initSheetDialog();
    }

    private void setComponentView(){
        Bundle bundle = getIntent().getExtras();
        // Requires the launching Intent to carry the order_id and order_money extras.
        orderId = bundle.getInt("order_id");
        orderMoney = bundle.getDouble("order_money");

        binding.money.setText("\uffe5"+orderMoney);

        // Each grid cell is the screen width minus 110dp of margins and spacing, split over 3
        // columns. For example, a 1080 px screen where 110dp converts to 330 px gives (1080-330)/3
        // = 250 px per cell.
        int itemWidth = (DisplayUtil.getWindowsWidth(this) - DisplayUtil.dip2px(this, 110)) / 3;
        rxPermissions = new RxPermissions(this);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Each upload thread posts what 11 with the URL or null. A null or empty URL
                // counts as a failed upload: the progress dialog is dismissed and the URL is not
                // added, so the count below never reaches the image total for this attempt.
                if (msg.what == 11) {
                    String imageUrl = (String)msg.obj;
                    if(imageUrl == null || imageUrl.isEmpty()){
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserTabFiveAdviserTwoRefundActivity.this,getString(R.string.app_request_fail));
                        return;
                    }
                    imageArrayList2.add(imageUrl);
                    // Every successful message adds exactly one URL, so equality is reached only
                    // on the last successful upload, and submit() runs once per attempt.
                    if(imageArrayList2.size() == imageArrayList.size()){
                        submit();
                    }
                }
                super.handleMessage(msg);
            }
        };

        binding.backImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        imageArrayList = new ArrayList<>();
        imageAdapter = new UploadImageAdapter(this,itemWidth,imageArrayList,this,this);
        GridLayoutManager manager=new GridLayoutManager(this,3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        binding.imageRecyclerView.setLayoutManager(manager);
        binding.imageRecyclerView.addItemDecoration(new UploadImageAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10)));
        binding.imageRecyclerView.setAdapter(imageAdapter);

        imageArrayList2 = new ArrayList<>();
    }

    private void initSheetDialog() {
        bottomSheetDialog = new BottomSheetDialog(this,R.style.BottomSheetDialog);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.user_tab_five_edit_sheet,null);
        bottomSheetDialog.setContentView(layout);
        TextView sheetCamera = layout.findViewById(R.id.sheetCamera);
        TextView sheetGallery = layout.findViewById(R.id.sheetGallery);
        TextView sheetCancel = layout.findViewById(R.id.sheetCancel);

        sheetCamera.setOnClickListener(this);
        sheetGallery.setOnClickListener(this);
        sheetCancel.setOnClickListener(this);
    }

    private void submitForm(){
        reason = binding.reason.getText().toString();
        // An empty reason stops here with a toast, and no upload or request is made.
        if(reason.equals("")){
            MToast.makeTextShort(this,"请输入退款原因");
        }else{
            MProgressDialog.showProgress(this, getString(R.string.app_request));
            uploadImage();
        }
    }

    private void uploadImage(){
        // uploaded URLs from an earlier, failed attempt must not count for this one
        imageArrayList2.clear();
        // With no images picked, the request goes out straight away with an empty images value.
        if(imageArrayList.size()>0) {
            for (int i=0;i<imageArrayList.size();i++) {
                uploadImageFunc(imageArrayList.get(i).getImage());
            }
        }else{
            submit();
        }
    }

    private void uploadImageFunc(String path){
        //截取文件后缀
        String[] picSuffixArray = path.split("\\.");
        // The suffix is the text after the last dot, so "/x/photo.jpg" gives "jpg".
        String picSuffix = picSuffixArray[picSuffixArray.length-1];
        //生成上传文件路径
        String objectKey = "uploads/"+DateUtil.getNowDate()+"/"+UUID.randomUUID().toString().replaceAll("-","")+"."+picSuffix;
        //上传图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                AliyunOssUtil aliyunOssUtil = new AliyunOssUtil();
                Map<String, Object> result = aliyunOssUtil.easyUpload(UserTabFiveAdviserTwoRefundActivity.this,Constant.OSS_BUCKET_NAME,objectKey,path);
                // A null result map, or one without "data", yields null, which the handler treats
                // as a failure.
                String imageUrl = result == null ? null : (String) result.get("data");
                Message msg = new Message();
                msg.what = 11;
                msg.obj = imageUrl;
                handler.sendMessage(msg);
            }
        }).start();
    }

    private void submit(){
        // Joins the URLs with commas, so ["u1","u2"] becomes "u1,u2". Uploads run in parallel, so
        // the order follows completion rather than selection.
        String images = "";
        if(imageArrayList2.size()>0){
            for(int n = 0;n<imageArrayList2.size();n++){
                if(n==0){
                    images += imageArrayList2.get(n);
                }else{
                    images += ","+imageArrayList2.get(n);
                }
            }
        }
        String remark = binding.content.getText().toString().trim();

        SharedPreferences preferences =getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Falls back to an empty token when none is stored.
        String token = preferences.getString("token","");

        PostRequest request = EasyHttp.post("/api/order/refundExclusiveOrder")
                .params("order_id",String.valueOf(orderId))
                .params("reason",reason)
                .params("remark",remark)
                .params("images",images)
                .headers("token",token);
        request.cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserTabFiveAdviserTwoRefundActivity.this,getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject json = new JSONObject(response);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            // Code 1 shows the server message, returns result 5050 to the caller
                            // and closes the screen. Any other code shows the message and leaves
                            // the form filled so it can be submitted again. A JSON parse error is
                            // only logged, and the progress dialog has already been dismissed by
                            // then.
                            if(code==1){
                                MToast.makeTextShort(UserTabFiveAdviserTwoRefundActivity.this,msg);
                                setResult(5050);
                                finish();
                            }else{
                                MToast.makeTextShort(UserTabFiveAdviserTwoRefundActivity.this,msg);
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
        if(id == R.id.backImage){
            finish();
        }else if(id == R.id.button){
            submitForm();
        }else if(id == R.id.sheetCamera){
            // The camera path yields one image and comes back under request 1005. The sheet is
            // dismissed once the picker is launched.
            PictureSelector.create(UserTabFiveAdviserTwoRefundActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .theme(R.style.picture_default_style)
                    .forResult(1005);
            bottomSheetDialog.dismiss();
        }else if(id == R.id.sheetGallery){
            // The gallery is capped at the remaining slots, which keeps the total at nine or
            // fewer. It comes back under request 1006.
            PictureSelector.create(UserTabFiveAdviserTwoRefundActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .minSelectNum(1)
                    .maxSelectNum(this.imageLimit)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCompress(true)
                    .theme(R.style.picture_default_style)
                    .forResult(1006);
            bottomSheetDialog.dismiss();
        }else if(id == R.id.sheetCancel){
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart only by request code, and resultCode is not checked. A null or
        // empty selection leaves the list unchanged.
        if(requestCode == 1005){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if(selectList != null && selectList.size() >= 1){
                // Compression is on, so the compressed path is what gets stored and later
                // uploaded.
                String path = selectList.get(0).getCompressPath();

                imageArrayList.add(new UploadImageBean(path));
                imageLimit--;
                imageAdapter.notifyDataSetChanged();
            }
        }else if(requestCode == 1006){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if(selectList != null && selectList.size() >= 1){
                for (int n=0;n<selectList.size();n++){
                    String path = selectList.get(n).getCompressPath();
                    imageArrayList.add(new UploadImageBean(path));
                }
                // Reduces the free slots by the number picked: with 9 free, picking 4 leaves 5.
                this.imageLimit = imageLimit-selectList.size();
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void uploadImageAddClick(int position) {
        // Only the cell just past the last image (position equal to the list size) opens the
        // picker. Taps on image cells do nothing here.
        if(position==imageArrayList.size()){
            // Storage and camera permissions are both needed. If they are already granted the
            // sheet opens directly; otherwise an explanation dialog asks first, and its confirm
            // button requests both permissions.
            if(rxPermissions.isGranted(permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(permission.CAMERA)){
                bottomSheetDialog.show();
            }else{
                new CircleDialog.Builder()
                .setTitle("提示")
                .setText("为了您能够上传图片，该功能需要您同意存储权限和相机权限")
                .setPositive("确定", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View view) {
                        rxPermissions.request(
                                permission.WRITE_EXTERNAL_STORAGE,permission.CAMERA
                        ).subscribe(granted -> {
                            // The sheet opens only when both permissions are granted. A refusal
                            // shows a toast pointing to the system settings.
                            if (granted) {
                                bottomSheetDialog.show();
                            } else {
                                MToast.makeTextShort(UserTabFiveAdviserTwoRefundActivity.this,"您已拒绝存储权限和相机权限，可前往设置中打开");
                            }
                        });
                        return true;
                    }
                })
                .setNegative("取消", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View view) {
                        return true;
                    }
                })
                .show(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void uploadImageClearClick(int position) {
        // Removing an image frees one slot for the next gallery pick.
        imageArrayList.remove(position);
        imageAdapter.notifyDataSetChanged();
        imageLimit++;
    }
}
