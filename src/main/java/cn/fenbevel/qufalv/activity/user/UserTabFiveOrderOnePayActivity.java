/*
 * Runs the payment screen for one existing order: it reads the order id and amount passed in by
 * the caller, lets the user pick Wechat or Alipay, and posts the order to the server, which
 * returns the data needed to start that payment. Alipay runs on a worker thread, and its result
 * map comes back through the Handler to the main thread. Wechat's result is not seen here; it is
 * awaited as a UserPayEvent on the RxBus, tagged with the same string passed as extData. Either
 * success path opens a dialog whose buttons lead to an agreement page or a sheet that shares a
 * fixed link through ShareSDK platforms or the clipboard.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveOrderOnePayBinding;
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
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick handles taps both from this layout and from views inside the success dialog, so the
 * ids it checks come from two different layouts.
 */
public class UserTabFiveOrderOnePayActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * View binding for the main layout; it is set in onCreate before any other method reads it.
     */
    private ActivityUserTabFiveOrderOnePayBinding binding;

    //1微信2支付宝
    private int paytype = 1;

    //商品id和商品价格
    private int goodId = 0;
    private double goodPrice = 0;

    /**
     * Holds the RxBus subscription made in initRxBus so that onDestroy can release it.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Created in setComponentView on the thread that runs onCreate, so handleMessage runs there
     * even though the Alipay result is produced on a worker thread.
     */
    private Handler handler;
    /**
     * The message.what value that marks a Message as an Alipay result; the Handler ignores
     * messages with any other what.
     */
    private static int ALIPAY_FLAG = 1;
    //微信支付
    private IWXAPI iwxapi;

    /**
     * Read from the intent extras and sent to the server as order_id; it is never changed after
     * setComponentView.
     */
    private int orderId = 0;
    /**
     * Used only for the amount shown on screen; the request does not send it, so the charged
     * amount comes from the server.
     */
    private double orderMoney = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //拿到binding对象
        binding = ActivityUserTabFiveOrderOnePayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        // Must run after setComponentView, because onSubscribe adds to compositeDisposable, which
        // is created there; in the other order the add would hit a null field.
        initRxBus();
    }

    //加载组件的数据
    private void setComponentView(){
        //拿到传过来的数据
        Intent intent = getIntent();
        // Precondition: the caller must start this activity with extras, or getExtras returns null
        // and the next line throws. A missing key only yields the Bundle default of 0.
        Bundle bundle = intent.getExtras();
        orderId = bundle.getInt("order_id");
        orderMoney = bundle.getDouble("order_money");

        // String.valueOf prints the raw double, so 9.9 shows as "9.9" and 10 shows as "10.0", with
        // no currency formatting.
        binding.money.setText(String.valueOf(orderMoney));

        compositeDisposable = new CompositeDisposable();

        // Looper.myLooper() is the main looper here because setComponentView runs from onCreate.
        handler = new Handler(Looper.myLooper()){
            @SuppressWarnings("unchecked")
            public void handleMessage(@NonNull Message msg) {
                //得到支付宝返回结果
                if(Objects.equals(msg.what, ALIPAY_FLAG)){
                    // The Alipay SDK's payV2 result map, placed in msg.obj by the worker thread in
                    // startAlipay.
                    Map<String, String> datas = (Map<String, String>) msg.obj;
                    String resStatus = datas.get("resultStatus");
                    // Only "9000" opens the success dialog; the next three codes each show a
                    // toast, and any other status gives the user no feedback at all.
                    if(TextUtils.equals(resStatus, "9000")){
                        showSuccessDialog();
                    }else if(TextUtils.equals(resStatus, "4000")){
                        MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "支付失败");
                    }else if(TextUtils.equals(resStatus, "8000")){
                        MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "正在处理中");
                    }else if(TextUtils.equals(resStatus, "6001")){
                        MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "支付已取消");
                    }
                }
            }
        };

        //创建微信实例
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        //将APPID注册到微信
        iwxapi.registerApp(Constant.WECHAT_APPID);

        //设置监听
        binding.backImage.setOnClickListener(this);
        // Choosing a method only updates paytype and the check icons; nothing is sent until the
        // button is tapped.
        binding.wechatParent.setOnClickListener(this);
        binding.alipayParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    //注册事件
    private void initRxBus(){
        // Starts listening as soon as the screen opens, so a UserPayEvent published after a Wechat
        // payment reaches this screen while it is alive.
        RxBus.getInstance().toObservable(UserPayEvent.class).subscribe(new Observer<UserPayEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(UserPayEvent event) {
                // Only events carrying this screen's tag react; it is the same string that pay
                // passes to startWechatPay as extData, so events meant for other pay screens are
                // ignored.
                if(event.getType().equals("user_five_order_one_pay")){
                    // Waits 500 ms before showing the dialog. new Handler() binds to the looper of
                    // the thread that delivers onNext.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSuccessDialog();
                        }
                    }, 500);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //支付
    public void pay(){
        // The token is read from shared preferences on every call and sent as a header, so a login
        // saved elsewhere takes effect without restarting this screen.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        // A final copy is needed so the anonymous callback can read it; it holds the method chosen
        // at tap time.
        final int requestPaytype = paytype;
        // order_type is always 1 here, and pay_type is 1 for Wechat or 2 for Alipay, which decides
        // the shape of "data" in the response.
        EasyHttp.post("/api/pay/pay")
                .params("order_id", String.valueOf(orderId))
                .params("pay_type", String.valueOf(paytype))
                .params("order_type", String.valueOf(1))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The progress dialog is only dismissed if some other code showed it; this
                        // class never shows it.
                        if(MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        try {
                            // Any missing key or wrong type in the chain below throws
                            // JSONException and falls through to the request-failed toast, so a
                            // partial orderInfo never starts a Wechat payment.
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // The response must contain both "code" and "msg". If "msg" is absent,
                            // getString throws before this check, a request-failed toast is shown,
                            // and no payment starts even when code is 1.
                            if(code == 1){
                                //微信支付
                                if(requestPaytype == 1){
                                    //data中还有一个对象orderInfo
                                    JSONObject orderInfo = jsonObject.getJSONObject("data").getJSONObject("orderInfo");
                                    //应用id
                                    String appid = orderInfo.getString("appid");
                                    //商户号
                                    String partnerid = orderInfo.getString("partnerid");
                                    //预支付交易会话id
                                    String prepayid = orderInfo.getString("prepayid");
                                    //扩展字段
                                    String packagee = orderInfo.getString("package");
                                    //随机字符串
                                    String noncestr = orderInfo.getString("noncestr");
                                    //时间戳
                                    int timestamp = orderInfo.getInt("timestamp");

                                    // The fixed tag passed here as extData is the same string the
                                    // RxBus listener checks in initRxBus.
                                    startWechatPay(appid, partnerid, prepayid, packagee, noncestr, timestamp, "user_five_order_one_pay");
                                }else if(requestPaytype == 2){
                                    // For Alipay, "data" is read as a plain string and handed to
                                    // the SDK unchanged as the order info.
                                    String orderInfo = jsonObject.getString("data");
                                    startAlipay(orderInfo);
                                }
                            }else{
                                // When code is not 1, the server's own msg text is shown to the
                                // user.
                                MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, getString(R.string.app_request_fail));
                        }
                    }
                });
    }

    //发起微信支付
    private void startWechatPay(String appid, String partnerid, String prepayid, String packagee, String noncestr, int timestamp, String extData){
        //获取签名
        String sign = WechatUtil.wechatSign(appid, partnerid, prepayid, packagee, noncestr, timestamp);

        // The sign is computed on the device from the six server fields, and the int timestamp is
        // turned into the string form PayReq expects.
        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.packageValue = packagee;
        request.nonceStr = noncestr;
        request.timeStamp = String.valueOf(timestamp);
        request.sign = sign;
        request.extData = extData;
        // sendReq only hands the request to the Wechat app; the outcome reaches this screen later
        // through the RxBus event, not through a return value.
        iwxapi.sendReq(request);
    }

    //发起支付宝支付
    private void startAlipay(String orderinfo){
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                //支付宝返回码
                PayTask alipay = new PayTask(UserTabFiveOrderOnePayActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread;
                // true lets the SDK show its loading view.
                Map<String, String> result = alipay.payV2(orderinfo, true);
                Message msg = new Message();
                msg.what = ALIPAY_FLAG;
                msg.obj = result;
                // Sending the result map to the Handler moves handling back to the main thread,
                // where showing toasts and dialogs is allowed.
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // A new thread is started each time the button leads here, so repeated taps start separate
        // payment flows.
        payThread.start();
    }

    //支付成功弹窗
    private CustomDialog successDialog;

    //活动和按钮
    private TextView activityButton;
    /**
     * These views belong to the success dialog, not to the main binding, and are only set once the
     * dialog binds its layout.
     */
    private TextView shareButton;
    private TextView backButton;

    //显示支付成功对话框
    private void showSuccessDialog(){
        // Sets the result code before the dialog opens, so whichever way the activity later
        // finishes, the caller receives it.
        setResult(5020);
        // The field keeps the dialog so that onClick can dismiss it from shareButton or
        // backButton; each success replaces the previous reference.
        successDialog = CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.user_tab_one_pay_dialog){
                    @Override
                    public void onBind(CustomDialog dialog, View v){
                        // Ids are looked up in the dialog's own view v, since these views are not
                        // part of the activity layout.
                        activityButton = v.findViewById(R.id.activityButton);
                        shareButton = v.findViewById(R.id.shareButton);
                        backButton = v.findViewById(R.id.backButton);

                        // All three buttons route to this activity's onClick, where their ids pick
                        // the action.
                        activityButton.setOnClickListener(UserTabFiveOrderOnePayActivity.this);
                        shareButton.setOnClickListener(UserTabFiveOrderOnePayActivity.this);
                        backButton.setOnClickListener(UserTabFiveOrderOnePayActivity.this);
                    }
                })
                .setMaskColor(Color.parseColor("#8D000000"));
        // The mask color is ARGB with alpha 0x8D, a translucent black behind the dialog.
        successDialog.show();
    }

    /**
     * A new sheet and new view references are created on every showShareDialog call; these fields
     * only hold the latest ones.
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
    //显示分享信息的弹窗
    private void showShareDialog(){
        // The layout is inflated with a null parent because the BottomSheetDialog becomes its
        // container through setContentView.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        //用LayoutInflater.from加载布局
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        //将这个layout添加到BottomSheetDialog
        bottomSheetDialog.setContentView(layout);

        shareWechat = layout.findViewById(R.id.shareWechat);
        shareWechat2 = layout.findViewById(R.id.shareWechat2);
        shareWeibo = layout.findViewById(R.id.shareWeibo);
        shareDingding = layout.findViewById(R.id.shareDingding);
        shareAlipay = layout.findViewById(R.id.shareAlipay);
        shareQQ = layout.findViewById(R.id.shareQQ);
        shareCopy = layout.findViewById(R.id.shareCopy);
        shareReport = layout.findViewById(R.id.shareReport);
        // The report container is emptied so this sheet shows no child views in that slot, and no
        // listener is set on it.
        shareReport.removeAllViews();

        // Each option closes the sheet first and then calls share with a fixed key that picks one
        // branch there.
        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("wechat");
            }
        });
        shareWechat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("wechat2");
            }
        });
        shareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("weibo");
            }
        });
        shareDingding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("dingding");
            }
        });
        shareAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("alipay");
            }
        });
        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("qq");
            }
        });
        shareCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("copy");
            }
        });
        // Showing happens only after every listener is attached, so no option can be tapped before
        // it has a handler.
        bottomSheetDialog.show();
    }

    /**
     * Every platform branch builds a webpage share from the same title, text, link and image,
     * attaches a listener that only toasts the outcome, and shares; an unknown type does nothing.
     */
    private void share(String type){
        String title = getResources().getString(R.string.share_title);
        String content = getResources().getString(R.string.share_content);
        if(type.equals("wechat")){
            //分享的参数
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            //标题
            sp.setTitle(title);
            //文本
            sp.setText(content);
            //链接
            sp.setUrl(Constant.SHARE_URL);
            //图片地址
            sp.setImageUrl(Constant.SHARE_IMAGE_URL);

            // Wechat is used for the "wechat" key and WechatMoments for "wechat2"; the two
            // branches differ only in that platform.
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享取消");
                }
            });
            //执行分享
            platform.share(sp);
        }else if(type.equals("wechat2")){
            //分享的参数
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            //标题
            sp.setTitle(title);
            //文本
            sp.setText(content);
            //链接
            sp.setUrl(Constant.SHARE_URL);
            //图片地址
            sp.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享取消");
                }
            });
            //执行分享
            platform.share(sp);
        }else if(type.equals("weibo")){
            //分享的参数
            Platform.ShareParams sp = new Platform.ShareParams();
            // The Weibo branch sets no link field; instead the link is appended to the text, so
            // the post is content followed directly by SHARE_URL.
            sp.setShareType(Platform.SHARE_WEBPAGE);
            //标题
            sp.setTitle(title);
            //文本
            sp.setText(content + Constant.SHARE_URL);
            //图片地址
            sp.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享取消");
                }
            });
            //执行分享
            platform.share(sp);
        }else if(type.equals("dingding")){

            //分享的参数
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            //标题
            sp.setTitle(title);
            //文本
            sp.setText(content);
            //链接
            sp.setUrl(Constant.SHARE_URL);
            //图片地址
            sp.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform platform = ShareSDK.getPlatform(Dingding.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享取消");
                }
            });
            //执行分享
            platform.share(sp);
        }else if(type.equals("alipay")){

            //分享的参数
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            //标题
            sp.setTitle(title);
            //文本
            sp.setText(content);
            //链接
            sp.setUrl(Constant.SHARE_URL);
            //图片地址
            sp.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform platform = ShareSDK.getPlatform(Alipay.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享取消");
                }
            });
            //执行分享
            platform.share(sp);
        }else if(type.equals("qq")){
            //分享的参数
            Platform.ShareParams sp = new Platform.ShareParams();
            // Unlike the other platforms, QQ gets the link through setTitleUrl rather than setUrl.
            sp.setShareType(Platform.SHARE_WEBPAGE);
            //标题
            sp.setTitle(title);
            //文本
            sp.setText(content);
            //链接
            sp.setTitleUrl(Constant.SHARE_URL);
            //图片地址
            sp.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform platform = ShareSDK.getPlatform(QQ.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabFiveOrderOnePayActivity.this, "分享取消");
                }
            });
            //执行分享
            platform.share(sp);
        }else if(type.equals("copy")){
            // The "copy" option skips ShareSDK and puts only SHARE_URL on the clipboard as plain
            // text, labeled "Label".
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", Constant.SHARE_URL);
            clipboardManager.setPrimaryClip(clipData);
            MToast.makeTextShort(this, "复制成功");
        }
    }

    @Override
    public void onClick(View view) {
        // Ids from the main layout and from the success dialog are checked in one chain; ids
        // matching none of them are ignored.
        int id = view.getId();
        if(id == R.id.backImage){
            finish();
        }else if(id == R.id.wechatParent){
            // The two check icons are always set together, so exactly one of them shows as checked
            // and matches paytype.
            binding.wechatCheck.setImageResource(R.drawable.icon_checked);
            binding.alipayCheck.setImageResource(R.drawable.icon_check);
            paytype = 1;
        }else if(id == R.id.alipayParent){
            binding.wechatCheck.setImageResource(R.drawable.icon_check);
            binding.alipayCheck.setImageResource(R.drawable.icon_checked);
            paytype = 2;
        }else if(id == R.id.button){
            // paytype is captured when the request is sent, so the branch taken in onSuccess
            // follows the selection at that moment.
            pay();
        }else if(id == R.id.activityButton){
            // The agreement page is chosen by the "type" extra, here "buy_agreement"; the success
            // dialog stays open behind it.
            Intent intent = new Intent(this, ShareruleActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "buy_agreement");
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(id == R.id.shareButton){
            //分享并关闭弹窗
            successDialog.dismiss();
            // The share sheet opens only after the success dialog has been dismissed, so the two
            // never show at once.
            showShareDialog();

        }else if(id == R.id.backButton){
            //关闭弹窗
            successDialog.dismiss();

        }
    }

    @Override
    protected void onDestroy() {
        // The container filled in initRxBus is handed to RxBus here, so the subscription does not
        // outlive this activity.
        super.onDestroy();
        RxBus.rxBusUnbund(compositeDisposable);
    }
}
