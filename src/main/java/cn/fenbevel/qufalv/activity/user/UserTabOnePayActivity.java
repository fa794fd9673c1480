/*
 * Runs the checkout screen for one exclusive price tier: it reads the price id and amount from the
 * launching Intent, lets the user pick WeChat Pay or Alipay, and on submit creates an order on the
 * server and then requests payment parameters for it. WeChat payments go to the WeChat SDK, and
 * their outcome arrives later as a UserPayEvent on RxBus. Alipay runs on a worker thread and
 * reports back through a main-thread Handler, and both paths end in the same success dialog. From
 * that dialog the user can open a share sheet whose links embed the orderId saved during submit.
 * onCreate must call setComponentView before initRxBus, because the subscription stores its
 * Disposable in the CompositeDisposable created there.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.ShareruleActivity;
import cn.fenbevel.qufalv.databinding.ActivityUserTabOnePayBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserPayEvent;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.WechatUtil;
import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the single click listener for its own layout views and for the buttons inside the
 * success dialog, so onClick tells them apart only by view id.
 */
public class UserTabOnePayActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * View binding inflated in onCreate; every later access to binding views assumes onCreate has
     * already run.
     */
    private ActivityUserTabOnePayBinding binding;
    /**
     * Holds the RxBus subscription made in initRxBus. It is created in setComponentView, which
     * therefore must run first, and it is handed back to RxBus in onDestroy.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * WeChat API handle registered in setComponentView; submit uses it for the install and version
     * checks, and startWechatPay sends the payment request through it.
     */
    private IWXAPI iwxapi;
    /**
     * Message code that tags the Alipay result posted from the worker thread; handleMessage
     * ignores messages with any other what value.
     */
    private static int ALIPAY_FLAG = 0x0001;
    /**
     * Bound to the looper of the thread running setComponentView, which is the main thread because
     * onCreate calls it, so Alipay results are handled where views may be touched.
     */
    private Handler handler;

    /**
     * Reassigned on every showSuccessDialog call; the shareButton and backButton clicks dismiss
     * it, and those buttons exist only once it has been built.
     */
    private CustomDialog successDialog;
    /**
     * Found inside the success dialog's layout each time it binds; their clicks go to this
     * activity's onClick.
     */
    private TextView activityButton;
    private TextView shareButton;
    private TextView backButton;

    /**
     * Price tier and amount copied from the Intent extras; both keep their zero defaults when the
     * keys are absent.
     */
    private int priceId = 0;
    private double price = 0.0;
    /**
     * Chosen payment channel, sent to the server as pay_type: 1 selects the WeChat path and 2 the
     * Alipay path. It starts at 1, so WeChat is used unless the Alipay row is tapped.
     */
    private int paytype = 1;
    /**
     * Server order id returned by createExclusiveOrder; it stays empty until an order succeeds,
     * and share links append it as the orderid query value.
     */
    private String orderId = "";

    /**
     * Share sheet and its tiles, all rebuilt on every showShareDialog call.
     */
    private BottomSheetDialog bottomSheetDialog;
    private LinearLayout shareWechat;
    private LinearLayout shareWechat2;
    private LinearLayout shareWeibo;
    private LinearLayout shareDingding;
    private LinearLayout shareAlipay;
    private LinearLayout shareQQ;
    private LinearLayout shareCopy;
    private LinearLayout shareReport;

    /**
     * Inflates the layout and styles the system bars, then wires views, subscribes to payment
     * events and shows the amount. The order matters because each later step uses fields the
     * earlier ones set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabOnePayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar.with(this)
                .statusBarColor(R.color.color_theme)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.color_background)
                .fitsSystemWindows(true)
                .init();

        setComponentView();
        initRxBus();
        initData();
    }

    private void setComponentView(){
        // The caller must supply extras: if the Intent has none, bundle is null and getInt throws,
        // while missing keys simply yield 0 and 0.0.
        Bundle bundle = getIntent().getExtras();
        priceId = bundle.getInt("price_id");
        price = bundle.getDouble("price");

        compositeDisposable = new CompositeDisposable();

        // Receives the Alipay result map posted by startAlipay's worker thread. resultStatus 9000
        // opens the success dialog; 4000, 8000 and 6001 each show a short toast; any other status
        // falls through with no feedback.
        handler = new Handler(Looper.myLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == ALIPAY_FLAG){
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    String resultStatus = resultMap.get("resultStatus");
                    if (TextUtils.equals(resultStatus, "9000")){
                        showSuccessDialog();
                    }
                    else if (TextUtils.equals(resultStatus, "4000")){
                        MToast.makeTextShort(UserTabOnePayActivity.this, "支付失败");
                    }
                    else if (TextUtils.equals(resultStatus, "8000")){
                        MToast.makeTextShort(UserTabOnePayActivity.this, "正在处理中");
                    }
                    else if (TextUtils.equals(resultStatus, "6001")){
                        MToast.makeTextShort(UserTabOnePayActivity.this, "支付已取消");
                    }
                }
            }
        };

        // Registration must come before the isWXAppInstalled, getWXAppSupportAPI and sendReq calls
        // made later in submit and startWechatPay.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp(Constant.WECHAT_APPID);

        // All four views share this activity as their listener; onClick separates them by id.
        binding.backImage.setOnClickListener(this);
        binding.wechatParent.setOnClickListener(this);
        binding.alipayParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    /**
     * Listens for UserPayEvent broadcasts, which is how a WeChat payment result reaches this
     * screen, since startWechatPay only sends the request.
     */
    private void initRxBus(){
        RxBus.getInstance()
                .toObservable(UserPayEvent.class)
                .subscribe(new Observer<UserPayEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable lets onDestroy end the subscription;
                        // compositeDisposable must already exist when this runs.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserPayEvent userPayEvent) {
                        // Only the type string that startWechatPay passes as extData,
                        // user_one_pay, triggers the dialog; events of other types are ignored,
                        // and a null type would throw here.
                        String type = userPayEvent.getType();
                        if (type.equals("user_one_pay")){
                            // Shows the dialog after 500 ms. new Handler() without a looper
                            // argument binds to the calling thread's looper, so the thread
                            // delivering the event must have one.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showSuccessDialog();
                                }
                            }, 500);
                        }
                    }


                    // Errors and completion are ignored; under RxJava rules an error still ends
                    // this subscription, and no later events arrive.
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses Java's default double formatting, so a price of 9.9 shows as 9.9 and a price of 10
     * shows as 10.0.
     */
    private void initData(){
        binding.money.setText(String.valueOf(price));
    }

    /**
     * Validates the chosen channel, then asks the server to create an exclusive-price order. When
     * the response code is 1, it passes the returned order_id to pay. The progress dialog opened
     * here is closed by whichever callback ends the request.
     */
    private void submit(){
        // A paytype of 0 is rejected before any network call.
        if (paytype == 0){
            MToast.makeTextShort(this, "支付方式错误");
            return;
        }

        // WeChat needs the app installed and a high enough supported API level; Alipay skips both
        // checks.
        if (paytype == 1){
            if (!iwxapi.isWXAppInstalled()){
                MToast.makeTextShort(this, "手机未安装微信");
                return;
            }

            // minimum WeChat SDK version that supports payment
            boolean isWechatSupport = iwxapi.getWXAppSupportAPI() >= 570425345;
            if (!isWechatSupport){
                MToast.makeTextShort(this, "微信版本不支持支付");
                return;
            }
        }

        // The token comes from the main preferences file and is sent as a header; an absent token
        // is sent as an empty string.
        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = preferences.getString("token", "");

        // A stored share_orderid decides which request variant is sent below.
        SharedPreferences preferences2 = getSharedPreferences(Constant.SHARED_PREFERENCES_SHAREORDER, MODE_PRIVATE);
        String shareOrderid = preferences2.getString("share_orderid", "");

        MProgressDialog.showProgress(this, getString(R.string.app_request));
        // Both branches post the same endpoint and handle the reply identically. The second only
        // adds pid with the stored share order id, so an empty stored value means the order is
        // created without pid.
        if (shareOrderid.equals("")){
            EasyHttp.post("/api/order/createExclusiveOrder")
                    .params("exclusive_price_id", String.valueOf(priceId))
                    .params("pay_type", String.valueOf(paytype))
                    .params("source", String.valueOf(1))
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(final ApiException e) {
                            if (MProgressDialog.isShowing()){
                                MProgressDialog.dismissProgress();
                            }
                            MToast.makeTextShort(UserTabOnePayActivity.this, getString(R.string.app_request_fail));
                        }

                        @Override
                        public void onSuccess(final String response) {
                            if (MProgressDialog.isShowing()){
                                MProgressDialog.dismissProgress();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // A code of 1 means success; any other code shows the server's msg
                                // to the user.
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");

                                if (code == 1){
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    // Stored in the field before pay is called, so share links
                                    // built later carry this order id.
                                    orderId = data.getString("order_id");
                                    pay(orderId);
                                }else {
                                    MToast.makeTextShort(UserTabOnePayActivity.this, msg);
                                }
                            }
                            catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    });
        }else {
            EasyHttp.post("/api/order/createExclusiveOrder")
                    .params("exclusive_price_id", String.valueOf(priceId))
                    .params("pay_type", String.valueOf(paytype))
                    .params("pid", shareOrderid)
                    .params("source", String.valueOf(1))
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(final ApiException e) {
                            if (MProgressDialog.isShowing()){
                                MProgressDialog.dismissProgress();
                            }
                            MToast.makeTextShort(UserTabOnePayActivity.this, getString(R.string.app_request_fail));
                        }

                        @Override
                        public void onSuccess(final String response) {
                            if (MProgressDialog.isShowing()){
                                MProgressDialog.dismissProgress();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");

                                if (code == 1){
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    orderId = data.getString("order_id");
                                    pay(orderId);
                                }else {
                                    MToast.makeTextShort(UserTabOnePayActivity.this, msg);
                                }
                            }
                            catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Requests payment parameters for orderId with order_type 4 and the current paytype, then
     * launches the matching SDK. paytype is read again when the reply arrives, not when the
     * request is sent.
     */
    public void pay(String orderId){
        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = preferences.getString("token", "");
        EasyHttp.post("/api/pay/pay")
                .params("order_id", orderId)
                .params("pay_type", String.valueOf(paytype))
                .params("order_type", String.valueOf(4))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(final ApiException e) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserTabOnePayActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(final String response) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            if (code == 1){
                                // For WeChat, data.orderInfo carries the six fields the SDK needs.
                                // timestamp is parsed as an int and turned back into a string in
                                // startWechatPay. If code is 1 but paytype is neither 1 nor 2,
                                // nothing happens.
                                if (paytype == 1){
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    JSONObject jsonObject2 = data.getJSONObject("orderInfo");

                                    String appId = jsonObject2.getString("appid");
                                    String partnerId = jsonObject2.getString("partnerid");
                                    String prepayId = jsonObject2.getString("prepayid");
                                    String packageValue = jsonObject2.getString("package");
                                    String noncestr = jsonObject2.getString("noncestr");
                                    int timestamp = jsonObject2.getInt("timestamp");

                                    startWechatPay(appId, partnerId, prepayId, packageValue, noncestr, timestamp, "user_one_pay");
                                }
                                else if (paytype == 2){
                                    String data = jsonObject.getString("data");
                                    startAlipay(data);
                                }
                            }else {
                                MToast.makeTextShort(UserTabOnePayActivity.this, msg);
                            }
                        }
                        catch (JSONException e){
                            e.printStackTrace();
                            MToast.makeTextShort(UserTabOnePayActivity.this, getString(R.string.app_request_fail));
                        }
                    }
                });
    }

    /**
     * Builds a PayReq from the server's fields plus a signature computed by WechatUtil.wechatSign
     * over the same six values, so any field change must also reach the signing call. extData
     * carries the tag that initRxBus listens for.
     */
    private void startWechatPay(String appId, String partnerId, String prepayId, String packageValue, String noncestr, int timestamp, String extData){
        String sign = WechatUtil.wechatSign(appId, partnerId, prepayId, packageValue, noncestr, timestamp);

        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = noncestr;
        request.timeStamp = String.valueOf(timestamp);
        request.sign = sign;
        request.extData = extData;
        iwxapi.sendReq(request);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread; the true argument asks
     * the SDK to show its loading UI. The result map is then posted to handler, whose
     * handleMessage runs on the main thread.
     */
    private void startAlipay(String info){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(UserTabOnePayActivity.this);
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = ALIPAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Builds a fresh dialog on each call and stores it in successDialog for onClick to dismiss.
     * The ARGB mask string puts a semi-transparent black layer behind the dialog.
     */
    private void showSuccessDialog(){
        successDialog = CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.user_tab_one_pay_dialog) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        activityButton = v.findViewById(R.id.activityButton);
                        shareButton = v.findViewById(R.id.shareButton);
                        backButton = v.findViewById(R.id.backButton);

                        activityButton.setOnClickListener(UserTabOnePayActivity.this);
                        shareButton.setOnClickListener(UserTabOnePayActivity.this);
                        backButton.setOnClickListener(UserTabOnePayActivity.this);
                    }
                })
                .setMaskColor(Color.parseColor("#8D000000"));
        successDialog.show();
    }

    /**
     * Creates a new bottom sheet each time, replacing earlier tile references. Each tile dismisses
     * the sheet before calling share with a key that must match one of the branches in share.
     */
    private void showShareDialog(){
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        LinearLayout shareLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomSheetDialog.setContentView(shareLayout);

        shareWechat = shareLayout.findViewById(R.id.shareWechat);
        shareWechat2 = shareLayout.findViewById(R.id.shareWechat2);
        shareWeibo = shareLayout.findViewById(R.id.shareWeibo);
        shareDingding = shareLayout.findViewById(R.id.shareDingding);
        shareAlipay = shareLayout.findViewById(R.id.shareAlipay);
        shareQQ = shareLayout.findViewById(R.id.shareQQ);
        shareCopy = shareLayout.findViewById(R.id.shareCopy);
        shareReport = shareLayout.findViewById(R.id.shareReport);
        // Clears the report tile's children so it shows no content in this sheet.
        shareReport.removeAllViews();

        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                share("wechat");
            }
        });

        shareWechat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                share("wechat2");
            }
        });

        shareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                share("weibo");
            }
        });

        shareDingding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                share("dingding");
            }
        });

        shareAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                share("alipay");
            }
        });

        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                share("qq");
            }
        });

        shareCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                share("copy");
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Shares a web link for the current orderId on the chosen platform, or copies it. With orderId
     * 123, the link is Constant.SHARE_URL followed by ?orderid=123; if no order has been created
     * yet, nothing follows orderid=. An unknown key does nothing.
     */
    private void share(String platform){
        Resources resources = getResources();
        String title = resources.getString(R.string.share_title);
        String content = resources.getString(R.string.share_content);

        // The WeChat chat, WeChat Moments, DingTalk and Alipay branches set the link with setUrl.
        // Each platform gets its own listener that toasts success, failure or cancel.
        if (platform.equals("wechat")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(title);
            shareParams.setText(content);
            shareParams.setUrl(Constant.SHARE_URL + "?orderid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform sharePlatform = ShareSDK.getPlatform(Wechat.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享取消");
                }
            });
            sharePlatform.share(shareParams);
        }
        else if (platform.equals("wechat2")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(title);
            shareParams.setText(content);
            shareParams.setUrl(Constant.SHARE_URL + "?orderid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform sharePlatform = ShareSDK.getPlatform(WechatMoments.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享取消");
                }
            });
            sharePlatform.share(shareParams);
        }
        else if (platform.equals("weibo")){
            // Weibo gets the link appended to the text instead of set in a separate URL field.
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(title);
            shareParams.setText(content + Constant.SHARE_URL + "?orderid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform sharePlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享取消");
                }
            });
            sharePlatform.share(shareParams);
        }
        else if (platform.equals("dingding")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(title);
            shareParams.setText(content);
            shareParams.setUrl(Constant.SHARE_URL + "?orderid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform sharePlatform = ShareSDK.getPlatform(Dingding.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享取消");
                }
            });
            sharePlatform.share(shareParams);
        }
        else if (platform.equals("alipay")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(title);
            shareParams.setText(content);
            shareParams.setUrl(Constant.SHARE_URL + "?orderid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform sharePlatform = ShareSDK.getPlatform(Alipay.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享取消");
                }
            });
            sharePlatform.share(shareParams);
        }
        else if (platform.equals("qq")) {
            // QQ takes the link through setTitleUrl rather than setUrl.
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(title);
            shareParams.setText(content);
            shareParams.setTitleUrl(Constant.SHARE_URL + "?orderid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform sharePlatform = ShareSDK.getPlatform(QQ.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabOnePayActivity.this, "分享取消");
                }
            });
            sharePlatform.share(shareParams);
        }
        else if (platform.equals("copy")){
            // Copies only the link, with no title or content, and confirms with a toast.
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", Constant.SHARE_URL + "?orderid=" + orderId);
            clipboardManager.setPrimaryClip(clipData);
            MToast.makeTextShort(this, "复制成功");
        }
    }

    /**
     * Dispatches by view id across both the page and the success dialog; ids it does not list are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.backImage){
            finish();
        }
        else if (id == R.id.wechatParent){
            // Swaps the two check icons so one channel appears selected, and sets paytype to
            // match.
            binding.wechatCheck.setImageResource(R.drawable.icon_checked);
            binding.alipayCheck.setImageResource(R.drawable.icon_check);
            paytype = 1;
        }
        else if (id == R.id.alipayParent){
            binding.wechatCheck.setImageResource(R.drawable.icon_check);
            binding.alipayCheck.setImageResource(R.drawable.icon_checked);
            paytype = 2;
        }
        else if (id == R.id.button){
            submit();
        }
        else if (id == R.id.activityButton){
            // Opens ShareruleActivity with type buy_agreement; the success dialog is not dismissed
            // first.
            Intent intent = new Intent(this, ShareruleActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "buy_agreement");
            intent.putExtras(bundle);
            startActivity(intent);
        }
        else if (id == R.id.shareButton){
            // Both this id and backButton belong to the success dialog, so successDialog has been
            // assigned whenever they are clicked.
            successDialog.dismiss();
            showShareDialog();
        }
        else if (id == R.id.backButton){
            successDialog.dismiss();
        }
    }

    /**
     * This is the only place the subscription made in initRxBus is handed back to RxBus, through
     * rxBusUnbund.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.rxBusUnbund(compositeDisposable);
    }
}
